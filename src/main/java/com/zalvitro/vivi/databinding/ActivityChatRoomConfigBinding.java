/*
 * Holds typed references to the views of the layout activity_chat_room_config: 47 public final
 * fields, and static methods that inflate that layout or bind an existing view tree to it. The
 * inflate and bind overloads that take no component look up DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads. Those pass R.layout.activity_chat_room_config to
 * ViewDataBinding's internal inflate or bind routine. A subclass such as
 * ActivityChatRoomConfigBindingImpl locates each view and hands it to the protected constructor in
 * parameter order, so the field set and that parameter list must change together.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

public abstract class ActivityChatRoomConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDismissQuitGrouop;

  @NonNull
  public final AppCompatTextView btnJoinGrouop;

  @NonNull
  public final ConstraintLayout clLevel;

  /**
   * head is not a View but the binding object of an included layout; the constructor registers it
   * as a contained binding, so its rebinds run as part of this binding's pass.
   */
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarLogo;

  @NonNull
  public final AppCompatImageView ivRedTips;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llExpBelow;

  /**
   * progress and progressBg are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final View progressBg;

  @NonNull
  public final RelativeLayout rlApplyList;

  @NonNull
  public final RelativeLayout rlGroupAvatar;

  @NonNull
  public final RelativeLayout rlGroupId;

  @NonNull
  public final RelativeLayout rlGroupLevel;

  @NonNull
  public final RelativeLayout rlGroupLimit;

  @NonNull
  public final RelativeLayout rlGroupNickname;

  @NonNull
  public final RelativeLayout rlGroupNotice;

  @NonNull
  public final RelativeLayout rlGroupProxy;

  @NonNull
  public final RelativeLayout rlNeedApply;

  @NonNull
  public final RelativeLayout rlNoDisturb;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * rvGroupUser.
   */
  @NonNull
  public final RecyclerView rvGroupUser;

  /**
   * Both switches are the framework android.widget.Switch, not an AppCompat subclass, so callers
   * get only the platform Switch API.
   */
  @NonNull
  public final Switch switchDisturb;

  @NonNull
  public final Switch switchNeedApply;

  @NonNull
  public final AppCompatTextView textApplyList;

  @NonNull
  public final AppCompatTextView textExp;

  @NonNull
  public final AppCompatTextView textGroupAvatar;

  @NonNull
  public final AppCompatTextView textGroupId;

  @NonNull
  public final AppCompatTextView textGroupLevel;

  @NonNull
  public final AppCompatTextView textGroupLimit;

  @NonNull
  public final AppCompatTextView textGroupLimitHint;

  @NonNull
  public final AppCompatTextView textGroupNickname;

  @NonNull
  public final AppCompatTextView textGroupNotice;

  @NonNull
  public final AppCompatTextView textGroupProxy;

  @NonNull
  public final AppCompatTextView textNeedApply;

  @NonNull
  public final AppCompatTextView textNoDisturb;

  @NonNull
  public final AppCompatTextView textPopularity;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final AppCompatTextView tvExpBelow;

  @NonNull
  public final AppCompatTextView tvGroupId;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvGroupNotice;

  @NonNull
  public final AppCompatTextView tvJudgingAvatar;

  @NonNull
  public final AppCompatTextView tvJudgingName;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvPopularityRank;

  /**
   * Receives every view already located and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observed slots to reserve; ActivityChatRoomConfigBindingImpl passes
   * 1, for head.
   */
  protected ActivityChatRoomConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDismissQuitGrouop, AppCompatTextView btnJoinGrouop,
      ConstraintLayout clLevel, ActionBarMainBinding head, RoundedImageView ivAvatar,
      AppCompatImageView ivAvatarLogo, AppCompatImageView ivRedTips, LinearLayout llExp,
      LinearLayout llExpBelow, View progress, View progressBg, RelativeLayout rlApplyList,
      RelativeLayout rlGroupAvatar, RelativeLayout rlGroupId, RelativeLayout rlGroupLevel,
      RelativeLayout rlGroupLimit, RelativeLayout rlGroupNickname, RelativeLayout rlGroupNotice,
      RelativeLayout rlGroupProxy, RelativeLayout rlNeedApply, RelativeLayout rlNoDisturb,
      RecyclerView rvGroupUser, Switch switchDisturb, Switch switchNeedApply,
      AppCompatTextView textApplyList, AppCompatTextView textExp, AppCompatTextView textGroupAvatar,
      AppCompatTextView textGroupId, AppCompatTextView textGroupLevel,
      AppCompatTextView textGroupLimit, AppCompatTextView textGroupLimitHint,
      AppCompatTextView textGroupNickname, AppCompatTextView textGroupNotice,
      AppCompatTextView textGroupProxy, AppCompatTextView textNeedApply,
      AppCompatTextView textNoDisturb, AppCompatTextView textPopularity, AppCompatTextView tvExp,
      AppCompatTextView tvExpBelow, AppCompatTextView tvGroupId, AppCompatTextView tvGroupName,
      AppCompatTextView tvGroupNotice, AppCompatTextView tvJudgingAvatar,
      AppCompatTextView tvJudgingName, AppCompatTextView tvLevel, AppCompatTextView tvMemberCount,
      AppCompatTextView tvPopularityRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismissQuitGrouop = btnDismissQuitGrouop;
    this.btnJoinGrouop = btnJoinGrouop;
    this.clLevel = clLevel;
    this.head = head;
    // setContainedBinding makes this binding the parent of head, so rebind requests from head are
    // routed through this binding. It must follow the assignment above, or it would register null.
    setContainedBinding(this.head);
    this.ivAvatar = ivAvatar;
    this.ivAvatarLogo = ivAvatarLogo;
    this.ivRedTips = ivRedTips;
    this.llExp = llExp;
    this.llExpBelow = llExpBelow;
    this.progress = progress;
    this.progressBg = progressBg;
    this.rlApplyList = rlApplyList;
    this.rlGroupAvatar = rlGroupAvatar;
    this.rlGroupId = rlGroupId;
    this.rlGroupLevel = rlGroupLevel;
    this.rlGroupLimit = rlGroupLimit;
    this.rlGroupNickname = rlGroupNickname;
    this.rlGroupNotice = rlGroupNotice;
    this.rlGroupProxy = rlGroupProxy;
    this.rlNeedApply = rlNeedApply;
    this.rlNoDisturb = rlNoDisturb;
    this.rvGroupUser = rvGroupUser;
    this.switchDisturb = switchDisturb;
    this.switchNeedApply = switchNeedApply;
    this.textApplyList = textApplyList;
    this.textExp = textExp;
    this.textGroupAvatar = textGroupAvatar;
    this.textGroupId = textGroupId;
    this.textGroupLevel = textGroupLevel;
    this.textGroupLimit = textGroupLimit;
    this.textGroupLimitHint = textGroupLimitHint;
    this.textGroupNickname = textGroupNickname;
    this.textGroupNotice = textGroupNotice;
    this.textGroupProxy = textGroupProxy;
    this.textNeedApply = textNeedApply;
    this.textNoDisturb = textNoDisturb;
    this.textPopularity = textPopularity;
    this.tvExp = tvExp;
    this.tvExpBelow = tvExpBelow;
    this.tvGroupId = tvGroupId;
    this.tvGroupName = tvGroupName;
    this.tvGroupNotice = tvGroupNotice;
    this.tvJudgingAvatar = tvJudgingAvatar;
    this.tvJudgingName = tvJudgingName;
    this.tvLevel = tvLevel;
    this.tvMemberCount = tvMemberCount;
    this.tvPopularityRank = tvPopularityRank;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false, which is the usual case when a container or fragment adds the view itself.
   */
  @NonNull
  public static ActivityChatRoomConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to inflateInternal untouched and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityChatRoomConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomConfigBinding>inflateInternal(inflater, R.layout.activity_chat_room_config, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view is neither attached nor given container layout params; the
   * caller must add it or pass getRoot() to setContentView.
   */
  @NonNull
  public static ActivityChatRoomConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityChatRoomConfigBinding>inflateInternal(inflater, R.layout.activity_chat_room_config, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one; view must be the root of
   * an activity_chat_room_config layout.
   */
  public static ActivityChatRoomConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's protected static bind is cast to this type, because that
    // routine returns the base ViewDataBinding.
    return (ActivityChatRoomConfigBinding)bind(component, view, R.layout.activity_chat_room_config);
  }
}
