/*
 * Holds typed references to the views of the activity_dynamic_topic layout and to the binding of
 * its included action_bar_main layout. Its static inflate and bind factories pass
 * R.layout.activity_dynamic_topic to ViewDataBinding, so the data binding library supplies the
 * concrete subclass. The protected constructor only stores views the subclass has already located
 * and registers the included binding as a child.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalvitro.vivi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are public, final and set once in the constructor; callers get an instance through
 * inflate or bind rather than constructing one.
 */
public abstract class ActivityDynamicTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStatistic;

  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final AppCompatTextView textIncome;

  @NonNull
  public final AppCompatTextView textRead;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameter order after _localFieldCount matches the field order and the argument order in the
   * subclass's call; changing one side alone would assign views to the wrong fields or fail a
   * cast.
   */
  protected ActivityDynamicTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStatistic, ActionBarMainBinding head, View line, MagicIndicator magic,
      AppCompatTextView textCount, AppCompatTextView textIncome, AppCompatTextView textRead,
      AppCompatTextView tvCount, AppCompatTextView tvIncome, AppCompatTextView tvRead,
      AppCompatTextView tvTopic, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStatistic = clStatistic;
    this.head = head;
    // Ties the included head binding to this one so that its rebind requests are routed here; head
    // must already be assigned.
    setContainedBinding(this.head);
    this.line = line;
    this.magic = magic;
    this.textCount = textCount;
    this.textIncome = textIncome;
    this.textRead = textRead;
    this.tvCount = tvCount;
    this.tvIncome = tvIncome;
    this.tvRead = tvRead;
    this.tvTopic = tvTopic;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<ActivityDynamicTopicBinding>inflateInternal(inflater, R.layout.activity_dynamic_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<ActivityDynamicTopicBinding>inflateInternal(inflater, R.layout.activity_dynamic_topic, null, false, component);
  }

  public static ActivityDynamicTopicBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_dynamic_topic, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the layout id selects which binding class is built for the view.
    return (ActivityDynamicTopicBinding)bind(component, view, R.layout.activity_dynamic_topic);
  }
}
