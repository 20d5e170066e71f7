/*
 * Holds typed references to the views of the activity_edit_group_info layout: an edit text, two
 * text views and the included action_bar_main binding. It also provides inflate and bind factories
 * that pass R.layout.activity_edit_group_info to ViewDataBinding, so the data binding library
 * builds the concrete subclass.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

/**
 * Fields are final and set only in the protected constructor, which a subclass calls after
 * locating each view.
 */
public abstract class ActivityEditGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final AppCompatTextView textNotice;

  @NonNull
  public final TextView tvNumber;

  protected ActivityEditGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtContent, ActionBarMainBinding head, AppCompatTextView textNotice,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.head = head;
    // Registers the included head binding as a child so that its rebind requests go through this
    // one; head must already be assigned.
    setContainedBinding(this.head);
    this.textNotice = textNotice;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true, the inflated view is also added to
    // it.
    return ViewDataBinding.<ActivityEditGroupInfoBinding>inflateInternal(inflater, R.layout.activity_edit_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityEditGroupInfoBinding>inflateInternal(inflater, R.layout.activity_edit_group_info, null, false, component);
  }

  public static ActivityEditGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the layout id picks the binding class for the given view.
    return (ActivityEditGroupInfoBinding)bind(component, view, R.layout.activity_edit_group_info);
  }
}
