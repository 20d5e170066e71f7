package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    private ActivityLiveRoomBinding mBinding;
    private BroadcastBean.InfoBean broadcastBean;
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;
    private BroadcastSeatAdapter broadcastSeatAdapter;
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private LoginInfoBean.InfoBean loginInfoBean;
    private Context mContext;
    // 0 = room owner, 1 = admin, 2 = ordinary user
    private int permission = 2;
    private BroadcastDetailsBean broadcastDetailsBean;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private String seatBannedMicrophone = "NO";
    private boolean isBannedMicrophone = false;
    private boolean isDuangMu = false;
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    private CountDownTimer attentionDownTimer;
    private boolean isFirst = true;
    private boolean isExit = false;

    /**
     * Plays the gift animation locally, then broadcasts the same JSON as a channel message and
     * overwrites the GIVE_GIFT channel attribute with it. If serialization fails, the local
     * animation has already run but nothing is sent.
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
        // Counts the comma-separated target names, so "A,B,C" gives 3. An empty targetName still
        // gives 1, because Java's split returns a single empty element.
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
            // this.options is the channel-attribute field; the local SendMessageOptions above
            // shadows the name, so the qualifier is required here.
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, this.options, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    private void sendRedPacket(RedPacketDetailsBean redPacketDetailsBean) {
        BroadcastMessageBean statementBean = new BroadcastMessageBean();
        statementBean.setType("SEN_RED_PACKET");
        statementBean.setUser_name(loginInfoBean.getUser_nicename());
        statementBean.setUser_avatar(loginInfoBean.getAvatar());
        statementBean.setUid(loginInfoBean.getId());
        statementBean.setReadPickerBean(redPacketDetailsBean);
        statementBean.setStatement_type(6);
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
            // Red packets are stored under the same GIVE_GIFT key, so each one replaces the last
            // stored gift, and each gift replaces the last red packet.
            list.add(new RtmChannelAttribute("GIVE_GIFT", json));
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, this.options, event().mResultCallback);
            // Runs only after both RTM calls are issued, so a serialization failure shows nothing
            // locally either.
            refreshRedPacket(statementBean);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds two statement lines: first the given message, then the room announcement tagged with
     * the owner's uid.
     */
    private void sendNotice(String message) {
        BroadcastMessageBean bean = new BroadcastMessageBean();
        bean.setStatement_type(1);
        bean.setData(message);
        refreshStatement(bean);
        BroadcastMessageBean bean1 = new BroadcastMessageBean();
        bean1.setStatement_type(1);
        bean1.setData(broadcastBean.getAnnounce());
        bean1.setUid(broadcastBean.getUser_id());
        refreshStatement(bean1);
    }

    /**
     * The other members are always told to refresh; the local reload happens only when isAll is
     * true.
     */
    private void refreshBroadcastUI(boolean isAll) {
        if (isAll) {
            getBroadcast();
        }
        sendRoomMessage("REFRESH_BROADCAST_UI", "");
    }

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
                        // The seat list is cleared before addAll so that each load replaces the
                        // seats rather than appending to them.
                        broadcastSeatList.clear();
                        broadcastDetailsBean = response;
                        broadcastBean = response.getInfo();
                        broadcastSeatList.addAll(response.getSeats());
                        if (isFirst) {
                            // The guide is shown only on the first load, and only until it has
                            // been dismissed once, since the dismissal is persisted below.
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
                    // A failure re-requests immediately, with no delay or count. Only isExit ends
                    // the chain, and the loading dialog is shown only while isFirst is true.
                    getBroadcast();
                    ToastKit.showShort(mContext, msg);
                }
            });
        }
    }

    private void changeRole(boolean isOneself, String type, int userId, int seatNo, int changeType) {
        showLoadingDialog();
        BroadcastModel.getInstance().changeRole(type, userId, seatNo, changeType, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    // changeType 0 moves a user onto a seat and 1 moves them to the audience; any
                    // other value only refreshes. For oneself the local role switches directly.
                    // For another user, the change is sent to that user instead.
                    if (isOneself) {
                        if (changeType == 0) {
                            changeBroadcast();
                        } else if (changeType == 1) {
                            changeAudience();
                        }
                        // The banned state is recomputed for the seat just taken, using the same
                        // substring match as in setBroadcastData.
                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatNo));
                    } else {
                        if (changeType == 0) {
                            sendUserMessage(userId, "CHANGE_TO_BROADCAST", seatNo);
                        } else if (changeType == 1) {
                            sendUserMessage(userId, "CHANGE_TO_AUDIENCE", seatNo);
                        }
                    }
                    // Reloads room details here and tells the other members to refresh as well.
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
                // Persisting the flag stops getBroadcast from showing the guide again on later
                // visits.
                SaveDataUtil.saveGuide(mContext, true);
            }
        });
    }

    private void setBroadcastData() {
        // Owner status takes precedence: an owner whom the server also marks as admin still gets
        // permission 0.
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
            permission = 0;
        } else {
            if (broadcastDetailsBean.isIs_admin()) {
                mBinding.ivRoomMenu.setVisibility(View.VISIBLE);
                permission = 1;
            } else {
                mBinding.ivRoomMenu.setVisibility(View.GONE);
                permission = 2;
            }
        }
        // Only the owner and admins see the seat microphone controls and the game pager.
        if (permission == 0 || permission == 1) {
            broadcastSeatAdapter.showSeatMicrophone(true);
            mBinding.cocosGameViewpager.setVisibility(View.VISIBLE);
        } else {
            broadcastSeatAdapter.showSeatMicrophone(false);
            mBinding.cocosGameViewpager.setVisibility(View.GONE);
        }
        broadcastSeatAdapter.setSeatBannedMicrophone(seatBannedMicrophone);
        broadcastSeatAdapter.showSeatHeart(broadcastBean.getHeart_status() == 0);
        for (SeatsBean bean : broadcastSeatList) {
            // Seat state 3 marks an occupied seat and 0 an empty one. The check below relies on 3
            // to tell whether the last seat is taken.
            if (bean.getUser_id() != 0) {
                bean.setSeat_state(3);
            } else {
                bean.setSeat_state(0);
            }
            if (bean.getUser_id() == loginInfoBean.getId()) {
                // The seat number is matched as a substring of seatBannedMicrophone. The initial
                // "NO" holds no digit, so no seat counts as banned until the attribute is read.
                isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(bean.getNo()));
                changeBroadcast();
            }
        }
        // The size check keeps the last-seat lookup from using index -1 on an empty list. An
        // occupied last seat keeps state 3.
        if (broadcastBean.getBoss_seat_status() == 0 && broadcastSeatList.size() > 0) {
            if (broadcastSeatList.get(broadcastSeatList.size() - 1).getSeat_state() != 3) {
                broadcastSeatList.get(broadcastSeatList.size() - 1).setSeat_state(2);
            }
        }
        // The notice is added only while the statement list holds at most one item, so repeated
        // refreshes do not duplicate it.
        if (broadcastStatementAdapter.getItemCount() <= 1 && broadcastBean.getPublicchat_status() == 0) {
            sendNotice(broadcastDetailsBean.getBroadcast());
            // The "opened" line is shown only on refreshes, so the first load shows just the
            // notice.
            if (!isFirst) {
                BroadcastMessageBean bean = new BroadcastMessageBean();
                bean.setStatement_type(1);
                bean.setData("公屏消息已打开");
                refreshStatement(bean);
            }
        } else if (broadcastBean.getPublicchat_status() == 1) {
            // Closing public chat wipes every earlier statement before the "closed" line is added.
            broadcastStatementList.clear();
            broadcastStatementAdapter.notifyDataSetChanged();
            BroadcastMessageBean bean = new BroadcastMessageBean();
            bean.setStatement_type(1);
            bean.setData("公屏消息已关闭");
            refreshStatement(bean);
        }
        if (isFirst) {
            // These channel and user attribute reads run once per activity, on the first
            // successful load only.
            rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
            if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
                // The owner publishes HOUSE_OWNER_LEAVE = 0 in its own user attributes. Every
                // other user reads the owner's attributes instead.
                RtmAttribute attribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(0));
                // rtmAttributesList is a field, and every entry in it is sent with each update.
                rtmAttributesList.add(attribute);
                rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            } else {
                rtmClient().getUserAttributes(String.valueOf(broadcastBean.getUser_id()), event().mHouseOwnerResultCallback);
            }
            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostAttribute);
            rtmClient().getChannelAttributes(config().mChannel, event().mLastGiftAttribute);
            // Users of type 3 never announce their entry. Others send "0" when the server flags
            // this as their first visit, and "1" otherwise.
            if (loginInfoBean.getType() != 3) {
                if (broadcastDetailsBean.isIs_first()) {
                    sendRoomMessage(isDuangMu, 2, "STATEMENT", "0");
                } else {
                    sendRoomMessage(isDuangMu, 2, "STATEMENT", "1");
                }
            }
            if (!broadcastDetailsBean.isIs_fav() && loginInfoBean.getId() != broadcastBean.getUser_id()) {
                // 5 * 60 * 1000 = 300000 ms, so the follow reminder (statement type 5) appears
                // after five minutes. It is set up only for non-owners who do not already follow
                // the room, and the 1 s ticks do nothing.
                attentionDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        BroadcastMessageBean bean = new BroadcastMessageBean();
                        bean.setStatement_type(5);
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
        // This must stay last. Every isFirst branch above (the guide, one-time RTM reads, the
        // entry statement, the follow reminder) runs only on the first successful load.
        isFirst = false;
    }

    /**
     * Places a flower-count label inside clFlower at the seat's position. The vertical margin is
     * the seat's screen y minus the container's screen y plus an offset; for example, a seat at
     * 900 and a container at 200 give 700 plus the offset. The horizontal margin uses the seat's
     * raw screen x.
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
        // A new label is added on every call.
        mBinding.clFlower.addView(textView, params);
    }

    private void getRankingData() {
        BroadcastModel.getInstance().getRankList(0, 2, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean response) {
                if (response.isRet()) {
                    // The top three slots are filled in rank order. Slots with no rank get a null
                    // tag and the default picture, so no user id from an earlier response stays
                    // attached.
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
}
