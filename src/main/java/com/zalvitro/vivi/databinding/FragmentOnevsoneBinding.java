/*
 * Exposes the nine views of the fragment_onevsone layout as public final fields. These include
 * five TextViews, an AppCompatImageView, a LinearLayout, a MagicIndicator and an androidx
 * ViewPager. Callers obtain the binding through the static methods: inflate creates the tree from
 * R.layout.fragment_onevsone, and bind wraps a tree that was already inflated. Overloads without a
 * component fetch the default DataBindingComponent and forward it, so every path reaches the same
 * ViewDataBinding helper with the same layout id. A subclass such as FragmentOnevsoneBindingImpl
 * locates the views and passes them to the protected constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentOnevsoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChatRoom;

  @NonNull
  public final TextView btnCityBroadcast;

  /**
   * The only image view here; the subclass casts its slot to AppCompatImageView, so the layout
   * element must be of that type or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final TextView btnSpeedDating;

  @NonNull
  public final TextView btnSpeedDating2;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Typed as the MagicIndicator class from the net.lucode.hackware library, so that library must
   * be on the classpath for this binding to load.
   */
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow alphabetical field order, which differs from the slot order used by the
   * subclass.
   */
  protected FragmentOnevsoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChatRoom, TextView btnCityBroadcast, AppCompatImageView btnSearch,
      TextView btnSpeedDating, TextView btnSpeedDating2, LinearLayout llHead,
      MagicIndicator magic, TextView tvFilter, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatRoom = btnChatRoom;
    this.btnCityBroadcast = btnCityBroadcast;
    this.btnSearch = btnSearch;
    this.btnSpeedDating = btnSpeedDating;
    this.btnSpeedDating2 = btnSpeedDating2;
    this.llHead = llHead;
    this.magic = magic;
    this.tvFilter = tvFilter;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOnevsoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the DataBindingUtil default component, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnevsoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the inflated tree stays
    // detached.
    return ViewDataBinding.<FragmentOnevsoneBinding>inflateInternal(inflater, R.layout.fragment_onevsone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnevsoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnevsoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentOnevsoneBinding>inflateInternal(inflater, R.layout.fragment_onevsone, null, false, component);
  }

  public static FragmentOnevsoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnevsoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind finds for this layout id.
    return (FragmentOnevsoneBinding)bind(component, view, R.layout.fragment_onevsone);
  }
}
