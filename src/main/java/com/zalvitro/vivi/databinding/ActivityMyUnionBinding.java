/*
 * Declares typed view references for the activity_my_union layout, plus static entry points that
 * inflate or bind it. A generated subclass supplies each view, and the constructor assigns it once
 * to a public final field. The included action bar binding is registered as contained. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads, which call inflateInternal or bind with R.layout.activity_my_union.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMyUnionBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarMainWhiteBinding head;

  @NonNull
  public final CircleImageView ivThumb;

  @NonNull
  public final RecyclerView rvUnion;

  @NonNull
  public final AppCompatTextView textMemberList;

  @NonNull
  public final AppCompatTextView tvConsume;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View view;

  /**
   * Parameters come in alphabetical field order, so a subclass must pass each view in exactly this
   * order. Several share the AppCompatTextView type, so a swap would still compile.
   */
  protected ActivityMyUnionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarMainWhiteBinding head, CircleImageView ivThumb, RecyclerView rvUnion,
      AppCompatTextView textMemberList, AppCompatTextView tvConsume, AppCompatTextView tvCount,
      AppCompatTextView tvName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    // This runs after head is assigned so that a real instance is registered, and it routes
    // rebinds of the included action bar through this binding.
    setContainedBinding(this.head);
    this.ivThumb = ivThumb;
    this.rvUnion = rvUnion;
    this.textMemberList = textMemberList;
    this.tvConsume = tvConsume;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.view = view;
  }

  @NonNull
  public static ActivityMyUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyUnionBinding>inflateInternal(inflater, R.layout.activity_my_union, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityMyUnionBinding>inflateInternal(inflater, R.layout.activity_my_union, null, false, component);
  }

  public static ActivityMyUnionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyUnionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_my_union layout.
    return (ActivityMyUnionBinding)bind(component, view, R.layout.activity_my_union);
  }
}
