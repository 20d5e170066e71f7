/*
 * Exposes the seven views of the fragment_nearby layout as public final fields: three TextViews,
 * an AppCompatTextView, a LinearLayout, a RecyclerView and a SmartRefreshLayout. It also provides
 * the static entry points for getting a binding. The inflate overloads create the views from
 * R.layout.fragment_nearby, and the bind overloads wrap an existing view tree. The overloads that
 * take no component look up the default DataBindingComponent and pass it on. The protected
 * constructor receives the already located views from a subclass such as
 * FragmentNearbyBindingImpl.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvitro.vivi.R;

public abstract class FragmentNearbyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChatRoom;

  @NonNull
  public final TextView btnCityBroadcast;

  /**
   * Unlike the three TextView buttons, this field is typed as AppCompatTextView, so the subclass
   * must cast its slot to that class.
   */
  @NonNull
  public final AppCompatTextView btnOnekeyStrikeup;

  @NonNull
  public final TextView btnSpeedDating;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * The views arrive in alphabetical field order, not in slot order, and the subclass picks each
   * one from its own slot index.
   */
  protected FragmentNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChatRoom, TextView btnCityBroadcast, AppCompatTextView btnOnekeyStrikeup,
      TextView btnSpeedDating, LinearLayout llHead, RecyclerView rvTopList,
      SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatRoom = btnChatRoom;
    this.btnCityBroadcast = btnCityBroadcast;
    this.btnOnekeyStrikeup = btnOnekeyStrikeup;
    this.btnSpeedDating = btnSpeedDating;
    this.llHead = llHead;
    this.rvTopList = rvTopList;
    this.smart = smart;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent registered, and it may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout params.
    return ViewDataBinding.<FragmentNearbyBinding>inflateInternal(inflater, R.layout.fragment_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<FragmentNearbyBinding>inflateInternal(inflater, R.layout.fragment_nearby, null, false, component);
  }

  public static FragmentNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by the layout id, and the cast narrows it to
    // this type.
    return (FragmentNearbyBinding)bind(component, view, R.layout.fragment_nearby);
  }
}
