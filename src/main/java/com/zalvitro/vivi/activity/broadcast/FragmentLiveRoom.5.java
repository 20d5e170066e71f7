package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.agutil.ListUtils;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Live room screen. Most state below is rebuilt from the room details each time getBroadcast
 * succeeds, and RTM results come back through the AGEventHandler callbacks.
 */
public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;//本地用户登录信息
    BroadcastBean.InfoBean broadcastBean;
    private CountDownTimer attentionDownTimer;

    /*弹出框**************************************/
    private BroadcastShareDialog broadcastShareDialog;//分享框

    /*房间属性**************************************/
    private BroadcastDetailsBean broadcastDetailsBean;
    private BroadcastMessageBean target;//消息的目标
    /**
     * Every channel attribute update made here reuses these options. The true flag asks RTM to
     * notify channel members of the change.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    /**
     * Recomputed on every details load in setBroadcastData from the owner id and the is_admin
     * flag.
     */
    private int permission = 2;//自身权限：房主0, 管理员1, 普通用户2
    private boolean isChangePKMode = false;

    /*麦序列表**************************************/
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();//麦序总列表，刷新的时候，只刷新利用差分对比进行相应刷新
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;//麦上适配器
    /**
     * A seat counts as banned when its number appears as text in this string. The default "NO"
     * holds no digits, so no seat is banned until the channel attribute query fills it.
     */
    private String seatBannedMicrophone = "NO";
    private boolean isBannedMicrophone = false;//自己是否被禁麦

    /*公屏列表**************************************/
    private BroadcastStatementAdapter broadcastStatementAdapter;//公屏适配器
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();//公屏数据

    /**
     * Stays true until the end of the first setBroadcastData. While true it gates the loading
     * dialog, the room_mode capture, the guide and the one-time RTM and enter-room calls.
     */
    private boolean isFirst = true;//是否第一次进入
    /**
     * While true, getBroadcast issues no request, which also stops its retry loop.
     */
    private boolean isExit = false;//直播间是否正在退出中

    private List<EquipsBean> userEquipsList = new ArrayList<>();
    /**
     * -1 means the first details load has not happened yet.
     */
    private int room_mode = -1;

    /**
     * 发送房间消息
     */
    private void sendRoomMessage(boolean isDanmu, int statement_type, String type, String data) {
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
        // Takes only the first equip of the matching type: 0 for STATEMENT, 1 for
        // VEHICLE_JOIN_ROOM. With [type 1 A, type 0 B], STATEMENT skips A, uses B and stops. For
        // any other message type the loop breaks on the first item and sets nothing.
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
        // These statement types are logged before serialization, so the log call happens even if
        // the send below fails.
        if (statement_type == 3 || statement_type == 0 || statement_type == 4 || statement_type == 7) {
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
            // The sender's own screen is updated here directly, and only after the send call has
            // been issued.
            if (type.equals("STATEMENT")) {
                refreshStatement(message);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(message);
            }
            // The target applies to one message only. If serialization throws, it is kept for the
            // next message.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends with identity and level values supplied by the caller rather than the local login.
     * Seat number, danmu flag and statement type are not set, and no statement log is written.
     */
    private void sendRoomMessage(int uid, String user_name, String user_avatar, int wealth_level, int charm_level, int online_level, String type, String data) {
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
        BroadcastMessageBean message = new BroadcastMessageBean();
        // Statement type 6. Unlike the other sends, historical messaging is not enabled for this
        // one.
        message.setType("SEN_RED_PACKET");
        message.setUser_name(loginInfoBean.getUser_nicename());
        message.setUser_avatar(loginInfoBean.getAvatar());
        message.setUid(loginInfoBean.getId());
        message.setReadPickerBean(redPacketBean);
        message.setStatement_type(6);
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
            // The same JSON is also stored as the GIVE_GIFT channel attribute, replacing whatever
            // that key held before.
            attributeList.add(new RtmChannelAttribute("GIVE_GIFT", messageString));
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, attributeList, options, event().mResultCallback);
            refreshRedPacket(message);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Optionally reloads the room details, then tells the channel to refresh, so other clients
     * redraw as well.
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
        // Local only, nothing is sent. This adds two public-screen lines: the given notice, then
        // the room announcement attributed to the owner's id.
        BroadcastMessageBean message = new BroadcastMessageBean();
        message.setStatement_type(1);
        message.setData(noticeContent);
        refreshStatement(message);
        BroadcastMessageBean messageAdmin = new BroadcastMessageBean();
        messageAdmin.setStatement_type(1);
        messageAdmin.setData(broadcastBean.getAnnounce());
        messageAdmin.setUid(broadcastBean.getUser_id());
        refreshStatement(messageAdmin);
    }

    /**
     * 上麦，下麦
     *
     * @param isOneself 是否自身操作
     * @param rules     上麦的规则
     * @param uid       操作的用户id
     * @param seatNo    麦下标
     * @param side      0上麦 1下麦
     */
    private void changeRole(final boolean isOneself, final String rules, final int uid, final int seatNo, final int side) {
        // side 0 takes a seat and side 1 leaves it. Any other value still goes to the server, but
        // nothing role-specific happens locally.
        showLoadingDialog();
        BroadcastModel.getInstance().changeRole(rules, uid, seatNo, side, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // For a self change the local role switches and the ban state is re-read for
                    // the new seat. For another user, that user is told by a direct message
                    // instead.
                    if (isOneself) {
                        if (side == 0) {
                            changeBroadcast();
                        } else if (side == 1) {
                            changeAudience();
                        }
                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatNo));
                    } else {
                        if (side == 0) {
                            sendUserMessage(uid, "CHANGE_TO_BROADCAST", seatNo);
                        } else if (side == 1) {
                            sendUserMessage(uid, "CHANGE_TO_AUDIENCE", seatNo);
                        }
                    }
                    // Runs after either branch, so the whole room reloads details and redraws
                    // after every successful seat change.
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

    private void getBroadcast() {
        // A failed request is reissued at once from onFailResponse. This repeats until one
        // succeeds or isExit becomes true.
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
                            // Only a switch into or out of mode 1 exits the room. For example, 0
                            // to 2 is ignored, while 0 to 1 or 1 to 2 exits and posts
                            // CHANGE_ROOM_TYPE. setBroadcastData still runs afterwards.
                            if (room_mode != broadcastBean.getRoom_mode() && (broadcastBean.getRoom_mode() == 1 || room_mode == 1)) {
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
        // An empty listener makes the overlay clickable, so taps are consumed and do not reach the
        // views underneath while the guide is showing.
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
                // Persisting the flag keeps the guide from reappearing, because getBroadcast
                // checks it on first load.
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
            permission = 0;
        } else if (broadcastDetailsBean.isIs_admin()) {
            mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
            permission = 1;
        } else {
            mBinding.ivRoomMenu.setVisibility(View.GONE);
            permission = 2;
        }
        // Seat state 3 means occupied and 0 means empty. Finding the local user on any seat
        // switches the local role to broadcaster and re-reads the ban state.
        for (SeatsBean broadcast : broadcasts) {
            if (broadcast.getUser_id() != 0) {
                broadcast.setSeat_state(3);
            } else {
                broadcast.setSeat_state(0);
            }
            if (broadcast.getUser_id() == loginInfoBean.getId()) {
                isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(broadcast.getNo()));
                changeBroadcast();
            }
        }
        // When the boss seat status is 0, the last seat is marked state 2 unless someone occupies
        // it. An empty seat list is skipped.
        if (broadcastBean.getBoss_seat_status() == 0 && broadcasts.size() > 0) {
            if (broadcasts.get(broadcasts.size() - 1).getSeat_state() != 3) {
                broadcasts.get(broadcasts.size() - 1).setSeat_state(2);
            }
        }

        //判断公告显示
        if (broadcastStatementAdapter.getItemCount() <= 1 && broadcastBean.getPublicchat_status() == 0) {
            sendNotice(broadcastDetailsBean.getBroadcast());
            if (!isFirst) {
                BroadcastMessageBean message = new BroadcastMessageBean();
                message.setStatement_type(1);
                message.setData("公屏消息已打开");
                refreshStatement(message);
            }
        } else if (broadcastBean.getPublicchat_status() == 1) {
            broadcastStatementList.clear();
            broadcastStatementAdapter.notifyDataSetChanged();
            BroadcastMessageBean message = new BroadcastMessageBean();
            message.setStatement_type(1);
            message.setData("公屏消息已关闭");
            refreshStatement(message);
        }

        //第一次进入直播间
        if (isFirst) {
            //查询麦下用户禁麦状态
            rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
            //设置本地用户属性：房主是否离开
            if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
                // This is added to the field list. It runs only on the first load, so the list
                // holds this one attribute.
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
                    // 5 * 60 * 1000 = 300000 ms, with ticks every second left unused. The timer
                    // starts only for non-owners who do not follow the room, and when it finishes
                    // it appends a type 5 item.
                    attentionDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            BroadcastMessageBean message = new BroadcastMessageBean();
                            message.setStatement_type(5);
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
        String seat = ListUtils.isListEqual(broadcastSeatList, broadcasts);
        LogUtils.e("ATH", "刷新的item：" + seat);
        // A pending PK mode change also forces one full rebuild, and the flag is cleared there.
        if (!seat.equals("-1") && !isChangePKMode) {
            broadcastSeatList.clear();
            broadcastSeatList.addAll(broadcasts);
            if (!TextUtils.isEmpty(seat)) {
                for (String s : seat.split(",")) {
                    if (!TextUtils.isEmpty(s)) {
                        // Indexes are parsed from the string and used against the new list, so
                        // each must be below broadcasts.size().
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
            broadcastShareDialog.showDialog(broadcastBean);
            AppClient.getInstance().setShowShare(false);
        }
    }
}
