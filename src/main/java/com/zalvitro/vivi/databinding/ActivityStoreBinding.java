/*
 * Gives typed, non-null access to the views of the activity_store layout. The abstract class holds
 * one final field per view with an id, and its static factories either inflate the layout fresh or
 * attach to a view tree that already holds it. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * hands R.layout.activity_store to ViewDataBinding, which returns the concrete subclass that fills
 * the fields.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barLeftImg;

  @NonNull
  public final TextView barRightBtn;

  @NonNull
  public final ImageView barRightImg;

  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final RelativeLayout ivBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llZs;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvZs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields, and
   * the subclass passes 0 here. Each view is stored exactly as received, so a subclass must pass
   * views in this parameter order, not in layout order.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barLeftImg, TextView barRightBtn, ImageView barRightImg, CircleImageView circleView,
      RelativeLayout ivBg, LinearLayout ll, LinearLayout llLeft, LinearLayout llMoney,
      LinearLayout llZs, MagicIndicator magic, RelativeLayout rlBuy, SVGAImageView svgaHead,
      RelativeLayout titleLayout, AppCompatTextView tvBuy, TextView tvCenter,
      AppCompatTextView tvMoney, AppCompatTextView tvSend, AppCompatTextView tvZs,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLeftImg = barLeftImg;
    this.barRightBtn = barRightBtn;
    this.barRightImg = barRightImg;
    this.circleView = circleView;
    this.ivBg = ivBg;
    this.ll = ll;
    this.llLeft = llLeft;
    this.llMoney = llMoney;
    this.llZs = llZs;
    this.magic = magic;
    this.rlBuy = rlBuy;
    this.svgaHead = svgaHead;
    this.titleLayout = titleLayout;
    this.tvBuy = tvBuy;
    this.tvCenter = tvCenter;
    this.tvMoney = tvMoney;
    this.tvSend = tvSend;
    this.tvZs = tvZs;
    this.viewPager = viewPager;
  }

  /**
   * Inflates a fresh copy of the layout under root. If attachToRoot is false, root only supplies
   * layout params, and the caller must add the returned binding's root view itself.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one, then inflates through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing that ties this call to activity_store, so changing it binds
    // a different layout under the same typed fields.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, the same as passing null and false.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from activity_store, without inflating again. The lookup
   * is keyed on that layout id, so the view must come from it.
   */
  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, which holds because the layout id passed in is
    // activity_store.
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
