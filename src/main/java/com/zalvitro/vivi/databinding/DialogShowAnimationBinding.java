/*
 * Gives typed access to the views of the dialog_show_animation layout through the Data Binding
 * library. Each public final field holds one view from that layout and is set once in the
 * constructor. The static inflate methods create an instance by inflating the layout, and bind
 * creates one from a view tree that already holds it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-component overloads,
 * which hand R.layout.dialog_show_animation to ViewDataBinding.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.MarqueeTextView;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

/**
 * Abstract because the subclass does the slot mapping and the dirty-flag bookkeeping, while
 * inflate and bind give callers this type.
 */
public abstract class DialogShowAnimationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnGiveGift;

  @NonNull
  public final ConstraintLayout clVehicle;

  @NonNull
  public final ConstraintLayout constant;

  @NonNull
  public final RoundedImageView imgView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVehicleBg;

  /**
   * The root of the layout: the subclass fills it from slot 0 of the mapped views, not from an id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Typed as an SVGAImageView even though its prefix matches the RecyclerView rvTag.
   */
  @NonNull
  public final SVGAImageView rvView;

  @NonNull
  public final SVGAImageView svgaVehicle;

  @NonNull
  public final TextView tvConfirmUse;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final MarqueeTextView tvVehicle;

  /**
   * Each view parameter is assigned by position, so the subclass must pass its cast views in
   * exactly this parameter order.
   */
  protected DialogShowAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, TextView btnGiveGift, ConstraintLayout clVehicle,
      ConstraintLayout constant, RoundedImageView imgView, AppCompatImageView ivClose,
      ImageView ivSex, RoundedImageView ivUserAvatar, ImageView ivVehicleBg,
      ConstraintLayout layout, LinearLayout llBuy, LinearLayout llSex, RecyclerView rvTag,
      SVGAImageView rvView, SVGAImageView svgaVehicle, TextView tvConfirmUse, TextView tvDiamond,
      TextView tvSex, TextView tvTitle, TextView tvUse, MarqueeTextView tvVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnGiveGift = btnGiveGift;
    this.clVehicle = clVehicle;
    this.constant = constant;
    this.imgView = imgView;
    this.ivClose = ivClose;
    this.ivSex = ivSex;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVehicleBg = ivVehicleBg;
    this.layout = layout;
    this.llBuy = llBuy;
    this.llSex = llSex;
    this.rvTag = rvTag;
    this.rvView = rvView;
    this.svgaVehicle = svgaVehicle;
    this.tvConfirmUse = tvConfirmUse;
    this.tvDiamond = tvDiamond;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.tvVehicle = tvVehicle;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With it false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogShowAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogShowAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_show_animation and returns the binding created for
    // it. component may be null.
    return ViewDataBinding.<DialogShowAnimationBinding>inflateInternal(inflater, R.layout.dialog_show_animation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogShowAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached, so the caller must
    // add it to a container.
    return ViewDataBinding.<DialogShowAnimationBinding>inflateInternal(inflater, R.layout.dialog_show_animation, null, false, component);
  }

  public static DialogShowAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogShowAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type,
    // looked up by this layout id.
    return (DialogShowAnimationBinding)bind(component, view, R.layout.dialog_show_animation);
  }
}
