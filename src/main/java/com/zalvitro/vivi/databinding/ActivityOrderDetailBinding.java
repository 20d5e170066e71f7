/*
 * Holds typed references to the views of the activity_order_detail layout, including an included
 * ActionBarMainBinding, and provides static inflate and bind entry points. The constructor
 * receives each view already located by the generated subclass, stores it in a public final field
 * and registers head as a contained binding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads take the component as Object and
 * call inflateInternal or bind with R.layout.activity_order_detail, casting the result to this
 * type.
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

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final AppCompatTextView btnSendMessage;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * This is the binding of the included action bar rather than a view, so its own root is reached
   * through head.getRoot().
   */
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatTextView textCost;

  @NonNull
  public final AppCompatTextView textCreateTime;

  @NonNull
  public final AppCompatTextView textDiscount;

  @NonNull
  public final AppCompatTextView textOrderNo;

  @NonNull
  public final AppCompatTextView textType;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * The 25 view parameters arrive in alphabetical field order, and a subclass must keep that
   * order. Sixteen of them are AppCompatTextView, so swapping two would compile and silently wire
   * the wrong view.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNegative, AppCompatTextView btnPositive,
      AppCompatTextView btnSendMessage, ConstraintLayout clDetail, ConstraintLayout clHint,
      ConstraintLayout clStatus, ConstraintLayout clTitle, ActionBarMainBinding head,
      RoundedImageView ivAvatar, AppCompatImageView ivCopy, AppCompatTextView textCost,
      AppCompatTextView textCreateTime, AppCompatTextView textDiscount,
      AppCompatTextView textOrderNo, AppCompatTextView textType, AppCompatTextView tvCost,
      AppCompatTextView tvCountdown, AppCompatTextView tvCreateTime, AppCompatTextView tvDiscount,
      AppCompatTextView tvHint, AppCompatTextView tvIncome, AppCompatTextView tvOrderNo,
      AppCompatTextView tvOrderStatus, AppCompatTextView tvType, AppCompatTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSendMessage = btnSendMessage;
    this.clDetail = clDetail;
    this.clHint = clHint;
    this.clStatus = clStatus;
    this.clTitle = clTitle;
    this.head = head;
    // This runs only after head is assigned, so a real instance is registered, and it ties head's
    // rebinding to this binding.
    setContainedBinding(this.head);
    this.ivAvatar = ivAvatar;
    this.ivCopy = ivCopy;
    this.textCost = textCost;
    this.textCreateTime = textCreateTime;
    this.textDiscount = textDiscount;
    this.textOrderNo = textOrderNo;
    this.textType = textType;
    this.tvCost = tvCost;
    this.tvCountdown = tvCountdown;
    this.tvCreateTime = tvCreateTime;
    this.tvDiscount = tvDiscount;
    this.tvHint = tvHint;
    this.tvIncome = tvIncome;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default component and keeps the caller's choice of
    // parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under the given parent and returns the binding built
    // for it, with the type argument fixing the return type.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means root layout params from the XML are not applied here, and the caller
    // must add getRoot() to a view tree.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // The binding is looked up using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_order_detail layout for this cast to match.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
