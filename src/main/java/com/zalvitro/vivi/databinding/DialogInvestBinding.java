/*
 * Holds 17 views of the dialog_invest layout as public final fields: six image views, seven text
 * views, three ConstraintLayouts and a RecyclerView. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and every bind overload reaches ViewDataBinding.bind, both with
 * R.layout.dialog_invest. Each non-deprecated overload substitutes DataBindingUtil's default
 * component. A subclass supplies the views through the protected constructor, which only stores
 * them.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

public abstract class DialogInvestBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView, not a button class; listeners attach to it as to any View.
   */
  @NonNull
  public final AppCompatTextView btnInvest;

  /**
   * Typed as AppCompatImageView, so it has no checked state of its own as a CompoundButton would.
   */
  @NonNull
  public final AppCompatImageView cbAliPay;

  @NonNull
  public final AppCompatImageView cbWechatPay;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clWechatPay;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivIconAli;

  @NonNull
  public final AppCompatImageView ivIconWx;

  @NonNull
  public final AppCompatImageView ivInvestBg;

  /**
   * No adapter or layout manager is set here; the caller has to supply both before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView rvInvest;

  @NonNull
  public final AppCompatTextView textBeVip;

  @NonNull
  public final AppCompatTextView textChoose;

  @NonNull
  public final AppCompatTextView textInvestWay;

  @NonNull
  public final AppCompatTextView tvAliPay;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvWechatPay;

  /**
   * Seventeen view arguments follow the observed-field count in alphabetical field order; each is
   * stored unchanged.
   */
  protected DialogInvestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnInvest, AppCompatImageView cbAliPay, AppCompatImageView cbWechatPay,
      ConstraintLayout clAliPay, ConstraintLayout clWechatPay, ConstraintLayout constraint,
      AppCompatImageView ivHeart, AppCompatImageView ivIconAli, AppCompatImageView ivIconWx,
      AppCompatImageView ivInvestBg, RecyclerView rvInvest, AppCompatTextView textBeVip,
      AppCompatTextView textChoose, AppCompatTextView textInvestWay, AppCompatTextView tvAliPay,
      AppCompatTextView tvHint, AppCompatTextView tvWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvest = btnInvest;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.clAliPay = clAliPay;
    this.clWechatPay = clWechatPay;
    this.constraint = constraint;
    this.ivHeart = ivHeart;
    this.ivIconAli = ivIconAli;
    this.ivIconWx = ivIconWx;
    this.ivInvestBg = ivInvestBg;
    this.rvInvest = rvInvest;
    this.textBeVip = textBeVip;
    this.textChoose = textChoose;
    this.textInvestWay = textInvestWay;
    this.tvAliPay = tvAliPay;
    this.tvHint = tvHint;
    this.tvWechatPay = tvWechatPay;
  }

  @NonNull
  public static DialogInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; only the deprecated overload takes a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvestBinding>inflateInternal(inflater, R.layout.dialog_invest, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout params are not resolved against a parent and
    // the view is not attached.
    return ViewDataBinding.<DialogInvestBinding>inflateInternal(inflater, R.layout.dialog_invest, null, false, component);
  }

  public static DialogInvestBinding bind(@NonNull View view) {
    // Binds an already inflated dialog_invest root through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding.bind result for R.layout.dialog_invest to this type.
    return (DialogInvestBinding)bind(component, view, R.layout.dialog_invest);
  }
}
