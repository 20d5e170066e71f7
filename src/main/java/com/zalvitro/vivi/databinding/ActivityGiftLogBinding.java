/*
 * Holds typed references to the views of the activity_gift_log layout, namely an included action
 * bar binding, a RecyclerView, a SmartRefreshLayout and a no-data text view. Static factories
 * either inflate the layout or bind to a view already inflated from it. Factories without a
 * component use DataBindingUtil's default component and end in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_gift_log.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvitro.vivi.R;

public abstract class ActivityGiftLogBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final AppCompatTextView tvNoData;

  protected ActivityGiftLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarMainBinding head, RecyclerView rvGift, SmartRefreshLayout smart,
      AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    // Makes this binding the container of head, so rebind requests from the action bar binding go
    // through this one.
    setContainedBinding(this.head);
    this.rvGift = rvGift;
    this.smart = smart;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityGiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params and the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftLogBinding>inflateInternal(inflater, R.layout.activity_gift_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no container layout params until it
    // is attached.
    return ViewDataBinding.<ActivityGiftLogBinding>inflateInternal(inflater, R.layout.activity_gift_log, null, false, component);
  }

  public static ActivityGiftLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGiftLogBinding)bind(component, view, R.layout.activity_gift_log);
  }
}
