/*
 * Gives typed access to the views of the dialog_sign layout through the Data Binding library. Each
 * public final field holds one view and is fixed by the constructor. The inflate overloads create
 * the view tree from R.layout.dialog_sign, and bind attaches to a tree already inflated from it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-component forms, which call into ViewDataBinding.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.dialog.SignProgressView;

public abstract class DialogSignBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSign;

  @NonNull
  public final ConstraintLayout clReward;

  /**
   * The root of the layout: the subclass fills it from slot 0 of the mapped views and clears its
   * tag.
   */
  @NonNull
  public final ConstraintLayout constant;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivSignClose;

  @NonNull
  public final ImageView ivSignDay;

  @NonNull
  public final ImageView ivSignReward;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llSignData;

  @NonNull
  public final LinearLayout llSignDay;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * A SignProgressView taken from the layout with id step.
   */
  @NonNull
  public final SignProgressView step;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSignDayNumber;

  @NonNull
  public final TextView tvSignRewardNumber;

  @NonNull
  public final TextView tvSignRewardOutDay;

  /**
   * Views are assigned by position, so the subclass must pass its casts in exactly this parameter
   * order. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSign, ConstraintLayout clReward, ConstraintLayout constant,
      AppCompatImageView ivBg, AppCompatImageView ivSignClose, ImageView ivSignDay,
      ImageView ivSignReward, LinearLayout llSign, LinearLayout llSignData, LinearLayout llSignDay,
      NestedScrollView scroll, SignProgressView step, TextView tvHint, TextView tvSignDayNumber,
      TextView tvSignRewardNumber, TextView tvSignRewardOutDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.clReward = clReward;
    this.constant = constant;
    this.ivBg = ivBg;
    this.ivSignClose = ivSignClose;
    this.ivSignDay = ivSignDay;
    this.ivSignReward = ivSignReward;
    this.llSign = llSign;
    this.llSignData = llSignData;
    this.llSignDay = llSignDay;
    this.scroll = scroll;
    this.step = step;
    this.tvHint = tvHint;
    this.tvSignDayNumber = tvSignDayNumber;
    this.tvSignRewardNumber = tvSignRewardNumber;
    this.tvSignRewardOutDay = tvSignRewardOutDay;
  }

  /**
   * root is the parent. When attachToRoot is true the inflated view is added to it; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_sign with the given component, which may be null,
    // and returns its binding.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view must be added to a container by the
    // caller.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, null, false, component);
  }

  public static DialogSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding returned for R.layout.dialog_sign.
    return (DialogSignBinding)bind(component, view, R.layout.dialog_sign);
  }
}
