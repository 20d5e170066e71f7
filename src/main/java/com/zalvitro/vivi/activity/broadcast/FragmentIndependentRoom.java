/*
 * Runs one voice room screen: it joins the room's messaging and voice channels, renders the
 * server's room details, and relays chat, gifts, seat changes and game traffic between users.
 * initData reads the room from the arguments, picks broadcaster or audience, creates and joins the
 * messaging channel, and onJoinRtmChannelSuccess then joins voice and starts the REST loads.
 * getBroadcast with setBroadcastData is the central refresh: it replaces broadcastBean and
 * broadcastDetailsBean and recomputes permission, the boss seat and the chat notices. Actions that
 * change the room on the server go through BroadcastModel, and on success most call
 * refreshBroadcastUI, which refetches and tells every member to refetch too. Commands aimed at one
 * user travel as peer messages, room-wide events as channel messages handled in the two
 * onMessageReceived overloads, and exit tears the channels down in a fixed order.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lzy.okgo.utils.HttpUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentMenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentNoticeDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.event.broadcast.BonusEvent;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.LogModel;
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
import java.util.SplittableRandom;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * One independent voice room screen. It receives voice engine events through AGEventHandler and
 * soft keyboard changes through KeyBoardListener.
 *
 * @Describe 独立房间
 *
 * Room fragment: sends gifts, expressions and room or peer messages over the RTM channel, switches
 * between broadcaster and audience roles, and plays the queued gift animations one after another.
 *
 * Room screen fragment. It keeps the chat list, the user's permission and the room mode in step
 * with the server's room details, and sends room traffic over the RTM channel.
 *
 * 独立房界面
 *
 * Room fragment that reacts to Agora RTM/RTC callbacks, drives seat speaking indicators and
 * background music, and sends picked photos to the room.
 *
 * 独立的直播间
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    /**
     * Every screen started from this fragment uses this one request code, so onActivityResult
     * tells the screens apart by their result codes.
     */
    public static final int REQUEST_CODE = 150;
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_BOOLEAN = "KEY_BOOLEAN";

    /**
     * Channel command names; GIVE_GIFT is also the channel attribute key written by the gift and
     * red packet senders and an EventBus tag.
     */
    public static final String SEN_RED_PACKET = "SEN_RED_PACKET";
    public static final String GIVE_GIFT = "GIVE_GIFT";

    /**
     * Values for a chat entry's statement_type. Only types 0, 3, 4 and 7 make the sending
     * overloads log a chat action on the server.
     */
    public static final int STATEMENT_COMMON = 0; //普通消息
    public static final int STATEMENT_NOTICE = 1; //通知
    public static final int STATEMENT_JOIN_ROOM = 2; //进房消息
    public static final int STATEMENT_WELCOME = 3; //欢迎消息
    public static final int STATEMENT_PICTURE = 4; //图片消息
    public static final int STATEMENT_ATTENTION = 5; //关注你的人
    public static final int STATEMENT_RED_PACKET = 6; //红包消息
    public static final int STATEMENT_EXPRESSION = 7; //表情消息

    /**
     * Admin flag values, matching the adminStatus handed to setRoomAdministrator.
     */
    public static final int KEY_SET_ADMINISTRATOR = 1;
    public static final int KEY_UN_ADMINISTRATOR = 0;

    /**
     * Seat op strings; the seat dialog listener passes the same literals to setOpRoom.
     */
    public static final String KEY_LOCK = "lock";
    public static final String KEY_UNLOCK = "unlock";

    /**
     * Command names that mirror the string literals used in the switch statements below;
     * HOUSE_OWNER_LEAVE is also the owner's user attribute key.
     */
    private static final String HOUSE_OWNER_LEAVE = "HOUSE_OWNER_LEAVE";
    private static final String SEND_MAGIC_EXPRESSION = "SEND_MAGIC_EXPRESSION";
    private static final String BANNED_TO_POST = "BANNED_TO_POST";
    private static final String KICK_USER = "KICK_USER";
    private static final String SEND_EXPRESSION = "SEND_EXPRESSION";
    private static final String LIKE_TA = "LIKE_TA";
    private static final String VEHICLE_JOIN_ROOM = "VEHICLE_JOIN_ROOM";
    private static final String CHANGE_TO_AUDIENCE = "CHANGE_TO_AUDIENCE";
    private static final String CHANGE_TO_BROADCAST = "CHANGE_TO_BROADCAST";
    private static final String STATEMENT = "STATEMENT";
    private static final String LOAD_COCOS_GAME = "LOAD_COCOS_GAME";
    private static final String SEAT_VOLUME = "SEAT_VOLUME";
    private static final String SEAT_UN_VOLUME = "SEAT_UN_VOLUME";
    private static final String SEAT_BANNED_MICROPHONE = "SEAT_BANNED_MICROPHONE";
    private static final String COCOS_GAME_DATA = "COCOS_GAME_DATA";
    private static final String START_COCOS_GAME = "START_COCOS_GAME";
    private static final String REFRESH_BROADCAST_UI = "REFRESH_BROADCAST_UI";

    /**
     * Values stored in permission. BROADCAST and AUDIENCE equal the side argument of changeRole,
     * where 0 takes a seat and 1 leaves it.
     */
    public static final int HOUSE_OWNER = 0;
    public static final int ADMINISTRATOR = 1;
    public static final int COMMON_USER = 2;
    public static final int AUDIENCE = 1;
    public static final int BROADCAST = 0;

    /**
     * Static, so every instance of this fragment shares one music list, and the local music
     * adapter below wraps this same list object.
     * Static, so every instance shares this list. It is rebuilt from storage on each getMyMusic
     * call.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();

    private ActivityIndependentRoomBinding mBinding;
    private Context mContext;
    private BroadcastIndependentDialog broadcastDialog;
    private BroadcastMusicDialog broadcastMusicDialog;//音乐dialog
    private BroadcastIndependentMenuDialog broadcastMenuDialog;
    private BroadcastGiftDialog broadcastGiftDialog;
    private BroadcastExpressionDialog broadcastExpressionDialog;
    private BroadcastIndependentUserDialog broadcastUserDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastShareDialog broadcastShareDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();//聊天室参数设置
    /**
     * Built with true once and reused by each channel attribute write and clear in this fragment.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    /**
     * Local user attribute list; setBroadcastData appends to it on first load, while exit clears
     * it before adding the leave time.
     */
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    //权限 0.房主 1.管理员 2.普通用户
    private int permission = COMMON_USER;
    // number of consecutive silent volume reports already sent for the local user
    private int volumeIndex = 0;
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private ChooseCameraWindow chooseCameraWindow;
    private LocalInvitation localInvitation;
    private KeyboardChangeUtil mKeyboardChangeUtil;
    /**
     * True between the game page calling start_game and result; while true, loud local speech is
     * fed into the game page.
     */
    private boolean isSendCocosData = false;
    //我是否被禁麦
    private boolean isBannedMyMicrophone = false;//禁麦
    /**
     * Two separate drawables so the owner ripple and the boss seat ripple can start and stop
     * independently; both stay null if loading the GIF fails.
     */
    private GifDrawable gifHouseOwnFromResource;//房主声音波纹
    private GifDrawable gifSeatFromResource;//麦位声音波纹
    /**
     * Checked by notify_loaded before switching the game page to player mode; unLoadWebUrl resets
     * it.
     */
    private boolean isGame = false;
    //弹幕模式
    private boolean isDuangMu = false;

    /**
     * Handler and task of the 60 second room info poll set up in getBroadcastInfo; onDestroy
     * removes the task.
     */
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Chat entry being answered with an @ mention or welcome. The sending overloads attach it to
     * the next message and clear it after a successful send.
     */
    private BroadcastMessageBean target;
    //公屏消息集合
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    //是否第一次加载
    private boolean isFirst = true;
    /**
     * Epoch millis of the local user's latest ban; 0 lets the first minute check pass.
     */
    private long bannedToPostTime = 0;//禁言的时间
    /**
     * Room closing countdown started by closeRoom and cancelled when the owner returns, the room
     * is persistent, or the fragment is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Channel member count from onMemberCountUpdated. exit clears channel attributes when it is 1
     * or less, and showBroadcastUI prints it.
     */
    private int onlineNumber = 0;//在线人数
    /**
     * Starts as the room passed in the arguments, then each successful getBroadcast replaces it
     * with the server's copy.
     */
    private BroadcastBean.InfoBean broadcastBean;//房间信息
    //是否已退出
    private boolean isExit = false;

    private MusicLocationListAdapter musicLocationListAdapter;
    /**
     * Backing list of the claimable red packet adapter, refilled when the menu or a chat red
     * packet entry asks for it.
     */
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();
    /**
     * Timers for red packets still waiting to open. Each one removes itself when it finishes.
     * Pending red packet countdowns, one per packet passed to setRedPacketList.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();
    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    //道具集合
    private List<EquipsBean> userEquipsList = new ArrayList<>();
    /**
     * Null until the first successful getBroadcast; showBroadcastUI checks for null before using
     * it.
     */
    private BroadcastDetailsBean broadcastDetailsBean;
    /**
     * Set after the first equipment load that returns a list, so the vehicle join message is sent
     * at most once per fragment.
     */
    private boolean isSendVehicle = false;
    //是否持久房间
    private boolean isPersistence = false;
    /**
     * FIFO of gift messages waiting to animate, filled by setGiftAnimListData and drained one at a
     * time by startGiftAnim.
     */
    private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();
    /**
     * True while no gift animation runs; setGiftAnimListData only starts the chain when it finds
     * this true.
     */
    private boolean isStartGiftAnim = true;
    /**
     * Logged-in user's info, or the guest info when not logged in; its id is compared against the
     * owner id in many places.
     */
    private LoginInfoBean.InfoBean loginInfoBean;//我的基本信息
    //直播间模式
    private int room_mode = -1;
    /**
     * Argument flag; when true, initData starts the loads right away, and the room-join chat
     * message is skipped.
     */
    private boolean isChange = false;
    /**
     * Set false while a ripple animation is showing so repeated volume reports do not restart it;
     * the hide listener sets it back to true.
     */
    private boolean isHouseCanShow = true;
    private boolean isSeatCanShow = true;
    /**
     * Last entry of the server's seat list. setBossSeat sets its seat_state to 3 when someone sits
     * there and 0 otherwise.
     */
    private SeatsBean bossSeatBean;
    private CountDownTimer talkTimer;
    //关注定时器
    private CountDownTimer attentionDownTimer;
    /**
     * Length in seconds of each talk timer period, also the talk time reported to the server.
     */
    private int talkTime = 10;

    /**
     * Packs the room and the switch flag as arguments so initData can read them after the fragment
     * is recreated.
     */
    public static FragmentIndependentRoom newInstance(BroadcastBean.InfoBean datum, boolean isChange) {
        FragmentIndependentRoom fragment = new FragmentIndependentRoom();
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, datum);
        args.putBoolean(KEY_BOOLEAN, isChange);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void bind(View view) {
        // The binding must exist before initView, which touches bound views right away.
        mBinding = DataBindingUtil.bind(view);
        initView();
    }

    private void initView() {
        // Routes the hardware volume keys to the call stream while this screen is up.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starts remote playback at 100 and microphone capture at 400; the speaker button and
        // changedMicrophoneState set the same values later.
        rtcEngine().adjustPlaybackSignalVolume(100);
        rtcEngine().muteLocalAudioStream(isBannedMyMicrophone);
        rtcEngine().adjustRecordingSignalVolume(400);

        // Registers for voice and messaging callbacks; exit removes this handler again.
        event().addEventHandler(this);
        StyleConfig.setAndroidNativeLightStatusBar(getActivity(), false);
        broadcastDialog = new BroadcastIndependentDialog(getActivity());
        broadcastMusicDialog = new BroadcastMusicDialog(getActivity());
        broadcastMenuDialog = new BroadcastIndependentMenuDialog(getActivity());
        // The gift and expression dialogs are shown later through the child fragment manager,
        // while the other dialogs wrap the activity.
        broadcastGiftDialog = new BroadcastGiftDialog();
        broadcastExpressionDialog = new BroadcastExpressionDialog(true);
        broadcastUserDialog = new BroadcastIndependentUserDialog(getActivity());
        broadcastMoreDialog = new BroadcastMoreDialog(getActivity());
        broadcastShareDialog = new BroadcastShareDialog(getActivity());
        redPacketCanGetDialog = new RedPacketCanGetDialog(getActivity());

        mKeyboardChangeUtil = new KeyboardChangeUtil(getActivity());
        mKeyboardChangeUtil.setKeyBoardListener(this);

        // Starts the gift banner view, which setBoxAnimator and setSvgaAnimator later feed;
        // onDestroy stops its handler.
        mBinding.giftDanmu.startPlay(false);
        try {
            // Both volume ripples load the same GIF resource into separate drawables.
            gifHouseOwnFromResource = new GifDrawable(getResources(), R.mipmap.volume);
            mBinding.ivHouseOwnerVolume.setImageDrawable(gifHouseOwnFromResource);
            gifSeatFromResource = new GifDrawable(getResources(), R.mipmap.volume);
            mBinding.ivBossSeatVolume.setImageDrawable(gifSeatFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Asks for microphone permission using the app's request id.
        checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);

        // Installs the process-wide uncaught exception hook once.
        crash();
    }

    @Override
    protected void initData() {
        mContext = getContext();
        EventBus.getDefault().register(this);

        // 为状态栏留出顶部间距
        Resources resources = mContext.getResources();
        // Looks up the platform status bar height by name and pads the content so it starts below
        // the status bar.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        mBinding.clContent.setPadding(0, statusBarHeight, 0, 0);

        // Arguments from newInstance; a null bundle would fail here.
        broadcastBean = (BroadcastBean.InfoBean) getArguments().getSerializable(KEY_INFO);
        isChange = getArguments().getBoolean(KEY_BOOLEAN);
        if (AppClient.getInstance().isLogin()) {
            loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        } else {
            loginInfoBean = UserInfoHelper.getGuestLoginUserInfo(mContext);
        }
        // The messaging and voice channel name is the room id as a string, and the RTM channel
        // object has to exist before joinRtmChannel.
        config().mChannel = String.valueOf(broadcastBean.getId());
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        worker().createRtmChannel(config().mChannel);

        // The chat list shows broadcastStatementList directly, so refreshStatement only appends
        // and notifies.
        broadcastStatementAdapter = new BroadcastStatementAdapter(mContext, broadcastStatementList);
        mBinding.rvRoomStatement.setAdapter(broadcastStatementAdapter);
        mBinding.rvRoomStatement.setLayoutManager(new LinearLayoutManager(mContext));

        // The local music adapter wraps the static musicPaths list, so getMyMusic refills that
        // same object rather than replacing it.
        musicLocationListAdapter = new MusicLocationListAdapter(mContext, 0, musicPaths);

        redPacketCanGetAdapter = new RedPacketCanGetAdapter(mContext, redPacketCanGetInfo);

        // The room owner enters as broadcaster and marks the channel as their own; everyone else
        // starts as audience.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            changeBroadcast();
            config().isOneselfChannel = true;
        } else {
            changeAudience();
        }

        // The join result arrives in onJoinRtmChannelSuccess or onJoinRtmChannelFailure.
        worker().joinRtmChannel();
        AppClient.getInstance().setRoomId(-1);
        // When switching rooms, the same loading sequence as onJoinRtmChannelSuccess starts here
        // without waiting for the join callback.
        if (isChange) {
            showBroadcastUI();
            getBroadcastInfo();
            createMusicList();
            getMyMusic(-1);
            SensitiveWordsUtils.init(mContext);

            isExit = false;
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
            getRedPacketCanGetList(true);
        }
    }

    @Override
    protected void initEvent() {
        // Back only posts the hide event through dismiss; it does not leave the channels.
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mBinding.tvRoomCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to the one-tap login flow with the room id; logged-in users open
                // the online member list.
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastOnLineUserActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        broadcastMoreDialog.setOnBroadcastMenuListener(new BroadcastMoreDialog.OnBroadcastMoreListener() {
            @Override
            public void onExitRoom() {
                // Leaving through the more menu tears down channels, logs the exit, and destroys
                // the fragment.
                exit(true, true);
            }

            @Override
            public void onCloseRoom() {
                //关闭房间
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
                if (AppClient.getInstance().isLogin())
                    broadcastShareDialog.showDialog(broadcastBean);
                else
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onReportRoom() {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", broadcastBean.getUser_id());
                    startActivityForResult(intent, REQUEST_CODE);
                } else
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.tvRoomAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin())
                    addFav(broadcastBean.getUser_id());
                else
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.tvRoomNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //公告
                new BroadcastIndependentNoticeDialog(getActivity()).showDialog(broadcastDetailsBean);
            }
        });

        mBinding.ivHouseOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last argument is true when the boss seat is open (status 0), which the user
                // dialog receives alongside the owner seat type.
                broadcastUserDialog.showDialog(broadcastBean.getUser_id(), broadcastBean.getId(), permission, BroadcastIndependentUserDialog.HOUSE_OWNER_SEAT, broadcastBean.getBoss_seat_status() == 0);
            }
        });

        //用户操作(禁言，踢人...)
        broadcastUserDialog.setOnBroadcastUserListener(new BroadcastIndependentUserDialog.OnBroadcastUserListener() {
            @Override
            public void onBannedToPost(int userId) {
                // The ban is applied on the target's device: the peer message makes it fetch the
                // channel attributes and stamp its own ban time.
                sendUserMessage(userId, "BANNED_TO_POST", -1);
            }

            @Override
            public void onKickOut(int userId) {
                // Kicking goes to the server first; kickUser then sends the peer command that
                // makes the target exit.
                kickUser(userId);
            }

            @Override
            public void onChangeAdministrator(int userId, int adminStatus) {
                setRoomAdministrator(userId, adminStatus);
            }

            @Override
            public void onReport(int userId) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", userId);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChat(int userId, String userNickName) {
                rongIMChat(userId, userNickName);
            }

            @Override
            public void onAddFriend(int userId) {
                addFriend(String.valueOf(userId));
            }

            @Override
            public void onGiveGift(int userId, String nickName) {
                // Gifts sent from a user card go to that one user and pass no room details, unlike
                // the gift button's dialog.
                broadcastGiftDialog.showDialog(getChildFragmentManager(), userId, nickName, broadcastBean.getId(), null);
            }

            @Override
            public void onChangeFavSate(int userId, int fav) {
                // fav 0 means the user is not followed yet, so the action follows; any other value
                // unfollows.
                if (fav == 0)
                    addFav(userId);
                else
                    delFav(userId);
            }

            // type 0 invites the user onto the boss seat unless it is occupied (state 3); any
            // other type takes the seated user off.
            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean bean, int type) {
                if (type == 0) {
                    // bossSeatBean comes from the last setBossSeat; it is read here without a null
                    // check.
                    if (bossSeatBean.getSeat_state() == 3)
                        ToastKit.showShort(mContext, "连麦位上已有人！");
                    else
                        sendUserMessage(bean.getInfo().getId(), "CHANGE_TO_BROADCAST", bossSeatBean.getNo());
                } else {
                    if (bossSeatBean.getSeat_state() == 3) {
                        // Taking oneself off changes the local role directly after the server
                        // call; taking someone else off sends them CHANGE_TO_AUDIENCE.
                        if (bean.getInfo().getId() == loginInfoBean.getId()) {
                            changeRole(true, config().mChannel, bean.getInfo().getId(), bossSeatBean.getNo(), type);
                        } else {
                            changeRole(false, config().mChannel, bean.getInfo().getId(), bossSeatBean.getNo(), type);
                        }
                    }
                }
            }
        });

        mBinding.ivRoomMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                broadcastMusicDialog.showDialog();
            }
        });

        broadcastMusicDialog.setOnBroadcastMusicListener(new BroadcastMusicDialog.OnBroadcastMusicListener() {
            @Override
            public void onStopMusic() {
                // Pausing keeps the mixing position so onPlayMusic can resume from it.
                rtcEngine().pauseAudioMixing();
            }

            @Override
            public void onPlayMusic() {
                // Resumes when the mixing position is more than 100 short of the mixing duration;
                // near or past the end it restarts the cached file from the beginning.
                if (rtcEngine().getAudioMixingDuration() - 100 > rtcEngine().getAudioMixingCurrentPosition())
                    rtcEngine().resumeAudioMixing();
                else
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
            }

            @Override
            public void onUp() {
                // The dialog has already moved to the previous track; an empty cached path stops
                // mixing instead of starting an empty file.
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
            }

            @Override
            public void onDown() {
                // Same as onUp for the next track: start the new cached file, or stop when there
                // is none.
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
            }

            @Override
            public void addMusic() {
                // The result comes back as MusicLocationListActivity.RESULT_CODE and makes
                // onActivityResult reload the list.
                Intent intent = new Intent(mContext, MusicLocationListActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChangeVolume(int value) {
                rtcEngine().adjustAudioMixingVolume(value);
            }

            @Override
            public void onCacheSuccess(String cachePath) {
                // The dialog finished caching a track, so mixing starts from that file.
                rtcEngine().startAudioMixing(cachePath, false, false, 1);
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

        musicLocationListAdapter.setOnMusicItemClickListener(new MusicLocationListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int clickPosition, int position, MusicInfo bean) {
                // Tapping the track that is already playing does nothing; another track moves the
                // dialog's position and starts its cached file.
                if (clickPosition != position) {
                    broadcastMusicDialog.setPlayPosition(position);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onDelete(int position, MusicInfo bean) {
                String musicList = SaveDataUtil.getMusicList(mContext);
                // The saved list holds song ids, each followed by a comma. Only the exact id goes:
                // deleting id 2 from "12,2,7," leaves "12,7,". The list is reloaded only when the
                // save reports success.
                String newMusicList = ("," + musicList).replace("," + bean.songId + ",", ",").substring(1);
                // Deleting position p reloads the list with getMyMusic(p), which can restart
                // playback when p was the playing track or position 0.
                if (SaveDataUtil.saveMusicList(mContext, newMusicList)) {
                    ToastKit.showShort(mContext, "删除成功");
                    getMyMusic(position);
                } else ToastKit.showShort(mContext, "删除失败");
            }
        });

        mBinding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed overlay closes the input area and the keyboard.
                mBinding.clEditText.setVisibility(View.GONE);
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
            }
        });

        mBinding.ivRoomStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    // Chat is allowed only while public chat status is 0, outside the one minute
                    // ban window.
                    if (broadcastBean.getPublicchat_status() == 0) {
                        // Whole minutes since the last ban: banned at T, a tap at T+59 s gives 0
                        // and is refused, a tap at T+60 s gives 1 and is allowed.
                        if ((System.currentTimeMillis() - bannedToPostTime) / (60 * 1000) < 1) {
                            ToastKit.showShort(mContext, "您已被禁言，不可发言");
                        } else {
                            mBinding.etText.requestFocus();
                            mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                            // The input overlay appears 500 ms after the keyboard is requested,
                            // giving the keyboard time to start opening.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.clEditText.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                        }
                    } else ToastKit.showShort(mContext, "管理已关闭公屏消息，不可发言");
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), view);
                SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
                // The picker window is built lazily; its dismiss listener nulls it, so each tap
                // after a dismiss builds a new one.
                if (chooseCameraWindow == null)
                    chooseCameraWindow = new ChooseCameraWindow(getActivity(), tintManager.getConfig().getNavigationBarHeight());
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
                        switch (view.getId()) {
                            case R.id.photo_tv:
                                // A picked or captured photo comes back in takeSuccess, which
                                // uploads it and posts it as a picture message.
                                openPick(getTakePhoto());
                                break;
                            case R.id.camera_tv:
                                openCamera(getTakePhoto(), true);
                                break;
                        }
                    }
                });
                chooseCameraWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }
        });

        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), view);
                // Sensitive words are replaced with '*' before either path. Danmu goes through the
                // server charge first; plain chat goes straight to the channel.
                if (!TextUtils.isEmpty(mBinding.etText.getText().toString())) {
                    if (isDuangMu)
                        sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    else
                        sendRoomMessage(isDuangMu, STATEMENT_COMMON, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    mBinding.etText.setText("");
                    // The danmu choice applies to one send only.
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
                // Only the keyboard's send action sends; the method returns true for every action
                // so the editor handles none itself.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        if (isDuangMu)
                            sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        else
                            sendRoomMessage(isDuangMu, STATEMENT_COMMON, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        mBinding.etText.setText("");
                        isDuangMu = false;
                    } else {
                        ToastKit.showShort(mContext, "不能发送空消息");
                    }
                    mBinding.clEditText.setVisibility(View.GONE);
                }
                // Consumes the editor action even when it was not a send action.
                return true;
            }
        });

        broadcastStatementAdapter.setOnItemClickListener(new BroadcastStatementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastMessageBean bean) {
                // Tapping a chat entry opens the sender's card, using the owner seat type when the
                // sender is the room owner and the chat area type otherwise.
                broadcastUserDialog.showDialog(bean.getUid(), broadcastBean.getId(), permission, bean.getUid() == broadcastBean.getUser_id() ? BroadcastIndependentUserDialog.HOUSE_OWNER_SEAT : BroadcastIndependentUserDialog.CHAT_AREA, broadcastBean.getBoss_seat_status() == 0);
            }

            @Override
            public void onItemLongClick(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    // Long pressing someone else's entry inserts an @ mention and stores the entry
                    // as target for the next message.
                    if (bean.getUid() != loginInfoBean.getId()) {
                        mBinding.etText.addAtSpan("@", bean.getUser_name());
                        mBinding.etText.setSelection(mBinding.etText.getText().length());
                        mBinding.etText.requestFocus();
                        target = bean;
                        mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                    }
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onWelcome(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    // Welcomes are sent as STATEMENT_WELCOME chat messages addressed to the tapped
                    // entry through target.
                    String content = String.format("@%s %s", bean.getUser_name(), "欢迎欢迎~");
                    target = bean;
                    sendRoomMessage(isDuangMu, STATEMENT_WELCOME, "STATEMENT", content);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onAttention(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    // The follow prompt entry is removed before the follow request, whatever its
                    // result.
                    broadcastStatementList.remove(bean);
                    broadcastStatementAdapter.notifyDataSetChanged();
                    addFav(broadcastBean.getUser_id());
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onRedPacket(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) getRedPacketCanGetList(false);
                else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        //开关麦克风
        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view tag holds the last banned state. With no tag the first tap bans; a tag
                // of true makes the next tap unban, and the new state is stored back in the tag.
                Object tag = view.getTag();
                isBannedMyMicrophone = true;
                if (tag != null && (boolean) tag) isBannedMyMicrophone = false;
                changedMicrophoneState(isBannedMyMicrophone, true);
                view.setTag(isBannedMyMicrophone);
            }
        });

        mBinding.ivRoomVoiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // Same tag toggle for the speaker: banning plays remote audio at volume 0,
                // unbanning at 100.
                boolean isBannedPlaybackSound = true;
                if (tag != null && (boolean) tag) isBannedPlaybackSound = false;
                view.setTag(isBannedPlaybackSound);
                if (isBannedPlaybackSound) {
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
            public void onClick(View view) {
                Object tag = view.getTag();
                // Tag toggle: a tap with no tag or false creates and sends an invitation for the
                // channel; the next tap cancels that stored invitation.
                boolean isInviteState = true;
                if (tag != null && (boolean) tag) isInviteState = false;
                view.setTag(isInviteState);
                if (isInviteState) {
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

        mBinding.tvChangeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                boolean isChangeVoiceState = true;
                // Tag toggle between voice changer setting 6, applied after setting the audio
                // profile, and setting 0.
                if (tag != null && (boolean) tag) isChangeVoiceState = false;
                if (isChangeVoiceState) {
                    rtcEngine().setAudioProfile(4, 0);
                    rtcEngine().setLocalVoiceChanger(6);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtcEngine().setLocalVoiceChanger(0);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                view.setTag(isChangeVoiceState);
            }
        });

        broadcastDialog.setOnBroadcastListener(new BroadcastIndependentDialog.OnBroadcastListener() {
            @Override
            public void onLock(SeatsBean seatsBean) {
                // Seat lock and unlock go to the server for that seat number; on success
                // refreshBroadcastUI makes every member refetch.
                setOpRoom(seatsBean.getNo(), "lock");
            }

            @Override
            public void onUnlock(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "unlock");
            }

            @Override
            public void onChangeUserToBroadcast(SeatsBean seatsBean) {
                // Picks a user for the seat; the chosen user arrives in onActivityResult and gets
                // a CHANGE_TO_BROADCAST peer message with the seat number.
                Intent intent = new Intent(mContext, BroadcastUserActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                intent.putExtra("KEY_SEAT_NO", seatsBean.getNo());
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChangeUserToAudience(SeatsBean seatsBean) {
                // Removing a seat holder: self changes role locally, anyone else is told by peer
                // message after the server call.
                if (seatsBean.getUser_id() == loginInfoBean.getId())
                    changeRole(true, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                else
                    changeRole(false, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
            }

            @Override
            public void onChangeToBroadcast(final SeatsBean seatsBean) {
                new BroadcastYesNoDialog().show(mContext, "", "是否确认上麦？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Taking a free seat oneself calls changeRole with side 0, which switches
                        // to broadcaster on success.
                        changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });

        mBinding.ivRoomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu shows actions according to the current permission.
                broadcastMenuDialog.showDialog(permission, broadcastBean);
            }
        });

        broadcastMenuDialog.setOnBroadcastMenuListener(new BroadcastIndependentMenuDialog.OnBroadcastMenuListener() {
            @Override
            public void onRedBag() {
                if (AppClient.getInstance().isLogin()) getRedPacketCanGetList(false);
                else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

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
            public void onSetting() {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, CreateRoomActivity.class);
                    intent.putExtra("KEY_IS_MODIFICATION", true);
                    intent.putExtra("KEY_BROADCAST_DATA", broadcastBean);
                    startActivityForResult(intent, REQUEST_CODE);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onSetAdministrators() {
                Intent intent = new Intent(mContext, BroadcastAdministratorActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onOpenBoss(int open) {
                // Opens or closes the boss seat through the room status key; the refresh then
                // shows or hides the seat on every device.
                setRoomStatus("boss_seat_status", open);
            }
        });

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
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    // Target -1 and empty name leave the choice of recipients to the dialog, which
                    // also gets the room details.
                    broadcastGiftDialog.showDialog(getChildFragmentManager(), -1, "", broadcastBean.getId(), broadcastDetailsBean);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.ivRoomExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastExpressionDialog.showDialog(getChildFragmentManager(), broadcastDetailsBean);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {

            @Override
            public void onTopUp(int resType) {
                // resType -1 opens the task center; any other value opens the resource screen for
                // that resource type.
                if (resType == -1) {
                    //任务中心
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    //充值
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", resType);
                    startActivityForResult(intent, REQUEST_CODE);
                }

            }

            @Override
            public void onGiveGift(String targetId, String targetName, GiftListBean.InfoBean.GiftsBean gift, int giftCount, BroadcastGiftDialog.OnGiveSuccessListener listener) {
                int type = 0;
                // Backpack gifts are sent with knapsack type 1, bought gifts with 0.
                if (gift.isKnapsack()) type = 1;
                giveGift(targetId, targetName, gift, giftCount, type);
            }

            @Override
            public void onGiveAll(String nameList, String allUserName) {

            }
        });

        broadcastExpressionDialog.setOnBroadcastGiftListener(new BroadcastExpressionDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp() {
                Intent intent = new Intent(mContext, MyResourceActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onSend(GiftListBean.InfoBean.GiftsBean gift) {
                // Plain expressions also post a chat entry; magic ones carry the selected user and
                // no chat entry, see sendExpression.
                sendExpression(gift, "SEND_EXPRESSION", "");
            }

            @Override
            public void onSendMagic(GiftListBean.InfoBean.GiftsBean gift, String image) {
                sendExpression(gift, "SEND_MAGIC_EXPRESSION", image);
            }
        });

        mBinding.ivRoomDiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the ranked user id set by getRankingData, so a slot with no ranked
                // user ignores taps.
                if (v.getTag() != null) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomDier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomDisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        redPacketCanGetDialog.setOnChickListener(new RedPacketCanGetDialog.OnChickListener() {
            @Override
            public void goToRedPacket() {
                // Opens the screen for sending a new red packet; its result is broadcast by
                // sendRedPacket.
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    Intent intent = new Intent(mContext, RedPacketActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    // Rebuilds a chat message from the claimable list entry so the red packet
                    // dialog can open the packet without waiting for a countdown.
                    BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                    RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                    redPacketDetailsBean.setRed_id(bean.getId());
                    redPacketDetailsBean.setRed_hash(bean.getHash());
                    redPacketDetailsBean.setCurrent_time(bean.getCreate_date());
                    redPacketDetailsBean.setDemonds(bean.getDemonds());
                    redPacketDetailsBean.setDelay(bean.getDelay());
                    broadcastMessageBean.setUser_avatar(bean.getAvatar());
                    broadcastMessageBean.setUser_name(bean.getUser_nicename());
                    broadcastMessageBean.setUid(bean.getMaster_id());
                    broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);
                    RedPacketDialog redPacketDialog = new RedPacketDialog(getActivity(), broadcastBean.getId());
                    redPacketDialog.showDialog(broadcastMessageBean, 0, null);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });
    }

    /**
     * 送礼物
     *
     * @param target_id
     * @param goodsBean
     * @param count
     * @param knapsack
     */
    private void giveGift(String target_id, String target_name, GiftListBean.InfoBean.GiftsBean goodsBean, int count, int knapsack) {
        // The loading dialog stays up until the server confirms or rejects the gift.
        showLoadingDialog();
        BroadcastModel.getInstance().giveGift(target_id, goodsBean.getId(), count, knapsack, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {

            @Override
            public void onSuccessResponse(GiveGiftBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Only a confirmed gift is announced and animated, and the ranking strip is
                    // reloaded because gift value changes the top three.
                    sendRoomGiftMessage("GIVE_GIFT", bean.getInfo(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), count, target_name, target_id);
                    getRankingData();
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

    private void setGiftAnimListData(BroadcastMessageBean bean) {
        // Each queued gift also refetches the room details, for example to show new seat or room
        // values.
        getBroadcast();
        // offer appends at the tail, so gifts animate in arrival order.
        giftAnimList.offer(bean);
        // Callers include channel callbacks, so the start check runs on the UI thread. Only an
        // idle chain is started; a running chain picks the new gift up when its current one ends.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStartGiftAnim) {
                    if (giftAnimList.size() > 0) {
                        isStartGiftAnim = false;
                        startGiftAnim();
                    }
                }
            }
        });
    }

    /**
     * Each animator calls back into this method when it finishes or fails, so one call drains the
     * whole queue one gift at a time and then sets the idle flag.
     */
    private void startGiftAnim() {
        if (giftAnimList.size() > 0) {
            BroadcastMessageBean broadcastMessageBean = giftAnimList.poll();
            GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
            // A gift whose first detail carries a different title is treated as a box: its
            // contents are shown as icons. Anything else plays the gift's SVGA effect.
            if (giftsBean.getDetails() != null && giftsBean.getDetails().size() > 0 &&
                    !giftsBean.getTitle().equals(giftsBean.getDetails().get(0).getTitle())) {
                setBoxAnimator(broadcastMessageBean);
            } else {
                try {
                    // Installs a 128 MB HTTP response cache in the app cache's svga folder before
                    // URL decoding. If that or the URL fails, the gift is skipped and the next one
                    // starts.
                    HttpResponseCache.install(new File(mContext.getApplicationContext().getCacheDir(), "svga"), 128 * 1024 * 1024);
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
     * Shows each unboxed item as a centered icon and sends one banner entry per item, then moves
     * on to the next queued gift at once.
     */
    private void setBoxAnimator(BroadcastMessageBean broadcastMessageBean) {
        GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        String name = broadcastMessageBean.getUser_name();
        int number = broadcastMessageBean.getNumber();
        String target_name = broadcastMessageBean.getTarget_name();
        // Targets arrive as parallel comma lists: ids "5,9" with names "A,B" give name "B" for a
        // detail whose target is 9. A detail whose target is not listed gets an empty name.
        String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        String[] selectNameList = target_name.split(",");
        List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();
        for (GiveGiftBean.InfoBean detailsBean : giftsBean.getDetails()) {
            String uid = String.valueOf(detailsBean.getTarget_id());
            String targetName = "";
            for (int i = 0; i < selectUidList.length; i++) {
                String selectedUid = selectUidList[i];
                if (uid.equals(selectedUid)) {
                    targetName = selectNameList[i];
                    break;
                }
            }
            BroadcastMessageGiftBean broadcastMessageGiftBean = createGiftBean(name, broadcastMessageBean.getUser_avatar(), targetName, detailsBean.getIcon(), detailsBean.getTitle(), number);
            broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
            ImageView iv_svga = new ImageView(mContext);
            Glide.with(mContext)
                    .load(detailsBean.getIcon())
                    .into(iv_svga);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // Each icon is 200 px of the app's scaled dimension, centered in the animation layer.
            layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.topToTop = R.id.cl_animation;
            layoutParams.bottomToBottom = R.id.cl_animation;
            layoutParams.leftToLeft = R.id.cl_animation;
            layoutParams.rightToRight = R.id.cl_animation;
            mBinding.clAnimation.addView(iv_svga, layoutParams);
            // Runs on a later UI pass and removes this icon.
            iv_svga.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.clAnimation.removeView(iv_svga);

                }
            });
        }
        // The next gift starts on a later UI pass, without waiting for any icon animation.
        mBinding.clAnimation.post(new Runnable() {
            @Override
            public void run() {
                startGiftAnim();
            }
        });
        // All items of one box go to the banner in a single add.
        mBinding.giftDanmu.add(broadcastMessageGiftBeanList);
    }

    /**
     * Plays the gift's main SVGA once in one view and, when an asset named after the count exists,
     * loops a count overlay in a second view. The chain continues when the main animation finishes
     * or decoding fails.
     */
    private void setSvgaAnimator(BroadcastMessageBean broadcastMessageBean) throws MalformedURLException {
        GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        String name = broadcastMessageBean.getUser_name();
        int number = broadcastMessageBean.getNumber();
        String target_name = broadcastMessageBean.getTarget_name();
        String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        String[] selectNameList = target_name.split(",");
        List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();
        SVGAImageView svga_rank_special = new SVGAImageView(mContext);
        // The main effect plays once and its finish drives the chain; the count overlay loops
        // until that finish clears it.
        svga_rank_special.setLoops(1);
        svga_rank_special.setClearsAfterStop(false);
        SVGAImageView svga_special = new SVGAImageView(mContext);
        svga_special.setLoops(-1);
        svga_special.setClearsAfterStop(false);
        List<SVGAImageView> svgaImageViews = new ArrayList<>();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.topToTop = R.id.cl_animation;
        layoutParams.bottomToBottom = R.id.cl_animation;
        layoutParams.leftToLeft = R.id.cl_animation;
        layoutParams.rightToRight = R.id.cl_animation;
        mBinding.clAnimation.addView(svga_rank_special, layoutParams);
        mBinding.clAnimation.addView(svga_special, layoutParams);
        SVGAParser parser = new SVGAParser(mContext);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                // Count overlays live in assets, named after the number of gifts, for example
                // "3个.svga" for number 3; a missing asset simply shows no overlay.
                if (isFileExists(String.format("%s个.svga", number))) {
                    new SVGAParser(mContext).decodeFromAssets(String.format("%s个.svga", number), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            svga_special.setImageDrawable(svgaDrawable);
                            svga_special.startAnimation();
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    });
                }
                // Builds the banner's recipient text by joining the target names with commas, one
                // per target id: names "A,B" give "A,B".
                String nameList = "";
                for (int i = 0; i < selectUidList.length; i++) {
                    String uid2 = selectUidList[i];
                    nameList = nameList + selectNameList[i];
                    if (i < selectUidList.length - 1) {
                        nameList = nameList + ",";
                    }
                    SVGAImageView svgaImageView = new SVGAImageView(mContext);
                    svgaImageView.setLoops(1);
                    svgaImageView.setClearsAfterStop(false);
                    svgaImageView.setImageDrawable(svgaDrawable);
                    svgaImageViews.add(svgaImageView);
                }
                // One banner entry per send, carrying the joined recipient names.
                BroadcastMessageGiftBean broadcastMessageGiftBean = createGiftBean(name, broadcastMessageBean.getUser_avatar(), nameList, giftsBean.getIcon(), giftsBean.getTitle(), number);
                broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
                mBinding.giftDanmu.add(broadcastMessageGiftBeanList);
                svga_rank_special.setImageDrawable(svgaDrawable);
                svga_rank_special.startAnimation();
            }

            @Override
            public void onError() {
                // A decode error goes on to the next gift so the queue does not stall.
                startGiftAnim();
                LogUtils.e("播放svga动画失败");
            }
        };
        String dirPath = SVGAUtil.getCacheAbsoluteDest(mContext);
        // Effects are looked up in the SVGA cache folder by a key derived from the effect URL; a
        // cache hit decodes locally, otherwise the URL is fetched.
        File cacheKeyFile = new File(dirPath + "/svga/" + SVGAUtil.buildCacheKey(giftsBean.getEffect()) + ".svga");
        if (cacheKeyFile.exists()) {
            Log.i("lhy", "已找到缓存");
            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(giftsBean.getEffect()), parseCompletion);
        } else {
            Log.i("lhy", "未找到缓存");
            parser.decodeFromURL(new URL(giftsBean.getEffect()), parseCompletion);
        }

        svga_rank_special.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onPause() {
            }
            @Override
            public void onRepeat() {
            }

            // The main effect finishing removes both views and starts the next queued gift.
            @Override
            public void onFinished() {
                svga_rank_special.clear();
                svga_special.clear();
                mBinding.clAnimation.removeView(svga_rank_special);
                mBinding.clAnimation.removeView(svga_special);
                startGiftAnim();
            }
        });
    }

    /**
     * Packs one banner entry; gift_effect receives the icon URL from both callers.
     */
    private BroadcastMessageGiftBean createGiftBean(String name, String avatar, String target, String gift_effect, String gift_title, int number) {
        BroadcastMessageGiftBean broadcastMessageGiftBean = new BroadcastMessageGiftBean();
        broadcastMessageGiftBean.setName(name);
        broadcastMessageGiftBean.setAvatar(avatar);
        broadcastMessageGiftBean.setTarget(target);
        broadcastMessageGiftBean.setGift_effect(gift_effect);
        broadcastMessageGiftBean.setGift_title(gift_title);
        broadcastMessageGiftBean.setNumber(number);
        return broadcastMessageGiftBean;
    }

    /**
     * Colors the first occurrence of key and of key2 in the same pink.
     */
    private SpannableString spannableString(String text, String key, String key2) {
        SpannableString str = new SpannableString(text);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), text.indexOf(key), text.indexOf(key) + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), text.indexOf(key2), text.indexOf(key2) + key2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Checks only the top level of assets, comparing each name with the trimmed argument; a
     * listing error counts as not found.
     */
    private boolean isFileExists(String name) {
        AssetManager assetManager = mContext.getAssets();
        try {
            String[] names = assetManager.list("");//""表示获取assets下所有文件，也可以是自己创建的文件夹名字
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name.trim())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送魔法表情
     */
    private void sendExpression(GiftListBean.InfoBean.GiftsBean goodsBean, String expressionType, String selectId) {
        // These four titled expressions are games whose random outcome is drawn here, so every
        // receiver shows the same result.
        if (goodsBean.getTitle().equals("摇麦") || goodsBean.getTitle().equals("猜麦位") || goodsBean.getTitle().equals("猜拳") || goodsBean.getTitle().equals("摇骰子")) {
            int key = -1;
            String finger = "";
            Random rand = new Random();
            if (goodsBean.getTitle().equals("猜麦位")) {
                // key is the exclusive upper bound of nextInt: 8 gives 0 to 7, 6 gives 0 to 5, 3
                // gives 0 to 2, and 10 gives 0 to 9.
                key = 8;//猜麦位范围
            } else if (goodsBean.getTitle().equals("摇骰子")) {
                key = 6;//0-5
            } else if (goodsBean.getTitle().equals("猜拳")) {
                key = 3;//0-2
            } else if (goodsBean.getTitle().equals("摇麦")) {
                key = 10;//0-9
            }
            if (goodsBean.getTitle().equals("摇麦")) {
                // This expression draws three digits, each followed by a comma, for example
                // "3,0,7,".
                for (int i = 0; i < 3; i++) {
                    finger = finger + (rand.nextInt(key)) + ",";
                }
            } else if (!(key == -1)) {
                finger = String.valueOf(rand.nextInt(key));
            }
            // Plain expressions also post a chat entry of STATEMENT_EXPRESSION, with the title and
            // result as data and position; magic expressions skip it.
            if (expressionType.equals("SEND_EXPRESSION")) {
                sendRoomMessage(STATEMENT_EXPRESSION, "STATEMENT", goodsBean.getTitle(), finger);
            }
            // The command message carries title and result, plus selectId, the user the expression
            // was aimed at.
            sendRoomMessage(expressionType, goodsBean.getTitle(), finger, selectId);
        } else {
            if (expressionType.equals("SEND_EXPRESSION")) {
                // Other expressions send the effect URL as data with position "-1", once as a chat
                // entry when plain and once as the command.
                sendRoomMessage(STATEMENT_EXPRESSION, "STATEMENT", goodsBean.getEffect(), "-1");
            }
            sendRoomMessage(expressionType, goodsBean.getEffect(), "-1", selectId);
        }
    }

    /**
     * 切换广播
     */
    private void changeBroadcast() {
        // Broadcasters get the voice changer, invite and microphone buttons instead of the speaker
        // button.
        mBinding.tvChangeVoice.setVisibility(View.VISIBLE);
        mBinding.tvInvite.setVisibility(View.VISIBLE);
        mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomVoiced.setVisibility(View.GONE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);
        // Engine role 1 for broadcaster, then the current mute state is reapplied and the talk
        // time timer starts.
        worker().configEngine(1);//主播角色
        changedMicrophoneState(isBannedMyMicrophone, false);
        setTalkTimerStartAndStop(true);
    }

    /**
     * 切换观众
     */
    private void changeAudience() {
        mBinding.tvChangeVoice.setVisibility(View.GONE);
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);
        // Engine role 2 for audience; stopping the talk timer ends the periodic talk time reports.
        worker().configEngine(2);//观众角色
        setTalkTimerStartAndStop(false);
    }

    /**
     * Shown on the invited user's device; agreeing calls changeRole for oneself with side 0 and
     * the seat number from the message.
     */
    private void inviteBroadcast(int seat_no) {
        String msg = String.format("您被邀请上连麦位，是否上麦？", seat_no);
        BroadcastYesNoDialog yesNoDialog = new BroadcastYesNoDialog();
        yesNoDialog.setPositiveBtnString("同意");
        yesNoDialog.setCancelBtnString("不同意");
        // Uses the app's last activity so the prompt appears even when another screen is on top.
        yesNoDialog.show(ActivityUtil.getInstance().getLastActivity(), "", msg, new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                changeRole(true, config().mChannel, loginInfoBean.getId(), seat_no, 0);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Returns the drawable sized to its minimum size, as setCompoundDrawables needs bounds set.
     */
    private Drawable getImgDrawable(int resId) {
        Drawable left = getResources().getDrawable(resId);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        return left;
    }

    /**
     * 发送点对点消息
     *
     * @param uid
     * @param type
     * @param seat_no
     */
    private void sendUserMessage(int uid, String type, int seat_no) {
        // A peer command carries the target uid, the command, a seat number (-1 when unused), and
        // the sender's member rights and level icon.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(uid);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setSeat_no(seat_no);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            // Offline messaging is requested so the peer can still get the command after
            // reconnecting.
            sendMessageOptions.enableOfflineMessaging = true;
            // The peer id is the user id as a string, the same form the RTM login uses.
            rtmClient().sendMessageToPeer(String.valueOf(uid), rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广场消息
     *
     * @param type
     * @param data
     */
    private void sendRoomMessage(String type, String data) {
        // Command message to the whole channel; no sender identity is set except for expression
        // commands, and nothing is added to the local chat list.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送魔法表情
     *
     * @param type
     * @param data
     * @param position
     */
    private void sendRoomMessage(String type, String data, String position, String selectId) {
        // Like the two-argument command sender, with the expression result in position and the
        // target user in selectId.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setSelectId(selectId);//选中发送表情的用户
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广场消息
     *
     * @param statement_type
     * @param type
     * @param data
     */
    private void sendRoomMessage(int statement_type, String type, String data, String position) {
        // Full chat message from the local user: identity, seat -1, no danmu flag, and the current
        // @ target.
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
        // The first equipped item of type 0 decorates a STATEMENT, the first of type 1 a
        // VEHICLE_JOIN_ROOM; other types carry no equipment.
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
        // Only welcome, plain, picture and expression entries count as chat for the server log;
        // join and notice entries do not.
        if (statement_type == STATEMENT_WELCOME || statement_type == STATEMENT_COMMON || statement_type == STATEMENT_PICTURE || statement_type == STATEMENT_EXPRESSION) {
            sendStatementLog();
        }
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            // The sender adds its own chat entry or plays its own vehicle animation here, after
            // handing the message to the channel.
            if (type.equals("STATEMENT"))
                refreshStatement(broadcastMessageBean);
            if (type.equals("VEHICLE_JOIN_ROOM"))
                startVehicleAnimation(broadcastMessageBean);
            // The @ target applies to one message; it is cleared only when serialization
            // succeeded.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播间消息 仅限自己的消息
     *
     * @param isProtect             是否弹幕
     * @param statement_type        消息类型
     * @param type                  命令
     * @param data                  数据
     */
    private void sendRoomMessage(boolean isProtect, int statement_type, String type, String data) {
        // Same as the chat overload above but with the danmu flag given and no position; text
        // entered by the user and picture messages come through here.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setSeat_no(-1);
        // isProtect becomes the message's danmu flag; sendDanMu sets it only after the server
        // accepted the charge.
        broadcastMessageBean.setIs_danmu(isProtect);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);

        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());

        for (EquipsBean equipsBean : userEquipsList) {
            if (type.equals("STATEMENT") && equipsBean.getType() == 0) {
                broadcastMessageBean.setEquips(equipsBean.getEffect());
                broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                break;
            } else if (type.equals("VEHICLE_JOIN_ROOM") && equipsBean.getType() == 1) {
                broadcastMessageBean.setEquips(equipsBean.getEffect());
                broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                break;
            }
        }

        if (statement_type == STATEMENT_WELCOME || statement_type == STATEMENT_COMMON || statement_type == STATEMENT_PICTURE || statement_type == STATEMENT_EXPRESSION)
            sendStatementLog();

        try {
            String msg = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(msg);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            if (type.equals("STATEMENT"))
                refreshStatement(broadcastMessageBean);
            if (type.equals("VEHICLE_JOIN_ROOM"))
                startVehicleAnimation(broadcastMessageBean);

            target = null;
        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 直播间消息
     *
     * @param uid               uid
     * @param type              命令
     * @param data              数据
     */
    private void sendRoomMessage(int uid, String user_name, String user_avatar, int wealth_level, int charm_level, int online_level, String type, String data) {
        // Sends a message in another identity's name with wealth, charm and online levels, which
        // startVehicleAnimation turns into level tags. It skips the chat action log.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(uid);
        broadcastMessageBean.setUser_name(user_name);
        broadcastMessageBean.setUser_avatar(user_avatar);
        broadcastMessageBean.setWealth_level(wealth_level);
        broadcastMessageBean.setCharm_level(charm_level);
        broadcastMessageBean.setOnline_level(online_level);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);

        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());


        for (EquipsBean equipsBean : userEquipsList) {
            if (type.equals("STATEMENT") && equipsBean.getType() == 0) {
                broadcastMessageBean.setEquips(equipsBean.getEffect());
                broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                break;
            } else if (type.equals("VEHICLE_JOIN_ROOM") && equipsBean.getType() == 1) {
                broadcastMessageBean.setEquips(equipsBean.getEffect());
                broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                break;
            }
        }

        try {
            String msg = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(msg);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            if (type.equals("STATEMENT"))
                refreshStatement(broadcastMessageBean);
            if (type.equals("VEHICLE_JOIN_ROOM"))
                startVehicleAnimation(broadcastMessageBean);

            target = null;
        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 房间礼物通道
     *
     * @param type      命令
     * @param gift      礼物信息
     */
    private void sendRoomGiftMessage(String type, GiveGiftBean.InfoBean gift, String user_name, String user_avatar, int number, String target_names, String target_ids) {
        // Announces a confirmed gift: it is queued for the local animation first, then sent to the
        // channel and stored as the channel's GIVE_GIFT attribute.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        // target_length counts the comma-separated ids. "1,2,3" gives 3, and an empty string
        // still gives 1.
        String[] target = target_ids.split(",");

        broadcastMessageBean.setType(type);
        broadcastMessageBean.setUser_name(user_name);
        broadcastMessageBean.setUser_avatar(user_avatar);
        broadcastMessageBean.setTarget_name(target_names);
        broadcastMessageBean.setTarget_id(target_ids);
        broadcastMessageBean.setNumber(number);
        broadcastMessageBean.setGiftsBean(gift);
        // Receivers get the recipient count along with the parallel id and name lists.
        broadcastMessageBean.setTarget_length(target.length);

        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());

        // The local animation is queued before sending, so it plays even when serialization fails.
        setGiftAnimListData(broadcastMessageBean);

        try {
            String msg = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(msg);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            // Writing the GIVE_GIFT attribute replaces any value stored under that key, leaving
            // only the latest gift message there.
            List<RtmChannelAttribute> list = new ArrayList<>();
            RtmChannelAttribute attribute = new RtmChannelAttribute("GIVE_GIFT", msg);
            list.add(attribute);
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, this.options, event().mResultCallback);
        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 发红包
     *
     * @param bean          红包信息
     */
    private void sendRedPacket(RedPacketDetailsBean bean) {
        // Red packets travel as SEN_RED_PACKET channel messages and are stored under the same
        // GIVE_GIFT attribute key as gifts, replacing the last stored gift.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType("SEN_RED_PACKET");
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setReadPickerBean(bean);
        broadcastMessageBean.setStatement_type(STATEMENT_RED_PACKET);

        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());

        try {
            String msg = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(msg);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            List<RtmChannelAttribute> list = new ArrayList<>();
            RtmChannelAttribute attribute = new RtmChannelAttribute("GIVE_GIFT", msg);
            list.add(attribute);
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, this.options, event().mResultCallback);

            // The sender schedules its own countdown here, like receivers do in onMessageReceived.
            refreshRedPacket(broadcastMessageBean);
        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 刷新直播间UI
     */
    private void refreshBroadcastUI(boolean isGetData) {
        // Refetches locally when asked, and always tells the whole channel to refetch through
        // REFRESH_BROADCAST_UI.
        if (isGetData)
            getBroadcast();
        sendRoomMessage("REFRESH_BROADCAST_UI", "");
    }

    /**
     * 发送通知公告
     */
    private void sendNotice(String notice) {
        // Adds two local notice entries: the notice text passed in, then the room announcement
        // tagged with the owner's uid. Nothing is sent to the channel.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setStatement_type(STATEMENT_NOTICE);
        broadcastMessageBean.setData(notice);
        refreshStatement(broadcastMessageBean);

        BroadcastMessageBean announcementBean = new BroadcastMessageBean();
        announcementBean.setStatement_type(STATEMENT_NOTICE);
        announcementBean.setData(broadcastBean.getAnnounce());
        announcementBean.setUid(broadcastBean.getUser_id());
        refreshStatement(announcementBean);
    }

    /**
     * 修改角色 0.上麦 1.下麦
     *
     * @param channel           相应频道
     * @param uid               相应uid
     * @param no                相应麦位号
     * @param side              相应方位
     */
    private void changeRole(boolean isOneself, String channel, int uid, int no, int side) {
        // side 0 takes seat no, side 1 leaves it; the server decides before anything changes
        // locally.
        showLoadingDialog();
        BroadcastModel.getInstance().changeRole(channel, uid, no, side, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                // A success response with ret false only shows the server's message.
                if (baseResponseBean.isRet()) {
                    // isOneself switches the local role right away; for other users the seat
                    // change is announced by a peer command that their device acts on.
                    if (isOneself) {
                        //自己切换方式
                        if (side == 0) {
                            //自己上麦
                            changeBroadcast();
                        } else if (side == 1) {
                            //自己下麦
                            changeAudience();
                        }
                    } else {
                        //切换他人
                        if (side == 0) {
                            //用户上麦
                            sendUserMessage(uid, "CHANGE_TO_BROADCAST", no);
                        } else if (side == 1) {
                            //用户下麦
                            sendUserMessage(uid, "CHANGE_TO_AUDIENCE", no);
                        }
                    }

                    //刷新直播间UI
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMsg);
            }
        });
    }

    /**
     * 获取直播间数据
     */
    private void getBroadcast() {
        // After exit no more requests are sent, which also ends the retry loop on failure.
        if (!isExit) {
            // The loading dialog only covers the first load; later refreshes run silently.
            if (isFirst)
                showLoadingDialog();
            BroadcastModel.getInstance().getBroadcastDetails(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BroadcastDetailsBean>() {
                @Override
                public void onSuccessResponse(BroadcastDetailsBean broadcastDetailsBean1) {
                    hideLoadingDialog();
                    if (broadcastDetailsBean1.isRet()) {
                        broadcastDetailsBean = broadcastDetailsBean1;
                        // broadcastBean is replaced with the server's copy, so values read from it
                        // afterwards reflect the latest room state.
                        broadcastBean = broadcastDetailsBean.getInfo();

                        // The first load records the room mode. Later, a change into or out of the
                        // independent mode leaves the channels without destroying and posts
                        // CHANGE_ROOM_TYPE so another screen can take over.
                        if (isFirst) {
                            room_mode = broadcastBean.getRoom_mode();
                        } else if (room_mode != broadcastBean.getRoom_mode() && (broadcastBean.getRoom_mode() == MainActivity.INDEPENDENT_ROOM_MODE || room_mode == MainActivity.INDEPENDENT_ROOM_MODE)) {
                            exit(true, false);
                            EventBus.getDefault().post(new BaseEventBusEvent<>("CHANGE_ROOM_TYPE", broadcastBean));
                        }

                        setBroadcastData();
                    } else {
                        ToastKit.showShort(mContext, broadcastDetailsBean1.getErrMsg());
                    }
                }

                @Override
                public void onFailResponse(String failMsg, int code) {
                    // A failed load sends the same request again right away, until a response
                    // succeeds or isExit is set.
                    hideLoadingDialog();
                    //获取失败尝试 再获取直播间信息
                    getBroadcast();
                    ToastKit.showShort(mContext, failMsg);
                }
            });
        }
    }

    /**
     * 设置直播间信息
     */
    private void setBroadcastData() {
        //展示菜单按钮
        mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
        // Owner by id match first, then the server's admin flag, otherwise a common user.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            //房主
            permission = HOUSE_OWNER;
        } else if (broadcastDetailsBean.isIs_admin()) {
            //管理员
            permission = ADMINISTRATOR;
        } else {
            //普通用户
            permission = COMMON_USER;
        }

        // Boss seat status 0 shows the seat; any other value hides it and clears its head frame.
        if (broadcastBean.getBoss_seat_status() == 0) {
            //展示BOSS麦
            mBinding.clBossSeat.setVisibility(View.VISIBLE);
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
            setBossSeat();
        } else {
            setSvga(mBinding.svgaBossHead, "", "");
            mBinding.clBossSeat.setVisibility(View.GONE);
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);

            // If the seat is closed while the local user still sits there, the local user is taken
            // off and the stored seat dropped.
            if (bossSeatBean != null && bossSeatBean.getSeat_state() == 3 && bossSeatBean.getUser_id() == loginInfoBean.getId()) {
                //请求下麦
                changeRole(true, config().mChannel, bossSeatBean.getUser_id(), bossSeatBean.getNo(), 1);
                bossSeatBean = null;
            }
        }

        // With public chat open, the notices are added only while the list holds at most one
        // entry, so repeat refreshes do not stack them; the reopened note is skipped on first
        // load.
        if (broadcastStatementAdapter.getItemCount() <= 1 && broadcastBean.getPublicchat_status() == 0) {
            //公屏开启中
            sendNotice(broadcastDetailsBean.getBroadcast());
            if (!isFirst) {
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                broadcastMessageBean.setStatement_type(STATEMENT_NOTICE);
                broadcastMessageBean.setData("公屏消息已打开");
                refreshStatement(broadcastMessageBean);
            }
        } else if (broadcastBean.getPublicchat_status() == 1) {
            //公屏已关闭
            broadcastStatementList.clear();
            broadcastStatementAdapter.notifyDataSetChanged();
            BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
            broadcastMessageBean.setStatement_type(STATEMENT_NOTICE);
            broadcastMessageBean.setData("公屏消息已关闭");
            refreshStatement(broadcastMessageBean);
        }

        //如果是第一次加载
        if (isFirst) {
            // One-time reads on first load: seat microphone bans, the owner's leave state, the
            // chat ban list, and the last gift attribute.
            rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
            if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
                // The owner writes leave time "0" to mark being present; other users read the
                // owner's attribute, and a leave time there can start the closing countdown.
                RtmAttribute rtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(0));
                rtmAttributesList.add(rtmAttribute);
                rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            } else
                rtmClient().getUserAttributes(String.valueOf(broadcastBean.getUser_id()), event().mHouseOwnerResultCallback);

            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostAttribute);
            rtmClient().getChannelAttributes(config().mChannel, event().mLastGiftAttribute);

            // The join message is skipped when switching rooms and for user type 3.
            if (!isChange && loginInfoBean.getType() != 3)
                sendRoomMessage(isDuangMu, STATEMENT_JOIN_ROOM, "STATEMENT", "1");

            // Users who do not follow the owner and are not in their own room get a follow prompt
            // entry after 5 minutes; following the owner cancels it.
            if (!broadcastDetailsBean.isIs_fav() && loginInfoBean.getId() != broadcastBean.getUser_id()) {
                //如果没有关注，并且没有在自己房间,开启倒计时
                attentionDownTimer = new CountDownTimer(1000 * 60 * 5, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                        broadcastMessageBean.setStatement_type(STATEMENT_ATTENTION);
                        broadcastStatementList.add(broadcastMessageBean);
                        broadcastStatementAdapter.notifyItemInserted(broadcastStatementList.size() - 1);
                        mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                    }
                };
                attentionDownTimer.start();
            }
        }
        // isFirst must stay true until every first-load step above has run.
        showBroadcastUI();
        isFirst = false;

        // A pending share request from elsewhere in the app opens the share dialog once and is
        // then cleared.
        if (AppClient.getInstance().isShowShare()) {
            broadcastShareDialog.showDialog(broadcastBean);
            AppClient.getInstance().setShowShare(false);
        }
    }

    private void setBossSeat() {
        // The boss seat is the last entry of the seat list; an empty list hides the seat.
        if (broadcastDetailsBean.getSeats().size() > 0) {
            bossSeatBean = broadcastDetailsBean.getSeats().get(broadcastDetailsBean.getSeats().size() - 1);

            // Any nonzero user id marks the seat occupied (3); 0 marks it empty (0).
            if (bossSeatBean.getUser_id() != 0) {
                bossSeatBean.setSeat_state(3);
            } else {
                bossSeatBean.setSeat_state(0);
            }
            // If the server lists the local user on the seat, the local role becomes broadcaster,
            // for example after accepting an invite.
            if (bossSeatBean.getUser_id() == loginInfoBean.getId()) {
                changeBroadcast();
            }

            if (bossSeatBean.getSeat_state() == 3) {
                GlideUtil.getInstance().load(mContext, mBinding.ivBossSeat, bossSeatBean.getAvatar());
                mBinding.tvBossSeatName.setText(bossSeatBean.getUser_nicename());
                mBinding.tvBossId.setText(String.format("ID: %s", bossSeatBean.getUni_id()));
                mBinding.ivBossHead.setVisibility(View.GONE);
                mBinding.tvBossId.setVisibility(View.VISIBLE);
                // An occupied seat whose user is offline shows the leave mark.
                if (bossSeatBean.getIs_online()) {
                    mBinding.tvBossLeave.setVisibility(View.GONE);
                } else {
                    mBinding.tvBossLeave.setVisibility(View.VISIBLE);
                }

                // The first type 0 item sets the head frame; if the last item is reached without
                // one, the frame is cleared.
                if (bossSeatBean.getEquips() != null && bossSeatBean.getEquips().size() > 0) {
                    for (int i = 0; i < bossSeatBean.getEquips().size(); i++) {
                        EquipsBean bean = bossSeatBean.getEquips().get(i);
                        if (bean.getType() == 0) {
                            setSvga(mBinding.svgaBossHead, bean.getEffect(), bean.getTitle());
                            break;
                        } else if (i == bossSeatBean.getEquips().size() - 1) {
                            setSvga(mBinding.svgaBossHead, "", "");
                        }
                    }
                } else {
                    setSvga(mBinding.svgaBossHead, "", "");
                }
            } else {
                mBinding.tvBossId.setVisibility(View.GONE);
                mBinding.tvBossLeave.setVisibility(View.GONE);
                mBinding.ivBossHead.setVisibility(View.VISIBLE);
                setSvga(mBinding.svgaBossHead, "", "");
                // An empty seat shows the lock icon when locked and the plain icon otherwise.
                if (bossSeatBean.isLocked()) {
                    mBinding.ivBossSeat.setImageResource(R.mipmap.icon_room_seat_lock);
                } else {
                    mBinding.ivBossSeat.setImageResource(R.mipmap.icon_room_seat_common);
                }
                mBinding.tvBossSeatName.setText("虚位以待");
            }
        } else {
            mBinding.clBossSeat.setVisibility(View.GONE);
            setSvga(mBinding.svgaBossHead, "", "");
        }
        // The listener is set on each refresh and reads bossSeatBean when tapped, so it uses the
        // latest seat.
        mBinding.ivBossSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Owner and admins open the occupant's card on an occupied seat and the seat
                // management dialog on an empty one; the dialog flag is true for admins.
                if (permission == HOUSE_OWNER || permission == ADMINISTRATOR) {
                    if (bossSeatBean.getSeat_state() == 3) {
                        broadcastUserDialog.showDialog(bossSeatBean.getUser_id(), broadcastBean.getId(), permission, BroadcastIndependentUserDialog.BROADCAST_SEAT, broadcastBean.getBoss_seat_status() == 0);
                    } else {
                        broadcastDialog.showDialog(bossSeatBean, permission == ADMINISTRATOR);
                    }
                } else {
                    // Other users may take an empty unlocked seat after confirming; an occupied
                    // seat opens the occupant's card, and a locked empty seat only shows a toast.
                    if (bossSeatBean.getSeat_state() != 3 && !bossSeatBean.isLocked()) {
                        if (AppClient.getInstance().isLogin()) {
                            new BroadcastYesNoDialog().show(mContext, "",
                                    "是否确认上麦？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            changeRole(true, config().mChannel, loginInfoBean.getId(), bossSeatBean.getNo(), 0);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                        }
                    } else {
                        if (bossSeatBean.getSeat_state() == 3) {
                            broadcastUserDialog.showDialog(bossSeatBean.getUser_id(), broadcastBean.getId(), permission, BroadcastIndependentUserDialog.BROADCAST_SEAT, broadcastBean.getBoss_seat_status() == 0);
                        } else {
                            if (bossSeatBean.isLocked()) {
                                WhiteToast.makeText(mContext, "该位置已上锁").show();
                            }
                        }
                    }
                }
            }
        });
    }

    private void getRankingData() {
        // Loads the room's top ranks and fills the three avatar slots, storing each user id in the
        // slot's tag.
        BroadcastModel.getInstance().getRankList(0, 2, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean bean) {
                if (bean.isRet()) {
                    // Slots without a ranked user get a null tag and the default picture; the slot
                    // click handlers ignore a null tag.
                    if (bean.getInfo().getTop_ranks().size() >= 1) {
                        mBinding.ivRoomDiyi.setTag(bean.getInfo().getTop_ranks().get(0).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDiyi, bean.getInfo().getTop_ranks().get(0).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDiyi.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDiyi);
                    }
                    if (bean.getInfo().getTop_ranks().size() >= 2) {
                        mBinding.ivRoomDier.setTag(bean.getInfo().getTop_ranks().get(1).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDier, bean.getInfo().getTop_ranks().get(1).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDier.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDier);
                    }
                    if (bean.getInfo().getTop_ranks().size() >= 3) {
                        mBinding.ivRoomDisan.setTag(bean.getInfo().getTop_ranks().get(2).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDisan, bean.getInfo().getTop_ranks().get(2).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDisan.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDisan);
                    }
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
            }
        });
    }

    private void exitBroadcast() {
        // Tells the server the user left; only failures are shown.
        BroadcastModel.getInstance().exitBroadcast(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                if (!bean.isRet()) {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    private void showBroadcastUI() {
        // Keeps the shared config in step with the room for the rest of the app.
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        config().uni_id = broadcastBean.getUni_id();
        mBinding.tvRoomId.setText(String.format("ID: %s", broadcastBean.getUni_id()));
        // The online count shown is whatever onMemberCountUpdated last stored; it changes only
        // when this method runs.
        mBinding.tvRoomCount.setText(String.format("%s人在线", onlineNumber));
        // Private rooms (is_private 1) show the lock icon.
        if (broadcastBean.getIs_private() == 1) {
            mBinding.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRoomLock.setVisibility(View.GONE);
        }
        GlideUtil.getInstance().load(mContext, mBinding.ivHouseOwner, broadcastBean.getUser_avatar());
        mBinding.tvHouseOwnerName.setText(broadcastBean.getUser_nicename());

        // The owner's head frame is the first type 0 item; reaching the last item without one
        // clears it.
        if (broadcastDetailsBean != null && broadcastDetailsBean.getEquips() != null && broadcastDetailsBean.getEquips().size() > 0) {
            for (int i = 0; i < broadcastDetailsBean.getEquips().size(); i++) {
                EquipsBean bean = broadcastDetailsBean.getEquips().get(i);
                if (bean.getType() == 0) {
                    setSvga(mBinding.svgaHead, bean.getEffect(), bean.getTitle());
                    break;
                } else if (i == broadcastDetailsBean.getEquips().size() - 1) {
                    setSvga(mBinding.svgaHead, "", "");
                }
            }
        } else {
            setSvga(mBinding.svgaHead, "", "");
        }

        // The owner sees the music button and no follow button; others see the follow button only
        // when details are loaded and show they do not follow.
        if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
            mBinding.tvRoomAttention.setVisibility(View.GONE);
            mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
        } else {
            if (broadcastDetailsBean == null || broadcastDetailsBean.isIs_fav()) {
                mBinding.tvRoomAttention.setVisibility(View.GONE);
            } else {
                mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
            }
            mBinding.ivRoomMusic.setVisibility(View.GONE);
        }

        // Rounded corners of 1 px with fit-center on the room background.
        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(getActivity()).load(broadcastBean.getBackground_img()).apply(options).into(mBinding.ivRoomBg);
    }

    /**
     * The view tag holds the effect currently shown, so asking for the same effect again returns
     * early. An empty effect stops and clears the view and stores the empty tag.
     */
    private void setSvga(SVGAImageView svgaImageView, String effect, String title) {
        if (TextUtils.isEmpty(effect)) {
            svgaImageView.setTag(effect);
            svgaImageView.stopAnimation();
            svgaImageView.clear();
        } else {
            if (svgaImageView.getTag() != null) {
                if (svgaImageView.getTag().toString().equals(effect)) {
                    return;
                }
            }
            svgaImageView.setTag(effect);
            if (!TextUtils.isEmpty(effect)) {
                svgaImageView.setVisibility(View.VISIBLE);
                SVGAParser parser = new SVGAParser(mContext);
                parser.init(mContext);
                String name = String.format("%s.svga", title);
                // Assets named after the item title win; otherwise the effect is decoded from the
                // SVGA cache by URL key, or fetched from the URL.
                if (AssetsUtil.isAssetsExist(mContext, name)) {
                    parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Log.d("SVGA", "complete");
                            svgaImageView.setVideoItem(svgaVideoEntity);
                            // Only the first frame is shown, with the view set to play from it.
                            svgaImageView.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("SVGA", "error");
                        }
                    });
                } else {
                    try {
                        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.stepToFrame(0, true);
                            }

                            @Override
                            public void onError() {
                                LogUtils.e("播放svga动画失败");
                            }
                        };

                        File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(effect) + ".svga");
                        if (file.exists()) {
                            Log.i("svga_cache", "已找到缓存");
                            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(effect), callback);
                        } else {
                            Log.i("svga_cache", "未找到缓存");
                            parser.decodeFromURL(new URL(effect), callback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void sendImage(String imageData) {
        showLoadingDialog();
        // The base64 image goes to the server, and the returned info is posted as the picture
        // message's data.
        UserModel.getInstance().upImg(imageData, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    sendRoomMessage(false, STATEMENT_PICTURE, "STATEMENT", bean.getInfo());
                } else {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, message);
            }
        });
    }

    /**
     * Appends one entry and notifies that position. It scrolls only when the list was already at
     * the bottom, so reading older entries is not interrupted.
     */
    private void refreshStatement(BroadcastMessageBean bean) {
        broadcastStatementList.add(bean);
        broadcastStatementAdapter.notifyItemInserted(broadcastStatementList.size() - 1);
        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
        }
    }

    private void refreshRedPacket(BroadcastMessageBean itemBean) {
        // Adds the packet to chat and schedules its opening dialog for the packet's start receive
        // time.
        RedPacketDetailsBean readPickerBean = itemBean.getReadPickerBean();
        refreshStatement(itemBean);

        // Duration is start receive time minus now in ms: a start 30 s away gives 30000 and the
        // dialog opens after 30 s.
        CountDownTimer timer = new CountDownTimer(readPickerBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.e("红包 ：" + readPickerBean.getRed_id() + " " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // On finish the timer removes itself from the list, closes the claimable list
                // dialog, and opens this packet.
                cancel();
                redPacketDownTimerList.remove(this);
                redPacketCanGetDialog.dismiss();
                new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(itemBean, 0, null);
            }
        };
        timer.start();
        redPacketDownTimerList.add(timer);
    }

    /**
     * isFirst true schedules countdowns for every packet the server lists. Otherwise a non-empty
     * list is shown in the dialog, and an empty one opens the send screen.
     */
    private void getRedPacketCanGetList(boolean isFirst) {
        BroadcastModel.getInstance().getRedPacketCanGetList(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {
            @Override
            public void onSuccessResponse(RedPacketCanGetListBean bean) {
                if (bean.isRet()) {
                    if (isFirst) {
                        setRedPacketList(bean.getInfo());
                    } else {
                        if (bean.getInfo().size() > 0) {
                            redPacketCanGetInfo.clear();
                            redPacketCanGetInfo.addAll(bean.getInfo());
                            createRedPacketList();
                        } else {
                            Intent intent = new Intent(mContext, RedPacketActivity.class);
                            intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                } else {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    /**
     * A new RecyclerView around the shared adapter is handed to the dialog each time the list
     * opens.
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

    //座驾动画
    private void startVehicleAnimation(BroadcastMessageBean broadcastMessageBean) {
        // One play, and the last frame is cleared when it stops.
        mBinding.svgaVehicle.setLoops(1);//设置svga播放的次数
        mBinding.svgaVehicle.setClearsAfterStop(true);//播放完成后清空画面
        // Users with the member name right get their name colored in the notice text.
        if (MemberRightsUtil.hasMemberName(broadcastMessageBean.getRights())) {
            String hint = String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(), broadcastMessageBean.getEquips_title());
            // The message data holds the vehicle background image address.
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            SpannableString spannableString = new SpannableString(hint);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name)), hint.indexOf(broadcastMessageBean.getUser_name()), hint.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvVehicle.setText(spannableString);
        } else {
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            mBinding.tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(), broadcastMessageBean.getEquips_title()));
        }
        Glide.with(mContext).load(broadcastMessageBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);

        //添加tag
        List<String> mTagList = new ArrayList<>();
        ExpBean.InfoBean expBean = UserInfoHelper.getExpInfo(mContext);
        if (MemberRightsUtil.hasMemberTag(broadcastMessageBean.getRights()))
            mTagList.add(broadcastMessageBean.getMember_level_icon());
        mTagList.add(getExpIconUrl(expBean.getWealths(), broadcastMessageBean.getWealth_level()));
        mTagList.add(getExpIconUrl(expBean.getOnlines(), broadcastMessageBean.getOnline_level()));
        mTagList.add(getExpIconUrl(expBean.getCharms(), broadcastMessageBean.getCharm_level()));
        SearchUserChildAdapter tagAdapterChild = new SearchUserChildAdapter(mTagList, mContext);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(mContext);
        tagLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTag.setLayoutManager(tagLayoutManager);
        mBinding.rvTag.setAdapter(tagAdapterChild);
        //Assets中存在则从Assets加载，否则读缓存或下载
        if (isFileExists(String.format("%s.svga", broadcastMessageBean.getEquips_title()))) {
            new SVGAParser(mContext).decodeFromAssets(String.format("%s.svga", broadcastMessageBean.getEquips_title()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // The vehicle layer becomes visible only after decoding succeeds; a failed
                    // decode leaves it hidden.
                    mBinding.clVehicle.setVisibility(View.VISIBLE);
                    SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                    mBinding.svgaVehicle.setImageDrawable(svgaDrawable);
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
                File cacheKey = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()) + ".svga");
                if (cacheKey.exists()) {
                    Log.i("devlog", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()), parseCompletion);
                } else {
                    Log.i("devlog", "未找到缓存");
                    parser.decodeFromURL(new URL(broadcastMessageBean.getEquips()), parseCompletion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The finish callback hides the whole vehicle layer once the single play ends.
        mBinding.svgaVehicle.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                //结束动画 将座驾View 隐藏
                mBinding.clVehicle.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int p0, double p1) {

            }
        });
    }

    /**
     * Returns the icon of the first entry with the given level, or null when no entry matches.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> iconBeans, int level) {
        for (ExpBean.InfoBean.IconBean item : iconBeans) {
            if (item.getLevel() == level)
                return item.getIcon();
        }
        return null;
    }

    /**
     * 设置红包列表
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> redPacketCanGetListBeanInfo) {
        // Guests get no red packet timers.
        if (!AppClient.getInstance().isLogin()) {
            return;
        }
        // Each listed packet gets its own message and countdown to its start receive time, and
        // each timer is kept so onDestroy can cancel it.
        for (RedPacketCanGetListBean.InfoBean infoBean : redPacketCanGetListBeanInfo) {
            BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
            RedPacketDetailsBean readPickerBean = new RedPacketDetailsBean();
            readPickerBean.setRed_id(infoBean.getId());
            readPickerBean.setRed_hash(infoBean.getHash());
            readPickerBean.setCurrent_time(infoBean.getCreate_date());
            readPickerBean.setStart_receive_time(infoBean.getStart_receive_date());
            readPickerBean.setDemonds(infoBean.getDemonds());
            readPickerBean.setDelay(infoBean.getDelay());
            broadcastMessageBean.setUser_avatar(infoBean.getAvatar());
            broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
            broadcastMessageBean.setUid(infoBean.getMaster_id());
            broadcastMessageBean.setReadPickerBean(readPickerBean);
            // Duration is the start receive time minus now: a packet due in 5 s opens its dialog
            // after 5 s.
            CountDownTimer countDownTimer = new CountDownTimer(readPickerBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.e("红包 ：" + readPickerBean.getRed_id() + " " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    cancel();
                    redPacketDownTimerList.remove(this);
                    redPacketCanGetDialog.dismiss();
                    //拆红包
                    new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(broadcastMessageBean, 0, null);
                }
            };
            countDownTimer.start();
            redPacketDownTimerList.add(countDownTimer);
        }

    }


    /**
     * Wraps the shared music adapter in a new RecyclerView and hands it to the music dialog.
     */
    private void createMusicList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(musicLocationListAdapter);
        broadcastMusicDialog.addFrameLayout(recyclerView);
    }

    /**
     * position -1 is the initial load, -2 follows adding music, and 0 or more is the index just
     * deleted.
     */
    private void getMyMusic(int position) {
        // musicPaths is refilled in place because the adapter and the dialog hold that same list.
        musicPaths.clear();
        musicPaths.addAll(MusicUtils.querySaveMusic(mContext));
        broadcastMusicDialog.updateMusicList(musicPaths);
        musicLocationListAdapter.notifyDataSetChanged();

        // After a delete the adapter's highlight follows the dialog's play position.
        if (position != -1) {
            musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
        }

        // A deleted index equal to the play position, or a play position of 0, restarts playback
        // when the dialog is in its play state; -1 and -2 never restart.
        if ((position == broadcastMusicDialog.getPlayPosition() || broadcastMusicDialog.getPlayPosition() == 0) && position >= 0) {
            //判断上传音乐后是否要开始播放
            if (broadcastMusicDialog.getPayState()) {
                broadcastMusicDialog.play();
            }
        }
    }


    /**
     * Sets one room status key on the server; success refreshes all members.
     */
    private void setRoomStatus(String key, int status) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomStatus(broadcastBean.getId(), key, status, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * Applies a room-wide op; success refreshes all members.
     */
    private void setOpRoom(String type) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoom(broadcastBean.getId(), type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }


    /**
     * Applies an op such as lock or unlock to one seat number; success refreshes all members.
     */
    private void setOpRoom(int site, String type) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoomSeat(broadcastBean.getId(), site, type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 公告弹幕
     */
    private void sendDanMu(String content) {
        // The danmu is registered with the server first; only on success is it sent to the channel
        // with the danmu flag set.
        showLoadingDialog();
        BroadcastModel.getInstance().senDanMu(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    sendRoomMessage(true, STATEMENT_COMMON, "STATEMENT", content);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 修改房间信息
     *
     * @param isPassword 是否上锁
     */
    private void modifyBroadcast(int isPassword, String password) {
        // Resends the current title, announcement, category and background with the new password
        // flag and password.
        showLoadingDialog();
        BroadcastModel.getInstance().modifyBroadcast(broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getAnnounce(), broadcastBean.getCat_id(), isPassword, password, "", broadcastBean.getBackground(), new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean broadcastBean) {
                hideLoadingDialog();
                if (broadcastBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, broadcastBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 房间关闭倒计时，按关闭时间戳计算剩余时间，倒计时结束后退出房间并提示房间已关闭。
     *
     * @param closeTime 关闭时间戳（毫秒）
     */
    private void closeRoom(long closeTime) {
        //房间持久化后没有结束关闭时间
        if (isPersistence) {
            return;
        }
        // The countdown is measured from the close time given, not from now, so late arrivals see
        // the remaining time.
        long localTime = System.currentTimeMillis();
        // The owner ripple is hidden while the room counts down.
        hideHouseVolume();
        mBinding.clCountDown.setVisibility(View.VISIBLE);
        // A running countdown is replaced, not stacked.
        if (countDownTimer != null)
            countDownTimer.cancel();

        // Remaining time is 121 seconds minus the whole seconds already elapsed since closeTime,
        // because integer division drops the fraction. For example, closing 30.8 s ago gives (121
        // - 30) * 1000 = 91000 ms. Once more than 121 s have passed the duration is zero or
        // negative, and CountDownTimer then calls onFinish right away from start().
        countDownTimer = new CountDownTimer((121 - (localTime - closeTime) / 1000) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // At zero: leave the channels without destroying, hide the floating view, and
                // destroy only after the closed dialog is confirmed.
                cancel();
                exit(false, true);
                EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        destroyRoom(true);
                    }
                });

                // Clears the room's channel attributes, such as bans and the last gift, once the
                // room has closed.
                rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }


    /**
     * 设置管理员
     *
     * @param uid 用户ID
     */
    private void setRoomAdministrator(final int uid, int isAdmin) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(uid, isAdmin, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    // The changed user is told to refetch, so their permission updates.
                    sendUserMessage(uid, "REFRESH_BROADCAST_UI", -1);
                } else {
                    ToastKit.showLong(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, failMessage);
            }
        });

    }

    /**
     * 踢用户
     */
    private void kickUser(int uid) {
        showLoadingDialog();
        BroadcastModel.getInstance().kickUser(broadcastBean.getId(), uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已踢出");
                    // The kicked user exits on receiving KICK_USER, and everyone else refreshes.
                    sendUserMessage(uid, "KICK_USER", -1);
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 拉黑
     */
    private void addBlackList(int uid) {
        // Blacklists a user on the server and only reports the result.
        BroadcastModel.getInstance().addBlackList(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已拉黑");
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 增加关注
     */
    private void addFav(int uid) {
        // For the room owner the follow prompt and its timer are dropped before the request, even
        // if the request later fails. attentionDownTimer may be null here.
        if (uid == broadcastBean.getUser_id()) {
            if (attentionDownTimer != null)
                attentionDownTimer.cancel();
            mBinding.tvRoomAttention.setVisibility(View.GONE);
        }

        showLoadingDialog();
        BroadcastModel.getInstance().addFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已关注");
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 取消关注
     */
    private void delFav(int uid) {
        // Unfollowing the owner shows the follow button again at once, before the request returns.
        if (uid == broadcastBean.getUser_id()) {
            mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
        }

        showLoadingDialog();
        BroadcastModel.getInstance().delFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已取消关注");
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 添加点赞
     */
    private void addLike(int id) {
        // Likes the given id; success refreshes all members.
        showLoadingDialog();
        BroadcastModel.getInstance().addLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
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
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, message);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void delLike(int id) {
        // Removes a like; success refreshes all members.
        showLoadingDialog();
        BroadcastModel.getInstance().delLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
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
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, message);
            }
        });
    }

    private void addFriend(String friendId) {
        // Sends a friend request and only reports the result.
        FriendModel.getInstance().addFriend(friendId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "添加成功");
                } else {
                    ToastKit.showShort(mContext, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, "添加失败：" + message);
            }
        });
    }

    private void changedMicrophoneState(boolean isMute, boolean isShowToast) {
        // Mutes or unmutes the local stream as asked, while the icon follows the
        // isBannedMyMicrophone field.
        worker().getRtcEngine().muteLocalAudioStream(isMute);
        if (isBannedMyMicrophone) {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_banned_microphone);
        } else {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_microphone);
        }
        // Unmuting can toast and restores recording volume 400; muting tells the channel to hide
        // the local user's ripple.
        if (!isMute) {
            if (isShowToast) {
                ToastKit.showShort(mContext, "您可以说话了");
            }
            rtcEngine().adjustRecordingSignalVolume(400);
        } else {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));
                }
            });
        }
    }

    /**
     * Opens a private chat through an ACTION_VIEW intent on a conversation URI with the target id
     * and title, limited to the app's own package.
     */
    private void rongIMChat(int userId, String userName) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = "" + userId;
        String title = userName;

        String appId = mContext.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + appId).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title)
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A non-activity context needs the new task flag to start an activity.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(appId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void getUserInfo(int userId) {
        // Shows a floating avatar for the user who sent a private message; tapping it opens the
        // chat and hides the avatar.
        BroadcastModel.getInstance().getUserInfo(userId, 0, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserDetailsBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.clRongImMessage.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(responseObject.getInfo().getAvatar())
                            .error(R.mipmap.icon_take_photo_bg)
                            .placeholder(R.mipmap.icon_take_photo_bg)
                            .into(mBinding.ivRongImMessage);
                    mBinding.clRongImMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rongIMChat(userId, responseObject.getInfo().getUser_nicename());
                            mBinding.clRongImMessage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    public void getMeUserEqupsInfo() {
        // Replaces the equipment list with the server's. The first vehicle (type 1) triggers one
        // join animation message carrying the sender's levels.
        UserModel.getInstance().getInfo(loginInfoBean.getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean responseObject) {
                if (responseObject.isRet()) {
                    if (responseObject.getEquips() != null) {
                        userEquipsList.clear();
                        userEquipsList.addAll(responseObject.getEquips());
                        for (EquipsBean equipsBean : userEquipsList) {
                            if (equipsBean.getType() == 1 && !isSendVehicle) {
                                String vehicleUrl = "http://api.example" + equipsBean.getBackground();
                                sendRoomMessage(loginInfoBean.getId(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(),
                                        responseObject.getInfo().getWealth_level(), responseObject.getInfo().getCharm_level(),
                                        responseObject.getInfo().getOnline_level(), "VEHICLE_JOIN_ROOM", vehicleUrl);
                                break;
                            }
                        }
                        // Set even when no vehicle was found, so later reloads from onResume send
                        // no join animation.
                        isSendVehicle = true;
                    }
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Decodes the compressed photo, wraps it as a base64 PNG data URI, frees the bitmap, then
        // uploads it.
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        String imageData = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        sendImage(imageData);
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
        // All screens share REQUEST_CODE, so the result code picks the branch.
        if (requestCode == REQUEST_CODE && resultCode == BroadcastUserActivity.RESULT_CODE) {
            if (data != null) {
                BroadcastUserBean.InfoBean broadcastUserBean = (BroadcastUserBean.InfoBean) data.getSerializableExtra("KEY_BROADCAST_USER");
                int broadcastSeatNo = data.getIntExtra("KEY_BROADCAST_SEAT_NO", 0);
                // The picked user is invited by peer message with the chosen seat, and seat 0 is
                // used when no seat extra came back.
                sendUserMessage(broadcastUserBean.getUser_id(), "CHANGE_TO_BROADCAST", broadcastSeatNo);
            }
        } else if (requestCode == REQUEST_CODE && resultCode == MusicLocationListActivity.RESULT_CODE) {
            // -2 reloads the music list after adding, without restarting playback.
            getMyMusic(-2);
        } else if (requestCode == REQUEST_CODE && resultCode == CreateRoomActivity.RESULT_CODE) {
            refreshBroadcastUI(true);
        } else if (requestCode == REQUEST_CODE && resultCode == RedPacketActivity.RESULT_CODE) {
            if (data != null) {
                RedPacketDetailsBean redPacketDetailsBean = (RedPacketDetailsBean) data.getSerializableExtra("KEY_INFO");
                // A red packet created on the send screen is announced to the channel.
                sendRedPacket(redPacketDetailsBean);
            }
        }
    }

/****************************************************声网回调*****************************************************************/

    @Override
    public void onLoginSuccess(Void aVoid) {
        // A successful login is followed by joining the room's messaging channel.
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
                // Login error 8 goes straight to joining the channel, error 10 retries login after
                // 1 s, and any other error retries login at once.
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
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Joins the voice channel, then starts every REST load the room needs, and sets
                // isExit back to false so getBroadcast runs.
                worker().joinChannel(config().mChannel, config().mUid);
                showBroadcastUI();
                getBroadcastInfo();
                createMusicList();
                getMyMusic(-1);
                SensitiveWordsUtils.init(mContext);
                isExit = false;
                //直播
                getBroadcast();
                getRankingData();
                getMeUserEqupsInfo();
                getRedPacketCanGetList(true);
            }
        });
    }

    @Override
    public void onJoinRtmChannelFailure(ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Join error 102 logs in again, error 6 does nothing, and any other error retries
                // the join.
                if (errorInfo.getErrorCode() == 102) {
                    worker().loginRtm(loginInfoBean.getId());
                } else if (errorInfo.getErrorCode() == 6) {

                } else {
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
        // Only speaker volumes, media errors and app errors act; the other cases read their
        // arguments and do nothing.
        switch (type) {
            case EVENT_TYPE_ON_USER_AUDIO_MUTED:
                int remoteUid = (int) data[0];
                boolean remoteFlag = (boolean) data[1];
                break;
            case EVENT_TYPE_ON_SPEAKER_STATS:
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // data[0] holds one volume entry per speaker; uid 0 is the local user.
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0]) {
                            int uid = info.uid;
                            int volume = info.volume;
                            LogUtils.e("volume", "volume: " + (uid & 0xffffffffL) + " " + volume);
                            // For the local user, volume 50 or more is fed to a running game; any
                            // sound shows the ripple and resets the silent counter.
                            if (uid == 0) {
                                // uid 0 is the local user
                                if (isSendCocosData && volume >= 50) {
                                    sendCocosData("" + volume);
                                }
                                if (volume > 0) {
                                    setSeatVolume(loginInfoBean.getId());
                                    volumeIndex = 0;
                                } else if (volumeIndex < 10) {
                                    sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));
                                    setSeatUnVolume(loginInfoBean.getId());
                                    volumeIndex++;
                                }
                            } else if (volume > 0) {
                                // Remote speakers only toggle local ripples; nothing is sent.
                                setSeatVolume(uid);
                            } else {
                                setSeatUnVolume(uid);
                            }
                        }
                    }
                });
                break;
            case EVENT_TYPE_ON_AGORA_MEDIA_ERROR:
                LogUtils.e((int) data[0] + " " + (String) data[1]);
                break;
            case EVENT_TYPE_ON_AUDIO_QUALITY:
                int firstValue = (int) data[0];
                int secondValue = (int) data[1];
                short thirdValue = (short) data[2];
                short fourthValue = (short) data[3];
                break;
            case EVENT_TYPE_ON_APP_ERROR:
                int networkType = (int) data[0];
                // Only a missing network connection is logged.
                if (networkType == ConstantApp.AppError.NO_NETWORK_CONNECTION) {
                    LogUtils.e("网络异常");
                }
                break;
            case EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED:
                int value = (int) data[0];
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudioMixingStateChanged(final int state, final int reasonCode) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlay = false;
                // The state logged as playback start applies the dialog's volume and is the only
                // one that reports playing.
                if (state == 710) {
                    LogUtils.e("开始播放背景音乐");
                    rtcEngine().adjustAudioMixingVolume(broadcastMusicDialog.getPlayVolume());
                    isPlay = true;
                } else if (state == 711) {
                    LogUtils.e("暂停背景音乐播放");
                } else if (state == 713) {
                    // On the state logged as finished, the play way picks the next track.
                    int mPlayPosition = broadcastMusicDialog.getPlayPosition();
                    LogUtils.e("背景音乐播放完毕");
                    switch (broadcastMusicDialog.getPlayWay()) {
                        case BroadcastMusicDialog.PLAY_WAY_CIRCULATION:
                            //播放下一首
                            if (mPlayPosition == broadcastMusicDialog.getMusicListSize() - 1) {
                                mPlayPosition = 0;
                            } else {
                                mPlayPosition++;
                            }
                            break;
                        case BroadcastMusicDialog.PLAY_WAY_RANDOM:
                            //随机播放
                            SplittableRandom random = new SplittableRandom();
                            // Random picks any index from 0 to size minus 1, possibly the same
                            // track again.
                            mPlayPosition = random.nextInt(0, broadcastMusicDialog.getMusicListSize());
                            break;
                        case BroadcastMusicDialog.PLAY_WAY_LIST:
                            //顺序播放
                            if (mPlayPosition >= broadcastMusicDialog.getMusicListSize() - 1) {
                                broadcastMusicDialog.updatePlayState(isPlay);
                                return;
                            } else {
                                mPlayPosition++;
                            }
                            break;
                        default:
                            break;
                    }

                    // The chosen position is applied before starting, so getMusicCachePhat returns
                    // that track's file.
                    broadcastMusicDialog.setPlayPosition(mPlayPosition);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
                // Any other state ends here with isPlay false, and the list highlight follows the
                // dialog.
                broadcastMusicDialog.updatePlayState(isPlay);
                musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
            }
        });
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the local user's receive quality is shown, as a random delay inside the
                // band for that quality value.
                if (uid == 0) {
                    //按下行网络质量显示延迟
                    switch (rxQuality) {
                        // Quality 0 shows 0 ms, 1 shows 10 to 30, 2 shows 30 to 60, 3 shows 60 to
                        // 90, 4 shows 90 to 120, 5 shows 120 to 150, 6 shows 150 to 180, and 8
                        // shows 222; other values leave the label unchanged.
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

    //根据上麦用户设定其上麦音量波纹
    private void setSeatVolume(int uid) {
        // The owner's ripple shows only after a boss seat has been read; any other speaker lights
        // the boss seat ripple.
        if (uid == broadcastBean.getUser_id()) {
            if (bossSeatBean != null) {
                //房主上麦了
                showHouseVolume();
            }
        } else {
            //嘉宾上麦了
            showSeatVolume();
        }
    }

    //根据下麦用户隐藏其音量波纹
    private void setSeatUnVolume(int uid) {
        // The owner's id hides the owner ripple; any other id hides the boss seat ripple.
        if (uid == broadcastBean.getUser_id()) {
            //房主下麦了
            hideHouseVolume();
        } else {
            //嘉宾下麦了
            hideSeatVolume();
        }
    }

    private void showHouseVolume() {
        // The GIF is restarted only when the ripple was hidden, so repeated reports while speaking
        // keep the current loop running.
        if (isHouseCanShow) {
            // Loop count 0 repeats without end until hideHouseVolume limits it to one more loop.
            gifHouseOwnFromResource.setLoopCount(0);
            gifHouseOwnFromResource.start();
        }
        mBinding.ivHouseOwnerVolume.setVisibility(View.VISIBLE);
        isHouseCanShow = false;
    }

    private void showSeatVolume() {
        if (isSeatCanShow) {
            gifSeatFromResource.setLoopCount(0);
            gifSeatFromResource.start();
        }
        mBinding.ivBossSeatVolume.setVisibility(View.VISIBLE);
        isSeatCanShow = false;
    }

    private void hideHouseVolume() {
        // Plays one more loop, then stops, hides the ripple and allows the next show; the listener
        // removes itself so it fires once.
        gifHouseOwnFromResource.setLoopCount(1);
        gifHouseOwnFromResource.start();
        gifHouseOwnFromResource.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                gifHouseOwnFromResource.removeAnimationListener(this);
                gifHouseOwnFromResource.stop();
                // The owner ripple becomes INVISIBLE and keeps its space, while the seat ripple
                // below becomes GONE.
                mBinding.ivHouseOwnerVolume.setVisibility(View.INVISIBLE);
                isHouseCanShow = true;
            }
        });
    }

    private void hideSeatVolume() {
        gifSeatFromResource.setLoopCount(1);
        gifSeatFromResource.start();
        gifSeatFromResource.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                gifSeatFromResource.removeAnimationListener(this);
                gifSeatFromResource.stop();
                mBinding.ivBossSeatVolume.setVisibility(View.GONE);
                isSeatCanShow = true;
            }
        });
    }

    /**
     * 生成随机数
     */
    private int getRandom(int min, int max) {
        // Gives an int from min to max inclusive: min 10 and max 30 span 21 values, 10 through 30.
        return (int) (min + Math.random() * (max - min + 1));
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a role change the stored attribute list is written to the channel
                // attributes.
                rtmClient().addOrUpdateChannelAttributes(config().mChannel, rtmChannelAttributeList, options, event().mResultCallback);
            }
        });
    }


    @Override
    public void onHouseOwnerSuccess(final List<RtmAttribute> rtmAttributes) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The owner's HOUSE_OWNER_LEAVE of "0" means present and stops here; any other
                // value is a leave time that starts the closing countdown.
                if (rtmAttributes.size() > 0) {
                    for (RtmAttribute rtmAttribute : rtmAttributes) {
                        LogUtils.e("onUserAttributesSuccess", "key：" + rtmAttribute.getKey() + "   value：" + rtmAttribute.getValue());
                        if (rtmAttribute.getKey().equals("HOUSE_OWNER_LEAVE")) {
                            if (rtmAttribute.getValue().equals("0")) {
                                return;
                            } else {
                                long time = Long.parseLong(rtmAttribute.getValue());
                                closeRoom(time);
                            }
                        }
                    }
                } else {
                    // No attributes at all count as the owner having just left.
                    long time = System.currentTimeMillis();
                    closeRoom(time);
                }
            }
        });
    }

    @Override
    public void onHouseOwnerFailure(final ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Error 6 from the attribute read also starts the countdown from now.
                if (errorInfo.getErrorCode() == 6) {
                    long time = System.currentTimeMillis();
                    closeRoom(time);
                }
            }
        });
    }

    @Override
    public void onBannedToPostSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the channel's ban list and keeps the local user's ban time; a parse
                    // failure leaves the old time.
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            BroadcastMessageListBean listBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            List<BroadcastMessageBean> list = listBean.getInfo();
                            for (BroadcastMessageBean model : list) {
                                if (model.getUid() == loginInfoBean.getId()) {
                                    bannedToPostTime = Long.parseLong(model.getData());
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
                    // Runs after this device received BANNED_TO_POST, and records the local user
                    // as banned now in the shared ban list.
                    BroadcastMessageListBean listBean = new BroadcastMessageListBean();
                    List<BroadcastMessageBean> list = new ArrayList<>();
                    BroadcastMessageBean model = new BroadcastMessageBean();
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            listBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            list = listBean.getInfo();
                            Iterator<BroadcastMessageBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                BroadcastMessageBean entry = iterator.next();
                                // The local user's old entry is dropped so a new one can be added
                                // below.
                                if (entry.getUid() == loginInfoBean.getId()) {
                                    //去除本身
                                    iterator.remove();
                                    continue;
                                }
                                //不足1分钟的记录移除
                                long time = (System.currentTimeMillis() - Long.parseLong(entry.getData())) / 60000;
                                if (time < 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // The new ban time gates the chat button for one minute from now.
                    bannedToPostTime = System.currentTimeMillis();
                    model.setUid(loginInfoBean.getId());
                    model.setData(String.valueOf(bannedToPostTime));
                    list.add(model);
                    listBean.setInfo(list);
                    String s = JacksonObjectMapper.getInstance().writeValueAsString(listBean);
                    List<RtmChannelAttribute> attributes = new ArrayList<>();
                    attributes.add(new RtmChannelAttribute("BANNED_TO_POST", s));
                    // The rebuilt list replaces the channel's BANNED_TO_POST attribute for every
                    // member.
                    rtmClient().addOrUpdateChannelAttributes(config().mChannel, attributes, options, event().mResultCallback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, String s) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Peer commands sent by sendUserMessage; unknown types are ignored.
                    BroadcastMessageBean model = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    switch (model.getType()) {
                        case "CHANGE_TO_BROADCAST":
                            //上麦
                            inviteBroadcast(model.getSeat_no());
                            break;
                        case "CHANGE_TO_AUDIENCE":
                            //下麦
                            changeAudience();
                            hideSeatVolume();
                            ToastKit.showShort(mContext, "您已被移下麦");
                            break;
                        case "REFRESH_BROADCAST_UI":
                            //刷新UI
                            getBroadcast();
                            break;
                        case "KICK_USER":
                            // A kick leaves the channels, logs the exit and destroys the fragment.
                            exit(true, true);
                            ToastKit.showShort(mContext, "您已被踢出该房间，1小时内不可进入");
                            break;
                        case "BANNED_TO_POST":
                            //更新禁言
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
    public void onMemberCountUpdated(int count) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only stored; the label updates on the next showBroadcastUI.
                onlineNumber = count;
            }
        });
    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, RtmChannelMember member) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Channel messages from other members, dispatched by command type; types
                    // without a case are ignored.
                    BroadcastMessageBean model = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    Log.i("RoomMessage", "从声网接收到：" + rtmMessage.getText());
                    switch (model.getType()) {
                        case "REFRESH_BROADCAST_UI":
                            //刷新UI
                            getBroadcast();
                            break;
                        case "LIKE_TA":
                            getBroadcast();
                            break;
                        case "STATEMENT":
                            // The entry is added first; the owner's device then welcomes each new
                            // joiner automatically.
                            refreshStatement(model);
                            //房主自动欢迎新进入的用户
                            if (model.getStatement_type() == STATEMENT_JOIN_ROOM && broadcastBean.getUser_id() == loginInfoBean.getId()) {
                                String s = String.format("@%s %s", model.getUser_name(), "欢迎欢迎~");
                                target = model;
                                sendRoomMessage(isDuangMu, STATEMENT_WELCOME, "STATEMENT", s);
                            }
                            break;
                        case "SEAT_UN_VOLUME":
                            // The message data is the silent speaker's user id.
                            setSeatUnVolume(Integer.parseInt(model.getData()));
                            break;
                        case "GIVE_GIFT":
                            // Gifts from others join the same animation queue as local gifts.
                            setGiftAnimListData(model);
                            break;
                        case "SEN_RED_PACKET":
                            refreshRedPacket(model);
                            break;
                        case "VEHICLE_JOIN_ROOM":
                            startVehicleAnimation(model);
                            break;
                        case "LOAD_COCOS_GAME":
                            // A game address loads the game page; empty data unloads it, as sent
                            // by end_game.
                            if (!TextUtils.isEmpty(model.getData())) {
                                loadWebUrl(model.getData());
                            } else {
                                unLoadWebUrl();
                            }
                            break;
                        case "START_COCOS_GAME":
                            // The game start payload is passed into the page as a quoted
                            // JavaScript string.
                            mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event("
                                    + JSONObject.quote(String.valueOf(model.getData())) + ");", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    LogUtils.d("[LOG]", "==========传输的数据" + s);
                                }
                            });
                            break;
                        case "COCOS_GAME_DATA":
                            getCocosData(model.getData());
                            break;
                        case "SEAT_VOLUME":
                        case "SEND_EXPRESSION":
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_independent_room;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Anyone else joining triggers a refetch; the owner joining also stops the closing
                // countdown.
                if (Integer.parseInt(rtmChannelMember.getUserId()) != loginInfoBean.getId()) {
                    getBroadcast();
                }
                // 房主进入房间 关闭倒计时
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    // 关闭倒计时
                    mBinding.clCountDown.setVisibility(View.GONE);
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
                // 房主离开 拉取用户信息 获取离开时间
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    rtmClient().getUserAttributes(rtmChannelMember.getUserId(), event().mHouseOwnerResultCallback);
                }
                // 延迟一秒更新麦上面的人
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
    public void onFailure(ErrorInfo errorInfo) {

    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.e("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
        // The input bar keeps its size and sits above the keyboard by a bottom margin equal to the
        // keyboard height; the overlay shows only while the keyboard is up.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(mBinding.llEditText.getLayoutParams());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(marginParams);
        layoutParams.leftToLeft = R.id.cl_edit_text;
        layoutParams.rightToRight = R.id.cl_edit_text;
        layoutParams.bottomToBottom = R.id.cl_edit_text;
        layoutParams.bottomMargin = keyboardHeight;
        mBinding.llEditText.setLayoutParams(layoutParams);
        if (keyboardHeight > 0) {
            mBinding.clEditText.setVisibility(View.VISIBLE);
        } else {
            mBinding.clEditText.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from another screen refetches the room, ranks and equipment, but not on the
        // first resume.
        if (!isFirst) {
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
        }
        // 重置房间id
        config().room_id = -1;
    }

    public void onBackPressed() {
        dismiss();
    }


    private void dismiss() {
        // Only asks the host to hide the room; channels stay joined.
        EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
    }


    private void exit(boolean isDestroy, boolean isLog) {
        // Set first so getBroadcast calls that are still pending send no further requests.
        isExit = true;
        if (isLog) {
            // 退出房间
            exitBroadcast();
            log(LogModel.LOG_EXIT_ROOM);
        }
        // When at most one member remains, the room's channel attributes are cleared.
        if (onlineNumber <= 1) {
            rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
        }
        // 如果你是房间的主人，在用户属性上记录你暂时离开的时间
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            long stayTime = System.currentTimeMillis();
            RtmAttribute rtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(stayTime));
            rtmAttributesList.clear();
            rtmAttributesList.add(rtmAttribute);
            rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            log(LogModel.LOG_CLOSE_ROOM);
        }

        // Voice is left before messaging, and the handler is removed before config is reset and
        // the channel released.
        worker().leaveChannel(config().mChannel);
        worker().leaveRtmChannel();

        event().removeEventHandler(this);
        config().reset();
        rtmChannel().release();
        if (isDestroy) {
            destroyRoom(isLog);
        }
    }

    private void destroyRoom(boolean isLog) {
        // The hide event is posted only when leaving is logged; destruction then runs onDestroy
        // directly.
        if (isLog) {
            EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
        }
        onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> event) {
        // EventBus delivers these on the main thread, so views can be touched directly.
        switch (event.getTag()) {
            case "SEND_USER_REFRESH_BROADCAST_EVENT":
                // Asks the given user to refetch the room.
                sendUserMessage(event.getData().getUid(), "REFRESH_BROADCAST_UI", -1);
                break;
            case "LEAVE_ROOM":
                exit(true, true);
                break;
            case "GIVE_GIFT":
                // 通知礼物动画
                setGiftAnimListData(event.getData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageEvent(BaseEventBusEvent<Integer> event) {
        switch (event.getTag()) {
            case "UPDATE_ROOM_RONGIM_MESSAGE":
                // 刷新私聊列表
                getUserInfo(event.getData());
                break;
            case "ROOM_CLOSE":
                // 关闭房间
                if (event.getData() == broadcastBean.getId()) {
                    exit(false, true);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                    new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示",
                            "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    destroyRoom(true);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    // 邀请陪聊
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oInviteFriendsEvent(BaseEventBusEvent<Map<Integer, String>> event) {
        if (event.getTag().equals("SEND_INVITE_FRIENDS")) {
            // One card message is sent per invited user id, the map value being the friend's name.
            for (Integer i : event.getData().keySet()) {
                String senderUserId = String.valueOf(i);
                ContactMessage msg = ContactMessage.obtain("" + broadcastBean.getId(), broadcastBean.getTitle(), // 名片消息中的标题。
                        broadcastBean.getThumb(), // 名片消息的头像 url。
                        RongIMClient.getInstance().getCurrentUserId(), // 名片消息中推荐人 id。
                        senderUserId, // 名片消息中被推荐人 id。
                        broadcastBean.getAnnounce() // 名片消息中的推荐语。
                );
                String pushContent = loginInfoBean.getUser_nicename() + "邀请" + event.getData().get(i) + "进入房间";
                RongIM.getInstance().sendMessage(Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, msg), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.i("roomInvite", "onAttached");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.i("roomInvite", "成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.i("roomInvite", "失败：" + errorCode);
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBonusEvent(BonusEvent bonusEvent) {
        // A bonus event becomes a chat entry of statement type 8 with the memo as data and the
        // gift title in a bare gift bean.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setStatement_type(8);
        broadcastMessageBean.setData(bonusEvent.getMessage().getMemo());
        broadcastMessageBean.setUser_name(bonusEvent.getMessage().getNicename());
        GiveGiftBean.InfoBean giftsBean = new GiveGiftBean.InfoBean();
        giftsBean.setTitle(bonusEvent.getMessage().getGift());
        broadcastMessageBean.setGiftsBean(giftsBean);
        broadcastStatementList.add(broadcastMessageBean);
        broadcastStatementAdapter.notifyDataSetChanged();
        // Like refreshStatement, scrolls only when already at the bottom.
        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //清除所有红包倒计时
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
            mHandler.removeCallbacks(runnable);
        }

        mBinding.giftDanmu.stopHandler();

        if (broadcastGiftDialog != null) {
            // An open gift dialog is torn down and dismissed allowing state loss, since the
            // fragment is going away.
            if (broadcastGiftDialog.getDialog() != null && broadcastGiftDialog.getDialog().isShowing()) {
                broadcastGiftDialog.onDestroyView();
                if (broadcastGiftDialog.getFragmentManager() != null) {
                    broadcastGiftDialog.dismissAllowingStateLoss();
                }
            }
        }
        // Unregistering last keeps EventBus events flowing until cleanup is done.
        EventBus.getDefault().unregister(this);
    }

    // 说话时间
    private void setTalkTimerStartAndStop(boolean start) {
        // Starting while a timer runs does nothing; stopping cancels and clears it.
        if (start) {
            if (talkTimer == null) {
                talkTimer = new CountDownTimer(talkTime * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // The field is cleared before sendTalk so that its restart call creates a
                        // new timer.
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

    /**
     * Restarts the timer, then reports talkTime seconds; while broadcasting this repeats every 10
     * s, and results are ignored.
     */
    private void sendTalk() {
        setTalkTimerStartAndStop(true);
        BroadcastModel.getInstance().logTalk(broadcastBean.getId(), talkTime, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String message, int code) {

            }
        });
    }

    // 发送文字
    private void sendStatementLog() {
        // Reports one chat action for the room; results are ignored.
        BroadcastModel.getInstance().logRoomChat(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String message, int code) {

            }
        });
    }

    @Override
    public void onLocalUserAttributesSuccess(Void aVoid) {

    }

    @Override
    public void onLogoutSuccess(Void aVoid) {

    }

    @Override
    public void onSeatBannedMicrophoneSuccess(Void aVoid) {

    }

    @Override
    public void onLastGiftSuccess(List<RtmChannelAttribute> attributes) {

    }

    @Override
    public void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> attributes) {

    }

    @Override
    public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    public void onNetworkTypeChanged(int type) {

    }

    // 获取房间信息
    private void getBroadcastInfo() {
        // The poll task is created once; it reloads room info and then schedules itself again 60 s
        // later.
        mHandler = new Handler();
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    BroadcastModel.getInstance().getInfo(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                        @Override
                        public void onSuccessResponse(RoomInfoBean roomInfoBean) {
                            if (roomInfoBean.isRet()) {
                                // Heat below 10000 prints as is; from 10000 it prints in units of
                                // 10000 with two decimals, so 12345 gives "1.23W".
                                if (roomInfoBean.getInfo().getHeats() < 10000) {
                                    mBinding.tvRoomHot.setText(String.format("热度 %s", roomInfoBean.getInfo().getHeats()));
                                } else {
                                    mBinding.tvRoomHot.setText(String.format("热度 %.2fW", roomInfoBean.getInfo().getHeats() / 10000.0));
                                }


                                isPersistence = roomInfoBean.getInfo().isIs_persistence();
                                // A persistent room cancels and hides any closing countdown.
                                if (isPersistence) {// 持久房间 无需倒计时操作
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    mBinding.clCountDown.setVisibility(View.GONE);
                                }
                                // 防止一打开关流提示房间关闭  加这个
                                if (!isFirst) {
                                    getBroadcast();
                                }

                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {

                        }
                    });
                    mHandler.postDelayed(this, 60 * 1000);
                }
            };

            mHandler.post(runnable);
        }
    }

    private void log(int action) {
        // Records a room action for this room; results are ignored.
        LogModel.getInstance().log(LogModel.LOG_TYPE, action, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    /**
     * Process-wide guard so the uncaught exception hook is installed only once across fragment
     * instances.
     */
    private static boolean crashHandlerSet;

    private static void crash() {
        // Uncaught exceptions on any thread are printed and then passed on to the previous default
        // handler.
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

    // 加载游戏地址
    private void loadWebUrl(String gameUrl) {
        // The game address carries the game id, the user's uni_id and the session id as query
        // parameters.
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        String url = "https://api.vivi.example/game/entry_inside?id=" + gameUrl + "&uni_id=" + loginUserInfo.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext);

        mBinding.webview.loadWebUrl(url);

        //  禁用下拉刷新
        mBinding.webview.setLoadedRefreshEnable(false);
        //  把当前对象以 mainActivity 的名字绑定到 webView
        mBinding.webview.addJavascriptInterface(this, "mainActivity");
        // 设置透明背景
        mBinding.webview.getWebView().setBackgroundColor(0);
        mBinding.webview.getWebView().setAlpha(1);
        mBinding.webview.setVisibility(View.VISIBLE);
    }

    private void unLoadWebUrl() {
        // Clears the game flag, blanks the page, removes the bridge and hides the web view.
        isGame = false;
        mBinding.webview.getWebView().loadWebUrl("");
        mBinding.webview.getWebView().removeJavascriptInterface("mainActivity");
        mBinding.webview.setVisibility(View.GONE);
    }

    // 游戏者模式
    private void stareGame() {
        // Switches the game page into player mode.
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').set_play_mode();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 在这里获取你需要获取的数据
                LogUtils.d("[LOG]", "==========游戏者模式" + value);
            }
        });
    }


    // 向js 发送数据
    private void sendCocosData(String value) {
        // Sends {"event":"input","sound":value} to the game; onExtraCallback calls this with the
        // local volume when it is 50 or more.
        JSONObject data = new JSONObject();
        try {
            data.put("event", "input");
            data.put("sound", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 转义反斜杠和单引号，避免数据跳出 js 字符串
        String jsArg = data.toString().replace("\\", "\\\\").replace("'", "\\'");
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').game_event('" + jsArg + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 在这里获取你需要获取的数据
                LogUtils.d("[LOG]", "==========传输的数据" + value + "  " + data);
            }
        });
    }

    // 把收到的数据交给 js
    private void getCocosData(String msg) {
        // 转义反斜杠和单引号，避免数据跳出 js 字符串
        String jsArg = String.valueOf(msg).replace("\\", "\\\\").replace("'", "\\'");
        // Hands data broadcast by another member's game to this page.
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event('" + jsArg + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 在这里获取你需要获取的数据
                LogUtils.d("[LOG]", "==========获取到的数据" + value + "  " + msg);
            }
        });
    }


    // -------------------------------- cocos js ------------------------------------

    @JavascriptInterface
    public void notify_loaded() {
        // Bridge calls come from the WebView's own thread, so each of them hops to the UI thread.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGame) {
                    stareGame();
                }
            }
        });
    }

    // 广播开始游戏
    @JavascriptInterface
    public void start_game(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Broadcasts the game start to the room and starts feeding local voice volume to
                // the game.
                sendRoomMessage("START_COCOS_GAME", msg);
                LogUtils.d("[LOG]", "==========开始游戏" + msg);
                isSendCocosData = true;
            }
        });
    }


    // js 广播给其他的
    @JavascriptInterface
    public void broadcast_to_all(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relays game data from this page to every other member.
                sendRoomMessage("COCOS_GAME_DATA", msg);
                LogUtils.d("[LOG]", "==========广播给所有用户:" + msg);
            }
        });
    }

    // 广播关闭游戏
    @JavascriptInterface
    public void end_game(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unloads locally and sends LOAD_COCOS_GAME with empty data so every member
                // unloads too.
                unLoadWebUrl();
                sendRoomMessage("LOAD_COCOS_GAME", "");
                LogUtils.d("[LOG]", "==========广播给所有用户关闭游戏:" + msg);
            }
        });
    }

    // 游戏结果
    @JavascriptInterface
    public void result(boolean msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The game result ends the voice volume feed.
                isSendCocosData = false;
                LogUtils.d("[LOG]", "==========广播给所有用户游戏结果:" + msg);
            }
        });
    }
}
