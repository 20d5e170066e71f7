/*
 * Gives typed, non-null access to the views of activity_code_verify. These include text inputs, a
 * check box, several text views, a Play services SignInButton, and the included white action bar
 * held as its own binding in head. Instances come from the static inflate overloads, which build
 * the tree from that layout, or from bind, which wraps a tree already inflated from it. Both go
 * through the ViewDataBinding base. A concrete subclass fills these fields through the protected
 * constructor, since this class is abstract.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.zalvitro.vivi.R;

public abstract class ActivityCodeVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox ckLogin;

  /**
   * This is a framework EditText, unlike editCode, which is an AppCompatEditText. Code that treats
   * the two alike must stay within the EditText API.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final ActionBarMainWhiteBinding head;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLine2;

  /**
   * The field is typed as the Play services SignInButton, so this class needs that library on the
   * classpath.
   */
  @NonNull
  public final SignInButton loginButton;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * It is typed ConstraintLayout despite the rl prefix, so any layout params given to its children
   * must be ConstraintLayout ones.
   */
  @NonNull
  public final ConstraintLayout rlPhone;

  @NonNull
  public final AppCompatTextView textCode;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvLine2;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  @NonNull
  public final TextView tvWxLogin;

  @NonNull
  public final View view;

  /**
   * Views arrive already found, in this parameter order, and each is stored unchanged.
   * _localFieldCount tells the base how many observed fields to track; head is the one this class
   * registers.
   */
  protected ActivityCodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, CheckBox ckLogin, EditText edit, AppCompatEditText editCode,
      ActionBarMainWhiteBinding head, ImageView ivLeft, ImageView ivLogo, LinearLayout ll,
      LinearLayout llLine2, SignInButton loginButton, RelativeLayout rlCode, RelativeLayout rlLeft,
      ConstraintLayout rlPhone, AppCompatTextView textCode, AppCompatTextView tvAgree,
      AppCompatTextView tvGetCode, AppCompatTextView tvLine2, TextView tvLoginHint,
      TextView tvPhoneCode, AppCompatTextView tvPrivacyPolicy, TextView tvQqLogin,
      AppCompatTextView tvTitle, AppCompatTextView tvUserAgreement, TextView tvWxLogin, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ckLogin = ckLogin;
    this.edit = edit;
    this.editCode = editCode;
    this.head = head;
    // head is registered as a contained binding so its rebind requests are passed up to this
    // binding and its updates run with this binding's passes.
    setContainedBinding(this.head);
    this.ivLeft = ivLeft;
    this.ivLogo = ivLogo;
    this.ll = ll;
    this.llLine2 = llLine2;
    this.loginButton = loginButton;
    this.rlCode = rlCode;
    this.rlLeft = rlLeft;
    this.rlPhone = rlPhone;
    this.textCode = textCode;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
    this.tvLine2 = tvLine2;
    this.tvLoginHint = tvLoginHint;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQqLogin = tvQqLogin;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWxLogin = tvWxLogin;
    this.view = view;
  }

  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload falls back to DataBindingUtil's default component, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_code_verify under root, attaching the tree only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityCodeVerifyBinding>inflateInternal(inflater, R.layout.activity_code_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves out the parent entirely.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root, for example as an
    // activity's content view.
    return ViewDataBinding.<ActivityCodeVerifyBinding>inflateInternal(inflater, R.layout.activity_code_verify, null, false, component);
  }

  public static ActivityCodeVerifyBinding bind(@NonNull View view) {
    // view should be the root of a tree already inflated from activity_code_verify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base looks the binding up by layout id, so the cast holds only when view's tree came
    // from this layout.
    return (ActivityCodeVerifyBinding)bind(component, view, R.layout.activity_code_verify);
  }
}
