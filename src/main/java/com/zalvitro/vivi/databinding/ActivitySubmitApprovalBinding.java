/*
 * Gives typed access to the activity_submit_approval layout: three plain views plus a nested
 * binding, step, for the included layout_step layout. The constructor stores the fields and
 * registers step with setContainedBinding so the child is linked to this binding. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default component, and each path
 * ends by passing R.layout.activity_submit_approval to ViewDataBinding.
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

import com.zalvitro.vivi.R;

public abstract class ActivitySubmitApprovalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final View line;

  /**
   * A whole binding for the included layout, not a view. The included views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutStepBinding step;

  @NonNull
  public final AppCompatTextView textSuccess;

  /**
   * The subclass passes 1 as _localFieldCount, which reserves one observed slot for step.
   */
  protected ActivitySubmitApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnNext, View line, LayoutStepBinding step,
      AppCompatTextView textSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.line = line;
    this.step = step;
    // Registers this binding as step's container, so a rebind that step requests is routed through
    // this binding instead of running alone.
    setContainedBinding(this.step);
    this.textSuccess = textSuccess;
  }

  /**
   * With attachToRoot false, root only provides layout params, and the caller adds the returned
   * root view.
   */
  @NonNull
  public static ActivitySubmitApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitApprovalBinding>inflateInternal(inflater, R.layout.activity_submit_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitApprovalBinding>inflateInternal(inflater, R.layout.activity_submit_approval, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_submit_approval. The included step layout is
   * bound as part of the same call.
   */
  public static ActivitySubmitApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitApprovalBinding)bind(component, view, R.layout.activity_submit_approval);
  }
}
