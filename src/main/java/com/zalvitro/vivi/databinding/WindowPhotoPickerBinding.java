/*
 * Holds direct references to the views of the window_photo_picker layout: camera, photo and cancel
 * text views, a RelativeLayout and a LinearLayout. Static factories inflate that layout or wrap a
 * view already inflated from it. All of them reduce to ViewDataBinding.inflateInternal or bind
 * with the window_photo_picker layout id. The concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

@SuppressWarnings("unchecked")
public abstract class WindowPhotoPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView photoTv;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final LinearLayout uiLayout;

  /**
   * rlLayout receives the layout's root view, while the other four are views found inside it. All
   * five are final and set once.
   */
  protected WindowPhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraTv, TextView cancelTv, TextView photoTv, RelativeLayout rlLayout,
      LinearLayout uiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraTv = cameraTv;
    this.cancelTv = cancelTv;
    this.photoTv = photoTv;
    this.rlLayout = rlLayout;
    this.uiLayout = uiLayout;
  }

  @NonNull
  public static WindowPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, com.zalvitro.vivi.R.layout.window_photo_picker, viewGroup, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static WindowPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. A null root leaves the view
    // detached and its root layout_ attributes unapplied.
    return ViewDataBinding.<WindowPhotoPickerBinding>inflateInternal(inflater, R.layout.window_photo_picker, root, attachToRoot, component);
  }

  @NonNull
  public static WindowPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, com.zalvitro.vivi.R.layout.window_photo_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached (null parent, attachToRoot false), so the caller is responsible for
    // adding the result to a container.
    return ViewDataBinding.<WindowPhotoPickerBinding>inflateInternal(inflater, R.layout.window_photo_picker, null, false, component);
  }

  @NonNull
  public static WindowPhotoPickerBinding bind(@NonNull View view) {
    // Wraps an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static WindowPhotoPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The window_photo_picker layout id is passed so the binding built for the view matches this
    // type before the cast.
    return (WindowPhotoPickerBinding)bind(component, view, R.layout.window_photo_picker);
  }
}
