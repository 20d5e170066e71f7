package com.zalvitro.vivi.fragment;

import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.message.InRoomFriendAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentMessageBinding;
import com.zalvitro.vivi.event.FriendInEvent;
import com.zalvitro.vivi.event.MessageEvent;
import com.zalvitro.vivi.model.MessageModel;
import com.zalvitro.vivi.model.bean.InRoomBean;
import com.zalvitro.vivi.model.bean.UnreadMessageBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FragmentMessage extends BaseFragment {

    private Badge badgeSysMsg;
    private Badge badgeAtme;
    private Badge badgeApplyFriend;
    private FragmentMessageBinding mBinding;
    private InRoomFriendAdapter inRoomFriendAdapter;
    private List<InRoomBean.InfoBean> data;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getFriendInRoomBroadcast(FriendInEvent data) {
         getInRoomFriend();
         clearMessage("1");
    }

    private void getInRoomFriend(){
        MessageModel.getInstance().getInRoomFriend( new HttpAPIModel.HttpAPIListener<InRoomBean>() {
            @Override
            public void onSuccessResponse(InRoomBean inRoomBean) {
                if (inRoomBean.isRet()) {
                    if (inRoomBean.getInfo().size()==0) {
                        mBinding.rvInRoomFriend.setVisibility(View.GONE);
                        mBinding.line.setVisibility(View.GONE);
                    }else {
                        data.clear();
                        mBinding.line.setVisibility(View.VISIBLE);
                        mBinding.rvInRoomFriend.setVisibility(View.VISIBLE);
                        data.addAll(inRoomBean.getInfo());
                        inRoomFriendAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailResponse(String s, int i) {
                ToastKit.showShort(getContext(), s);
            }
        });

    }

    private void getUnreadMessage() {
        MessageModel.getInstance().getUnreadMessage(new HttpAPIModel.HttpAPIListener<UnreadMessageBean>() {
            @Override
            public void onSuccessResponse(UnreadMessageBean unreadMessageBean) {
                if (unreadMessageBean.isRet()) {
                    if (unreadMessageBean.getInfo().getType0() == 0) {
                        badgeSysMsg.hide(false);
                    } else {
                        badgeSysMsg.setBadgeText(unreadMessageBean.getInfo().getType0() + "");
                    }
                    if (unreadMessageBean.getInfo().getType5() == 0) {
                        badgeAtme.hide(false);
                    } else {
                        badgeAtme.setBadgeText(unreadMessageBean.getInfo().getType5() + "");
                    }
                    if (unreadMessageBean.getInfo().getType1() == 0) {
                        badgeApplyFriend.hide(false);
                    } else {
                        badgeApplyFriend.setBadgeText(unreadMessageBean.getInfo().getType1() + "");
                    }
                }
            }

            @Override
            public void onFailResponse(String s, int i) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void readAll() {
        hideAllBadge();
    }

    private void hideAllBadge() {
        badgeAtme.hide(false);
        badgeApplyFriend.hide(false);
        badgeSysMsg.hide(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent data) {
        if (mBinding != null) {
            if (data.getType() == 1) {
                getUnreadMessage();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message;
    }

    private void initConversationList() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fl_conversation_list, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        DoubleClickHelper.click(mBinding.llApplyFriend, v -> {
            if (AppClient.getInstance().isLogin()) {
                badgeApplyFriend.hide(false);
                ArouteHelper.applyFriend().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }

        });

        DoubleClickHelper.click(mBinding.llSystemMessage, v -> {
            if (AppClient.getInstance().isLogin()) {
                badgeSysMsg.hide(false);
                ArouteHelper.systemmessage().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        DoubleClickHelper.click(mBinding.llAtMe, v -> {
            if (AppClient.getInstance().isLogin()) {
                badgeAtme.hide(false);
                ArouteHelper.atMe().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }

        });
        badgeSysMsg.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == Badge.OnDragStateChangedListener.STATE_SUCCEED) {
                    badgeSysMsg.hide(true);
                }
            }
        });
        badgeApplyFriend.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == Badge.OnDragStateChangedListener.STATE_SUCCEED) {
                    badgeApplyFriend.hide(true);
                }
            }
        });
        badgeAtme.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == Badge.OnDragStateChangedListener.STATE_SUCCEED) {
                    badgeAtme.hide(true);
                }
            }
        });
    }

    private void clearMessage(String targetId){
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void goConversationView() {
        RongIM.getInstance().startConversation(this.getContext(), Conversation.ConversationType.SYSTEM, "0", "系统消息", null);
    }

    @Override
    protected void bind(View view) {
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.bind(view);
        badgeSysMsg = new QBadgeView(getContext()).bindTarget(mBinding.llSystemMessage);
        badgeAtme = new QBadgeView(getContext()).bindTarget(mBinding.llAtMe);
        badgeApplyFriend = new QBadgeView(getContext()).bindTarget(mBinding.llApplyFriend);

        data = new ArrayList<>();
        inRoomFriendAdapter = new InRoomFriendAdapter(getContext(), data);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvInRoomFriend, getContext(), 0, inRoomFriendAdapter);
    }

    @Override
    protected void onLazyLoad() {
        if (AppClient.getInstance().isLogin()) {
            getInRoomFriend();
        }
        if (AppClient.getInstance().isLogin()) {
            initConversationList();
        }
    }
}
