/*
 * Gives typed access to the activity_system layout through a nested binding, head, for the
 * included action_bar_main layout. Alongside it sit eighteen RelativeLayout rows, five Switch
 * widgets, three AppCompatTextView fields and five plain Views. The constructor stores each
 * argument as given and registers head as a contained binding, which routes its rebinds through
 * this one. The inflate and bind overloads without a component fill in DataBindingUtil's default
 * component, and every path ends by passing R.layout.activity_system to ViewDataBinding, which
 * returns the concrete subclass.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public abstract class ActivitySystemBinding extends ViewDataBinding {
  /**
   * A binding for the included action_bar_main layout, not a view. The bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlCancellation;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRefuse;

  @NonNull
  public final RelativeLayout rlRemind;

  @NonNull
  public final RelativeLayout rlStandard;

  @NonNull
  public final RelativeLayout rlStrikeup;

  @NonNull
  public final RelativeLayout rlTeenage;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlVisit;

  @NonNull
  public final Switch switchLocation;

  @NonNull
  public final Switch switchRefuse;

  @NonNull
  public final Switch switchRoom;

  @NonNull
  public final Switch switchStrikeup;

  @NonNull
  public final Switch switchVisit;

  @NonNull
  public final AppCompatTextView tvCancellation;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The subclass passes 1 as _localFieldCount, the one observed slot used for head. The 32 view
   * arguments must arrive in exactly this parameter order, because each is stored without a type
   * or identity check beyond its declared type.
   */
  protected ActivitySystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarMainBinding head, RelativeLayout rlAccount, RelativeLayout rlAgreement,
      RelativeLayout rlBlacklist, RelativeLayout rlCancellation, RelativeLayout rlClear,
      RelativeLayout rlFeedback, RelativeLayout rlFollow, RelativeLayout rlLocation,
      RelativeLayout rlLogin, RelativeLayout rlLoginOut, RelativeLayout rlPrivacy,
      RelativeLayout rlRefuse, RelativeLayout rlRemind, RelativeLayout rlStandard,
      RelativeLayout rlStrikeup, RelativeLayout rlTeenage, RelativeLayout rlUpdate,
      RelativeLayout rlVisit, Switch switchLocation, Switch switchRefuse, Switch switchRoom,
      Switch switchStrikeup, Switch switchVisit, AppCompatTextView tvCancellation,
      AppCompatTextView tvSize, AppCompatTextView tvUpdate, View view1, View view2, View view3,
      View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    // Placed right after head is assigned, so the child is linked to this binding before any
    // rebind can be requested.
    setContainedBinding(this.head);
    this.rlAccount = rlAccount;
    this.rlAgreement = rlAgreement;
    this.rlBlacklist = rlBlacklist;
    this.rlCancellation = rlCancellation;
    this.rlClear = rlClear;
    this.rlFeedback = rlFeedback;
    this.rlFollow = rlFollow;
    this.rlLocation = rlLocation;
    this.rlLogin = rlLogin;
    this.rlLoginOut = rlLoginOut;
    this.rlPrivacy = rlPrivacy;
    this.rlRefuse = rlRefuse;
    this.rlRemind = rlRemind;
    this.rlStandard = rlStandard;
    this.rlStrikeup = rlStrikeup;
    this.rlTeenage = rlTeenage;
    this.rlUpdate = rlUpdate;
    this.rlVisit = rlVisit;
    this.switchLocation = switchLocation;
    this.switchRefuse = switchRefuse;
    this.switchRoom = switchRoom;
    this.switchStrikeup = switchStrikeup;
    this.switchVisit = switchVisit;
    this.tvCancellation = tvCancellation;
    this.tvSize = tvSize;
    this.tvUpdate = tvUpdate;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Inflates under root. With attachToRoot false, root only supplies layout params, and the caller
   * must add the returned root view.
   */
  @NonNull
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only link to activity_system, so it must name a layout whose views
    // match these fields.
    return ViewDataBinding.<ActivitySystemBinding>inflateInternal(inflater, R.layout.activity_system, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemBinding>inflateInternal(inflater, R.layout.activity_system, null, false, component);
  }

  /**
   * Binds to a tree already inflated from activity_system. The included action bar is bound in the
   * same call.
   */
  public static ActivitySystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on activity_system.
    return (ActivitySystemBinding)bind(component, view, R.layout.activity_system);
  }
}
