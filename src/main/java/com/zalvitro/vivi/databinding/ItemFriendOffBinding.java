/*
 * Holds typed references to the views with ids in the item_friend_off layout: an avatar, a title,
 * sex and age views, a tag, level and anchor icons, a tag list and a checkbox. The static inflate
 * and bind overloads either fetch DataBindingUtil's default component or take one explicitly, then
 * call inflateInternal or bind with R.layout.item_friend_off to obtain the layout's binding
 * implementation. The fields are final and set once through the protected constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendOffBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView circleView;

  /**
   * The layout's root view, filled from bindings[0] by the implementation rather than through an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final AppCompatImageView ivAnchor;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVipLevel;

  /**
   * Container for the age text, so the age block can be shown or hidden as a unit.
   */
  @NonNull
  public final LinearLayout llAge;

  /**
   * Nested list for tags, which needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The argument order is the contract with the implementation's super call; swapping two views of
   * the same type would compile but bind the wrong view.
   */
  protected ItemFriendOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, CircleImageView circleView, ConstraintLayout itemBackground,
      AppCompatImageView ivAnchor, AppCompatImageView ivSex, AppCompatImageView ivVipLevel,
      LinearLayout llAge, RecyclerView rvTag, AppCompatTextView tvAge, AppCompatTextView tvTag,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.circleView = circleView;
    this.itemBackground = itemBackground;
    this.ivAnchor = ivAnchor;
    this.ivSex = ivSex;
    this.ivVipLevel = ivVipLevel;
    this.llAge = llAge;
    this.rvTag = rvTag;
    this.tvAge = tvAge;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFriendOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root and attachToRoot are
    // passed unchanged to LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding inflateInternal creates.
    return ViewDataBinding.<ItemFriendOffBinding>inflateInternal(inflater, R.layout.item_friend_off, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view whose root layout parameters from XML are not
    // applied.
    return ViewDataBinding.<ItemFriendOffBinding>inflateInternal(inflater, R.layout.item_friend_off, null, false, component);
  }

  /**
   * Wraps an already inflated item_friend_off root instead of inflating a new one.
   */
  public static ItemFriendOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by the mapper-driven bind.
    return (ItemFriendOffBinding)bind(component, view, R.layout.item_friend_off);
  }
}
