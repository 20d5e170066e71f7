/*
 * Exposes the three views of activity_choose_talent as typed fields: the content container, the
 * recycler list, and the included action bar held as its own binding in head. The inflate
 * overloads create the tree from that layout, and bind wraps an existing one. Both return an
 * instance whose subclass fills these fields through the protected constructor.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

public abstract class ActivityChooseTalentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The caller passes views already found in the tree. _localFieldCount is the number of observed
   * local fields, which is 1 for head in the subclass.
   */
  protected ActivityChooseTalentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ActionBarMainBinding head, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.head = head;
    // Linking head to this binding sends head's rebind requests through this one, so the action
    // bar does not schedule passes of its own.
    setContainedBinding(this.head);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityChooseTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true, and the result is cast to this
    // binding type.
    return ViewDataBinding.<ActivityChooseTalentBinding>inflateInternal(inflater, R.layout.activity_choose_talent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityChooseTalentBinding>inflateInternal(inflater, R.layout.activity_choose_talent, null, false, component);
  }

  public static ActivityChooseTalentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTalentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's tree was inflated from activity_choose_talent.
    return (ActivityChooseTalentBinding)bind(component, view, R.layout.activity_choose_talent);
  }
}
