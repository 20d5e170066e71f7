/*
 * Declares the binding type for the legend center layout. It exposes public final references to
 * the order, income and talent sections, their text views and separators, and the binding of an
 * included white action bar. The constructor only stores what the implementation passes in, then
 * registers the included binding as a child. The inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_legend_center, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public abstract class ActivityLegendCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyOrder;

  @NonNull
  public final ConstraintLayout clMyTalent;

  @NonNull
  public final ConstraintLayout clOrderIncome;

  @NonNull
  public final ConstraintLayout clOrderNum;

  @NonNull
  public final ConstraintLayout clOrderSumIncome;

  /**
   * Binding of the included white action-bar layout rather than a plain view; its rebinds are
   * driven through this binding.
   */
  @NonNull
  public final ActionBarMainWhiteBinding head;

  @NonNull
  public final AppCompatTextView ivJiantou;

  @NonNull
  public final View lineHorizon;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final AppCompatTextView textIncomeMonth;

  @NonNull
  public final AppCompatTextView textMyOrder;

  @NonNull
  public final AppCompatTextView textMyTalent;

  @NonNull
  public final AppCompatTextView textOpenTalent;

  @NonNull
  public final AppCompatTextView textOrderNum;

  @NonNull
  public final AppCompatTextView textSumMonth;

  @NonNull
  public final AppCompatTextView tvIncomeMonth;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvSumMonth;

  @NonNull
  public final AppCompatTextView tvTalentNum;

  /**
   * Parameters are positional and mirror the declared fields. The implementation's constructor
   * casts its binding slots in exactly this order, so adding, removing or reordering a view means
   * changing both places.
   */
  protected ActivityLegendCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMyOrder, ConstraintLayout clMyTalent, ConstraintLayout clOrderIncome,
      ConstraintLayout clOrderNum, ConstraintLayout clOrderSumIncome,
      ActionBarMainWhiteBinding head, AppCompatTextView ivJiantou, View lineHorizon, View sep1,
      View sep2, AppCompatTextView textIncomeMonth, AppCompatTextView textMyOrder,
      AppCompatTextView textMyTalent, AppCompatTextView textOpenTalent,
      AppCompatTextView textOrderNum, AppCompatTextView textSumMonth,
      AppCompatTextView tvIncomeMonth, AppCompatTextView tvOrderNum, AppCompatTextView tvSumMonth,
      AppCompatTextView tvTalentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyOrder = clMyOrder;
    this.clMyTalent = clMyTalent;
    this.clOrderIncome = clOrderIncome;
    this.clOrderNum = clOrderNum;
    this.clOrderSumIncome = clOrderSumIncome;
    this.head = head;
    // Makes the head a child of this binding, so the head's rebind requests go through this
    // parent.
    setContainedBinding(this.head);
    this.ivJiantou = ivJiantou;
    this.lineHorizon = lineHorizon;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.textIncomeMonth = textIncomeMonth;
    this.textMyOrder = textMyOrder;
    this.textMyTalent = textMyTalent;
    this.textOpenTalent = textOpenTalent;
    this.textOrderNum = textOrderNum;
    this.textSumMonth = textSumMonth;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvOrderNum = tvOrderNum;
    this.tvSumMonth = tvSumMonth;
    this.tvTalentNum = tvTalentNum;
  }

  @NonNull
  public static ActivityLegendCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegendCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLegendCenterBinding>inflateInternal(inflater, R.layout.activity_legend_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLegendCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegendCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and the caller must add it to a
    // view tree.
    return ViewDataBinding.<ActivityLegendCenterBinding>inflateInternal(inflater, R.layout.activity_legend_center, null, false, component);
  }

  public static ActivityLegendCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLegendCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_legend_center for the cast to hold.
    return (ActivityLegendCenterBinding)bind(component, view, R.layout.activity_legend_center);
  }
}
