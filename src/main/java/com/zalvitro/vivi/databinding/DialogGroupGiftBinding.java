/*
 * Gives typed access to the 28 views of the dialog_group_gift layout that carry ids. These mix
 * platform, AppCompat and third-party widgets such as CircleImageView and MagicIndicator, plus
 * NoScrollViewPager from the app's widget package. The static inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, both with
 * R.layout.dialog_group_gift. The protected constructor takes every view in field-name order, and
 * DialogGroupGiftBindingImpl supplies them from its slot table. A further view would therefore
 * need a field, a constructor parameter and a slot kept in step.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogGroupGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChooseUser;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Circular avatar view from the hdodenhof circleimageview library, not an AppCompat image view.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivThreePoint;

  @NonNull
  public final AppCompatImageView ivWenhao;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llGiveGift;

  @NonNull
  public final LinearLayout llResource;

  /**
   * Indicator widget from the magicindicator library, held as its own class so that library's API
   * is reachable without a cast.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView textGiveGift;

  @NonNull
  public final AppCompatTextView textSendTo;

  @NonNull
  public final AppCompatTextView tvAdmin;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAtTa;

  @NonNull
  public final AppCompatTextView tvChooseUser;

  /**
   * Declared as plain TextView, unlike most labels here, which are AppCompatTextView; the declared
   * type has to be compatible with the view class in the layout or the cast in the subclass throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final TextView tvGiveGift;

  @NonNull
  public final TextView tvGiveNumber;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Pager type from the app's own widget package.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Twenty-eight view arguments follow the observed-field count in alphabetical field order; each
   * is assigned as is.
   */
  protected DialogGroupGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChooseUser, ConstraintLayout clPrivate, ConstraintLayout clUserInfo,
      CircleImageView ivAvatar, AppCompatImageView ivSex, AppCompatImageView ivThreePoint,
      AppCompatImageView ivWenhao, LinearLayout llAge, LinearLayout llGiveGift,
      LinearLayout llResource, MagicIndicator magicIndicator, AppCompatTextView textGiveGift,
      AppCompatTextView textSendTo, AppCompatTextView tvAdmin, AppCompatTextView tvAge,
      AppCompatTextView tvAtTa, AppCompatTextView tvChooseUser, TextView tvDiamondNum,
      AppCompatTextView tvFans, TextView tvGiveGift, TextView tvGiveNumber, TextView tvGoldNum,
      AppCompatTextView tvLocation, AppCompatTextView tvMessage, TextView tvTopUp,
      AppCompatTextView tvUserId, AppCompatTextView tvUsername, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChooseUser = clChooseUser;
    this.clPrivate = clPrivate;
    this.clUserInfo = clUserInfo;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.ivThreePoint = ivThreePoint;
    this.ivWenhao = ivWenhao;
    this.llAge = llAge;
    this.llGiveGift = llGiveGift;
    this.llResource = llResource;
    this.magicIndicator = magicIndicator;
    this.textGiveGift = textGiveGift;
    this.textSendTo = textSendTo;
    this.tvAdmin = tvAdmin;
    this.tvAge = tvAge;
    this.tvAtTa = tvAtTa;
    this.tvChooseUser = tvChooseUser;
    this.tvDiamondNum = tvDiamondNum;
    this.tvFans = tvFans;
    this.tvGiveGift = tvGiveGift;
    this.tvGiveNumber = tvGiveNumber;
    this.tvGoldNum = tvGoldNum;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.tvTopUp = tvTopUp;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant; the deprecated overload below is the one that accepts a
    // caller-supplied component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGroupGiftBinding>inflateInternal(inflater, R.layout.dialog_group_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and the caller must add it to a
    // window or view group itself.
    return ViewDataBinding.<DialogGroupGiftBinding>inflateInternal(inflater, R.layout.dialog_group_gift, null, false, component);
  }

  public static DialogGroupGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated dialog_group_gift root and casts the result to this type.
    return (DialogGroupGiftBinding)bind(component, view, R.layout.dialog_group_gift);
  }
}
