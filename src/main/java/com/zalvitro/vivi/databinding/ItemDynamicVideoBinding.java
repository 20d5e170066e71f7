/*
 * Holds typed references to the views with ids in the item_dynamic_video layout and offers static
 * factories that inflate that layout or attach to a view tree that already exists. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards it. Every
 * path ends in ViewDataBinding.inflateInternal or bind with R.layout.item_dynamic_video, and these
 * produce the layout's binding implementation, which fills the fields. The fields are final and
 * set once in the protected constructor, so callers read them directly after inflation and never
 * reassign them.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.view.playView.PrepareView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemDynamicVideoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleView;

  /**
   * Root view of the layout; the implementation passes bindings[0] here, the slot that mapBindings
   * reserves for the root rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout constant;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivAnchor;

  @NonNull
  public final AppCompatImageView ivLove;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVipLevel;

  /**
   * Video player preparation view from the dueeeke player library, held in the same layout as the
   * text and image views.
   */
  @NonNull
  public final PrepareView preview;

  /**
   * Nested list inside the item; it needs its own adapter and layout manager set by whoever uses
   * this binding.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final AppCompatTextView tvAllArticle;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLove;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvRoom;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagAge;

  @NonNull
  public final AppCompatTextView tvTagZd;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The view arguments arrive already cast from the mapped bindings array, and their order must
   * match the implementation's super call exactly, or a view would be stored in the wrong field or
   * fail its cast. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ItemDynamicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleView, ConstraintLayout constant, FrameLayout frame,
      AppCompatImageView ivAnchor, AppCompatImageView ivLove, AppCompatImageView ivMessage,
      ImageView ivMore, ImageView ivSex, AppCompatImageView ivVipLevel, PrepareView preview,
      RecyclerView rvComments, SVGAImageView svgaHead, AppCompatTextView tvAllArticle,
      AppCompatTextView tvAuthor, AppCompatTextView tvContent, AppCompatTextView tvLocation,
      AppCompatTextView tvLove, AppCompatTextView tvMessage, AppCompatTextView tvRoom,
      AppCompatTextView tvTag, AppCompatTextView tvTagAge, AppCompatTextView tvTagZd,
      AppCompatTextView tvTime) {
    // Java requires the base constructor to run first; it records the component and root before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.constant = constant;
    this.frame = frame;
    this.ivAnchor = ivAnchor;
    this.ivLove = ivLove;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.ivVipLevel = ivVipLevel;
    this.preview = preview;
    this.rvComments = rvComments;
    this.svgaHead = svgaHead;
    this.tvAllArticle = tvAllArticle;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvLove = tvLove;
    this.tvMessage = tvMessage;
    this.tvRoom = tvRoom;
    this.tvTag = tvTag;
    this.tvTagAge = tvTagAge;
    this.tvTagZd = tvTagZd;
    this.tvTime = tvTime;
  }

  /**
   * root supplies layout parameters for the inflated view, and attachToRoot decides whether the
   * view is also added to root immediately.
   */
  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; the layout id selects which binding class
    // inflateInternal builds.
    return ViewDataBinding.<ItemDynamicVideoBinding>inflateInternal(inflater, R.layout.item_dynamic_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached, and the root
    // element's XML layout parameters are not applied by LayoutInflater.
    return ViewDataBinding.<ItemDynamicVideoBinding>inflateInternal(inflater, R.layout.item_dynamic_video, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, which is expected to be the root of
   * item_dynamic_video; no new views are created.
   */
  public static ItemDynamicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (ItemDynamicVideoBinding)bind(component, view, R.layout.item_dynamic_video);
  }
}
