/*
 * Provides non-null fields for the views of the activity_teenager layout. These include an
 * included action-bar binding, a rounded image view, two constraint sections and several text
 * views. The constructor stores each view it is given and registers the action-bar binding as a
 * child. Inflation goes through ViewDataBinding with the activity_teenager layout id, and binding
 * an existing view goes through the shared bind helper. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

public abstract class ActivityTeenagerBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final LinearLayout llKnow;

  @NonNull
  public final ConstraintLayout rlCenter;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RoundedImageView roundView;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvOpenTeenager;

  @NonNull
  public final AppCompatTextView tvProtect;

  @NonNull
  public final AppCompatTextView tvSuggest;

  @NonNull
  public final AppCompatTextView tvTeenagerClose;

  /**
   * Views are passed in alphabetical field order. Seven of the arguments are AppCompatTextView, so
   * a subclass must match the order exactly or the wrong views land in the fields.
   */
  protected ActivityTeenagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarMainBinding head, LinearLayout llKnow, ConstraintLayout rlCenter,
      ConstraintLayout rlTop, RoundedImageView roundView, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tvOpenTeenager,
      AppCompatTextView tvProtect, AppCompatTextView tvSuggest, AppCompatTextView tvTeenagerClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    // Registering the included action bar as a child lets its pending bindings run together with
    // this binding's own.
    setContainedBinding(this.head);
    this.llKnow = llKnow;
    this.rlCenter = rlCenter;
    this.rlTop = rlTop;
    this.roundView = roundView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvOpenTeenager = tvOpenTeenager;
    this.tvProtect = tvProtect;
    this.tvSuggest = tvSuggest;
    this.tvTeenagerClose = tvTeenagerClose;
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_teenager under the given parent, attaching only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<ActivityTeenagerBinding>inflateInternal(inflater, R.layout.activity_teenager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityTeenagerBinding>inflateInternal(inflater, R.layout.activity_teenager, null, false, component);
  }

  public static ActivityTeenagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's general binding to this type; the view must come from activity_teenager.
    return (ActivityTeenagerBinding)bind(component, view, R.layout.activity_teenager);
  }
}
