/*
 * Declares the binding type for the integration activity layout, whose only exposed member is the
 * binding of an included action bar. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_integration. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public abstract class ActivityIntegrationBinding extends ViewDataBinding {
  /**
   * Binding of the included action-bar layout; it is created together with this binding and kept
   * as its child.
   */
  @NonNull
  public final ActionBarMainBinding head;

  protected ActivityIntegrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarMainBinding head) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    // Registering the child lets the parent drive its rebinds.
    setContainedBinding(this.head);
  }

  @NonNull
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegrationBinding>inflateInternal(inflater, R.layout.activity_integration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller must add
    // the view to a tree itself.
    return ViewDataBinding.<ActivityIntegrationBinding>inflateInternal(inflater, R.layout.activity_integration, null, false, component);
  }

  public static ActivityIntegrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_integration for the cast to hold.
    return (ActivityIntegrationBinding)bind(component, view, R.layout.activity_integration);
  }
}
