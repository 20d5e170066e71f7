/*
 * Exposes the eleven views of the fragment_order layout as public final fields. These are two
 * ConstraintLayouts, two LinearLayouts, three RecyclerViews, three AppCompatTextViews and a plain
 * View. The static inflate overloads create the views from R.layout.fragment_order, and the bind
 * overloads attach to a view tree that already exists. Both families forward to ViewDataBinding
 * helpers, supplying the default DataBindingComponent when the caller gives none. A subclass such
 * as FragmentOrderBindingImpl finds each view and passes it to the protected constructor, which
 * only stores the references.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnOtherGames;

  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final ConstraintLayout clSupport;

  /**
   * Declared as a plain View, so callers get no widget-specific methods from this field without
   * casting it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSort;

  /**
   * One of three RecyclerViews in this layout; callers must attach an adapter and layout manager
   * to each one separately.
   */
  @NonNull
  public final RecyclerView rvAllCat;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final AppCompatTextView tvSex;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Parameters arrive in alphabetical field order; the subclass maps each one from its own slot
   * index.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnOtherGames, ConstraintLayout clFilters, ConstraintLayout clSupport,
      View line1, LinearLayout llSex, LinearLayout llSort, RecyclerView rvAllCat,
      RecyclerView rvPartners, RecyclerView rvSupport, AppCompatTextView tvSex,
      AppCompatTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtherGames = btnOtherGames;
    this.clFilters = clFilters;
    this.clSupport = clSupport;
    this.line1 = line1;
    this.llSex = llSex;
    this.llSort = llSort;
    this.rvAllCat = rvAllCat;
    this.rvPartners = rvPartners;
    this.rvSupport = rvSupport;
    this.tvSex = tvSex;
    this.tvSort = tvSort;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; otherwise root only lends its layout
    // params.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new tree has no parent layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast gives callers typed
    // access to the fields.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
