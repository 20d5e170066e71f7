/*
 * Holds typed references to the views of the activity_gift_list layout, namely an included action
 * bar binding, a RecyclerView and a hint text view. It also offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.activity_gift_list to ViewDataBinding's inflateInternal or bind.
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

public abstract class ActivityGiftListBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvHint;

  protected ActivityGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarMainBinding head, RecyclerView rvList, AppCompatTextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    // Links the included action bar binding to this one so that rebind requests raised by head are
    // handled through this parent binding.
    setContainedBinding(this.head);
    this.rvList = rvList;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftListBinding>inflateInternal(inflater, R.layout.activity_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and the caller must attach it,
    // for example with setContentView.
    return ViewDataBinding.<ActivityGiftListBinding>inflateInternal(inflater, R.layout.activity_gift_list, null, false, component);
  }

  public static ActivityGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, which is why the result can be cast to
    // this type.
    return (ActivityGiftListBinding)bind(component, view, R.layout.activity_gift_list);
  }
}
