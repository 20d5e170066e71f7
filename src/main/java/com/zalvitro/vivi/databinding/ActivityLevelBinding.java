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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.LevelProgressBar;

/**
 * Typed view holder for R.layout.activity_level. Each field is a view from that layout, assigned
 * once in the constructor and never reassigned.
 */
public abstract class ActivityLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barLeftImg;

  @NonNull
  public final ConstraintLayout constant;

  @NonNull
  public final AppCompatImageView ivCharm;

  @NonNull
  public final AppCompatImageView ivWealth;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LevelProgressBar seekCharm;

  @NonNull
  public final LevelProgressBar seekWealth;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvCharm;

  @NonNull
  public final TextView tvCharmLevel;

  @NonNull
  public final TextView tvCharmLevelUp;

  @NonNull
  public final AppCompatTextView tvCharmUp;

  @NonNull
  public final AppCompatTextView tvWealth;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final TextView tvWealthLevelUp;

  @NonNull
  public final AppCompatTextView tvWealthUp;

  /**
   * Parameters are positional. Several neighbours share a type (for example the four TextView
   * level labels), so passing arguments out of order still compiles but binds the wrong view to a
   * field.
   */
  protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barLeftImg, ConstraintLayout constant, AppCompatImageView ivCharm,
      AppCompatImageView ivWealth, LinearLayout llLeft, LevelProgressBar seekCharm,
      LevelProgressBar seekWealth, AppCompatTextView tvCenter, AppCompatTextView tvCharm,
      TextView tvCharmLevel, TextView tvCharmLevelUp, AppCompatTextView tvCharmUp,
      AppCompatTextView tvWealth, TextView tvWealthLevel, TextView tvWealthLevelUp,
      AppCompatTextView tvWealthUp) {
    // _localFieldCount is the number of observable fields this binding tracks. The only subclass
    // shown passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.barLeftImg = barLeftImg;
    this.constant = constant;
    this.ivCharm = ivCharm;
    this.ivWealth = ivWealth;
    this.llLeft = llLeft;
    this.seekCharm = seekCharm;
    this.seekWealth = seekWealth;
    this.tvCenter = tvCenter;
    this.tvCharm = tvCharm;
    this.tvCharmLevel = tvCharmLevel;
    this.tvCharmLevelUp = tvCharmLevelUp;
    this.tvCharmUp = tvCharmUp;
    this.tvWealth = tvWealth;
    this.tvWealthLevel = tvWealthLevel;
    this.tvWealthLevelUp = tvWealthLevelUp;
    this.tvWealthUp = tvWealthUp;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_level, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_level. When attachToRoot is true the new hierarchy is added to
    // root; when false, root is used only for layout params.
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes are not resolved against a container. The
    // caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_level, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the view detached.
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, null, false, component);
  }

  public static ActivityLevelBinding bind(@NonNull View view) {
    // For a view hierarchy that has already been inflated, such as one set through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_level. The layout id is
    // passed so the tag on the view can be matched against this layout.
    return (ActivityLevelBinding)bind(component, view, R.layout.activity_level);
  }
}
