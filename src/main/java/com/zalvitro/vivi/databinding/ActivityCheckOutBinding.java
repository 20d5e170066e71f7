/*
 * Holds typed, non-null references to the views of the activity_check_out layout, so callers reach
 * them as fields instead of looking each one up by id. The static inflate overloads build a new
 * view tree from that layout. The bind overloads wrap a tree that already exists. Both routes go
 * through the ViewDataBinding base and return an instance of a concrete subclass. That subclass
 * finds every view once and fills these fields through the protected constructor. The included
 * action bar is not a plain view; it is exposed as its own binding in head.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is abstract and every field is final, so the fields can only be set through the
 * protected constructor by a subclass such as ActivityCheckOutBindingImpl.
 */
public abstract class ActivityCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBind;

  @NonNull
  public final AppCompatTextView btnBindAlipay;

  @NonNull
  public final AppCompatTextView btnBindBank;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clCheckoutMoney;

  @NonNull
  public final AppCompatEditText edtFun;

  @NonNull
  public final LinearLayout fitHead;

  /**
   * This is a nested binding for the included action bar layout, so the action bar's own views are
   * reached through head's fields rather than from here.
   */
  @NonNull
  public final ActionBarMainWhiteBinding head;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlAlipayAccount;

  @NonNull
  public final RelativeLayout rlBankAccount;

  @NonNull
  public final RelativeLayout rlWxAccount;

  @NonNull
  public final AppCompatTextView textAllowCash;

  @NonNull
  public final AppCompatTextView textCashoutMoney;

  @NonNull
  public final AppCompatTextView textChange;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final AppCompatTextView tvAlipay;

  @NonNull
  public final AppCompatTextView tvAllowCashNum;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvWx;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSplit1;

  @NonNull
  public final View viewSplit2;

  /**
   * The caller finds each view in the tree first and passes them in this parameter order.
   * _localFieldCount tells the base how many observed local fields to track; the subclass passes
   * 1, for head.
   */
  protected ActivityCheckOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBind, AppCompatTextView btnBindAlipay, AppCompatTextView btnBindBank,
      AppCompatTextView btnSubmit, ConstraintLayout clCheckoutMoney, AppCompatEditText edtFun,
      LinearLayout fitHead, ActionBarMainWhiteBinding head, CircleImageView ivHead,
      LinearLayout llHead, RelativeLayout rlAlipayAccount, RelativeLayout rlBankAccount,
      RelativeLayout rlWxAccount, AppCompatTextView textAllowCash,
      AppCompatTextView textCashoutMoney, AppCompatTextView textChange, AppCompatTextView textHint,
      AppCompatTextView tvAlipay, AppCompatTextView tvAllowCashNum, AppCompatTextView tvBank,
      AppCompatTextView tvNickname, AppCompatTextView tvWx, View viewBg, View viewSplit1,
      View viewSplit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.btnBindAlipay = btnBindAlipay;
    this.btnBindBank = btnBindBank;
    this.btnSubmit = btnSubmit;
    this.clCheckoutMoney = clCheckoutMoney;
    this.edtFun = edtFun;
    this.fitHead = fitHead;
    this.head = head;
    // Registering head as a contained binding makes its rebind requests go up to this binding
    // instead of being scheduled on their own. It also lets this binding drive head's updates.
    setContainedBinding(this.head);
    this.ivHead = ivHead;
    this.llHead = llHead;
    this.rlAlipayAccount = rlAlipayAccount;
    this.rlBankAccount = rlBankAccount;
    this.rlWxAccount = rlWxAccount;
    this.textAllowCash = textAllowCash;
    this.textCashoutMoney = textCashoutMoney;
    this.textChange = textChange;
    this.textHint = textHint;
    this.tvAlipay = tvAlipay;
    this.tvAllowCashNum = tvAllowCashNum;
    this.tvBank = tvBank;
    this.tvNickname = tvNickname;
    this.tvWx = tvWx;
    this.viewBg = viewBg;
    this.viewSplit1 = viewSplit1;
    this.viewSplit2 = viewSplit2;
  }

  /**
   * This overload uses the default component kept by DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_check_out under root with a caller-supplied component. The new tree
   * is added to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes what inflateInternal returns. If the layout maps to a
    // different binding class, the failure shows up as a ClassCastException here, not at compile
    // time.
    return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root view is not attached anywhere. The caller must add
   * it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, null, false, component);
  }

  /**
   * view should be the root of a tree already inflated from activity_check_out.
   */
  public static ActivityCheckOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the layout id. The cast therefore holds only when
    // view's tree really came from activity_check_out.
    return (ActivityCheckOutBinding)bind(component, view, R.layout.activity_check_out);
  }
}
