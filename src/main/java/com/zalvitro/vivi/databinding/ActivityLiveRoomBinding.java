/*
 * Holds typed references to the views of the live room layout and offers static ways to inflate
 * that layout or bind an existing view to it. Every view reference is a public final field, set
 * once by the constructor from arguments a subclass supplies. The inflate overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal with R.layout.activity_live_room. The bind
 * overloads follow the same default-component pattern for a view that has already been inflated.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.CustomizeRefreshWebView;
import com.zalvitro.vivi.widget.MarqueeTextView;
import com.zalvitro.vivi.widget.contentEditText.ContentEditText;
import com.zalvitro.vivi.widget.danmu.DanmuView;
import com.zalvitro.vivi.widget.danmu.GiftDanmuView;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;
import com.zalvitro.vivi.widget.seatView.SeatView;

/**
 * Abstract so that a subclass must locate the views and handle the binding cycle. Callers reach
 * the views through the fields below and get instances through inflate or bind.
 */
public abstract class ActivityLiveRoomBinding extends ViewDataBinding {
  /**
   * barBlue and barPink are both AppCompatImageView, so swapping them in the constructor call
   * would still compile.
   */
  @NonNull
  public final AppCompatImageView barBlue;

  @NonNull
  public final AppCompatImageView barPink;

  @NonNull
  public final AppCompatTextView btnEnd;

  @NonNull
  public final AppCompatTextView btnSetting;

  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final ConstraintLayout clAnimation;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEditText;

  @NonNull
  public final ConstraintLayout clFlower;

  @NonNull
  public final ConstraintLayout clReadyBar;

  @NonNull
  public final ConstraintLayout clRongImMessage;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clVehicle;

  /**
   * Two ViewPager fields are declared, this one and gameViewpager. Each must be given its own
   * view, because their shared type lets a mix-up compile.
   */
  @NonNull
  public final ViewPager cocosGameViewpager;

  /**
   * Typed as the project's ContentEditText rather than a platform EditText, so its custom methods
   * can be called without a cast.
   */
  @NonNull
  public final ContentEditText etText;

  /**
   * flDier, flDisan and flDiyi share the FrameLayout type and sit next to each other in the
   * constructor, so their argument order is easy to break silently.
   */
  @NonNull
  public final FrameLayout flDier;

  @NonNull
  public final FrameLayout flDisan;

  @NonNull
  public final FrameLayout flDiyi;

  @NonNull
  public final ViewPager gameViewpager;

  @NonNull
  public final GiftDanmuView giftDanmu;

  @NonNull
  public final ImageView guideAttention;

  /**
   * guideBg is typed as plain View, as are guideBtn, guideNotice, guideTopBar and guideView. Only
   * View methods can be used on them without a cast.
   */
  @NonNull
  public final View guideBg;

  @NonNull
  public final View guideBtn;

  @NonNull
  public final ImageView guideChat;

  @NonNull
  public final ConstraintLayout guideCl;

  @NonNull
  public final ImageView guideDanmu;

  @NonNull
  public final ImageView guideGift;

  @NonNull
  public final ImageView guideGiveGift;

  @NonNull
  public final ImageView guideIvNotice;

  @NonNull
  public final ImageView guideKnow;

  @NonNull
  public final View guideNotice;

  @NonNull
  public final FrameLayout guideSeat;

  @NonNull
  public final ImageView guideStatement;

  @NonNull
  public final View guideTopBar;

  @NonNull
  public final TextView guideTvRoomAttention;

  @NonNull
  public final TextView guideTvRoomNotice;

  @NonNull
  public final View guideView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftNotice;

  @NonNull
  public final AppCompatImageView ivLight;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivRedPacket;

  /**
   * The RoundedImageView fields, such as this one, ivRoomDier, ivRoomDisan, ivRoomDiyi and
   * ivUserAvatar, come from the project's roundedimageview package, not from AndroidX.
   */
  @NonNull
  public final RoundedImageView ivRongImMessage;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final RoundedImageView ivRoomDier;

  @NonNull
  public final RoundedImageView ivRoomDisan;

  @NonNull
  public final RoundedImageView ivRoomDiyi;

  @NonNull
  public final ImageView ivRoomExample;

  @NonNull
  public final ImageView ivRoomExpression;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final ImageView ivRoomMenu;

  @NonNull
  public final ImageView ivRoomMore;

  /**
   * Declared as TextView, not ImageView, so it takes text methods even though the fields around it
   * are images.
   */
  @NonNull
  public final TextView ivRoomMusic;

  @NonNull
  public final ImageView ivRoomSetting;

  @NonNull
  public final ImageView ivRoomStatement;

  @NonNull
  public final ImageView ivRoomVoiced;

  /**
   * Also a TextView, so set its content with text calls.
   */
  @NonNull
  public final TextView ivSend;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVehicleBg;

  @NonNull
  public final AppCompatImageView ivVs;

