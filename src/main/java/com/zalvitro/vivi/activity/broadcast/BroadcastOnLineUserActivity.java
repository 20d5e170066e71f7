/*
 * Shows the users currently in a voice chat room and lets the viewer act on one of them: open a
 * private chat, send a gift, follow or unfollow, add as a friend, report or block. On start the
 * room details are loaded first, and only after they succeed is the online-user list fetched, so
 * the adapter has room data before its rows fill. Tapping a row opens a user dialog, whose
 * callbacks lead to a "more" dialog, a gift dialog or the network calls here. A successful gift is
 * posted locally on EventBus, sent as an Agora RTM channel message, and stored as a channel
 * attribute.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastOnLineUserAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastUserBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserMoreDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.ToastKit;

import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BroadcastOnLineUserActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData; callers put the room id and the channel-visibility flag
     * under these.
     */
    public static final String KEY_CAN_SEE_CHANNEL = "KEY_CAN_SEE_CHANNEL";
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    /**
     * Passed as the request code to every startActivityForResult call in this activity (top-up
     * screens and the chat screen).
     */
    public static final int RESULT_CODE = 230;

    private ActivityBroadcastUserBinding mBinding;
    private Context mContext;

    //在线用户
    private List<BroadcastUserBean.InfoBean> userList = new ArrayList<>();
    //语聊房用户列表
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    /**
     * Built over userList and rewardList, which are refilled in place and never reassigned, so
     * notifyDataSetChanged is enough to refresh it.
     */
    private BroadcastOnLineUserAdapter broadcastUserAdapter;
    //用户详情弹窗
    private BroadcastUserDialog broadcastUserDialog;
    //更多弹窗
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private LoginInfoBean.InfoBean loginInfoBean;

    /**
     * The true argument asks the RTM SDK to notify channel members when the attributes written in
     * sendRoomGiftMessage change.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private BroadcastDetailsBean broadcastDetailsBean;
    private BroadcastBean.InfoBean broadcastBean;
    private BroadcastGiftDialog broadcastGiftDialog;
    private List<RewardGridBean.InfoBean> rewardList = new ArrayList<>();
    //房间号
    private int room_id;
    //是否可见频道
    private boolean canSeeChannel = false;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_user);
    }

    @Override
    protected void initData() {
        mContext = this;
        mBinding.barTitle.setText(getResources().getString(R.string.online_user_title));
        // Without an extra, the room id falls back to the current RTM channel name parsed as an
        // int; for example, channel "1024" gives room 1024.
        room_id = getIntent().getIntExtra(KEY_ROOM_ID, Integer.parseInt(config().mChannel));
        canSeeChannel = getIntent().getBooleanExtra(KEY_CAN_SEE_CHANNEL, false);
        loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
        broadcastUserDialog = new BroadcastUserDialog(this);
        broadcastUserMoreDialog = new BroadcastUserMoreDialog(this);
        broadcastGiftDialog = new BroadcastGiftDialog();
        broadcastUserAdapter = new BroadcastOnLineUserAdapter(mContext, userList, rewardList);
        // Must be set before data arrives, so every row is bound with the same visibility rule.
        broadcastUserAdapter.setCanSeeChannel(canSeeChannel);
        mBinding.rvUserList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvUserList.setAdapter(broadcastUserAdapter);
        // Starts the chain details → user list; initEvent runs afterwards and installs the
        // listeners on the dialogs and adapter created above.
        getBroadcast();
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        broadcastUserAdapter.setOnItemClickListener(new BroadcastOnLineUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastUserBean.InfoBean infoBean) {
                broadcastUserDialog.showDialog(infoBean.getUser_id());
            }
        });

        broadcastUserDialog.setOnBroadcastUserListener(new BroadcastUserDialog.OnBroadcastUserListener() {
            @Override
            public void onChat(int user_id, String user_name) {
                rongIMChat(user_id, user_name);
            }

            @Override
            public void onGiveGift(int user_id, String user_name, int giftCount) {
                broadcastGiftDialog.showDialog(getSupportFragmentManager(),
                    user_id, user_name, room_id, null);
            }

            @Override
            public void onAddFriend(int user_id) {
                addFriend(String.valueOf(user_id));
            }

            @Override
            public void onChangeFavSate(int user_id, int favState) {
                // A favState of 0 means the user is not yet followed, so it adds; any other value
                // removes.
                if (favState == 0) {
                    addFav(user_id);
                } else {
                    delFav(user_id);
                }
            }

            @Override
            public void onUserMore(int user_id) {
                broadcastUserMoreDialog.showDialog(user_id);
            }

            @Override
            public void onLikeTA(BroadcastUserDetailsBean detailsBean) {

            }

            @Override
            public void onClearHeart(int user_id) {

            }

            @Override
            public void onChangeAdministrator(int state, int user_id) {

            }

            @Override
            public void onChangeLock(int user_id, String state) {

            }

            @Override
            public void onKickOut(int user_id) {

            }

            @Override
            public void onBannedToPost(int user_id) {

            }

            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean detailsBean, int state, int user_id) {

            }
        });

        broadcastUserMoreDialog.setOnBroadcastMenuListener(new BroadcastUserMoreDialog.OnBroadcastUserMoreListener() {
            @Override
            public void onReport(int user_id) {
                ArouteHelper.report(0, user_id).navigation();
            }

            @Override
            public void onBlackList(int user_id) {
                addBlackList(user_id);
            }
        });

        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int type) {
                // A type of -1 opens the task center; any other type opens the resource screen
                // with that type as the "resource_type" extra.
                if (type == -1) {
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, RESULT_CODE);
                } else {
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", type);
                    startActivityForResult(intent, RESULT_CODE);
                }
            }

            @Override
            public void onGiveAll(String targetId, String targetName) {

            }

            @Override
            public void onGiveGift(String targetId, String targetName, GiftListBean.InfoBean.GiftsBean giftsBean,
                int giftCount, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
                boolean isKnapsack = giftsBean.isKnapsack();
                // The gift API takes the backpack flag as 1 or 0 rather than a boolean.
                int knapsack = isKnapsack ? 1 : 0;
                giveGift(targetId, targetName, giftsBean, giftCount, knapsack);
            }
        });
    }

    /**
     * Announces a gift three ways: a local EventBus "GIVE_GIFT" event for in-app listeners, a
     * channel message to other members, and a "GIVE_GIFT" channel attribute holding the same JSON.
     * Because the EventBus post comes before serialization, the local event still goes out if
     * Jackson fails. In that case nothing is sent over RTM and the stack trace is only printed.
     */
    private void sendRoomGiftMessage(String type, GiveGiftBean.InfoBean giftsBean, String userName, int giftCount,
        String targetName, String targetIds) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        // target_length counts the comma-separated recipient ids. For example, "1,2,3" gives 3.
        String[] ids = targetIds.split(",");
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setUser_name(userName);
        broadcastMessageBean.setTarget_name(targetName);
        broadcastMessageBean.setTarget_id(targetIds);
        broadcastMessageBean.setNumber(giftCount);
        broadcastMessageBean.setGiftsBean(giftsBean);
        broadcastMessageBean.setTarget_length(ids.length);
        // Attaches the sender's member rights and level icon, so receivers can render the gift
        // line with the sender's badge.
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());

        EventBus.getDefault().post(new BaseEventBusEvent<BroadcastMessageBean>(
            "GIVE_GIFT", broadcastMessageBean));
        try {
            String text = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            //亲自发消息
            RtmMessage message = rtmClient().createMessage();
            message.setText(text);
            SendMessageOptions options = new SendMessageOptions();
            // Offline messaging lets members who are briefly disconnected still receive the gift
            // message.
            options.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, options, event().mResultCallback);

            List<RtmChannelAttribute> attributes = new ArrayList<>();
            RtmChannelAttribute attribute = new RtmChannelAttribute("GIVE_GIFT", text);
            attributes.add(attribute);
            // The attribute is written under config().mChannel, the channel the RTM client is in,
            // and not under room_id.
            rtmClient().addOrUpdateChannelAttributes(config().mChannel, attributes, this.options, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Charges and sends the gift on the server, then broadcasts it to the room only when the
     * response's ret flag is true. A false ret or a transport failure just shows a toast with the
     * server or error message. targetId is passed through unchanged and may hold several
     * comma-separated ids.
     */
    private void giveGift(String targetId, String targetName, GiftListBean.InfoBean.GiftsBean giftsBean,
        int giftCount, int knapsack) {
        showLoadingDialog();
        BroadcastModel.getInstance().giveGift(targetId, giftsBean.getId(), giftCount, knapsack,
            new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
                @Override
                public void onSuccessResponse(GiveGiftBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        sendRoomGiftMessage("GIVE_GIFT", bean.getInfo(), loginInfoBean.getUser_nicename(), giftCount,
                            targetName, targetId);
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
     * Loads room details, stores them and the seat list, and hands the details to the adapter
     * before fetching the user list. If this call fails, the user list is never requested and the
     * screen stays empty.
     */
    private void getBroadcast() {
        showLoadingDialog();
        BroadcastModel.getInstance().getBroadcastDetails(room_id, new HttpAPIModel.HttpAPIListener<BroadcastDetailsBean>() {
            @Override
            public void onSuccessResponse(BroadcastDetailsBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Cleared before adding, so a repeated call replaces the seats instead of
                    // appending duplicates.
                    broadcastSeatList.clear();
                    broadcastDetailsBean = bean;
                    broadcastBean = bean.getInfo();
                    broadcastSeatList.addAll(bean.getSeats());
                    broadcastUserAdapter.setBroadcastDetailsBean(broadcastDetailsBean);
                    // Chained here, not called in parallel, so the adapter already holds the room
                    // details when user rows are bound; this call shows its own loading dialog
                    // again.
                    getBroadcastUserList();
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
     * Shows a loading dialog for the request; the success toast uses a local string, while a
     * rejected request shows the server's error message.
     */
    private void addFav(int to_user_id) {
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(to_user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    ToastKit.showShort(mContext, getResources().getString(R.string.add_fav_success));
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

    private void delFav(int to_user_id) {
        showLoadingDialog();
        BroadcastModel.getInstance().delFav(to_user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    ToastKit.showShort(mContext, getResources().getString(R.string.del_fav_success));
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
     * Runs without a loading dialog, unlike the follow calls.
     */
    private void addBlackList(int user_id) {
        BroadcastModel.getInstance().addBlackList(user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                if (bean.isRet()) {
                    ToastKit.showShort(mContext, getResources().getString(R.string.add_black_success));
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
     * A false ret shows the generic failure string and ignores the server message; a transport
     * failure appends the error message after a full-width colon.
     */
    private void addFriend(String id) {
        FriendModel.getInstance().addFriend(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                if (bean.isRet()) {
                    ToastKit.showShort(mContext, getResources().getString(R.string.add_friend_success));
                } else {
                    ToastKit.showShort(mContext, getResources().getString(R.string.add_friend_fail));
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, getResources().getString(R.string.add_friend_fail) + "：" + message);
            }
        });
    }

    private void getBroadcastUserList() {
        showLoadingDialog();
        // Replaces both the user list and the reward list in one response, then refreshes the
        // adapter once for both.
        BroadcastModel.getInstance().getBroadcastUsersList(room_id, new HttpAPIModel.HttpAPIListener<BroadcastUserBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    userList.clear();
                    userList.addAll(bean.getInfo());
                    rewardList.clear();
                    rewardList.addAll(bean.getRewards());
                    broadcastUserAdapter.notifyDataSetChanged();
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

    private void rongIMChat(int id, String title) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = id + "";
        String packageName = getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
            .appendPath("conversation")
            .appendPath(conversationType.getName().toLowerCase(Locale.US))
            .appendQueryParameter("targetId", targetId)
            .appendQueryParameter("title", title)
            .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is needed only when the start comes from a non-Activity context;
        // mContext is set to this activity in initData.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Restricting the package means only a conversation screen inside this app can resolve the
        // URI.
        intent.setPackage(packageName);
        startActivityForResult(intent, RESULT_CODE);
    }
}
