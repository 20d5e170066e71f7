package com.zalvitro.vivi.activity.broadcast;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.WindowManager;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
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
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Voice live room screen: handles the owner as broadcaster and everyone else as audience, and
 * receives engine events and soft keyboard changes.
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
     * AUDIENCE and BROADCAST form a separate scale from the room roles above, so AUDIENCE equals
     * ADMINISTRATOR (1) and BROADCAST equals HOUSE_OWNER (0); never compare a role value against
     * these two.
     */
    public static final int AUDIENCE = 1;   //观众
    public static final int BROADCAST = 0;  //主播

    // 系统消息
    private static final String REFRESH_BROADCAST_UI = "REFRESH_BROADCAST_UI";
    private static final String SEAT_UN_VOLUME = "SEAT_UN_VOLUME";
    private static final String SEAT_VOLUME = "SEAT_VOLUME";
    private static final String CHANGE_TO_BROADCAST = "CHANGE_TO_BROADCAST";//上麦
    private static final String CHANGE_TO_AUDIENCE = "CHANGE_TO_AUDIENCE";//下麦
    private static final String VEHICLE_JOIN_ROOM = "VEHICLE_JOIN_ROOM"; //座驾消息
    private static final String START_COCOS_GAME = "START_COCOS_GAME";//启动游戏
    private static final String LOAD_COCOS_GAME = "LOAD_COCOS_GAME";//加载游戏
    private static final String COCOS_GAME_DATA = "COCOS_GAME_DATA";//游戏中的数据
    private static final String BANNED_TO_POST = "BANNED_TO_POST";//禁言
    public static final String GIVE_GIFT = "GIVE_GIFT";//送礼物
    private static final String LIKE_TA = "LIKE_TA";     //点赞
    private static final String SEND_EXPRESSION = "SEND_EXPRESSION";//发送表情消息

    //公告消息
    private static final String SEAT_BANNED_MICROPHONE = "SEAT_BANNED_MICROPHONE";//禁麦
    private static final String KICK_USER = "KICK_USER"; //踢出用户
    public static final String SEN_RED_PACKET = "SEN_RED_PACKET";//红包消息
    private static final String SEND_MAGIC_EXPRESSION = "SEND_MAGIC_EXPRESSION"; //发送魔法表情
    private static final String STATEMENT = "STATEMENT";//弹幕
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;//登录用户信息
    private BroadcastBean.InfoBean broadcastBean;//房间信息
    private BroadcastDetailsBean broadcastDetailsBean;//房间详情信息
    private BroadcastDialog broadcastDialog; //底部弹窗
    private BroadcastUserDialog broadcastUserDialog;//用户信息弹窗
    private BroadcastMusicDialog broadcastMusicDialog;//歌单弹窗
    private BroadcastMenuDialog broadcastMenuDialog;//菜单弹窗
    private BroadcastGiftDialog broadcastGiftDialog;//礼物弹窗
    private BroadcastExpressionDialog broadcastExpressionDialog;//表情弹窗
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastShareDialog broadcastShareDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private ChooseCameraWindow chooseCameraWindow;
    private Runnable runnable;
    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    /**
     * The true flag asks RTM to notify channel members whenever channel attributes are changed
     * with these options.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    private BroadcastMessageBean target;
    private BroadcastSeatAdapter broadcastSeatAdapter;
    private MusicLocationListAdapter musicLocationListAdapter;
    private int user_type;//用户身份 房主,管理员,普通用户 数字对应见顶部
    /**
     * Starts at 2, the same value as COMMON_USER, so a user gets the lowest room role until told
     * otherwise.
     */
    private int permission = 2;//用户权限
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;
    private int volumeIndex = 0;//上麦后音量
    private boolean isGame = false;//是否是游戏
    private boolean isSendCocosData = false;//发送游戏指令
    /**
     * Both seat adapters are built from this one list, so seat changes are made here once.
     */
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private String seatBannedMicrophone = "NO";//我的状态
    private boolean isBannedMicrophone = false;//是否禁麦
    private boolean isBannedMyMicrophone = false;//是否封麦
    private boolean isDuangMu = false;//是否掉麦
    private BroadcastStatementAdapter broadcastStatementAdapter;//发表言论适配器
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();//发表言论聊天集合
    private CountDownTimer countDownTimer;
    private CountDownTimer attentionDownTimer;
    private CountDownTimer talkTimer;
    private boolean isFirst = true;//是否第一次加载
    private boolean isGetChannelAttribute = true;//是否需要获取频道属性
    private long bannedToPostTime = 0;//禁止发消息时间
    private Handler mHandler;
    private int onlineNumber = 0;//观众在线人数
    private boolean isExit = false;
    private AudioManager audioManager = null;
    /**
     * Static, so the song list outlives this activity and is shared with every later instance; the
     * music adapter is built from this same list.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();

    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();//可以领取的红包集合
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();//红包倒计时
    private List<EquipsBean> userEquipsList = new ArrayList<>();//当前用户佩戴装备
    private boolean isSendVehicle = false;//是否已经发送座驾消息
    private boolean isPersistence = false;//是否开启互动
    private LocalInvitation localInvitation; //初始化邀请通信信令
    private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();//礼物动画队列
    private boolean isStartGiftAnim = true;//礼物动画是否开始播放动画
    private KeyboardChangeUtil mKeyboardChangeUtil;//监听键盘弹出
    private int talkTime = 10;//密聊时间

    /**
     * Sets up the layout, audio levels and dialogs, and registers this activity for engine events
     * before any room data is loaded.
     */
    @Override

    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_room);
        // The hardware volume keys adjust the call stream, which voice chat plays on, rather than
        // media volume.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);//让音量键调节通话音量
        //      关闭手机锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rtcEngine().adjustPlaybackSignalVolume(100);
        // isBannedMicrophone is still false at this point, so the local audio stream starts
        // unmuted.
        rtcEngine().muteLocalAudioStream(isBannedMicrophone);
        // Agora accepts 0 to 400 here with 100 as the unchanged level, so the microphone is sent
        // at four times its recorded volume while playback stays at 100.
        rtcEngine().adjustRecordingSignalVolume(400);
        event().addEventHandler(this);

        //设置状态栏文字颜色
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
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
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Request code 2 identifies the microphone permission result.
        checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);
        crash();

    }

    /**
     * Uses mBinding, so it relies on initView having already set the content view.
     */
    @Override
    protected void initData() {
        mContext = this;
        EventBus.getDefault().register(this);
        //基本数据
        broadcastBean = (BroadcastBean.InfoBean) getIntent().getSerializableExtra(KEY_INFO);
        // Logged-in users load their own profile; everyone else gets the guest profile, so
        // loginInfoBean is set either way.
        if (AppClient.getInstance().isLogin()) {
            loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        } else {
            loginInfoBean = UserInfoHelper.getGuestLoginUserInfo(mContext);
        }
        // The RTM channel name is the room id as text, e.g. id 1024 gives "1024"; it must be set
        // before createRtmChannel below reads it. A missing KEY_INFO extra leaves broadcastBean
        // null and this line throws.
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
        // Only the room owner's own account takes the broadcaster path; every other user,
        // including a guest, enters as audience.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            //主播
            changeBroadcast();
            config().isOneselfChannel = true;
        } else {
            changeAudience();
        }

        // Joining comes last so the channel, adapters and role are all in place before any channel
        // traffic arrives.
        worker().joinRtmChannel();
        AppClient.getInstance().setRoomId(-1);
    }

}