  /**
   * Typed as ConstraintLayout, so LinearLayout-specific calls do not apply to it.
   */
  @NonNull
  public final ConstraintLayout llBar;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final LinearLayout llGiftNotice;

  /**
   * A GridLayout; any child views added to it are arranged by that layout's row and column rules.
   */
  @NonNull
  public final GridLayout llRoomSeats;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final DanmuView roomDanmu;

  @NonNull
  public final RecyclerView rvRoomStatement;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SeatView seatHouseOwner;

  /**
   * An SVGAImageView from the svgaplayer library, which plays SVGA animations instead of showing a
   * static drawable.
   */
  @NonNull
  public final SVGAImageView svgaVehicle;

  @NonNull
  public final AppCompatTextView textReady;

  @NonNull
  public final TextView tvChangeVoice;

  @NonNull
  public final TextView tvDayHeart;

  @NonNull
  public final TextView tvGiftNotice;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final AppCompatTextView tvLeftScore;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final AppCompatTextView tvRightScore;

  @NonNull
  public final TextView tvRoomAttention;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvRoomHot;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomNotice;

  @NonNull
  public final TextView tvRoomTheme;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvSex;

  /**
   * A MarqueeTextView from the project's widget package. Calls made through this field go to that
   * class, not a plain TextView.
   */
  @NonNull
  public final MarqueeTextView tvVehicle;

  /**
   * Typed as the project's CustomizeRefreshWebView, so its own methods are available directly.
   */
  @NonNull
  public final CustomizeRefreshWebView webview;

