/*
 * Hosts a RongCloud chat screen for a private, group or chatroom conversation, and wraps the
 * embedded conversation fragment with menus, gifts, red packets and skill pages. The path of the
 * launching Uri picks the conversation type. Setup runs in three steps: initView binds the layout,
 * places the fragment, parses the Uri and starts stored gift animations; initData registers with
 * EventBus and loads the server data for the type; initEvent wires the click listeners. initData
 * reads conversationType, which initView sets, so initView must run first. Received gifts, the
 * user's own gifts and stored ones share one queue, playList, which plays one SVGA view at a time
 * and uses isPlaying as its guard. Red packets either open a chooser dialog or start one
 * CountDownTimer per packet, and onDestroy cancels any timers still pending.
 */
package com.zalvitro.vivi.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.RedPacketActivity;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityConversationFrameBinding;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.dialog.group.GroupGiftDialog;
import com.zalvitro.vivi.event.ChooseMemberEvent;
import com.zalvitro.vivi.event.ReceiveGiftEvent;
import com.zalvitro.vivi.event.RedBagInGroupEvent;
import com.zalvitro.vivi.event.chat.ImSetAdminEvent;
import com.zalvitro.vivi.event.chat.UpdateConversationFrameEvent;
import com.zalvitro.vivi.fragment.FragmentSkillGuide;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.model.bean.chat.GroupMemberInfoBean;
import com.zalvitro.vivi.model.bean.im_group.GroupBean;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.rongcloud.MyConversationFragment;
import com.zalvitro.vivi.rongcloud.message.GiftMessage;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MyPageAdapter;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.widget.message.SuspendMessageGiveGiftView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFrameActivity extends BaseActivity {
    private final String TAG = "lhy";
    /**
     * Passed as the request code when the gift views open the top-up or task screens; the
     * red-packet screen is opened with request code 150 instead.
     */
    public static final int RESULT_CODE = 230;
    private ActivityConversationFrameBinding mBinding;
    /**
     * Points at this activity once initView has run and is reset to null in onDestroy; volatile so
     * a read on another thread sees the latest write.
     */
    private static volatile ConversationFrameActivity instance = null;
    /**
     * Built over menulist itself, so checkFriend and the menu click handler edit that same list
     * object and then push it back with setList.
     */
    private MenuDialog menuDialog;
    private static final String ADD_FRIEND = "加好友";
    private static final String DEL_FRIEND = "删除好友";
    private static final String REPORT = "举报";
    private static final String CANCEL = "取消";
    private static final String ADD_BAN = "拉黑";
    private static final String REMOVE_BAN = "取消拉黑";
    /**
     * Comes from the launching Uri's targetId parameter. It is the other user's id in private
     * chats and the group or room id otherwise. Several calls parse it with Integer.valueOf or
     * Long.parseLong, so it must be numeric.
     */
    String target_id;
    private String title = "";
    /**
     * checkFriend fills this in a fixed order: the ban toggle first, then REPORT, then CANCEL. The
     * menu click handler relies on that order when it writes labels back by position.
     */
    private List<String> menulist;
    private RedPacketCanGetDialog redPacketCanGetDialog;
    private GroupGiftDialog groupGiftDialog;
    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    /**
     * Shared with redPacketCanGetAdapter from construction. getRedPacketCanGetList refills it in
     * place with clear and addAll rather than replacing it, so the adapter keeps reading this same
     * list.
     */
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();
    /**
     * Holds the timers started by setRedPacketList. Each timer removes itself when it finishes,
     * and onDestroy cancels whatever is left.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();
    /**
     * The logged-in user, read in initData; the group flows use its id to look up the user's own
     * member record.
     */
    private LoginInfoBean.InfoBean userInfo;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Created with the field, so it exists before initConversationView puts it into fl_frame and
     * before the picture button reaches its extension.
     */
    private ConversationFragment conversationFragment = new MyConversationFragment();
    /**
     * Holds the Uri path, not a RongCloud type. Every branch tests it with contains for private,
     * group or chatroom, so a path matching none of them skips both the group setup and the
     * private setup.
     */
    private String conversationType;
    // 是否正在播放礼物动画
    private boolean isPlaying = false;
    // 礼物播放集合
    private List<String> playList;

    // 悬浮送礼
    private SuspendMessageGiveGiftView suspendMessageGiveGiftView;
    // 图文技能相关
    private ArrayList<Fragment> skillFragments;
    // 技能详情
    private ArrayList<SkillsBean.InfoBean> skills;

    public static ConversationFrameActivity getInstance() {
        if (instance != null) {
            synchronized (ConversationFrameActivity.class) {
                if (instance == null) {
                    instance = new ConversationFrameActivity();
                }
            }
        }
        return instance;
    }

    @Override
    protected void initView() {
        // Stored first, so the static reference is valid for anything that runs during the rest of
        // setup.
        instance = this;

        // Keeps the keyboard hidden when the screen opens, even if the chat input would take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_frame);
        mBinding.head.llLeft.setVisibility(View.VISIBLE);
        mBinding.head.barRightImg.setVisibility(View.VISIBLE);
        // The three-dot image is the header's right action. Its handler in initEvent opens the
        // menu in private chats and the group config screen otherwise.
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_three_point);
        menulist = new ArrayList<>();
        // Created with the still-empty list; checkFriend fills it once the profile arrives.
        menuDialog = new MenuDialog(this, menulist);
        redPacketCanGetDialog = new RedPacketCanGetDialog(this);
        redPacketCanGetAdapter = new RedPacketCanGetAdapter(this, redPacketCanGetInfo);
        // Taken from GroupGiftDialog.getInstance. getChooseMemberEvent and the portrait-click
        // handler reassign it the same way.
        groupGiftDialog = GroupGiftDialog.getInstance(this);
        // The fragment goes in first, then getConversationTitle sets target_id. The unread-gift
        // lookup below is keyed on target_id, so this order must hold.
        initConversationView();
        getConversationTitle();

        playList = new ArrayList<>();
        // Loads the animations stored for this conversation while no screen was showing them. A
        // null result is replaced by an empty list, so playGiftAnimation can always append.
        playList = UserInfoHelper.getUnreadGiftAnimation(this, target_id);
        if (playList == null) {
            playList = new ArrayList<>();
        }
        // When animations are stored, the saved copy is cleared at once and only index 0 starts
        // here. The rest play one after another from playNextGift.
        if (playList != null && playList.size() > 0) {
            //播放列表存在？清空列表
            UserInfoHelper.clearUnreadGiftAnimation(this, target_id);
            //播放第一个
            setSvgaAnimator(playList.get(0));
        }
    }

    /**
     * Installs an HTTP response cache of 128 * 1024 * 1024 = 134,217,728 bytes in the svga folder
     * under the app cache directory. onResume calls it on every resume. An IOException is only
     * printed, and animations still load without the cache.
     */
    private void initSVGACache() {
        //进行缓存
        try {
            HttpResponseCache.install(new File(getApplicationContext().getCacheDir(), "svga"), 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Registering here also delivers any sticky UpdateConversationFrameEvent,
        // RedBagInGroupEvent or ChooseMemberEvent posted earlier, so those handlers can run
        // straight away.
        EventBus.getDefault().register(this);
        userInfo = UserInfoHelper.getLoginUserInfo(this);
        // For a group or chatroom, this loads the header and red tip, schedules timers for every
        // grabbable red packet and shows llGroupBottom. For a private chat, it loads the profile
        // and menu and hides llGroupBottom.
        if (conversationType.contains("group") || conversationType.contains("chatroom")) {
            initGroupInfo();
            getRedPacketCanGetList(true);
            mBinding.llGroupBottom.setVisibility(View.VISIBLE);
        } else if (conversationType.contains("private")) {
            checkFriend();
            mBinding.llGroupBottom.setVisibility(View.GONE);
        }
    }

    // 加载对方资料并刷新菜单
    final void checkFriend() {
        // Needs target_id to parse as an int. On a true ret the menu is rebuilt from scratch, so
        // for a user who is not banned it reads ADD_BAN, REPORT, CANCEL at positions 0, 1 and 2. A
        // false ret leaves the menu and header untouched.
        showLoadingDialog();
        UserModel.getInstance().getInfo(Integer.valueOf(target_id), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    menulist.clear();

                    if (!responseObject.isIs_ban()) {
                        menulist.add(ADD_BAN);
                    } else {
                        menulist.add(REMOVE_BAN);
                    }

                    // A Paidan_status of 1 shows the skill pager and loads this user's skills into
                    // it. Any other value leaves the pager as the layout sets it.
                    if (responseObject.getPaidan_status() == 1){
                        mBinding.talentShowViewpager.setVisibility(View.VISIBLE);
                        initTalent(Integer.valueOf(target_id));
                    }

                    mBinding.head.tvCenter.setText(responseObject.getInfo().getUser_nicename());
                    // Pushes the fetched nickname and avatar into RongIM's user-info cache, so the
                    // conversation shows this user's current name and picture.
                    UserInfo userInfo = new UserInfo(responseObject.getInfo().getId() + "",
                            responseObject.getInfo().getUser_nicename(), Uri.parse(responseObject.getInfo().getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    menulist.add(REPORT);
                    menulist.add(CANCEL);
                    menuDialog.setList(menulist);
                    // Stores the user's decorations locally, keyed by the user id from the
                    // profile.
                    saveEquips(responseObject.getEquips(), responseObject.getInfo().getId());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    // 初始化图文
    private void initTalent(int anchorId){
        // Turns each skill into one FragmentSkillGuide page, in server order, and keeps the beans
        // in skills alongside. Fresh lists on each call replace the pages from any earlier call.
        // An empty info list gives a pager with no pages.
        showLoadingDialog();
        PaidanModel.getInstance().getAnchorSkillsList(anchorId, new HttpAPIModel.HttpAPIListener<SkillsBean>() {
            @Override
            public void onSuccessResponse(SkillsBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    skills = new ArrayList<>();
                    skillFragments = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    for (SkillsBean.InfoBean infoBean : responseObject.getInfo()) {
                        skills.add(infoBean);
                        FragmentSkillGuide anchorSkillGuide = FragmentSkillGuide.newInstance(infoBean);
                        skillFragments.add(anchorSkillGuide);
                    }
                    MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), skillFragments, titles);
                    mBinding.talentShowViewpager.setAdapter(adapter);
                    // Opens the pager on the first skill.
                    mBinding.talentShowViewpager.setCurrentItem(0);
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    /**
     * Walks the equips list. Type 0 saves the SVGA head-frame effect and type 2 saves the bubble
     * name, both under the user id as a string; other types are ignored. The list is read
     * directly, so it must not be null.
     */
    private void saveEquips(List<EquipsBean> equips, int userId) {
        for (EquipsBean equipsBean : equips) {
            if (equipsBean.getType() == 0) {
                //保存SVGA动画头像框
                UserInfoHelper.saveSVGAHeadFrame(this, String.valueOf(userId), equipsBean.getEffect());
            }
            if (equipsBean.getType() == 2) {
                //保存聊天气泡名称
                UserInfoHelper.saveBubbleDrawableName(this, String.valueOf(userId), equipsBean.getTitle());
            }
        }
    }

    /**
     * Loads the group and shows the title with its member count; for example, title Team with 12
     * members gives Team(12). The right header action is hidden for public groups. On success, a
     * second request fetches the logged-in user's own member record. The red dot shows only when
     * the group has at least one application and that record's type is above 0. Failures of the
     * second request are ignored.
     */
    private void initGroupInfo() {
        showLoadingDialog();
        ImGroupModel.getInstance().getInfo(target_id, new HttpAPIModel.HttpAPIListener<GroupBean>() {
            @Override
            public void onSuccessResponse(GroupBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    mBinding.head.tvCenter.setText(title + "(" + responseObject.getInfo().getMember_count() + ")");
                    mBinding.head.llRight.setVisibility(responseObject.getInfo().isIs_public() ? View.GONE : View.VISIBLE);

                    // Uses userInfo from initData, so it must already be loaded by the time this
                    // callback runs.
                    ImGroupModel.getInstance().getUserInfo(target_id, userInfo.getId() + "", new HttpAPIModel.HttpAPIListener<GroupMemberInfoBean>() {
                        @Override
                        public void onSuccessResponse(GroupMemberInfoBean data) {
                            if (data.isRet()) {
                                if (responseObject.getInfo().getApplied_count() > 0 && data.getInfo().getType() > 0) {
                                    mBinding.ivRedTips.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMessage, int errorCode) {

                        }
                    });
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    /**
     * Wraps a single member lookup with the loading dialog. The listener is called only when ret
     * is true; a failed request shows the error instead.
     */
    private void getMemberInfo(String gid, String uid, OnGetMemberListener listener) {
        showLoadingDialog();
        ImGroupModel.getInstance().getUserInfo(gid, uid, new HttpAPIModel.HttpAPIListener<GroupMemberInfoBean>() {
            @Override
            public void onSuccessResponse(GroupMemberInfoBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    listener.onGetMember(responseObject);
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    /**
     * Callback for getMemberInfo; it receives the member record once it arrives.
     */
    interface OnGetMemberListener {
        void onGetMember(GroupMemberInfoBean bean);
    }

    @Override
    protected void initEvent() {
        // Sets the portrait-click listener now; onResume sets it again.
        setRongCloudEvent();
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // In groups and chatrooms, the user's own member type is fetched first and passed with the
        // group id to the config screen. In private chats, the menu opens instead.
        mBinding.head.llRight.setOnClickListener(v -> {
            if (conversationType.contains("group") || conversationType.contains("chatroom")) {
                getMemberInfo(target_id, userInfo.getId() + "", new OnGetMemberListener() {
                    @Override
                    public void onGetMember(GroupMemberInfoBean bean) {
                        ArouteHelper.goConfig(target_id, bean.getInfo().getType()).navigation();
                    }
                });
            } else if (conversationType.contains("private")) {
                menuDialog.show();
            }
        });


        // Dispatches on the label at the tapped position, not on the position itself. Each toggle
        // writes its opposite label back into the same slot. For example, a successful addBan
        // turns slot 0 from ADD_BAN into REMOVE_BAN, so the next tap on that slot calls delBan.
        menuDialog.setOnClickItemListener(new SimpleRecycleAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                if (menulist.get(position).equals(CANCEL)) {
                    menuDialog.dismiss();
                } else if (menulist.get(position).equals(ADD_FRIEND)) {
                    FriendModel.getInstance().addFriend(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean responseObject) {
                            menuDialog.dismiss();
                            menulist.set(position, DEL_FRIEND);
                            menuDialog.setList(menulist);

                            if (responseObject.isRet()) {
                                ToastKit.showShort(ConversationFrameActivity.this, "添加成功");
                            } else {
                                ToastKit.showShort(ConversationFrameActivity.this, "添加失败");
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMessage, int errorCode) {
                            hideLoadingDialog();
                            menuDialog.dismiss();
                            ToastKit.showShort(ConversationFrameActivity.this, "添加失败：" + errorMessage);
                        }
                    });
                } else if (menulist.get(position).equals(DEL_FRIEND)) {
                    FriendModel.getInstance().delFriend(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean responseObject) {
                            menuDialog.dismiss();
                            menulist.set(position, ADD_FRIEND);
                            menuDialog.setList(menulist);

                            if (responseObject.isRet()) {
                                ToastKit.showShort(ConversationFrameActivity.this, "删除成功");
                            } else {
                                ToastKit.showShort(ConversationFrameActivity.this, "删除失败");
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMessage, int errorCode) {
                            hideLoadingDialog();
                            menuDialog.dismiss();
                            ToastKit.showShort(ConversationFrameActivity.this, "删除失败：" + errorMessage);
                        }
                    });
                } else if (menulist.get(position).equals(REPORT)) {
                    // Opens the report screen for this user, passing target_id parsed as an int.
                    ArouteHelper.report(0, Integer.valueOf(target_id)).navigation();
                    menuDialog.dismiss();
                } else if (menulist.get(position).equals(ADD_BAN)) {
                    UserModel.getInstance().addBan(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean responseObject) {
                            // The menu slot flips only when ret is true; otherwise the dialog
                            // stays open with the old label.
                            if (responseObject.isRet()) {
                                menuDialog.dismiss();
                                menulist.set(position, REMOVE_BAN);
                                menuDialog.setList(menulist);
                                ToastKit.showShort(ConversationFrameActivity.this, "拉黑成功");
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMessage, int errorCode) {
                            ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
                        }
                    });
                } else if (menulist.get(position).equals(REMOVE_BAN)) {
                    UserModel.getInstance().delBan(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean responseObject) {
                            if (responseObject.isRet()) {
                                menuDialog.dismiss();
                                menulist.set(position, ADD_BAN);
                                menuDialog.setList(menulist);
                                ToastKit.showShort(ConversationFrameActivity.this, "已取消拉黑");
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMessage, int errorCode) {
                            ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
                        }
                    });
                }
            }
        });

        // The dialog's action closes it and opens the red-packet screen with request code 150,
        // KEY_FROM set to 1 and the room id.
        redPacketCanGetDialog.setOnChickListener(new RedPacketCanGetDialog.OnChickListener() {
            @Override
            public void goToRedPacket() {
                redPacketCanGetDialog.dismiss();
                Intent intent = new Intent(ConversationFrameActivity.this, RedPacketActivity.class);
                intent.putExtra("KEY_FROM", 1);
                intent.putExtra("KEY_ROOM_ID", target_id);
                startActivityForResult(intent, 150);
            }
        });

        // Tapping a listed packet rebuilds, from the list item, the message bean that the grab
        // dialog expects, and opens that dialog at once without a countdown. Unlike
        // setRedPacketList, it leaves start_receive_time unset.
        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean infoBean) {
                redPacketCanGetDialog.dismiss();

                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                redPacketDetailsBean.setRed_id(infoBean.getId());
                redPacketDetailsBean.setRed_hash(infoBean.getHash());
                redPacketDetailsBean.setCurrent_time(infoBean.getCreate_date());
                redPacketDetailsBean.setDemonds(infoBean.getDemonds());
                redPacketDetailsBean.setDelay(infoBean.getDelay());
                broadcastMessageBean.setUser_avatar(infoBean.getAvatar());
                broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
                broadcastMessageBean.setUid(infoBean.getMaster_id());
                broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);
                new RedPacketDialog(ConversationFrameActivity.this).showDialog(broadcastMessageBean, 1, target_id);
            }
        });

        // Adds the friend, then calls checkFriend whatever ret says, so the header and menu reload
        // from the server.
        mBinding.tvAddFriend.setOnClickListener(view -> FriendModel.getInstance().addFriend(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                checkFriend();
                if (responseObject.isRet()) {
                    ToastKit.showShort(ConversationFrameActivity.this, "添加成功");
                } else {
                    ToastKit.showShort(ConversationFrameActivity.this, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, "添加失败：" + errorMessage);
            }
        }));

        // Listener for the group gift button; its onTopUp does nothing. Each gift is sent with the
        // group target_id, with is_package set to 1 for a knapsack item and 0 otherwise.
        groupGiftDialog.setOnGroupGiftListener(new GroupGiftDialog.OnGroupGiftListener() {
            @Override
            public void onTopUp(Context context, int resource_type) {
            }

            @Override
            public void onGiveGift(String uid, String name, GiftListBean.InfoBean.GiftsBean giftsBean, int num) {
                int is_package;
                if (giftsBean.isKnapsack()) {
                    is_package = 1;
                } else {
                    is_package = 0;
                }
                giveGiftInGroup(target_id, uid, name, giftsBean, num, is_package);
            }
        });

        // Adds a new ImagePlugin to the conversation fragment's extension and calls its onClick,
        // as if it had been tapped in the extension panel.
        mBinding.ivPic.setOnClickListener(view -> {
            ImagePlugin imagePlugin = new ImagePlugin();
            conversationFragment.getmRongExtension().addPlugin(imagePlugin);
            imagePlugin.onClick(conversationFragment, conversationFragment.getmRongExtension());
        });

        // Opens the gift dialog with only the group id. Choosing a member goes through
        // getChooseMemberEvent.
        mBinding.ivGift.setOnClickListener(view -> groupGiftDialog.showDialog(getSupportFragmentManager(), target_id));

        // Passing false selects chooser mode: available packets open the list dialog, and none
        // opens the red-packet screen.
        mBinding.ivRedPacket.setOnClickListener(view -> getRedPacketCanGetList(false));
    }

    /**
     * Reads title, targetId and the path from the launching Intent's data Uri, which must be
     * present. For example, with a path containing private and targetId 1024, the header shows the
     * title, the floating gift view is shown and log receives 1024L. A non-numeric targetId makes
     * Long.parseLong throw.
     */
    private void getConversationTitle() {
        Intent intent = getIntent();
        title = intent.getData().getQueryParameter("title");
        target_id = intent.getData().getQueryParameter("targetId");
        conversationType = intent.getData().getPath();

        mBinding.head.tvCenter.setText(title);

        // Floating gift view for this target. onTopUp with resource_type -1 opens the task center;
        // any other type opens the resource screen with that type. Both use RESULT_CODE as the
        // request code. onGiveAll does nothing.
        suspendMessageGiveGiftView = new SuspendMessageGiveGiftView(this, target_id, title, new BroadcastGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int resource_type) {
                if (resource_type == -1){
                    Intent intent = new Intent(ConversationFrameActivity.this, TaskCenterActivity.class);
                    startActivityForResult(intent, RESULT_CODE);
                } else {
                    Intent intent = new Intent(ConversationFrameActivity.this, MyResourceActivity.class);
                    intent.putExtra("resource_type", resource_type);
                    startActivityForResult(intent, RESULT_CODE);
                }


            }

            @Override
            public void onGiveGift(String uid, String name, GiftListBean.InfoBean.GiftsBean giftsBean, int gitGiftNum, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
                int is_package;
                if (giftsBean.isKnapsack()) {
                    is_package = 1;
                } else {
                    is_package = 0;
                }
                // Private gift: is_package is 1 for a knapsack item and 0 otherwise.
                giveGift(uid, name, giftsBean, gitGiftNum, is_package);
            }

            @Override
            public void onGiveAll(String id, String title) {
            }
        });

        // The view is created for every conversation type but shown only in private chats;
        // onDestroy closes it in every case.
        if (conversationType.contains("private")){
            suspendMessageGiveGiftView.show();
        }

       log(Long.parseLong(target_id));
    }

    /**
     * Reports a chat view for the target; both success and failure are ignored.
     */
    private void log(long targetId){
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_CHAT, targetId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
            }
        });
    }

    /**
     * Puts the shared conversationFragment into fl_frame. commit only schedules the transaction,
     * so the fragment attaches a moment later.
     */
    private void initConversationView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_frame, conversationFragment);
        transaction.commit();
    }

    /**
     * Plays only gifts whose sender is the other side of this conversation; gifts from anyone else
     * are dropped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReceiveGiftEvent(ReceiveGiftEvent event) {
        if (target_id.equals(event.getSenderId())) {
            playGiftAnimation(event.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImSetAdminEvent(ImSetAdminEvent event) {

    }

    /**
     * Sticky and never removed, so the last posted event is replayed each time this activity
     * registers. Only group and chatroom screens reload their info; private screens ignore it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUpdateConversationFrame(UpdateConversationFrameEvent event) {
        if (conversationType.contains("group") || conversationType.contains("chatroom")) {
            initGroupInfo();
        }
    }

    /**
     * Also sticky: a red-packet event posted before this screen opened still triggers a load when
     * initData registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRedBagInGroupEvent(RedBagInGroupEvent event) {
        getRedPacketCanGetList(event.isShowAllRedPacket());
    }

    /**
     * Removes the sticky event first, so it is handled once and not replayed to the next
     * subscriber that registers. Type 0 opens the gift dialog for the chosen member, with the
     * group id passed last.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChooseMemberEvent(ChooseMemberEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getType() == 0) {
            groupGiftDialog = GroupGiftDialog.getInstance(this);
            groupGiftDialog.showDialog(getSupportFragmentManager(), event.getId(), event.getSelectName(), target_id);
        }
    }

    /**
     * Starts one countdown per packet, running from now until its start_receive_time, which must
     * be in epoch milliseconds to match System.currentTimeMillis. For example, a start 5000 ms
     * ahead ticks about once a second, logging the seconds left. After about 5 s it closes the
     * chooser and opens the grab dialog. A start time already past gives a negative length, so
     * that timer finishes almost at once.
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> infoList) {
        for (RedPacketCanGetListBean.InfoBean infoBean : infoList) {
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

            CountDownTimer countDownTimer = new CountDownTimer(redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    cancel();
                    // Drops itself from the pending list, so onDestroy only cancels timers that
                    // are still counting.
                    redPacketDownTimerList.remove(this);
                    redPacketCanGetDialog.dismiss();
                    new RedPacketDialog(ConversationFrameActivity.this).showDialog(broadcastMessageBean, 1, target_id);
                }
            };
            countDownTimer.start();
            redPacketDownTimerList.add(countDownTimer);
        }
    }

    /**
     * Fetches the packets that can be grabbed in this room. With isShowAllRedPacket true, it
     * schedules timers for all of them. With false, it fills the shared list and shows the
     * chooser, or opens the red-packet screen with request code 150 when the list is empty. A
     * false ret shows the server's message.
     */
    private void getRedPacketCanGetList(boolean isShowAllRedPacket) {
        BroadcastModel.getInstance().getRedPacketCanGetList(target_id, 1, new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {
            @Override
            public void onSuccessResponse(RedPacketCanGetListBean responseObject) {

                if (responseObject.isRet()) {
                    if (isShowAllRedPacket) {
                        setRedPacketList(responseObject.getInfo());
                    } else {
                        if (responseObject.getInfo().size() > 0) {
                            redPacketCanGetInfo.clear();
                            redPacketCanGetInfo.addAll(responseObject.getInfo());
                            createRedPacketList();
                        } else {
                            Intent intent = new Intent(ConversationFrameActivity.this, RedPacketActivity.class);
                            intent.putExtra("KEY_FROM", 1);
                            intent.putExtra("KEY_ROOM_ID", target_id);
                            startActivityForResult(intent, 150);
                        }
                    }
                } else {
                    ToastKit.showShort(ConversationFrameActivity.this, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    /**
     * Builds a fresh vertical RecyclerView over the shared adapter each time and puts it into the
     * dialog's frame before showing it.
     */
    private void createRedPacketList() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(redPacketCanGetAdapter);

        redPacketCanGetDialog.addFrameLayout(recyclerView);
        redPacketCanGetDialog.showDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, reinstalls the SVGA HTTP cache and makes this activity's portrait-click
        // listener the current one again.
        initSVGACache();
        setRongCloudEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void playGiftAnimation(String svgaUrl) {
       // Every URL joins playList, whose index 0 is the one playing; later ones wait and are
       // started from onFinished, so two gift views never overlap through this path.
       playList.add(svgaUrl);
       if (!isPlaying){
           setSvgaAnimator(svgaUrl);
       }
    }

    /**
     * Here uid is the group id and targetUid is the member receiving the gift, parsed as an int
     * for the request. On a true ret, the sender's own screen queues the effect and a GiftMessage
     * goes to the group. A false ret shows nothing.
     */
    public void giveGiftInGroup(String uid, String targetUid, String targetName, GiftListBean.InfoBean.GiftsBean giftsBean, int gitGiftNum, int knapsack) {
        // Read at call time, so the sender name and id in the message match the current login.
        LoginInfoBean.InfoBean loginInfoBean = UserInfoHelper.getLoginUserInfo(this);
        showLoadingDialog();
        ImGroupModel.getInstance().giveGift(uid, giftsBean.getId(), Integer.valueOf(targetUid), gitGiftNum, knapsack, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
            @Override
            public void onSuccessResponse(GiveGiftBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    playGiftAnimation(responseObject.getInfo().getEffect());
                    sendGroupGiftMessage(Conversation.ConversationType.GROUP, "GIVE_GIFT", responseObject.getInfo(), loginInfoBean.getUser_nicename(),
                            loginInfoBean.getId() + "", gitGiftNum, targetName, targetUid, uid);
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    /**
     * Private gift to uid. On a true ret, the GiftMessage is sent to that user and then the effect
     * is queued locally. A false ret shows the server's message.
     */
    private void giveGift(String uid, String targetName, GiftListBean.InfoBean.GiftsBean giftsBean, int gitGiftNum, int knapsack) {
        LoginInfoBean.InfoBean loginInfoBean = UserInfoHelper.getLoginUserInfo(this);
        showLoadingDialog();
        FriendModel.getInstance().giveGift(uid, giftsBean.getId(), gitGiftNum, knapsack, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
            @Override
            public void onSuccessResponse(GiveGiftBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    sendRoomGiftMessage(Conversation.ConversationType.PRIVATE, "GIVE_GIFT", responseObject.getInfo(), loginInfoBean.getUser_nicename(),
                            loginInfoBean.getId() + "", gitGiftNum, targetName, uid);
                    playGiftAnimation(responseObject.getInfo().getEffect());
                } else {
                    ToastKit.showShort(ConversationFrameActivity.this, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ConversationFrameActivity.this, errorMessage);
            }
        });
    }

    /**
     * Builds a PRIVATE GiftMessage addressed to targetUid, carrying the effect URL, sender,
     * recipient, count and gift title. The push text joins the sender name, the count and the
     * title. The send callback only logs.
     */
    private void sendRoomGiftMessage(Conversation.ConversationType privateId, String msg, GiveGiftBean.InfoBean info,
                                     String senderName, String senderId, int gitGiftNum, String targetName, String targetUid) {
        Message riMessage = Message.obtain(targetUid, privateId,
                new GiftMessage(info.getEffect(), senderId, senderName, targetUid, targetName, gitGiftNum, info.getTitle()));
        RongIM.getInstance().sendMessage(riMessage, senderName + "送了你" + gitGiftNum + "个" + info.getTitle(), "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.i("lhy", "onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Log.i("lhy", "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("lhy", "onError" + errorCode);
            }
        });
    }

    /**
     * Works like sendRoomGiftMessage but addresses the message to unique_id, the group id, so the
     * whole group receives it. targetId inside GiftMessage names the member the gift is for.
     */
    private void sendGroupGiftMessage(Conversation.ConversationType conversationType, String msg, GiveGiftBean.InfoBean giftListBean,
                                      String senderName, String senderId, int gitGiftNum, String targetName, String targetId, String unique_id) {
        Message riMessage = Message.obtain(unique_id, conversationType,
                new GiftMessage(giftListBean.getEffect(), senderId, senderName, targetId, targetName, gitGiftNum, giftListBean.getTitle()));
        RongIM.getInstance().sendMessage(riMessage, senderName + "送了你" + gitGiftNum + "个" + giftListBean.getTitle(), "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.i("lhy", "onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Log.i("lhy", "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("lhy", "onError" + errorCode);
            }
        });
    }

    /**
     * Adds a full-size SVGAImageView to cl_animation straight away and fills it once parsing ends.
     * It decodes from the local file under the svga cache folder when that file exists, and from
     * the URL otherwise. A finished or failed animation removes the view and calls playNextGift.
     */
    private void setSvgaAnimator(String svgaUrl) {
        // Set before parsing starts, so gifts arriving during a download are queued rather than
        // opening a second view. Only playNextGift sets it back to false, once the queue is empty.
        isPlaying = true;
        try {
            SVGAImageView imageView = new SVGAImageView(this);
            // One loop only, so onFinished fires after a single play and frees the queue.
            imageView.setLoops(1);
            //动画结束后保持最后一帧画面显示
            imageView.setClearsAfterStop(false);
            SVGAParser parser = new SVGAParser(this);

            SVGAParser.ParseCompletion parseCompletionBlock = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Playback starts only here, once the drawable exists; until then the added
                    // view stays empty.
                    SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                    imageView.setImageDrawable(svgaDrawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("播放svga动画失败");
                    imageView.clear();
                    mBinding.clAnimation.removeView(imageView);
                    playNextGift();
                }
            };
            // The path joins SVGAUtil's cache folder, /svga/, the key from buildCacheKey and
            // .svga. _decodeFromCacheKey below receives only the key, so this check holds only
            // when the parser keeps its files under that same path.
            File cache = new File(SVGAUtil.getCacheAbsoluteDest(ConversationFrameActivity.this) + "/svga/" + SVGAUtil.buildCacheKey(svgaUrl) + ".svga");
            boolean isExists = cache.exists();
            if (isExists) {
                Log.i("lhy", "已找到缓存");
                parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaUrl), parseCompletionBlock);
            } else {
                Log.i("lhy", "未找到缓存");
                // new URL throws MalformedURLException, an IOException, for a bad address. The
                // catch below then moves on to the next queued gift.
                parser.decodeFromURL(new URL(svgaUrl), parseCompletionBlock);
            }

            // MATCH_PARENT in both directions and pinned to the top, left and right of
            // cl_animation, so the animation covers the whole container.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topToTop = R.id.cl_animation;
            layoutParams.leftToLeft = R.id.cl_animation;
            layoutParams.rightToRight = R.id.cl_animation;
            mBinding.clAnimation.addView(imageView, layoutParams);


            imageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    imageView.clear();
                    mBinding.clAnimation.removeView(imageView);
                    playNextGift();
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });


        } catch (IOException e) {
            // Any IOException here moves the queue on, the same way a finished animation does.
            e.printStackTrace();
            playNextGift();
        }
    }

    private void playNextGift() {
        // Index 0 of playList is the animation that just ended. Removing it and starting the new
        // head plays queued gifts in arrival order. The stored unread animations are cleared only
        // once the queue is empty.
        if (playList != null && playList.size() > 0) {
            playList.remove(0);
            if (playList.size() > 0){
                setSvgaAnimator(playList.get(0));
            } else {
                isPlaying = false;
                UserInfoHelper.clearUnreadGiftAnimation(this, target_id);
            }
        } else {
            // Nothing is queued, so only the guard is released.
            isPlaying = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the floating gift view, which is created for every conversation type.
        suspendMessageGiveGiftView.close();
        // Cancels the red-packet countdowns still pending, so none reaches onFinish and opens a
        // dialog on a destroyed activity.
        for (CountDownTimer countDownTimer : redPacketDownTimerList) {
            countDownTimer.cancel();
        }
        redPacketDownTimerList.clear();
        super.onDestroy();
        // Clears the static reference set in initView.
        instance = null;
        // Stops event delivery; registration happened in initData.
        EventBus.getDefault().unregister(this);
    }

    private void setRongCloudEvent() {
        // RongIM.setConversationClickListener is a static setter, so the most recent call decides
        // the listener. Every callback here returns false, leaving the event unconsumed.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                // Tapping a portrait in a private chat opens that user's profile, with the
                // RongCloud user id parsed as an int.
                if (conversationType.getName().contains("private")) {
                    ArouteHelper.personalInfoDetail(Integer.valueOf(userInfo.getUserId())).navigation();
                } else if (conversationType.getName().contains("group") || conversationType.getName().contains("chatroom")) {
                    // Tapping a portrait in a group or chatroom opens a gift dialog aimed at the
                    // tapped member, with a new listener. Its gifts are sent with the group
                    // target_id.
                    groupGiftDialog = GroupGiftDialog.getInstance(ConversationFrameActivity.this);

                    groupGiftDialog.setOnGroupGiftListener(new GroupGiftDialog.OnGroupGiftListener() {
                        @Override
                        public void onTopUp(Context context, int resource_type) {
                            Intent intent = new Intent(context, MyResourceActivity.class);
                            // Always passes type 1, not the resource_type it received. The context
                            // is cast to FragmentActivity to start the screen with RESULT_CODE.
                            intent.putExtra("resource_type", 1);
                            ((FragmentActivity) context).startActivityForResult(intent, RESULT_CODE);
                        }

                        @Override
                        public void onGiveGift(String uid, String name, GiftListBean.InfoBean.GiftsBean giftsBean, int num) {
                            int is_package;
                            if (giftsBean.isKnapsack()) {
                                is_package = 1;
                            } else {
                                is_package = 0;
                            }
                            giveGiftInGroup(target_id, uid, name, giftsBean, num, is_package);
                        }
                    });
                    // The context is cast to AppCompatActivity for its fragment manager; targetId
                    // is the conversation's id, passed last.
                    groupGiftDialog.showDialog(((AppCompatActivity) context).getSupportFragmentManager(), userInfo.getUserId(), userInfo.getName(), targetId);
                }

                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

}
