/*
 * Holds typed references to the three id'd views of the item_game_category layout, a bullet image,
 * a title and a nested list, and provides static inflate and bind factories. Each overload that
 * lacks a component fetches DataBindingUtil's default and forwards it, ending in inflateInternal
 * or bind with R.layout.item_game_category. The final fields are set once by the protected
 * constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

public abstract class ItemGameCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBullet;

  /**
   * Nested list inside the category item; the caller must give it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The binding implementation supplies the views already cast and in this exact order.
   */
  protected ItemGameCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBullet, RecyclerView recyclerview, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBullet = ivBullet;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; attachToRoot decides whether the view is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCategoryBinding>inflateInternal(inflater, R.layout.item_game_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned view is detached and its root layout parameters from XML are
    // not applied.
    return ViewDataBinding.<ItemGameCategoryBinding>inflateInternal(inflater, R.layout.item_game_category, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated from item_game_category.
   */
  public static ItemGameCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding returned for the layout id to this type.
    return (ItemGameCategoryBinding)bind(component, view, R.layout.item_game_category);
  }
}