  /**
   * Each view argument is stored in the field of the same name. The parameter order is the
   * contract with the subclass that calls this constructor. Reordering parameters of the same type
   * compiles but points fields at the wrong views.
   */
  protected ActivityLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView barBlue, AppCompatImageView barPink, AppCompatTextView btnEnd,
      AppCompatTextView btnSetting, AppCompatTextView btnStart, ConstraintLayout clAnimation,
      ConstraintLayout clBtn, ConstraintLayout clContent, ConstraintLayout clEditText,
      ConstraintLayout clFlower, ConstraintLayout clReadyBar, ConstraintLayout clRongImMessage,
      ConstraintLayout clRoom, ConstraintLayout clScore, ConstraintLayout clVehicle,
      ViewPager cocosGameViewpager, ContentEditText etText, FrameLayout flDier, FrameLayout flDisan,
      FrameLayout flDiyi, ViewPager gameViewpager, GiftDanmuView giftDanmu,
      ImageView guideAttention, View guideBg, View guideBtn, ImageView guideChat,
      ConstraintLayout guideCl, ImageView guideDanmu, ImageView guideGift, ImageView guideGiveGift,
      ImageView guideIvNotice, ImageView guideKnow, View guideNotice, FrameLayout guideSeat,
      ImageView guideStatement, View guideTopBar, TextView guideTvRoomAttention,
      TextView guideTvRoomNotice, View guideView, ImageView ivBack, ImageView ivDanmu,
      ImageView ivGift, ImageView ivGiftNotice, AppCompatImageView ivLight, ImageView ivMicrophone,
      ImageView ivPicture, ImageView ivRedPacket, RoundedImageView ivRongImMessage,
      ImageView ivRoomBg, RoundedImageView ivRoomDier, RoundedImageView ivRoomDisan,
      RoundedImageView ivRoomDiyi, ImageView ivRoomExample, ImageView ivRoomExpression,
      ImageView ivRoomLock, ImageView ivRoomMenu, ImageView ivRoomMore, TextView ivRoomMusic,
      ImageView ivRoomSetting, ImageView ivRoomStatement, ImageView ivRoomVoiced, TextView ivSend,
      ImageView ivSex, RoundedImageView ivUserAvatar, ImageView ivVehicleBg,
      AppCompatImageView ivVs, ConstraintLayout llBar, LinearLayout llEditText,
      LinearLayout llGiftNotice, GridLayout llRoomSeats, LinearLayout llSex, DanmuView roomDanmu,
      RecyclerView rvRoomStatement, RecyclerView rvTag, SeatView seatHouseOwner,
      SVGAImageView svgaVehicle, AppCompatTextView textReady, TextView tvChangeVoice,
      TextView tvDayHeart, TextView tvGiftNotice, TextView tvInvite, AppCompatTextView tvLeftScore,
      TextView tvMicrophone, TextView tvNetworkState, AppCompatTextView tvRightScore,
      TextView tvRoomAttention, TextView tvRoomCount, TextView tvRoomHot, TextView tvRoomId,
      TextView tvRoomNotice, TextView tvRoomTheme, TextView tvRoomTitle, TextView tvSex,
      MarqueeTextView tvVehicle, CustomizeRefreshWebView webview) {
    // Hands the component, root view and local field count to ViewDataBinding. The count is the
    // number of observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so they can only be assigned here, once per instance.
    this.barBlue = barBlue;
    this.barPink = barPink;
    this.btnEnd = btnEnd;
    this.btnSetting = btnSetting;
    this.btnStart = btnStart;
    this.clAnimation = clAnimation;
    this.clBtn = clBtn;
    this.clContent = clContent;
    this.clEditText = clEditText;
    this.clFlower = clFlower;
    this.clReadyBar = clReadyBar;
    this.clRongImMessage = clRongImMessage;
    this.clRoom = clRoom;
    this.clScore = clScore;
    this.clVehicle = clVehicle;
    this.cocosGameViewpager = cocosGameViewpager;
    this.etText = etText;
    this.flDier = flDier;
    this.flDisan = flDisan;
    this.flDiyi = flDiyi;
    this.gameViewpager = gameViewpager;
    this.giftDanmu = giftDanmu;
    this.guideAttention = guideAttention;
    this.guideBg = guideBg;
    this.guideBtn = guideBtn;
    this.guideChat = guideChat;
    this.guideCl = guideCl;
    this.guideDanmu = guideDanmu;
    this.guideGift = guideGift;
    this.guideGiveGift = guideGiveGift;
    this.guideIvNotice = guideIvNotice;
    this.guideKnow = guideKnow;
    this.guideNotice = guideNotice;
    this.guideSeat = guideSeat;
    this.guideStatement = guideStatement;
    this.guideTopBar = guideTopBar;
    this.guideTvRoomAttention = guideTvRoomAttention;
    this.guideTvRoomNotice = guideTvRoomNotice;
    this.guideView = guideView;
    this.ivBack = ivBack;
    this.ivDanmu = ivDanmu;
    this.ivGift = ivGift;
    this.ivGiftNotice = ivGiftNotice;
    this.ivLight = ivLight;
    this.ivMicrophone = ivMicrophone;
    this.ivPicture = ivPicture;
    this.ivRedPacket = ivRedPacket;
    this.ivRongImMessage = ivRongImMessage;
    this.ivRoomBg = ivRoomBg;
    this.ivRoomDier = ivRoomDier;
    this.ivRoomDisan = ivRoomDisan;
    this.ivRoomDiyi = ivRoomDiyi;
    this.ivRoomExample = ivRoomExample;
    this.ivRoomExpression = ivRoomExpression;
    this.ivRoomLock = ivRoomLock;
    this.ivRoomMenu = ivRoomMenu;
    this.ivRoomMore = ivRoomMore;
    this.ivRoomMusic = ivRoomMusic;
    this.ivRoomSetting = ivRoomSetting;
    this.ivRoomStatement = ivRoomStatement;
    this.ivRoomVoiced = ivRoomVoiced;
    this.ivSend = ivSend;
    this.ivSex = ivSex;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVehicleBg = ivVehicleBg;
    this.ivVs = ivVs;
    this.llBar = llBar;
    this.llEditText = llEditText;
    this.llGiftNotice = llGiftNotice;
    this.llRoomSeats = llRoomSeats;
    this.llSex = llSex;
    this.roomDanmu = roomDanmu;
    this.rvRoomStatement = rvRoomStatement;
    this.rvTag = rvTag;
    this.seatHouseOwner = seatHouseOwner;
    this.svgaVehicle = svgaVehicle;
    this.textReady = textReady;
    this.tvChangeVoice = tvChangeVoice;
    this.tvDayHeart = tvDayHeart;
    this.tvGiftNotice = tvGiftNotice;
    this.tvInvite = tvInvite;
    this.tvLeftScore = tvLeftScore;
    this.tvMicrophone = tvMicrophone;
    this.tvNetworkState = tvNetworkState;
    this.tvRightScore = tvRightScore;
    this.tvRoomAttention = tvRoomAttention;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomHot = tvRoomHot;
    this.tvRoomId = tvRoomId;
    this.tvRoomNotice = tvRoomNotice;
    this.tvRoomTheme = tvRoomTheme;
    this.tvRoomTitle = tvRoomTitle;
    this.tvSex = tvSex;
    this.tvVehicle = tvVehicle;
    this.webview = webview;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_live_room, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the live room layout and returns its binding cast to this type. The root and
    // attachToRoot arguments follow LayoutInflater: with attachToRoot false, the new view is not
    // added to root.
    return ViewDataBinding.<ActivityLiveRoomBinding>inflateInternal(inflater, R.layout.activity_live_room, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout is inflated detached. Per LayoutInflater, a null parent means
   * the root element's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes to the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_live_room, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false for attachToRoot, so the returned binding's root view has no
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivityLiveRoomBinding>inflateInternal(inflater, R.layout.activity_live_room, null, false, component);
  }

  /**
   * For a view that was already inflated from the live room layout; fills in the default component
   * and delegates.
   */
  public static ActivityLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the live room layout id to ViewDataBinding.bind and casts the result, so the view
    // must belong to that layout for the cast to hold.
    return (ActivityLiveRoomBinding)bind(component, view, R.layout.activity_live_room);
  }
}
