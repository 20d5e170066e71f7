/*
 * Declares non-null references to the seventeen named views of the activity_task_center layout.
 * These include title-bar images, a button and centre text, a nested scroll area, two recycler
 * lists with their headings, and several rows and text views. The layout includes no other
 * binding, so the constructor only stores the views it receives. Static inflate and bind methods
 * create the binding for that layout or attach it to an existing view. The overloads that omit a
 * component fill in DataBindingUtil's default one before delegating.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barLeftImg;

  @NonNull
  public final TextView barRightBtn;

  @NonNull
  public final ImageView barRightImg;

  @NonNull
  public final View llBg;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ConstraintLayout rlNoob;

  @NonNull
  public final LinearLayout rlSign;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvNoob;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayTask;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final AppCompatTextView tvNoobTask;

  /**
   * Each view must be passed in the position of its field. Several views share a type, such as the
   * four plain TextViews, so a swap would still compile and leave the wrong views in the fields.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barLeftImg, TextView barRightBtn, ImageView barRightImg, View llBg,
      LinearLayout llGold, LinearLayout llLeft, ConstraintLayout rlNoob, LinearLayout rlSign,
      RecyclerView rvDay, RecyclerView rvNoob, NestedScrollView scrollView, RelativeLayout titleLayout,
      TextView tvCenter, TextView tvDay, AppCompatTextView tvDayTask, TextView tvMoney,
      AppCompatTextView tvNoobTask) {
    // No setContainedBinding call follows, because this layout includes no other binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.barLeftImg = barLeftImg;
    this.barRightBtn = barRightBtn;
    this.barRightImg = barRightImg;
    this.llBg = llBg;
    this.llGold = llGold;
    this.llLeft = llLeft;
    this.rlNoob = rlNoob;
    this.rlSign = rlSign;
    this.rvDay = rvDay;
    this.rvNoob = rvNoob;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvCenter = tvCenter;
    this.tvDay = tvDay;
    this.tvDayTask = tvDayTask;
    this.tvMoney = tvMoney;
    this.tvNoobTask = tvNoobTask;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns a binding whose root view is added to root only when attachToRoot is true and root
    // is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root view is created without parent layout params and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view from activity_task_center; the shared helper's general result is cast to
    // this type.
    return (ActivityTaskCenterBinding)bind(component, view, R.layout.activity_task_center);
  }
}
