package com.zalvitro.vivi.activity.broadcast;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentMenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import pl.droidsonroids.gif.GifDrawable;

/**
 * One independent voice room screen. It receives voice engine events through AGEventHandler and
 * soft keyboard changes through KeyBoardListener.
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    public static final int REQUEST_CODE = 150;
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_BOOLEAN = "KEY_BOOLEAN";

    public static final String SEN_RED_PACKET = "SEN_RED_PACKET";
    public static final String GIVE_GIFT = "GIVE_GIFT";

    public static final int STATEMENT_COMMON = 0; //普通消息
    public static final int STATEMENT_NOTICE = 1; //通知
    public static final int STATEMENT_JOIN_ROOM = 2; //进房消息
    public static final int STATEMENT_WELCOME = 3; //欢迎消息
    public static final int STATEMENT_PICTURE = 4; //图片消息
    public static final int STATEMENT_ATTENTION = 5; //关注你的人
    public static final int STATEMENT_RED_PACKET = 6; //红包消息
    public static final int STATEMENT_EXPRESSION = 7; //表情消息

    public static final int KEY_SET_ADMINISTRATOR = 1;
    public static final int KEY_UN_ADMINISTRATOR = 0;

    public static final String KEY_LOCK = "lock";
    public static final String KEY_UNLOCK = "unlock";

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

    public static final int HOUSE_OWNER = 0;
    public static final int ADMINISTRATOR = 1;
    public static final int COMMON_USER = 2;
    /**
     * AUDIENCE and BROADCAST are client modes, a separate scale from the role values above.
     * AUDIENCE equals ADMINISTRATOR and BROADCAST equals HOUSE_OWNER, so never compare a mode with
     * a role.
     */
    public static final int AUDIENCE = 1;
    public static final int BROADCAST = 0;

    /**
     * Static, so every instance of this fragment shares one music list, and the local music
     * adapter below wraps this same list object.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();

    private ActivityIndependentRoomBinding mBinding;
    private Context mContext;
    private BroadcastIndependentDialog broadcastDialog;
    private BroadcastMusicDialog broadcastMusicDialog;
    private BroadcastIndependentMenuDialog broadcastMenuDialog;
    private BroadcastGiftDialog broadcastGiftDialog;
    private BroadcastExpressionDialog broadcastExpressionDialog;
    private BroadcastIndependentUserDialog broadcastUserDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastShareDialog broadcastShareDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    /**
     * True asks Agora RTM to notify the other channel members whenever channel attributes change.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    private int permission = COMMON_USER;
    private int volumeIndex = 0;
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private ChooseCameraWindow chooseCameraWindow;
    private LocalInvitation localInvitation;
    private KeyboardChangeUtil mKeyboardChangeUtil;
    private boolean isSendCocosData = false;
    private boolean isBannedMyMicrophone = false;
    private GifDrawable gifHouseOwnFromResource;
    private GifDrawable gifSeatFromResource;
    private boolean isGame = false;
    private boolean isDuangMu = false;

    private Handler mHandler;
    private Runnable runnable;
    private BroadcastMessageBean target;
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    private boolean isFirst = true;
    private long bannedToPostTime = 0L;
    private CountDownTimer countDownTimer;
    private int onlineNumber = 0;
    private BroadcastBean.InfoBean broadcastBean;
    private boolean isExit = false;

    private MusicLocationListAdapter musicLocationListAdapter;
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();
    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    private List<EquipsBean> userEquipsList = new ArrayList<>();
    private BroadcastDetailsBean broadcastDetailsBean;
    private boolean isSendVehicle = false;
    private boolean isPersistence = false;
    private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();
    private boolean isStartGiftAnim = true;
    private LoginInfoBean.InfoBean loginInfoBean;
    private int room_mode = -1;
    private boolean isChange = false;
    private boolean isHouseCanShow = true;
    private boolean isSeatCanShow = true;
    private SeatsBean bossSeatBean;
    private CountDownTimer talkTimer;
    private CountDownTimer attentionDownTimer;
    private int talkTime = 10;

    /**
     * The room info and flag travel in the argument Bundle so they are still there when the system
     * recreates the fragment. The info must therefore be Serializable.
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
        // Must run before initView, because every view access there goes through mBinding.
        mBinding = DataBindingUtil.bind(view);
        initView();
    }

    private void initView() {
        // Volume keys now act on the voice-call stream, the one the voice engine plays through,
        // rather than on media volume.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rtcEngine().adjustPlaybackSignalVolume(100);
        // The flag starts false, so the local microphone stream starts unmuted.
        rtcEngine().muteLocalAudioStream(isBannedMyMicrophone);
        // Agora accepts 0 to 400 here, with 100 as unchanged level. So 400 records the microphone
        // at four times its level, while playback above stays at 100, unchanged.
        rtcEngine().adjustRecordingSignalVolume(400);

        event().addEventHandler(this);
        StyleConfig.setAndroidNativeLightStatusBar(getActivity(), false);
        broadcastDialog = new BroadcastIndependentDialog(getActivity());
        broadcastMusicDialog = new BroadcastMusicDialog(getActivity());
        broadcastMenuDialog = new BroadcastIndependentMenuDialog(getActivity());
        broadcastGiftDialog = new BroadcastGiftDialog();
        broadcastExpressionDialog = new BroadcastExpressionDialog(true);
        broadcastUserDialog = new BroadcastIndependentUserDialog(getActivity());
        broadcastMoreDialog = new BroadcastMoreDialog(getActivity());
        broadcastShareDialog = new BroadcastShareDialog(getActivity());
        redPacketCanGetDialog = new RedPacketCanGetDialog(getActivity());

        mKeyboardChangeUtil = new KeyboardChangeUtil(getActivity());
        mKeyboardChangeUtil.setKeyBoardListener(this);

        mBinding.giftDanmu.startPlay(false);
        // Two separate drawables from one resource, so the owner and boss-seat indicators animate
        // independently. If loading fails, both fields stay null.
        try {
            gifHouseOwnFromResource = new GifDrawable(getResources(), R.mipmap.volume);
            mBinding.ivHouseOwnerVolume.setImageDrawable(gifHouseOwnFromResource);
            gifSeatFromResource = new GifDrawable(getResources(), R.mipmap.volume);
            mBinding.ivBossSeatVolume.setImageDrawable(gifSeatFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }

        checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);

        crash();
    }

    @Override
    protected void initData() {
        mContext = getContext();
        EventBus.getDefault().register(this);

        // 为状态栏留出顶部间距
        Resources resources = mContext.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, and
        // getDimensionPixelSize then throws Resources.NotFoundException instead of yielding 0
        // padding.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        mBinding.clContent.setPadding(0, statusBarHeight, 0, 0);

        // Arguments exist only when the fragment is built through newInstance. A fragment created
        // any other way has no Bundle here and fails on this line.
        broadcastBean = (BroadcastBean.InfoBean) getArguments().getSerializable(KEY_INFO);
        isChange = getArguments().getBoolean(KEY_BOOLEAN);
        if (AppClient.getInstance().isLogin()) {
            loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        } else {
            loginInfoBean = UserInfoHelper.getGuestLoginUserInfo(mContext);
        }
        // The channel name is the room id as text, and it is set before the channel is created and
        // joined.
        config().mChannel = String.valueOf(broadcastBean.getId());
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        worker().createRtmChannel(config().mChannel);

        broadcastStatementAdapter = new BroadcastStatementAdapter(mContext, broadcastStatementList);
        mBinding.rvRoomStatement.setAdapter(broadcastStatementAdapter);
        mBinding.rvRoomStatement.setLayoutManager(new LinearLayoutManager(mContext));

        musicLocationListAdapter = new MusicLocationListAdapter(mContext, 0, musicPaths);

        redPacketCanGetAdapter = new RedPacketCanGetAdapter(mContext, redPacketCanGetInfo);

        // The user, or guest, whose id matches the room's user_id gets the broadcast side.
        // Everyone else joins as audience.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            changeBroadcast();
            config().isOneselfChannel = true;
        } else {
            changeAudience();
        }

        // Joined only after the broadcast or audience side has been chosen above.
        worker().joinRtmChannel();
        AppClient.getInstance().setRoomId(-1);
        // Room UI, music, ranking, equipment and red packet data load only when the caller passed
        // true. With false, none of them load here.
        if (isChange) {
            showBroadcastUI();
            getBroadcastInfo();
            createMusicList();
            getMyMusic(-1);
            SensitiveWordsUtils.init(mContext);

            // Cleared on each load so a fresh room does not keep the exit state.
            isExit = false;
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
            getRedPacketCanGetList(true);
        }
    }

}
