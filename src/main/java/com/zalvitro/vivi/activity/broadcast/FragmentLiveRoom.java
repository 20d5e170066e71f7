package com.zalvitro.vivi.activity.broadcast;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.api.ResponseListener;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.BillboardDialog;
import com.zalvitro.vivi.dialog.WebViewDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserSeatDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.AgoraModel;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.AgoraBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RtmGetEventFilterBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.GiftLogBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.RtmMessageResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    public static final int BROADCAST = 0;  // 主播
    public static final int ADMINISTRATOR = 1;  // 管理员
    /**
     * AUDIENCE has the same value as ADMINISTRATOR, and HOUSE_OWNER the same as BROADCAST. A value
     * alone cannot tell these apart, and no switch can list both of a pair as cases.
     */
    public static final int AUDIENCE = 1;   // 观众
    public static final int COMMON_USER = 2;    // 普通用户
    public static final int HOUSE_OWNER = 0;    // 房主
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_BOOLEAN = "KEY_BOOLEAN";
    public static final int REQUEST_CODE = 150;
    public static final String GIVE_GIFT = "GIVE_GIFT";
    public static final String SEN_RED_PACKET = "SEN_RED_PACKET";

    public static final String KEY_LOCK = "lock";
    public static final String KEY_UNLOCK = "unlock";
    public static final String KEY_CLEAR_HEART = "clear_heart";

    // 取消或设置管理员 0/1
    public static final int KEY_UN_ADMINISTRATOR = 0;
    public static final int KEY_SET_ADMINISTRATOR = 1;

    public static final int STATEMENT_COMMON = 0;   // 普通消息类型
    public static final int STATEMENT_NOTICE = 1;   // 通知消息类型
    public static final int STATEMENT_JOIN_ROOM = 2;    // 用户进入房间
    public static final int STATEMENT_WELCOME = 3;
    public static final int STATEMENT_PICTURE = 4;
    public static final int STATEMENT_ATTENTION = 5;

    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    /**
     * Passing true asks RTM to notify channel members whenever channel attributes are updated with
     * these options.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    private static final String SEAT_VOLUME = "SEAT_VOLUME";
    private static final String SEAT_UN_VOLUME = "SEAT_UN_VOLUME";
    private static final String REFRESH_BROADCAST_UI = "REFRESH_BROADCAST_UI";
    private static final String LOAD_COCOS_GAME = "LOAD_COCOS_GAME";
    private static final String CALL_GAME = "CALL_GAME";
    private static final String COCOS_GAME_DATA = "COCOS_GAME_DATA";

    private static final String PK_START = "PK_START";
    private static final String PK_END = "PK_END";

    /**
     * These message types continue the STATEMENT_ numbering after 5. Every STATEMENT_ value must
     * stay distinct, because each one selects how a row in the room statement list is handled.
     */
    public static final int STATEMENT_RED_PACKET = 6;
    public static final int STATEMENT_EXPRESSION = 7;
    public static final int STATEMENT_BONUS = 8;
    public static final int STATEMENT_GIVE_GIFT = 9;
    public static final int STATEMENT_CALL_GAME = 10;

    private LocalInvitation localInvitation;
    private static final String CHANGE_TO_AUDIENCE = "CHANGE_TO_AUDIENCE";
    private static final String CHANGE_TO_BROADCAST = "CHANGE_TO_BROADCAST";

    private LoginInfoBean.InfoBean loginInfoBean;
    private int spusers = 0;
    private int permission = 2;
    private int pk_mode = 0;
    int minute = 30;
    int pk_mode_type = 0;
    int pk_win_type = 0;
    private boolean isChangePKMode = false;
    private int leftScore = 0;
    private int rightScore = 0;
    private boolean isGame = false;
    private boolean isSendCocosData = false;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();

    private BroadcastDialog broadcastDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;
    private BroadcastExpressionDialog broadcastExpressionDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private String seatBannedMicrophone = "NO";
    private boolean isBannedMicrophone = false;
    private boolean isBannedMyMicrophone = false;
    private boolean isDuangMu = false;


    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();

    private KeyboardChangeUtil mKeyboardChangeUtil;


    private static final String HOUSE_OWNER_LEAVE = "HOUSE_OWNER_LEAVE";
    private static final String KICK_USER = "KICK_USER";

    private static final String LIKE_TA = "LIKE_TA";


    private static final String BANNED_TO_POST = "BANNED_TO_POST";

    private boolean isFirst = true;


    private static final String SEAT_BANNED_MICROPHONE = "SEAT_BANNED_MICROPHONE";

    private static final String UPDATE_HEART = "update_heart";
    private static final String UPDATE_SEAT_HEART = "update_seat_heart";
    private static final String OPEN_BONOUS = "OPEN_BONOUS";

    private long bannedToPostTime = 0;

    private static final String STATEMENT = "STATEMENT";

    private BillboardDialog billboardDialog;

    private static final String VEHICLE_JOIN_ROOM = "VEHICLE_JOIN_ROOM";

    private int onlineNumber = 0;

    private boolean isExit = false;


    private BroadcastGiftDialog broadcastGiftDialog;

    private RedPacketCanGetAdapter redPacketCanGetAdapter;

    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();


    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();

    private List<EquipsBean> userEquipsList = new ArrayList<>();

    private boolean isSendVehicle = false;

    private boolean isPersistence = false;

    private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();

    private boolean isStartGiftAnim = true;

    private MusicLocationListAdapter musicLocationListAdapter;  // 音乐适配器

    /**
     * This list is static, so every instance of this fragment shares it. The music adapter is
     * built over this same list object.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();

    private static final String PK_OPEN = "PK_OPEN";
    private static final String PK_CLOSE = "PK_CLOSE";

    private static final String SEND_MAGIC_EXPRESSION = "SEND_MAGIC_EXPRESSION";

    private BroadcastShareDialog broadcastShareDialog;

    private static final String SEND_EXPRESSION = "SEND_EXPRESSION";

    private static final String START_COCOS_GAME = "START_COCOS_GAME";

    private List<Long> heartNumber = new ArrayList<>();

    private int room_mode = -1;

    private boolean isChange = false;

    private boolean isOnSeat = false;

    private int mSize;
    private ViewPager newViewpager;
    private Handler mHandler;
    private Runnable runnable;
    private boolean isGetChannelAttribute = true;
    private boolean canSeeChannel = false;
    private ChooseCameraWindow chooseCameraWindow;
    private int talkTime = 10;
    private CountDownTimer talkTimer;
    private CountDownTimer countDownTimer;
    private CountDownTimer attentionDownTimer;
    private BroadcastUserDialog broadcastUserDialog;
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastMenuDialog broadcastMenuDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastMessageBean target;
    private BroadcastMusicDialog broadcastMusicDialog;

    private BroadcastDetailsBean broadcastDetailsBean;

    BroadcastBean.InfoBean broadcastBean;


    /**
     * Message what=1 advances the pager by one page and wraps from the last page to the first.
     * With mSize = 3 the pages go 0, 1, 2, 0. Any other message only prints its what value.
     */
    private Handler testHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("--> what: " + msg.what);

            switch (msg.what) {
                case 1: {
                    // 轮播到下一页，最后一页后回到第一页
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mSize must equal the pager's page count, or the wrap to page 0
                            // happens at the wrong page.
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


    private WebViewDialog webViewDialog;

    /**
     * Both values travel in the arguments bundle, and initData reads them back under KEY_INFO and
     * KEY_BOOLEAN. The bean must therefore be Serializable.
     */
    public static FragmentLiveRoom newInstance(BroadcastBean.InfoBean beanList, boolean isChange) {
        FragmentLiveRoom fragment = new FragmentLiveRoom();
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, beanList);
        args.putBoolean(KEY_BOOLEAN, isChange);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(View inflate) {
        // initView reads mBinding for the danmu views, so the binding has to exist before initView
        // is called.
        mBinding = DataBindingUtil.bind(inflate);
        initView();
    }


    private void initView() {
        Log.i("lhy", "开始initView");
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);  // 音量键调节通话音量
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    // 不息屏
        // 100 keeps the remote audio at its original level. Recording is boosted to 400, the top
        // of the same range.
        rtcEngine().adjustPlaybackSignalVolume(100); // 扬声器播放信号音量的大小。 范围是： [0,400]
        // isBannedMicrophone starts as false, so local audio is sent when the room opens.
        rtcEngine().muteLocalAudioStream(isBannedMicrophone);   // 停止/重启本地发送音频流。
        rtcEngine().adjustRecordingSignalVolume(400);   // 调节本地录音音量。
        // After this call, this fragment receives the engine callbacks declared in AGEventHandler.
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


        mBinding.roomDanmu.startPlay(false);
        mBinding.giftDanmu.startPlay(false);

        checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);
        crash();
        Log.i("lhy", "initView success");
    }

    @Override
    protected void initData() {
        mContext = getContext();

        EventBus.getDefault().register(this);   // 订阅事件

        Resources resources = mContext.getResources();
        int statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));


        // The top padding equals the status bar height. Content starts below the status bar
        // instead of under it.
        mBinding.clContent.setPadding(0, statusBarHeight, 0, 0);

        broadcastBean = (BroadcastBean.InfoBean) getArguments().getSerializable(KEY_INFO);
        isChange = getArguments().getBoolean(KEY_BOOLEAN);

        if (AppClient.getInstance().isLogin()) {
            loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        } else {
            loginInfoBean = UserInfoHelper.getGuestLoginUserInfo(mContext);
        }

        // The RTM channel is named after the room id. It must be set before createRtmChannel,
        // which receives this name.
        config().mChannel = String.valueOf(broadcastBean.getId());
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();

        worker().createRtmChannel(config().mChannel);   // 创建频道

        broadcastStatementAdapter = new BroadcastStatementAdapter(mContext, broadcastStatementList);
        mBinding.rvRoomStatement.setAdapter(broadcastStatementAdapter);
        mBinding.rvRoomStatement.setLayoutManager(new LinearLayoutManager(mContext));

        // Room owners and users of type 2 can see channel details in the statement list.
        if (loginInfoBean.getId() == broadcastBean.getUser_id() || loginInfoBean.getType() == 2) {
            canSeeChannel = true;
            broadcastStatementAdapter.setCanSeeChannel(canSeeChannel);
        }

        musicLocationListAdapter = new MusicLocationListAdapter(mContext, 0, musicPaths);
        broadcastUserSeatAdapter = new BroadcastUserSeatAdapter(mContext, broadcastSeatList);
        redPacketCanGetAdapter = new RedPacketCanGetAdapter(mContext, redPacketCanGetInfo);


        // The broadcaster or audience role is chosen before joinRtmChannel, so the channel is
        // joined in the chosen role.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {   // 用户是房间主播
            changeBroadcast();
            config().isOneselfChannel = true;
        } else {
            changeAudience();
        }

        worker().joinRtmChannel();

        AppClient.getInstance().setRoomId(-1);

        getBroadcastInfo(); // 获取房间信息

        // The room UI, music, ranking, equipment and red packet data load only when isChange is
        // true. Chat history below is fetched in every case.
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

    private void getChatHistory() {


        // This loads at most 100 gift log entries, starting at offset 0. On a false ret flag or a
        // failed request, nothing is added to the statement list.
        BroadcastModel.getInstance().getGiftLogs(config().mChannel, 0, 100, new HttpAPIModel.HttpAPIListener<GiftLogBean>() {
            @Override
            public void onSuccessResponse(GiftLogBean response) {
                if (response.isRet()) {
                    for (GiftLogBean.InfoBean infoBean : response.getInfo()) {
                        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                        broadcastMessageBean.setStatement_type(STATEMENT_GIVE_GIFT);
                        // This parses the channel name back to a number, so config().mChannel must
                        // hold the room id in decimal, as set in initData.
                        broadcastMessageBean.setRoomId(Integer.valueOf(config().mChannel));
                        broadcastMessageBean.setUid(infoBean.getUser_id());
                        broadcastMessageBean.setTarget_id(infoBean.getTarget_user_id() + "");
                        broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
                        broadcastMessageBean.setTarget_name(infoBean.getTarget_user_nicename());

                        // Only the title is copied into the gift bean, so rows built from history
                        // carry no other gift fields.
                        GiveGiftBean.InfoBean giftsBean = new GiveGiftBean.InfoBean();
                        giftsBean.setTitle(infoBean.getTitle());

                        broadcastMessageBean.setNumber(infoBean.getCount());
                        broadcastMessageBean.setGiftsBean(giftsBean);


                        broadcastStatementList.add(broadcastMessageBean);


                        broadcastStatementAdapter.notifyDataSetChanged();

                        // The list auto-scrolls only if it was already at the bottom. A user who
                        // has scrolled up to read older rows is not pulled down.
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

    private void getAgoraHistory() {

        AgoraModel.getInstance().getToken(new HttpAPIModel.HttpAPIListener<AgoraBean>() {
            @Override
            public void onSuccessResponse(AgoraBean response) {
                if (response.isRet()) {
                    // The 8-hour shift is a fixed offset, so the timestamps are UTC only when the
                    // device clock runs in UTC+8. The literal 'Z' in the pattern marks the strings
                    // as UTC but applies no zone conversion itself. Example: a local time of 14:00
                    // in UTC+8 becomes 06:00Z here.
                    long currentTime = new Date().getTime() - 8 * 60 * 60 * 1000;
                    RtmGetEventFilterBean filterBean = new RtmGetEventFilterBean();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.getDefault());
                    // The query window is the two hours that end at the shifted time. In the
                    // example above that is 04:00Z to 06:00Z.
                    String start_time = simpleDateFormat.format(currentTime - 2 * 60 * 60 * 1000);
                    filterBean.setStart_time(start_time);
                    filterBean.setDestination(rtmChannel().getId());
                    filterBean.setSource(response.getInfo().getUser_id());
                    String end_time = simpleDateFormat.format(currentTime);
                    filterBean.setEnd_time(end_time);


                    // This asks for the first 100 messages of the window, from offset 0, sent by
                    // the token's own user to this channel, oldest first.
                    BroadcastModel.getInstance().getRtmMessageQuery(filterBean, 0, 100, "asc", response.getInfo().getToken(), response.getInfo().getUser_id(), new ResponseListener() {
                        @Override
                        public void onSuccessResponse(String response) {
                            // The body is checked only for the substring "200" before it is parsed
                            // as JSON.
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


}
