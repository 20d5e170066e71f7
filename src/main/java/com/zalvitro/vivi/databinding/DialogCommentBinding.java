/*
 * Holds typed references to the three id-bearing views of the dialog_comment layout and offers
 * static inflate and bind entry points that return this type. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.dialog_comment, and every bind overload into
 * ViewDataBinding.bind. The subclass DialogCommentBindingImpl finds the views and passes them to
 * the protected constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.emoji.KJChatKeyboard;

public abstract class DialogCommentBinding extends ViewDataBinding {
  /**
   * Keyboard widget from the app's emoji package; like the other view fields it is final and set
   * once by the constructor.
   */
  @NonNull
  public final KJChatKeyboard kjchat;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final AppCompatTextView tvCommentAccount;

  /**
   * View arguments arrive in alphabetical field-name order, not layout order; the subclass maps
   * each one from its own slot table.
   */
  protected DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KJChatKeyboard kjchat, RecyclerView rvCommentList, AppCompatTextView tvCommentAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kjchat = kjchat;
    this.rvCommentList = rvCommentList;
    this.tvCommentAccount = tvCommentAccount;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so a custom DataBindingComponent can only go
    // through the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and its XML layout
    // params are not resolved against any parent.
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  public static DialogCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
