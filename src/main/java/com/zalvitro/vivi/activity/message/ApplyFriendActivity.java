/*
 * Lists incoming friend requests and lets the user accept, ignore, or clear all of them. initView
 * builds the one messageList that the adapter also holds, so every later change is made to that
 * list in place and followed by refresh, which tells the adapter to redraw. initData starts
 * getList, whose response replaces the list contents and sets the empty label. Accept and ignore
 * send a reply for one row and, when the server's ret flag is true, record a new params value on
 * that row. Clearing goes through a confirmation dialog before both the stored list and the server
 * list are emptied.
 */
package com.zalvitro.vivi.activity.message;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.message.FriendApplyAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityApplyFriendBinding;
import com.zalvitro.vivi.dialog.ClearDialog;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.MessageModel;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class ApplyFriendActivity extends BaseActivity {
    private ActivityApplyFriendBinding mBinding;
    /**
     * Shared by reference with the adapter built in initView; assigning a new list here instead of
     * changing this one would leave the adapter showing the old rows.
     */
    private List<MessageBean.InfoBean> messageList;
    FriendApplyAdapter friendApplyAdapter;

    @Override
    protected void initEvent() {
        // The click position indexes messageList. The row is taken when the request is sent, so
        // the response handlers mark that row even if the list changes meanwhile.
        friendApplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks on any child view other than the accept and ignore buttons fall through and
            // do nothing.
            switch (view.getId()) {
                case R.id.tv_accept:
                    acceptApply(position);
                    break;
                case R.id.tv_ignore:
                    ignoreApply(position);
                    break;
            }
        });
        mBinding.head.barRightBtn.setOnClickListener(view -> clickClearApply());
        mBinding.head.barLeftImg.setOnClickListener(view -> finish());
    }

    private void clearApply() {
        // The stored request list is emptied before the request is sent, so it stays empty even
        // when the server call fails and the screen keeps its rows.
        SharedPreferenceUtils.setApplyFriendList(this, new ArrayList<>());
        showLoadingDialog();
        FriendModel.getInstance().clearAllFriendMsg(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                // 清空列表
                hideLoadingDialog();
                // Unlike the accept and ignore handlers, this success path does not look at ret
                // before clearing the rows in place and redrawing without a new fetch.
                messageList.clear();
                refresh();
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                hideLoadingDialog();
                ToastKit.showShort(ApplyFriendActivity.this, failInfo);
            }
        });
    }

    private void clickClearApply() {
        ClearDialog dialog = new ClearDialog(this);
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is dismissed first, then clearApply puts up its own loading
                // dialog.
                dialog.cancel();
                clearApply();
            }
        });
        dialog.show();
    }

    private void ignoreApply(int position) {
        final MessageBean.InfoBean item = messageList.get(position);
        // The id goes out as a string, and 0 is the second argument here against 1 in acceptApply;
        // a successful ignore stores params 3 on the row.
        FriendModel.getInstance().answerAddFriend("" + item.getId(), 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                // A false ret leaves the row and the screen as they were and shows no message.
                if (response.isRet()) {
                    ToastKit.showShort(ApplyFriendActivity.this, "已忽略");
                    item.setParams(3);
                    refresh();
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                ToastKit.showShort(ApplyFriendActivity.this, "拒绝好友失败：" + failInfo);
            }
        });
    }

    private void acceptApply(int position) {
        final MessageBean.InfoBean item = messageList.get(position);
        // Same call as ignoreApply but with 1 as the second argument, and on success the row's
        // params becomes 1 instead of 3.
        FriendModel.getInstance().answerAddFriend("" + item.getId(), 1, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                if (response.isRet()) {
                    ToastKit.showShort(ApplyFriendActivity.this, "通过好友");
                    item.setParams(1);
                    refresh();
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                ToastKit.showShort(ApplyFriendActivity.this, "添加好友失败：" + failInfo);
            }
        });
    }

    @Override
    protected void initData() {
        getList();
        // This redraw shows whatever messageList holds at this moment; getList calls refresh again
        // once its response has filled the list.
        refresh();
    }

    private void getList() {
        MessageModel.getInstance().getMessageList(1, 0, 20, new HttpAPIModel.HttpAPIListener<MessageBean>() {
            @Override
            public void onSuccessResponse(MessageBean response) {
                if (response.isRet()) {
                    // Contents are replaced rather than appended, so a repeated call does not
                    // duplicate rows; a false ret leaves both the list and the empty label
                    // unchanged.
                    messageList.clear();
                    messageList.addAll(response.getInfo());
                    // The empty label follows the list after a response whose ret is true, and
                    // after a failure.
                    if (messageList.size() > 0) {
                        mBinding.tvEmpty.setVisibility(View.GONE);
                    } else {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                    refresh();
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                mBinding.tvEmpty.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_friend);
        messageList = new ArrayList<>();
        friendApplyAdapter = new FriendApplyAdapter(this, messageList);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvApply, this, RecyclerView.VERTICAL, friendApplyAdapter);
        // The right header button is made visible and labelled here, and initEvent routes its
        // click to clickClearApply.
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.head.barRightBtn.setText("清空");
        mBinding.head.tvCenter.setText("好友申请");
    }

    private void refresh() {
        friendApplyAdapter.notifyDataSetChanged();
    }
}
