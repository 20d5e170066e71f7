/*
 * Holds typed references to the views of the layout activity_chat_square: eight public final
 * fields, one of which, head, is the binding of an included layout. Static methods inflate the
 * layout or bind an existing view tree to it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.activity_chat_square to ViewDataBinding's internal routines. A subclass supplies every
 * view through the protected constructor in parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityChatSquareBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * A binding object rather than a View; use head.getRoot() to reach its views' root.
   */
  @NonNull
  public final ActionBarMainWhiteBinding head;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RecyclerView rvMyGroup;

  @NonNull
  public final AppCompatTextView tvCreateChatroom;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount reserves observed slots; ActivityChatSquareBindingImpl passes 1, for head.
   */
  protected ActivityChatSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clHead, ActionBarMainWhiteBinding head,
      MagicIndicator magic, RecyclerView rvMyGroup, AppCompatTextView tvCreateChatroom,
      View viewBg, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clHead = clHead;
    this.head = head;
    // Makes this binding the parent of head, so head's rebind requests are routed here. It must
    // come after the assignment above.
    setContainedBinding(this.head);
    this.magic = magic;
    this.rvMyGroup = rvMyGroup;
    this.tvCreateChatroom = tvCreateChatroom;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  /**
   * root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static ActivityChatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSquareBinding>inflateInternal(inflater, R.layout.activity_chat_square, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is unattached, and the caller must add it.
   */
  @NonNull
  public static ActivityChatSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSquareBinding>inflateInternal(inflater, R.layout.activity_chat_square, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_chat_square layout.
   */
  public static ActivityChatSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatSquareBinding)bind(component, view, R.layout.activity_chat_square);
  }
}
