/*
 * Gives typed access to three views of the dialog_speed_dating_filters layout: frameLayout,
 * tvReset and tvSubmit. Each is fixed by the constructor. The inflate overloads inflate
 * R.layout.dialog_speed_dating_filters, and bind wraps a tree already inflated from it. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated Object-component forms.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public abstract class DialogSpeedDatingFiltersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass passes the three views in this exact order, because assignment is by position.
   */
  protected DialogSpeedDatingFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, TextView tvReset, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogSpeedDatingFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the result is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSpeedDatingFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpeedDatingFiltersBinding>inflateInternal(inflater, R.layout.dialog_speed_dating_filters, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpeedDatingFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSpeedDatingFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root in a container.
    return ViewDataBinding.<DialogSpeedDatingFiltersBinding>inflateInternal(inflater, R.layout.dialog_speed_dating_filters, null, false, component);
  }

  public static DialogSpeedDatingFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSpeedDatingFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast from the general ViewDataBinding found for this layout id.
    return (DialogSpeedDatingFiltersBinding)bind(component, view, R.layout.dialog_speed_dating_filters);
  }
}
