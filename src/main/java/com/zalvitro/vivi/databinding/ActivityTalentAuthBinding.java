/*
 * Holds non-null references to every named view in the activity_talent_auth layout, from the
 * scrolling photo and example sections to the included step layout and the next button. The
 * constructor only stores the views a subclass passes in and registers the step binding as a
 * child. The static inflate and bind methods turn a layout inflater, or a view already inflated
 * from this layout, into this binding. Each overload without a component delegates to the one that
 * takes it, supplying DataBindingUtil's default.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public abstract class ActivityTalentAuthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final ConstraintLayout clExample;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final AppCompatImageView ivExample;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutStepBinding step;

  @NonNull
  public final AppCompatTextView textExampleHint;

  @NonNull
  public final AppCompatTextView textExampleTitle;

  @NonNull
  public final AppCompatTextView textPhotoHint;

  @NonNull
  public final AppCompatTextView textPhotoTitle;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position. Because many arguments share a type, swapping two text views
   * would still compile.
   */
  protected ActivityTalentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNext, ConstraintLayout clExample, ConstraintLayout clPhoto,
      AppCompatImageView ivExample, AppCompatImageView ivTakePhoto, View line, View line2,
      ScrollView scrollView, LayoutStepBinding step, AppCompatTextView textExampleHint,
      AppCompatTextView textExampleTitle, AppCompatTextView textPhotoHint,
      AppCompatTextView textPhotoTitle, AppCompatTextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clExample = clExample;
    this.clPhoto = clPhoto;
    this.ivExample = ivExample;
    this.ivTakePhoto = ivTakePhoto;
    this.line = line;
    this.line2 = line2;
    this.scrollView = scrollView;
    this.step = step;
    // Makes the step binding a child of this one, so it is rebound and checked for pending work
    // through this binding.
    setContainedBinding(this.step);
    this.textExampleHint = textExampleHint;
    this.textExampleTitle = textExampleTitle;
    this.textPhotoHint = textPhotoHint;
    this.textPhotoTitle = textPhotoTitle;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static ActivityTalentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; otherwise the inflated root stays
    // detached.
    return ViewDataBinding.<ActivityTalentAuthBinding>inflateInternal(inflater, R.layout.activity_talent_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTalentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityTalentAuthBinding>inflateInternal(inflater, R.layout.activity_talent_auth, null, false, component);
  }

  public static ActivityTalentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTalentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_talent_auth. The shared helper returns a general
    // binding, which is cast to this type.
    return (ActivityTalentAuthBinding)bind(component, view, R.layout.activity_talent_auth);
  }
}
