/*
 * Runs a voice-chat room inside a fragment. initData reads the room passed by newInstance and
 * picks the logged-in or guest profile. It creates and joins the RTM channel named by the room id,
 * and starts the user as a seated speaker or as audience. When the RTM join succeeds,
 * onJoinRtmChannelSuccess joins the RTC channel and starts the loads (room details, ranking,
 * equipment, red packets, game lists); getBroadcast then feeds setBroadcastData, which rebuilds
 * permission, seat states and the seat grid. Room events travel as JSON BroadcastMessageBean text:
 * the sendRoomMessage overloads post to the channel, sendUserMessage posts to one peer, and the
 * two onMessageReceived callbacks dispatch on the type string. Gift, expression, vehicle and
 * red-packet messages drive SVGA and property animations over clAnimation, with gifts queued so
 * one plays at a time, while exit and onDestroy tear down channels, timers, handler tasks and
 * looper threads.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.utils.HttpUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.api.ResponseListener;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.BillboardDialog;
import com.zalvitro.vivi.dialog.PkWinDialog;
import com.zalvitro.vivi.dialog.WebViewDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastEditTextYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastNoticeDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserSeatDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.event.broadcast.ChangePKModeEvent;
import com.zalvitro.vivi.event.broadcast.ClosePKEvent;
import com.zalvitro.vivi.event.broadcast.PkResultEvent;
import com.zalvitro.vivi.fragment.FragmentBroadcastGame;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.AgoraModel;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.AgoraBean;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PKSeatBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.AllGameListBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageListBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GameListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveAllGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.RtmGetEventFilterBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.BonusMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.CallGameBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.GiftLogBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.RtmMessageResponseBean;
import com.zalvitro.vivi.rongcloud.message.RoomBroadcastPkResultMessage;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.MyPageAdapter;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.WhiteToast;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.agutil.ConstantApp;
import com.zalvitro.vivi.util.agutil.ListUtils;
import com.zalvitro.vivi.util.music.MusicUtils;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.widget.layoutmanager.SidesLayoutManager;
import com.zalvitro.vivi.widget.seatView.SeatView;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.SplittableRandom;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live room screen. It wires the room's buttons, dialogs and adapters to voice engine,
 * signalling and server calls. All listeners assume broadcastBean and loginInfoBean are already
 * set when a click arrives.
 *
 * Live room screen. Most state below is rebuilt from the room details each time getBroadcast
 * succeeds, and RTM results come back through the AGEventHandler callbacks.
 *
 * 直播间
 *
 * Live-room screen fragment. It handles seats and microphone state, game pagers, follow and like
 * actions, the owner-leave countdown, and private chat entry.
 *
 * Room screen that drives RTM login and channel join, RTC audio events, background music and photo
 * sending.
 */
