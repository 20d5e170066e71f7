package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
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
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Room screen fragment. It keeps the chat list, the user's permission and the room mode in step
 * with the server's room details, and sends room traffic over the RTM channel.
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private SeatsBean bossSeatBean;
    private BroadcastBean.InfoBean broadcastBean;
    private BroadcastDetailsBean broadcastDetailsBean;
    private BroadcastShareDialog broadcastShareDialog;
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private LoginInfoBean.InfoBean loginInfoBean;
    private ActivityIndependentRoomBinding mBinding;
    private Context mContext;
    private BroadcastMessageBean target;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();

    //权限 0.房主 1.管理员 2.普通用户
    private int permission = 2;
    //弹幕模式
    private boolean isDuangMu = false;

    //公屏消息集合
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    //关注定时器
    private CountDownTimer attentionDownTimer;
    //是否第一次加载
    private boolean isFirst = true;
    //是否已退出
    private boolean isExit = false;
    //道具集合
    private List<EquipsBean> userEquipsList = new ArrayList<>();
    //直播间模式
    private int room_mode = -1;
    private boolean isChange = false;

    /**
     * 直播间消息 仅限自己的消息
     *
     * @param isProtect             是否弹幕
     * @param statement_type        消息类型
     * @param type                  命令
     * @param data                  数据
     */
    private void sendRoomMessage(boolean isProtect, int statement_type, String type, String data) {
        // Builds and sends a message as the logged-in user. Seat -1 marks a sender without a seat.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(isProtect);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);

        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());

        // The first matching equip in list order wins. Type 0 is used for STATEMENT and type 1 for
        // VEHICLE_JOIN_ROOM. Other message types carry no equip.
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

        // The log call runs before serialization, so it happens even if the message is never sent.
        if (statement_type == 3 || statement_type == 0 || statement_type == 4 || statement_type == 7)
            sendStatementLog();

        try {
            String msg = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(msg);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            // The sender adds its own message to the screen right after sending it.
            if (type.equals("STATEMENT"))
                refreshStatement(broadcastMessageBean);
            if (type.equals("VEHICLE_JOIN_ROOM"))
                startVehicleAnimation(broadcastMessageBean);

            // target applies to one message only. It is cleared after a send, but stays set if
            // serialization fails, so the next message would carry it.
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
        // Sends on behalf of the given user, with their levels. It sets no seat, danmu flag or
        // statement type, and never writes the statement log.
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
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        // target_length counts the comma-separated names. "a,b,c" gives 3, and an empty string
        // still gives 1.
        String[] target = target_names.split(",");

        broadcastMessageBean.setType(type);
        broadcastMessageBean.setUser_name(user_name);
        broadcastMessageBean.setUser_avatar(user_avatar);
        broadcastMessageBean.setTarget_name(target_names);
        broadcastMessageBean.setTarget_id(target_ids);
        broadcastMessageBean.setNumber(number);
        broadcastMessageBean.setGiftsBean(gift);
        broadcastMessageBean.setTarget_length(target.length);

        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());

        // The local gift animation is queued before sending, so it plays even if serialization
        // fails.
        setGiftAnimListData(broadcastMessageBean);

        try {
            String msg = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(msg);
            SendMessageOptions options = new SendMessageOptions();
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            List<RtmChannelAttribute> list = new ArrayList<>();
            // Gifts and red packets share the "GIVE_GIFT" key, so the channel attribute keeps only
            // the latest of either. this.options is the field, not the local SendMessageOptions of
            // the same name.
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
        // A red packet goes both to the channel and to the shared attribute, and is then shown
        // locally.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType("SEN_RED_PACKET");
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setReadPickerBean(bean);
        broadcastMessageBean.setStatement_type(6);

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

            refreshRedPacket(broadcastMessageBean);
        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 刷新直播间UI
     */
    private void refreshBroadcastUI(boolean isGetData) {
        // The refresh message is broadcast whether or not fresh data is fetched.
        if (isGetData)
            getBroadcast();
        sendRoomMessage("REFRESH_BROADCAST_UI", "");
    }

    /**
     * 发送通知公告
     */
    private void sendNotice(String notice) {
        // Adds two lines: the passed notice first, then the room announcement tagged with the
        // owner's id.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setStatement_type(1);
        broadcastMessageBean.setData(notice);
        refreshStatement(broadcastMessageBean);

        BroadcastMessageBean broadcastMessageBean1 = new BroadcastMessageBean();
        broadcastMessageBean1.setStatement_type(1);
        broadcastMessageBean1.setData(broadcastBean.getAnnounce());
        broadcastMessageBean1.setUid(broadcastBean.getUser_id());
        refreshStatement(broadcastMessageBean1);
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
        // The loading dialog is hidden on both the success and the failure path.
        showLoadingDialog();
        BroadcastModel.getInstance().changeRole(channel, uid, no, side, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    // isOneself switches this device's own role. Otherwise the target user is told
                    // to switch. Any side other than 0 or 1 changes nothing, but the UI still
                    // refreshes.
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
        // Once exited, no further fetches start. This also ends the retry loop below.
        if (!isExit) {
            // Only the first load blocks the UI with a loading dialog.
            if (isFirst)
                showLoadingDialog();
            BroadcastModel.getInstance().getBroadcastDetails(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BroadcastDetailsBean>() {
                @Override
                public void onSuccessResponse(BroadcastDetailsBean broadcastDetailsBean1) {
                    hideLoadingDialog();
                    if (broadcastDetailsBean1.isRet()) {
                        // Both fields are replaced, so later reads of broadcastBean use the
                        // server's latest copy.
                        broadcastDetailsBean = broadcastDetailsBean1;
                        broadcastBean = broadcastDetailsBean.getInfo();

                        if (isFirst) {
                            room_mode = broadcastBean.getRoom_mode();
                        } else if (room_mode != broadcastBean.getRoom_mode() && (broadcastBean.getRoom_mode() == 1 || room_mode == 1)) {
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
        // Permission is worked out again on every load, so a change in owner or admin status takes
        // effect after a refresh.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            //房主
            permission = 0;
        } else if (broadcastDetailsBean.isIs_admin()) {
            //管理员
            permission = 1;
        } else {
            //普通用户
            permission = 2;
        }

        if (broadcastBean.getBoss_seat_status() == 0) {
            //展示BOSS麦
            mBinding.clBossSeat.setVisibility(View.VISIBLE);
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
            setBossSeat();
        } else {
            setSvga(mBinding.svgaBossHead, "", "");
            mBinding.clBossSeat.setVisibility(View.GONE);
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);

            // When the boss seat is hidden and the saved boss seat is the current user's in state
            // 3, the user is taken off it. Clearing bossSeatBean makes sure this is asked only
            // once.
            if (bossSeatBean != null && bossSeatBean.getSeat_state() == 3 && bossSeatBean.getUser_id() == loginInfoBean.getId()) {
                //请求下麦
                changeRole(true, config().mChannel, bossSeatBean.getUser_id(), bossSeatBean.getNo(), 1);
                bossSeatBean = null;
            }
        }

        // Notices are added only when the list holds at most one item, so reloads do not repeat
        // them. A closed screen is cleared down to the single "closed" line on each load. When it
        // reopens, the count is 1, so the notices come back.
        if (broadcastStatementAdapter.getItemCount() <= 1 && broadcastBean.getPublicchat_status() == 0) {
            //公屏开启中
            sendNotice(broadcastDetailsBean.getBroadcast());
            // The "opened" line appears only on reloads, not on entry.
            if (!isFirst) {
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                broadcastMessageBean.setStatement_type(1);
                broadcastMessageBean.setData("公屏消息已打开");
                refreshStatement(broadcastMessageBean);
            }
        } else if (broadcastBean.getPublicchat_status() == 1) {
            //公屏已关闭
            broadcastStatementList.clear();
            broadcastStatementAdapter.notifyDataSetChanged();
            BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
            broadcastMessageBean.setStatement_type(1);
            broadcastMessageBean.setData("公屏消息已关闭");
            refreshStatement(broadcastMessageBean);
        }

        //如果是第一次加载
        if (isFirst) {
            // Channel and user attributes are read only on the first load. rtmAttributesList is a
            // field that is appended to, and this branch runs once, so it holds one entry.
            rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
            if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
                RtmAttribute rtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(0));
                rtmAttributesList.add(rtmAttribute);
                rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            } else
                rtmClient().getUserAttributes(String.valueOf(broadcastBean.getUser_id()), event().mHouseOwnerResultCallback);

            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostAttribute);
            rtmClient().getChannelAttributes(config().mChannel, event().mLastGiftAttribute);

            // The join statement is not sent when isChange is set or the user's type is 3.
            if (!isChange && loginInfoBean.getType() != 3)
                sendRoomMessage(isDuangMu, 2, "STATEMENT", "1");

            if (!broadcastDetailsBean.isIs_fav() && loginInfoBean.getId() != broadcastBean.getUser_id()) {
                //如果没有关注，并且没有在自己房间,开启倒计时
                attentionDownTimer = new CountDownTimer(1000 * 60 * 5, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                        broadcastMessageBean.setStatement_type(5);
                        broadcastStatementList.add(broadcastMessageBean);
                        broadcastStatementAdapter.notifyItemInserted(broadcastStatementList.size() - 1);
                        mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                    }
                };
                attentionDownTimer.start();
            }
        }
        showBroadcastUI();
        // isFirst is cleared only after every first-load branch above has run.
        isFirst = false;

        if (AppClient.getInstance().isShowShare()) {
            broadcastShareDialog.showDialog(broadcastBean);
            // The flag is reset after showing, so the share dialog appears once per request.
            AppClient.getInstance().setShowShare(false);
        }
    }

}
