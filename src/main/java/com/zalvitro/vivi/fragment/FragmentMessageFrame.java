/*
 * Hosts a two-page area with a message page and a friend page in a ViewPager, switched by two
 * header labels whose size and color mark the active page. initData and initEvent both use
 * mBinding, which only bind assigns. The "more" button opens a popup with two actions. One marks
 * everything read: the message page, RongIM private conversations and the server. The other
 * removes every RongIM conversation. When the page is hidden it posts a badge event so the red dot
 * can be shown, and when shown again it forwards visibility to the message page.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentSubmissionBinding;
import com.zalvitro.vivi.dialog.PopupDialog;
import com.zalvitro.vivi.event.badge.UpdateMessageBadgeEvent;
import com.zalvitro.vivi.model.MessageModel;
import com.zalvitro.vivi.model.bean.UnreadMessageBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.ShanYanLoginUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageFrame extends BaseFragment {

    /**
     * Assigned in bind and null before that; setUserVisibleHint checks it for that reason.
     */
    private FragmentSubmissionBinding mBinding;
    /**
     * Created by the pager adapter the first time page 0 is requested, and null until then, so
     * allRead and setUserVisibleHint check it before use.
     */
    private FragmentMessage fragmentMessage;
    private FragmentFriend fragmentFriend;

    @Override
    protected void initData() {
        // The adapter must be installed before setCurrentTab moves the pager; page 0 then starts
        // with the highlighted label.
        initViewPager();
        setCurrentTab(0);
    }


    @Override
    protected void initEvent() {
        // Search opens without a login check, while the more button and the friend tab below start
        // the ShanYanLoginUtil flow for users who are not logged in.
        mBinding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouteHelper.search().navigation();
            }
        });

        DoubleClickHelper.click(mBinding.rlMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()){
                    showDialog();
                }else {
                    ShanYanLoginUtil.getInstance().shanyan(getContext());
                }

            }
        });


        // The message tab is reachable without login, unlike the friend tab.
        mBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(0);
            }
        });
        DoubleClickHelper.click(mBinding.tvFriend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()){
                    setCurrentTab(1);
                }else {
                    ShanYanLoginUtil.getInstance().shanyan(getContext());
                }

            }
        });

    }

    /**
     * 显示弹窗
     */
    private void showDialog() {
        // Each action cancels the dialog itself right after starting its work. The RongIM and
        // network calls are asynchronous, so the dialog is gone before they finish.
        PopupDialog dialog = new PopupDialog(getContext());
        dialog.setOnAllReadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allRead();
                dialog.cancel();
            }
        });
        dialog.setOnClearMessageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fetches every conversation and removes each one by its own type and
                // target id. The per-item results are ignored.
                RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(final List<io.rong.imlib.model.Conversation> conversationList) {
                        // A null list leaves nothing to remove, so the loop is skipped.
                        if (conversationList == null)
                            return;
                        for (io.rong.imlib.model.Conversation conversation : conversationList) {
                            RongIM.getInstance().removeConversation(
                                    conversation.getConversationType(),
                                    conversation.getTargetId(),
                                    new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                dialog.cancel();
            }
        });
        dialog.show();
    }

    //是否展示消息 红点
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passing true asks for the red dot while this page is not selected. No badge event is
        // posted when it becomes visible again.
        if (!isVisibleToUser) { // 页面不是选中的  展示红点
            EventBus.getDefault().post(new UpdateMessageBadgeEvent(true));
        } else {
            // -1 before bind means nothing is forwarded. Only page 0 receives the visibility hint,
            // and only once it has been created.
            int currentItem = mBinding != null ? mBinding.mainViewPager.getCurrentItem() : -1;
            if (currentItem == 0 && fragmentMessage != null) {
                fragmentMessage.setUserVisibleHint(true);
            }
        }

    }

    /**
     * Runs three independent steps: the message page's readAll, clearing RongIM unread status, and
     * the server's readAllMessage. The first is skipped if page 0 was never created. The other two
     * always run, and none waits for another.
     */
    private void allRead() {
        if (fragmentMessage != null) {
            fragmentMessage.readAll();
        }
        // 清除融云未读消息所有未读消息
        clearRongCloudUnreadMessage();
        sendClearMessage();
    }

    /**
     * 一键已读 接口
     */
    private void sendClearMessage() {

        // Neither outcome changes the UI or the badge here.
        MessageModel.getInstance().readAllMessage(new HttpAPIModel.HttpAPIListener<UnreadMessageBean>() {
            @Override
            public void onSuccessResponse(UnreadMessageBean response) {
                response.isRet();
            }

            @Override
            public void onFailResponse(String error, int code) {
            }
        });

    }

    /**
     * 清除融云 未读消息
     */
    private void clearRongCloudUnreadMessage() {
        // The trailing PRIVATE argument limits the list to private conversations. Each one is
        // cleared by its target id with that same type. With three private chats, three clear
        // calls are issued, and their results are ignored.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<io.rong.imlib.model.Conversation> conversationList) {
                if (conversationList == null)
                    return;
                for (io.rong.imlib.model.Conversation conversation : conversationList) {
                    RongIM.getInstance().clearMessagesUnreadStatus(
                            io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                            conversation.getTargetId(),
                            new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

        }, io.rong.imlib.model.Conversation.ConversationType.PRIVATE);
    }


    @Override
    protected int getContentViewId() {
        // This layout must contain the views used through mBinding: the pager, both labels, both
        // indicator views, search and more.
        return R.layout.fragment_submission;
    }

    @Override
    protected void bind(View view) {
        // DataBindingUtil.bind returns the generated binding for the layout named in
        // getContentViewId.
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onLazyLoad() {

    }

    private void initViewPager() {
        //添加Fragment视图到ViewPager中
        mBinding.mainViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                // Must match the cases handled in getItem, where 0 is messages and 1 is friends.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        // Keeping the instance in a field lets allRead and setUserVisibleHint
                        // reach the same page object the pager shows.
                        if (fragmentMessage == null)
                            fragmentMessage = new FragmentMessage();
                        fragment = fragmentMessage;
                        break;
                    case 1:
                        if (fragmentFriend == null)
                            fragmentFriend = new FragmentFriend();
                        fragment = fragmentFriend;
                        break;
                }
                return fragment;
            }
        });

    }


    /**
     * 点击更换Fragment
     */
    private void setCurrentTab(int type) {
        // Labels are restyled first. Passing false to setCurrentItem jumps straight to the page
        // without the scroll animation.
        resetTab(type);
        mBinding.mainViewPager.setCurrentItem(type, false);
    }

    /**
     * 更换tab
     *  @param type 0 消息 1 好友
     */
    private void resetTab(int type) {
        // The active label gets size 20 in sp and text_color, and the other gets 16 with
        // color_97A0B3. The indicator under the active label is shown and the other is gone. Any
        // type other than 0 or 1 changes nothing.
        switch (type) {
            case 0:
                mBinding.tvMessage.setTextSize(20);
                mBinding.tvMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                mBinding.tvFriend.setTextSize(16);
                mBinding.tvFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_97A0B3));
                mBinding.messageView.setVisibility(View.VISIBLE);
                mBinding.friendView.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.tvMessage.setTextSize(16);
                mBinding.tvMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.color_97A0B3));
                mBinding.tvFriend.setTextSize(20);
                mBinding.tvFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                mBinding.messageView.setVisibility(View.GONE);
                mBinding.friendView.setVisibility(View.VISIBLE);
                break;
        }

    }




    /**
     * 初始化Tab
     */
    private void initTab() {
    }
}
