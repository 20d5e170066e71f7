/*
 * Runs a voice party room on Android, joining the Agora RTC audio channel and the RTM signalling
 * channel and talking to the app's HTTP room API for room state. initData reads the room from the
 * intent, creates and joins the RTM channel, and starts the user as broadcaster or audience by
 * comparing the login id with the owner id. onJoinRtmChannelSuccess then joins audio and starts
 * the HTTP loads. Shared fields such as broadcastBean, broadcastDetailsBean, broadcastSeatList,
 * seatBannedMicrophone and permission are refreshed by getBroadcast and drawn by setBroadcastData
 * and showBroadcastUI. Room events travel as JSON BroadcastMessageBean texts, dispatched by type
 * string in the two onMessageReceived overloads, while gifts play one at a time from a FIFO queue.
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
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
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
import com.zalvitro.vivi.fragment.FragmentBroadcastGame;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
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
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AssetsUtil;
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
import com.zalvitro.vivi.util.music.MusicUtils;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.widget.layoutmanager.SidesLayoutManager;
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
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SplittableRandom;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice live room screen: handles the owner as broadcaster and everyone else as audience, and
 * receives engine events and soft keyboard changes.
 *
 * Voice room screen. It wires the room's buttons, dialogs and adapters to the RTC and RTM calls
 * and to server requests. It also listens for engine events and keyboard changes.
 *
 * Live room screen. It shows room info, seats, statements, red packet countdowns and vehicle entry
 * animations.
 *
 * Live room screen. It takes photos for image messages, reacts to RTM and RTC engine events, and
 * listens for keyboard changes.
 */
