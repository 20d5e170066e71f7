/*
 * Holds typed references to the views of the activity_dynamic_detail layout and to the binding of
 * its included action_bar_main layout. It also offers static factories that create or attach that
 * binding. The inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads
 * go through ViewDataBinding.bind, both keyed on R.layout.activity_dynamic_detail, so the data
 * binding library picks the concrete subclass. The protected constructor receives each view
 * already located and stores it in a final field, so only a subclass that has mapped the view tree
 * can call it.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.zalvitro.vivi.widget.emoji.KJChatKeyboard;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so callers get instances from inflate or bind; the fields are public and final and set
 * once in the constructor, so they are read directly.
 */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGiftHead;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout frame;

  /**
   * The binding of the included action bar layout rather than a plain view; the constructor
   * registers it as contained so that rebind requests from it are routed through this binding.
   */
  @NonNull
  public final ActionBarMainBinding head;

  @NonNull
  public final AppCompatTextView iconRightArrow;

  @NonNull
  public final AppCompatImageView ivAge;

  @NonNull
  public final AppCompatImageView ivAttention;

  @NonNull
  public final AppCompatImageView ivGiveGift;

  @NonNull
  public final AppCompatImageView ivLove;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final KJChatKeyboard kjchat;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final PrepareView preview;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatImageView roundView;

  @NonNull
  public final RecyclerView rvAllComments;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final AppCompatTextView textGiftList;

  @NonNull
  public final AppCompatTextView textGiveGift;

  @NonNull
  public final AppCompatTextView textHot;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAllArticle;

  @NonNull
  public final AppCompatTextView tvAllComments;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGiveGift;

  @NonNull
  public final AppCompatTextView tvHot;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLove;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvRoom;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagZd;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View view;

  /**
   * The parameters after the first three arrive in the same order as the fields are declared, and
   * the subclass passes them in that order as casts from its mapped array; reordering a parameter
   * here without changing that call would hand a view to the wrong field or fail its cast.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleView, ConstraintLayout clContent, ConstraintLayout clGiftHead,
      FrameLayout fl, FrameLayout frame, ActionBarMainBinding head,
      AppCompatTextView iconRightArrow, AppCompatImageView ivAge, AppCompatImageView ivAttention,
      AppCompatImageView ivGiveGift, AppCompatImageView ivLove, AppCompatImageView ivMessage,
      AppCompatImageView ivNew, ImageView ivSex, KJChatKeyboard kjchat, View line2,
      LinearLayout llAge, PrepareView preview, RelativeLayout rl, AppCompatImageView roundView,
      RecyclerView rvAllComments, RecyclerView rvGift, RecyclerView rvImg, SVGAImageView svgaHead,
      AppCompatTextView textGiftList, AppCompatTextView textGiveGift, AppCompatTextView textHot,
      AppCompatTextView tvAge, AppCompatTextView tvAllArticle, AppCompatTextView tvAllComments,
      AppCompatTextView tvAuthor, AppCompatTextView tvContent, AppCompatTextView tvGiveGift,
      AppCompatTextView tvHot, AppCompatTextView tvLocation, AppCompatTextView tvLove,
      AppCompatTextView tvMessage, AppCompatTextView tvNew, AppCompatTextView tvRoom,
      AppCompatTextView tvTag, AppCompatTextView tvTagZd, AppCompatTextView tvTime, View view) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1
    // because the included head binding is its only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.clContent = clContent;
    this.clGiftHead = clGiftHead;
    this.fl = fl;
    this.frame = frame;
    this.head = head;
    // Must come after head is assigned, since it registers that field's binding as a child of this
    // one.
    setContainedBinding(this.head);
    this.iconRightArrow = iconRightArrow;
    this.ivAge = ivAge;
    this.ivAttention = ivAttention;
    this.ivGiveGift = ivGiveGift;
    this.ivLove = ivLove;
    this.ivMessage = ivMessage;
    this.ivNew = ivNew;
    this.ivSex = ivSex;
    this.kjchat = kjchat;
    this.line2 = line2;
    this.llAge = llAge;
    this.preview = preview;
    this.rl = rl;
    this.roundView = roundView;
    this.rvAllComments = rvAllComments;
    this.rvGift = rvGift;
    this.rvImg = rvImg;
    this.svgaHead = svgaHead;
    this.textGiftList = textGiftList;
    this.textGiveGift = textGiveGift;
    this.textHot = textHot;
    this.tvAge = tvAge;
    this.tvAllArticle = tvAllArticle;
    this.tvAllComments = tvAllComments;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvGiveGift = tvGiveGift;
    this.tvHot = tvHot;
    this.tvLocation = tvLocation;
    this.tvLove = tvLove;
    this.tvMessage = tvMessage;
    this.tvNew = tvNew;
    this.tvRoom = tvRoom;
    this.tvTag = tvTag;
    this.tvTagZd = tvTagZd;
    this.tvTime = tvTime;
    this.view = view;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root, matching LayoutInflater's contract.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no LayoutParams from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_dynamic_detail instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library method returns a ViewDataBinding, so the result is cast; the layout id tells the
    // library which binding class to build for the view.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
