/*
 * Holds typed, non-null references to the views of the activity_personal_info layout, plus the
 * binding of its included action bar layout, so callers reach each view without a lookup by id.
 * The static inflate and bind methods create or attach an instance for that one layout resource.
 * Each shorter overload fills in the default binding component and delegates to its longer
 * counterpart. The protected constructor only stores the views it is handed, so the subclass that
 * builds the instance decides which view lands in which field; ActivityPersonalInfoBindingImpl is
 * that subclass.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract: it exposes only the view fields, while dirty flags and the rebinding steps live in the
 * subclass.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final AppCompatTextView edit;

  /**
   * Not a view but the binding object of the included action bar layout; the views inside that
   * layout are reached through its own fields.
   */
  @NonNull
  public final ActionBarMainBinding head;

  /**
   * Declared as a plain TextView, not an image view, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout rlAge;

  @NonNull
  public final LinearLayout rlHeight;

  @NonNull
  public final LinearLayout rlInvitationCode;

  @NonNull
  public final LinearLayout rlLocation;

  @NonNull
  public final LinearLayout rlNickname;

  /**
   * A RelativeLayout, while most of the other rl-prefixed rows here are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final LinearLayout rlSex;

  /**
   * A ConstraintLayout rather than a LinearLayout, unlike most of the other rl-prefixed rows.
   */
  @NonNull
  public final ConstraintLayout rlSignature;

  @NonNull
  public final LinearLayout rlWeight;

  @NonNull
  public final LinearLayout rlYlSetting;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAgeName;

  @NonNull
  public final AppCompatTextView tvHead;

  @NonNull
  public final AppCompatTextView tvHeightName;

  @NonNull
  public final AppCompatTextView tvHeightRight;

  @NonNull
  public final AppCompatTextView tvInvitationCode;

  @NonNull
  public final AppCompatTextView tvInvitationCodeName;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvLocationRight;

  @NonNull
  public final AppCompatTextView tvMediaDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSex;

  @NonNull
  public final AppCompatTextView tvSexName;

  @NonNull
  public final AppCompatTextView tvSignature;

  @NonNull
  public final AppCompatTextView tvWeightName;

  @NonNull
  public final AppCompatTextView tvWeightRight;

  @NonNull
  public final AppCompatTextView tvYlName;

  @NonNull
  public final AppCompatTextView tvYlSetting;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must pass views in
   * exactly that order. Two neighbours of the same type, such as rlAge and rlHeight, could be
   * swapped without a compile error and would put the wrong view in each field. _localFieldCount
   * tells the base class how many observed objects it tracks.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleView, AppCompatTextView edit, ActionBarMainBinding head,
      TextView ivCopy, AppCompatImageView ivPlay, AppCompatImageView ivRight, LinearLayout rlAge,
      LinearLayout rlHeight, LinearLayout rlInvitationCode, LinearLayout rlLocation,
      LinearLayout rlNickname, RelativeLayout rlPlay, LinearLayout rlSex,
      ConstraintLayout rlSignature, LinearLayout rlWeight, LinearLayout rlYlSetting,
      AppCompatTextView tvAge, AppCompatTextView tvAgeName, AppCompatTextView tvHead,
      AppCompatTextView tvHeightName, AppCompatTextView tvHeightRight,
      AppCompatTextView tvInvitationCode, AppCompatTextView tvInvitationCodeName,
      AppCompatTextView tvLocationName, AppCompatTextView tvLocationRight,
      AppCompatTextView tvMediaDuration, AppCompatTextView tvName, AppCompatTextView tvNickname,
      AppCompatTextView tvSex, AppCompatTextView tvSexName, AppCompatTextView tvSignature,
      AppCompatTextView tvWeightName, AppCompatTextView tvWeightRight,
      AppCompatTextView tvYlName, AppCompatTextView tvYlSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.edit = edit;
    this.head = head;
    // Links the included binding to this one as its container, which needs head already assigned,
    // so rebind requests from the action bar are routed through this binding.
    setContainedBinding(this.head);
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.ivRight = ivRight;
    this.rlAge = rlAge;
    this.rlHeight = rlHeight;
    this.rlInvitationCode = rlInvitationCode;
    this.rlLocation = rlLocation;
    this.rlNickname = rlNickname;
    this.rlPlay = rlPlay;
    this.rlSex = rlSex;
    this.rlSignature = rlSignature;
    this.rlWeight = rlWeight;
    this.rlYlSetting = rlYlSetting;
    this.tvAge = tvAge;
    this.tvAgeName = tvAgeName;
    this.tvHead = tvHead;
    this.tvHeightName = tvHeightName;
    this.tvHeightRight = tvHeightRight;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationCodeName = tvInvitationCodeName;
    this.tvLocationName = tvLocationName;
    this.tvLocationRight = tvLocationRight;
    this.tvMediaDuration = tvMediaDuration;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvSexName = tvSexName;
    this.tvSignature = tvSignature;
    this.tvWeightName = tvWeightName;
    this.tvWeightRight = tvWeightRight;
    this.tvYlName = tvYlName;
    this.tvYlSetting = tvYlSetting;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is left without a parent.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  /**
   * Unlike the inflate methods, this one is not marked NonNull.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout's resource id and casts the result. The
    // view must therefore come from activity_personal_info, because a binding for another layout
    // is not this type and the cast would throw.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
