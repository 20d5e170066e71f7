/*
 * Holds direct references to the views of the window_pay layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The views are an order
 * button, a radio group with two payment radio buttons, a money text view and two linear layouts.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the window_pay layout id. The
 * concrete subclass fills the final view fields through the protected constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

@SuppressWarnings("unchecked")
public abstract class WindowPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrder;

  @NonNull
  public final RadioButton payALi;

  @NonNull
  public final RadioGroup payWayGroup;

  @NonNull
  public final RadioButton payWeChat;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final LinearLayout uiLayout;

  @NonNull
  public final LinearLayout windowPayBottom;

  /**
   * Each view field is assigned exactly once here and never reassigned, and _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  protected WindowPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrder, RadioButton payALi, RadioGroup payWayGroup, RadioButton payWeChat,
      TextView tvPayMoney, LinearLayout uiLayout, LinearLayout windowPayBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.payALi = payALi;
    this.payWayGroup = payWayGroup;
    this.payWeChat = payWeChat;
    this.tvPayMoney = tvPayMoney;
    this.uiLayout = uiLayout;
    this.windowPayBottom = windowPayBottom;
  }

  @NonNull
  public static WindowPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, com.zalvitro.vivi.R.layout.window_pay, viewGroup, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static WindowPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With root null it stays detached, and
    // the root element's layout_ attributes have no parent to turn them into layout params.
    return ViewDataBinding.<WindowPayBinding>inflateInternal(inflater, R.layout.window_pay, root, attachToRoot, component);
  }

  @NonNull
  public static WindowPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, com.zalvitro.vivi.R.layout.window_pay, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view comes back detached and the
    // caller must add it to a container.
    return ViewDataBinding.<WindowPayBinding>inflateInternal(inflater, R.layout.window_pay, null, false, component);
  }

  @NonNull
  public static WindowPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static WindowPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the window_pay layout id so the binding built for the view is of this layout's type,
    // and the result is cast to WindowPayBinding.
    return (WindowPayBinding)bind(component, view, R.layout.window_pay);
  }
}
