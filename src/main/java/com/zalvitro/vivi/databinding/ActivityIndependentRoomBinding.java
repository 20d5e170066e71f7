/*
 * Exposes typed references to the views of the activity_independent_room layout: layout
 * containers, image and text views, three SVGA animation players, two GIF views, two
 * RecyclerViews, a web view and several of the app's own widgets. Static factories inflate that
 * layout or bind a view already inflated from it. The abstract constructor only stores the views
 * it is given, and a concrete subclass that maps the layout supplies them. Unlike the gift
 * bindings, there is no included binding here, so nothing is registered as a contained binding.
 * The inflate and bind overloads follow the same default-component delegation as the other
 * bindings in this package.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.CustomizeRefreshWebView;
import com.zalvitro.vivi.widget.MarqueeTextView;
import com.zalvitro.vivi.widget.contentEditText.ContentEditText;
import com.zalvitro.vivi.widget.danmu.GiftDanmuView;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityIndependentRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAnimation;

  @NonNull
  public final ConstraintLayout clBossSeat;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clEditText;

  @NonNull
  public final ConstraintLayout clRongImMessage;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final ConstraintLayout clVehicle;

  /**
   * Typed as the app's ContentEditText rather than a plain EditText, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final ContentEditText etText;

  /**
   * flDier, flDisan and flDiyi are FrameLayout containers that share their suffixes with the
   * RoundedImageView fields ivRoomDier, ivRoomDisan and ivRoomDiyi.
   */
  @NonNull
  public final FrameLayout flDier;

  @NonNull
  public final FrameLayout flDisan;

  @NonNull
  public final FrameLayout flDiyi;

  /**
   * Typed as GiftDanmuView from the app's danmu widget package.
   */
  @NonNull
  public final GiftDanmuView giftDanmu;

  /**
   * A plain View, so only base View operations such as visibility, background and click listeners
   * are available without a cast.
   */
  @NonNull
  public final View guideBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBossHead;

  @NonNull
  public final RoundedImageView ivBossSeat;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, which plays animated GIFs;
   * ivHouseOwnerVolume has the same type.
   */
  @NonNull
  public final GifImageView ivBossSeatVolume;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RoundedImageView ivHouseOwner;

  @NonNull
  public final GifImageView ivHouseOwnerVolume;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPicture;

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
  public final ImageView ivRoomExpression;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final ImageView ivRoomMenu;

  /**
   * Despite the iv prefix this is a TextView, so text setters work and ImageView methods do not
   * compile against it.
   */
  @NonNull
  public final TextView ivRoomMusic;

  /**
   * A LinearLayout container, not an image view, despite the iv prefix.
   */
  @NonNull
  public final LinearLayout ivRoomStatement;

  @NonNull
  public final ImageView ivRoomVoiced;

  /**
   * A TextView despite the iv prefix, so setText applies here rather than image setters.
   */
  @NonNull
  public final TextView ivSend;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVehicleBg;

  /**
   * A ConstraintLayout despite the ll prefix that llEditText and llSex use for LinearLayout
   * fields.
   */
  @NonNull
  public final ConstraintLayout llBar;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RecyclerView rvRoomStatement;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Typed as a plain View, not android.widget.Space.
   */
  @NonNull
  public final View space;

  /**
   * SVGAImageView from com.opensource.svgaplayer renders SVGA animations; svgaHead and svgaVehicle
   * share this type.
   */
  @NonNull
  public final SVGAImageView svgaBossHead;

  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final SVGAImageView svgaVehicle;

  @NonNull
  public final TextView tvBossId;

  @NonNull
  public final TextView tvBossLeave;

  @NonNull
  public final TextView tvBossSeatName;

  @NonNull
  public final TextView tvChangeVoice;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHouseOwnerName;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNetworkState;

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
  public final TextView tvSex;

  /**
   * Typed as the app's MarqueeTextView rather than TextView.
   */
  @NonNull
  public final MarqueeTextView tvVehicle;

  @NonNull
  public final View viewHouseOwner;

  /**
   * Typed as the app's CustomizeRefreshWebView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final CustomizeRefreshWebView webview;

  /**
   * Arguments are stored purely by position. Many neighbours share a type, such as the long run of
   * TextViews from tvBossId to tvSex, so a subclass passing two of them in swapped order still
   * compiles but leaves each field pointing at the other view.
   */
  protected ActivityIndependentRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAnimation, ConstraintLayout clBossSeat,
      ConstraintLayout clBtn, ConstraintLayout clContent, ConstraintLayout clCountDown,
      ConstraintLayout clEditText, ConstraintLayout clRongImMessage, ConstraintLayout clRoom,
      ConstraintLayout clVehicle, ContentEditText etText, FrameLayout flDier, FrameLayout flDisan,
      FrameLayout flDiyi, GiftDanmuView giftDanmu, View guideBg, ImageView ivBack,
      ImageView ivBossHead, RoundedImageView ivBossSeat, GifImageView ivBossSeatVolume,
      ImageView ivGift, RoundedImageView ivHouseOwner, GifImageView ivHouseOwnerVolume,
      ImageView ivMicrophone, ImageView ivPicture, RoundedImageView ivRongImMessage,
      ImageView ivRoomBg, RoundedImageView ivRoomDier, RoundedImageView ivRoomDisan,
      RoundedImageView ivRoomDiyi, ImageView ivRoomExpression, ImageView ivRoomLock,
      ImageView ivRoomMenu, TextView ivRoomMusic, LinearLayout ivRoomStatement,
      ImageView ivRoomVoiced, TextView ivSend, ImageView ivSex, RoundedImageView ivUserAvatar,
      ImageView ivVehicleBg, ConstraintLayout llBar, LinearLayout llEditText, LinearLayout llSex,
      RecyclerView rvRoomStatement, RecyclerView rvTag, View space, SVGAImageView svgaBossHead,
      SVGAImageView svgaHead, SVGAImageView svgaVehicle, TextView tvBossId, TextView tvBossLeave,
      TextView tvBossSeatName, TextView tvChangeVoice, TextView tvCountDown,
      TextView tvHouseOwnerName, TextView tvInvite, TextView tvNetworkState,
      TextView tvRoomAttention, TextView tvRoomCount, TextView tvRoomHot, TextView tvRoomId,
      TextView tvRoomNotice, TextView tvSex, MarqueeTextView tvVehicle, View viewHouseOwner,
      CustomizeRefreshWebView webview) {
    // Only the component, root and local field count go to ViewDataBinding; the remaining
    // arguments are plain view references assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnimation = clAnimation;
    this.clBossSeat = clBossSeat;
    this.clBtn = clBtn;
    this.clContent = clContent;
    this.clCountDown = clCountDown;
    this.clEditText = clEditText;
    this.clRongImMessage = clRongImMessage;
    this.clRoom = clRoom;
    this.clVehicle = clVehicle;
    this.etText = etText;
    this.flDier = flDier;
    this.flDisan = flDisan;
    this.flDiyi = flDiyi;
    this.giftDanmu = giftDanmu;
    this.guideBg = guideBg;
    this.ivBack = ivBack;
    this.ivBossHead = ivBossHead;
    this.ivBossSeat = ivBossSeat;
    this.ivBossSeatVolume = ivBossSeatVolume;
    this.ivGift = ivGift;
    this.ivHouseOwner = ivHouseOwner;
    this.ivHouseOwnerVolume = ivHouseOwnerVolume;
    this.ivMicrophone = ivMicrophone;
    this.ivPicture = ivPicture;
    this.ivRongImMessage = ivRongImMessage;
    this.ivRoomBg = ivRoomBg;
    this.ivRoomDier = ivRoomDier;
    this.ivRoomDisan = ivRoomDisan;
    this.ivRoomDiyi = ivRoomDiyi;
    this.ivRoomExpression = ivRoomExpression;
    this.ivRoomLock = ivRoomLock;
    this.ivRoomMenu = ivRoomMenu;
    this.ivRoomMusic = ivRoomMusic;
    this.ivRoomStatement = ivRoomStatement;
    this.ivRoomVoiced = ivRoomVoiced;
    this.ivSend = ivSend;
    this.ivSex = ivSex;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVehicleBg = ivVehicleBg;
    this.llBar = llBar;
    this.llEditText = llEditText;
    this.llSex = llSex;
    this.rvRoomStatement = rvRoomStatement;
    this.rvTag = rvTag;
    this.space = space;
    this.svgaBossHead = svgaBossHead;
    this.svgaHead = svgaHead;
    this.svgaVehicle = svgaVehicle;
    this.tvBossId = tvBossId;
    this.tvBossLeave = tvBossLeave;
    this.tvBossSeatName = tvBossSeatName;
    this.tvChangeVoice = tvChangeVoice;
    this.tvCountDown = tvCountDown;
    this.tvHouseOwnerName = tvHouseOwnerName;
    this.tvInvite = tvInvite;
    this.tvNetworkState = tvNetworkState;
    this.tvRoomAttention = tvRoomAttention;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomHot = tvRoomHot;
    this.tvRoomId = tvRoomId;
    this.tvRoomNotice = tvRoomNotice;
    this.tvSex = tvSex;
    this.tvVehicle = tvVehicle;
    this.viewHouseOwner = viewHouseOwner;
    this.webview = webview;
  }

  @NonNull
  public static ActivityIndependentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil's default component, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIndependentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only provides
    // layout params.
    return ViewDataBinding.<ActivityIndependentRoomBinding>inflateInternal(inflater, R.layout.activity_independent_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndependentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIndependentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root, for example through
    // setContentView.
    return ViewDataBinding.<ActivityIndependentRoomBinding>inflateInternal(inflater, R.layout.activity_independent_room, null, false, component);
  }

  public static ActivityIndependentRoomBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_independent_room, reusing it instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIndependentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is built, which is why the result can be cast
    // to this type.
    return (ActivityIndependentRoomBinding)bind(component, view, R.layout.activity_independent_room);
  }
}
