package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

/**
 * Typed view references for R.layout.activity_login. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckLogin;

  @NonNull
  public final AppCompatImageView ivLogin;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final RelativeLayout rlLocalLogin;

  @NonNull
  public final RelativeLayout rlPasswordLogin;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final AppCompatTextView textOther;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvLine2;

  @NonNull
  public final AppCompatTextView tvLocalLogin;

  @NonNull
  public final AppCompatTextView tvPasswordLogin;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTel;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final AppCompatTextView tvThirdpartyLogin;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * The parameter order is fixed. A subclass has to pass each view in exactly this position, or
   * the fields end up holding the wrong views. _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckLogin, AppCompatImageView ivLogin, AppCompatImageView ivWechat, LinearLayout ll,
      LinearLayout llLine2, RelativeLayout rlLocalLogin, RelativeLayout rlPasswordLogin,
      ConstraintLayout rlTop, AppCompatTextView textOther, AppCompatTextView tvAgree,
      AppCompatTextView tvLine2, AppCompatTextView tvLocalLogin, AppCompatTextView tvPasswordLogin,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvTel, AppCompatTextView tvTheme,
      AppCompatTextView tvThirdpartyLogin, AppCompatTextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckLogin = ckLogin;
    this.ivLogin = ivLogin;
    this.ivWechat = ivWechat;
    this.ll = ll;
    this.llLine2 = llLine2;
    this.rlLocalLogin = rlLocalLogin;
    this.rlPasswordLogin = rlPasswordLogin;
    this.rlTop = rlTop;
    this.textOther = textOther;
    this.tvAgree = tvAgree;
    this.tvLine2 = tvLine2;
    this.tvLocalLogin = tvLocalLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTel = tvTel;
    this.tvTheme = tvTheme;
    this.tvThirdpartyLogin = tvThirdpartyLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Same as the deprecated four-argument form, using the default component that DataBindingUtil
   * holds.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as it is. The layout id decides which binding class
    // is built.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * With no parent, the new view is not attached anywhere, and its root layout params have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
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
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_login producing an ActivityLoginBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
