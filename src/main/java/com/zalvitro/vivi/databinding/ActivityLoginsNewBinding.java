package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

/**
 * Typed view references for R.layout.activity_logins_new. Each field is assigned once in the
 * constructor.
 */
public abstract class ActivityLoginsNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogin;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWeChat;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llBtnImg;

  @NonNull
  public final RelativeLayout rlLocalLogin;

  @NonNull
  public final RelativeLayout rlPasswordLogin;

  @NonNull
  public final AppCompatTextView tvLocalLogin;

  @NonNull
  public final AppCompatTextView tvPasswordLogin;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final AppCompatTextView tvThirdPartyLogin;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * A subclass must pass the views in exactly this order. Swapping two arguments of the same type
   * would compile but bind the wrong views.
   */
  protected ActivityLoginsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogin, AppCompatImageView ivQq, AppCompatImageView ivWeChat,
      LinearLayout llAgree, LinearLayout llBtnImg, RelativeLayout rlLocalLogin,
      RelativeLayout rlPasswordLogin, AppCompatTextView tvLocalLogin,
      AppCompatTextView tvPasswordLogin, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvTheme, AppCompatTextView tvThirdPartyLogin,
      AppCompatTextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogin = ivLogin;
    this.ivQq = ivQq;
    this.ivWeChat = ivWeChat;
    this.llAgree = llAgree;
    this.llBtnImg = llBtnImg;
    this.rlLocalLogin = rlLocalLogin;
    this.rlPasswordLogin = rlPasswordLogin;
    this.tvLocalLogin = tvLocalLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTheme = tvTheme;
    this.tvThirdPartyLogin = tvThirdPartyLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Same as the four-argument form, using the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityLoginsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param root An optional parent for the binding; may be null.
   * @param attachToRoot true to attach the new binding to root, or false otherwise.
   * @param component Unused.
   * @return The binding.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged. R.layout.activity_logins_new selects the binding
    // that is built.
    return ViewDataBinding.<ActivityLoginsNewBinding>inflateInternal(inflater, R.layout.activity_logins_new, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated view is not attached, and its root layout params have no parent
   * to resolve against.
   */
  @NonNull
  public static ActivityLoginsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #inflate(LayoutInflater)} instead.
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param component Unused.
   * @return The binding.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginsNewBinding>inflateInternal(inflater, R.layout.activity_logins_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_logins_new layout.
   */
  public static ActivityLoginsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #bind(View)} instead.
   * @param view The view to which the binding is attached.
   * @param component Unused.
   * @return The binding.
   */
  @Deprecated
  public static ActivityLoginsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_logins_new producing an ActivityLoginsNewBinding.
    return (ActivityLoginsNewBinding)bind(component, view, R.layout.activity_logins_new);
  }
}