public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    /**
     * Role codes. BROADCAST and HOUSE_OWNER are both 0, and ADMINISTRATOR and AUDIENCE are both 1,
     * so any numeric comparison treats each pair as the same value. The permission field is only
     * ever assigned HOUSE_OWNER, ADMINISTRATOR or COMMON_USER, in setBroadcastData. Seat views and
     * the user dialog read it to decide what a tap offers.
     */
    public static final int BROADCAST = 0;  // 主播
    public static final int ADMINISTRATOR = 1;  // 管理员
    public static final int AUDIENCE = 1;   // 观众
    public static final int COMMON_USER = 2;    // 普通用户
    public static final int HOUSE_OWNER = 0;    // 房主
    /**
     * Bundle keys shared by newInstance and initData. KEY_INFO carries the Serializable room bean
     * and KEY_BOOLEAN carries the isChange flag. Renaming either side alone would leave initData
     * reading nothing.
     */
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_BOOLEAN = "KEY_BOOLEAN";
    /**
     * Every startActivityForResult call in this class passes 150. onActivityResult therefore tells
     * the screens apart only by resultCode: BroadcastUserActivity, MusicLocationListActivity,
     * CreateRoomActivity and RedPacketActivity each bring their own RESULT_CODE.
     */
    public static final int REQUEST_CODE = 150;
    /**
     * Message type strings that match the literals the code sends. "GIVE_GIFT" is also the channel
     * attribute key that holds the latest gift or red-packet message. onLastGiftSuccess reads that
     * key back to restore the notice bar for a user who joins later.
     */
    public static final String GIVE_GIFT = "GIVE_GIFT";
    public static final String SEN_RED_PACKET = "SEN_RED_PACKET";

    /**
     * Operation strings for the two-argument setOpRoom. Callers pass the same literals to lock a
     * seat, unlock it, or clear its heart value, and the server call carries the string unchanged.
     */
    public static final String KEY_LOCK = "lock";
    public static final String KEY_UNLOCK = "unlock";
    public static final String KEY_CLEAR_HEART = "clear_heart";

    // 取消或设置管理员 0/1
    public static final int KEY_UN_ADMINISTRATOR = 0;
    public static final int KEY_SET_ADMINISTRATOR = 1;

    /**
     * Statement types stored in BroadcastMessageBean.statement_type for rows on the public screen.
     * Only WELCOME, COMMON, PICTURE and EXPRESSION make the chat send paths call sendStatementLog;
     * the other types are shown without that log call.
     */
    public static final int STATEMENT_COMMON = 0;   // 普通消息类型
    public static final int STATEMENT_NOTICE = 1;   // 通知消息类型
    public static final int STATEMENT_JOIN_ROOM = 2;    // 用户进入房间
    public static final int STATEMENT_WELCOME = 3;
    public static final int STATEMENT_PICTURE = 4;
    public static final int STATEMENT_ATTENTION = 5;

    /**
     * Set in bind from the inflated layout, just before initView runs, so all view work in
     * initView and later finds it non-null.
     */
    private ActivityLiveRoomBinding mBinding;
    /**
     * Assigned at the top of initData. initView does not use it; it calls getActivity for its
     * context instead.
     */
    private Context mContext;
    /*公屏列表**************************************/
    /**
     * 聊天对象
     */
    private BroadcastStatementAdapter broadcastStatementAdapter;//公屏适配器
    /**
     * The channel attribute set that this client writes back. onSeatBannedMicrophoneSuccess
     * rebuilds it and calls setChannelAttributes with it; onClientRoleChanged sends it again
     * through addOrUpdateChannelAttributes.
     */
    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    /**
     * Passing true asks RTM to notify channel members whenever channel attributes are updated with
     * these options.
     * Every channel attribute update made here reuses these options. The true flag asks RTM to
     * notify channel members of the change.
     * One options object is shared by every channel attribute update.
     * 频道属性
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    /**
     * Local RTM user attributes of the owner. The first setBroadcastData stores HOUSE_OWNER_LEAVE
     * as "0". exit replaces it with the leave time in milliseconds. Other members read this
     * attribute through getUserAttributes, and onHouseOwnerSuccess turns the timestamp into the
     * close countdown.
     */
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    /**
     * changedMicrophoneState sends SEAT_UN_VOLUME with the local user id as data, and receivers
     * pass that id to setSeatUnVolume. SEAT_VOLUME is accepted by the channel handler but does
     * nothing there.
     */
    private static final String SEAT_VOLUME = "SEAT_VOLUME";
    private static final String SEAT_UN_VOLUME = "SEAT_UN_VOLUME";
    /**
     * A message of this type, on the channel or from a peer, makes the receiver call getBroadcast.
     * refreshBroadcastUI sends it after each change that other members must see.
     */
    private static final String REFRESH_BROADCAST_UI = "REFRESH_BROADCAST_UI";
    /**
     * LOAD_COCOS_GAME with a game id in data loads that game in the web view, and with empty data
     * unloads it. CALL_GAME data is JSON parsed into CallGameBean. COCOS_GAME_DATA data is passed
     * into the running game as a quoted string.
     */
    private static final String LOAD_COCOS_GAME = "LOAD_COCOS_GAME";
    private static final String CALL_GAME = "CALL_GAME";
    private static final String COCOS_GAME_DATA = "COCOS_GAME_DATA";

    /**
     * Receivers set PK state 2 on PK_START and back to 1 on PK_END, through changeMode with zero
     * scores.
     */
    private static final String PK_START = "PK_START";
    private static final String PK_END = "PK_END";

    /**
     * Statement types for rows built locally: a red packet announcement, an expression, a bonus
     * row made from OPEN_BONOUS, a gift row, and a call-game row made from CALL_GAME.
     */
    public static final int STATEMENT_RED_PACKET = 6;
    public static final int STATEMENT_EXPRESSION = 7;
    public static final int STATEMENT_BONUS = 8;
    public static final int STATEMENT_GIVE_GIFT = 9;
    public static final int STATEMENT_CALL_GAME = 10;

    /**
     * Created when tvInvite toggles on and cancelled when it toggles off. The cancel uses whatever
     * invitation this field last held.
     */
    private LocalInvitation localInvitation;
    /**
     * Peer message types. CHANGE_TO_BROADCAST opens the seat invitation dialog for the seat_no it
     * carries. CHANGE_TO_AUDIENCE moves the receiver to the audience layout at once.
     */
    private static final String CHANGE_TO_AUDIENCE = "CHANGE_TO_AUDIENCE";
    private static final String CHANGE_TO_BROADCAST = "CHANGE_TO_BROADCAST";

    /**
     * user constants
     * 登录用户对象
     */
    private LoginInfoBean.InfoBean loginInfoBean;//本地用户登录信息
    /**
     * Count returned by the minute poll in getBroadcastInfo. showBroadcastUI adds it to
     * onlineNumber for the online-count label, so the label only changes when showBroadcastUI runs
     * again.
     */
    private int spusers = 0;
    /**
     * Recomputed on every details load in setBroadcastData from the owner id and the is_admin
     * flag.
     * Only 0 and 1 grant seat management in this class. The default 2 grants none.
     */
    private int permission = COMMON_USER;//自身权限：房主0, 管理员1, 普通用户2
    /**
     * 0 means no PK. setSeatListUI reads it when it creates seat views to choose between the
     * normal four-column width and the narrower PK layout. changeMode and the minute poll write
     * it.
     */
    private int pk_mode = 0;
    /**
     * PK duration in minutes sent with every PK request.
     * PK range used until a ChangePKModeEvent supplies one.
     */
    int minute = 30;
    /**
     * PK mode and win types, sent with every openPK call and passed to the PK settings screen.
     * onChangePKMode replaces them when that screen posts its event.
     */
    int pk_mode_type = 0;
    int pk_win_type = 0;
    /**
     * When true, the next setBroadcastData skips the per-index patch, rebuilds every seat view
     * from scratch, and then clears the flag.
     */
    private boolean isChangePKMode = false;
    /**
     * 左边得分
     */
    private int leftScore = 0;
    /**
     * 右边得分
     */
    private int rightScore = 0;
    /**
     * Set when this user opens a Cocos game from the pager and cleared by unLoadWebUrl.
     * notify_loaded switches the game to player mode only while it is true, so members who load
     * the game because of another user's message stay viewers.
     */
    private boolean isGame = false;
    /**
     * Set by start_game and cleared by result. While it is true, each local speaker-volume sample
     * of 50 or more is pushed into the game through sendCocosData.
     */
    private boolean isSendCocosData = false;
    /*麦序列表**************************************/
    /**
     * Scanned in showBroadcastUI to find whether the current user holds a seat.
     * 房间座位
     */
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();//麦序总列表，刷新的时候，只刷新利用差分对比进行相应刷新

    /**
     * These dialogs are created once in initView and reused. initEvent attaches their listeners,
     * so initView has to run before initEvent.
     */
    private BroadcastDialog broadcastDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;//麦上适配器
    private BroadcastExpressionDialog broadcastExpressionDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    // 被禁麦的座位号拼接
    private String seatBannedMicrophone = "NO";
    /**
     * 是否被禁麦
     */
    private boolean isBannedMicrophone = false;//自己是否被禁麦
    /**
     * 是否被禁麦
     */
    private boolean isBannedMyMicrophone = false;
    /**
     * 是否弹幕
     */
    private boolean isDuangMu = false;


    /**
     * 房间聊天消息列表
     */
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();//公屏数据

    /**
     * Reports keyboard visibility and height to onKeyboardChange. The input bar is lifted by that
     * height.
     */
    private KeyboardChangeUtil mKeyboardChangeUtil;


    /**
     * HOUSE_OWNER_LEAVE is the owner's user-attribute key: "0" while present, the leave time in
     * milliseconds after exit. KICK_USER is the peer message that makes the receiver exit.
     */
    private static final String HOUSE_OWNER_LEAVE = "HOUSE_OWNER_LEAVE";
    private static final String KICK_USER = "KICK_USER";

    /**
     * Receiving LIKE_TA on the channel only triggers getBroadcast.
     */
    private static final String LIKE_TA = "LIKE_TA";


    /**
     * Both a peer message type and a channel attribute key. The attribute value is JSON for a
     * BroadcastMessageListBean whose entries pair a uid with the ban time in data.
     */
    private static final String BANNED_TO_POST = "BANNED_TO_POST";

    /**
     * Stays true until the end of the first setBroadcastData. While true it gates the loading
     * dialog, the room_mode capture, the guide and the one-time RTM and enter-room calls.
     * 是否是第一次进入直播间
     */
    private boolean isFirst = true;//是否第一次进入


    /**
     * Key of the channel attribute that stores the banned-seat string between sessions.
     */
    private static final String SEAT_BANNED_MICROPHONE = "SEAT_BANNED_MICROPHONE";

    private static final String UPDATE_HEART = "update_heart";
    private static final String UPDATE_SEAT_HEART = "update_seat_heart";
    /**
     * OPEN_BONOUS data is JSON parsed into BonusMessageBean and shown as a STATEMENT_BONUS row.
     */
    private static final String OPEN_BONOUS = "OPEN_BONOUS";

    // 当前禁言的时间
    private long bannedToPostTime = 0;

    /**
     * Type for chat rows. The sender adds its own STATEMENT rows through refreshStatement right
     * after sending, and receivers add them when the channel message arrives.
     */
    private static final String STATEMENT = "STATEMENT";

    /**
     * Created on the first heart tap and shared by the owner seat and all seat views.
     */
    private BillboardDialog billboardDialog;

    /**
     * Type for vehicle entry messages. A sender attaches its first equipment of type 1, and
     * receivers run startVehicleAnimation.
     */
    private static final String VEHICLE_JOIN_ROOM = "VEHICLE_JOIN_ROOM";

    /**
     * 房间在线人数
     */
    private int onlineNumber = 0;

    /**
     * While true, getBroadcast issues no request, which also stops its retry loop.
     * 是否已退出房间
     */
    private boolean isExit = false;//直播间是否正在退出中


    /**
     * Shown by the gift button and the user dialog. onDestroy dismisses it with state loss allowed
     * if it is still on screen.
     */
    private BroadcastGiftDialog broadcastGiftDialog;

    /**
     * Wraps redPacketCanGetInfo. createRedPacketList puts it into a new RecyclerView inside
     * redPacketCanGetDialog.
     */
    private RedPacketCanGetAdapter redPacketCanGetAdapter;

    /**
     * Cleared and refilled by a non-first getRedPacketCanGetList call that returns at least one
     * packet.
     */
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();//可抢红包


    /**
     * Each red-packet timer removes itself in onFinish. onDestroy cancels the ones still waiting.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();//计时器列表

    /**
     * Filled by getMeUserEqupsInfo. Chat sends attach the first type 0 entry and vehicle sends the
     * first type 1 entry.
     */
    private List<EquipsBean> userEquipsList = new ArrayList<>();

    /**
     * Set to true after the first successful equipment load that has an equips list.
     */
    private boolean isSendVehicle = false;

    /**
     * From the minute poll. While it is true, closeRoom starts no countdown and any running one is
     * cancelled.
     */
    private boolean isPersistence = false;

    /**
     * First-in first-out queue: setGiftAnimListData offers at the tail and startGiftAnim polls the
     * head, so gifts play in arrival order.
     */
    private LinkedList<BroadcastMessageBean> giftAnimList    = new LinkedList<>();//礼物列表

    /**
     * true means no gift animation is running. setGiftAnimListData sets it to false before
     * starting the queue, and startGiftAnim sets it back only when it finds the queue empty.
     */
    private boolean                           isStartGiftAnim = true;//是否开始礼物动画队列

    /**
     * Built over the static musicPaths list in initData. Item clicks and deletes arrive through
     * its listener.
     */
    private MusicLocationListAdapter musicLocationListAdapter;  // 音乐适配器

    /**
     * This list is static, so every instance of this fragment shares it. The music adapter is
     * built over this same list object.
     * Static, so the list is shared by every instance of this fragment.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();

    /**
     * Received PK_OPEN and PK_CLOSE set PK state 1 or 0 and reload the room details.
     */
    private static final String PK_OPEN = "PK_OPEN";
    private static final String PK_CLOSE = "PK_CLOSE";

    /**
     * Magic expressions fly from the sender's seat to each receiver listed in selectId. Plain
     * expressions play on the sender's seat only.
     */
    private static final String SEND_MAGIC_EXPRESSION = "SEND_MAGIC_EXPRESSION";

    /*弹出框**************************************/
    private BroadcastShareDialog broadcastShareDialog;//分享框

    private static final String SEND_EXPRESSION = "SEND_EXPRESSION";

    /**
     * Data of START_COCOS_GAME is escaped and passed to the game's receive_event function on every
     * receiver.
     */
    private static final String START_COCOS_GAME = "START_COCOS_GAME";

    /**
     * 心动值
     */
    private List<Long> heartNumber = new ArrayList<>();

    /**
     * Captured on the first details load. Later loads compare the new room_mode with it to detect
     * a switch into or out of INDEPENDENT_ROOM_MODE.
     */
    private int room_mode = -1;

    /**
     * Read from the arguments. When true, initData runs the full load at once instead of waiting
     * only for the RTM join callback.
     */
    private boolean isChange = false;

    // 是否在麦位上
    private boolean isOnSeat = false;

    /**
     * Written by pageTurnHandler for the pager it last advanced.
     */
    private int mSize;
    private ViewPager newViewpager;
    /**
     * Created in getBroadcastInfo. runnable posts itself again every 60 s, and onDestroy removes
     * it from this handler.
     */
    private Handler mHandler;// 用于执行定时任务
    private Runnable runnable;//任务
    /**
     * One page-turn thread per pager. startLooper replaces the entry and interrupts the old
     * thread, and onDestroy interrupts all of them.
     */
    private final Map<ViewPager, Thread> looperThreads = new HashMap<>();
    /**
     * true only until the first SEAT_BANNED_MICROPHONE attribute callback has loaded the stored
     * ban string. After that the callback merges the local string instead.
     */
    private boolean isGetChannelAttribute = true;
    /**
     * true for the room owner or a user of type 2. It is passed to the statement adapter and to
     * the online-user screen.
     */
    private boolean canSeeChannel = false;
    /**
     * Reset to null when the window is dismissed, so the next picture tap builds a new window.
     */
    private ChooseCameraWindow chooseCameraWindow;
    /**
     * Length of one talk interval in seconds. It is used both for the timer and as the value sent
     * by sendTalk.
     */
    private int talkTime = 10;
    /**
     * Exists only while the user is on a seat. sendTalk restarts it after each interval.
     */
    private CountDownTimer talkTimer;// 说话倒计时
    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;
    /**
     * Five-minute follow reminder. It is started only on the first load for a non-owner who does
     * not follow the room, and addFav cancels it.
     */
    private CountDownTimer attentionDownTimer;
    private BroadcastUserDialog broadcastUserDialog;//房间弹窗（用户基本信息）
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastMenuDialog broadcastMenuDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    /**
     * Set by a long press or a welcome tap. The next send overload that calls setTarget carries
     * it, and it is then reset to null.
     */
    private BroadcastMessageBean target;//消息的目标
    private BroadcastMusicDialog broadcastMusicDialog;

    /*房间属性**************************************/
    private BroadcastDetailsBean broadcastDetailsBean;

    /**
     * 房间
     * 房间对象
     */
    BroadcastBean.InfoBean broadcastBean;


    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the fragment. Looper threads send it what 1 messages with the pager in obj and
     * the page count in arg1.
     */
    private Handler pageTurnHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            System.out.println("--> what: " + msg.what);

            // Only what 1 is handled; other codes only reach the println.
            switch (msg.what) {
                case 1: {
                    final ViewPager pager = (ViewPager) msg.obj;
                    final int size = msg.arg1;
                    // 轮播到下一页，最后一页后回到第一页
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            newViewpager = pager;
                            mSize = size;
                            // Moves one page ahead and wraps from the last page to page 0. With
                            // size 3 the pages cycle 0, 1, 2, 0.
                            if (newViewpager.getCurrentItem() == mSize - 1) {
                                newViewpager.setCurrentItem(0);
                            } else {
                                newViewpager.setCurrentItem(newViewpager.getCurrentItem() + 1);
                            }
                        }
                    });
                }

            }


        }
    };


    /**
     * Replaced on every loadWebViewDialog call.
     */
    private WebViewDialog webViewDialog;

    /**
     * Packs the room under KEY_INFO and the isChange flag under KEY_BOOLEAN. initData reads both
     * with getArguments, so the fragment is meant to be created through this factory.
     */
    public static FragmentLiveRoom newInstance(BroadcastBean.InfoBean roomInfo, boolean isChange) {
        FragmentLiveRoom fragment = new FragmentLiveRoom();
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, roomInfo);
        args.putBoolean(KEY_BOOLEAN, isChange);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(View inflate) {
        mBinding = DataBindingUtil.bind(inflate);
        initView();
    }


    /**
     * Sets up the audio engine, registers this fragment for engine callbacks, and creates the
     * reusable dialogs and keyboard watcher. It ends by asking for RECORD_AUDIO and installing the
     * process-wide exception handler once.
     */
    private void initView() {
        Log.i("lhy", "开始initView");
        // Makes the hardware volume keys change the voice-call stream that the room audio plays
        // on.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);  // 音量键调节通话音量
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    // 不息屏
        rtcEngine().adjustPlaybackSignalVolume(100); // 扬声器播放信号音量的大小。 范围是： [0,400]
        // isBannedMicrophone is still false here, so the local stream starts unmuted.
        // changeBroadcast and changeAudience adjust it later.
        rtcEngine().muteLocalAudioStream(isBannedMicrophone);   // 停止/重启本地发送音频流。
        rtcEngine().adjustRecordingSignalVolume(400);   // 调节本地录音音量。
        // From here on, RTM and RTC callbacks reach this fragment. exit removes the handler again.
        event().addEventHandler(this);
        StyleConfig.setAndroidNativeLightStatusBar(getActivity(), false);

        broadcastDialog = new BroadcastDialog(getActivity());
        broadcastMusicDialog = new BroadcastMusicDialog(getActivity());
        broadcastMenuDialog = new BroadcastMenuDialog(getActivity());
        broadcastGiftDialog = new BroadcastGiftDialog();
        broadcastExpressionDialog = new BroadcastExpressionDialog(false);


        broadcastUserDialog = new BroadcastUserDialog(getActivity());

        broadcastUserMoreDialog = new BroadcastUserMoreDialog(getActivity());


        broadcastUserSeatDialog = new BroadcastUserSeatDialog(getActivity());
        broadcastMoreDialog = new BroadcastMoreDialog(getActivity());
        broadcastShareDialog = new BroadcastShareDialog(getActivity());
        redPacketCanGetDialog = new RedPacketCanGetDialog(getActivity());


        mKeyboardChangeUtil = new KeyboardChangeUtil(getActivity());
        mKeyboardChangeUtil.setKeyBoardListener(this);


        // Starts both danmu views. onDestroy stops their handlers.
        mBinding.roomDanmu.startPlay(false);
        mBinding.giftDanmu.startPlay(false);

        checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);
        // Installs the default exception handler only on the first call in the process; later
        // calls return at once.
        crash();
        Log.i("lhy", "initView success");
    }

    @Override
    protected void initData() {
        mContext = getContext();

        // Registers the @Subscribe methods below. onDestroy unregisters them.
        EventBus.getDefault().register(this);   // 订阅事件

        Resources resources = mContext.getResources();
        // Looks up the platform status_bar_height dimension by name and pads the content by that
        // height, so the top bar sits below the status bar.
        int statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));


        mBinding.clContent.setPadding(0, statusBarHeight, 0, 0);

        broadcastBean = (BroadcastBean.InfoBean) getArguments().getSerializable(KEY_INFO);
        isChange = getArguments().getBoolean(KEY_BOOLEAN);

        if (AppClient.getInstance().isLogin()) {
            loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        } else {
            loginInfoBean = UserInfoHelper.getGuestLoginUserInfo(mContext);
        }

        // The channel name is the room id as text. Later code parses it back with Integer.valueOf
        // for the room id of gift rows.
        config().mChannel = String.valueOf(broadcastBean.getId());
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();

        // The RTM channel object is created before joinRtmChannel below. Its success arrives in
        // onJoinRtmChannelSuccess.
        worker().createRtmChannel(config().mChannel);   // 创建频道

        broadcastStatementAdapter = new BroadcastStatementAdapter(mContext, broadcastStatementList);
        mBinding.rvRoomStatement.setAdapter(broadcastStatementAdapter);
        mBinding.rvRoomStatement.setLayoutManager(new LinearLayoutManager(mContext));

        // The owner and users of type 2 can see the channel flag. The flag is passed to the
        // adapter and to the online-user screen.
        if (loginInfoBean.getId() == broadcastBean.getUser_id() || loginInfoBean.getType() == 2) {
            canSeeChannel = true;
            broadcastStatementAdapter.setCanSeeChannel(canSeeChannel);
        }

        // The adapters wrap the field lists themselves, so later code only mutates those lists and
        // calls notify.
        musicLocationListAdapter = new MusicLocationListAdapter(mContext, 0, musicPaths);
        broadcastUserSeatAdapter = new BroadcastUserSeatAdapter(mContext, broadcastSeatList);
        redPacketCanGetAdapter = new RedPacketCanGetAdapter(mContext, redPacketCanGetInfo);


        // The owner starts in speaker mode and marks the channel as its own. Everyone else starts
        // as audience.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {   // 用户是房间主播
            changeBroadcast();
            config().isOneselfChannel = true;
        } else {
            changeAudience();
        }

        worker().joinRtmChannel();

        // Resets the room id stored in AppClient to -1.
        AppClient.getInstance().setRoomId(-1);

        // Starts the 60-second poll of room heat, PK state and persistence.
        getBroadcastInfo(); // 获取房间信息

        // This path repeats the loads of onJoinRtmChannelSuccess at once, without joining RTC or
        // loading the game lists.
        if (isChange) {
            showBroadcastUI();
            createMusicList();
            getMyMusic(-1);
            SensitiveWordsUtils.init(mContext);
            isExit = false;
            Log.i("lhy", "进入界面");
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
            getRedPacketCanGetList(true);
        }


        getChatHistory();


    }

    /**
     * Turns past gift records into STATEMENT_GIVE_GIFT rows. Each row has sender, receiver, title
     * and count. Failures are ignored, so the screen simply starts without history.
     */
    private void getChatHistory() {


        BroadcastModel.getInstance().getGiftLogs(config().mChannel, 0, 100, new HttpAPIModel.HttpAPIListener<GiftLogBean>() {
            @Override
            public void onSuccessResponse(GiftLogBean response) {
                if (response.isRet()) {
                    for (GiftLogBean.InfoBean infoBean : response.getInfo()) {
                        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                        broadcastMessageBean.setStatement_type(STATEMENT_GIVE_GIFT);
                        // Each row gets the room id parsed from the channel name, as the live
                        // GIVE_GIFT rows do.
                        broadcastMessageBean.setRoomId(Integer.valueOf(config().mChannel));
                        broadcastMessageBean.setUid(infoBean.getUser_id());
                        broadcastMessageBean.setTarget_id(infoBean.getTarget_user_id() + "");
                        broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
                        broadcastMessageBean.setTarget_name(infoBean.getTarget_user_nicename());

                        GiveGiftBean.InfoBean giftsBean = new GiveGiftBean.InfoBean();
                        giftsBean.setTitle(infoBean.getTitle());

                        broadcastMessageBean.setNumber(infoBean.getCount());
                        broadcastMessageBean.setGiftsBean(giftsBean);


                        broadcastStatementList.add(broadcastMessageBean);


                        broadcastStatementAdapter.notifyDataSetChanged();

                        // Scrolls only when the list is already at its bottom, so a user reading
                        // older rows is not pulled away.
                        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {    // 已在底部时 保持显示最新消息
                            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                        }
                    }
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Asks for an RTM token, then queries the message history for this channel and user over a
     * two-hour window ending at the adjusted current time.
     */
    private void getAgoraHistory() {

        AgoraModel.getInstance().getToken(new HttpAPIModel.HttpAPIListener<AgoraBean>() {
            @Override
            public void onSuccessResponse(AgoraBean response) {
                if (response.isRet()) {
                    // The device time minus eight hours is formatted with a literal Z. Example: a
                    // device clock at 20:00 gives end_time 12:00 and start_time 10:00.
                    long currentTime = new Date().getTime() - 8 * 60 * 60 * 1000;
                    RtmGetEventFilterBean filterBean = new RtmGetEventFilterBean();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.getDefault());
                    String start_time = simpleDateFormat.format(currentTime - 2 * 60 * 60 * 1000);
                    filterBean.setStart_time(start_time);
                    filterBean.setDestination(rtmChannel().getId());
                    filterBean.setSource(response.getInfo().getUser_id());
                    String end_time = simpleDateFormat.format(currentTime);
                    filterBean.setEnd_time(end_time);


                    BroadcastModel.getInstance().getRtmMessageQuery(filterBean, 0, 100, "asc", response.getInfo().getToken(), response.getInfo().getUser_id(), new ResponseListener() {
                        @Override
                        public void onSuccessResponse(String response) {
                            // The response is parsed only when its text contains "200".
                            if (response.contains("200")) {
                                RtmMessageResponseBean rtmMessageResponseBean = new Gson().fromJson(response, RtmMessageResponseBean.class);
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMsg, int errorCode) {


                        }
                    });

                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {

            }
        });


    }

    /**
     * fragment 初始化控件监听器
     */
    @Override
    protected void initEvent() {
        // Back only calls onBackPressed, which posts HINT_ROOM to hide the room. It does not leave
        // the channels.
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.tvRoomCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every action that needs an account follows this pattern: with a login it runs,
                // without one ShanYanLoginUtil starts the one-tap login with the room id.
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastOnLineUserActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    intent.putExtra("KEY_CAN_SEE_CHANNEL", canSeeChannel);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more dialog gets an owner flag, so the owner and members see different
                // entries.
                broadcastMoreDialog.showDialog(broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });

        broadcastMoreDialog.setOnBroadcastMenuListener(new BroadcastMoreDialog.OnBroadcastMoreListener() {
            @Override
            public void onExitRoom() {
                // Leaves the channels, tells the server and destroys the room view.
                exit(true, true);
            }

            @Override
            public void onCloseRoom() {
                // Closing asks for confirmation first, then exits the same way as onExitRoom.
                new BroadcastYesNoDialog().show(mContext, "关闭房间", "退出2分钟后房间将从房间列表消失，确定退出吗?", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        exit(true, true);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onConveneFriend() {
                if (AppClient.getInstance().isLogin()) {
                    broadcastShareDialog.showDialog(broadcastBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onReportRoom() {
                // Reports the room owner with type 0.
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", broadcastBean.getUser_id());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    // Opens the room editor. The CreateRoomActivity result code makes
                    // onActivityResult call refreshBroadcastUI(true).
                    Intent intent = new Intent(mContext, CreateRoomActivity.class);
                    intent.putExtra("KEY_IS_MODIFICATION", true);
                    intent.putExtra("KEY_BROADCAST_DATA", broadcastBean);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.tvRoomAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    // Follows the owner. addFav also hides this button and cancels the follow
                    // reminder.
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.tvRoomNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BroadcastNoticeDialog(getActivity()).showDialog(broadcastDetailsBean);
            }
        });


        // The owner's heart value opens the billboard for the owner, creating the dialog on first
        // use.
        mBinding.seatHouseOwner.setSeatHeartOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billboardDialog == null) {
                    billboardDialog = new BillboardDialog(getContext());
                }
                billboardDialog.show(broadcastBean.getId() + "", broadcastBean.getUser_id() + "", broadcastBean.getUser_nicename());
            }
        });

        mBinding.seatHouseOwner.setSeatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner seat opens the user dialog with seat -1 and HOUSE_OWNER_SEAT. The last
                // argument is true when heart_status is 0, the same test that shows heart values.
                broadcastUserDialog.showDialog(broadcastBean.getUser_id(), -1, BroadcastUserDialog.HOUSE_OWNER_SEAT, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0);
            }
        });

        // Each call to getBroadcastUserListener builds a new listener, so the user dialog and the
        // statement adapter get separate but identical ones.
        broadcastUserDialog.setOnBroadcastUserListener(getBroadcastUserListener());

        broadcastStatementAdapter.setOnBroadcastUserListener(getBroadcastUserListener());

        // Tells the adapter whether the user is dragging the list: true on drag, false when it
        // settles.
        mBinding.rvRoomStatement.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.i("RecyclerViewTest", "onScrollStateChanged:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    broadcastStatementAdapter.setScrolling(false);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    broadcastStatementAdapter.setScrolling(true);
                }
            }
        });


        broadcastUserMoreDialog.setOnBroadcastMenuListener(new BroadcastUserMoreDialog.OnBroadcastUserMoreListener() {
            @Override
            public void onReport(int user_id) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", user_id);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onBlackList(int user_id) {
                addBlackList(user_id);
            }
        });

        // Confirming a seat for another user clears the selection and sends that user a
        // CHANGE_TO_BROADCAST peer message for the seat. The move happens only if the user
        // accepts.
        broadcastUserSeatDialog.setOnBroadcastUserSeatListener(new BroadcastUserSeatDialog.OnBroadcastUserSeatListener() {
            @Override
            public void onConfirm(BroadcastUserDetailsBean userDetailsBean, int seatNo) {
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
                sendUserMessage(userDetailsBean.getInfo().getId(), "CHANGE_TO_BROADCAST", seatNo);
            }

            @Override
            public void onCancel() {
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
            }
        });

        // A tapped seat in the picker is stored in the dialog for its confirm.
        broadcastUserSeatAdapter.setOnItemClickListener(new BroadcastUserSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int seatNo) {
                broadcastUserSeatDialog.setSeatNo(seatNo);
            }
        });

        mBinding.ivRoomMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastMusicDialog.showDialog();
            }
        });

        // Music controls drive Agora audio mixing. Each start passes the dialog's cached file
        // path, no loopback, no replace, and one cycle.
        broadcastMusicDialog.setOnBroadcastMusicListener(new BroadcastMusicDialog.OnBroadcastMusicListener() {
            @Override
            public void onStopMusic() {
                rtcEngine().pauseAudioMixing();
            }

            @Override
            public void onPlayMusic() {
                // Resumes when more than 100 ms of the track remain, otherwise restarts the cached
                // file. Example: duration 200000, position 199950: 199900 > 199950 is false, so
                // the track restarts.
                if ((rtcEngine().getAudioMixingDuration() - 100) > rtcEngine().getAudioMixingCurrentPosition()) {
                    rtcEngine().resumeAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onUp() {
                // Next and previous stop mixing when the dialog has no cached path for the new
                // item, and otherwise start it.
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }

            @Override
            public void onDown() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }

            @Override
            public void addMusic() {
                Intent intent = new Intent(mContext, MusicLocationListActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChangeVolume(int voluem) {
                // Passes the dialog's value straight to the mixing volume.
                rtcEngine().adjustAudioMixingVolume(voluem);
            }

            @Override
            public void onCacheSuccess(String filePath) {
                // A download finishing in the dialog starts playback of the downloaded file.
                rtcEngine().startAudioMixing(filePath, false, false, 1);//开始播放逻辑
            }

            @Override
            public void onPlay() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }
        });

        musicLocationListAdapter.setOnMusicItemClickListener(new MusicLocationListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int position, int oldPosition, MusicInfo musicInfo) {
                // Only a tap on a different item than the current one restarts mixing.
                if (position != oldPosition) {
                    broadcastMusicDialog.setPlayPosition(oldPosition);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }

            @Override
            public void onDelete(int position, MusicInfo musicInfo) {
                // The stored list is a string in which each song id is followed by a comma. Only the
                // exact id goes: deleting id 2 from "12,2,7," leaves "12,7,". The list is reloaded
                // only when the save reports success.
                String musicList = ("," + SaveDataUtil.getMusicList(mContext)).replace("," + musicInfo.songId + ",", ",").substring(1);
                if (SaveDataUtil.saveMusicList(mContext, musicList)) {
                    ToastKit.showShort(mContext, "删除成功");
                    getMyMusic(position);
                } else {
                    ToastKit.showShort(mContext, "删除失败");
                }
            }
        });

        // Tapping outside the input area hides both the input bar and the keyboard.
        mBinding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.clEditText.setVisibility(View.GONE);
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
            }
        });

        mBinding.ivRoomStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    // publicchat_status 0 means public chat is open; any other value shows the
                    // closed notice.
                    if (broadcastBean.getPublicchat_status() == 0) {

                        // 判断当前禁言时间是否间隔大于1分钟
                        long diffTime = (System.currentTimeMillis() - bannedToPostTime) / (60 * 1000);

                        // diffTime is whole minutes since the latest ban, so posting stays blocked
                        // for one full minute. Example: a ban 50 s ago gives 50000 / 60000 = 0,
                        // which is below 1, so the toast shows.
                        if (diffTime < 1) {
                            ToastKit.showShort(mContext, "您已被禁言，不可发言");
                        } else {
                            mBinding.etText.requestFocus();
                            mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                            // 延迟显示输入框，等待软键盘弹出
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.clEditText.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                        }
                    } else {
                        ToastKit.showShort(mContext, "管理已关闭公屏消息，不可发言");
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        mBinding.ivDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the danmu flag and its icon. The flag decides the send path and is
                // reset after each send.
                if (isDuangMu) {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
                    isDuangMu = false;
                } else {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
                    isDuangMu = true;
                }
            }
        });

        mBinding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then shows the camera or gallery choice. A chosen image
                // comes back through takeSuccess.
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(getActivity());
                if (chooseCameraWindow == null) {
                    // The window is built with the navigation bar height and kept until it is
                    // dismissed.
                    chooseCameraWindow = new ChooseCameraWindow(getActivity(), systemBarTintManager.getConfig().getNavigationBarHeight());
                }
                chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        chooseCameraWindow.toBright();
                        chooseCameraWindow = null;
                    }
                });
                chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
                    @Override
                    public void onPopItemClick(View view) {
                        int id = view.getId();
                        if (id == R.id.camera_tv) {
                            openCamera(getTakePhoto(), true);
                        } else if (id == R.id.photo_tv) {/* 打开图库 */
                            openPick(getTakePhoto());
                        }
                    }
                });
                chooseCameraWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);

            }
        });

        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                // Blank text only shows a toast. Other text has sensitive words replaced with '*'
                // before sending.
                if (!TextUtils.isEmpty(mBinding.etText.getText().toString())) {
                    if (isDuangMu) {
                        sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    } else {
                        // isDuangMu is false in this branch, so this sends a plain chat row.
                        sendRoomMessage(isDuangMu, STATEMENT_COMMON, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    }
                    mBinding.etText.setText("");
                    isDuangMu = false;
                } else {
                    ToastKit.showShort(mContext, "不能发送空消息");
                }
                // The input bar is hidden whether or not anything was sent.
                mBinding.clEditText.setVisibility(View.GONE);
            }
        });

        mBinding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the send action, but returns true for every action, so the IME
                // never falls back to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        if (isDuangMu) {
                            sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        } else {
                            sendRoomMessage(isDuangMu, STATEMENT_COMMON, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        }
                        mBinding.etText.setText("");
                        isDuangMu = false;
                    } else {
                        ToastKit.showShort(mContext, "不能发送空消息");
                    }
                    mBinding.clEditText.setVisibility(View.GONE);
                }
                return true;
            }
        });

        broadcastStatementAdapter.setOnItemClickListener(new BroadcastStatementAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BroadcastMessageBean broadcastMessageBean) {
                // Tapping a row opens the sender's profile in CHAT_AREA mode with the viewer's
                // permission.
                broadcastUserDialog.showDialog(broadcastMessageBean.getUid(), -1, BroadcastUserDialog.CHAT_AREA, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0);
            }

            @Override
            public void onItemLongClick(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    // A long press on someone else's row inserts an @mention span, moves the
                    // cursor to the end and sets target, so the next message carries the row as
                    // its target.
                    if (broadcastMessageBean.getUid() != loginInfoBean.getId()) {
                        mBinding.etText.addAtSpan("@", broadcastMessageBean.getUser_name());
                        mBinding.etText.setSelection(mBinding.etText.getText().length());
                        mBinding.etText.requestFocus();
                        target = broadcastMessageBean;
                        mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onWelcome(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    // The welcome message names the row's user and is sent as STATEMENT_WELCOME
                    // with that row as target.
                    String sendMessage = String.format("@%s %s", broadcastMessageBean.getUser_name(), "欢迎欢迎~");
                    target = broadcastMessageBean;
                    sendRoomMessage(isDuangMu, STATEMENT_WELCOME, "STATEMENT", sendMessage);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onAttention(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    // The follow card is removed from the list before the follow request is sent.
                    broadcastStatementList.remove(broadcastMessageBean);
                    broadcastStatementAdapter.notifyDataSetChanged();
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onRedPacket(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag remembers the last state. No tag or false mutes the user; true unmutes.
                // Example: the first tap has no tag, so it mutes and stores true, and the next tap
                // unmutes.
                Object tag = v.getTag();
                isBannedMyMicrophone = true;
                if (tag != null) {
                    boolean isBanned = (boolean) tag;
                    if (isBanned) {
                        isBannedMyMicrophone = false;
                    }
                }
                changedMicrophoneState(isBannedMyMicrophone, true);
                v.setTag(isBannedMyMicrophone);
            }
        });

        mBinding.ivRoomVoiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tag toggle for hearing the room: on sets remote playback volume to 0, and
                // off restores 100.
                Object tag = v.getTag();
                boolean isRoomVoiced = true;
                if (tag != null && (boolean) tag) {
                    isRoomVoiced = false;
                }
                v.setTag(isRoomVoiced);
                if (isRoomVoiced) {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_banned_voiced);
                    rtcEngine().adjustPlaybackSignalVolume(0);
                } else {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_voiced);
                    rtcEngine().adjustPlaybackSignalVolume(100);
                }
            }
        });


        mBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tag toggle. On creates and sends a call invitation carrying the channel id;
                // off cancels the invitation last stored.
                Object tag = v.getTag();
                boolean isBanned = true;
                if (tag != null && (boolean) tag) {
                    isBanned = false;
                }
                v.setTag(isBanned);
                if (isBanned) {
                    localInvitation = rtmClient().getRtmCallManager().createLocalInvitation("对应的UID");
                    localInvitation.setChannelId(config().mChannel);
                    localInvitation.setContent(config().mChannel);//邀请内容为频道号
                    rtmClient().getRtmCallManager().sendLocalInvitation(localInvitation, event().mResultCallback);//发送一个呼叫邀请给远端
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtmClient().getRtmCallManager().cancelLocalInvitation(localInvitation, event().mResultCallback);//取消呼叫邀请的发送。
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });

        mBinding.tvChangeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tag toggle. On applies the audio profile and voice changer preset given
                // here, and off sets the voice changer back to 0.
                Object tag = v.getTag();
                boolean isBanned = true;
                if (tag != null && (boolean) tag) {
                    isBanned = false;
                }
                if (isBanned) {
                    rtcEngine().setAudioProfile(4, 0);
                    rtcEngine().setLocalVoiceChanger(6);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtcEngine().setLocalVoiceChanger(0);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                v.setTag(isBanned);
            }
        });

        mBinding.tvMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    // If the last seat is SEAT_BOSS it is taken on the first pass. Otherwise the
                    // lowest-index SEAT_UNLOCK seat is taken. An empty list or a list with no free
                    // seat ends in the toast.
                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                        if (broadcastSeatList.get(broadcastSeatList.size() - 1).getSeat_state() == SeatView.SEAT_BOSS) {
                            changeRole(true, config().mChannel, loginInfoBean.getId(), broadcastSeatList.get(broadcastSeatList.size() - 1).getNo(), 0);
                            return;
                        }
                        SeatsBean seatsBean = broadcastSeatList.get(i);
                        if (seatsBean.getSeat_state() == SeatView.SEAT_UNLOCK) {
                            changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
                            return;
                        }
                    }
                    ToastKit.showShort(mContext, "无麦位可上！");
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        broadcastDialog.setOnBroadcastListener(new BroadcastDialog.OnBroadcastListener() {
            @Override
            public void onLock(SeatsBean seatsBean) {
                // Seat operations go to the server with the seat number. -1 locks every seat.
                // Success triggers a reload and a room refresh.
                setOpRoom(seatsBean.getNo(), "lock");
            }

            @Override
            public void onAllLock() {
                setOpRoom(-1, "lock");
            }

            @Override
            public void onUnlock(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "unlock");
            }

            @Override
            public void onChangeUserToBroadcast(SeatsBean seatsBean) {
                // Picks a user to put on this seat. The chosen user and seat come back in
                // onActivityResult and become a CHANGE_TO_BROADCAST peer message.
                Intent intent = new Intent(mContext, BroadcastUserActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                intent.putExtra("KEY_SEAT_NO", seatsBean.getNo());
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChangeUserToAudience(SeatsBean seatsBean) {
                // Moving oneself down changes the local layout after success. Moving another user
                // sends that user CHANGE_TO_AUDIENCE instead.
                if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                    changeRole(true, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                } else {
                    changeRole(false, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                }
            }

            @Override
            public void onChangeToBroadcast(SeatsBean seatsBean) {
                changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
            }

            @Override
            public void onClearHeart(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "clear_heart");
            }
        });

        mBinding.ivRoomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastMenuDialog.showDialog(broadcastBean, broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });

        broadcastMenuDialog.setOnBroadcastMenuListener(new BroadcastMenuDialog.OnBroadcastMenuListener() {
            @Override
            public void onConveneFriend() {
                broadcastShareDialog.showDialog(broadcastBean);
            }

            @Override
            public void onBlacklist() {
                Intent intent = new Intent(mContext, BroadcastBlackActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onSetAdministrators() {
                Intent intent = new Intent(mContext, BroadcastAdministratorActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onClearHeat(String type) {
                // Room-wide operations use the one-argument setOpRoom and reload on success.
                setOpRoom(type);
            }

            @Override
            public void onSetRoom(String type, int isBanned) {
                setRoomStatus(type, isBanned);
            }


            @Override
            public void onSetRoomLock(final int state) {
                // State 0 unlocks with an empty password. Any other state first asks for a
                // password in a dialog.
                if (state == 0) {
                    modifyBroadcast(state, "");
                } else {
                    new BroadcastEditTextYesNoDialog().show(mContext, "房间上锁", "请输入4位密码", new BroadcastEditTextYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm(String password) {
                            modifyBroadcast(state, password);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }

            @Override
            public void onOpenPKMode() {
                // The fourth openPK argument selects the action. On success with 1, the room
                // enters PK state 1, announces PK_OPEN and reloads details.
                BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 1, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean successResult) {
                        if (successResult.isRet()) {
                            changeMode(1, 0, 0);
                            ToastKit.showShort(mContext, "PK开始");
                            sendRoomMessage("PK_OPEN", "");
                            refreshBroadcastUI(true);
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        ToastKit.showShort(getContext(), message);
                    }
                });
            }

            @Override
            public void onRoomManage() {

            }
        });

        // Sends action 2. On success the room leaves PK mode, announces PK_CLOSE and tells members
        // to refresh without reloading itself.
        mBinding.btnStart.setOnClickListener(view -> BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 2, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean successResult) {
                if (successResult.isRet()) {
                    changeMode(0, 0, 0);
                    ToastKit.showShort(mContext, "PK终止");
                    sendRoomMessage("PK_CLOSE", "");
                    refreshBroadcastUI(false);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(getContext(), message);
            }
        }));

        // Opens the PK settings screen with the current mode and win types. Its choices return
        // through onChangePKMode.
        mBinding.btnSetting.setOnClickListener(view -> ArouteHelper.goPKSetting(broadcastBean.getId() + "", pk_mode_type, pk_win_type, 30).navigation());
        // After confirmation, sends action 3. On success PK state goes to 0 and PK_CLOSE is
        // announced.
        mBinding.btnEnd.setOnClickListener(view -> new BroadcastYesNoDialog().show(getContext(), "提示", "是否提前结算PK？", new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 3, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean successResult) {
                        if (successResult.isRet()) {
                            changeMode(0, 0, 0);
                            ToastKit.showShort(mContext, "PK提前结算");
                            sendRoomMessage("PK_CLOSE", "");

                            refreshBroadcastUI(false);
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        ToastKit.showShort(getContext(), message);
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        }));


        broadcastShareDialog.setOnBroadcastShareListener(new BroadcastShareDialog.OnBroadcastShareListener() {
            @Override
            public void onGotoInviteFriends() {
                Intent intent = new Intent(mContext, InviteFriendsActivity.class);
                intent.putExtra("id", broadcastBean.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        mBinding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    // Receiver -1 with an empty name opens the gift panel without a preselected
                    // receiver.
                    broadcastGiftDialog.showDialog(getChildFragmentManager(), -1, "", broadcastBean.getId(), broadcastDetailsBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {

                    // 判断当前禁言时间是否间隔大于1分钟
                    long diffTime = (System.currentTimeMillis() - bannedToPostTime) / (60 * 1000);
                    // Same one-minute ban check as chat. The expression panel also learns whether
                    // the user holds a seat.
                    if (diffTime < 1) {
                        ToastKit.showShort(mContext, "您已被禁言，不可发表情");
                    } else {
                        broadcastExpressionDialog.showDialog(getChildFragmentManager(), broadcastDetailsBean, isOnSeat);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });


        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int resourceType) {
                // -1 opens the task center; any other resource type opens the resource screen for
                // that type.
                if (resourceType == -1) {
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", resourceType);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }

            @Override
            public void onGiveGift(String toUserId, String giftId, GiftListBean.InfoBean.GiftsBean entity, int count, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
                int isKnapsackGift = 0;
                // Backpack gifts are sent with flag 1 and bought gifts with 0.
                if (entity.isKnapsack()) {
                    isKnapsackGift = 1;
                }
                giveGift(toUserId, giftId, entity, count, isKnapsackGift, onGiveSuccessListener);
            }

            @Override
            public void onGiveAll(String toUserId, String giftId) {
                giveAllGift(toUserId, giftId);
            }
        });

        broadcastExpressionDialog.setOnBroadcastGiftListener(new BroadcastExpressionDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp() {
                Intent intent = new Intent(mContext, MyResourceActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onSend(GiftListBean.InfoBean.GiftsBean entity) {
                // Plain expressions send an empty receiver list; magic expressions pass the
                // receivers from the dialog.
                sendExpression(entity, "SEND_EXPRESSION", "");
            }

            @Override
            public void onSendMagic(GiftListBean.InfoBean.GiftsBean entity, String name) {
                sendExpression(entity, "SEND_MAGIC_EXPRESSION", name);
            }
        });

        mBinding.ivRoomExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                    intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        // 第一名
        mBinding.ivRoomDiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds a user id only when the ranking has an entry at that place, so
                // taps on an empty slot do nothing.
                if (null != v.getTag()) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            }
        });

        // 第二名
        mBinding.ivRoomDier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != v.getTag()) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            }
        });

        // 第三名
        mBinding.ivRoomDisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != v.getTag()) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            }
        });

        mBinding.ivRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        // Closes the list and opens the red-packet sender screen. A packet sent there returns
        // through onActivityResult.
        redPacketCanGetDialog.setOnChickListener(new RedPacketCanGetDialog.OnChickListener() {
            @Override
            public void goToRedPacket() {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    Intent intent = new Intent(mContext, RedPacketActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean infoBean) {
                if (AppClient.getInstance().isLogin()) {
                    // Builds the same message shape that red-packet messages carry and opens the
                    // grab dialog at once, without a countdown.
                    redPacketCanGetDialog.dismiss();
                    BroadcastMessageBean messageBean = new BroadcastMessageBean();
                    RedPacketDetailsBean readPickerBean = new RedPacketDetailsBean();
                    readPickerBean.setRed_id(infoBean.getId());
                    readPickerBean.setRed_hash(infoBean.getHash());
                    readPickerBean.setCurrent_time(infoBean.getCreate_date());
                    readPickerBean.setDemonds(infoBean.getDemonds());
                    readPickerBean.setDelay(infoBean.getDelay());
                    messageBean.setUser_avatar(infoBean.getAvatar());
                    messageBean.setUser_name(infoBean.getUser_nicename());
                    messageBean.setUid(infoBean.getMaster_id());
                    messageBean.setReadPickerBean(readPickerBean);
                    new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(messageBean, 0, null);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });


    }

    /**
     * Gives every gift in one request. Each returned gift is announced as its own GIVE_GIFT
     * message with the same receiver id and name.
     */
    private void giveAllGift(String target_id, String selectName) {
        showLoadingDialog();
        BroadcastModel.getInstance().giveGiftAll(target_id, new HttpAPIModel.HttpAPIListener<GiveAllGiftBean>() {
            @Override
            public void onSuccessResponse(GiveAllGiftBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    for (GiveGiftBean.InfoBean giveGiftBean : response.getInfo()) {
                        sendRoomGiftMessage("GIVE_GIFT", giveGiftBean, loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), giveGiftBean.getCount(), selectName,
                                target_id, giveGiftBean.getDemond());
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    private void giveGift(String target_id, String target_name, GiftListBean.InfoBean.GiftsBean info, int number, int knapsack, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
        // On success it announces the gift with the gift's demond value, reloads the ranking and
        // tells the dialog. A false ret shows the server message, and a transport failure shows
        // the failure text.
        showLoadingDialog();
        BroadcastModel.getInstance().giveGift(target_id, info.getId(), number, knapsack, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
            @Override
            public void onSuccessResponse(GiveGiftBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    ToastKit.showShort(getContext(), "礼物已送出");
                    sendRoomGiftMessage("GIVE_GIFT", response.getInfo(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), number, target_name,
                            target_id, info.getDemond());
                    getRankingData();
                    onGiveSuccessListener.onGiveSuccess();
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Adds to the tail, then starts the queue on the UI thread only if it is idle. A busy queue
     * picks up the new entry when the current animation ends and calls startGiftAnim.
     */
    private void setGiftAnimListData(BroadcastMessageBean liveDetailsInfoBean) {
        giftAnimList.offer(liveDetailsInfoBean);//队列尾部添加
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //列表有数据并且当前没有播放
                if (isStartGiftAnim && giftAnimList.size() > 0) {
                    mBinding.llGiftNotice.setVisibility(View.VISIBLE);
                    mBinding.ivGiftNotice.setVisibility(View.GONE);
                    // The notice bar is disabled while a gift shows, because its click is meant
                    // for red-packet notices.
                    mBinding.llGiftNotice.setEnabled(false);//禁用view
                    isStartGiftAnim = false;
                    startGiftAnim();
                }
            }
        });
    }

    private void startGiftAnim() {
        // A gift is played as a box when it has details and the first detail's title differs from
        // the gift title, and as SVGA otherwise. An empty queue marks the queue idle.
        if (giftAnimList.size() > 0) {
            // 开始播放礼物动画
            final BroadcastMessageBean broadcastMessageBean = giftAnimList.poll();//移除头部位置元素，返回该位置元素
            final GiveGiftBean.InfoBean infoBean = broadcastMessageBean.getGiftsBean();
            if (infoBean.getDetails() != null && infoBean.getDetails().size() > 0 && !infoBean.getTitle().equals(infoBean.getDetails().get(0).getTitle())) {
                // 播放盒子礼物动画
                setBoxAnimator(broadcastMessageBean);
            } else {
                try {
                    // Sets up a 128 MiB HTTP response cache in a cache subfolder before each SVGA
                    // gift. Any exception skips this gift and moves on to the next one.
                    HttpResponseCache.install(new File(mContext.getApplicationContext().getCacheDir(), "svga"), 1024 * 1024 * 128);
                    // 播放svga礼物动画
                    setSvgaAnimator(broadcastMessageBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    startGiftAnim();
                }
            }
        } else {
            isStartGiftAnim = true;
        }
    }

    /**
     * Plays one flying icon per detail. pendingDetails counts the icons still moving, and the last
     * one to finish calls startGiftAnim. Example: three details start the count at 3, and the
     * third landing brings it to 0 and advances the queue.
     */
    private void setBoxAnimator(final BroadcastMessageBean broadcastMessageBean) {
        final GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        final String user_name = broadcastMessageBean.getUser_name();//送礼人名称
        final int number = broadcastMessageBean.getNumber();//连击数量
        final String target_name = broadcastMessageBean.getTarget_name();//收礼人名称
        // Receiver ids and names are parallel comma-separated lists, so the name at index k
        // belongs to the id at index k.
        final String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        final String[] selectNameList = target_name.split(",");

        final List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();

        final int[] pendingDetails = {giftsBean.getDetails().size()};
        for (GiveGiftBean.InfoBean giftBean : giftsBean.getDetails()) {
            // 收礼人UID
            String receiverUid = String.valueOf(giftBean.getTarget_id());
            String receiverName = "";
            // 查找收礼人名称
            for (int k = 0; k < selectUidList.length; k++) {
                if (receiverUid.equals(selectUidList[k])) {
                    receiverName = selectNameList[k];
                    break;
                }
            }
            BroadcastMessageGiftBean broadcastMessageGiftBean = createGiftBean(user_name, broadcastMessageBean.getUser_avatar(), receiverName, giftBean.getIcon(), giftBean.getTitle(), number);
            broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
            final int index;
            // Index -1 means the owner seat, 0 or more is a seat list index, and -2 means the
            // receiver holds no seat.
            if (broadcastBean.getUser_id() == Integer.parseInt(receiverUid)) {
                index = -1;
            } else {
                int seatIndex = -2;
                for (int i = 0; i < broadcastSeatList.size(); i++) {
                    if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(receiverUid)) {
                        seatIndex = i;
                        break;
                    }
                }
                index = seatIndex;
            }
            // Several receivers show a count; one receiver shows the name. Each detail overwrites
            // the notice, so the last detail's text stays.
            if (selectUidList.length > 1) {
                mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s", user_name, selectUidList.length, giftsBean.getTitle(), number), user_name, ""));
            } else {
                mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", user_name, receiverName, giftBean.getTitle(), number), user_name, receiverName));
            }
            final ImageView imageView = new ImageView(mContext);
            Glide.with(mContext).load(giftBean.getIcon()).into(imageView);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // The icon is a 200-unit square centred in the animation area.
            layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.topToTop = R.id.cl_animation;
            layoutParams.bottomToBottom = R.id.cl_animation;
            layoutParams.leftToLeft = R.id.cl_animation;
            layoutParams.rightToRight = R.id.cl_animation;
            mBinding.clAnimation.addView(imageView, layoutParams);
            {
                final View targetView;
                if (index == -1) {
                    targetView = mBinding.seatHouseOwner;
                } else if (index == -2) {
                    targetView = mBinding.roomDanmu;
                } else {
                    targetView = mBinding.llRoomSeats.getChildAt(index);
                }
                int[] locations = new int[2];

                // The flight target is the centre of the owner seat or of the receiver's seat
                // view.
                targetView.getLocationOnScreen(locations);
                int endX = locations[0] + targetView.getWidth() / 2;
                int endY = locations[1] + targetView.getHeight() / 2;
                //收礼人在麦上时飞向对应座位
                if (index != -2) {
                    // Posted so the image view is laid out before its screen position is read as
                    // the flight's start.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] locations = new int[2];
                            imageView.getLocationOnScreen(locations);
                            int startX = locations[0] + imageView.getWidth() / 2;
                            int startY = locations[1] + imageView.getHeight() / 2;
                            //原地停留1秒
                            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 1);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(1 * 1000);
                            animatorSet.play(animator);
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Moves from the icon centre to the seat centre while
                                    // shrinking to 0.3 over one second, then removes the icon.
                                    ObjectAnimator translation_x = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX - startX);//x轴的移动
                                    ObjectAnimator translation_y = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY - startY);//y轴的移动
                                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.3f);
                                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.3f);

                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.setDuration(1 * 1000);
                                    animatorSet.play(translation_x).with(translation_y).with(scaleX).with(scaleY);
                                    animatorSet.start();
                                    animatorSet.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            mBinding.clAnimation.removeView(imageView);
                                            if (--pendingDetails[0] == 0) {
                                                startGiftAnim();
                                            }
                                            super.onAnimationEnd(animation);
                                        }
                                    });
                                    super.onAnimationEnd(animation);
                                }
                            });
                        }
                    });
                } else {
                    // A receiver with no seat has no flight, so the icon is dropped once the view
                    // is posted, and the queue moves on after the last detail.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (--pendingDetails[0] == 0) {
                                startGiftAnim();
                            }
                            mBinding.clAnimation.removeView(imageView);
                        }
                    });

                }
            }
        }
        // All receivers' entries go to the gift danmu in one batch.
        mBinding.giftDanmu.add(broadcastMessageGiftBeanList);

    }

    /**
     * Plays the gift SVGA full-screen once. A bundled count animation loops beside it when an
     * asset exists for that count. When the main SVGA finishes, small copies fly to each seated
     * receiver, and the queue advances after the last copy lands or at once when no receiver is
     * seated.
     */
    private void setSvgaAnimator(final BroadcastMessageBean broadcastMessageBean) throws MalformedURLException {
        final GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        final String user_name = broadcastMessageBean.getUser_name();//送礼人名称
        final int number = broadcastMessageBean.getNumber();//连击数量
        final String target_name = broadcastMessageBean.getTarget_name();//收礼人名称
        final String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        final String[] selectNameList = target_name.split(",");

        final List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();

        final SVGAImageView svgaImageView = new SVGAImageView(mContext);
        svgaImageView.setLoops(1);
        svgaImageView.setClearsAfterStop(false);
        final SVGAImageView svgaSpecialView = new SVGAImageView(mContext);
        // Loops -1 so the count animation keeps running until the main animation's end removes it.
        svgaSpecialView.setLoops(-1);
        svgaSpecialView.setClearsAfterStop(false);
        final List<SVGAImageView> imageViews = new ArrayList<>();

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.topToTop = R.id.cl_animation;
        params.bottomToBottom = R.id.cl_animation;
        params.leftToLeft = R.id.cl_animation;
        params.rightToRight = R.id.cl_animation;
        mBinding.clAnimation.addView(svgaImageView, params);
        mBinding.clAnimation.addView(svgaSpecialView, params);

        //new parser
        SVGAParser parser = new SVGAParser(mContext);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                // Looks for an asset named after the count, so only counts with a bundled file get
                // the extra animation.
                if (isFileExists(String.format("%s个.svga", number))) {
                    new SVGAParser(mContext).decodeFromAssets(String.format("%s个.svga", number), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaSpecialView.setImageDrawable(drawable);
                            svgaSpecialView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    });
                }
                String receiverNames = "";
                // Every split yields at least one element, so this loop runs at least once and
                // receiverNames always ends with a comma.
                for (int k = 0; k < selectUidList.length; k++) {
                    String receiverUid = selectUidList[k];
                    String receiverName = selectNameList[k];
                    receiverNames = receiverNames + receiverName + ",";
                    // 判断是否是房主
                    final int index;
                    // Same index rule as the box path: -1 owner, seat index, or -2 for no seat.
                    if (broadcastBean.getUser_id() == Integer.parseInt(receiverUid)) {
                        index = -1;
                    } else {
                        // 判断是否在麦上
                        int seatIndex = -2;
                        for (int i = 0; i < broadcastSeatList.size(); i++) {
                            if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(receiverUid)) {
                                seatIndex = i;
                                break;
                            }
                        }
                        //-2表示不在麦上
                        index = seatIndex;
                    }
                    // Only seated receivers get a flying copy. The tag holds the seat index for
                    // the flight target.
                    if (index != -2) {
                        SVGAImageView smallSvgaImageView = new SVGAImageView(mContext);
                        smallSvgaImageView.setLoops(1);
                        smallSvgaImageView.setClearsAfterStop(false);
                        smallSvgaImageView.setTag(index);
                        smallSvgaImageView.setImageDrawable(drawable);
                        imageViews.add(smallSvgaImageView);
                    }
                    if (selectUidList.length > 1) {
                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s", user_name, selectUidList.length, giftsBean.getTitle(), number), user_name, ""));
                    } else {
                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", user_name, receiverName, giftsBean.getTitle(), number), user_name, receiverName));
                    }
                }
                // Drops the trailing comma. Example: names A and B build "A,B," and become "A,B".
                String joinedReceiverNames = receiverNames.substring(0, receiverNames.length() - 1);
                BroadcastMessageGiftBean broadcastMessageGiftBean = createGiftBean(user_name, broadcastMessageBean.getUser_avatar(), joinedReceiverNames, giftsBean.getIcon(), giftsBean.getTitle(), number);
                broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
                mBinding.giftDanmu.add(broadcastMessageGiftBeanList);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                // A parse failure advances the queue at once, so one broken effect does not stop
                // later gifts.
                startGiftAnim();
                LogUtils.e("播放svga动画失败");
            }
        };

        String cacheAbsoluteDest = SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/";

        // The cache file name comes from SVGAUtil's key for the effect URL. A cached file is
        // decoded by key; otherwise the URL is downloaded.
        File cacheFile = new File(cacheAbsoluteDest + SVGAUtil.buildCacheKey(giftsBean.getEffect()) + ".svga");

        if (cacheFile.exists()) {
            Log.i("FragmentLiveRoom", "已找到缓存");
            // 如果文件存在的话就加载缓存文件
            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(giftsBean.getEffect()), parseCompletion);
        } else {
            Log.i("FragmentLiveRoom", "未找到缓存");
            // 如果不存在的话就用url从网络加载
            try {
                parser.decodeFromURL(new URL(giftsBean.getEffect()), parseCompletion);
            } catch (MalformedURLException e) {
                // A bad URL removes both views and rethrows, and startGiftAnim's catch then moves
                // to the next gift.
                mBinding.clAnimation.removeView(svgaImageView);
                mBinding.clAnimation.removeView(svgaSpecialView);
                throw e;
            }
        }

        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                if (imageViews.size() > 0) {
                    // pendingCopies counts flights still running; the last one to land calls
                    // startGiftAnim.
                    final int[] pendingCopies = {imageViews.size()};
                    for (SVGAImageView imageView : imageViews) {
                        final int index = (int) imageView.getTag();
                        final View targetView;
                        if (index == -1) {
                            targetView = mBinding.seatHouseOwner;
                        } else {
                            targetView = mBinding.llRoomSeats.getChildAt(index);
                        }
                        int[] endLocationLet = new int[2];
                        targetView.getLocationOnScreen(endLocationLet);
                        final int endX = endLocationLet[0] + targetView.getWidth() / 2;
                        final int endY = endLocationLet[1] + targetView.getHeight() / 2;

                        // Each copy is moved to the end of its animation with play requested and
                        // added over the animation area. Its onFinished starts the flight to the
                        // seat.
                        imageView.stepToPercentage(1, true);
                        mBinding.clAnimation.addView(imageView, params);
                        imageView.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                int[] locations = new int[2];
                                imageView.getLocationOnScreen(locations);
                                int startX = locations[0] + imageView.getWidth() / 2;
                                int startY = locations[1] + imageView.getHeight() / 2;

                                ObjectAnimator translation_x = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX - startX);
                                ObjectAnimator translation_y = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY - startY);
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.3f);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.3f);

                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.setDuration(1 * 1000);
                                animatorSet.play(translation_x).with(translation_y).with(scaleX).with(scaleY);
                                animatorSet.start();

                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Each copy that has landed is cleared and removed; the
                                        // queue advances after the last one.
                                        imageView.clear();
                                        mBinding.clAnimation.removeView(imageView);
                                        if (--pendingCopies[0] == 0) {
                                            startGiftAnim();
                                        }
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                // The shared full-screen views are cleared and removed when a
                                // copy's flight starts.
                                svgaImageView.clear();
                                svgaSpecialView.clear();
                                mBinding.clAnimation.removeView(svgaImageView);
                                mBinding.clAnimation.removeView(svgaSpecialView);
                            }

                            @Override
                            public void onRepeat() {
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }
                        });
                    }
                } else {
                    // With no seated receivers nothing flies, so the views are cleaned up and the
                    // queue advances at once.
                    svgaImageView.clear();
                    svgaSpecialView.clear();
                    mBinding.clAnimation.removeView(svgaImageView);
                    mBinding.clAnimation.removeView(svgaSpecialView);
                    startGiftAnim();
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    private BroadcastMessageGiftBean createGiftBean(String name,String avatar,String target,String effect,String title,int number){
        BroadcastMessageGiftBean giftBean = new BroadcastMessageGiftBean();
        giftBean.setName(name);
        giftBean.setAvatar(avatar);
        giftBean.setTarget(target);
        giftBean.setGift_effect(effect);
        giftBean.setGift_title(title);
        giftBean.setNumber(number);
        return giftBean;
    }

    /**
     * Both first and second must occur in fullText. Only their first occurrences are coloured, and
     * indexOf returning -1 would make setSpan throw.
     */
    private SpannableString spannableString(String fullText, String first,String second) {
        SpannableString spanString = new SpannableString(fullText);
        ForegroundColorSpan firstSpan = new ForegroundColorSpan(Color.parseColor("#FA88F2"));
        spanString.setSpan(firstSpan, fullText.indexOf(first), fullText.indexOf(first) +first.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan secondSpan = new ForegroundColorSpan(Color.parseColor("#FA88F2"));
        // An empty second argument gives indexOf 0, so the second span is empty at position 0 and
        // colours nothing.
        spanString.setSpan(secondSpan, fullText.indexOf(second), fullText.indexOf(second) +second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * 判断assets根目录中是否含有该文件
     */
    private boolean isFileExists(String fileName) {
        // Lists only the root of the assets and compares each name with the trimmed argument. An
        // IOException counts as not found.
        AssetManager assetManager = mContext.getAssets();
        String[] files;
        try {
            files = assetManager.list("");
            for (int i = 0; i < files.length; i++) {
                if (files[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送表情
     * @param type              SEND_EXPRESSION:表情   SEND_MAGIC_EXPRESSION:魔法表情
     * @param selectId          接受表情的用户id
     */
    private void sendExpression(GiftListBean.InfoBean.GiftsBean statementInfoBean, String type, String selectId) {
        //处理猜拳、摇麦、摇骰子等随机数
        if (statementInfoBean.getTitle().equals("摇麦") || statementInfoBean.getTitle().equals("猜麦位") || statementInfoBean.getTitle().equals("猜拳") || statementInfoBean.getTitle().equals("摇骰子")) {
            // For the four random titles a position string is drawn. The title with count 10 draws
            // three values from 0 to 9, each followed by a comma, for example "3,0,7,". The others
            // draw one value below 8, 6 or 3.
            String position = "";
            Random random = new Random();
            int count = -1;
            if (statementInfoBean.getTitle().equals("猜麦位")){
                count = 8;
            }else if (statementInfoBean.getTitle().equals("摇骰子")){
                count = 6;
            }else if (statementInfoBean.getTitle().equals("猜拳")){
                count = 3;
            }else if (statementInfoBean.getTitle().equals("摇麦")){
                count = 10;
            }
            if (statementInfoBean.getTitle().equals("摇麦")) {
                for (int i = 0; i < 3; i++) {
                    position += random.nextInt(count) + ",";
                }
            } else {
                if (count != -1)
                    position = random.nextInt(count) + "";
            }
            // A plain expression plays locally and also sends a STATEMENT row. A magic one plays
            // locally only. Both then send the type message that other members animate.
            if (type.equals("SEND_EXPRESSION")) {
                //播放动效
                sendExpression(loginInfoBean.getId(), statementInfoBean.getTitle(), position);
                //发送表情消息
                sendRoomMessage(STATEMENT_EXPRESSION, "STATEMENT", statementInfoBean.getTitle(), position);
            } else {
                //播放动效
                sendMagicExpression(loginInfoBean.getId(), statementInfoBean.getTitle(), position, selectId);
            }
            sendRoomMessage(type, statementInfoBean.getTitle(), position, selectId);
        } else {
            // Other expressions send their effect URL with position "-1".
            if (type.equals("SEND_EXPRESSION")) {
                //播放动效
                sendExpression(loginInfoBean.getId(), statementInfoBean.getEffect(), "-1");
                //发送表情消息
                sendRoomMessage(STATEMENT_EXPRESSION, "STATEMENT", statementInfoBean.getEffect(), "-1");
            } else {
                //播放动效
                sendMagicExpression(loginInfoBean.getId(), statementInfoBean.getEffect(), "-1", selectId);
            }
            //发送表情消息
            sendRoomMessage(type, statementInfoBean.getEffect(), "-1", selectId);
        }
    }

    /**
     * 播放表情
     */
    private void sendExpression(int uid, String imageUrl, String position){
        // Plays on the owner seat when the sender is the owner, otherwise on the first seat view
        // whose user matches. A sender without a seat shows nothing, and errors are only printed.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (uid != broadcastBean.getUser_id()) {
                        for (int i = 0; i < broadcastSeatList.size(); i++) {
                            if (broadcastSeatList.get(i).getUser_id() == uid) {
                                SeatView view = (SeatView) mBinding.llRoomSeats.getChildAt(i);
                                view.setSvga(imageUrl,position);
                                break;
                            }
                        }
                    } else {
                        mBinding.seatHouseOwner.setSvga(imageUrl,position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 播放魔法表情
     * @param uid 发送表情的用户id
     * @param selectId 接受表情的用户id
     */
    private void sendMagicExpression(int uid, String svgaPath, String position, String selectId) {
        // For each receiver id, an SVGA starts over the sender's seat and moves to the receiver's
        // seat in 2 s. It removes itself when its single loop finishes. An unseated sender stops
        // the loop; an unseated receiver is skipped.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SVGAParser parser = new SVGAParser(mContext);
                    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion(){
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            int userPosition = -1;
                            if (uid != broadcastBean.getUser_id()) {
                                userPosition = -2;
                                for (int i = 0; i < broadcastSeatList.size(); i++) {
                                    if (broadcastSeatList.get(i).getUser_id() == uid) {
                                        userPosition = i;
                                        break;
                                    }
                                }
                            }
                            String[] selectIds = selectId.split(",");
                            for (int i = 0; i < selectIds.length; i++) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                int selectPosition = -1;
                                String currentSelectId = selectIds[i];
                                if (broadcastBean.getUser_id() != Integer.parseInt(currentSelectId)) {
                                    selectPosition = -2;
                                    for (int j = 0; j < broadcastSeatList.size(); j++) {
                                        if (broadcastSeatList.get(j).getUser_id() == Integer.parseInt(currentSelectId)) {
                                            selectPosition = j;
                                            break;
                                        }
                                    }
                                }
                                View userView = null;
                                if (userPosition == -1) {
                                    userView = mBinding.seatHouseOwner;
                                } else {
                                    // A sender not found in the list leaves userPosition at -2,
                                    // and getChildAt then returns null, which ends the loop.
                                    userView = mBinding.llRoomSeats.getChildAt(userPosition);
                                }
                                int[] userPositionArray = new int[2];
                                if (userView == null) {
                                    break;
                                }
                                userView.getLocationOnScreen(userPositionArray);
                                // Subtracting 75 units, half of the 150-unit box, puts the box
                                // centre at the seat's horizontal centre and one fifth of its
                                // height.
                                int userX = (int) (userPositionArray[0] + userView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
                                int userY = (int) (userPositionArray[1] + userView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));
                                ConstraintLayout.LayoutParams params_user = new ConstraintLayout.LayoutParams(-1, -1);
                                params_user.width = (int) (getResources().getDimension(R.dimen.qb_px_150));
                                params_user.height = (int) (getResources().getDimension(R.dimen.qb_px_150));
                                params_user.topToTop = R.id.cl_animation;
                                // A negative x is anchored to the right edge instead. Example:
                                // width 1080, box 150, userX -20 gives rightMargin 950, which
                                // again puts the left edge at -20.
                                if (userX < 0) {
                                    params_user.rightToRight = R.id.cl_animation;
                                    params_user.rightMargin = mBinding.clAnimation.getWidth() - params_user.width - userX;
                                } else {
                                    params_user.leftToLeft = R.id.cl_animation;
                                    params_user.leftMargin = userX;
                                }
                                params_user.topMargin = userY;
                                View selectView = null;
                                if (selectPosition == -1) {
                                    selectView = mBinding.seatHouseOwner;
                                } else {
                                    selectView = mBinding.llRoomSeats.getChildAt(selectPosition);
                                }
                                // 接受表情的用户已不在麦位上
                                if (selectView == null) {
                                    continue;
                                }
                                int[] selectPositionArray = new int[2];
                                selectView.getLocationOnScreen(selectPositionArray);
                                int selectX = (int) (selectPositionArray[0] + selectView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
                                int selectY = (int) (selectPositionArray[1] + selectView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));
                                SVGAImageView imageView = new SVGAImageView(mContext);
                                imageView.setLoops(1);
                                imageView.setClearsAfterStop(false);
                                // The translation is the difference between the two box positions
                                // computed the same way, so the box lands centred on the receiver.
                                ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "translationX", 0, selectX - userX);
                                ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "translationY", 0, selectY - userY);
                                AnimatorSet set = new AnimatorSet();
                                set.setDuration(2000);
                                set.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                imageView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        imageView.clear();
                                        mBinding.clAnimation.removeView(imageView);
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                                imageView.setImageDrawable(drawable);
                                imageView.startAnimation();
                                set.play(animatorX).with(animatorY);
                                set.start();
                                mBinding.clAnimation.addView(imageView, params_user);
                            }
                        }
                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    };
                    File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/" + "svga" + "/" + SVGAUtil.buildCacheKey(svgaPath) + ".svga");
                    if (file.exists()) {
                        Log.i("SvgaCache", "已找到缓存");
                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaPath), parseCompletion);
                    } else {
                        Log.i("SvgaCache", "未找到缓存");
                        parser.decodeFromURL(new URL(svgaPath), parseCompletion);//最后传一个ParseCompletion对象即可
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上麦
     */
    private void changeBroadcast() {
        // Shows the speaker controls, switches the engine to the speaker role, and applies the
        // current mute without a toast. It also starts the talk timer, which does not stack
        // because of the null check in setTalkTimerStartAndStop.
        isOnSeat = true;

        mBinding.tvChangeVoice.setVisibility(View.VISIBLE);
        mBinding.tvInvite.setVisibility(View.VISIBLE);
        mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);

        worker().configEngine(1);
        changedMicrophoneState(isBannedMyMicrophone, false);
        setTalkTimerStartAndStop(true);
    }

    /**
     * 下麦
     */
    private void changeAudience() {
        // Hides the speaker controls, switches the engine to the audience role, and stops the talk
        // timer.
        isOnSeat = false;

        mBinding.tvChangeVoice.setVisibility(View.GONE);
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.VISIBLE);

        worker().configEngine(2);
        setTalkTimerStartAndStop(false);
    }

    /**
     * 邀请上麦
     */
    private void inviteBroadcast(final int seatNo) {
        // Shown on the top activity. Accepting takes the seat through changeRole for oneself;
        // declining does nothing.
        String content = String.format("您被邀请上%s号麦，是否上麦？", seatNo);
        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
        broadcastYesNoDialog.setPositiveBtnString("同意");
        broadcastYesNoDialog.setCancelBtnString("不同意");
        broadcastYesNoDialog.show(ActivityUtil.getInstance().getLastActivity(), "", content, new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                changeRole(true, config().mChannel, loginInfoBean.getId(), seatNo, 0);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private Drawable getImgDrawable(int iconId) {
        // Sets bounds to the minimum size, because setCompoundDrawables draws a drawable with its
        // own bounds.
        Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 发送单人消息
     */
    private void sendUserMessage(int userId, String type, int positionId) {
        // Sends a peer message to the user id as text, with offline and history messaging enabled.
        // A serialization failure is only printed, and nothing is sent.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(userId);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setSeat_no(positionId);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            String messageBean = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(messageBean);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;
            option.enableHistoricalMessaging = true;
            rtmClient().sendMessageToPeer(String.valueOf(userId), message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    final void sendRoomMessage(String type, String data){
        // Control message with no sender details. Expressions are the exception and carry the
        // local uid so receivers can find the sender's seat.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")){
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    private void sendRoomMessage(String type, String data, String position, String selectId) {
        // Like the two-argument form, but also carries position and the receiver id list used by
        // expression animations.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setSelectId(selectId);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    private void sendRoomMessage(int statementType, String type, String data, String position) {
        // Chat message carrying the sender's profile and target. For STATEMENT it attaches the
        // first type 0 equipment, and for VEHICLE_JOIN_ROOM the first type 1 equipment.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setFrom_channel(loginInfoBean.isFrom_channel());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(false);
        broadcastMessageBean.setStatement_type(statementType);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        for (EquipsBean equipsBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {
                if (equipsBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                    break;
                }
            }
        }
        // Only these four statement types add a chat log entry on the server.
        if (statementType == STATEMENT_WELCOME || statementType == STATEMENT_COMMON || statementType == STATEMENT_PICTURE || statementType == STATEMENT_EXPRESSION) {
            //统计日志
            sendStatementLog();
        }
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            // The sender adds its own row and plays its own vehicle locally after sending, and
            // target is cleared only after a successful serialization.
            if (type.equals("STATEMENT")) {
                //刷新公屏
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                //播放进场座驾
                startVehicleAnimation(broadcastMessageBean);
            }
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    private void sendRoomMessage(boolean isDanmu, int statement_type, String type, String data) {
        // Like the overload above, but also carries VIP, user type, channel flag and the charm and
        // wealth level URLs stored in shared preferences.
        BroadcastMessageBean message = new BroadcastMessageBean();
        message.setUid(loginInfoBean.getId());
        message.setUser_name(loginInfoBean.getUser_nicename());
        message.setUser_avatar(loginInfoBean.getAvatar());
        message.setSeat_no(-1);
        message.setIs_danmu(isDanmu);
        message.setStatement_type(statement_type);
        message.setType(type);
        message.setData(data);
        message.setTarget(target);
        message.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        message.setMember_level_icon(loginInfoBean.getIcon());
        message.setIs_vip(loginInfoBean.getIs_vip());
        message.setUser_type(loginInfoBean.getType());
        message.setFrom_channel(loginInfoBean.isFrom_channel());
        SharedPreferences sharedPreferences = SharedPreferenceUtils.getSharedPreferences(getContext());
        message.setCharmUrl(sharedPreferences.getString("CHARM_LEVEL", ""));
        message.setWealthUrl(sharedPreferences.getString("WEALTH_LEVEL", ""));
        // continue skips equipment of the wrong type and break stops at the first match. For any
        // other type the loop breaks on the first item without attaching anything.
        for (EquipsBean equipsBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsBean.getType() != 0) {
                    continue;
                }
                message.setEquips(equipsBean.getEffect());
                message.setEquips_title(equipsBean.getTitle());
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {
                if (equipsBean.getType() != 1) {
                    continue;
                }
                message.setEquips(equipsBean.getEffect());
                message.setEquips_title(equipsBean.getTitle());
            }
            break;
        }
        if (statement_type == STATEMENT_WELCOME || statement_type == STATEMENT_COMMON || statement_type == STATEMENT_PICTURE || statement_type == STATEMENT_EXPRESSION) {
            sendStatementLog();
        }
        try {
            String messageString = JacksonObjectMapper.getInstance().writeValueAsString(message);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(messageString);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            if (type.equals("STATEMENT")) {
                refreshStatement(message);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(message);
            }
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    private void sendRoomMessage(int uid, String user_name, String user_avatar, int wealth_level, int charm_level, int online_level, String type, String data) {
        // Sends a message built from the given identity and level arguments rather than the login
        // profile, with the same equipment, echo and target rules.
        BroadcastMessageBean message = new BroadcastMessageBean();
        message.setUid(uid);
        message.setUser_name(user_name);
        message.setUser_avatar(user_avatar);
        message.setWealth_level(wealth_level);
        message.setCharm_level(charm_level);
        message.setOnline_level(online_level);
        message.setType(type);
        message.setData(data);
        message.setTarget(target);
        message.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        message.setMember_level_icon(loginInfoBean.getIcon());
        for (EquipsBean equipsBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsBean.getType() != 0) {
                    continue;
                }
                message.setEquips(equipsBean.getEffect());
                message.setEquips_title(equipsBean.getTitle());
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {
                if (equipsBean.getType() != 1) {
                    continue;
                }
                message.setEquips(equipsBean.getEffect());
                message.setEquips_title(equipsBean.getTitle());
            }
            break;
        }
        try {
            String messageString = JacksonObjectMapper.getInstance().writeValueAsString(message);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(messageString);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            if (type.equals("STATEMENT")) {
                refreshStatement(message);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(message);
            }
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送红包
    private void sendRedPacket(RedPacketDetailsBean redPacketBean) {
        // Announces a red packet with offline messaging. It also stores the message as the
        // GIVE_GIFT attribute, so onLastGiftSuccess shows it to later joiners, and starts the
        // local countdown through refreshRedPacket.
        BroadcastMessageBean message = new BroadcastMessageBean();
        message.setType("SEN_RED_PACKET");
        message.setUser_name(loginInfoBean.getUser_nicename());
        message.setUser_avatar(loginInfoBean.getAvatar());
        message.setUid(loginInfoBean.getId());
        message.setReadPickerBean(redPacketBean);
        message.setStatement_type(STATEMENT_RED_PACKET);
        message.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        message.setMember_level_icon(loginInfoBean.getIcon());
        try {
            String messageString = JacksonObjectMapper.getInstance().writeValueAsString(message);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(messageString);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            List<RtmChannelAttribute> attributeList = new ArrayList<>();
            attributeList.add(new RtmChannelAttribute("GIVE_GIFT", messageString));
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, attributeList, options, event().mResultCallback);
            refreshRedPacket(message);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells every member to reload. With true it reloads here as well.
     */
    final void refreshBroadcastUI(boolean is_refresh_details) {
        if (is_refresh_details) {
            getBroadcast();
        }
        sendRoomMessage("REFRESH_BROADCAST_UI", "");
    }

    /**
     * 在公屏显示公告
     */
    private void sendNotice(String noticeContent) {
        // Adds two notice rows: the given text, then the room announcement tagged with the owner's
        // uid.
        BroadcastMessageBean message = new BroadcastMessageBean();
        message.setStatement_type(STATEMENT_NOTICE);
        message.setData(noticeContent);
        refreshStatement(message);
        BroadcastMessageBean messageAdmin = new BroadcastMessageBean();
        messageAdmin.setStatement_type(STATEMENT_NOTICE);
        messageAdmin.setData(broadcastBean.getAnnounce());
        messageAdmin.setUid(broadcastBean.getUser_id());
        refreshStatement(messageAdmin);
    }

    /**
     * 上麦，下麦
     *
     * @param isOneself 是否自身操作
     * @param channel   房间频道名
     * @param uid       操作的用户id
     * @param seatNo    麦下标
     * @param side      0上麦 1下麦
     */
    private void changeRole(final boolean isOneself, final String channel, final int uid, final int seatNo, final int side) {
        showLoadingDialog();
        BroadcastModel.getInstance().changeRole(channel, uid, seatNo, side, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    if (isOneself) {
                        if (side == 0) {
                            changeBroadcast();
                        } else if (side == 1) {
                            changeAudience();
                        }
                        // After one's own move, the ban flag is recomputed for the new seat from
                        // the ban string.
                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatNo));
                    } else {
                        if (side == 0) {
                            sendUserMessage(uid, "CHANGE_TO_BROADCAST", seatNo);
                        } else if (side == 1) {
                            sendUserMessage(uid, "CHANGE_TO_AUDIENCE", seatNo);
                        }
                    }
                    // Either path reloads here and tells the room to reload.
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }

            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Nothing happens once isExit is set. A transport failure calls this method again, so requests
     * repeat until one returns or exit sets isExit. Only the first load shows the loading dialog.
     */
    private void getBroadcast() {
        if (!isExit) {
            if (isFirst) {
                showLoadingDialog();
            }
            BroadcastModel.getInstance().getBroadcastDetails(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BroadcastDetailsBean>() {
                @Override
                public void onSuccessResponse(BroadcastDetailsBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        broadcastDetailsBean = bean;
                        broadcastBean = bean.getInfo();
                        // 房间模式变化时退出并切换房间类型
                        if (isFirst) {
                            room_mode = broadcastBean.getRoom_mode();
                        } else {
                            // A mode change leaves the room only when the old or new mode is
                            // INDEPENDENT_ROOM_MODE, and posts CHANGE_ROOM_TYPE with the new room.
                            if (room_mode != broadcastBean.getRoom_mode() && (broadcastBean.getRoom_mode() == MainActivity.INDEPENDENT_ROOM_MODE || room_mode == MainActivity.INDEPENDENT_ROOM_MODE)) {
                                exit(true, false);
                                EventBus.getDefault().post(new BaseEventBusEvent<>("CHANGE_ROOM_TYPE", broadcastBean));
                            }
                        }
                        if (isFirst) {
                            if (!SaveDataUtil.getGuide(mContext)) {
                                showGuideView();//显示引导视图
                            }
                        }
                        setBroadcastData(bean.getSeats());
                    } else {
                        ToastKit.showShort(mContext, bean.getErrMsg());
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    getBroadcast();
                    ToastKit.showShort(mContext, msg);
                }
            });
        }
    }

    /**
     * Shows the guide overlay. Its root has an empty click listener so taps do not reach the room
     * below, and the confirm button hides it and saves that the guide was seen.
     */
    public void showGuideView() {
        mBinding.guideCl.setVisibility(View.VISIBLE);
        mBinding.guideAttention.setVisibility(View.VISIBLE);
        mBinding.guideKnow.setVisibility(View.VISIBLE);
        mBinding.guideChat.setVisibility(View.VISIBLE);
        mBinding.guideDanmu.setVisibility(View.VISIBLE);
        mBinding.guideGift.setVisibility(View.VISIBLE);
        mBinding.guideGiveGift.setVisibility(View.VISIBLE);
        mBinding.guideIvNotice.setVisibility(View.VISIBLE);
        mBinding.guideNotice.setVisibility(View.VISIBLE);
        mBinding.guideSeat.setVisibility(View.VISIBLE);
        mBinding.guideStatement.setVisibility(View.VISIBLE);
        mBinding.guideTopBar.setVisibility(View.VISIBLE);
        mBinding.guideTvRoomAttention.setVisibility(View.VISIBLE);
        mBinding.guideTvRoomNotice.setVisibility(View.VISIBLE);
        mBinding.guideView.setVisibility(View.VISIBLE);
        mBinding.guideBtn.setVisibility(View.VISIBLE);
        mBinding.guideBg.setVisibility(View.VISIBLE);
        mBinding.guideCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.guideKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.guideCl.setVisibility(View.GONE);
                mBinding.guideAttention.setVisibility(View.GONE);
                mBinding.guideKnow.setVisibility(View.GONE);
                mBinding.guideChat.setVisibility(View.GONE);
                mBinding.guideDanmu.setVisibility(View.GONE);
                mBinding.guideGift.setVisibility(View.GONE);
                mBinding.guideGiveGift.setVisibility(View.GONE);
                mBinding.guideIvNotice.setVisibility(View.GONE);
                mBinding.guideNotice.setVisibility(View.GONE);
                mBinding.guideSeat.setVisibility(View.GONE);
                mBinding.guideStatement.setVisibility(View.GONE);
                mBinding.guideTopBar.setVisibility(View.GONE);
                mBinding.guideTvRoomAttention.setVisibility(View.GONE);
                mBinding.guideTvRoomNotice.setVisibility(View.GONE);
                mBinding.guideView.setVisibility(View.GONE);
                mBinding.guideBtn.setVisibility(View.GONE);
                mBinding.guideBg.setVisibility(View.GONE);
                SaveDataUtil.saveGuide(mContext, true);
            }
        });
    }

    /**
     * 刷新房间UI
     */
    private void setBroadcastData(List<SeatsBean> broadcasts) {
        //心动值
        mBinding.tvDayHeart.setText(String.valueOf(broadcastDetailsBean.getHeart_value()));
        //设置权限，房主还是管理员
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
            permission = HOUSE_OWNER;
        } else if (broadcastDetailsBean.isIs_admin()) {
            mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
            permission = ADMINISTRATOR;
        } else {
            mBinding.ivRoomMenu.setVisibility(View.GONE);
            permission = COMMON_USER;
        }
        for (SeatsBean broadcast : broadcasts) {
            // Seat state comes only from user_id: a nonzero id means occupied and 0 means free.
            // Locks are applied later in setSeatListUI.
            if (broadcast.getUser_id() != 0) {
                broadcast.setSeat_state(SeatView.SEAT_OCCUPY);
            } else {
                broadcast.setSeat_state(SeatView.SEAT_UNLOCK);
            }
            // Finding oneself on a seat reapplies the ban and the speaker layout on every load.
            if (broadcast.getUser_id() == loginInfoBean.getId()) {
                isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(broadcast.getNo()));
                changeBroadcast();
            }
        }
        // When boss_seat_status is 0, the last seat becomes the boss seat unless someone sits
        // there.
        if (broadcastBean.getBoss_seat_status() == 0 && broadcasts.size() > 0) {
            if (broadcasts.get(broadcasts.size() - 1).getSeat_state() != SeatView.SEAT_OCCUPY) {
                broadcasts.get(broadcasts.size() - 1).setSeat_state(SeatView.SEAT_BOSS);
            }
        }

        //判断公告显示
        if (broadcastStatementAdapter.getItemCount() <= 1 && broadcastBean.getPublicchat_status() == 0) {
            sendNotice(broadcastDetailsBean.getBroadcast());
            if (!isFirst) {
                BroadcastMessageBean message = new BroadcastMessageBean();
                message.setStatement_type(STATEMENT_NOTICE);
                message.setData("公屏消息已打开");
                refreshStatement(message);
            }
        } else if (broadcastBean.getPublicchat_status() == 1) {
            broadcastStatementList.clear();
            broadcastStatementAdapter.notifyDataSetChanged();
            BroadcastMessageBean message = new BroadcastMessageBean();
            message.setStatement_type(STATEMENT_NOTICE);
            message.setData("公屏消息已关闭");
            refreshStatement(message);
        }

        //第一次进入直播间
        if (isFirst) {
            //查询麦下用户禁麦状态
            rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
            //设置本地用户属性：房主是否离开
            if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
                // The owner marks itself as present with "0". Others read the owner's attribute to
                // see whether a close countdown is running.
                RtmAttribute rtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(0));
                rtmAttributesList.add(rtmAttribute);
                rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            } else {
                //查询房主离开状态
                rtmClient().getUserAttributes(String.valueOf(broadcastBean.getUser_id()), event().mHouseOwnerResultCallback);
            }
            //获取公屏禁言状态
            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostAttribute);
            //获取最后一条礼物消息
            rtmClient().getChannelAttributes(config().mChannel, event().mLastGiftAttribute);

            BroadcastModel.getInstance().enterInRoomBroadcast(config().mChannel + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    if (bean.isRet()) {

                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {

                }
            });

            //判断是否关注
            if (!broadcastDetailsBean.isIs_fav()) {
                //计算5分钟是否关注
                if (loginInfoBean.getId() != broadcastBean.getUser_id()) {
                    // After five minutes without a follow, a follow card is appended to the public
                    // screen.
                    attentionDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            BroadcastMessageBean message = new BroadcastMessageBean();
                            message.setStatement_type(STATEMENT_ATTENTION);
                            broadcastStatementList.add(message);
                            broadcastStatementAdapter.notifyItemInserted(broadcastStatementList.size() - 1);
                        }
                    };
                    attentionDownTimer.start();
                }
            }


        }
        mBinding.seatHouseOwner.setSeatFlower(broadcastDetailsBean.getLikes());
        //更新麦列表
        String seat = ListUtils.changedSeatIndexes(broadcastSeatList, broadcasts);
        LogUtils.e("ATH", "刷新的item：" + seat);
        // A result of "-1", or a pending PK layout change, rebuilds every seat view. Otherwise
        // only the comma-separated indexes are re-rendered in place. Example: "0,3," updates seats
        // 0 and 3 and skips the empty piece.
        if (!seat.equals("-1") && !isChangePKMode) {
            broadcastSeatList.clear();
            broadcastSeatList.addAll(broadcasts);
            if (!TextUtils.isEmpty(seat)) {
                for (String s : seat.split(",")) {
                    if (!TextUtils.isEmpty(s)) {
                        setSeatListUI(broadcastSeatList.get(Integer.parseInt(s)), Integer.parseInt(s), true);
                    }
                }
            }
        } else {
            isChangePKMode = false;
            mBinding.llRoomSeats.removeAllViews();
            broadcastSeatList.clear();
            broadcastSeatList.addAll(broadcasts);
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                setSeatListUI(broadcastSeatList.get(i), i, false);
            }
        }
        //刷新麦上适配器
        broadcastUserSeatAdapter.notifyDataSetChanged();
        //展示直播间类型
        showBroadcastUI();
        //设置第一次进入为false
        isFirst = false;
        //判断是否显示分享弹窗
        if (AppClient.getInstance().isShowShare()) {
            // A pending share prompt from AppClient is shown once and then cleared.
            broadcastShareDialog.showDialog(broadcastBean);
            AppClient.getInstance().setShowShare(false);
        }
    }

    /**
     * With isList true it updates the existing child at index. With false it creates a seat view
     * and appends it with grid parameters, so calls with false must come in index order.
     */
    private void setSeatListUI(final SeatsBean seatsBean, int index, boolean isList) {
        SeatView seatView;
        if (isList) {
            seatView = (SeatView) mBinding.llRoomSeats.getChildAt(index);
        } else {
            seatView = new SeatView(mContext);
        }
        seatView.setShowLeave(false);
        // By default, the volume animation is not displayed
        seatView.setShowGifVolume(false);
        seatView.hideGifVolume();
        // 座位是否锁定
        if (seatsBean.isLocked()) {
            seatView.setSeatImg(R.mipmap.icon_room_seat_lock);
        } else {
            seatView.setSeatImg(R.mipmap.icon_room_seat_common);
        }
        // 座位主标题
        seatView.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(seatsBean.getNo())));
        // 座位现状
        switch (seatsBean.getSeat_state()) {
            case SeatView.SEAT_UNLOCK:// 空
                // Lock state wins over the computed free state: a free but locked seat becomes
                // SEAT_LOCK, and a SEAT_LOCK seat that is no longer locked becomes free.
                if (seatsBean.isLocked())
                    seatsBean.setSeat_state(SeatView.SEAT_LOCK);
                seatView.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(seatsBean.getNo())));
                break;
            case SeatView.SEAT_LOCK:// 锁座
                if (!seatsBean.isLocked())
                    seatsBean.setSeat_state(SeatView.SEAT_UNLOCK);
                seatView.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(seatsBean.getNo())));
                break;
            case SeatView.SEAT_BOSS:// 房主
                seatView.setSeatTitle(mContext.getResources().getString(R.string.room_boss_seat));
                break;
            case SeatView.SEAT_OCCUPY:// 带人
                seatView.setSeatUrlImg(seatsBean.getAvatar());// 座位头像
                seatView.setSeatTitle(seatsBean.getUser_nicename());// 座位标题
                seatView.setShowLeave(!seatsBean.getIs_online());
                break;
        }

        seatView.setSeatState(seatsBean.getSeat_state());
        // 有管理权限时显示座位麦克风
        seatView.setShowSeatMicrophone(permission == HOUSE_OWNER || permission == ADMINISTRATOR);
        // 座位鲜花
        seatView.setSeatFlower(seatsBean.getLikes());
        // 头上挂件
        if (seatsBean.getEquips() != null && seatsBean.getEquips().size() > 0) {
            for (int i = 0; i < seatsBean.getEquips().size(); i++) {
                EquipsBean equipsBean = seatsBean.getEquips().get(i);
                if (equipsBean.getType() == 0) {
                    seatView.setSvgaHead(equipsBean.getEffect(), equipsBean.getTitle(), false);
                    break;
                } else {
                    if (i == seatsBean.getEquips().size() - 1) {
                        seatView.setSvgaHead("", "", false);
                    }
                }
            }
        } else
            seatView.setSvgaHead("", "", false);
        // 被禁麦的座位关闭麦克风，其余座位的麦都开
        if (seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
            seatView.setSeatMicrophoneState(false);
            seatView.setShowSeatMicrophone(true);// 把麦克风显示出来
        } else {
            seatView.setSeatMicrophoneState(true);
        }

        // 是否展示心动值
        seatView.setShowSeatHeart(broadcastBean.getHeart_status() == 0);
        // heartNumber keeps the last heart value per index, so the view can show the change from
        // old to new. A seat seen for the first time starts from 0.
        if (heartNumber.size() > index) {//设置之前的心动值
            seatView.setSeatHeart(heartNumber.get(index), seatsBean.getHeart_value());
            heartNumber.set(index, seatsBean.getHeart_value());
        } else {
            seatView.setSeatHeart(0, seatsBean.getHeart_value());
            heartNumber.add(seatsBean.getHeart_value());
        }
        // 点击心动值展示对应的排行榜
        seatView.setSeatHeartOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seatsBean != null && seatsBean.getUser_nicename() != null) {
                    if (billboardDialog == null) {
                        billboardDialog = new BillboardDialog(getContext());
                    }
                    billboardDialog.show(broadcastBean.getId() + "", seatsBean.getUser_id() + "", seatsBean.getUser_nicename());
                }
            }
        });
        // 入座事件
        seatView.setSeatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击座位
                if (permission == HOUSE_OWNER || permission == ADMINISTRATOR) {// 有管理权限
                    // Managers get the profile dialog for occupied seats and the seat menu for
                    // others. The menu is told whether the viewer is an administrator and whether
                    // hearts are shown.
                    if (seatsBean.getSeat_state() == SeatView.SEAT_OCCUPY) {
                        broadcastUserDialog.showDialog(seatsBean.getUser_id(), seatsBean.getNo(), BroadcastUserDialog.BROADCAST_SEAT, permission, broadcastBean.getId(), seatsBean.isLocked(), broadcastBean.getHeart_status() == 0);
                    } else {
                        broadcastDialog.showDialog(seatsBean, permission == ADMINISTRATOR, broadcastBean.getHeart_status() == 0 ? true : false);
                    }
                } else {
                    // Other users see a toast on locked seats, the profile on occupied seats, and
                    // take free seats themselves.
                    if (seatsBean.getSeat_state() == SeatView.SEAT_OCCUPY || seatsBean.getSeat_state() == SeatView.SEAT_LOCK) {
                        if (seatsBean.getSeat_state() == SeatView.SEAT_LOCK) {
                            WhiteToast.makeText(mContext, "该位置已上锁").show();
                        } else {
                            broadcastUserDialog.showDialog(seatsBean.getUser_id(), seatsBean.getNo(), BroadcastUserDialog.BROADCAST_SEAT, permission, broadcastBean.getId(), seatsBean.isLocked(), broadcastBean.getHeart_status() == 0);
                        }
                    } else {
                        if (AppClient.getInstance().isLogin()) {
                            // 入座
                            changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
                        } else {
                            // 一键登录
                            ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                        }
                    }

                }
            }
        });
        // Only managers get the microphone toggle. It flips the seat, updates the ban string,
        // syncs one's own mute, broadcasts the string, and refetches the attribute so the callback
        // stores it.
        if (permission == HOUSE_OWNER || permission == ADMINISTRATOR) {
            // 麦克风是否禁言（禁止打开麦克风）
            seatView.setSeatMicrophoneOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seatView.setSeatMicrophoneState(!seatView.getSeatMicrophoneState());
                    // 麦克风是否禁言（禁止打开麦克风）
                    if (AppClient.getInstance().isLogin()) {
                        // 打开时移除座位号，else是关闭时追加座位号
                        if (seatView.getSeatMicrophoneState()) {
                            // replace removes every occurrence of the seat number text from the
                            // string.
                            seatBannedMicrophone = seatBannedMicrophone.replace(String.valueOf(seatsBean.getNo()), "");
                        } else {
                            seatBannedMicrophone = seatBannedMicrophone + String.valueOf(seatsBean.getNo());
                        }
                        // 该座位是自己时同步自己的麦克风状态
                        if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                            isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                            changedMicrophoneState(isBannedMicrophone, true);
                        }
                        sendRoomMessage("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                        if (seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                            seatView.setSeatMicrophoneState(false);
                            seatView.setShowSeatMicrophone(true);// 把麦克风显示出来
                        } else {
                            seatView.setSeatMicrophoneState(true);
                        }
                        rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
                    } else {
                        // 一键登录
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            });
        }

        if (!isList) {
            // 创建一个 GridLayout 子项的布局参数
            // 仅需更改子项位置和大小，无需更改其它布局参数
            GridLayout.Spec rowSpec;
            // Row is index / 4 and column is index % 4. Index 0 gives the same result. Example:
            // index 5 goes to row 1, column 1.
            if (index == 0) {
                rowSpec = GridLayout.spec(0);
            } else {
                rowSpec = GridLayout.spec(index / 4);
            }
            // 定义此子项的列索引
            GridLayout.Spec colSpec;
            if (index == 0) {
                colSpec = GridLayout.spec(0);
            } else {
                colSpec = GridLayout.spec(index % 4);
            }
            // 创建一个 GridLayout 子项的布局参数对象
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, colSpec);
            // Defines the display size
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // 每行四个座位
            params.setGravity(Gravity.CENTER);
            // Normal seats take a quarter of the display width. In PK each takes 2/9, with a gap
            // of 1/18 on each side between columns 1 and 2. Example for 1080 px: 240 px seats with
            // 60 px margins, 1080 px in all.
            if (pk_mode == 0) {
                params.width = display.getWidth() / 4;
            } else {
                params.width = display.getWidth() * 2 / 9;
                if (index % 4 == 1) {
                    params.rightMargin = display.getWidth() / 18;
                } else if (index % 4 == 2) {
                    params.leftMargin = display.getWidth() / 18;
                }
            }
            mBinding.llRoomSeats.addView(seatView, params);
        }
    }

    /**
     * 设置鲜花数量
     */
    private void setSeatFlower(long flowerNumber, View view, boolean isBossSeat) {
        // Places a count label over the flower container, offset from the seat's screen position
        // by fixed dimensions that differ for the boss seat.
        final int[] bossLocation = new int[2];
        mBinding.clFlower.getLocationOnScreen(bossLocation);// 鲜花容器位置
        final int[] point = new int[2];
        view.getLocationOnScreen(point);// 座位位置

        int distanceX;
        int distanceY;
        if (isBossSeat) {
            distanceX = (int) (point[0] + getResources().getDimension(R.dimen.qb_px_55));
            distanceY = (int) (point[1] - bossLocation[1] + getResources().getDimension(R.dimen.qb_px_20));
        } else {
            distanceX = (int) (point[0] + getResources().getDimension(R.dimen.qb_px_58));
            distanceY = (int) (point[1] - bossLocation[1] + getResources().getDimension(R.dimen.qb_px_25));
        }
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.bg_seat_view_flower_bg);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        textView.setTextSize(13);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_flower), null, null, null);
        textView.setText(String.valueOf(flowerNumber));
        textView.setPadding((int) getResources().getDimension(R.dimen.qb_px_5), 0, (int) getResources().getDimension(R.dimen.qb_px_5), 0);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = R.id.cl_flower;
        params.leftToLeft = R.id.cl_flower;
        params.leftMargin = distanceX;//设置距离左边的距离
        params.topMargin = distanceY;//设置距离顶部的距离
        mBinding.clFlower.addView(textView, params);
    }

    private void getRankingData() {
        // Fills the three rank avatars from the top ranks. A missing place gets the default image
        // and a null tag, which disables its click.
        BroadcastModel.getInstance().getRankList(0, 2, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean baseResponseBean) {
                if (baseResponseBean.isRet()) {
                    if (baseResponseBean.getInfo().getTop_ranks().size() >= 1) {
                        mBinding.ivRoomDiyi.setTag(baseResponseBean.getInfo().getTop_ranks().get(0).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDiyi, baseResponseBean.getInfo().getTop_ranks().get(0).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDiyi.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDiyi);
                    }
                    if (baseResponseBean.getInfo().getTop_ranks().size() >= 2) {
                        mBinding.ivRoomDier.setTag(baseResponseBean.getInfo().getTop_ranks().get(1).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDier, baseResponseBean.getInfo().getTop_ranks().get(1).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDier.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDier);
                    }
                    if (baseResponseBean.getInfo().getTop_ranks().size() >= 3) {
                        mBinding.ivRoomDisan.setTag(baseResponseBean.getInfo().getTop_ranks().get(2).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDisan, baseResponseBean.getInfo().getTop_ranks().get(2).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDisan.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDisan);
                    }
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
            }
        });
    }

    private void exitBroadcast() {
        // Tells the server the user left. Only failures are shown.
        BroadcastModel.getInstance().exitBroadcast(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                if (!baseResponseBean.isRet())
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void showBroadcastUI() {
        // restore broadcastBean info
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        config().uni_id = broadcastBean.getUni_id();

        mBinding.tvRoomTitle.setText(broadcastBean.getTitle());
        mBinding.tvRoomTheme.setText(broadcastBean.getTags());
        mBinding.tvRoomId.setText(String.format("ID: %s", broadcastBean.getUni_id()));
        mBinding.tvRoomCount.setText(String.format("%s人在线", onlineNumber + spusers));

        // 房间名设置最大值
        mBinding.tvRoomTitle.post(new Runnable() {
            @Override
            public void run() {
                double tvTitleWidth = mBinding.tvRoomTitle.getWidth();//标题所占宽度
                double llBarWidth = mBinding.llBar.getWidth();//bar的宽度
                // Caps the title at 40% of the bar width. Example: a 1000 px bar limits the title
                // to 400 px.
                if (tvTitleWidth > llBarWidth / 2.5) {
                    mBinding.tvRoomTitle.setWidth((int) (llBarWidth / 2.5));
                }
            }
        });

        // 锁定图标
        if (broadcastBean.getIs_private() == 1) {
            mBinding.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRoomLock.setVisibility(View.GONE);
        }
        // 房主座位
        mBinding.seatHouseOwner.setSeatUrlImg(broadcastBean.getUser_avatar());
        mBinding.seatHouseOwner.setSeatTitle(broadcastBean.getUser_nicename());

        // 是否展示心动值
        mBinding.seatHouseOwner.setShowSeatHeart(broadcastBean.getHeart_status() == 0);
        mBinding.seatHouseOwner.setSeatHeart(broadcastBean.getHeart());

        // 头上挂件
        if (broadcastDetailsBean != null && broadcastDetailsBean.getEquips() != null && broadcastDetailsBean.getEquips().size() > 0) {
            for (int i = 0; i < broadcastDetailsBean.getEquips().size(); i++) {
                EquipsBean equipsBean = broadcastDetailsBean.getEquips().get(i);
                if (equipsBean.getType() == 0) {
                    mBinding.seatHouseOwner.setSvgaHead(equipsBean.getEffect(), equipsBean.getTitle(), true);
                    break;
                } else {
                    if (i == broadcastDetailsBean.getEquips().size() - 1) {
                        mBinding.seatHouseOwner.setSvgaHead("", "", true);
                    }
                }
            }
        } else
            mBinding.seatHouseOwner.setSvgaHead("", "", true);

        // 如果为房主
        if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
            mBinding.tvRoomAttention.setVisibility(View.GONE);
            mBinding.ivRoomSetting.setVisibility(View.VISIBLE);
            mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
        } else {
            if (broadcastDetailsBean != null && !broadcastDetailsBean.isIs_fav()) {
                mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvRoomAttention.setVisibility(View.GONE);
            }

            mBinding.ivRoomSetting.setVisibility(View.GONE);
            mBinding.ivRoomMusic.setVisibility(View.GONE);
            // 遍历座位列表，比较用户ID
            for (SeatsBean bean : broadcastSeatList) {
                // 自己在座位上且权限为1时显示音乐按钮
                if (bean.getUser_id() == loginInfoBean.getId() && permission == ADMINISTRATOR) {
                    // An administrator holding a seat also gets the music button.
                    mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
                }
            }
        }

        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(getActivity()).load(broadcastBean.getBackground_img()).apply(options).into(mBinding.ivRoomBg);

    }

    /**
     * 选择的图片
     */
    private void sendImage(String imageData) {
        // Uploads the image first and sends the returned info as a STATEMENT_PICTURE row only on
        // success.
        showLoadingDialog();
        UserModel.getInstance().upImg(imageData, new HttpAPIModel.HttpAPIListener<UpImgBean>() {

            @Override
            public void onSuccessResponse(UpImgBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    sendRoomMessage(false, STATEMENT_PICTURE, "STATEMENT",
                            result.getInfo());
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 刷新房间聊天列表
     */
    private void refreshStatement(BroadcastMessageBean broadcastMessageBean) {
        // Appends and notifies one insert, scrolls only when already at the bottom, and copies
        // danmu messages to the danmu view.
        broadcastStatementList.add(broadcastMessageBean);
        broadcastStatementAdapter.notifyItemInserted(
                broadcastStatementList.size() - 1);// 找到插入的条目位置并刷新
        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {// 屏幕没有显示更多，才定位至最后一行
            mBinding.rvRoomStatement.scrollToPosition(
                    broadcastStatementList.size() - 1);
        }
        if (broadcastMessageBean.isIs_danmu()) {
            mBinding.roomDanmu.add(broadcastMessageBean);
        }
    }

    /**
     * 刷新红包
     *
     * @param broadcastMessageBean 红包消息
     */
    private void refreshRedPacket(BroadcastMessageBean broadcastMessageBean) {
        // Shows the red-packet notice, adds the row, and counts down to start_receive_time. The
        // grab dialog opens when it ends. A start time already passed gives a non-positive length,
        // and CountDownTimer finishes at once.
        RedPacketDetailsBean redPacketDetailsBean = broadcastMessageBean.getReadPickerBean();
        mBinding.llGiftNotice.setVisibility(View.VISIBLE);
        mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
        mBinding.llGiftNotice.setEnabled(true);
        String giftNotice = "%s 发出 %s钻石红包";
        giftNotice = String.format(giftNotice, broadcastMessageBean.getUser_name(),
                broadcastMessageBean.getReadPickerBean().getDemonds());
        SpannableString text = new SpannableString(giftNotice);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")),
                giftNotice.indexOf(broadcastMessageBean.getUser_name()),
                giftNotice.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvGiftNotice.setText(text);

        refreshStatement(broadcastMessageBean);//刷新公聊列表

        //红包倒数
        CountDownTimer countDownTimer = new CountDownTimer(
                redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {

            @Override
            public void onTick(long l) {
                LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
            }

            @Override
            public void onFinish() {
                cancel();
                redPacketDownTimerList.remove(this);

                //取消弹窗
                redPacketCanGetDialog.dismiss();
                //抢红包
                new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(
                        broadcastMessageBean, 0, null);
            }
        };
        countDownTimer.start();
        redPacketDownTimerList.add(countDownTimer);

        mBinding.llGiftNotice.setOnClickListener(v -> getRedPacketCanGetList(false));
    }

    /**
     * 获取可抢红包列表
     *
     * @param isFirst 是否第一次
     */
    private void getRedPacketCanGetList(boolean isFirst) {
        // With isFirst true it only schedules countdowns for the listed packets. Otherwise it
        // shows the list when there is any packet, or opens the red-packet screen when there is
        // none.
        BroadcastModel.getInstance().getRedPacketCanGetList(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {

            @Override
            public void onSuccessResponse(RedPacketCanGetListBean result) {
                if (result.isRet()) {
                    if (isFirst) {//第一次还是刷新并倒数红包
                        setRedPacketList(result.getInfo());
                    } else if (result.getInfo().size() > 0) {
                        redPacketCanGetInfo.clear();
                        redPacketCanGetInfo.addAll(result.getInfo());
                        createRedPacketList();
                    } else {
                        //没有红包，进入红包页面
                        Intent intent = new Intent(mContext, RedPacketActivity.class);
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 弹出可抢红包列表
     */
    private void createRedPacketList() {
        // Each call adds a new RecyclerView over the shared adapter to the dialog before showing
        // it.
        RecyclerView musicSurfaceView = new RecyclerView(mContext);
        musicSurfaceView.setLayoutManager(new LinearLayoutManager(mContext));
        musicSurfaceView.setFadingEdgeLength(0);
        musicSurfaceView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        musicSurfaceView.setAdapter(redPacketCanGetAdapter);
        musicSurfaceView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
            }
        });
        redPacketCanGetDialog.addFrameLayout(musicSurfaceView);
        redPacketCanGetDialog.showDialog();
    }

    /**
     * 播放座驾动画
     *
     * @param broadcastMessageBean 公聊数据
     */
    private void startVehicleAnimation(BroadcastMessageBean broadcastMessageBean) {
        // Plays once and clears after stop. A bundled asset named after the equipment title is
        // tried first, then the cached or downloaded file for the equipment URL. onFinished hides
        // the vehicle bar.
        mBinding.svgaVehicle.setLoops(1);
        mBinding.svgaVehicle.setClearsAfterStop(true);
        if (MemberRightsUtil.hasMemberName(broadcastMessageBean.getRights())) {
            String payNotice = "  %s 坐在 %s 进入房间       ";
            payNotice = String.format(payNotice, broadcastMessageBean.getUser_name(),
                    broadcastMessageBean.getEquips_title());
            //加载背景图
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            SpannableString text = new SpannableString(payNotice);
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name));
            text.setSpan(foregroundColorSpan, payNotice.indexOf(broadcastMessageBean.getUser_name()),
                    payNotice.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvVehicle.setText(text);
        } else {
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            mBinding.tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ",
                    broadcastMessageBean.getUser_name(), broadcastMessageBean.getEquips_title()));
        }
        Glide.with(mContext).load(broadcastMessageBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);

        List<String> list = new ArrayList<>();
        ExpBean.InfoBean infoBean = UserInfoHelper.getExpInfo(mContext);
        // Tag icons: the member icon when the rights allow it, then the wealth, online and charm
        // level icons. Each comes from the stored experience tables and is null when no level
        // matches.
        if (MemberRightsUtil.hasMemberTag(broadcastMessageBean.getRights()))
            list.add(broadcastMessageBean.getMember_level_icon());
        list.add(getExpIconUrl(infoBean.getWealths(), broadcastMessageBean.getWealth_level()));//土豪等级
        list.add(getExpIconUrl(infoBean.getOnlines(), broadcastMessageBean.getOnline_level()));//等级
        list.add(getExpIconUrl(infoBean.getCharms(), broadcastMessageBean.getCharm_level()));//魅力等级
        SearchUserChildAdapter searchUserChildAdapter = new SearchUserChildAdapter(list, mContext);

        LinearLayoutManager rvNameTypeManager = new LinearLayoutManager(mContext);
        rvNameTypeManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTag.setLayoutManager(rvNameTypeManager);
        mBinding.rvTag.setAdapter(searchUserChildAdapter);

        //先播放本地动画
        if (isFileExists(String.format("%s.svga", broadcastMessageBean.getEquips_title()))) {
            SVGAParser parser = new SVGAParser(mContext);
            parser.decodeFromAssets(String.format("%s.svga", broadcastMessageBean.getEquips_title()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    mBinding.clVehicle.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mBinding.svgaVehicle.setImageDrawable(drawable);
                    mBinding.svgaVehicle.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("播放svga动画失败");
                }
            });
        } else {
            //播放网络动画
            SVGAParser parser = new SVGAParser(mContext);
            try {
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        mBinding.clVehicle.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mBinding.svgaVehicle.setImageDrawable(drawable);
                        mBinding.svgaVehicle.startAnimation();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                File cacheSvgaFile = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/" + "svga/"
                        + SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()) + ".svga");
                if (cacheSvgaFile.exists()) {  //如果有缓存，无需下载动画，直接解析播放
                    Log.i("lhy", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()), parseCompletion); //解析动画
                } else {
                    Log.i("lhy", "未找到缓存");
                    parser.decodeFromURL(new URL(broadcastMessageBean.getEquips()), parseCompletion); //下载 并解析动画
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBinding.svgaVehicle.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                mBinding.clVehicle.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> icons, int level) {
        for (ExpBean.InfoBean.IconBean iconBean : icons) {
            if (iconBean.getLevel() == level) return iconBean.getIcon();
        }
        return null;
    }

    /**
     * 设置可抢红包
     *
     * @param redPacketCanGetList 可抢列表
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> redPacketCanGetList) {
        // Guests get no countdowns. Each packet gets a timer that ends at its start_receive_date
        // and then opens the grab dialog, the same as refreshRedPacket.
        if (AppClient.getInstance().isLogin()) {
            for (RedPacketCanGetListBean.InfoBean infoBean : redPacketCanGetList) {
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                redPacketDetailsBean.setRed_id(infoBean.getId());
                redPacketDetailsBean.setRed_hash(infoBean.getHash());
                redPacketDetailsBean.setCurrent_time(infoBean.getCreate_date());
                redPacketDetailsBean.setStart_receive_time(infoBean.getStart_receive_date());
                redPacketDetailsBean.setDemonds(infoBean.getDemonds());
                redPacketDetailsBean.setDelay(infoBean.getDelay());

                broadcastMessageBean.setUser_avatar(infoBean.getAvatar());
                broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
                broadcastMessageBean.setUid(infoBean.getMaster_id());
                broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);

                //红包倒数
                CountDownTimer countDownTimer = new CountDownTimer(
                        redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {

                    @Override
                    public void onTick(long l) {
                        LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                        redPacketDownTimerList.remove(this);

                        //取消弹窗
                        redPacketCanGetDialog.dismiss();
                        //抢红包
                        new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(
                                broadcastMessageBean, 0, null);
                    }
                };
                countDownTimer.start();
                redPacketDownTimerList.add(countDownTimer);
            }
        }
    }

    /**
     * 弹出音乐界面
     */
    private void createMusicList() {
        // Builds the music list view once per call and hands it to the music dialog.
        RecyclerView musicSurfaceView = new RecyclerView(mContext);
        musicSurfaceView.setLayoutManager(new LinearLayoutManager(mContext));
        musicSurfaceView.setFadingEdgeLength(0);
        musicSurfaceView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        musicSurfaceView.setAdapter(musicLocationListAdapter);
        broadcastMusicDialog.addFrameLayout(musicSurfaceView);
    }

    /**
     * 弹出用户坐席界面
     */
    private void createUserSeatList() {
        // Builds the seat-picker list with SidesLayoutManager over the seat adapter.
        RecyclerView musicSurfaceView = new RecyclerView(mContext);
        musicSurfaceView.setLayoutManager(new SidesLayoutManager());
        musicSurfaceView.setFadingEdgeLength(0);
        musicSurfaceView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        musicSurfaceView.setAdapter(broadcastUserSeatAdapter);

        broadcastUserSeatDialog.addFrameLayout(musicSurfaceView);
    }

    /**
     * 获取我的音乐
     */
    private void getMyMusic(int playPosition) {
        // playPosition is -1 on first load, -2 after adding songs, or the deleted index. A non -1
        // value copies the dialog's position into the adapter. Playback restarts only for an index
        // of 0 or more that matches the dialog's position, or when that position is 0, and only
        // while the dialog reports playing.
        musicPaths.clear();
        musicPaths.addAll(MusicUtils.querySaveMusic(mContext));
        broadcastMusicDialog.updateMusicList(musicPaths);
        musicLocationListAdapter.notifyDataSetChanged();//刷新Adapter
        if (playPosition != -1)
            musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
        if ((playPosition == broadcastMusicDialog.getPlayPosition() || broadcastMusicDialog.getPlayPosition() == 0) &&
                playPosition >= 0 && broadcastMusicDialog.getPayState())
            broadcastMusicDialog.play();
    }

    /**
     * 删除音乐
     */
    private void deleteMusic(int id, int playPosition) {
        // Deletes on the server and reloads the local list whatever ret says.
        showLoadingDialog();
        BroadcastModel.getInstance().deleteMusic(id,
                new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean result) {
                        hideLoadingDialog();
                        getMyMusic(playPosition);
                    }

                    @Override
                    public void onFailResponse(String errorMsg, int errorCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(mContext, errorMsg);
                    }
                });
    }

    /**
     * 设置直播间状态
     */
    private void setRoomStatus(String key, int status) {
        // Changes a room status key. Success triggers a reload and a room refresh.
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomStatus(broadcastBean.getId(),
                key, status, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    refreshBroadcastUI(true);
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 操作直播间
     */
    private void setOpRoom(String op) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoom(broadcastBean.getId(), op, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    refreshBroadcastUI(true);
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 操作直播间座位
     */
    private void setOpRoom(int op, String userId) {
        // Passes its int and string arguments with the room id to setOpRoomSeat. Callers pass a
        // seat number or user id, with "lock", "unlock" or "clear_heart", and -1 for every seat.
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoomSeat(broadcastBean.getId(), op, userId,
                new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean result) {
                        hideLoadingDialog();
                        if (result.isRet()) {
                            refreshBroadcastUI(true);
                        } else ToastKit.showShort(mContext, result.getErrMsg());
                    }

                    @Override
                    public void onFailResponse(String errorMsg, int errorCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(mContext, errorMsg);
                    }
                });
    }

    private void sendDanMu(final String content) {
        showLoadingDialog();
        // The server call must succeed before the STATEMENT room message with content is sent. On
        // failure nothing is sent.
        BroadcastModel.getInstance().senDanMu(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    sendRoomMessage(true, STATEMENT_COMMON, "STATEMENT", content);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void getGameList() {
        BroadcastModel.getInstance().getGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseObject) {
                if (responseObject.isRet()) {
                    initGameViewPager(responseObject.getInfo(), mBinding.gameViewpager, false);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void getCocosGameList() {
        BroadcastModel.getInstance().getCocosGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseObject) {
                if (responseObject.isRet()) {
                    initGameViewPager(responseObject.getInfo(), mBinding.cocosGameViewpager, true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Clears the pager's views, then builds one game page per entry. A null list returns after the
     * clear with no adapter change. Each new adapter starts a fresh page-turn thread.
     */
    private void initGameViewPager(List<GameListBean.InfoBean> gameListList, ViewPager gameViewPager, final boolean isCocos) {
        //这里需要重新加载清空
        gameViewPager.removeAllViews();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        if (gameListList == null) {
            return;
        }

        for (final GameListBean.InfoBean gameBean : gameListList) {
            FragmentBroadcastGame fragmentBroadcastGame = new FragmentBroadcastGame().newInstance(gameBean);
            fragmentBroadcastGame.setOnItemClickListener(new FragmentBroadcastGame.OnItemClickListener() {
                @Override
                public void onClick() {
                    // A Cocos game is loaded here and its id is broadcast, so members load the
                    // same game. Other games open by type: 0 opens an activity, 1 opens a web
                    // dialog, and any other type opens the inline web view.
                    if (AppClient.getInstance().isLogin()) {
                        if (isCocos) {
                            loadWebUrl("" + gameBean.getId());
                            isGame = true;
                            sendRoomMessage("LOAD_COCOS_GAME", "" + gameBean.getId());
                        } else {
                            if (gameBean.getType() == 0) {
                                Intent intent = new Intent(mContext, BroadcastGameActivity.class);
                                intent.putExtra("KEY_ID", gameBean.getId());
                                startActivityForResult(intent, REQUEST_CODE);
                            } else if (gameBean.getType() == 1) {
                                loadWebViewDialog("" + gameBean.getId());
                            } else {
                                loadWebUrl("" + gameBean.getId());
                            }
                        }
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            });
            fragmentList.add(fragmentBroadcastGame);
            titleList.add(gameBean.getTitle());
        }

        gameViewPager.setAdapter(new MyPageAdapter(getChildFragmentManager(), fragmentList, titleList));
        gameViewPager.setCurrentItem(0);
        startLooper(fragmentList.size(), gameViewPager);
    }
    private void modifyBroadcast(int isPrivate, final String password) {
        showLoadingDialog();
        // Sends the room's current title, announcement, category and background back unchanged, so
        // only isPrivate and password differ from the stored room.
        BroadcastModel.getInstance().modifyBroadcast(broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getAnnounce(), broadcastBean.getCat_id(), isPrivate, password, "", broadcastBean.getBackground(), new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * startTime is the epoch-millisecond time the countdown is measured from. Seat owner
     * volume animation is switched off while the countdown shows.
     */
    private void closeRoom(long startTime) {
        if (!isPersistence) {
            long now = System.currentTimeMillis();
            mBinding.seatHouseOwner.setShowCountDown(true);
            mBinding.seatHouseOwner.setShowGifVolume(false);
            mBinding.seatHouseOwner.hideGifVolume();
            if (countDownTimer != null) countDownTimer.cancel();
            // Runs for 120 s plus one extra second, minus the whole seconds already elapsed since
            // startTime (integer division drops the remainder). Example: 30.7 s elapsed gives
            // (121 - 30) * 1000 = 91000 ms. Once more than 121 s have elapsed the length is zero
            // or negative and CountDownTimer finishes at once.
            countDownTimer = new CountDownTimer((120 + 1 - (now - startTime) / 1000) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBinding.seatHouseOwner.setCountDownNumber(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // When time is up, it leaves the channels without the server exit, hides the
                    // floating view, and shows a dialog that destroys the room. It also clears the
                    // channel attributes.
                    cancel();
                    exit(false, true);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                    new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //销毁房间
                            destroyRoom(true);
                        }
                    });
                    rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
                    countDownTimer = null;
                }

            };
            countDownTimer.start();
        }
    }
    private void setRoomAdministrator(final int uid, int status) {
        // On success it tells the affected user to reload, so that user's menu and permission
        // change.
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(uid, status, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    sendUserMessage(uid, "REFRESH_BROADCAST_UI", -1);
                } else {
                    ToastKit.showLong(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, errorMsg);
            }
        });
    }

    private void kickUser(final int uid) {
        showLoadingDialog();
        // On success the kicked user gets KICK_USER and leaves, and everyone reloads.
        BroadcastModel.getInstance().kickUser(broadcastBean.getId(), uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已踢出");
                    sendUserMessage(uid, "KICK_USER", -1);
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addBlackList(final int uid) {
        BroadcastModel.getInstance().addBlackList(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已拉黑");
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addFav(final int uid) {
        // Following the owner hides the follow button and cancels the reminder before the request
        // returns.
        if (uid == broadcastBean.getUser_id()) {
            if (attentionDownTimer != null) {
                attentionDownTimer.cancel();
            }
            mBinding.tvRoomAttention.setVisibility(View.GONE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已关注");
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void delFav(int uid) {
        // Unfollowing the owner shows the follow button again before the request returns.
        if (uid == broadcastBean.getUser_id()) {
            mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().delFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已取消关注");
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addLike(int uid) {
        // Likes and unlikes reload the room, because likes are shown as seat flowers.
        showLoadingDialog();
        BroadcastModel.getInstance().addLike(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void delLike(int uid) {
        showLoadingDialog();
        BroadcastModel.getInstance().delLike(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addFriend(String to_user_id) {
        FriendModel.getInstance().addFriend(to_user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "添加成功");
                } else {
                    ToastKit.showShort(mContext, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, "添加失败：" + errorMsg);
            }
        });
    }

    private void changedMicrophoneState(boolean muted, boolean showToast) {
        // The ban overrides the requested state: while banned, the stream stays muted.
        if (isBannedMicrophone) {
            worker().getRtcEngine().muteLocalAudioStream(isBannedMicrophone);
        } else {
            worker().getRtcEngine().muteLocalAudioStream(muted);
        }

        // The icon follows only the user's own toggle, not the seat ban.
        if (isBannedMyMicrophone) {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_banned_microphone);
        } else {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_microphone);
        }
        // Only an unbanned, unmuted user gets the boosted recording volume of 400. The toast shows
        // only when showToast is true.
        if (!isBannedMicrophone && !muted) {
            if (showToast) {
                ToastKit.showShort(mContext, "您可以说话了");
            }
            rtcEngine().adjustRecordingSignalVolume(400);
        } else {
            // When the user ends up silent, the speaking mark is cleared here and the room is told
            // to clear it too.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setSeatUnVolume(loginInfoBean.getId());
                    sendRoomMessage("SEAT_UN_VOLUME", loginInfoBean.getId() + "");
                }
            });
        }
    }

    private void setSeatVolume(int uid) {
        // The owner maps to the owner seat. Anyone else marks every seat view whose list entry has
        // that uid.
        if (uid == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setSpeaking(true);
            mBinding.seatHouseOwner.setShowGifVolume(true);
        } else {
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                SeatView item = (SeatView) mBinding.llRoomSeats.getChildAt(i);
                if (uid == broadcastSeatList.get(i).getUser_id()) {
                    item.setSpeaking(true);
                    item.setShowGifVolume(true);
                }
            }
        }
    }

    private void setSeatUnVolume(int uid) {
        if (uid == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setSpeaking(false);
            mBinding.seatHouseOwner.setShowGifVolume(false);
        } else {
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                SeatView item = (SeatView) mBinding.llRoomSeats.getChildAt(i);
                if (uid == broadcastSeatList.get(i).getUser_id()) {
                    item.setSpeaking(false);
                    item.setShowGifVolume(false);
                }
            }
        }
    }

    private void startLooper(final int size, final ViewPager viewPager) {
        // Each call starts a looper thread for this pager and interrupts the one it replaces; an
        // interrupt ends the loop. Every 10 s it sends the pager and its size to pageTurnHandler,
        // which writes newViewpager and mSize on the UI thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // Sends the pager and its page count to pageTurnHandler.
                    pageTurnHandler.obtainMessage(1, size, 0, viewPager).sendToTarget();
                }
            }
        };

        Thread previous = looperThreads.put(viewPager, thread);
        if (previous != null) {
            previous.interrupt();
        }
        thread.start();
    }

    /**
     * 打开私信聊天
     *
     * @param user_id  用户id
     * @param nickName 会话标题
     */
    private void rongIMChat(int user_id, String nickName) {

        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        String sTargetId = user_id + "";

        Uri uri;
        uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", sTargetId).appendQueryParameter("title", nickName).build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(mContext.getApplicationInfo().packageName);

        startActivityForResult(intent, REQUEST_CODE);
    }

    public void getUserInfo(int uid) {
        // Shows a message bubble with the user's avatar. Tapping it opens the private chat and
        // hides the bubble.
        BroadcastModel.getInstance().getUserInfo(uid, 0, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(final BroadcastUserDetailsBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.clRongImMessage.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(responseObject.getInfo().getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivRongImMessage);
                    mBinding.clRongImMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rongIMChat(uid, responseObject.getInfo().getUser_nicename());
                            mBinding.clRongImMessage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    public void getMeUserEqupsInfo(){
        // On success with an equips list it replaces userEquipsList and sets isSendVehicle.
        UserModel.getInstance().getInfo(loginInfoBean.getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                if (bean.isRet()){
                    if(bean.getEquips()!=null){
                        userEquipsList.clear();
                        userEquipsList.addAll(bean.getEquips());
                        for (EquipsBean equipsBean:userEquipsList){
                            if(equipsBean.getType()==1 && !isSendVehicle){
                                String url = "http://api.host.example"+equipsBean.getBackground();
                                break;
                            }
                        }
                        isSendVehicle = true;
                    }
                }else {
                    ToastKit.showShort(mContext,bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(mContext,msg);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        String sendImageBase64 = "data:image/png;base64,"+ImgUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        sendImage(sendImageBase64);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, since every screen returns to REQUEST_CODE.
        if (requestCode == REQUEST_CODE && resultCode == BroadcastUserActivity.RESULT_CODE){
            if (data != null){
                BroadcastUserBean.InfoBean infoBean = (BroadcastUserBean.InfoBean) data.getSerializableExtra("KEY_BROADCAST_USER");
                int seat_no = data.getIntExtra("KEY_BROADCAST_SEAT_NO",0);
                sendUserMessage(infoBean.getUser_id(),"CHANGE_TO_BROADCAST",seat_no);
            }
        }else if (requestCode == REQUEST_CODE && resultCode == MusicLocationListActivity.RESULT_CODE){
            // -2 reloads the list without restarting playback.
            getMyMusic(-2);
        }else if (requestCode == REQUEST_CODE && resultCode == CreateRoomActivity.RESULT_CODE){
            refreshBroadcastUI(true);
        }else if (requestCode == REQUEST_CODE && resultCode == RedPacketActivity.RESULT_CODE){
            if (data != null){
                RedPacketDetailsBean infoBean = (RedPacketDetailsBean) data.getSerializableExtra("KEY_INFO");
                sendRedPacket(infoBean);
            }
        }
    }

    @Override
    public void onLoginSuccess(Void v) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                worker().joinRtmChannel();
            }
        });

    }

    @Override
    public void onLoginFailure(ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errorInfo.getErrorCode() == 8) {
                    worker().joinRtmChannel();
                } else if(errorInfo.getErrorCode() == 10) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            worker().loginRtm(loginInfoBean.getId());
                        }
                    },1000);
                }else {
                    worker().loginRtm(loginInfoBean.getId());
                }
            }
        });
    }

    @Override
    public void onJoinRtmChannelSuccess(Void v) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                worker().getRtcEngine().setParameters("{\"che.audio.enable.aec\":false}");
                worker().getRtcEngine().setParameters("{\"che.audio.enable.ns\":false}");
                worker().getRtcEngine().setParameters("{\"che.audio.enable.agc\":false}");
                worker().joinChannel(config().mChannel, config().mUid);
                showBroadcastUI();
                createUserSeatList();
                createMusicList();
                getMyMusic(-1);
                //敏感词汇
                SensitiveWordsUtils.init(mContext);
                isExit = false;
                getBroadcast();
                getRankingData();
                getMeUserEqupsInfo();
                getRedPacketCanGetList(true);
                getGameListAll();
            }
        });
    }

    private void getGameListAll(){
        // Index 0 of the result fills the Cocos pager and index 1 the regular game pager. An empty
        // part leaves its pager untouched.
        BroadcastModel.getInstance().getGameListAll(new HttpAPIModel.HttpAPIListener<AllGameListBean>() {
            @Override
            public void onSuccessResponse(AllGameListBean allGameListBean) {
                if (allGameListBean.isRet()){

                    if (allGameListBean.getInfo().get(0).size() > 0){
                        initGameViewPager(allGameListBean.getInfo().get(0), mBinding.cocosGameViewpager, true);
                    }

                    if (allGameListBean.getInfo().get(1).size() > 0){
                        initGameViewPager(allGameListBean.getInfo().get(1), mBinding.gameViewpager, false);
                    }

                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(getContext(),msg);
            }
        });

    }

    @Override
    public void onJoinRtmChannelFailure(ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(errorInfo.getErrorCode() == 102) {
                    worker().loginRtm(loginInfoBean.getId());
                }else if(errorInfo.getErrorCode() == 6) {
                    // nothing to do for this code
                }else {
                    worker().joinRtmChannel();
                }
            }
        });

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        switch (type) {
            case EVENT_TYPE_ON_APP_ERROR:
                if ((int) data[0] == ConstantApp.AppError.NO_NETWORK_CONNECTION) {
                    LogUtils.e("网络异常");
                }
                break;
            case EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED:
                int warn = (int) data[0];
                break;

            case EVENT_TYPE_ON_AGORA_MEDIA_ERROR:
                int api = (int) data[0];
                LogUtils.e(api + " " + (String) data[1]);
                break;

            case EVENT_TYPE_ON_USER_AUDIO_MUTED:
                int uid = (int) data[0];
                boolean hasDecoded = (boolean) data[1];
                break;

            case EVENT_TYPE_ON_SPEAKER_STATS:
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                        for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : speakers) {
                            int uid = volumeInfo.uid;
                            int volume = volumeInfo.volume;
                            // The mask prints the uid as an unsigned number.
                            LogUtils.e("volume", "volume: " + (0xFFFFFFFFL & uid) + " " + volume);
                            // uid 0 is the local user. Their volume marks or clears the local seat
                            // and can feed the game, while remote uids mark their own seats.
                            if (uid == 0) {
                                if (isSendCocosData && volume >= 50){
                                    sendCocosData(volume+"");
                                }
                                if (volume > 0) {
                                    setSeatVolume(loginInfoBean.getId());
                                } else {
                                    if (mBinding.seatHouseOwner.isSpeaking()) {
                                        setSeatUnVolume(loginInfoBean.getId());
                                    }
                                }
                            } else {
                                if (volume > 0) {
                                    setSeatVolume(uid);
                                } else {
                                    setSeatUnVolume(uid);
                                }
                            }
                        }
                    }
                });
                break;
            case EVENT_TYPE_ON_AUDIO_QUALITY:
                int uid_s = (int) data[0];
                int txQuality = (int) data[1];
                short delay = (short) data[2];
                short lost = (short) data[3];
                break;
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, final int errorCode) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlay = false;
                if (state == 710) {
                    LogUtils.e("开始播放背景音乐");
                    isPlay = true;
                    rtcEngine().adjustAudioMixingVolume(broadcastMusicDialog.getPlayVolume());
                } else if (state == 713) {
                    int playPosition = broadcastMusicDialog.getPlayPosition();
                    LogUtils.e("背景音乐播放完毕");
                    int playWay = broadcastMusicDialog.getPlayWay();
                    if (playWay==BroadcastMusicDialog.PLAY_WAY_CIRCULATION){
                        // Circulation wraps from the last index to 0. Random picks any index below
                        // the list size.
                        if (playPosition==broadcastMusicDialog.getMusicListSize()-1){
                            playPosition = 0;
                        }else {
                            playPosition++;
                        }
                    }else if(playWay==BroadcastMusicDialog.PLAY_WAY_RANDOM){
                        SplittableRandom random = new SplittableRandom();
                        int randomPlayPosition = random.nextInt(0, broadcastMusicDialog.getMusicListSize());
                        playPosition = randomPlayPosition;
                    }else if(playWay==BroadcastMusicDialog.PLAY_WAY_LIST){
                        if (playPosition>=broadcastMusicDialog.getMusicListSize()-1){
                            broadcastMusicDialog.updatePlayState(false);
                            return;
                        }else {
                            playPosition++;
                        }
                    }
                    broadcastMusicDialog.setPlayPosition(playPosition);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                } else if (state == 711) {
                    LogUtils.e("暂停背景音乐播放");
                }
                broadcastMusicDialog.updatePlayState(isPlay);
                musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
            }
        });
    }

    @Override
    public void onNetworkQuality(final int uid, int txQuality, final int rxQuality) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uid == 0) {
                    // shows a simulated latency, colour and icon for the local receive quality level
                    switch (rxQuality) {
                        // Quality 0 shows 0 ms. Levels 7 and any unlisted value leave the previous
                        // text.
                        case 0:
                            mBinding.tvNetworkState.setText(String.format("%s ms", 0));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_40EB6A));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_one), null, null, null);
                            break;

                        case 1:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(10, 30)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_40EB6A));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_one), null, null, null);
                            break;

                        case 2:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(30, 60)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_40EB6A));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_one), null, null, null);
                            break;

                        case 3:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(60, 90)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_EB9E40));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_two), null, null, null);
                            break;

                        case 4:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(90, 120)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_EB9E40));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_two), null, null, null);
                            break;

                        case 5:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(120, 150)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC3636));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_three), null, null, null);
                            break;
                        case 6:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(150, 180)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC3636));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_three), null, null, null);
                            break;

                        case 8:
                            mBinding.tvNetworkState.setText(String.format("%s ms", 222));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC3636));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_three), null, null, null);
                            break;
                    }
                }

            }
        });

    }

    private int getRandom(int s, int e) {
        // Math.random() is below 1, so this returns s+1 to e: getRandom(30, 60) gives 31 to 60.
        Double random = (s + 1 + Math.random() * (e - s));
//      取整
        return random.intValue();
    }


    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rtmClient().addOrUpdateChannelAttributes(config().mChannel, rtmChannelAttributeList, options, event().mResultCallback);
            }
        });
    }

            @Override
            public void onHouseOwnerSuccess(List<RtmAttribute> rtmAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rtmAttributes.size() > 0) {
                            for (RtmAttribute rtmAttribute : rtmAttributes) {
                                LogUtils.e("onUserAttributesSuccess", "key：" + rtmAttribute.getKey() + "   value：" + rtmAttribute.getValue());
                                if (rtmAttribute.getKey().equals("HOUSE_OWNER_LEAVE")) {
                                    if (rtmAttribute.getValue().equals("0"))
                                        return;
                                    long timeLong = Long.parseLong(rtmAttribute.getValue());
                                    closeRoom(timeLong);

                                }
                            }
                        } else {
                            long timeLong = System.currentTimeMillis();
                            closeRoom(timeLong);

                        }
                    }
                });
            }

            @Override
            public void onHouseOwnerFailure(ErrorInfo errorInfo) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorInfo.getErrorCode() == 6) {
                            long timeStrap = System.currentTimeMillis();
                            closeRoom(timeStrap);
                        }
                    }
                });
            }

            @Override
            public void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isGetChannelAttribute) {
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                if (channelAttribute.getKey().equals("SEAT_BANNED_MICROPHONE")) {
                                    seatBannedMicrophone = channelAttribute.getValue();
                                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                                        final SeatsBean bean = broadcastSeatList.get(i);
                                        if (seatBannedMicrophone.contains(String.valueOf(bean.getNo()))) {
                                            if (loginInfoBean.getId() == bean.getUser_id()) {
                                                isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(bean.getNo()));
                                                 changedMicrophoneState(isBannedMicrophone, true);
                                            }
                                            setSeatListUI(bean, i, true);
                                        }
                                    }
                                    rtmChannelAttributeList = new ArrayList<>(rtmChannelAttributes);
                                } else {
                                    RtmChannelAttribute attribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                                    rtmChannelAttributeList.add(attribute);
                                }
                            }
                            isGetChannelAttribute = false;
                        } else {
                            RtmChannelAttribute attribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                            List<RtmChannelAttribute> mergedAttributes = new ArrayList<>();
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                if (!channelAttribute.getKey().equals("SEAT_BANNED_MICROPHONE")) {
                                    mergedAttributes.add(channelAttribute);
                                }
                            }
                            mergedAttributes.add(attribute);
                            rtmChannelAttributeList = mergedAttributes;
                        }
                        // setChannelAttributes replaces the channel's whole attribute set with
                        // this list.
                        rtmClient().setChannelAttributes(config().mChannel, rtmChannelAttributeList, options, event().mResultCallback);
                    }
                });
            }

            @Override
            public void onBannedToPostSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                LogUtils.e("rtmChannelAttributes", "Key：" + channelAttribute.getKey() + "  value：" + channelAttribute.getValue());
                                if (channelAttribute.getKey().equals("BANNED_TO_POST")) {
                                    BroadcastMessageListBean broadcastMessageListBean = JacksonObjectMapper.getInstance().readValue(channelAttribute.getValue(), BroadcastMessageListBean.class);
                                    for (BroadcastMessageBean broadcastMessageBean : broadcastMessageListBean.getInfo()) {
                                        if (broadcastMessageBean.getUid() == loginInfoBean.getId()) {
                                            bannedToPostTime = Long.parseLong(broadcastMessageBean.getData());
                                        }
                                    }

                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onBannedToPostUpdateSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BroadcastMessageListBean listBean = new BroadcastMessageListBean();
                            List<BroadcastMessageBean> broadcastMessageBeanList = new ArrayList<>();
                            BroadcastMessageBean bean = new BroadcastMessageBean();
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                LogUtils.e("rtmChannelAttributes", "Key：" + channelAttribute.getKey() + "  value：" + channelAttribute.getValue());
                                if (channelAttribute.getKey().equals("BANNED_TO_POST")) {
                                    listBean = JacksonObjectMapper.getInstance().readValue(channelAttribute.getValue(), BroadcastMessageListBean.class);
                                    broadcastMessageBeanList = listBean.getInfo();
                                    Iterator<BroadcastMessageBean> iterator = broadcastMessageBeanList.iterator();
                                    while (iterator.hasNext()) {
                                        BroadcastMessageBean broadcastMessageBean = iterator.next();
                                        boolean remove = broadcastMessageBean.getUid() == loginInfoBean.getId();
                                        long elapsedMinutes = (System.currentTimeMillis() - Long.parseLong(broadcastMessageBean.getData())) / 60000;
                                        if (elapsedMinutes >= 1) {
                                            remove = true;
                                        }
                                        if (remove) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            bannedToPostTime = System.currentTimeMillis();
                            bean.setUid(loginInfoBean.getId());
                            bean.setData(String.valueOf(bannedToPostTime));
                            broadcastMessageBeanList.add(bean);
                            listBean.setInfo(broadcastMessageBeanList);
                            String result = JacksonObjectMapper.getInstance().writeValueAsString(listBean);
                            List<RtmChannelAttribute> list = new ArrayList<>();
                            list.add(new RtmChannelAttribute("BANNED_TO_POST", result));
                            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, options, event().mResultCallback);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onLastGiftSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                LogUtils.e("rtmChannelAttributes", "Key：" + channelAttribute.getKey() + "  value：" + channelAttribute.getValue());
                                if (channelAttribute.getKey().equals("GIVE_GIFT")) {
                                    BroadcastMessageBean broadcastMessageBean = JacksonObjectMapper.getInstance().readValue(channelAttribute.getValue(), BroadcastMessageBean.class);
                                    mBinding.llGiftNotice.setVisibility(View.VISIBLE);
                                    mBinding.ivGiftNotice.setVisibility(View.GONE);
                                    if (broadcastMessageBean.getReadPickerBean() != null) {
                                        String redPackStr = String.format("%s 发出 %s钻石红包", broadcastMessageBean.getUser_name(), broadcastMessageBean.getReadPickerBean().getDemonds());
                                        SpannableString spannableString = new SpannableString(redPackStr);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")),
                                                redPackStr.indexOf(broadcastMessageBean.getUser_name()),
                                                redPackStr.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        mBinding.tvGiftNotice.setText(spannableString);
                                        mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
                                        mBinding.llGiftNotice.setEnabled(true);
                                        mBinding.llGiftNotice.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getRedPacketCanGetList(false);
                                            }
                                        });
                                        continue;
                                    } else if (broadcastMessageBean.getGiftsBean().getDetails() != null
                                            && broadcastMessageBean.getGiftsBean().getDetails().size() > 0
                                            && broadcastMessageBean.getGiftsBean().getTitle().equals(
                                            broadcastMessageBean.getGiftsBean().getDetails().get(0).getTitle())) {
                                        if (broadcastMessageBean.getTarget_length() > 1) {
                                            mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s",
                                                    broadcastMessageBean.getUser_name(),
                                                    broadcastMessageBean.getTarget_length(),
                                                    broadcastMessageBean.getGiftsBean().getTitle(),
                                                    broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), ""));
                                        } else {
                                            String target_name = broadcastMessageBean.getTarget_name().replace(",", "");
                                            mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s",
                                                    broadcastMessageBean.getUser_name(),
                                                    target_name,
                                                    broadcastMessageBean.getGiftsBean().getTitle(),
                                                    broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name));
                                        }
                                    } else if (broadcastMessageBean.getGiftsBean().getDetails() != null
                                            && broadcastMessageBean.getGiftsBean().getDetails().size() > 0) {
                                        String[] target_name = broadcastMessageBean.getTarget_name().split(",");
                                        String[] target_id = broadcastMessageBean.getTarget_id().split(",");
                                        for (GiveGiftBean.InfoBean giftInfoBean : broadcastMessageBean.getGiftsBean().getDetails()) {
                                            for (int j = 0; j < target_id.length; j++) {
                                                if (giftInfoBean.getTarget_id() == Integer.parseInt(target_id[j])) {
                                                    mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s",
                                                            broadcastMessageBean.getUser_name(),
                                                            target_name[j],
                                                            giftInfoBean.getTitle(),
                                                            broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name[j]));
                                                    break;
                                                }
                                            }
                                        }
                                    } else
                                        mBinding.llGiftNotice.setVisibility(View.INVISIBLE);
                                    mBinding.llGiftNotice.setEnabled(false);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onMessageReceived(RtmMessage rtmMessage, String s) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BroadcastMessageBean broadcastMessageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                            switch (broadcastMessageBean.getType()) {
                                case "CHANGE_TO_BROADCAST":
                                    inviteBroadcast(broadcastMessageBean.getSeat_no());
                                    break;
                                case "CHANGE_TO_AUDIENCE":
                                    changeAudience();
                                    ToastKit.showShort(mContext, "您已被移下麦");
                                    break;
                                case "REFRESH_BROADCAST_UI":
                                    getBroadcast();
                                    break;
                                case "KICK_USER":
                                    exit(true, true);
                                    ToastKit.showShort(mContext, "您已被踢出该房间，1小时内不可进入");
                                    break;
                                case "BANNED_TO_POST":
                                    rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostUpdateAttribute);
                                    break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onMemberCountUpdated(int i) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onlineNumber = i;
                    }
                });
            }

            @Override
            public void onAttributesUpdated(final List<RtmChannelAttribute> list) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("LiveRoom", rtmMessage.getText());
                    BroadcastMessageBean messageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    switch (messageBean.getType()) {
                        case "REFRESH_BROADCAST_UI":
                            getBroadcast();
                            break;
                        case "LIKE_TA":
                            getBroadcast();
                            break;
                        case "SEAT_BANNED_MICROPHONE":
                            // Seats in the old or the new ban string are re-rendered, so seats
                            // that are unbanned also update.
                            String lastSeatBannedMicrophone = seatBannedMicrophone;
                            seatBannedMicrophone = messageBean.getData();
                            for (int i = 0; i < broadcastSeatList.size(); i++) {
                                SeatsBean seatsBean = broadcastSeatList.get(i);
                                if (lastSeatBannedMicrophone.contains(String.valueOf(seatsBean.getNo())) || seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                                    if (loginInfoBean.getId() == seatsBean.getUser_id()) {
                                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                                        // The user's mute toggle is passed here, and the ban comes
                                        // through the isBannedMicrophone field.
                                        changedMicrophoneState(isBannedMyMicrophone, true);
                                    }
                                    setSeatListUI(seatsBean, i, true);
                                }
                            }
                            break;
                        case "STATEMENT"://聊天消息
                            refreshStatement(messageBean);
                            break;
                        case "SEAT_VOLUME"://设置有声麦
                            break;
                        case "SEAT_UN_VOLUME"://设置无声麦
                            setSeatUnVolume(Integer.parseInt(messageBean.getData()));
                            break;
                        case "GIVE_GIFT"://送礼物
                            // A received gift is queued for animation and added as a gift row.
                            setGiftAnimListData(messageBean);
                            messageBean.setStatement_type(STATEMENT_GIVE_GIFT);
                            messageBean.setRoomId(Integer.valueOf(config().mChannel));
                            broadcastStatementList.add(messageBean);
                            broadcastStatementAdapter.notifyDataSetChanged();
                            break;
                        case "SEND_EXPRESSION"://发送表情
                            sendExpression(messageBean.getUid(), messageBean.getData(), messageBean.getPosition());
                            break;
                        case "SEND_MAGIC_EXPRESSION"://发送魔法表情
                            sendMagicExpression(messageBean.getUid(), messageBean.getData(), messageBean.getPosition(), messageBean.getSelectId());
                            break;
                        case "SEN_RED_PACKET"://派发的红包
                            refreshRedPacket(messageBean);
                            break;
                        case "VEHICLE_JOIN_ROOM"://加入房间
                            startVehicleAnimation(messageBean);
                            break;
                        case "LOAD_COCOS_GAME"://游戏加载
                            if (!TextUtils.isEmpty(messageBean.getData())) {
                                loadWebUrl(messageBean.getData());
                            } else {
                                unLoadWebUrl();
                            }
                            break;
                        case "START_COCOS_GAME"://游戏开始
                            //传送数据给网页，数据放入JS单引号字符串前先转义
                            String gameData = String.valueOf(messageBean.getData())
                                    .replace("\\", "\\\\").replace("'", "\\'")
                                    .replace("\n", "\\n").replace("\r", "\\r");
                            // The escaping keeps the data inside the single-quoted JS string.
                            // Example: a'b becomes a\'b.
                            mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event('" + gameData + "');", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.d("[LOG]", "==========传输的数据" + value);
                                }
                            });
                            break;
                        case "COCOS_GAME_DATA"://游戏数据
                            getCocosData(messageBean.getData());
                            break;
                        case "PK_OPEN"://PK_开启
                            changeMode(1, 0, 0);
                            refreshBroadcastUI(true);
                            break;
                        case "PK_CLOSE"://PK_关闭
                            changeMode(0, 0, 0);
                            refreshBroadcastUI(true);
                            break;
                        case "PK_START"://PK_开始
                            changeMode(2, 0, 0);
                            break;
                        case "PK_END":
                            changeMode(1, 0, 0);
                            break;
                        case "OPEN_BONOUS"://奖励消息
                            // The bonus JSON in data is turned into a STATEMENT_BONUS row carrying
                            // the target room id.
                            BonusMessageBean bonusMessage = JacksonObjectMapper.getInstance().readValue(messageBean.getData(), BonusMessageBean.class);
                            messageBean = new BroadcastMessageBean();
                            messageBean.setStatement_type(STATEMENT_BONUS);
                            messageBean.setData(bonusMessage.getMemo());
                            messageBean.setDemond(bonusMessage.getDemond());
                            messageBean.setUser_name(bonusMessage.getNicename());
                            messageBean.setRoomId(broadcastBean.getId());
                            messageBean.setToRoomId(bonusMessage.getRoomId());
                            GiveGiftBean.InfoBean infoBean = new GiveGiftBean.InfoBean();
                            infoBean.setTitle(bonusMessage.getGift());
                            messageBean.setGiftsBean(infoBean);
                            broadcastStatementList.add(messageBean);
                            broadcastStatementAdapter.notifyDataSetChanged();
                            if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
                                mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                            }
                            break;
                        case "CALL_GAME"://召唤游戏
                            CallGameBean callGameBean = JacksonObjectMapper.getInstance().readValue(messageBean.getData(), CallGameBean.class);
                            messageBean = new BroadcastMessageBean();
                            messageBean.setStatement_type(STATEMENT_CALL_GAME);
                            messageBean.setData(callGameBean.getMemo());
                            messageBean.setUrl(callGameBean.getUrl());
                            broadcastStatementList.add(messageBean);
                            broadcastStatementAdapter.notifyDataSetChanged();
                            if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
                                mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                            }
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 统计得分
     */
    private void countScore(BroadcastMessageBean messageBean) {
        // Receivers on seats 1, 2, 5 and 6 count for the left side and other seats for the right.
        // The score grows by receivers × number × demond. Example: two left receivers, number 3,
        // demond 10 add 60.
        String target_id = messageBean.getTarget_id();
        int left = 0, right = 0;
        for (SeatsBean seatsBean : broadcastSeatList) {
            if (seatsBean.getUser_id() != 0 && target_id.indexOf("" + seatsBean.getUser_id()) > -1) {
                if (seatsBean.getNo() == 1 || seatsBean.getNo() == 2 || seatsBean.getNo() == 5 || seatsBean.getNo() == 6) {
                    left++;
                } else {
                    right++;
                }
            }
        }
        refreshScoreBar(leftScore + left * messageBean.getNumber() * messageBean.getDemond(), rightScore + right * messageBean.getNumber() * messageBean.getDemond());
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!rtmChannelMember.getUserId().equals(loginInfoBean.getId() + "")) {
                    getBroadcast();
                }
                if (rtmChannelMember.getUserId().equals(broadcastBean.getUser_id() + "")) {
                    //状态还原
                    mBinding.seatHouseOwner.setShowCountDown(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }
        });
    }

    @Override
    public void onMemberLeft(RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rtmChannelMember.getUserId().equals(broadcastBean.getUser_id() + "")) {
                    rtmClient().getUserAttributes(rtmChannelMember.getUserId(), event().mHouseOwnerResultCallback);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBroadcast();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 键盘状态变化
     *
     * @param isShow         键盘显示状态
     * @param keyboardHeight 键盘的高度
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.e("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");

        //用于编辑框显示隐藏的时候上下推拉
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(mBinding.llEditText.getLayoutParams());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(layoutParams);
        //布局位置
        lp.leftToLeft = R.id.cl_edit_text;
        lp.rightToRight = R.id.cl_edit_text;
        lp.bottomToBottom = R.id.cl_edit_text;
        //边距
        lp.bottomMargin = keyboardHeight;
        mBinding.llEditText.setLayoutParams(lp);

        // A visible keyboard shows the input bar with the current danmu icon, and a hidden
        // keyboard hides it.
        if (keyboardHeight > 0) {
            if (isDuangMu) {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
            } else {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
            }
            mBinding.clEditText.setVisibility(View.VISIBLE);
        } else {
            mBinding.clEditText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
        }
        config().room_id = -1;
    }

    public void onBackPressed() {
        // Only hides the room through the HINT_ROOM event.
        dismiss();
    }

    /**
     * 隐藏房间
     */
    private void dismiss() {
        EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
    }

    /**
     * 退出房间
     */
    private void exit(boolean destoryRoom, boolean exitBroadcast) {
        // Sets isExit so getBroadcast stops. With exitBroadcast it tells the server and logs the
        // exit. It clears the channel attributes when at most one member is counted. The owner
        // stores the leave time before leaving both channels and removing the handler.
        isExit = true;
        //离开房间
        if (exitBroadcast) {
            exitBroadcast();
            log(LogModel.LOG_EXIT_ROOM);
        }

        if (onlineNumber <= 1) {
            //清空频道属性
            rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
        }
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {//主播
            long timeStamp = System.currentTimeMillis();
            RtmAttribute attribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(timeStamp));
            rtmAttributesList.clear();
            rtmAttributesList.add(attribute);
            //添加/更新本地用户属性
            rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            log(LogModel.LOG_CLOSE_ROOM);
        }

        worker().leaveChannel(config().mChannel);
        worker().leaveRtmChannel();
        event().removeEventHandler(this);

        // Config is reset and the RTM channel released after leaving, so later callbacks no longer
        // reach this fragment.
        config().reset();
        rtmChannel().release();

        if (destoryRoom) {
            destroyRoom(exitBroadcast);
        }
    }

    /**
     * 销毁房间
     */
    private void destroyRoom(boolean exitBroadcast) {
        // With true it also posts HINT_ROOM. It then calls onDestroy directly to cancel timers and
        // unregister.
        if (exitBroadcast) {
            EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
        }
        onDestroy();
    }

    /**
     * 刷新界面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> event) {
        // SEND_USER_REFRESH_BROADCAST_EVENT tells one user to reload. LEAVE_ROOM exits fully.
        // GIVE_GIFT queues the gift animation.
        if (event.getTag().equals("SEND_USER_REFRESH_BROADCAST_EVENT")) {
            sendUserMessage(event.getData().getUid(), "REFRESH_BROADCAST_UI", -1);
        }
        if (event.getTag().equals("LEAVE_ROOM")) {
            exit(true, true);
        }
        if (event.getTag().equals("GIVE_GIFT")) {
            setGiftAnimListData(event.getData());
        }
    }

    /**
     * 刷新界面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageEvent(BaseEventBusEvent<Integer> event) {
        // A ROOM_CLOSE for this room's id leaves without the server exit and asks the user to
        // confirm before destroying.
        if (event.getTag().equals("UPDATE_ROOM_RONGIM_MESSAGE")) {
            getUserInfo(event.getData());
        } else if (event.getTag().equals("ROOM_CLOSE")) {
            if (event.getData() == broadcastBean.getId()) {
                exit(false, true);
                EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        destroyRoom(true);
                    }
                });
            }
        }
    }

    /**
     * 邀请好友事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oInviteFriendsEvent(BaseEventBusEvent<Map<Integer, String>> event) {
        // Sends each invited friend a contact card for this room through RongIM, with a push text
        // naming the sender and the friend.
        if (event.getTag().equals("SEND_INVITE_FRIENDS")) {
            for (Integer id : event.getData().keySet()) {
                String targetId = String.valueOf(id);
                //构建消息内容
                ContactMessage contactMessage = ContactMessage.obtain(broadcastBean.getId() + "", broadcastBean.getTitle(), broadcastBean.getThumb(), RongIMClient.getInstance().getCurrentUserId(), targetId, broadcastBean.getAnnounce());
                String pushContent = loginInfoBean.getUser_nicename() + "邀请" + event.getData().get(id) + "进入房间";
                //发送消息
                RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, contactMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.i("LiveRoom", "onAttached");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.i("LiveRoom", "成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.i("LiveRoom", "失败：" + errorCode);
                    }
                });
            }
        }
    }

    /**
     * 获取PK结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPkResult(PkResultEvent event) {
        // Parses the winning side's stats as a list of PKSeatBean and shows the win dialog. Win
        // sides other than 0 or 1 pass a null list.
        RoomBroadcastPkResultMessage message = event.getMessage();
        Type type = new TypeToken<List<PKSeatBean>>() {
        }.getType();
        List list = null;
        if (message.getWinSide() == 0) {
            list = new Gson().fromJson(message.getStat_0(), type);
        } else if (message.getWinSide() == 1) {
            list = new Gson().fromJson(message.getStat_1(), type);
        }
        ToastKit.showShort(mContext, "进来了");
        new PkWinDialog(mContext, message.getWinSide(), list).show();
    }

    /**
     * 监听PK模式改变事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePKMode(ChangePKModeEvent event) {
        // Stores the settings that later openPK calls send.
        pk_mode_type = event.getPkMode();
        pk_win_type = event.getWinMode();
        minute = event.getPkRange();
    }

    /**
     * 监听PK模式关闭事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePK(ClosePKEvent event) {
        // Leaves PK mode locally and tells the room.
        changeMode(0, 0, 0);
        sendRoomMessage("PK_CLOSE", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //销毁红包倒计时任务
        for (CountDownTimer countDownTimer : redPacketDownTimerList) {
            countDownTimer.cancel();
        }
        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer = null;
        }
        if (attentionDownTimer != null) {
            attentionDownTimer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);// 销毁时停止
        }
        mBinding.roomDanmu.stopHandler();
        mBinding.giftDanmu.stopHandler();
        mBinding.gameViewpager.setSaveFromParentEnabled(false);
        pageTurnHandler.removeMessages(1);
        for (Thread looperThread : looperThreads.values()) {
            looperThread.interrupt();
        }
        looperThreads.clear();
        if (broadcastGiftDialog != null && broadcastGiftDialog.getDialog() != null && broadcastGiftDialog.getDialog().isShowing()) {
            broadcastGiftDialog.onDestroyView();
            if (broadcastGiftDialog.getFragmentManager() != null) {
                broadcastGiftDialog.dismissAllowingStateLoss();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 说话计时开始与结束
     *
     * @param isTalk
     */
    private void setTalkTimerStartAndStop(boolean isTalk) {
        // The null check means repeated start calls do not stack timers. Stopping cancels the
        // timer and clears it.
        if (isTalk) {
            if (talkTimer == null) {
                talkTimer = new CountDownTimer(talkTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        talkTimer = null;
                        sendTalk();
                    }
                };
                talkTimer.start();
            }
        } else {
            if (talkTimer != null) {
                talkTimer.cancel();
                talkTimer = null;
            }
        }
    }

    // 发送上麦日志
    private void sendTalk() {
        // Restarts the timer before logging, so one log entry is sent every talkTime seconds while
        // the user stays on a seat.
        setTalkTimerStartAndStop(true);
        BroadcastModel.getInstance().logTalk(broadcastBean.getId(), talkTime, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errormsg, int errorno) {
            }
        });
    }

    //在线日志
    private void sendStatementLog() {
        // Records one chat action for the room. Results are ignored.
        BroadcastModel.getInstance().logRoomChat(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errormsg, int errorno) {

            }
        });
    }

    /**
     * 获取房间信息
     */
    private void getBroadcastInfo() {
        // Runs the poll now and then every 60 s. A runnable created earlier is not posted again.
        mHandler = new Handler(); // 开启
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    BroadcastModel.getInstance().getInfo(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                        @Override
                        public void onSuccessResponse(RoomInfoBean response) {
                            if (response.isRet()) {
                                spusers = response.getInfo().getSpusers();
                                // 更新热度
                                if (response.getInfo().getHeats() < 10000) {
                                    mBinding.tvRoomHot.setText(String.format("热度 %s", response.getInfo().getHeats()));
                                } else {
                                    mBinding.tvRoomHot.setText(String.format("热度 %.2fW", response.getInfo().getHeats() / 10000.0));
                                }
                                isPersistence = response.getInfo().isIs_persistence();
                                // A persistent room cancels and hides the owner-leave countdown.
                                if (isPersistence) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    mBinding.seatHouseOwner.setShowCountDown(false);
                                }
                                pk_mode = response.getInfo().getPk_mode();
                                leftScore = response.getInfo().getSide_0_demonds();
                                rightScore = response.getInfo().getSide_1_demonds();
                                // 刷新pk
                                changeMode(pk_mode, response.getInfo().getSide_0_demonds(), response.getInfo().getSide_1_demonds());
                                // After the first load, each poll also reloads the details.
                                if (!isFirst) {
                                    getBroadcast();
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String errormsg, int errorno) {

                        }
                    });
                    // 如果你只想执行一次，请注释下面代码
                    mHandler.postDelayed(this, 60 * 1000);
                }
            };
            mHandler.post(runnable);
        }
    }

    // 上报房间日志
    private void log(int action) {
        // Sends a room log of the given action. Results are ignored.
        LogModel.getInstance().log(LogModel.LOG_TYPE, action, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errormsg, int errorno) {

            }
        });
    }

    /**
     * 异常捕获-异常处理，可自行添加
     */
    private static boolean crashHandlerSet;

    /**
     * Chains to the handler that was installed before, so existing crash handling still runs after
     * the trace is printed.
     */
    private static void crash() {
        // catch thread
        if (crashHandlerSet) {
            return;
        }
        crashHandlerSet = true;
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * 获取小游戏
     *
     * @param url
     */
    private void loadWebViewDialog(String url) {
        // Each call shows a new web dialog for the game id.
        webViewDialog = new WebViewDialog(getContext(), url);
        webViewDialog.show();
    }

    /**
     * 加载游戏
     *
     * @param url
     */
    private void loadWebUrl(String url) {
        // Loads the game page for this id with the user's uni_id and session id, and exposes this
        // fragment to its scripts as mainActivity. The page gets a transparent background over the
        // room.
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        mBinding.webview.loadWebUrl("https://api.example/game/entry_inside?id=" + url + "&uni_id=" + loginUserInfo.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext));
        mBinding.webview.setLoadedRefreshEnable(false);
        mBinding.webview.addJavascriptInterface(FragmentLiveRoom.this, "mainActivity");
        mBinding.webview.getWebView().setBackgroundColor(0);
        mBinding.webview.getWebView().setAlpha(1f);
        mBinding.webview.setVisibility(View.VISIBLE);
    }

    /**
     * 卸载游戏
     */
    private void unLoadWebUrl() {
        // Clears isGame, blanks the page, removes the script bridge and hides the web view.
        isGame = false;
        mBinding.webview.getWebView().loadWebUrl("");
        mBinding.webview.getWebView().removeJavascriptInterface("mainActivity");
        mBinding.webview.setVisibility(View.GONE);
    }

    /**
     * 加载cocos完成，游戏开始
     */
    private void stareGame() {
        // Switches the loaded game to player mode on the local user's device.
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').set_play_mode();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.d("[LOG]", "==========游戏者模式" + value);
                    }
                });
    }

    /**
     * 向cocos发送数据
     *
     * @param value
     */
    private void sendCocosData(String value) {
        // Sends {"event":"input","sound":value} as a quoted JS string. Example: volume 60 passes
        // the JSON text with sound "60".
        JSONObject obj = new JSONObject();
        try {
            obj.put("event", "input");
            obj.put("sound", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 以转义后的字符串字面量传入，避免数据被当作脚本执行
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').game_event" + "(" + JSONObject.quote(obj.toString()) + ");",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.d("[LOG]", "==========传输的数据" + value + "  " + obj);
                    }
                });
    }

    /**
     * 获取cocos数据
     *
     * @param data
     */
    private void getCocosData(String data) {
        // 以转义后的字符串字面量传入，避免数据被当作脚本执行
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event" + "(" + JSONObject.quote(data) + ");",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.d("[LOG]", "==========获取到的数据" + value + "  " + data);
                    }
                });
    }

    /**
     * js调用Android，cocos加载完成时回调
     */
    @JavascriptInterface
    public void notify_loaded() {
        //当cocos加载完成时
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGame) {
                    stareGame();
                }
            }
        });
    }

    /**
     * js调用Android，接收cocos游戏发送过来的数据
     */
    @JavascriptInterface
    public void start_game(String data) {
        //玩家开启游戏时调用
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRoomMessage("START_COCOS_GAME", data);
                LogUtils.d("[LOG]", "==========开始游戏" + data);
                isSendCocosData = true;
            }
        });
    }

    /**
     * Relays game data to every member as COCOS_GAME_DATA.
     */
    @JavascriptInterface
    public void broadcast_to_all(String data) {
        //游戏数据同步
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRoomMessage("COCOS_GAME_DATA", data);
                LogUtils.d("[LOG]", "==========广播给所有用户:" + data);
            }
        });
    }

    /**
     * Unloads the game here and sends an empty LOAD_COCOS_GAME so members unload too.
     */
    @JavascriptInterface
    public void end_game(String data) {
        //结束游戏，卸载游戏页面并通知房间
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unLoadWebUrl();
                sendRoomMessage("LOAD_COCOS_GAME", "");
                LogUtils.d("[LOG]", "==========广播给所有用户关闭游戏:" + data);
            }
        });
    }

    /**
     * Stops voice input into the game.
     */
    @JavascriptInterface
    public void result(boolean result) {
        //游戏结果
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSendCocosData = false;
                LogUtils.d("[LOG]", "==========广播给所有用户游戏结果:" + result);
            }
        });
    }

    /**
     * 打开资源页面
     */
    @JavascriptInterface
    public void openResource() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArouteHelper.resource(1).navigation();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // A null token removes every pending callback and message of pageTurnHandler, not just those
        // posted with what 1.
        pageTurnHandler.removeCallbacksAndMessages(null);
        System.out.println("1暂停了。。。");
        super.onPause();
    }

    /**
     * 用户信息弹框监听
     *
     * @return
     */
    public BroadcastUserDialog.OnBroadcastUserListener getBroadcastUserListener() {
        // Routes the user dialog's actions to the matching server calls and peer messages here.
        return new BroadcastUserDialog.OnBroadcastUserListener() {

            @Override
            public void onLikeTA(BroadcastUserDetailsBean userDetails) {//喜欢或取消喜欢TA
                if (userDetails.isIs_like()) {
                    delLike(userDetails.getInfo().getId());
                } else {
                    addLike(userDetails.getInfo().getId());
                }
            }

            /**
             * 更换身份   上麦  下麦  观众席之间的切换
             *
             * @param userDetails
             * @param seatNo
             * @param side 0  左   1 右
             */
            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean userDetails, int seatNo, int side) {
                // A seat number moves the user directly. -1 opens the seat picker with the current
                // seat list.
                if (seatNo != -1) {
                    if (userDetails.getInfo().getId() == loginInfoBean.getId()) {
                        changeRole(true, config().mChannel, userDetails.getInfo().getId(), seatNo, side);
                    } else {
                        changeRole(false, config().mChannel, userDetails.getInfo().getId(), seatNo, side);
                    }
                } else {
                    broadcastUserSeatDialog.showDialog(userDetails, broadcastSeatList);
                }
            }

            @Override
            public void onBannedToPost(int userId) {//禁言
                // Only sends the peer message. The receiver then records its own ban in the
                // channel attribute.
                sendUserMessage(userId, "BANNED_TO_POST", -1);
            }

            //踢出房间
            @Override
            public void onKickOut(int uid) {
                kickUser(uid);
            }

            @Override
            public void onChangeLock(int userId, String op) {//上锁或者解锁公屏
                setOpRoom(userId, op);
            }

            @Override
            public void onChangeAdministrator(int userId, int op) {//设为或取消管理员
                setRoomAdministrator(userId, op);
            }

            @Override
            public void onClearHeart(int userId) {//清空魅力值
                setOpRoom(userId, "clear_heart");
            }

            @Override
            public void onChat(int userId, String message) {//发起聊天
                rongIMChat(userId, message);
            }

            @Override
            public void onAddFriend(int userId) {
                addFriend(userId + "");
            }

            //送礼
            @Override
            public void onGiveGift(int userId, String nickName, int side) {
                broadcastGiftDialog.showDialog(getChildFragmentManager(), userId, nickName, broadcastBean.getId(), null);
            }

            /**
             * 收藏或取消收藏
             *
             * @param fav_id
             * @param fav_state 0 未收藏  1 收藏
             */
            @Override
            public void onChangeFavSate(int fav_id, int fav_state) {
                // fav_state 0 follows and any other value unfollows.
                if (fav_state == 0) {
                    addFav(fav_id);
                } else {
                    delFav(fav_id);
                }
            }

            @Override
            public void onUserMore(int id) {
                broadcastUserMoreDialog.showDialog(id);
            }
        };
    }

    /**
     * PK state 0 (none), 1 (PK mode open: this room's PK runs) or 2 (a round running): while a PK
     * is open the owner sees the PK bar and everyone the score bar.
     */
    final void changeMode(int pkType, int left, int right) {
        pk_mode = pkType;
        boolean owner = broadcastBean.getUser_id() == loginInfoBean.getId();
        // The PK control bar shows only for the owner. The score bar shows for everyone while the
        // state is nonzero, and both scores are reset to the given values.
        mBinding.clReadyBar.setVisibility(pkType != 0 && owner ? View.VISIBLE : View.GONE);
        mBinding.clScore.setVisibility(pkType != 0 ? View.VISIBLE : View.GONE);
        refreshScoreBar(left, right);
    }

    private void refreshScoreBar(int left, int right) {
        // Stores and displays both scores. countScore adds to the stored values.
        leftScore = left;
        rightScore = right;
        mBinding.tvLeftScore.setText(String.valueOf(left));
        mBinding.tvRightScore.setText(String.valueOf(right));
    }

    private void sendRoomGiftMessage(String type, GiveGiftBean.InfoBean gift, String user_name, String user_avatar, int number, String target_names, String target_ids, int demond) {
        // Queues the sender's own animation before sending. target_length is the number of
        // comma-separated receiver ids. The message is also stored as the GIVE_GIFT attribute for
        // later joiners.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(user_name);
        broadcastMessageBean.setUser_avatar(user_avatar);
        broadcastMessageBean.setTarget_name(target_names);
        broadcastMessageBean.setTarget_id(target_ids);
        broadcastMessageBean.setNumber(number);
        broadcastMessageBean.setGiftsBean(gift);
        broadcastMessageBean.setDemond(demond);
        broadcastMessageBean.setTarget_length(target_ids.split(",").length);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        setGiftAnimListData(broadcastMessageBean);
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            List<RtmChannelAttribute> attributeList = new ArrayList<>();
            attributeList.add(new RtmChannelAttribute("GIVE_GIFT", message));
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, attributeList, options, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_room;
    }

    /**
     * Callbacks of the engine interface that this room does not act on; they are left empty.
     */
    @Override
    public void onFailure(ErrorInfo info) {
    }

    @Override
    public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
    }

    @Override
    public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onLocalUserAttributesSuccess(Void v) {
    }

    @Override
    public void onLogoutSuccess(Void v) {
    }

    @Override
    public void onNetworkTypeChanged(int i) {
    }

    @Override
    public void onSeatBannedMicrophoneSuccess(Void v) {
    }

    /**
     * On success it starts a PK round (state 2) and tells the room.
     */
    private class PkStartListener implements HttpAPIModel.HttpAPIListener<BaseResponseBean> {
        @Override
        public void onSuccessResponse(BaseResponseBean response) {
            if (response.isRet()) {
                changeMode(2, 0, 0);
                sendRoomMessage("PK_START", "");
            }
        }

        @Override
        public void onFailResponse(String errMsg, int failCode) {
        }
    }

    /**
     * After confirmation, sends action 0. On success it returns to PK state 1, announces PK_END
     * and reloads.
     */
    private class PkEndConfirmListener implements BroadcastYesNoDialog.OnClickConfirmListener {
        @Override
        public void onConfirm() {
            BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 0, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean response) {
                    if (response.isRet()) {
                        changeMode(1, 0, 0);
                        sendRoomMessage("PK_END", "");
                        refreshBroadcastUI(true);
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int failCode) {
                    ToastKit.showShort(getContext(), errMsg);
                }
            });
        }

        @Override
        public void onCancel() {
        }
    }
}
