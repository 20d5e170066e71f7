/*
 * Gives typed access to the views of the dialog_stike_up layout through the Data Binding library.
 * The nine public final fields are fixed by the constructor. The inflate overloads inflate
 * R.layout.dialog_stike_up, and bind attaches to a view tree already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * Object-component forms, which call ViewDataBinding.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

/**
 * Abstract so a subclass maps the views into slots and hands them to the constructor.
 */
public abstract class DialogStikeUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * An AppCompatTextView, so it has text but is not a Button subclass.
   */
  @NonNull
  public final AppCompatTextView btnStrikeup;

  /**
   * An AppCompatImageView, which has no checked state of its own.
   */
  @NonNull
  public final AppCompatImageView checkNoMoreShow;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final RecyclerView rvStrikeUpList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are stored by parameter position, so they must be passed in exactly this order.
   */
  protected DialogStikeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView btnStrikeup, AppCompatImageView checkNoMoreShow,
      ConstraintLayout clContent, ConstraintLayout constraint, ImageView ivImg,
      LinearLayout llCheck, RecyclerView rvStrikeUpList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnStrikeup = btnStrikeup;
    this.checkNoMoreShow = checkNoMoreShow;
    this.clContent = clContent;
    this.constraint = constraint;
    this.ivImg = ivImg;
    this.llCheck = llCheck;
    this.rvStrikeUpList = rvStrikeUpList;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the view is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogStikeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogStikeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_stike_up with the given component, which may be
    // null.
    return ViewDataBinding.<DialogStikeUpBinding>inflateInternal(inflater, R.layout.dialog_stike_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStikeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogStikeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has to be added to a container by the
    // caller.
    return ViewDataBinding.<DialogStikeUpBinding>inflateInternal(inflater, R.layout.dialog_stike_up, null, false, component);
  }

  public static DialogStikeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogStikeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding returned for R.layout.dialog_stike_up.
    return (DialogStikeUpBinding)bind(component, view, R.layout.dialog_stike_up);
  }
}