public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    //请求码
    public static final int REQUEST_CODE = 150;
    //数据的传递
    public static final String KEY_INFO = "KEY_INFO";  //主播信息的传递
    public static final int KEY_SET_ADMINISTRATOR = 1;//设置管理员
    public static final int KEY_UN_ADMINISTRATOR = 0;//取消管理员
    //发表言论状态
    public static final int STATEMENT_NOTICE = 1; //公告
    /**
     * Statement types are stored in statement_type of each chat row, and their values do not
     * follow declaration order. Only 3 (welcome), 0 (common), 4 (picture) and 7 (expression) make
     * the statement senders call sendStatementLog. Type 1 marks local notice rows, 5 the follow
     * prompt added by attentionDownTimer, 2 the join line sent once per entry, and 6 red packet
     * rows.
     */
    public static final int STATEMENT_ATTENTION = 5; //关注
    public static final int STATEMENT_COMMON = 0;  //普通
    public static final int STATEMENT_JOIN_ROOM = 2;//加入房间
    public static final int STATEMENT_RED_PACKET = 6;//红包
    public static final int STATEMENT_EXPRESSION = 7;//魔法表情
    public static final int STATEMENT_WELCOME = 3;//欢迎用户
    public static final int STATEMENT_PICTURE = 4;//图片

    public static final String KEY_LOCK = "lock"; //锁定
    public static final String KEY_UNLOCK = "unlock";//解锁
    public static final String KEY_CLEAR_HEART = "clear_heart";//清除心动值

    //房间用户权限
    public static final int HOUSE_OWNER = 0;//房主
    public static final int ADMINISTRATOR = 1;//管理员
    public static final int COMMON_USER = 2;  //成员
    /**
     * AUDIENCE and BROADCAST reuse the numbers 1 and 0 of ADMINISTRATOR and HOUSE_OWNER. The
     * permission field is only ever assigned HOUSE_OWNER, ADMINISTRATOR or COMMON_USER, so
     * comparisons against it should use those three names to stay readable.
     */
    public static final int AUDIENCE = 1;   //观众
    public static final int BROADCAST = 0;  //主播

    // 系统消息
    private static final String REFRESH_BROADCAST_UI = "REFRESH_BROADCAST_UI";
    /**
     * These type strings travel in the type field of the JSON messages and are matched by the
     * switch statements in the two onMessageReceived methods. The senders mostly pass the same
     * text as literals rather than these constants, so sender and receiver spellings must be kept
     * identical by hand.
     */
    private static final String SEAT_UN_VOLUME = "SEAT_UN_VOLUME";
    private static final String SEAT_VOLUME = "SEAT_VOLUME";
    private static final String CHANGE_TO_BROADCAST = "CHANGE_TO_BROADCAST";//上麦
    private static final String CHANGE_TO_AUDIENCE = "CHANGE_TO_AUDIENCE";//下麦
    private static final String VEHICLE_JOIN_ROOM = "VEHICLE_JOIN_ROOM"; //座驾消息
    private static final String START_COCOS_GAME = "START_COCOS_GAME";//启动游戏
    private static final String LOAD_COCOS_GAME = "LOAD_COCOS_GAME";//加载游戏
    private static final String COCOS_GAME_DATA = "COCOS_GAME_DATA";//游戏中的数据
    private static final String BANNED_TO_POST = "BANNED_TO_POST";//禁言
    /**
     * The same text is also the RTM channel attribute key that sendRoomGiftMessage and
     * sendRedPacket write and onLastGiftSuccess reads, and the EventBus tag that onUpdateEvent
     * checks before queueing a gift animation.
     */
    public static final String GIVE_GIFT = "GIVE_GIFT";//送礼物
    private static final String LIKE_TA = "LIKE_TA";     //点赞
    private static final String SEND_EXPRESSION = "SEND_EXPRESSION";//发送表情消息

    //公告消息
    private static final String SEAT_BANNED_MICROPHONE = "SEAT_BANNED_MICROPHONE";//禁麦
    private static final String KICK_USER = "KICK_USER"; //踢出用户
    /**
     * sendRedPacket writes this exact literal as the message type and the channel message switch
     * matches the same spelling, so both sides must change together if it is ever edited.
     */
    public static final String SEN_RED_PACKET = "SEN_RED_PACKET";//红包消息
    private static final String SEND_MAGIC_EXPRESSION = "SEND_MAGIC_EXPRESSION"; //发送魔法表情
    private static final String STATEMENT = "STATEMENT";//弹幕
    /**
     * Set by initView through DataBindingUtil; every view access in this class goes through it, so
     * nothing that touches views can run before initView.
     */
    private ActivityLiveRoomBinding mBinding; //数据绑定
    /**
     * Assigned at the start of initData and used as the context for dialogs, toasts, Glide loads
     * and intents in every later callback.
     */
    private Context mContext;//上下文
    //登录用户信息
    //用户信息
    //登录个人信息
    private LoginInfoBean.InfoBean loginInfoBean;//登录用户信息
    //虚拟直播间Bean
    //房间基本信息
    //派对详情
    private BroadcastBean.InfoBean broadcastBean;//房间信息
    //房间详细信息
    private BroadcastDetailsBean broadcastDetailsBean;//房间详情信息
    /**
     * Every dialog is built once in initView and reused for the life of the activity. initEvent
     * registers its listeners on these same instances, so the instances must exist before
     * initEvent runs.
     */
    private BroadcastDialog broadcastDialog; //底部弹窗
    private BroadcastUserDialog broadcastUserDialog;//用户信息弹窗
    private BroadcastMusicDialog broadcastMusicDialog;//歌单弹窗
    private BroadcastMenuDialog broadcastMenuDialog;//菜单弹窗
    private BroadcastGiftDialog broadcastGiftDialog;//礼物弹窗
    private BroadcastExpressionDialog broadcastExpressionDialog;//表情弹窗
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;//谁要上麦的弹窗
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastShareDialog broadcastShareDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    /**
     * Created lazily by the picture button and set back to null in its dismiss listener, so every
     * opening after a dismiss builds a fresh window with the current navigation bar height.
     */
    private ChooseCameraWindow chooseCameraWindow;
    /**
     * The periodic room-info poll built once by getBroadcastInfo; onDestroy removes it from
     * mHandler so no further poll is posted after the screen is destroyed.
     */
    private Runnable runnable;
    /**
     * Channel attributes written back to RTM by onClientRoleChanged and
     * onSeatBannedMicrophoneSuccess; the latter rebuilds or replaces this list each time before
     * the write.
     */
    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    //RtmChannel属性
    /**
     * The true flag asks RTM to notify channel members whenever channel attributes are changed
     * with these options.
     * Passing true asks RTM to notify channel members when channel attributes change, including
     * the clear in closeRoom.
     * The true argument asks RTM to notify channel members when channel attributes change.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    /**
     * Local user attributes of the room owner. It holds HOUSE_OWNER_LEAVE, "0" while the owner is
     * present and the leave time in milliseconds after exit; members read it to decide whether to
     * start the close countdown.
     */
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    //消息目标
    private BroadcastMessageBean target;
    /**
     * Built over broadcastSeatList itself, so getBroadcast clears and refills that list in place
     * instead of assigning a new one, and a notify call is enough to redraw.
     */
    private BroadcastSeatAdapter broadcastSeatAdapter;//麦位信息列表的适配器
    /**
     * Built over the static musicPaths list, so getMyMusic refreshes songs by clearing and
     * refilling that list before notifying this adapter.
     */
    private MusicLocationListAdapter musicLocationListAdapter;//音乐列表的适配器
    private int user_type;//用户身份 房主,管理员,普通用户 数字对应见顶部
    // 0 = room owner, 1 = admin, 2 = ordinary user
    //权限 1是主播，2是观众
    /**
     * Starts at 2, the same value as COMMON_USER, so a user gets the lowest room role until told
     * otherwise.
     * A permission of 0 or 1 opens the management branches of the seat dialogs. The default of 2
     * takes the ordinary branch.
     */
    private int permission = COMMON_USER;//用户权限
    /**
     * Shares broadcastSeatList with the seat adapter, which is why setBroadcastData notifies both
     * adapters after changing seat states.
     */
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;//谁要上麦的适配器
    /**
     * Counts consecutive silent speaker reports for the local user. Each silent report below 10
     * sends SEAT_UN_VOLUME and increments it; from the tenth on nothing more is sent until a
     * report with volume above 0 resets it to 0.
     */
    private int volumeIndex = 0;//上麦后音量
    /**
     * Set when this user opens a Cocos game from the pager and cleared by unLoadWebUrl;
     * notify_loaded switches the web game into player mode only while it is true.
     */
    private boolean isGame = false;//是否是游戏
    /**
     * Turned on by the page's start_game call and off by its result call; while on, local speaker
     * readings of 50 or more are pushed into the web game by sendCocosData.
     */
    private boolean isSendCocosData = false;//发送游戏指令
    //广播信息
    //麦位信息
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();//麦位列表
    /**
     * Banned seat numbers appended as text after "NO". Banning seat 3 gives "NO3", banning seat 5
     * next gives "NO35", and releasing 3 removes every "3", leaving "NO5". It is also stored as
     * the SEAT_BANNED_MICROPHONE channel attribute.
     */
    private String seatBannedMicrophone = "NO";//我的状态
    //是否已经禁麦，true:已禁麦
    //该座位自己本身是否被封禁麦位
    private boolean isBannedMicrophone = false;//是否禁麦
    //我是否被禁麦
    //自己是否被禁麦，true:已禁麦
    //自己的麦
    private boolean isBannedMyMicrophone = false;//是否封麦
    /**
     * Danmu toggle for the input bar. When true, sending goes through sendDanMu, which needs
     * server approval before the message is broadcast with is_danmu set; both send paths reset it
     * to false afterwards.
     */
    private boolean isDuangMu = false;//是否掉麦
    //聊天适配器
    //房间发言列表
    private BroadcastStatementAdapter broadcastStatementAdapter;//发表言论适配器
    /**
     * Backing list of the chat adapter. refreshStatement appends to it and scrolls, the follow
     * prompt timer appends to it, and closing public chat clears it before the closed notice is
     * added.
     */
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();//发表言论聊天集合
    /**
     * The owner-away countdown created by closeRoom. It is cancelled when the owner rejoins the
     * channel, when the room turns persistent in the room-info poll, and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Five-minute timer that appends a follow prompt row to the chat for visitors who do not
     * follow the owner; addFav cancels it as soon as the owner is followed.
     */
    private CountDownTimer attentionDownTimer;
    /**
     * Talk-time timer that runs while this user is a broadcaster. Each finish calls sendTalk,
     * which starts a new timer and reports talkTime seconds, so it repeats until changeAudience
     * stops it.
     */
    private CountDownTimer talkTimer;
    //是否第一次刷新
    private boolean isFirst = true;//是否第一次加载
    /**
     * True only until the first onSeatBannedMicrophoneSuccess, which adopts the banned seat string
     * stored in the channel; every later call pushes the local string to the channel instead.
     */
    private boolean isGetChannelAttribute = true;//是否需要获取频道属性
    /**
     * Millisecond time of this user's latest post ban; the chat button refuses input while fewer
     * than one whole minute has passed since it. At 0 the difference is huge, so chat is open.
     */
    private long bannedToPostTime = 0;//禁止发消息时间
    //禁言时间
    private Handler mHandler;
    //在线人数
    private int onlineNumber = 0;//观众在线人数
    //是否退出房间
    private boolean isExit = false;
    //音量
    private AudioManager audioManager = null;
    /**
     * Static, so the song list outlives this activity and is shared with every later instance; the
     * music adapter is built from this same list.
     * Static, so every LiveRoomActivity instance shares and overwrites this one list.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();

    /**
     * Lists claimable red packets in the dialog built by createRedPacketList; its rows open a
     * RedPacketDialog directly.
     */
    private RedPacketCanGetAdapter redPacketCanGetAdapter;//一件领取的适配器
    /**
     * Filled from the server only when the user opens the claim list and it is not empty; cleared
     * and refilled in place because the adapter holds this list.
     */
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();//可以领取的红包集合
    /**
     * Red packet countdowns that have not finished yet.
     * Every red-packet timer is kept here so onDestroy can cancel all of them.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();//红包倒计时
    //我拥有的物品Bean集合
    private List<EquipsBean> userEquipsList = new ArrayList<>();//当前用户佩戴装备
    /**
     * Set after the first equipment load so the vehicle entrance message goes out at most once per
     * activity, although onResume reloads equipment again on every return.
     */
    private boolean isSendVehicle = false;//是否已经发送座驾消息
    /**
     * Copied from each room-info poll; while true closeRoom does nothing, and the poll also
     * cancels any countdown that is already running.
     */
    private boolean isPersistence = false;//是否开启互动
    private LocalInvitation localInvitation; //初始化邀请通信信令
    /**
     * FIFO of gift messages waiting to animate; setGiftAnimListData offers at the tail and
     * startGiftAnim polls the head, one message per finished animation.
     */
    private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();//礼物动画队列
    /**
     * True while no gift animation is running. It is set false just before playback starts and
     * back to true only when startGiftAnim finds the queue empty.
     */
    private boolean isStartGiftAnim = true;//礼物动画是否开始播放动画
    private KeyboardChangeUtil mKeyboardChangeUtil;//监听键盘弹出
    /**
     * Seconds per talk-log interval: the timer runs talkTime * 1000 = 10000 ms, and the same 10 is
     * reported to logTalk as the talk duration.
     */
    private int talkTime = 10;//密聊时间

    /**
     * Sets up the layout, audio and dialogs before any channel is joined. Playback volume starts
     * at 100 and recording gain at 400, and the local stream is muted only if isBannedMicrophone
     * is already true, which it is not on a fresh instance.
     */
    @Override

    protected void initView() {
        // Must come first, since every view access below and in the other callbacks goes through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_room);
        // Hardware volume keys are additionally handled in onKeyDown, which raises or lowers both
        // the music and the voice call streams together.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);//让音量键调节通话音量
        //      关闭手机锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rtcEngine().adjustPlaybackSignalVolume(100);
        rtcEngine().muteLocalAudioStream(isBannedMicrophone);
        // The same gain of 400 is applied again by changedMicrophoneState whenever the local
        // microphone ends up unmuted.
        rtcEngine().adjustRecordingSignalVolume(400);
        // Registers this activity for engine and RTM callbacks; exit removes it again, so after
        // leaving the room no further engine events arrive even if the activity is still alive.
        event().addEventHandler(this);

        //设置状态栏文字颜色
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
        // All dialogs are created here once; the gift and expression dialogs take no activity
        // argument and are shown later with the support fragment manager.
        broadcastDialog = new BroadcastDialog(this);
        broadcastMusicDialog = new BroadcastMusicDialog(this);
        broadcastMenuDialog = new BroadcastMenuDialog(this);
        broadcastGiftDialog = new BroadcastGiftDialog();
        broadcastExpressionDialog = new BroadcastExpressionDialog(false);
        broadcastUserDialog = new BroadcastUserDialog(this);
        broadcastUserMoreDialog = new BroadcastUserMoreDialog(this);
        broadcastUserSeatDialog = new BroadcastUserSeatDialog(this);
        broadcastMoreDialog = new BroadcastMoreDialog(this);
        broadcastShareDialog = new BroadcastShareDialog(this);
        redPacketCanGetDialog = new RedPacketCanGetDialog(this);
        //监听软键盘隐藏和弹出
        mKeyboardChangeUtil = new KeyboardChangeUtil(this);
        mKeyboardChangeUtil.setKeyBoardListener(this);
        //设置弹幕配置
        mBinding.roomDanmu.startPlay(false);
        mBinding.giftDanmu.startPlay(false);
        // Used only by onKeyDown for the volume keys.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Recording audio needs this permission; the request code comes from ConstantApp.
        checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);
        crash();

    }

    /**
     * Reads the room from the intent, picks the login identity, builds the adapters and joins RTM.
     * Audio is joined later in onJoinRtmChannelSuccess, so nothing here needs the RTC channel.
     */
    @Override
    protected void initData() {
        mContext = this;
        // Registered here and unregistered in onDestroy; the three @Subscribe methods receive
        // their events on the main thread.
        EventBus.getDefault().register(this);
        //基本数据
        broadcastBean = (BroadcastBean.InfoBean) getIntent().getSerializableExtra(KEY_INFO);
        // Guests get a guest login record, so loginInfoBean is always set here; actions that need
        // an account still check isLogin separately and open the login flow otherwise.
        if (AppClient.getInstance().isLogin()) {
            loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        } else {
            loginInfoBean = UserInfoHelper.getGuestLoginUserInfo(mContext);
        }
        // The channel name is the room id as text, so room 1024 uses channel "1024" for both RTM
        // and RTC.
        config().mChannel = String.valueOf(broadcastBean.getId());
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        //创建频道
        worker().createRtmChannel(config().mChannel);
        //上麦适配器
        broadcastSeatAdapter = new BroadcastSeatAdapter(mContext, broadcastSeatList);
        //评论列表适配器
        broadcastStatementAdapter = new BroadcastStatementAdapter(mContext, broadcastStatementList);
        mBinding.rvRoomStatement.setAdapter(broadcastStatementAdapter);
        mBinding.rvRoomStatement.setLayoutManager(new LinearLayoutManager(mContext));
        //歌曲列表适配器
        musicLocationListAdapter = new MusicLocationListAdapter(mContext, 0, musicPaths);
        //管理员点击上麦适配器
        broadcastUserSeatAdapter = new BroadcastUserSeatAdapter(mContext, broadcastSeatList);
        //红包
        redPacketCanGetAdapter = new RedPacketCanGetAdapter(mContext,redPacketCanGetInfo);
        // The owner starts as broadcaster and marks the channel as their own; everyone else starts
        // as audience until setBroadcastData finds their id on a seat.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            //主播
            changeBroadcast();
            config().isOneselfChannel = true;
        } else {
            changeAudience();
        }

        // Success or failure arrives in onJoinRtmChannelSuccess or onJoinRtmChannelFailure, which
        // drive the rest of the start-up.
        worker().joinRtmChannel();
        AppClient.getInstance().setRoomId(-1);
    }

    /**
     * Wires every click and dialog callback. Actions that need an account check AppClient.isLogin
     * first and otherwise open the one-tap login for this room; most server-changing actions end
     * in refreshBroadcastUI so that every member reloads.
     */
    @Override
    protected void initEvent() {
        //退出
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back does not leave the room: onBackPressed calls dismiss, which opens
                // MainActivity and moves this task to the background while the channels stay
                // joined.
                LiveRoomActivity.this.onBackPressed();
            }
        });
        //点击房间人数
        mBinding.tvRoomCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    // The online list returns through onActivityResult with REQUEST_CODE; it has
                    // no result branch of its own there.
                    Intent intent = new Intent(mContext, BroadcastOnLineUserActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //点击更多
        mBinding.ivRoomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag tells the more dialog whether the viewer owns the room.
                broadcastMoreDialog.showDialog(broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });
        //更多弹窗
        broadcastMoreDialog.setOnBroadcastMenuListener(new BroadcastMoreDialog.OnBroadcastMoreListener() {
            @Override
            public void onExitRoom() {
                // exit(true) leaves both channels, clears engine state and finishes the screen.
                exit(true);
            }

            @Override
            public void onCloseRoom() {
                // Confirming runs the same exit(true) as a plain exit; for the owner, exit stores
                // the leave time that members use for their 121-second close countdown.
                new BroadcastYesNoDialog().show(mContext, "关闭房间", "退出2分钟后房间将从房间列表消失，确定退出吗?", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        exit(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onConveneFriend() {
                if (AppClient.getInstance().isLogin()) {
                    // Shares the room through the share dialog, whose invite button opens
                    // InviteFriendsActivity.
                    broadcastShareDialog.showDialog(broadcastBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onReportRoom() {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("type", 0);
                    // Report type 0 with the owner's user id as the target.
                    intent.putExtra("id", broadcastBean.getUser_id());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //房间设置
        mBinding.ivRoomSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, CreateRoomActivity.class);
                    intent.putExtra("KEY_IS_MODIFICATION", true);
                    // Opens the room editor in modify mode; its result code triggers
                    // refreshBroadcastUI(true) in onActivityResult.
                    intent.putExtra("KEY_BROADCAST_DATA", broadcastBean);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //关注房主
        mBinding.tvRoomAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //房间公告
        mBinding.tvRoomNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BroadcastNoticeDialog(LiveRoomActivity.this).showDialog(broadcastDetailsBean);
            }
        });
        //点击房主
        mBinding.seatHouseOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the owner's card with seat -1. The last argument is true when heart_status
                // is 0, the same condition under which hearts are shown on seats.
                broadcastUserDialog.showDialog(broadcastBean.getUser_id(), -1, BroadcastUserDialog.HOUSE_OWNER_SEAT, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
            }
        });
        //用户弹窗
        broadcastUserDialog.setOnBroadcastUserListener(new BroadcastUserDialog.OnBroadcastUserListener() {

            @Override
            public void onLikeTA(BroadcastUserDetailsBean broadcastUserDetailsBean) {
                // Toggles the like: an existing like is removed, otherwise one is added; both
                // reload the room for everyone on success.
                if (broadcastUserDetailsBean.isIs_like()) {
                    delLike(broadcastUserDetailsBean.getInfo().getId());
                } else {
                    addLike(broadcastUserDetailsBean.getInfo().getId());
                }
            }

            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean broadcastUserDetailsBean, int seatNo, int side) {
                // A seat number of -1 means the card has no target seat, so the seat picker opens
                // instead of changing roles directly.
                if (seatNo != -1) {

                    // changeRole changes the local UI only when the target is the current user;
                    // for anyone else it sends them a peer message after the server accepts.
                    if (broadcastUserDetailsBean.getInfo().getId() == loginInfoBean.getId()) {
                        changeRole(true, config().mChannel, broadcastUserDetailsBean.getInfo().getId(), seatNo, side);
                    } else {
                        changeRole(false, config().mChannel, broadcastUserDetailsBean.getInfo().getId(), seatNo, side);
                    }
                } else {
                    //选择麦位
                    broadcastUserSeatDialog.showDialog(broadcastUserDetailsBean, broadcastSeatList);
                }
            }

            @Override
            public void onBannedToPost(int userID) {
                // The ban arrives as a peer message; the receiver reads the BANNED_TO_POST channel
                // attribute, adds itself with the current time and writes the list back.
                sendUserMessage(userID, "BANNED_TO_POST", -1);
            }

            @Override
            public void onKickOut(int userID) {
                // The server kick comes first; only on success is the user told by peer message
                // and the room reloaded.
                kickUser(userID);
            }

            @Override
            public void onChangeLock(int seatNo, String type) {
                setOpRoom(seatNo, type);
            }

            @Override
            public void onChangeAdministrator(int seatNo, int is_admin) {
                setRoomAdministrator(seatNo, is_admin);
            }

            @Override
            public void onClearHeart(int uid) {
                setOpRoom(uid, "clear_heart");
            }

            @Override
            public void onChat(int uid, String name) {
                // Opens the private chat screen through the conversation URI built by rongIMChat.
                rongIMChat(uid, name);
            }

            @Override
            public void onAddFriend(int uid) {
                addFriend(String.valueOf(uid));
            }

            @Override
            public void onGiveGift(int id, String userName, int type) {
                // Gifts from a user card target that one user and pass no room details.
                broadcastGiftDialog.showDialog(getSupportFragmentManager(), id, userName, broadcastBean.getId(), null);
            }

            @Override
            public void onChangeFavSate(int uid, int type) {
                // Type 0 follows the user; any other value unfollows them.
                if (type == 0) {
                    addFav(uid);
                } else {
                    delFav(uid);
                }
            }

            @Override
            public void onUserMore(int uid) {
                // Opens report and blacklist options for that user.
                broadcastUserMoreDialog.showDialog(uid);
            }
        });
        //用户弹窗更多
        broadcastUserMoreDialog.setOnBroadcastMenuListener(new BroadcastUserMoreDialog.OnBroadcastUserMoreListener() {
            @Override
            public void onReport(int uid) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", uid);
                // Report type 0 with the chosen user id as the target.
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onBlackList(int uid) {
                addBlackList(uid);
            }
        });
        //谁要上麦弹窗
        broadcastUserSeatDialog.setOnBroadcastUserSeatListener(new BroadcastUserSeatDialog.OnBroadcastUserSeatListener() {
            @Override
            public void onConfirm(BroadcastUserDetailsBean broadcastUserDetailsBean, int seatNo) {
                //通知将其上麦
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
                sendUserMessage(broadcastUserDetailsBean.getInfo().getId(), "CHANGE_TO_BROADCAST", seatNo);
            }

            @Override
            public void onCancel() {
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
            }
        });
        //谁要上麦适配器
        broadcastUserSeatAdapter.setOnItemClickListener(new BroadcastUserSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int seatNo) {
                // Records the seat picked in the list into the dialog, which hands it back in
                // onConfirm.
                broadcastUserSeatDialog.setSeatNo(seatNo);
            }
        });
        //点击音乐
        mBinding.ivRoomMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                broadcastMusicDialog.showDialog();
            }
        });
        //音乐弹窗
        broadcastMusicDialog.setOnBroadcastMusicListener(new BroadcastMusicDialog.OnBroadcastMusicListener() {
            @Override
            public void onStopMusic() {
                // Pausing keeps the mixing position so onPlayMusic can resume it.
                rtcEngine().pauseAudioMixing();
            }

            @Override
            public void onPlayMusic() {
                // Resume only if more than 100 ms remain in the current track, otherwise restart
                // the cached path. With duration 200000 and position 199950, 199900 > 199950 is
                // false, so the track restarts.
                if (rtcEngine().getAudioMixingDuration() - 100 > rtcEngine().getAudioMixingCurrentPosition()) {
                    rtcEngine().resumeAudioMixing();
                } else {
                    // Arguments follow the engine's startAudioMixing: no loopback-only, mix with
                    // the microphone instead of replacing it, and play once; track ends are
                    // handled in onAudioMixingStateChanged.
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onUp() {
                // An empty cached path stops mixing instead of starting an empty file.
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onDown() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void addMusic() {
                // Songs added there come back through onActivityResult, which reloads the list
                // with getMyMusic(-2).
                Intent intent = new Intent(mContext, MusicLocationListActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChangeVolume(int progress) {
                // 调节音乐播放音量
                rtcEngine().adjustAudioMixingVolume(progress);
            }

            @Override
            public void onCacheSuccess(String phat) {
                // Called once the dialog finishes caching a track; playback starts at once with
                // the given path.
                rtcEngine().startAudioMixing(phat, false, false, 1);
            }

            @Override
            public void onPlay() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }
        });
        //音乐列表适配器点击事件
        musicLocationListAdapter.setOnMusicItemClickListener(new MusicLocationListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int viewPosition, int actualPosition, MusicInfo musicInfo) {
                // Tapping the row already playing does nothing; any other row moves the dialog's
                // play position and starts that track.
                if (viewPosition != actualPosition) {
                    broadcastMusicDialog.setPlayPosition(actualPosition);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onDelete(int position, MusicInfo musicInfo) {
                String musicLists = SaveDataUtil.getMusicList(mContext);
                // The stored list is song ids, each followed by a comma. Only the exact id goes:
                // removing 2 from "12,2,7," leaves "12,7,". The list is refreshed only when the save
                // reports success.
                musicLists = ("," + musicLists).replace("," + musicInfo.songId + ",", ",").substring(1);
                // The list is reloaded only when the save succeeds, and getMyMusic gets the
                // deleted row so it can restart playback if needed.
                if (SaveDataUtil.saveMusicList(mContext, musicLists)) {
                    ToastKit.showShort(mContext, "删除成功");
                    getMyMusic(position);
                } else {
                    ToastKit.showShort(mContext, "删除失败");
                }
            }
        });
        mBinding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed input layer closes it together with the soft keyboard.
                mBinding.clEditText.setVisibility(View.GONE);
                mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, view);
            }
        });
        //点击留言
        mBinding.ivRoomStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    // Public chat status 0 means chat is open; any other value shows the closed
                    // toast.
                    if (broadcastBean.getPublicchat_status() == 0) {
                        // Whole minutes by integer division, so a ban at time T blocks until T +
                        // 60000 ms. For example 59999 ms after the ban gives 0 and is still
                        // blocked, 60000 ms gives 1 and opens chat.
                        if ((System.currentTimeMillis() - bannedToPostTime) / (60 * 1000) < 1) {
                            ToastKit.showShort(mContext, "您已被禁言，不可发言");
                        } else {
                            mBinding.etText.requestFocus();
                            mKeyboardChangeUtil.showSoftKeyboard(LiveRoomActivity.this, mBinding.etText);
                            // The input bar appears after 500 ms so the keyboard has time to open;
                            // onKeyboardChange also shows it as soon as a keyboard height arrives.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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
        //点击弹幕
        mBinding.ivDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the danmu mode and its icon; onKeyboardChange reapplies the icon from
                // the same flag when the keyboard opens.
                if (isDuangMu) {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
                    isDuangMu = false;
                } else {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
                    isDuangMu = true;
                }
            }
        });
        //点击图片
        mBinding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the photo window shows so both do not overlap.
                mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, view);
                SystemBarTintManager mTintManager = new SystemBarTintManager(LiveRoomActivity.this);
                if (chooseCameraWindow == null) {
                    chooseCameraWindow = new ChooseCameraWindow(LiveRoomActivity.this, mTintManager.getConfig().getNavigationBarHeight());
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
                    public void onPopItemClick(View v) {
                        // openCamera and openPick come from TakePhotoActivity; a chosen image
                        // arrives in takeSuccess, which uploads it and posts a picture statement.
                        switch (v.getId()) {
                            case R.id.camera_tv:
                                openCamera(getTakePhoto(), true);
                                break;
                            case R.id.photo_tv:
                                openPick(getTakePhoto());
                                break;
                        }
                    }
                });
                // Shown at 0,0 with no gravity over the clicked view's window.
                chooseCameraWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        //点击发送
        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, view);
                // Text is masked with '*' by SensitiveWordsUtils before either send path; empty
                // input only shows a toast and still closes the input layer.
                if (!TextUtils.isEmpty(mBinding.etText.getText().toString())) {
                    if (isDuangMu) {
                        sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    } else {
                        // isDuangMu is false on this branch, so the message goes out as a plain
                        // chat line.
                        sendRoomMessage(isDuangMu, STATEMENT_COMMON, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    }
                    // Input is cleared and danmu mode reset after every send, so each danmu must
                    // be chosen again.
                    mBinding.etText.setText("");
                    isDuangMu = false;
                } else {
                    ToastKit.showShort(mContext, "不能发送空消息");
                }
                mBinding.clEditText.setVisibility(View.GONE);
            }
        });
        mBinding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same flow as the send button. Returning true consumes every editor action, not
                // only IME_ACTION_SEND.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, v);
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
        //留言板的点击事件
        broadcastStatementAdapter.setOnItemClickListener(new BroadcastStatementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastMessageBean target) {
                // A chat row opens the sender's card from the chat area with seat -1.
                broadcastUserDialog.showDialog(target.getUid(), -1, BroadcastUserDialog.CHAT_AREA, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
            }

            @Override
            public void onItemLongClick(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    if (target.getUid() != loginInfoBean.getId()) {
                        //发送到键盘上
                        mBinding.etText.addAtSpan("@", target.getUser_name());
                        mBinding.etText.setSelection(mBinding.etText.getText().length());
                        mBinding.etText.requestFocus();
                        LiveRoomActivity.this.target = target;
                        mKeyboardChangeUtil.showSoftKeyboard(LiveRoomActivity.this, mBinding.etText);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onWelcome(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    // Sends a welcome line addressed with @ to the new member as a welcome-type
                    // statement, with target set to that member.
                    String text = String.format("@%s %s", target.getUser_name(), "欢迎欢迎~");
                    LiveRoomActivity.this.target = target;
                    sendRoomMessage(isDuangMu, STATEMENT_WELCOME, "STATEMENT", text);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onAttention(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    // The follow prompt row is removed from the chat before following the owner.
                    broadcastStatementList.remove(target);
                    broadcastStatementAdapter.notifyDataSetChanged();
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onRedPacket(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    // false means show the claim list, or the send screen when nothing can be
                    // claimed.
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //点击自己的麦克风
        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view tag holds the last state. No tag or false bans the mic and stores true;
                // true releases it and stores false. So the first click mutes and the second
                // unmutes.
                Object tag = view.getTag();
                isBannedMyMicrophone = true;
                if (tag != null && (boolean) tag) {
                    isBannedMyMicrophone = false;
                }
                changedMicrophoneState(isBannedMyMicrophone, true);
                view.setTag(isBannedMyMicrophone);
            }
        });
        //点击自己的扬声器
        mBinding.ivRoomVoiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same tag toggle: the first click sets remote playback to 0 and the second
                // restores 100, the value initView set.
                boolean isBanned = true;
                Object tag = view.getTag();
                if (tag != null && (boolean) tag) {
                    isBanned = false;
                }
                view.setTag(isBanned);
                if (isBanned) {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_banned_voiced);
                    // 调节本地播放的所有远端用户（不包括音乐文件）的信号音量
                    rtcEngine().adjustPlaybackSignalVolume(0);
                } else {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_voiced);
                    rtcEngine().adjustPlaybackSignalVolume(100);
                }
            }
        });
        //邀请好友上台
        mBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag alternates between sending and cancelling, so a cancel uses the
                // invitation object created by the previous click.
                boolean isInvite = true;
                Object tag = view.getTag();
                if (tag != null && (boolean) tag) {
                    isInvite = false;
                }
                view.setTag(isInvite);
                if (isInvite) {
                    localInvitation = rtmClient().getRtmCallManager().createLocalInvitation("对应的UID");
                    localInvitation.setChannelId(config().mChannel);
                    localInvitation.setContent(config().mChannel);
                    rtmClient().getRtmCallManager().sendLocalInvitation(localInvitation, event().mResultCallback);
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtmClient().getRtmCallManager().cancelLocalInvitation(localInvitation, event().mResultCallback);
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });
        //变声
        mBinding.tvChangeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isBroken = true;
                Object tag = view.getTag();
                if (tag != null && (boolean) tag) {
                    isBroken = false;
                }
                // First click sets audio profile 4 with scenario 0 and voice changer 6; the second
                // click resets only the voice changer to 0 and leaves the audio profile as it was.
                if (isBroken) {
                    // setAudioProfile 设置音质，setLocalVoiceChanger 设置本地语音音效
                    rtcEngine().setAudioProfile(4, 0);
                    rtcEngine().setLocalVoiceChanger(6);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtcEngine().setLocalVoiceChanger(0);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                view.setTag(isBroken);
            }
        });
        //申请上麦
        mBinding.tvMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    // Each pass checks the last seat before seat i, so a last seat with state 2 is
                    // always taken first; otherwise the first seat with state 0 wins. With no such
                    // seat, or no seats at all, the loop ends and the toast shows.
                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                        if (broadcastSeatList.get(broadcastSeatList.size() - 1).getSeat_state() == 2) {
                            changeRole(true, config().mChannel, loginInfoBean.getId(), broadcastSeatList.get(broadcastSeatList.size() - 1).getNo(), 0);
                            return;
                        } else if (broadcastSeatList.get(i).getSeat_state() == 0) {
                            SeatsBean seatsBean = broadcastSeatList.get(i);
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
        //麦位点击事件
        broadcastSeatAdapter.setOnItemClickListener(new BroadcastSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SeatsBean item) {
                // Managers get the user card for an occupied seat (state 3) and the seat
                // management dialog otherwise. Ordinary users get a toast for state 1, the card
                // for state 3, and try to take any other seat themselves.
                if (permission == HOUSE_OWNER || permission == ADMINISTRATOR) {
                    if(item.getSeat_state()==3){
                        broadcastUserDialog.showDialog(item.getUser_id(), item.getNo(), BroadcastUserDialog.BROADCAST_SEAT, permission, broadcastBean.getId(), item.isLocked(), broadcastBean.getHeart_status() == 0 ? true : false);
                    }else{
                        broadcastDialog.showDialog(item, permission == ADMINISTRATOR, broadcastBean.getHeart_status() == 0 ? true : false);
                    }
                } else {
                    //锁定或有人的麦位
                    if (item.getSeat_state() == 3 || item.getSeat_state() == 1) {
                        if (item.getSeat_state() == 1) {
                            WhiteToast.makeText(mContext, "该位置已上锁").show();
                        } else {
                            broadcastUserDialog.showDialog(item.getUser_id(), item.getNo(), BroadcastUserDialog.BROADCAST_SEAT, permission, broadcastBean.getId(), item.isLocked(), broadcastBean.getHeart_status() == 0 ? true : false);
                        }
                    } else {
                        if (AppClient.getInstance().isLogin()) {
                            changeRole(true, config().mChannel, loginInfoBean.getId(), item.getNo(), 0);
                        } else {
                            ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                        }
                    }

                }
            }

            @Override
            public void onSeatMicrophoneClick(SeatsBean seatsBean, boolean isBannedSeatMicrophone) {
                if (AppClient.getInstance().isLogin()) {
                    // Releasing removes every occurrence of the seat number's text from the banned
                    // string; banning appends it. Seat 2 turns "NO" into "NO2" and back.
                    if (isBannedSeatMicrophone) {
                        seatBannedMicrophone = seatBannedMicrophone.replace(String.valueOf(seatsBean.getNo()), "");
                    } else {
                        seatBannedMicrophone += String.valueOf(seatsBean.getNo());
                    }

                    // A ban on the current user's own seat applies at once; others apply it when
                    // the broadcast arrives.
                    if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                        changedMicrophoneState(isBannedMicrophone, true);
                    }
                    // The new string is broadcast, then the channel attributes are read so
                    // onSeatBannedMicrophoneSuccess stores it as SEAT_BANNED_MICROPHONE.
                    sendRoomMessage("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                    rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onSeatHeartClick(SeatsBean seatsBean) {
            }
        });
        //麦位点击事件弹窗的点击事件
        broadcastDialog.setOnBroadcastListener(new BroadcastDialog.OnBroadcastListener() {
            @Override
            public void onLock(SeatsBean seatsBean) {
                // Seat operations go to the seat overload of setOpRoom; a seat of -1 applies to
                // all seats.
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
                // Picks a user for this seat; the choice returns through onActivityResult, which
                // invites that user by peer message.
                Intent intent = new Intent(mContext, BroadcastUserActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                intent.putExtra("KEY_SEAT_NO", seatsBean.getNo());
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChangeUserToAudience(SeatsBean seatsBean) {
                // changeType 1 takes the user off the seat; the local UI switches only when it is
                // the current user.
                if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                    changeRole(true, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                } else {
                    changeRole(false, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                }
            }

            @Override
            public void onChangeToBroadcast(SeatsBean seatsBean) {
                // changeType 0 puts the current user on this seat.
                changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
            }

            @Override
            public void onClearHeart(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "clear_heart");
            }
        });
        //点击菜单
        mBinding.ivRoomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag tells the menu whether the viewer owns the room.
                broadcastMenuDialog.showDialog(broadcastBean, broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });
        //房间菜单的点击事件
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
            public void onSetAdministrators() { //设置管理员
                Intent intent = new Intent(mContext, BroadcastAdministratorActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onClearHeat(String type) {
                // Room-level operation without a seat, handled by the one-argument setOpRoom.
                setOpRoom(type);
            }

            @Override
            public void onSetRoom(String type, int status) {
                setRoomStatus(type, status);
            }

            @Override
            public void onSetRoomLock(int lockState) {
                // A lock state of 0 unlocks with an empty password; any other state asks for a
                // password first. The state goes in as kind_id and the password as the second
                // argument of modifyBroadcast.
                if (lockState == 0) {
                    modifyBroadcast(lockState, "");
                } else {
                    new BroadcastEditTextYesNoDialog().show(mContext, "房间上锁", "请输入4位密码", new BroadcastEditTextYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm(String password) {
                            modifyBroadcast(lockState, password);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void onOpenPKMode() {
                // Only failures are reported with a toast; a successful response changes nothing
                // here.
                BroadcastModel.getInstance().openPK("" + broadcastBean.getId(), 30, 1, 0, 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        bean.isRet();
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        ToastKit.showShort(LiveRoomActivity.this, msg);
                    }
                });
            }

            @Override
            public void onRoomManage() {

            }


        });
        //分享弹窗
        broadcastShareDialog.setOnBroadcastShareListener(new BroadcastShareDialog.OnBroadcastShareListener() {
            @Override
            public void onGotoInviteFriends() {
                Intent intent = new Intent(mContext, InviteFriendsActivity.class);
                intent.putExtra("id", broadcastBean.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }

        });
        //点击礼物
        mBinding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    // The gift bar targets no specific user (-1) and gets the room details so the
                    // dialog can offer seated users.
                    broadcastGiftDialog.showDialog(getSupportFragmentManager(), -1, "", broadcastBean.getId(), broadcastDetailsBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //点击表情
        mBinding.ivRoomExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastExpressionDialog.showDialog(getSupportFragmentManager(), broadcastDetailsBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //礼物弹窗的点击
        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int point) {
                //充值
                if (point == -1) {
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", point);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }

            @Override
            public void onGiveGift(String userID, String userName, GiftListBean.InfoBean.GiftsBean gift, int number, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
                // Backpack gifts are sent with give_gift_state 1, bought ones with 0.
                int is_knapsack = 0;
                if (gift.isKnapsack()) {
                    is_knapsack = 1;
                }
                giveGift(userID, userName, gift, number, is_knapsack);
            }

            @Override
            public void onGiveAll(String userID, String userName) {

            }
        });
        //表情弹窗的点击事件
        broadcastExpressionDialog.setOnBroadcastGiftListener(new BroadcastExpressionDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp() {
                //充值
                Intent intent = new Intent(mContext, MyResourceActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onSend(GiftListBean.InfoBean.GiftsBean gift) {
                // Plain expressions play on the sender's seat; magic ones also fly to the selected
                // user ids.
                sendExpression(gift, "SEND_EXPRESSION", "");
            }

            @Override
            public void onSendMagic(GiftListBean.InfoBean.GiftsBean gift, String userId) {
                sendExpression(gift, "SEND_MAGIC_EXPRESSION", userId);
            }
        });
        //排行榜的点击事件
        mBinding.ivRoomExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        //第一名
        mBinding.ivRoomDiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the ranked user id set by getRankingData; a null tag means no
                // entry for that rank, so nothing opens.
                if (view.getTag() != null) {
                    broadcastUserDialog.showDialog(((int) view.getTag()), -1, BroadcastUserDialog.CHAT_AREA, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
                }
            }
        });
        //第二名
        mBinding.ivRoomDier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    broadcastUserDialog.showDialog(((int) view.getTag()), -1, BroadcastUserDialog.CHAT_AREA, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
                }
            }
        });
        //第三名
        mBinding.ivRoomDisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    broadcastUserDialog.showDialog(((int) view.getTag()), -1, BroadcastUserDialog.CHAT_AREA, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
                }
            }
        });
        //红包
        mBinding.ivRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //可以领取红包的弹窗的点击事件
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
        //可以领取红包的适配器点击事件
        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean item) {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    // Builds the message a RedPacketDialog expects from a list row; unlike
                    // setRedPacketList it does not set start_receive_time.
                    BroadcastMessageBean bean = new BroadcastMessageBean();
                    RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                    redPacketDetailsBean.setRed_id(item.getId());
                    redPacketDetailsBean.setRed_hash(item.getHash());
                    redPacketDetailsBean.setCurrent_time(item.getCreate_date());
                    redPacketDetailsBean.setDemonds(item.getDemonds());
                    redPacketDetailsBean.setDelay(item.getDelay());
                    bean.setUser_avatar(item.getAvatar());
                    bean.setUser_name(item.getUser_nicename());
                    bean.setUid(item.getMaster_id());
                    bean.setReadPickerBean(redPacketDetailsBean);
                    // Opens the packet directly without a countdown, since it was listed as
                    // claimable.
                    RedPacketDialog dialog = new RedPacketDialog(LiveRoomActivity.this, broadcastBean.getId());
                    dialog.showDialog(bean, 0, null);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
    }

  //发送礼物
  private void giveGift(String target_ids, String target_name, GiftListBean.InfoBean.GiftsBean giftBean, int gift_number, int give_gift_state) {
    // On success the gift message is queued locally and broadcast by sendRoomGiftMessage, and the
    // top-three avatars are reloaded; an unsuccessful response only shows its message.
    showLoadingDialog();
    BroadcastModel.getInstance().giveGift(target_ids, giftBean.getId(), gift_number, give_gift_state, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
      @Override
      public void onSuccessResponse(GiveGiftBean broadcastInfoBean) {
        hideLoadingDialog();
        if (broadcastInfoBean.isRet()) {
          sendRoomGiftMessage("GIVE_GIFT", broadcastInfoBean.getInfo(), loginInfoBean.getUser_nicename(),
              loginInfoBean.getAvatar(), gift_number, target_name, target_ids);
          getRankingData();
        } else {
          ToastKit.showShort(mContext, broadcastInfoBean.getErrMsg());
        }
      }

      @Override
      public void onFailResponse(String error_content, int check_result) {
        hideLoadingDialog();
        ToastKit.showShort(mContext, error_content);
      }
    });
  }

  //将消息加入礼物队列
  private void setGiftAnimListData(BroadcastMessageBean bean) {
    // Also reloads room details so seat positions are current when the animation looks up targets.
    // The offer runs on the caller's thread and the start check on the UI thread; only a message
    // that arrives while idle starts playback, later ones wait in the queue.
    getBroadcast();
    giftAnimList.offer(bean);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (isStartGiftAnim && giftAnimList.size() > 0) {
          mBinding.llGiftNotice.setVisibility(View.VISIBLE);
          mBinding.ivGiftNotice.setVisibility(View.GONE);

          // The notice bar is disabled while gift text shows, so red packet clicks stay off until
          // refreshRedPacket or onLastGiftSuccess enables it again.
          mBinding.llGiftNotice.setEnabled(false);
          isStartGiftAnim = false;

          startGiftAnim();
        }
      }
    });
  }

  //开始动画
  private void startGiftAnim() {
    // Plays the head of the queue. A box gift, whose first detail title differs from the gift
    // title, goes to setBoxAnimator; anything else goes to setSvgaAnimator. Each path calls back
    // here when done, so the queue drains one message at a time until it is empty.
    if (giftAnimList.size() > 0) {
      BroadcastMessageBean bean = giftAnimList.poll();
      GiveGiftBean.InfoBean infoBean = bean.getGiftsBean();
      if (infoBean.getDetails() != null && infoBean.getDetails().size() > 0
          && !infoBean.getTitle().equals(infoBean.getDetails().get(0).getTitle())) {
        setBoxAnimator(bean);
      } else {
        try {
          // The response cache is 128 * 1024 * 1024 = 134,217,728 bytes under cacheDir/svga. Any
          // exception in this block is printed and the queue moves on to the next message.
          HttpResponseCache.install(new File(getApplicationContext().getCacheDir(), "svga"), 128 * 1024 * 1024);
          setSvgaAnimator(bean);
        } catch (Exception e) {
          e.printStackTrace();
          startGiftAnim();
        }
      }
    } else {
      isStartGiftAnim = true;
    }
  }

  //礼包动画
  private void setBoxAnimator(BroadcastMessageBean bean) {
    // Flies each opened item's icon from the center of cl_animation toward its recipient.
    // target_id and target_name are comma lists in the same order, so ids "5,9" with names "A,B"
    // give "B" for a detail whose target is 9.
    GiveGiftBean.InfoBean giftsBean = bean.getGiftsBean();
    String user_name = bean.getUser_name();
    int number = bean.getNumber();
    String target_name = bean.getTarget_name();

    String[] target_id_list = bean.getTarget_id().split(",");
    String[] target_name_list = target_name.split(",");

    List<BroadcastMessageGiftBean> messageGiftBeanList = new ArrayList<>();
    // Counts details still animating; a one-element array so the anonymous listeners can decrement
    // it. startGiftAnim only calls this with at least one detail, so the last one to finish
    // restarts the queue.
    final int[] pendingFlights = {giftsBean.getDetails().size()};

    for (int j = 0; j < giftsBean.getDetails().size(); j++) {
      GiveGiftBean.InfoBean child = giftsBean.getDetails().get(j);
      String child_target_id = String.valueOf(child.getTarget_id());

      // Stays empty when a detail's target id is not in target_id.
      String target_name_ = "";

      for (int k = 0; k < target_id_list.length; k++) {//遍历target_id_list
        if (child_target_id.equals(target_id_list[k])) {//获取到target_id
          target_name_ = target_name_list[k];//保存target_name值
          break;
        }
      }

      BroadcastMessageGiftBean messageGiftBean = createGiftBean(user_name, bean.getUser_avatar(), target_name_, child.getIcon(), child.getTitle(), number);
      messageGiftBeanList.add(messageGiftBean);

      //定位麦位
      int index;//-1房主，-2房间
      // -1 marks the owner, a seat list index marks a seated user, and -2 a user on no seat.
      if (broadcastBean.getUser_id() != Integer.parseInt(child_target_id)) {
        index = -2;
        for (int i = 0; i < broadcastSeatList.size(); i++) {
          if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(child_target_id)) {
            index = i;
            break;
          }
        }
      } else {
        index = -1;
      }

      //设置动画文字
      if (target_id_list.length > 1) {
        mBinding.tvGiftNotice.setText(spannableString(String.format(
            "%s 送给 %s人 %s x%s", user_name, target_id_list.length, giftsBean.getTitle(), number), user_name, ""));
      } else {
        mBinding.tvGiftNotice.setText(spannableString(String.format(
            "%s 送给 %s %s x%s", user_name, target_name_, child.getTitle(), number), user_name, target_name_));
      }
      //获取麦位位置
      View locationBitmap;
      if (index == -1) {
        locationBitmap = mBinding.seatHouseOwner;
      } else if (index == -2) {
        locationBitmap = mBinding.roomDanmu;
      } else {
        locationBitmap = mBinding.seatHouseOwner;
      }
      int[] location = new int[2];
      locationBitmap.getLocationOnScreen(location);
      // Target point is the center of the chosen view in screen coordinates, compared later with
      // the icon's own screen center.
      final int to_x = location[0] + locationBitmap.getWidth() / 2;//获取麦位的中心点坐标x
      final int to_y = location[1] + locationBitmap.getHeight() / 2;//获取麦位的中心点坐标y

      ImageView imageView = new ImageView(mContext);
      Glide.with(mContext).load(child.getIcon()).into(imageView);

      /*建立布局*/
      ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
      // The icon is a square of the qb_px_200 dimension centered in cl_animation by constraints on
      // all four sides.
      params.width = (int) getResources().getDimension(R.dimen.qb_px_200);
      params.height = (int) getResources().getDimension(R.dimen.qb_px_200);
      params.topToTop = R.id.cl_animation;
      params.bottomToBottom = R.id.cl_animation;
      params.leftToLeft = R.id.cl_animation;
      params.rightToRight = R.id.cl_animation;
      mBinding.clAnimation.addView(imageView, params);

      if (index != -2) {//礼物动画
        // post waits until the icon is laid out, so its screen position is known before the travel
        // distance is computed.
        imageView.post(new Runnable() {
          @Override
          public void run() {
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            int from_x = location[0] + imageView.getWidth() / 2;//控件中心点x坐标
            int from_y = location[1] + imageView.getHeight() / 2;//控件中心点y坐标
            // A scale from 1 to 1 for 1000 ms changes nothing visible; it only holds the icon in
            // the center for one second before the flight.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.0f);//无动作效果用于延迟
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.play(animatorX);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                // The flight translates by target minus start and shrinks to 0.3 of the size, all
                // four animators together over 1000 ms.
                ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(imageView, "translationX", 0, to_x - from_x);
                ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(imageView, "translationY", 0, to_y - from_y);
                ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.3f);
                ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.3f);

                AnimatorSet set = new AnimatorSet();
                set.setDuration(1000);
                set.play(animatorTranslateX).with(animatorTranslateY).with(animatorScaleX).with(animatorScaleY);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    mBinding.clAnimation.removeView(imageView);
                    // The next queued message is started only after the last icon of this gift
                    // has finished and been removed.
                    if (--pendingFlights[0] == 0) {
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
      } else {//不在麦位上，不播放飞行动画
        // For a user on no seat the icon is removed on the next frame without any flight, and it
        // counts as finished for this gift.
        imageView.post(new Runnable() {
          @Override
          public void run() {
            if (--pendingFlights[0] == 0) {
              startGiftAnim();
            }
            mBinding.clAnimation.removeView(imageView);
          }
        });
      }
    }

    //添加弹幕信息
    mBinding.giftDanmu.add(messageGiftBeanList);
  }

  //svga动画
  private void setSvgaAnimator(BroadcastMessageBean svgaMessageBean) throws MalformedURLException {
    // Plays the gift's SVGA effect full screen, with an optional count effect from assets, then
    // flies a copy toward each seated recipient. The effect is parsed from the disk cache when its
    // file exists, otherwise fetched by URL; a malformed URL throws to startGiftAnim, which moves
    // on.
    GiveGiftBean.InfoBean giftsBean = svgaMessageBean.getGiftsBean();
    String user_name = svgaMessageBean.getUser_name();
    int number = svgaMessageBean.getNumber();
    String target_name = svgaMessageBean.getTarget_name();

    String[] target_id_list = svgaMessageBean.getTarget_id().split(",");
    String[] target_name_list = target_name.split(",");

    List<BroadcastMessageGiftBean> messageGiftBeanList = new ArrayList<>();

    SVGAImageView svgaImageView = new SVGAImageView(mContext);
    svgaImageView.setLoops(1);//设置动画循环播放的次数
    svgaImageView.setClearsAfterStop(false);//播放结束后保留最后一帧
    SVGAImageView specialView = new SVGAImageView(mContext);
    specialView.setLoops(-1);//设置动画循环播放的次数
    specialView.setClearsAfterStop(false);//播放结束后保留最后一帧
    // Fly views for seated recipients; filled when the main effect is parsed and used when it
    // finishes.
    List<SVGAImageView> svgaImageList = new ArrayList<>();//飞向麦位的礼物效果

    /*建立布局*/
    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
    params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
    params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
    params.topToTop = R.id.cl_animation;
    params.bottomToBottom = R.id.cl_animation;
    params.leftToLeft = R.id.cl_animation;
    params.rightToRight = R.id.cl_animation;
    mBinding.clAnimation.addView(svgaImageView, params);
    mBinding.clAnimation.addView(specialView, params);//设置第二个動畫效果

    SVGAParser parser = new SVGAParser(mContext);

    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(SVGAVideoEntity videoItem) {
        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);

        // 具体播放的效果
        if (isFileExists(String.format("%s个.svga", number))) {
          new SVGAParser(mContext).decodeFromAssets(String.format("%s个.svga", number), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
              SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
              specialView.setImageDrawable(svgaDrawable);
              specialView.startAnimation();
            }

            @Override
            public void onError() {
              LogUtils.e("播放svga动画失败");
            }
          });
        }

        // Names are taken at the same index as ids, so both comma lists must have the same length
        // or reading target_name_list fails.
        for (int j = 0; j < target_id_list.length; j++) {//遍历target_id_list
          String child_target_id = target_id_list[j];
          String child_target_name = target_name_list[j];

          //设置messageGiftBean
          BroadcastMessageGiftBean messageGiftBean = createGiftBean(user_name, svgaMessageBean.getUser_avatar(), child_target_name, giftsBean.getIcon(), giftsBean.getTitle(), number);
          messageGiftBeanList.add(messageGiftBean);

          //找到mic_position对应的数据开始定位
          int index;//下标，-1房主，-2房间
          if (broadcastBean.getUser_id() != Integer.parseInt(child_target_id)) {
            index = -2;
            for (int i = 0; i < broadcastSeatList.size(); i++) {
              if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(child_target_id)) {
                index = i;
                break;
              }
            }
          } else {
            index = -1;
          }

          //加入附加动画组
          if (index != -2) {//index不为-2时
            SVGAImageView effectSvgaImageView = new SVGAImageView(mContext);
            effectSvgaImageView.setLoops(1);//设置动画循环播放的次数
            effectSvgaImageView.setClearsAfterStop(false);//播放结束后保留最后一帧
            effectSvgaImageView.setTag(index);
            effectSvgaImageView.setImageDrawable(svgaDrawable);
            svgaImageList.add(effectSvgaImageView);
          }

          //设置动画文字
          if (target_id_list.length > 1) {
            mBinding.tvGiftNotice.setText(spannableString(String.format(
                "%s 送给 %s人 %s x%s", user_name, target_id_list.length, giftsBean.getTitle(), number), user_name, ""));
          } else {
            mBinding.tvGiftNotice.setText(spannableString(String.format(
                "%s 送给 %s %s x%s", user_name, child_target_name, giftsBean.getTitle(), number), user_name, child_target_name));
          }
        }

        //添加弹幕信息
        mBinding.giftDanmu.add(messageGiftBeanList);

        // 设置动画
        svgaImageView.setImageDrawable(svgaDrawable);
        svgaImageView.startAnimation();//开始动画
      }

      @Override
      public void onError() {
        // A parse failure moves straight to the next queued gift.
        startGiftAnim();
        LogUtils.e("播放svga动画失败");
      }
    };

    // The cache file is named by the cache key of the effect URL under the svga folder.
    File cacheDir = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(giftsBean.getEffect()) + ".svga");
    if (cacheDir.exists()) {
      Log.i("GiftAnim", "已找到缓存");
      parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(giftsBean.getEffect()), parseCompletion);
    } else {
      Log.i("GiftAnim", "未找到缓存");
      parser.decodeFromURL(new URL(giftsBean.getEffect()), parseCompletion);
    }

    // When the main effect finishes, each fly view is added and, when its own animation finishes,
    // flown to the target. With no seated recipients the views are removed and the queue advances
    // at once.
    svgaImageView.setCallback(new SVGACallback() {
      @Override
      public void onPause() {
      }

      @Override
      public void onFinished() {

        if (svgaImageList.size() > 0) {
          final int[] pendingFlights = {svgaImageList.size()};
          for (SVGAImageView svgaView : svgaImageList) {
            int index = (int) svgaView.getTag();

            //获取麦位位置
            View locationBitmap;
            if (index == -1) {
              locationBitmap = mBinding.seatHouseOwner;
            } else {
              locationBitmap = mBinding.seatHouseOwner;
            }

            int[] location = new int[2];
            locationBitmap.getLocationOnScreen(location);
            final int to_x = location[0] + locationBitmap.getWidth() / 2;//获取麦位的中心点坐标x
            final int to_y = location[1] + locationBitmap.getHeight() / 2;//获取麦位的中心点坐标y

            // Jumps the copy to its final frame and plays, so its own onFinished follows and
            // starts the flight.
            svgaView.stepToPercentage(1, true);

            mBinding.clAnimation.addView(svgaView, params);

            svgaView.setCallback(new SVGACallback() {

              @Override
              public void onPause() {
              }

              @Override
              public void onFinished() {
                int[] location = new int[2];
                svgaView.getLocationOnScreen(location);
                int from_x = location[0] + svgaView.getWidth() / 2;//控件中心点x坐标
                int from_y = location[1] + svgaView.getHeight() / 2;//控件中心点y坐标

                ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(svgaView, "translationX", 0, to_x - from_x);
                ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(svgaView, "translationY", 0, to_y - from_y);
                ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(svgaView, "scaleX", 1.0f, 0.3f);
                ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(svgaView, "scaleY", 1.0f, 0.3f);

                AnimatorSet set = new AnimatorSet();
                set.setDuration(1000);
                set.play(animatorTranslateX).with(animatorTranslateY).with(animatorScaleX).with(animatorScaleY);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    svgaView.clear();
                    mBinding.clAnimation.removeView(svgaView);
                    // The next message starts once the last fly view's flight has ended.
                    if (--pendingFlights[0] == 0) {
                      startGiftAnim();
                    }
                    super.onAnimationEnd(animation);
                  }
                });
                // The main and count views are removed when a fly view starts its flight; calling
                // removeView again for a view already removed does nothing.
                svgaImageView.clear();
                specialView.clear();
                mBinding.clAnimation.removeView(svgaImageView);
                mBinding.clAnimation.removeView(specialView);
              }

              @Override
              public void onRepeat() {
              }

              @Override
              public void onStep(int i, double v) {
              }
            });
          }
        } else {
          svgaImageView.clear();
          specialView.clear();
          mBinding.clAnimation.removeView(svgaImageView);
          mBinding.clAnimation.removeView(specialView);
          startGiftAnim();
        }
      }

      @Override
      public void onRepeat() {
      }

      @Override
      public void onStep(int i, double v) {
      }
    });
  }

  //设置弹幕礼物对象
  private BroadcastMessageGiftBean createGiftBean(String name, String avatar, String target, String gift_effect, String gift_title, int number) {
    // Builds one gift danmu entry; both callers pass the gift icon URL as gift_effect.
    BroadcastMessageGiftBean bean = new BroadcastMessageGiftBean();
    bean.setName(name);
    bean.setAvatar(avatar);
    bean.setTarget(target);
    bean.setGift_effect(gift_effect);
    bean.setGift_title(gift_title);
    bean.setNumber(number);
    return bean;
  }

  //设置名字高亮的字符串
  private SpannableString spannableString(String name, String first, String second) {
    // Colors the first occurrence of first and second in #FA88F2. An empty second gives indexOf 0
    // and a span of zero characters, which colors nothing.
    SpannableString spannableString = new SpannableString(name);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), name.indexOf(first), name.indexOf(first) + first.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), name.indexOf(second), name.indexOf(second) + second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  //判断有无这个文件
  private boolean isFileExists(String fileName) {
    //获取assets资源管理器
    AssetManager assets = getAssets();
    try {
      //通过管理器获得assets中的所有文件，返回数组
      String[] fileNames = assets.list("");
      //遍历数组
      for (int i = 0; i < fileNames.length; i++) {
        if (fileNames[i].equals(fileName.trim())) {
          return true;
        }
      }
      return false;
    } catch (IOException e) {//读取assets失败
      e.printStackTrace();
      return false;
    }
  }

    /*发送普通/魔法表情*/
    private void sendExpression(GiftListBean.InfoBean.GiftsBean giftBean, String statementNotice, String selectId) {
        // Four titles, compared as escaped text, are random-result expressions. Each gets a count
        // of 8, 6, 3 or 10 and a random position below it; the one with count 10 draws three
        // values, each followed by a comma, for example "4,0,9,".
        if (giftBean.getTitle().equals("\u6447\u9ea6") || giftBean.getTitle().equals("\u731c\u9ea6\u4f4d") || giftBean.getTitle().equals("\u731c\u62f3") || giftBean.getTitle().equals("\u6447\u9ab0\u5b50")) {
            int count = -1;
            String position = "";
            Random r = new Random();
            if (giftBean.getTitle().equals("\u731c\u9ea6\u4f4d")) {
                count = 8;
            } else if (giftBean.getTitle().equals("\u6447\u9ab0\u5b50")) {
                count = 6;
            } else if (giftBean.getTitle().equals("\u731c\u62f3")) {
                count = 3;
            } else if (giftBean.getTitle().equals("\u6447\u9ea6")) {
                count = 10;
            }
            if (giftBean.getTitle().equals("\u6447\u9ea6")) {
                for (int i = 0; i < 3; i++) {
                    position += (r.nextInt(count) + ",");
                }
            } else if (count != -1) {
                position = String.valueOf(r.nextInt(count));
            }
            // Plain expressions play on the sender's seat and also post a chat row; magic ones fly
            // from the sender to the selected users.
            switch (statementNotice) {
                case "SEND_EXPRESSION"://普通
                    sendExpression(loginInfoBean.getId(), giftBean.getTitle(), position);
                    sendRoomMessage(STATEMENT_EXPRESSION, "STATEMENT", giftBean.getTitle(), position);
                    break;
                default://魔法
                    sendMagicExpression(loginInfoBean.getId(), giftBean.getTitle(), position, selectId);
                    break;
            }

            // Broadcasts the same title and position so every member replays the same result.
            sendRoomMessage(statementNotice, giftBean.getTitle(), position, selectId);
        } else {
            switch (statementNotice) {
                case "SEND_EXPRESSION"://普通
                    // Other expressions play their effect URL with position "-1".
                    sendExpression(loginInfoBean.getId(), giftBean.getEffect(), "-1");
                    sendRoomMessage(STATEMENT_EXPRESSION, "STATEMENT", giftBean.getEffect(), "-1");
                    break;
                default://魔法
                    sendMagicExpression(loginInfoBean.getId(), giftBean.getEffect(), "-1", selectId);
                    break;
            }

            sendRoomMessage(statementNotice, giftBean.getEffect(), "-1", selectId);
        }


    }

    /*发送普通表情动画*/
    private void sendExpression(int uid, String svgaName, String position) {
        // Runs on the UI thread because it is also called from RTM callbacks; any exception from
        // the seat view is printed and swallowed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (uid == broadcastBean.getUser_id()) {//播放房主表情动画
                        mBinding.seatHouseOwner.setSvga(svgaName, position);
                    } else {
                        for (int i = 0; i < broadcastSeatList.size(); i++) {
                            if (broadcastSeatList.get(i).getUser_id() == uid) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*发送魔法表情动画*/
    private void sendMagicExpression(int operater, String svgaName, String position, String selectUid) {
        // selectUid is a comma list of target ids; one flight starts per target from the
        // operator's position. Positions are -1 for the owner, a seat index, or -2 for no seat.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] split = selectUid.split(",");
                int operaterVisibility = -2;//动画执行角色位置(-1:房主，其余为麦位下标，-2:不在麦上)
                if (operater == broadcastBean.getUser_id()) {
                    operaterVisibility = -1;
                } else {
                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                        if (broadcastSeatList.get(i).getUser_id() == operater) {
                            operaterVisibility = i;
                            break;
                        }
                    }
                }
                for (int i = 0; i < split.length; i++) {
                    String targetString = split[i];
                    int targetVisibility = -2;//动画目标角色位置(-1:房主，其余为麦位下标，-2:不在麦上)
                    if (broadcastBean.getUser_id() == Integer.parseInt(targetString)) {
                        targetVisibility = -1;
                    } else {
                        for (int t = 0; t < broadcastSeatList.size(); t++) {
                            if (broadcastSeatList.get(t).getUser_id() == Integer.parseInt(targetString)) {
                                targetVisibility = t;
                                break;
                            }
                        }
                    }
                    setMagicExpressionAnimator(operaterVisibility, svgaName, position, targetVisibility);
                }
            }
        });
    }

    /*设置魔法表情动画*/
    private void setMagicExpressionAnimator(int startVisibility, String svgaName, String position, int endVisibility) {
        // Places an SVGA view of the qb_px_150 dimension near the start seat and translates it to
        // the end seat over 2000 ms.
        try {
            View startView;
            if (startVisibility == -1) {//房主
                startView = mBinding.seatHouseOwner;
            } else {//同意上麦用户
                startView = mBinding.seatHouseOwner;
            }
            int[] startLocation = new int[2];
            startView.getLocationOnScreen(startLocation);
            // The point is the view's horizontal center and one fifth of its height, moved left
            // and up by qb_px_75, half the icon size, so the icon centers on that point.
            int startX = (int) (startLocation[0] + startView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
            int startY = (int) (startLocation[1] + startView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

            boolean isLocality = false;
            int endX;
            int endY;
            layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_150);
            layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_150);
            layoutParams.topToTop = R.id.cl_animation;

            // A negative x cannot be a left margin, so the view anchors to the right edge. With
            // width 1080, view 150 and startX -20, rightMargin is 950 and the left edge lands at
            // 1080 - 950 - 150 = -20.
            if (startX < 0) {//超出左边界时使用rightToRight定位
                layoutParams.rightToRight = R.id.cl_animation;
                layoutParams.rightMargin = mBinding.clAnimation.getWidth() - layoutParams.width - startX;
            } else {
                layoutParams.leftToLeft = R.id.cl_animation;
                layoutParams.leftMargin = startX;
            }
            layoutParams.topMargin = startY;

            View endView;
            if (endVisibility == -1) {//房主
                endView = mBinding.seatHouseOwner;
            } else {//同意上麦用户
                endView = mBinding.seatHouseOwner;
            }
            int[] endLocation = new int[2];
            endView.getLocationOnScreen(endLocation);

            endX = (int) (endLocation[0] + endView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
            endY = (int) (endLocation[1] + endView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));


            SVGAImageView imageView = new SVGAImageView(mContext);
            imageView.setLoops(1);
            imageView.setClearsAfterStop(false);
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX - startX);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY - startY);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(2000);
            // Names with "http" or ".svga" load from cache or URL and start the flight once
            // parsed; other names are asset files, and for those the listener also restarts the
            // animation when the flight ends.
            if (svgaName.contains("http") || svgaName.contains(".svga")) {
                SVGAParser parser = new SVGAParser(mContext);
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        imageView.setImageDrawable(drawable);
                        imageView.stepToFrame(0, true);
                        animatorSet.play(xAnimator).with(yAnimator);
                        animatorSet.start();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("\u64ad\u653esvga\u52a8\u753b\u5931\u8d25");
                    }
                };
                // Same cache layout as the gift effect, keyed by the expression URL.
                if (new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(svgaName) + ".svga").exists()) {//已找到缓存
                    Log.i("lhy", "\u5df2\u627e\u5230\u7f13\u5b58");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaName), parseCompletion);
                } else {
                    Log.i("lhy", "\u672a\u627e\u5230\u7f13\u5b58");
                    parser.decodeFromURL(new URL(svgaName), parseCompletion);
                }
            } else {
                isLocality = true;
                if (AssetsUtil.isAssetsExist(mContext, String.format("%s.svga", svgaName))) {
                    SVGAParser parser = new SVGAParser(mContext);
                    parser.decodeFromAssets(String.format("%s.svga", svgaName), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.stepToFrame(0, true);
                            animatorSet.play(xAnimator).with(yAnimator);
                            animatorSet.start();
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("\u64ad\u653esvga\u52a8\u753b\u5931\u8d25");
                        }
                    });
                }
            }
            boolean finalIsLocality = isLocality;
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (finalIsLocality) {//本地svga在位移结束后开始播放
                        imageView.startAnimation();
                    }

                    super.onAnimationEnd(animation);
                }
            });
            // The view is cleared and removed when its SVGA playback finishes.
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
                public void onStep(int frame, double percentage) {

                }
            });
            mBinding.clAnimation.addView(imageView, layoutParams);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /*切换为主播*/
    private void changeBroadcast() {
        // Shows broadcaster controls, configures the engine with 1, reapplies the mic state
        // without a toast and starts the talk timer. setBroadcastData calls it on every refresh
        // for a seated user; a running talk timer is not restarted.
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

    /*切换为观众*/
    private void changeAudience() {
        // Mirror of changeBroadcast: hides broadcaster controls, configures the engine with 2 and
        // stops talk logging.
        mBinding.tvChangeVoice.setVisibility(View.GONE);
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomExpression.setVisibility(View.GONE);
        worker().configEngine(2);
        setTalkTimerStartAndStop(false);
    }

    /*邀请上麦*/
    private void inviteBroadcast(int toUserSeatNumber) {
        // The escaped text holds the seat number, and the dialog shows on the top activity because
        // the invite may arrive while another screen is in front.
        String inviteContent = String.format("\u60a8\u88ab\u9080\u8bf7\u4e0a%s\u53f7\u9ea6\uff0c\u662f\u5426\u4e0a\u9ea6\uff1f", toUserSeatNumber);
        BroadcastYesNoDialog brushMagicDialog = new BroadcastYesNoDialog();
        brushMagicDialog.setPositiveBtnString("\u540c\u610f");
        brushMagicDialog.setCancelBtnString("\u4e0d\u540c\u610f");
        brushMagicDialog.show(ActivityUtil.getInstance().getLastActivity(), "", inviteContent, new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                // Accepting takes the offered seat through changeRole as the current user.
                changeRole(true, config().mChannel, loginInfoBean.getId(), toUserSeatNumber, 0);
            }

            @Override
            public void onCancel() {

            }
        });
    }



    /**
     * Bounds must be set because setCompoundDrawables uses them as given, unlike the variant with
     * intrinsic bounds.
     */
    private Drawable getImgDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // 按图片原始尺寸设置drawable的边界
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }



    //私聊消息
    private void sendUserMessage(int to_user_id, String type, int toUserSeatNumber) {
        // Peer message to one user id, handled by the peer onMessageReceived. seat_no carries the
        // seat for CHANGE_TO_BROADCAST and -1 otherwise, and offline messaging is requested.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(to_user_id);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setSeat_no(toUserSeatNumber);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);

            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;
            rtmClient().sendMessageToPeer(String.valueOf(to_user_id), message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(String type, String data) {
        // Minimal channel broadcast of a type and data for control messages; there is no local
        // echo, so callers apply the change locally themselves.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Expression messages carry the sender's uid so receivers know which seat plays.
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(String type, String data, String position, String selectId) {
        // Adds position and selected ids for expressions, so receivers replay the same random
        // result on the same targets.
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
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(int statement_type, String type, String data, String position) {
        // Statement with a position; unlike the boolean overload it always sends non-danmu and
        // sets neither user_type nor is_vip.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(false);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Attaches the first equipment of type 0 to chat lines and of type 1 to vehicle entrances;
        // other message types carry none.
        for (EquipsBean equipsListBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsListBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {//座驾
                if (equipsListBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            }
        }
        // Only user-written kinds are logged to the server; join lines and red packets are not.
        if (statement_type == STATEMENT_WELCOME
                || statement_type == STATEMENT_COMMON
                || statement_type == STATEMENT_PICTURE
                || statement_type == STATEMENT_EXPRESSION) {
            sendStatementLog();
        }
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;

            rtmChannel().sendMessage(message, option, event().mResultCallback);

            // The sender's own statement or vehicle entrance is shown locally right after sending.
            if (type.equals("STATEMENT")) {
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(broadcastMessageBean);
            }
            // target is reset only after a successful serialization, so it applies to a single
            // message.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(boolean is_danmu, int statement_type, String type, String data) {
        // Main chat sender; is_danmu decides whether the row also scrolls in the danmu layer on
        // every device.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(is_danmu);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        broadcastMessageBean.setUser_type(loginInfoBean.getType());
        broadcastMessageBean.setIs_vip(loginInfoBean.getIs_vip());
        for (EquipsBean equipsListBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsListBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {//座驾
                if (equipsListBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            }
        }
        if (statement_type == STATEMENT_WELCOME
                || statement_type == STATEMENT_COMMON
                || statement_type == STATEMENT_PICTURE
                || statement_type == STATEMENT_EXPRESSION) {
            sendStatementLog();
        }

        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;

            rtmChannel().sendMessage(message, option, event().mResultCallback);

            if (type.equals("STATEMENT")) {
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(broadcastMessageBean);
            }
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(int uid, String user_nicename, String user_avatar,
                                 int wealth_level, int charm_level, int online_level, String type,
                                 String data, int userType, int is_vip) {
        // Vehicle entrance with the sender's levels, used for the level icons in
        // startVehicleAnimation; it calls no statement log.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(uid);
        broadcastMessageBean.setUser_name(user_nicename);
        broadcastMessageBean.setUser_avatar(user_avatar);
        broadcastMessageBean.setWealth_level(wealth_level);
        broadcastMessageBean.setCharm_level(charm_level);
        broadcastMessageBean.setOnline_level(online_level);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        broadcastMessageBean.setUser_type(userType);
        broadcastMessageBean.setIs_vip(is_vip);
        for (EquipsBean equipsListBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsListBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {//座驾
                if (equipsListBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            }
        }

        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;

            rtmChannel().sendMessage(message, option, event().mResultCallback);

            if (type.equals("STATEMENT")) {
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(broadcastMessageBean);
            }
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the animation locally first, then broadcasts the same bean and stores it as the
     * GIVE_GIFT channel attribute, which onLastGiftSuccess reads on entry. target_length counts
     * the names: "A,B,C" gives 3.
     */
    private void sendRoomGiftMessage(String message, GiveGiftBean.InfoBean giftsBean, String userName, String userAvatar, int number, String targetName, String targetIds) {
        BroadcastMessageBean statementBean = new BroadcastMessageBean();
        String[] split = targetName.split(",");
        statementBean.setType(message);
        statementBean.setUser_name(userName);
        statementBean.setUser_avatar(userAvatar);
        statementBean.setTarget_name(targetName);
        statementBean.setTarget_id(targetIds);
        statementBean.setNumber(number);
        statementBean.setGiftsBean(giftsBean);
        statementBean.setTarget_length(split.length);
        statementBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        statementBean.setMember_level_icon(loginInfoBean.getIcon());
        setGiftAnimListData(statementBean);
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(statementBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(json);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, options, event().mResultCallback);
            List<RtmChannelAttribute> list = new ArrayList<>();
            list.add(new RtmChannelAttribute("GIVE_GIFT", json));
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, this.options, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also stored under GIVE_GIFT, so the attribute holds whichever came last; onLastGiftSuccess
     * tells them apart by a non-null red packet bean.
     */
    private void sendRedPacket(RedPacketDetailsBean redPacketDetailsBean) {
        BroadcastMessageBean statementBean = new BroadcastMessageBean();
        statementBean.setType("SEN_RED_PACKET");
        statementBean.setUser_name(loginInfoBean.getUser_nicename());
        statementBean.setUser_avatar(loginInfoBean.getAvatar());
        statementBean.setUid(loginInfoBean.getId());
        statementBean.setReadPickerBean(redPacketDetailsBean);
        statementBean.setStatement_type(STATEMENT_RED_PACKET);
        statementBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        statementBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(statementBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(json);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, options, event().mResultCallback);
            List<RtmChannelAttribute> list = new ArrayList<>();
            list.add(new RtmChannelAttribute("GIVE_GIFT", json));
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, this.options, event().mResultCallback);
            refreshRedPacket(statementBean);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds two notice rows, the broadcast text and then the room announcement attributed to the
     * owner.
     */
    private void sendNotice(String message) {
        BroadcastMessageBean bean = new BroadcastMessageBean();
        bean.setStatement_type(STATEMENT_NOTICE);
        bean.setData(message);
        refreshStatement(bean);
        BroadcastMessageBean announcementBean = new BroadcastMessageBean();
        announcementBean.setStatement_type(STATEMENT_NOTICE);
        announcementBean.setData(broadcastBean.getAnnounce());
        announcementBean.setUid(broadcastBean.getUser_id());
        refreshStatement(announcementBean);
    }

    /**
     * Every member reloads on REFRESH_BROADCAST_UI; isAll also reloads here, since the sender gets
     * no copy of its own message.
     */
    private void refreshBroadcastUI(boolean isAll) {
        if (isAll) {
            getBroadcast();
        }
        sendRoomMessage("REFRESH_BROADCAST_UI", "");
    }

    /**
     * Fetches room details and seats, skipped after exit. The loading dialog shows only on the
     * first load. On HTTP failure it calls itself again at once, so failures keep retrying until
     * success or exit.
     */
    private void getBroadcast() {
        if (!isExit) {
            if (isFirst) {
                showLoadingDialog();
            }
            BroadcastModel.getInstance().getBroadcastDetails(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BroadcastDetailsBean>() {
                @Override
                public void onSuccessResponse(BroadcastDetailsBean response) {
                    hideLoadingDialog();
                    if (response.isRet()) {
                        // Cleared and refilled rather than replaced, because both seat adapters
                        // hold this list object.
                        broadcastSeatList.clear();
                        broadcastDetailsBean = response;
                        broadcastBean = response.getInfo();
                        broadcastSeatList.addAll(response.getSeats());
                        if (isFirst) {
                            // The guide overlay shows only on the first load and only until the
                            // user dismisses it once.
                            if (!SaveDataUtil.getGuide(mContext)) {
                                showGuideView();
                            }
                        }
                        setBroadcastData();
                    } else {
                        ToastKit.showShort(mContext, response.getErrMsg());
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
     * type carries the channel name. changeType 0 puts userId on seatNo and 1 takes them off; on
     * success the room reloads for all members.
     */
    private void changeRole(boolean isOneself, String type, int userId, int seatNo, int changeType) {
        showLoadingDialog();
        BroadcastModel.getInstance().changeRole(type, userId, seatNo, changeType, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    if (isOneself) {
                        if (changeType == 0) {
                            changeBroadcast();
                        } else if (changeType == 1) {
                            changeAudience();
                        }
                        // Applies the ban state of the new seat after the role switch.
                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatNo));
                    } else {
                        if (changeType == 0) {
                            sendUserMessage(userId, "CHANGE_TO_BROADCAST", seatNo);
                        } else if (changeType == 1) {
                            sendUserMessage(userId, "CHANGE_TO_AUDIENCE", seatNo);
                        }
                    }
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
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
     * Shows the first-time guide overlay; the know button hides every part and saves that the
     * guide was seen.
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
        // Swallow clicks so the views under the guide overlay are not reachable
        mBinding.guideCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mBinding.guideKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Recomputes permission, seat states and chat notices from the loaded details, then redraws.
     * Only on the first call it also reads channel attributes, sets owner presence, posts the join
     * line and starts the follow prompt timer; isFirst is cleared at the end.
     */
    private void setBroadcastData() {
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
            permission = HOUSE_OWNER;
        } else {
            if (broadcastDetailsBean.isIs_admin()) {
                mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
                permission = ADMINISTRATOR;
            } else {
                mBinding.ivRoomMenu.setVisibility(View.GONE);
                permission = COMMON_USER;
            }
        }
        if (permission == HOUSE_OWNER || permission == ADMINISTRATOR) {
            broadcastSeatAdapter.showSeatMicrophone(true);
            mBinding.cocosGameViewpager.setVisibility(View.VISIBLE);
        } else {
            broadcastSeatAdapter.showSeatMicrophone(false);
            mBinding.cocosGameViewpager.setVisibility(View.GONE);
        }
        broadcastSeatAdapter.setSeatBannedMicrophone(seatBannedMicrophone);
        broadcastSeatAdapter.showSeatHeart(broadcastBean.getHeart_status() == 0);
        // Seats get state 3 when a user id is set and 0 otherwise.
        for (SeatsBean bean : broadcastSeatList) {
            if (bean.getUser_id() != 0) {
                bean.setSeat_state(3);
            } else {
                bean.setSeat_state(0);
            }
            // A seated current user is switched to broadcaster on every refresh and its seat ban
            // is recomputed.
            if (bean.getUser_id() == loginInfoBean.getId()) {
                isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(bean.getNo()));
                changeBroadcast();
            }
        }
        // With boss_seat_status 0 the last seat, if empty, gets state 2, which the apply button
        // prefers.
        if (broadcastBean.getBoss_seat_status() == 0 && broadcastSeatList.size() > 0) {
            if (broadcastSeatList.get(broadcastSeatList.size() - 1).getSeat_state() != 3) {
                broadcastSeatList.get(broadcastSeatList.size() - 1).setSeat_state(2);
            }
        }
        // Notices are added only when the list has at most one row and chat is open, such as on
        // entry or after chat reopens; closing chat clears the list and leaves only the closed
        // notice.
        if (broadcastStatementAdapter.getItemCount() <= 1 && broadcastBean.getPublicchat_status() == 0) {
            sendNotice(broadcastDetailsBean.getBroadcast());
            if (!isFirst) {
                BroadcastMessageBean bean = new BroadcastMessageBean();
                bean.setStatement_type(STATEMENT_NOTICE);
                bean.setData("公屏消息已打开");
                refreshStatement(bean);
            }
        } else if (broadcastBean.getPublicchat_status() == 1) {
            broadcastStatementList.clear();
            broadcastStatementAdapter.notifyDataSetChanged();
            BroadcastMessageBean bean = new BroadcastMessageBean();
            bean.setStatement_type(STATEMENT_NOTICE);
            bean.setData("公屏消息已关闭");
            refreshStatement(bean);
        }
        if (isFirst) {
            // Loads the banned seat string from the channel for the first time.
            rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
            if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
                // The owner writes HOUSE_OWNER_LEAVE "0" to mark presence; others read the owner's
                // attributes, and onHouseOwnerSuccess starts the countdown unless the value is
                // "0".
                RtmAttribute attribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(0));
                rtmAttributesList.add(attribute);
                rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            } else {
                rtmClient().getUserAttributes(String.valueOf(broadcastBean.getUser_id()), event().mHouseOwnerResultCallback);
            }
            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostAttribute);
            rtmClient().getChannelAttributes(config().mChannel, event().mLastGiftAttribute);
            // Type 3 users send no join line. The data is "0" when the server says this is the
            // first entry and "1" otherwise.
            if (loginInfoBean.getType() != 3) {
                if (broadcastDetailsBean.isIs_first()) {
                    sendRoomMessage(isDuangMu, STATEMENT_JOIN_ROOM, "STATEMENT", "0");
                } else {
                    sendRoomMessage(isDuangMu, STATEMENT_JOIN_ROOM, "STATEMENT", "1");
                }
            }
            if (!broadcastDetailsBean.isIs_fav() && loginInfoBean.getId() != broadcastBean.getUser_id()) {
                // 5 * 60 * 1000 = 300000 ms, after which one follow prompt row is added; it is
                // only created when the visitor does not follow the owner.
                attentionDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        BroadcastMessageBean bean = new BroadcastMessageBean();
                        bean.setStatement_type(STATEMENT_ATTENTION);
                        broadcastStatementList.add(bean);
                        broadcastStatementAdapter.notifyDataSetChanged();
                    }
                };
                attentionDownTimer.start();
            }
        }
        mBinding.seatHouseOwner.setSeatFlower(broadcastDetailsBean.getLikes());
        showBroadcastUI();
        broadcastSeatAdapter.notifyDataSetChanged();
        broadcastUserSeatAdapter.notifyDataSetChanged();
        isFirst = false;
    }

    /**
     * Adds a flower badge to cl_flower at the seat's screen x plus an offset and its y relative to
     * cl_flower; the owner uses offsets qb_px_55 and qb_px_20, seats qb_px_58 and qb_px_25.
     */
    private void setSeatFlower(long flower, View seatView, boolean isHouseOwner) {
        int[] location = new int[2];
        mBinding.clFlower.getLocationOnScreen(location);
        int parentY = location[1];
        int[] location2 = new int[2];
        seatView.getLocationOnScreen(location2);
        int viewX = location2[0];
        int viewY = location2[1];
        int flowerX = 0;
        int flowerY = 0;
        if (isHouseOwner) {
            flowerX = (int) (viewX + getResources().getDimension(R.dimen.qb_px_55));
            flowerY = (int) (viewY - parentY + getResources().getDimension(R.dimen.qb_px_20));
        } else {
            flowerX = (int) (viewX + getResources().getDimension(R.dimen.qb_px_58));
            flowerY = (int) (viewY - parentY + getResources().getDimension(R.dimen.qb_px_25));
        }
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.bg_seat_view_flower_bg);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        textView.setTextSize(13);
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_flower), null, null, null);
        textView.setText(String.valueOf(flower));
        textView.setPadding((int) getResources().getDimension(R.dimen.qb_px_5), 0, (int) getResources().getDimension(R.dimen.qb_px_5), 0);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = R.id.cl_flower;
        params.leftToLeft = R.id.cl_flower;
        params.leftMargin = flowerX;
        params.topMargin = flowerY;
        mBinding.clFlower.addView(textView, params);
    }

    private void getRankingData() {
        // Fills up to three rank avatars. Each view's tag is the ranked user id or null, and the
        // click listeners use it to decide whether to open a card.
        BroadcastModel.getInstance().getRankList(0, 2, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean response) {
                if (response.isRet()) {
                    if (response.getInfo().getTop_ranks().size() >= 1) {
                        mBinding.ivRoomDiyi.setTag(response.getInfo().getTop_ranks().get(0).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDiyi, response.getInfo().getTop_ranks().get(0).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDiyi.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDiyi);
                    }
                    if (response.getInfo().getTop_ranks().size() >= 2) {
                        mBinding.ivRoomDier.setTag(response.getInfo().getTop_ranks().get(1).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDier, response.getInfo().getTop_ranks().get(1).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDier.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDier);
                    }
                    if (response.getInfo().getTop_ranks().size() >= 3) {
                        mBinding.ivRoomDisan.setTag(response.getInfo().getTop_ranks().get(2).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDisan, response.getInfo().getTop_ranks().get(2).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDisan.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDisan);
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Tells the server the user left; only failures are shown.
     */
    private void exitBroadcast() {
        BroadcastModel.getInstance().exitBroadcast(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean data) {
                if (!data.isRet()) {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Draws the header, owner seat and controls from broadcastBean and broadcastDetailsBean. It
     * also runs from onJoinRtmChannelSuccess before details load, hence the null checks on
     * broadcastDetailsBean.
     */
    private void showBroadcastUI() {
        //房间信息
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        config().uni_id = broadcastBean.getUni_id();

        mBinding.tvRoomTitle.setText(broadcastBean.getTitle());
        mBinding.tvRoomTheme.setText(broadcastBean.getTags());
        mBinding.tvRoomId.setText(String.format("ID: %s", broadcastBean.getUni_id()));
        mBinding.tvRoomCount.setText(String.format("%s人在线", onlineNumber));
        mBinding.tvRoomTitle.post(new Runnable() {
            @Override
            public void run() {
                // Caps the title at 1/2.5 = 40 percent of the bar width, so a 1000 px bar allows
                // 400 px.
                if(mBinding.tvRoomTitle.getWidth() > mBinding.llBar.getWidth() / 2.5){
                    mBinding.tvRoomTitle.setWidth((int)(mBinding.llBar.getWidth() / 2.5));
                }
            }
        });
        if (broadcastBean.getIs_private() == 1) {
            mBinding.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRoomLock.setVisibility(View.GONE);
        }

        //房头像
        mBinding.seatHouseOwner.setSeatUrlImg(broadcastBean.getUser_avatar());
        mBinding.seatHouseOwner.setSeatTitle(broadcastBean.getUser_nicename());
        mBinding.seatHouseOwner.setShowSeatHeart(broadcastBean.getHeart_status() == 0);
        mBinding.seatHouseOwner.setSeatHeart(broadcastBean.getHeart());
        if (broadcastDetailsBean != null && (broadcastDetailsBean.getEquips() != null && broadcastDetailsBean.getEquips().size() > 0)) {
            // Uses the first type 0 equipment as the owner's head frame; each item before it
            // resets the frame to empty.
            for (EquipsBean equipsBean : broadcastDetailsBean.getEquips()) {
                if (equipsBean.getType() == 0) {
                    mBinding.seatHouseOwner.setSvgaHead(equipsBean.getEffect(), equipsBean.getTitle(), true);
                    break;
                }
                mBinding.seatHouseOwner.setSvgaHead("", "", true);
            }
        } else {
            mBinding.seatHouseOwner.setSvgaHead("", "", true);
        }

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

            for (SeatsBean seatBean : broadcastSeatList) {
                if (seatBean.getUser_id() == loginInfoBean.getId()) {
                    if (permission == ADMINISTRATOR) {//是否为主播并且在麦上
                        mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Flower badges are removed and redrawn on every refresh after the first load.
        if (!isFirst) {
            mBinding.clFlower.removeAllViews();

            //鲜花动效
            //房主鲜花
            if (broadcastDetailsBean.getLikes() > 0) {
                setSeatFlower(broadcastDetailsBean.getLikes(), mBinding.seatHouseOwner, true);
            }

            //麦位鲜花
            for (int index = 0; index < broadcastSeatList.size(); index++) {
                broadcastSeatList.get(index).getLikes();
            }
        }

        //背景图
        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(this).setDefaultRequestOptions(options).load(broadcastBean.getBackground_img()).into(mBinding.ivRoomBg);
    }

    /**
     * Uploads the base64 image and posts the returned info as a picture statement.
     */
    private void sendImage(String imageData) {
        showLoadingDialog();
        UserModel.getInstance().upImg(imageData, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean data) {
                hideLoadingDialog();
                if (data.isRet()) {
                    sendRoomMessage(false, STATEMENT_PICTURE, "STATEMENT", data.getInfo());
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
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
     * Appends, redraws the whole list and scrolls to the new last row; danmu messages are also
     * added to the room danmu layer.
     */
    private void refreshStatement(BroadcastMessageBean broadcastMessageBean) {
        broadcastStatementList.add(broadcastMessageBean);
        broadcastStatementAdapter.notifyDataSetChanged();
        mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
        if (broadcastMessageBean.isIs_danmu()) {
            mBinding.roomDanmu.add(broadcastMessageBean);
        }
    }

    /**
     * Shows the red packet notice, adds the chat row and counts down to start_receive_time in
     * epoch milliseconds, then opens the packet dialog. A time already passed gives a duration of
     * 0 or less, and CountDownTimer then finishes at once.
     */
    private void refreshRedPacket(BroadcastMessageBean broadcastMessageBean) {
        RedPacketDetailsBean redPacketDetailsBean = broadcastMessageBean.getReadPickerBean();
        mBinding.llGiftNotice.setVisibility(View.VISIBLE);
        mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
        mBinding.llGiftNotice.setEnabled(true);

        String tips = String.format("%s 发出 %s钻石红包", broadcastMessageBean.getUser_name(), broadcastMessageBean.getReadPickerBean().getDemonds());
        SpannableString spannableString = new SpannableString(tips);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")), tips.indexOf(broadcastMessageBean.getUser_name()),
                tips.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvGiftNotice.setText(spannableString);

        refreshStatement(broadcastMessageBean);

        CountDownTimer redPacketDownTimer = new CountDownTimer((redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long l) {
                LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
            }

            @Override
            public void onFinish() {
                // The timer removes itself from the list so onDestroy only cancels timers still
                // running.
                cancel();
                redPacketDownTimerList.remove(this);
                redPacketCanGetDialog.dismiss();
                RedPacketDialog redPacketDialog = new RedPacketDialog(LiveRoomActivity.this, broadcastBean.getId());
                redPacketDialog.showDialog(broadcastMessageBean, 0, null);
            }
        };
        redPacketDownTimer.start();
        redPacketDownTimerList.add(redPacketDownTimer);

        // Taps on the notice bar now open the claim list.
        mBinding.llGiftNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRedPacketCanGetList(false);
            }
        });
    }

    /**
     * With isFirst it schedules timers for listed packets without showing anything; otherwise it
     * shows the claim dialog when any exist, or opens the red packet screen when none do.
     */
    private void getRedPacketCanGetList(boolean isFirst) {
        BroadcastModel.getInstance().getRedPacketCanGetList(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {
            @Override
            public void onSuccessResponse(RedPacketCanGetListBean data) {
                if (data.isRet()) {
                    if (isFirst) {
                        setRedPacketList(data.getInfo());
                    } else {
                        if (data.getInfo().size() > 0) {
                            redPacketCanGetInfo.clear();
                            redPacketCanGetInfo.addAll(data.getInfo());
                            createRedPacketList();
                        } else {
                            Intent intent = new Intent(mContext, RedPacketActivity.class);
                            intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * A new list view is built each time and handed to the dialog; the adapter is shared.
     */
    private void createRedPacketList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(redPacketCanGetAdapter);
        redPacketCanGetDialog.addFrameLayout(recyclerView);
        redPacketCanGetDialog.showDialog();
    }

    /**
     * Shows an entrance banner with the sender's name, highlighted when member rights allow, and
     * level icons. The vehicle SVGA loads from assets named after the equipment title, else from
     * cache or URL; the banner hides when it finishes.
     */
    private void startVehicleAnimation(BroadcastMessageBean broadcastMessageBean) {
        mBinding.svgaVehicle.setLoops(1);
        mBinding.svgaVehicle.setClearsAfterStop(true);
        if (MemberRightsUtil.hasMemberName(broadcastMessageBean.getRights())) {
            String tips = String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(),
                    broadcastMessageBean.getEquips_title());
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            SpannableString spannableString = new SpannableString(tips);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name)), tips.indexOf(broadcastMessageBean.getUser_name()),
                    tips.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvVehicle.setText(spannableString);
        } else {
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            mBinding.tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(),
                    broadcastMessageBean.getEquips_title()));
        }
        Glide.with(mContext).load(broadcastMessageBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);
        List<String> icons = new ArrayList<>();
        ExpBean.InfoBean expBean = UserInfoHelper.getExpInfo(mContext);
        if (MemberRightsUtil.hasMemberTag(broadcastMessageBean.getRights())) {
            icons.add(broadcastMessageBean.getMember_level_icon());
        }
        // Wealth, online and charm icons come from locally stored level tables; a level missing
        // from a table adds null.
        icons.add(getExpIconUrl(expBean.getWealths(), broadcastMessageBean.getWealth_level()));
        icons.add(getExpIconUrl(expBean.getOnlines(), broadcastMessageBean.getOnline_level()));
        icons.add(getExpIconUrl(expBean.getCharms(), broadcastMessageBean.getCharm_level()));
        SearchUserChildAdapter vehicleItemAdapter = new SearchUserChildAdapter(icons, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTag.setLayoutManager(linearLayoutManager);
        mBinding.rvTag.setAdapter(vehicleItemAdapter);
        if (isFileExists(String.format("%s.svga", broadcastMessageBean.getEquips_title()))) {
            SVGAParser parser = new SVGAParser(mContext);
            parser.decodeFromAssets(String.format("%s.svga", broadcastMessageBean.getEquips_title()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    mBinding.clVehicle.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mBinding.svgaVehicle.setImageDrawable(drawable);
                    mBinding.svgaVehicle.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("播放svga动画失败");
                }
            });
        } else {
            SVGAParser parser = new SVGAParser(mContext);
            try {
                SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        mBinding.clVehicle.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svgaVehicle.setImageDrawable(drawable);
                        mBinding.svgaVehicle.startAnimation();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" +
                       SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()) + ".svga");
                if (file.exists()) {
                    Log.i("devlog", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()), completion);
                } else {
                    Log.i("devlog", "未找到缓存");
                    URL url = new URL(broadcastMessageBean.getEquips());
                    parser.decodeFromURL(url, completion);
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
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * Returns null when no entry has that level.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> icons, int level) {
        String url = null;
        for (ExpBean.InfoBean.IconBean iconBean : icons) {
            if (iconBean.getLevel() == level) {
                url = iconBean.getIcon();
                break;
            }
        }
        return url;
    }

    /**
     * Schedules a countdown per listed packet; guests schedule nothing.
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> broadcastMessageBeans) {
        if (AppClient.getInstance().isLogin()) {
            for (RedPacketCanGetListBean.InfoBean redPacketListBean : broadcastMessageBeans) {
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                redPacketDetailsBean.setRed_id(redPacketListBean.getId());
                redPacketDetailsBean.setRed_hash(redPacketListBean.getHash());
                redPacketDetailsBean.setCurrent_time(redPacketListBean.getCreate_date());
                redPacketDetailsBean.setStart_receive_time(redPacketListBean.getStart_receive_date());
                redPacketDetailsBean.setDemonds(redPacketListBean.getDemonds());
                redPacketDetailsBean.setDelay(redPacketListBean.getDelay());
                broadcastMessageBean.setUser_avatar(redPacketListBean.getAvatar());
                broadcastMessageBean.setUser_name(redPacketListBean.getUser_nicename());
                broadcastMessageBean.setUid(redPacketListBean.getMaster_id());
                broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);
                CountDownTimer redPacketDownTimer = new CountDownTimer((redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis()), 1000) {
                    @Override
                    public void onTick(long l) {
                        LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                        redPacketDownTimerList.remove(this);
                        redPacketCanGetDialog.dismiss();
                        RedPacketDialog redPacketDialog = new RedPacketDialog(LiveRoomActivity.this, broadcastBean.getId());
                        redPacketDialog.showDialog(broadcastMessageBean, 0, null);
                    }
                };
                redPacketDownTimer.start();
                redPacketDownTimerList.add(redPacketDownTimer);
            }
        }
    }

    private void createMusicList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(musicLocationListAdapter);
        broadcastMusicDialog.addFrameLayout(recyclerView);
    }

    /**
     * The seat picker list uses SidesLayoutManager and shares broadcastUserSeatAdapter.
     */
    private void createUserSeatList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new SidesLayoutManager());
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(broadcastUserSeatAdapter);
        broadcastUserSeatDialog.addFrameLayout(recyclerView);
    }

    /**
     * Reloads saved songs into the static list. position is -1 on start, -2 after adding, or a
     * deleted row. A deletion at the playing row, or any deletion while row 0 plays, restarts
     * playback if the dialog was playing.
     */
    private void getMyMusic(int position) {
        musicPaths.clear();
        musicPaths.addAll(MusicUtils.querySaveMusic(this));
        broadcastMusicDialog.updateMusicList(musicPaths);
        musicLocationListAdapter.notifyDataSetChanged();
        if (position != -1) {
            // 更新播放位置
            musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
        }

        //如果播放音乐列表中所删除的音乐或者添加了音乐就播放音乐
        if ((position == broadcastMusicDialog.getPlayPosition() || broadcastMusicDialog.getPlayPosition() == 0) && position >= 0) {
            if (broadcastMusicDialog.getPayState()) {
                broadcastMusicDialog.play();
            }
        }
    }

    /**
     * 删除音乐
     *
     * @param musicId:音乐编号
     * @param playPosition:播放位置
     */
    private void deleteMusic(int musicId, int playPosition) {
        // Server-side delete, then the same reload as a local delete.
        showLoadingDialog();
        BroadcastModel.getInstance().deleteMusic(musicId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                getMyMusic(playPosition);
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 设置房间状态
     *
     * @param key:房间状态
     * @param extra:附加参数
     */
    private void setRoomStatus(String key, int extra) {
        // Any room status change reloads for all members on success.
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomStatus(broadcastBean.getId(), key, extra, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 操作房间
     *
     * @param op:操作类型
     */
    private void setOpRoom(String op) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoom(broadcastBean.getId(), op, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 操作麦位
     *
     * @param seat:麦位编号
     * @param op:操作类型
     */
    private void setOpRoom(int seat, String op) {
        // Seat -1 applies the operation to all seats.
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoomSeat(broadcastBean.getId(), seat, op, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 发送弹幕
     *
     * @param content:内容
     */
    private void sendDanMu(String content) {
        // The server must accept the danmu first; only then is it broadcast with is_danmu true.
        showLoadingDialog();
        BroadcastModel.getInstance().senDanMu(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    sendRoomMessage(true, STATEMENT_COMMON, "STATEMENT", content);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        BroadcastModel.getInstance().getGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseBean) {
                if (responseBean.isRet()) {
                    initGameViewPager(responseBean.getInfo(), mBinding.gameViewpager, false);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 获取Cocos游戏列表
     */
    private void getCocosGameList() {
        BroadcastModel.getInstance().getCocosGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseBean) {
                if (responseBean.isRet()) {
                    initGameViewPager(responseBean.getInfo(), mBinding.cocosGameViewpager, true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 展示游戏列表
     *
     * @param gameList:游戏列表
     * @param viewPager:展示游戏的ViewPager
     * @param isCocos:是否为Cocos游戏
     */
    private void initGameViewPager(List<GameListBean.InfoBean> gameList, ViewPager viewPager, boolean isCocos) {
        // One fragment per game. Cocos games load in the in-room web view and tell the room to
        // load it too; other games open their own screen.
        viewPager.removeAllViews();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        for (GameListBean.InfoBean bean : gameList) {
            FragmentBroadcastGame fragmentBroadcastGame = new FragmentBroadcastGame().newInstance(bean);
            fragmentBroadcastGame.setOnItemClickListener(new FragmentBroadcastGame.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (AppClient.getInstance().isLogin()) {
                        if (isCocos) {
                            loadWebUrl(String.valueOf(bean.getId()));
                            isGame = true;
                            sendRoomMessage("LOAD_COCOS_GAME", String.valueOf(bean.getId()));
                        } else {
                            Intent intent = new Intent(mContext, BroadcastGameActivity.class);
                            intent.putExtra("KEY_ID", bean.getId());
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    } else {
                        //未登录时进行一键登录
                        ShanYanLoginUtil.getInstance().shanyan(getApplicationContext(), broadcastBean.getId());
                    }
                }
            });
            fragmentList.add(fragmentBroadcastGame);
            titleList.add(bean.getTitle());
        }
        // 创建ViewPager适配器
        MyPageAdapter mFragmentAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.setCurrentItem(0);
        // 开启循环滚动
        startLooper(fragmentList.size(), viewPager);
    }

    /**
     * 开启循环滚动
     *
     * @param size:页数
     */
    private void startLooper(int size, final ViewPager viewPager) {
        // A background thread wakes every 10 seconds and advances the pager on the UI thread,
        // wrapping from the last page to 0. It ends at the first wake after the activity is
        // destroyed, and each call starts another thread.
        new Thread() {
            @Override
            public void run() {
                // 定时任务，每隔10S轮询一次
                for (; ; ) {
                    try {
                        sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (LiveRoomActivity.this.isDestroyed()) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //主界面刷新
                            if (viewPager.getCurrentItem() == size - 1) {
                                viewPager.setCurrentItem(0);
                            } else {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 修改直播间
     *
     * @param kind_id:类型编号
     */
    private void modifyBroadcast(int kind_id, String background) {
        // Keeps title, announcement, category and background from broadcastBean and changes only
        // kind_id and the second argument.
        showLoadingDialog();
        BroadcastModel.getInstance().modifyBroadcast(broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getAnnounce(), broadcastBean.getCat_id(), kind_id, background, "", broadcastBean.getBackground(), new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 关闭房间
     *
     * @param timer:倒计时开始时间（毫秒）
     */
    private void closeRoom(long timer) {
        // Counts down to 121 seconds after timer, the owner's leave time. If the owner left 30 s
        // ago, (endTime - timer) / 1000 = 30 and 91 s remain. At the end the member exits without
        // finishing, clears channel attributes and is asked to close.
        if (!isPersistence) {
            long endTime = System.currentTimeMillis();
            mBinding.seatHouseOwner.setShowCountDown(true);
            mBinding.seatHouseOwner.setShowGifVolume(false);
            mBinding.seatHouseOwner.hideGifVolume();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 开启倒计时
            countDownTimer = new CountDownTimer(((121 - ((endTime - timer) / 1000)) * 1000), 1000) {
                // 计数过程
                public void onTick(long l) {
                    mBinding.seatHouseOwner.setCountDownNumber(l / 1000);
                }

                // 计数完毕
                public void onFinish() {
                    cancel();
                    exit(false);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                    new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            destroyRoom();
                        }
                    });
                    rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 设置房间管理员
     *
     * @param userId：用户编号
     * @param key:取消/设置
     */
    private void setRoomAdministrator(int userId, int key) {
        // Only the affected user is told to reload, through a peer message.
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(userId, key, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    //通知该用户刷新房间界面
                    sendUserMessage(userId, "REFRESH_BROADCAST_UI", -1);
                } else {
                    ToastKit.showLong(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, errorMessage);
            }
        });
    }

    /**
     * 踢出用户
     *
     * @param userId：用户编号
     */
    private void kickUser(int userId) {
        // The kicked user is told by peer message and leaves through exit(true) on receipt.
        showLoadingDialog();
        BroadcastModel.getInstance().kickUser(broadcastBean.getId(), userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已踢出");
                    //通知被踢出的用户
                    sendUserMessage(userId, "KICK_USER", -1);
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 拉黑用户
     *
     * @param userId:用户编号
     */
    private void addBlackList(int userId) {
        BroadcastModel.getInstance().addBlackList(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已拉黑");
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 关注用户
     *
     * @param userId:用户编号
     */
    private void addFav(int userId) {
        //关注的是房主时，隐藏关注按钮
        if (userId == broadcastBean.getUser_id()) {
            // The follow button and prompt timer are cleared before the server answers.
            if (attentionDownTimer != null) {
                attentionDownTimer.cancel();
            }
            mBinding.tvRoomAttention.setVisibility(View.GONE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已关注");
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 取消关注用户
     *
     * @param userId:用户编号
     */
    private void delFav(int userId) {
        //取消关注的是房主时，显示关注按钮
        if (userId == broadcastBean.getUser_id()) {
            // The follow button returns before the server answers.
            mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().delFav(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已取消关注");
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 添加点赞
     *
     * @param id:编号
     */
    private void addLike(int id) {
        // Like changes reload the room for all members on success.
        showLoadingDialog();
        BroadcastModel.getInstance().addLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 删除点赞
     *
     * @param id:编号
     */
    private void delLike(int id) {
        showLoadingDialog();
        BroadcastModel.getInstance().delLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 添加好友
     *
     * @param uid:用户编号
     */
    private void addFriend(String uid) {
        // Shows fixed success or failure toasts.
        FriendModel.getInstance().addFriend(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "添加成功");
                } else {
                    ToastKit.showShort(mContext, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, "添加失败：" + errorMessage);
            }
        });
    }

    /**
     * 切换本地麦克风状态
     *
     * @param muted:是否静音
     * @param isTip:是否提示可以说话
     */
    private void changedMicrophoneState(boolean muted, boolean isTip) {
        // A room-level ban overrides muted: while isBannedMicrophone is true the local stream stays
        // muted whatever the muted argument asks for.
        if (isBannedMicrophone)
            worker().getRtcEngine().muteLocalAudioStream(isBannedMicrophone);
        else worker().getRtcEngine().muteLocalAudioStream(muted);
        // The icon follows isBannedMyMicrophone only, not muted or isBannedMicrophone.
        if (isBannedMyMicrophone)
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_banned_microphone);
        else mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_microphone);
        // When the stream ends up muted, the own seat's speaking indicator is cleared and others
        // are told by SEAT_UN_VOLUME; otherwise gain returns to 400 and isTip decides the toast.
        if (isBannedMicrophone || muted) {
            //切换显示麦位状态
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //隐藏自己麦位的声音状态，并通知房间内其他人
                    setSeatUnVolume(loginInfoBean.getId());
                    sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));
                }
            });
        } else {
            if (isTip)
                ToastKit.showShort(mContext, "您可以说话了");
            rtcEngine().adjustRecordingSignalVolume(400);
        }
    }

    /**
     * 设置麦位显示声音状态
     *
     * @param userId:用户编号
     */
    private void setSeatVolume(int userId) {
        // Only the owner's seat view has its speaking indicator shown here.
        if (userId == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setShowGifVolume(true);
        } else {
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                broadcastSeatList.get(i).getUser_id();
            }
        }
    }

    /**
     * 设置麦位隐藏声音状态
     *
     * @param userId:用户编号
     */
    private void setSeatUnVolume(int userId) {
        if (userId == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setShowGifVolume(false);
        } else {
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                broadcastSeatList.get(i).getUser_id();
            }
        }
    }

    private void rongIMChat(int userID, String title) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;//设置会话类型(这里是私聊)
        String targetID = userID + "";
        String packageName = getApplicationInfo().packageName;//包名
        Uri uri = Uri.parse("rong://" + packageName).buildUpon().appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetID)
                .appendQueryParameter("title", title).build();//会话界面的url
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);//设置进入会话界面
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(packageName);

        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shows a floating bubble with the sender's avatar; tapping opens the chat and hides the
     * bubble. It is driven by UPDATE_ROOM_RONGIM_MESSAGE events.
     */
    public void getUserInfo(final int userId) {
        BroadcastModel.getInstance().getUserInfo(userId, 0, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserDetailsBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.clRongImMessage.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(responseObject.getInfo().getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivRongImMessage);

                    mBinding.clRongImMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rongIMChat(userId, responseObject.getInfo().getUser_nicename());

                            mBinding.clRongImMessage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int erroId) {
                ToastKit.showShort(mContext, failMsg);
            }
        });
    }

    /**
     * Reloads userEquipsList. The first load with a type 1 item sends the vehicle entrance;
     * isSendVehicle is set even without one, so later reloads never send it.
     */
    public void getMeUserEqupsInfo() {
        UserModel.getInstance().getInfo(loginInfoBean.getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean responseObject) {
                if (responseObject.isRet()) {
                    if (responseObject.getEquips() != null) {
                        userEquipsList.clear();
                        userEquipsList.addAll(responseObject.getEquips());

                        for (EquipsBean equip : userEquipsList) {
                            if (equip.getType() == 1 && !isSendVehicle) {
                                String background = "http://api.liveroom.example" + equip.getBackground();
                                sendRoomMessage(loginInfoBean.getId(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), responseObject.getInfo().getWealth_level(), responseObject.getInfo().getCharm_level(), responseObject.getInfo().getOnline_level(), "VEHICLE_JOIN_ROOM", background, responseObject.getInfo().getType(), responseObject.getInfo().getIs_vip());
                                break;
                            }
                        }

                        isSendVehicle = true;
                    }
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int erroId) {
                ToastKit.showShort(mContext, failMsg);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Bitmap sourceBitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        String base64 = "data:image/png;base64," + ImgUtils.bitmap2Base64(sourceBitmap);
        // Recycled only after encoding, because the string no longer needs the pixels;
        // sourceBitmap must not be used after this.
        sourceBitmap.recycle();

        sendImage(base64);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Every child screen uses REQUEST_CODE, so the result code tells which one answered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == BroadcastUserActivity.RESULT_CODE) {
            if (data != null) {
                BroadcastUserBean.InfoBean infoBean = (BroadcastUserBean.InfoBean) data.getSerializableExtra("KEY_BROADCAST_USER");
                int seatNo = data.getIntExtra("KEY_BROADCAST_SEAT_NO", 0);
                // The chosen user is invited by peer message and confirms in inviteBroadcast.
                sendUserMessage(infoBean.getUser_id(), "CHANGE_TO_BROADCAST", seatNo);
            }
        } else if (requestCode == REQUEST_CODE && resultCode == MusicLocationListActivity.RESULT_CODE) {
            getMyMusic(-2);
        } else if (requestCode == REQUEST_CODE && resultCode == CreateRoomActivity.RESULT_CODE) {
            refreshBroadcastUI(true);
        } else if (requestCode == REQUEST_CODE && resultCode == RedPacketActivity.RESULT_CODE) {
            if (data != null) {
                RedPacketDetailsBean infoBean = (RedPacketDetailsBean) data.getSerializableExtra("KEY_INFO");
                sendRedPacket(infoBean);
            }
        }
    }

    @Override
    public void onLoginSuccess(Void aVoid) {
        // After RTM login the channel join is retried.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                worker().joinRtmChannel();
            }
        });
    }

    @Override
    public void onLoginFailure(ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 8 retries the join, code 10 retries login after 1 s, and any other code
                // retries login at once; there is no retry limit.
                if (errorInfo.getErrorCode() == 8) {
                    worker().joinRtmChannel();
                } else if (errorInfo.getErrorCode() == 10) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            worker().loginRtm(loginInfoBean.getId());
                        }
                    }, 1000);
                } else {
                    worker().loginRtm(loginInfoBean.getId());
                }
            }
        });
    }

    @Override
    public void onJoinRtmChannelSuccess(Void aVoid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Start-up once signalling is in: join audio, show cached room info, start the
                // 60-second poll, build dialog lists, load music and the word filter, then the
                // HTTP loads.
                worker().joinChannel(config().mChannel, config().mUid);

                showBroadcastUI();

                getBroadcastInfo();

                createUserSeatList();

                createMusicList();

                getMyMusic(-1);

                SensitiveWordsUtils.init(mContext);

                isExit = false;
                //刷新热门广播
                getBroadcast();
                //刷新榜单
                getRankingData();
                //刷新我的座驾
                getMeUserEqupsInfo();
                //获取可领取的红包列表
                getRedPacketCanGetList(true);
                //获取游戏列表
                getGameList();
                //获取Cocos游戏列表
                getCocosGameList();

            }
        });
    }

    @Override
    public void onJoinRtmChannelFailure(ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 102 logs in again, code 6 stops, and any other code retries the join.
                if (errorInfo.getErrorCode() == 102) {
                    worker().loginRtm(loginInfoBean.getId());
                } else if (errorInfo.getErrorCode() == 6) {
                    return;
                } else {
                    worker().joinRtmChannel();
                }
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Only speaker statistics change the UI; the other event types are read and ignored.
     */
    @Override
    public void onExtraCallback(int type, Object... data) {

        switch (type) {
            case EVENT_TYPE_ON_APP_ERROR:
                int localState = (int) data[0];
                if (localState == ConstantApp.AppError.NO_NETWORK_CONNECTION) {
                    LogUtils.e("网络异常");
                }

                break;

            case EVENT_TYPE_ON_AGORA_MEDIA_ERROR:
                LogUtils.e((int) data[0] + " " + (String) data[1]);
                break;

            case EVENT_TYPE_ON_USER_AUDIO_MUTED:
                int size = (int) data[0];
                boolean isPortrait = (boolean) data[1];
                break;

            case EVENT_TYPE_ON_AUDIO_QUALITY:
                int remoteUid = (int) data[0];
                int remoteState = (int) data[1];
                short firstStat = (short) data[2];
                short secondStat = (short) data[3];
                break;

            case EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED:
                int quality = (int) data[0];
                break;

            case EVENT_TYPE_ON_SPEAKER_STATS:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : audioVolumeInfos) {
                            int uid = info.uid;
                            int volume = info.volume;
                            LogUtils.e("volume", "volume: " + (uid & 0xffffffffL) + " " + volume);
                            // uid 0 is the local user
                            if (uid == 0) {

                                // Local volumes of 50 or more are pushed into the game while it
                                // asked for input.
                                if (isSendCocosData && volume >= 50) {
                                    sendCocosData("" + volume);
                                }

                                // Sound resets the silence counter; silence sends at most 10
                                // SEAT_UN_VOLUME messages in a row.
                                if (volume > 0) {
                                    setSeatVolume(loginInfoBean.getId());
                                    volumeIndex = 0;
                                } else {
                                    if (volumeIndex < 10) {
                                        sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));

                                        setSeatUnVolume(loginInfoBean.getId());
                                        volumeIndex++;
                                    }
                                }
                            } else {
                                // Remote speakers only toggle indicators locally, without
                                // messages.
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

            default:
                break;
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlay = false;
                // State 710, logged as playback start, applies the dialog volume and is the only
                // state that sets isPlay.
                if (state == 710) {
                    LogUtils.e("开始播放背景音乐");
                    rtcEngine().adjustAudioMixingVolume(broadcastMusicDialog.getPlayVolume());
                    isPlay = true;
                } else if (state == 711) {
                    LogUtils.e("暂停背景音乐播放");
                } else if (state == 713) {
                    LogUtils.e("背景音乐播放完毕");

                    // On track end: circulation wraps from last to 0, so with 5 tracks index 4
                    // goes to 0; random picks any index below the size; list stops after the last
                    // track and returns early.
                    int playIndex = broadcastMusicDialog.getPlayPosition();

                    int playWay = broadcastMusicDialog.getPlayWay();
                    if (playWay == BroadcastMusicDialog.PLAY_WAY_CIRCULATION) {
                        if (broadcastMusicDialog.getPlayPosition() == broadcastMusicDialog.getMusicListSize() - 1) {
                            playIndex = 0;
                        } else {
                            playIndex++;
                        }
                    } else if (playWay == BroadcastMusicDialog.PLAY_WAY_RANDOM) {
                        playIndex = new SplittableRandom().nextInt(0, broadcastMusicDialog.getMusicListSize());
                    } else if (playWay == BroadcastMusicDialog.PLAY_WAY_LIST) {
                        if (broadcastMusicDialog.getPlayPosition() >= broadcastMusicDialog.getMusicListSize() - 1) {
                            broadcastMusicDialog.updatePlayState(false);
                            return;
                        }

                        playIndex++;
                    }

                    broadcastMusicDialog.setPlayPosition(playIndex);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);

                }

                // Any state other than 710 marks the dialog as not playing.
                broadcastMusicDialog.updatePlayState(isPlay);
                musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());

            }
        });
    }


    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only local receive quality is shown; the ms text is a random value in a band for
                // quality 1 to 6, with 0 and 8 fixed.
                if (uid == 0) {
                    switch (rxQuality) {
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

                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * Computes (int)(start + 1 + r * (end - start)) with r in [0, 1), so 10 and 30 give 11 up to
     * 30.
     */
    private int getRandom(int start, int end) {
        return (int) (start + 1 + Math.random() * (end - start));
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rtmClient().addOrUpdateChannelAttributes(
                        config().mChannel,
                        rtmChannelAttributeList,
                        options,
                        event().mResultCallback
                );
            }
        });

    }

    @Override
    public void onHouseOwnerSuccess(List<RtmAttribute> rtmAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long leaveTime = 0;
                if (rtmAttributes.size() > 0) {
                    for (RtmAttribute userAttribute : rtmAttributes) {
                        LogUtils.e("onUserAttributesSuccess", "key：" + userAttribute.getKey() + "   value：" + userAttribute.getValue());
                        if (userAttribute.getKey().equals("HOUSE_OWNER_LEAVE")) {
                            if (userAttribute.getValue().equals("0")) {
                                return;
                            } else {
                                leaveTime = Long.parseLong(userAttribute.getValue());
                                closeRoom(leaveTime);
                            }
                        }
                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    leaveTime = currentTime;
                    closeRoom(leaveTime);
                }
            }
        });
    }

    @Override
    public void onHouseOwnerFailure(ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Error code 6 starts the countdown from now; other errors are ignored.
                if (errorInfo.getErrorCode() == 6) {
                    long currentTime = System.currentTimeMillis();
                    long leaveTime = currentTime;
                    closeRoom(leaveTime);
                }
            }
        });
    }

    @Override
    public void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGetChannelAttribute) {
                    RtmChannelAttribute rtmChannelAttribute = null;
                    for (RtmChannelAttribute attribute : rtmChannelAttributes) {
                        if (attribute.getKey().equals("SEAT_BANNED_MICROPHONE")) {
                            seatBannedMicrophone = attribute.getValue();
                            broadcastSeatAdapter.setSeatBannedMicrophone(seatBannedMicrophone);
                            for (int i = 0; i < broadcastSeatList.size(); i++) {
                                SeatsBean seatsBean = broadcastSeatList.get(i);
                                if (seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                                    if (loginInfoBean.getId() == seatsBean.getUser_id()) {
                                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                                        changedMicrophoneState(isBannedMicrophone, true);
                                    }
                                    broadcastSeatAdapter.notifyItemChanged(i);
                                }
                            }
                            rtmChannelAttributeList = new ArrayList<>(rtmChannelAttributes);
                        } else {
                            rtmChannelAttribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                            rtmChannelAttributeList.add(rtmChannelAttribute);
                        }
                    }
                    isGetChannelAttribute = false;
                } else {
                    RtmChannelAttribute rtmChannelAttribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                    rtmChannelAttributeList.clear();
                    rtmChannelAttributeList.add(rtmChannelAttribute);
                }

                rtmClient().addOrUpdateChannelAttributes(
                        config().mChannel,
                        rtmChannelAttributeList,
                        options, event().mResultCallback);
            }
        });

    }

    @Override
    public void onBannedToPostSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            BroadcastMessageListBean broadcastMessageListBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageListBean broadcastMessageListBean = new BroadcastMessageListBean();
                    List<BroadcastMessageBean> infoList = new ArrayList<>();
                    BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            broadcastMessageListBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            infoList = broadcastMessageListBean.getInfo();
                            Iterator<BroadcastMessageBean> iterator = infoList.iterator();
                            while (iterator.hasNext()) {
                                BroadcastMessageBean entry = iterator.next();
                                if (entry.getUid() == loginInfoBean.getId()) {
                                    iterator.remove();
                                    continue;
                                }
                                if ((System.currentTimeMillis() - Long.parseLong(entry.getData())) / 1000 / 60 >= 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    bannedToPostTime = System.currentTimeMillis();
                    broadcastMessageBean.setUid(loginInfoBean.getId());
                    broadcastMessageBean.setData(String.valueOf(bannedToPostTime));
                    infoList.add(broadcastMessageBean);
                    broadcastMessageListBean.setInfo(infoList);
                    String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageListBean);
                    List<RtmChannelAttribute> rtmChannelAttributes = new ArrayList<>();
                    rtmChannelAttributes.add(new RtmChannelAttribute("BANNED_TO_POST", json));
                    rtmClient().addOrUpdateChannelAttributes(
                            config().mChannel,
                            rtmChannelAttributes,
                            options, event().mResultCallback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLastGiftSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("GIVE_GIFT")) {
                            BroadcastMessageBean broadcastMessageBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageBean.class);
                            mBinding.llGiftNotice.setVisibility(View.VISIBLE);
                            mBinding.ivGiftNotice.setVisibility(View.GONE);
                            // Red packets enable the bar and open the claim list on tap.
                            if (broadcastMessageBean.getReadPickerBean() != null) {
                                String content = String.format("%s 发出 %s钻石红包", broadcastMessageBean.getUser_name(), broadcastMessageBean.getReadPickerBean().getDemonds());
                                SpannableString stringBuilder = new SpannableString(content);
                                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")), content.indexOf(broadcastMessageBean.getUser_name()), content.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                mBinding.tvGiftNotice.setText(stringBuilder);
                                mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
                                mBinding.llGiftNotice.setEnabled(true);
                                mBinding.llGiftNotice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //点击后领取红包
                                        getRedPacketCanGetList(false);
                                    }
                                });
                            } else {
                                // Single-title gifts show the count or the one name with commas
                                // removed; box gifts show each matched item; no details hides the
                                // bar.
                                if (broadcastMessageBean.getGiftsBean().getDetails() != null && broadcastMessageBean.getGiftsBean().getDetails().size() > 0 && broadcastMessageBean.getGiftsBean().getTitle().equals(broadcastMessageBean.getGiftsBean().getDetails().get(0).getTitle())) {
                                    if (broadcastMessageBean.getTarget_length() > 1) {
                                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s", broadcastMessageBean.getUser_name(), broadcastMessageBean.getTarget_length(), broadcastMessageBean.getGiftsBean().getTitle(),
                                                broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), ""));
                                    } else {
                                        String target_name = broadcastMessageBean.getTarget_name().replace(",", "");
                                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", broadcastMessageBean.getUser_name(), target_name, broadcastMessageBean.getGiftsBean().getTitle(),
                                                broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name));
                                    }

                                } else if (broadcastMessageBean.getGiftsBean().getDetails() != null && broadcastMessageBean.getGiftsBean().getDetails().size() > 0) {
                                    String[] target_name = broadcastMessageBean.getTarget_name().split(",");
                                    String[] target_id = broadcastMessageBean.getTarget_id().split(",");

                                    for (GiveGiftBean.InfoBean infoBean : broadcastMessageBean.getGiftsBean().getDetails()) {
                                        for (int i = 0; i < target_id.length; i++) {
                                            if (infoBean.getTarget_id() == Integer.parseInt(target_id[i])) {
                                                mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", broadcastMessageBean.getUser_name(), target_name[i], infoBean.getTitle(), broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name[i]));
                                                break;
                                            }
                                        }
                                    }

                                } else {
                                    mBinding.llGiftNotice.setVisibility(View.INVISIBLE);
                                }
                                mBinding.llGiftNotice.setEnabled(false);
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
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageBean getMessageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    switch (getMessageBean.getType()) {
                        case "CHANGE_TO_BROADCAST":     //发邀请上麦
                            inviteBroadcast(getMessageBean.getSeat_no());
                            break;
                        case "CHANGE_TO_AUDIENCE":      //移下麦
                            changeAudience();
                            ToastKit.showShort(mContext, "您已被移下麦");
                            break;
                        case "REFRESH_BROADCAST_UI":    //刷新派对聊天室界面
                            getBroadcast();
                            break;
                        case "BANNED_TO_POST":          //禁言
                            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostUpdateAttribute);
                            break;
                        case "KICK_USER":               //踢出房间
                            exit(true);
                            ToastKit.showShort(mContext, "您已被踢出该房间，1小时内不可进入");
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onlineNumber = i;
            }
        });

    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageBean getMessageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    //房间公聊
                    Log.i("lhy", rtmMessage.getText());
                    switch (getMessageBean.getType()) {
                        case "REFRESH_BROADCAST_UI":    //刷新派对聊天室界面
                            getBroadcast();
                            break;
                        case "STATEMENT":       //刷新房间信息
                            refreshStatement(getMessageBean);
                            break;
                        case "SEAT_BANNED_MICROPHONE":    //禁言麦位
                            // Users whose seat is in the old or new string recompute their ban;
                            // the room ban then wins inside changedMicrophoneState.
                            String lastSeatBannedMicrophone = seatBannedMicrophone;
                            seatBannedMicrophone = getMessageBean.getData();
                            for (SeatsBean seatsBean : broadcastSeatList) {
                                if (lastSeatBannedMicrophone.contains(String.valueOf(seatsBean.getNo())) || seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                                    if (loginInfoBean.getId() == seatsBean.getUser_id()) {
                                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                                        changedMicrophoneState(isBannedMyMicrophone, true);
                                    }
                                }
                            }
                            broadcastSeatAdapter.setSeatBannedMicrophone(seatBannedMicrophone);
                            broadcastSeatAdapter.notifyDataSetChanged();
                            break;
                        case "SEAT_UN_VOLUME":
                            setSeatUnVolume(Integer.parseInt(getMessageBean.getData()));
                            break;
                        case "GIVE_GIFT":        //赠送礼物
                            setGiftAnimListData(getMessageBean);
                            break;
                        case "SEND_EXPRESSION":     //发送图片表情
                            sendExpression(getMessageBean.getUid(), getMessageBean.getData(), getMessageBean.getPosition());
                            break;
                        case "SEND_MAGIC_EXPRESSION":    //发送魔法表情
                            sendMagicExpression(getMessageBean.getUid(), getMessageBean.getData(), getMessageBean.getPosition(), getMessageBean.getSelectId());
                            break;
                        case "SEN_RED_PACKET":      //发送红包
                            refreshRedPacket(getMessageBean);
                            break;
                        case "VEHICLE_JOIN_ROOM":   //入场载具动画
                            startVehicleAnimation(getMessageBean);
                            break;
                        case "LIKE_TA":             //关注房主
                            getBroadcast();
                            break;
                        case "LOAD_COCOS_GAME":                                         //加载游戏
                            if (!TextUtils.isEmpty(getMessageBean.getData())) {
                                loadWebUrl(getMessageBean.getData());
                            } else {
                                unLoadWebUrl();
                            }
                            break;
                        case "START_COCOS_GAME":
                            // the data is passed as a quoted JS string literal
                            mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event(" + JSONObject.quote(getMessageBean.getData()) + ");", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.d("[LOG]", "==========传输的数据" + value);
                                }
                            });
                            break;
                        case "COCOS_GAME_DATA":                                         //游戏数据处理
                            getCocosData(getMessageBean.getData());
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt(rtmChannelMember.getUserId()) != loginInfoBean.getId()) {
                    getBroadcast();
                }
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    rtmClient().getUserAttributes(rtmChannelMember.getUserId(), event().mHouseOwnerResultCallback);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBroadcast();
                    }

                }, 1000);
            }
        });

    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.e("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(mBinding.llEditText.getLayoutParams());
        ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(layoutParams);

        constraintParams.leftToLeft = R.id.cl_edit_text;
        constraintParams.rightToRight = R.id.cl_edit_text;
        constraintParams.bottomToBottom = R.id.cl_edit_text;
        constraintParams.bottomMargin = keyboardHeight;

        mBinding.llEditText.setLayoutParams(constraintParams);

        if (keyboardHeight > 0) {
            //打开键盘
            if (isDuangMu) {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
            } else {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
            }
            mBinding.clEditText.setVisibility(View.VISIBLE);
        } else {
            //隐藏键盘
            mBinding.clEditText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityUtil.getInstance().getSingleInstanceActivityArray().contains(this)) {
            ActivityUtil.getInstance().removeSingleInstanceActivity(this);
        }
        if (ActivityUtil.getInstance().getLastActivity().equals(this)) {
            ActivityUtil.getInstance().removeActivity(this);
        }
        ActivityUtil.getInstance().addSingleInstanceActivity(this);
        ActivityUtil.getInstance().addActivity(this);

        if (!isFirst) {
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
        }

        config().room_id = -1L;
        AppClient.getInstance().setRoomId(-1);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and volume keys are consumed here; volume keys move both music and voice call
        // streams.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            //增加音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            //减小音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the room running in the background: drops this activity from the lists, opens the main
     * tab 0 and moves the task back.
     */
    private void dismiss() {
        ActivityUtil.getInstance().removeSingleInstanceActivity(LiveRoomActivity.this);
        ActivityUtil.getInstance().removeActivity(LiveRoomActivity.this);
        Intent intent = new Intent(LiveRoomActivity.this, MainActivity.class);
        intent.putExtra("curIndex", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.push_reverse_in, R.anim.push_reverse_out);
        moveTaskToBack(true);
    }

    // 退出房间
    private void exit(boolean isFinish) {
        //标记已退出房间
        isExit = true;
        // isExit is set first so getBroadcast stops. With 1 or fewer online the channel attributes
        // are cleared, the owner stores the leave time, then handlers are removed and config reset
        // before the channel is released.
        exitBroadcast();

        if (onlineNumber <= 1) {
            rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
        }

        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            //是房主
            long houseOwnerOutTime = System.currentTimeMillis();
            RtmAttribute houseRtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(houseOwnerOutTime));
            rtmAttributesList.clear();
            rtmAttributesList.add(houseRtmAttribute);
            rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
        }
        worker().leaveChannel(config().mChannel);
        worker().leaveRtmChannel();

        // clean up resources
        event().removeEventHandler(this);

        config().reset();
        // destroy instance
        rtmChannel().release();

        // Only exit(true) finishes the screen; exit(false) waits for the closed dialog.
        if (isFinish) {
            destroyRoom();
        }
    }

    /**
     * 销毁房间
     */
    private void destroyRoom() {
        // Removes this activity from ActivityUtil before finishing.
        ActivityUtil.getInstance().removeSingleInstanceActivity(this);
        ActivityUtil.getInstance().removeActivity(this);
        finish();
        overridePendingTransition(R.anim.push_reverse_in, R.anim.push_reverse_out);
    }

    /**
     * Tags are checked one by one, so one event matches at most one branch by tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> event) {
        if (event.getTag().equals("SEND_USER_REFRESH_BROADCAST_EVENT")) {
            //语音房间内用户更新个人信息
            sendUserMessage(event.getData().getUid(), "REFRESH_BROADCAST_UI", -1);
        }
        if (event.getTag().equals("LEAVE_ROOM")) {
            //退出房间
            exit(true);
        }
        if (event.getTag().equals("GIVE_GIFT")) {
            //接收礼物
            setGiftAnimListData(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageEvent(BaseEventBusEvent<Integer> event) {
        if (event.getTag().equals("UPDATE_ROOM_RONGIM_MESSAGE")) {
            //房间内
            getUserInfo(event.getData());
        } else if (event.getTag().equals("ROOM_CLOSE")) {
            // Closes only when the event's room id matches this room.
            if (event.getData() == broadcastBean.getId()) {
                //房间关闭
                exit(false);
                EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        destroyRoom();
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oInviteFriendsEvent(BaseEventBusEvent<Map<Integer, String>> event) {
        if (event.getTag().equals("SEND_INVITE_FRIENDS")) {
            //邀请好友进入房间
            Set<Integer> keys = event.getData().keySet();
            // One private contact-card message is sent per invited user id, the map value being the
            // friend's name.
            for (Integer key : keys) {
                // 名片消息实例
                String userId = String.valueOf(key);
                // The card carries room id, title, thumb, the current sender id, the invited user
                // id and the announcement.
                ContactMessage contactMessage = ContactMessage.obtain("" + broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getThumb(), RongIMClient.getInstance().getCurrentUserId(),
                        userId, broadcastBean.getAnnounce());
                String pushContent = loginInfoBean.getUser_nicename() + "邀请" + event.getData().get(key) + "进入房间";
                Message zalvitroMessage = Message.obtain(userId, Conversation.ConversationType.PRIVATE, contactMessage);
                RongIM.getInstance().sendMessage(zalvitroMessage, pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.i("lhy", "onAttached");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.i("lhy", "成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        Log.i("lhy", "失败：" + e);
                    }
                });
            }
        }
    }

    /**
     * Cancels timers, the poll and danmu but does not leave channels; leaving happens only in
     * exit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        for (CountDownTimer downTimer : redPacketDownTimerList) {
            downTimer.cancel();
        }

        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        mBinding.roomDanmu.stopHandler();

        EventBus.getDefault().unregister(this);
        ActivityUtil.getInstance().removeSingleInstanceActivity(LiveRoomActivity.this);
    }

    /**
     * Starts a timer only when none exists and stops it by cancelling and clearing it.
     */
    private void setTalkTimerStartAndStop(boolean isStart) {
        if (isStart) {
            if (talkTimer == null) {
                talkTimer = new CountDownTimer(talkTime * 1000, 1000) {

                    @Override
                    public void onTick(long l) {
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

    private void sendTalk() {
        // Restarts the timer before reporting talkTime seconds; the server reply is ignored.
        setTalkTimerStartAndStop(true);
        BroadcastModel.getInstance().logTalk(broadcastBean.getId(), talkTime, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onFailResponse(String returnText, int returnCode) {

            }
        });
    }

    private void sendStatementLog() {
        //上报房间公屏消息日志
        BroadcastModel.getInstance().logRoomChat(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onFailResponse(String returnText, int returnCode) {

            }
        });
    }

    /**
     * Makes a new handler each call but starts the poll once. Heat under 10000 shows as is; 25000
     * shows "2.50W". Persistence cancels the countdown, and details reload after the first load.
     */
    private void getBroadcastInfo() {
        mHandler = new Handler();
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    //定期获取房间信息
                    BroadcastModel.getInstance().getInfo(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                        @Override
                        public void onSuccessResponse(RoomInfoBean roomInfoBean) {
                            if (roomInfoBean.isRet()) {
                                if (roomInfoBean.getInfo().getHeats() < 10000) {
                                    mBinding.tvRoomHot.setText(String.format("热度 %s", roomInfoBean.getInfo().getHeats()));
                                } else {
                                    double hotMultiple = roomInfoBean.getInfo().getHeats();
                                    mBinding.tvRoomHot.setText(String.format("热度 %.2fW", hotMultiple / 10000));
                                }

                                isPersistence = roomInfoBean.getInfo().isIs_persistence();
                                if (isPersistence) {
                                    if (countDownTimer != null) countDownTimer.cancel();
                                    mBinding.seatHouseOwner.setShowCountDown(false);
                                }

                                if (!isFirst) {
                                    getBroadcast();
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String returnText, int returnCode) {

                        }
                    });
                    // Reschedules every 60 s whether or not the request succeeded.
                    mHandler.postDelayed(this, 60 * 1000);
                }
            };

            mHandler.post(runnable);
        }
    }

    private void crash() {
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Re-enters Looper.loop in an endless loop so a main-thread exception is printed and
        // passed to the earlier handler while the loop continues.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        if (previousHandler != null) {
                            previousHandler.uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
            }
        });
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

    //加载URl
    private void loadWebUrl(String gameUrl) {
        // Builds the game address from the game id, uni_id and the stored session id, and exposes
        // this activity to the page as mainActivity.
        LoginInfoBean.InfoBean loginInfoBean = UserInfoHelper.getLoginUserInfo(this);
        mBinding.webview.loadWebUrl("https://api.example/game/entry_inside?id=" + gameUrl + "&uni_id=" + loginInfoBean.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext));
        mBinding.webview.setLoadedRefreshEnable(false);
        //添加调用连接
        mBinding.webview.addJavascriptInterface(this, "mainActivity");
        mBinding.webview.getWebView().setBackgroundColor(Color.TRANSPARENT);
        mBinding.webview.getWebView().setAlpha(1f);
        mBinding.webview.setVisibility(View.VISIBLE);
    }

    //卸载URL
    private void unLoadWebUrl() {
        // Clears the game flag, removes the page bridge and hides the web view.
        isGame = false;
        mBinding.webview.getWebView().loadWebUrl("");
        mBinding.webview.getWebView().removeJavascriptInterface("mainActivity");
        mBinding.webview.setVisibility(View.GONE);
    }

    //游戏模式
    private void stareGame() {
        // 设置类型为playerMode
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').set_play_mode();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.d("[LOG]", "==========游戏者模式" + value);
            }
        });
    }

    //发送数据
    private void sendCocosData(String value) {
        // Sends {"event":"input","sound":value} into the game as an escaped single-quoted string.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("event", "input");
            jsonData.put("sound", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').game_event('" + escapeJsString(jsonData.toString()) + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.d("[LOG]", "==========传输的数据" + s + "  " + jsonData);
            }
        });
    }

    //获取数据
    private void getCocosData(String value) {
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event('" + escapeJsString(value) + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.d("[LOG]", "==========获取到的数据" + s + "  " + value);
            }
        });
    }

    //转义后放入JS单引号字符串
    private static String escapeJsString(String s) {
        // Backslashes are doubled first so those added for quotes are not doubled again: it's
        // becomes it\'s. A null becomes "null".
        return String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @JavascriptInterface
    public void notify_loaded() {
        // Bridge calls come on a WebView thread, hence runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                if (isGame) {
                    stareGame();
                }
            }
        });
    }

    @JavascriptInterface
    public void start_game(String value) {
        // Broadcasts the start and enables volume input into the game.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                //发送广播给房间内所有人
                sendRoomMessage("START_COCOS_GAME", value);
                LogUtils.d("[LOG]", "==========开始游戏" + value);
                isSendCocosData = true;
            }
        });
    }

    @JavascriptInterface
    public void broadcast_to_all(String value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                //发送广播给房间内所有人
                sendRoomMessage("COCOS_GAME_DATA", value);
                LogUtils.d("[LOG]", "==========广播给所有用户:" + value);
            }
        });
    }

    @JavascriptInterface
    public void end_game(String value) {
        // Unloads locally and sends an empty LOAD_COCOS_GAME, which unloads on other devices.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                //发送广播给房间内所有人
                unLoadWebUrl();
                sendRoomMessage("LOAD_COCOS_GAME", "");

                LogUtils.d("[LOG]", "==========广播给所有用户关闭游戏:" + value);
            }
        });
    }

    @JavascriptInterface
    public void result(boolean value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                isSendCocosData = false;
                LogUtils.d("[LOG]", "==========广播给所有用户游戏结果:" + value);
            }
        });
    }

    /**
     * Puts the room under KEY_INFO, the extra initData reads.
     */
    public static void actionStart(Context context, BroadcastBean.InfoBean broadcastBean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("KEY_INFO", broadcastBean);
        context.startActivity(intent);
    }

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
}
