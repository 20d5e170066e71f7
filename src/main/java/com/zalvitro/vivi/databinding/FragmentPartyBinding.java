/*
 * Exposes the eight views of the fragment_party layout as public final fields. These include a
 * ConstraintLayout, a RecyclerView, a MagicIndicator, a ViewPager2, two AppCompatTextViews, an
 * AppCompatImageView and a plain View. The static inflate overloads build the tree from
 * R.layout.fragment_party, and the bind overloads wrap an existing tree. Overloads without a
 * component fetch the DataBindingUtil default and pass it along, so all paths reach the same
 * ViewDataBinding helper. A subclass locates the views and hands them to the protected
 * constructor, which only stores them.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvitro.vivi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPartyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final AppCompatImageView iconSupport;

  /**
   * Declared as a plain View, so callers see no widget-specific methods on it without casting.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final AppCompatTextView textSupport;

  /**
   * This is a ViewPager2 from androidx.viewpager2, not the older ViewPager, so it takes a
   * RecyclerView.Adapter-based adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor takes the views in alphabetical field order; the subclass is responsible for
   * supplying each one from the right place.
   */
  protected FragmentPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnMore, ConstraintLayout clSupport, AppCompatImageView iconSupport,
      View line1, MagicIndicator magic, RecyclerView rvSupport, AppCompatTextView textSupport,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.clSupport = clSupport;
    this.iconSupport = iconSupport;
    this.line1 = line1;
    this.magic = magic;
    this.rvSupport = rvSupport;
    this.textSupport = textSupport;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is left for the
    // caller to attach.
    return ViewDataBinding.<FragmentPartyBinding>inflateInternal(inflater, R.layout.fragment_party, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller must add binding.getRoot() to the hierarchy.
    return ViewDataBinding.<FragmentPartyBinding>inflateInternal(inflater, R.layout.fragment_party, null, false, component);
  }

  public static FragmentPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for the fragment_party layout id.
    return (FragmentPartyBinding)bind(component, view, R.layout.fragment_party);
  }
}
