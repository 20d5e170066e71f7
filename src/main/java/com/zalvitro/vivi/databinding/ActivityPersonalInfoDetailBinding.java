/*
 * Holds typed, non-null references to the views of the activity_personal_info_detail layout.
 * Besides plain image and text views, these include a CoordinatorLayout, an AppBarLayout, a
 * CollapsingToolbarLayout, a MagicIndicator, a ViewPager and an SVGAImageView. No field is a
 * nested layout binding, so the constructor just stores each argument and links nothing. The
 * static inflate and bind overloads create or attach an instance for
 * R.layout.activity_personal_info_detail. Each shorter overload supplies the default binding
 * component and delegates to its longer counterpart. The fields are final and set once, so they
 * keep pointing at the views handed to the constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract; a subclass has to call the constructor with every view in its parameter order.
 */
public abstract class ActivityPersonalInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final CollapsingToolbarLayout colla;

  @NonNull
  public final RelativeLayout constant;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivAnchor;

  @NonNull
  public final AppCompatImageView ivBeauty;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCharm;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMember;

  /**
   * A plain ImageView, while every other iv-prefixed field here is an AppCompatImageView, so
   * AppCompat-specific methods need a different type for this one.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView ivOnline;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVipLevel;

  @NonNull
  public final AppCompatImageView ivWealth;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llHead;

  /**
   * A RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayouts; code that
   * handles it must use RelativeLayout layout parameters.
   */
  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final LinearLayout llRelation;

  /**
   * Exposed with its library type, so it can be set up without a cast; viewPager below is held the
   * same way.
   */
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * Exposed as SVGAImageView rather than a generic ImageView, so the player library's methods can
   * be called on it directly.
   */
  @NonNull
  public final SVGAImageView svgaImageview;

  @NonNull
  public final AppCompatTextView tvAddFriend;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvCk;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMasonry;

  @NonNull
  public final AppCompatTextView tvMediaDuration;

  @NonNull
  public final AppCompatTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvRoom;

  @NonNull
  public final AppCompatTextView tvSendMessage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must pass views in
   * exactly that order. Neighbours of the same type, such as ivAnchor and ivBeauty or tvAge and
   * tvAttention, could be swapped without a compile error and would end up in the wrong fields.
   */
  protected ActivityPersonalInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CircleImageView circleView,
      CollapsingToolbarLayout colla, RelativeLayout constant, CoordinatorLayout coordinator,
      AppCompatImageView ivAnchor, AppCompatImageView ivBeauty, AppCompatImageView ivBg,
      AppCompatImageView ivCharm, AppCompatImageView ivEdit, AppCompatImageView ivMember,
      ImageView ivMore, AppCompatImageView ivOnline, AppCompatImageView ivPlay,
      AppCompatImageView ivSex, AppCompatImageView ivVipLevel, AppCompatImageView ivWealth,
      LinearLayout llAge, LinearLayout llHead, RelativeLayout llLeft, LinearLayout llRelation,
      MagicIndicator magic, RelativeLayout rlBg, RelativeLayout rlInfo, RelativeLayout rlPlay,
      SVGAImageView svgaImageview, AppCompatTextView tvAddFriend, AppCompatTextView tvAge,
      AppCompatTextView tvAttention, AppCompatTextView tvAudio, AppCompatTextView tvAuthor,
      AppCompatTextView tvCk, AppCompatTextView tvFans, AppCompatTextView tvId,
      AppCompatTextView tvLocation, AppCompatTextView tvMasonry, AppCompatTextView tvMediaDuration,
      AppCompatTextView tvOnline, AppCompatTextView tvRoom, AppCompatTextView tvSendMessage,
      ViewPager viewPager) {
    // No setContainedBinding call follows, since none of these fields is a nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.circleView = circleView;
    this.colla = colla;
    this.constant = constant;
    this.coordinator = coordinator;
    this.ivAnchor = ivAnchor;
    this.ivBeauty = ivBeauty;
    this.ivBg = ivBg;
    this.ivCharm = ivCharm;
    this.ivEdit = ivEdit;
    this.ivMember = ivMember;
    this.ivMore = ivMore;
    this.ivOnline = ivOnline;
    this.ivPlay = ivPlay;
    this.ivSex = ivSex;
    this.ivVipLevel = ivVipLevel;
    this.ivWealth = ivWealth;
    this.llAge = llAge;
    this.llHead = llHead;
    this.llLeft = llLeft;
    this.llRelation = llRelation;
    this.magic = magic;
    this.rlBg = rlBg;
    this.rlInfo = rlInfo;
    this.rlPlay = rlPlay;
    this.svgaImageview = svgaImageview;
    this.tvAddFriend = tvAddFriend;
    this.tvAge = tvAge;
    this.tvAttention = tvAttention;
    this.tvAudio = tvAudio;
    this.tvAuthor = tvAuthor;
    this.tvCk = tvCk;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvMasonry = tvMasonry;
    this.tvMediaDuration = tvMediaDuration;
    this.tvOnline = tvOnline;
    this.tvRoom = tvRoom;
    this.tvSendMessage = tvSendMessage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is left without a parent.
    return ViewDataBinding.<ActivityPersonalInfoDetailBinding>inflateInternal(inflater, R.layout.activity_personal_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller has to add the inflated view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityPersonalInfoDetailBinding>inflateInternal(inflater, R.layout.activity_personal_info_detail, null, false, component);
  }

  public static ActivityPersonalInfoDetailBinding bind(@NonNull View view) {
    // Not marked NonNull, unlike the inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under this layout's resource id and casts the result. The
    // view must come from activity_personal_info_detail, because a binding of another type would
    // make the cast throw.
    return (ActivityPersonalInfoDetailBinding)bind(component, view, R.layout.activity_personal_info_detail);
  }
}
