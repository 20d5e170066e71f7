/*
 * Exposes nine views of the dialog_dynamic_popup layout as public final fields and offers inflate
 * and bind factories for it. Every factory resolves R.layout.dialog_dynamic_popup through
 * ViewDataBinding. DialogDynamicPopupBindingImpl fills the fields, and it places the root
 * ConstraintLayout in the constraint field. Callers therefore reach the whole popup through that
 * field as well as through getRoot.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public abstract class DialogDynamicPopupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvReport;

  /**
   * Nine view arguments follow the count of observed fields, ordered alphabetically by field name;
   * each is stored unchanged.
   */
  protected DialogDynamicPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCancel, ConstraintLayout clLayout, ConstraintLayout constraint, View line,
      AppCompatTextView tvAttention, AppCompatTextView tvCancel, AppCompatTextView tvChat,
      AppCompatTextView tvDel, AppCompatTextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCancel = clCancel;
    this.clLayout = clLayout;
    this.constraint = constraint;
    this.line = line;
    this.tvAttention = tvAttention;
    this.tvCancel = tvCancel;
    this.tvChat = tvChat;
    this.tvDel = tvDel;
    this.tvReport = tvReport;
  }

  @NonNull
  public static DialogDynamicPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload is the only path that accepts
    // another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDynamicPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicPopupBinding>inflateInternal(inflater, R.layout.dialog_dynamic_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDynamicPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDynamicPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its XML layout params are
    // not applied against a parent.
    return ViewDataBinding.<DialogDynamicPopupBinding>inflateInternal(inflater, R.layout.dialog_dynamic_popup, null, false, component);
  }

  public static DialogDynamicPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDynamicPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding.bind result for R.layout.dialog_dynamic_popup to this type.
    return (DialogDynamicPopupBinding)bind(component, view, R.layout.dialog_dynamic_popup);
  }
}
