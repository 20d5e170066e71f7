/*
 * Shows and edits the settings of one chat group identified by target_id, with type deciding which
 * rows appear and which rows open editors. refreshData fetches the group, keeps it in groupInfo,
 * fills the views through fillView and refills the member list shared with the adapter; it runs on
 * start and again whenever an UpdateGroupConfigEvent arrives. Click handlers call ImGroupModel to
 * mute, toggle join approval, dismiss, quit or join. Friend selections arrive as a FriendEvent and
 * become invite messages sent through RongIM, and a picked or taken photo is encoded, uploaded and
 * then set as the group thumbnail.
 */
package com.zalvitro.vivi.activity.chatroom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.adapter.chatroom.GroupUserAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityChatRoomConfigBinding;
import com.zalvitro.vivi.dialog.CreateProxyDialog;
import com.zalvitro.vivi.event.FriendEvent;
import com.zalvitro.vivi.event.UpdateGroupConfigEvent;
import com.zalvitro.vivi.event.chat.UpdateConversationFrameEvent;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.im_group.GroupBean;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.rongcloud.message.InviteGroupMessage;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomConfigActivity extends TakePhotoActivity {

    /**
     * Group id, filled from the launch Intent by the generated injector and passed to every group
     * request and route below.
     */
    String target_id;

    /**
     * Compared against thresholds only: below 0 hides the no-disturb row, below 1 hides the
     * apply-list, avatar and need-apply rows, and above 0 lets the nickname, notice, apply-list
     * and avatar rows react to clicks.
     */
    int type;

    private GroupUserAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so refreshData must clear and refill it in
     * place rather than replace it.
     */
    private List<GroupMemberBean.InfoBean> data;
    private LoginInfoBean.InfoBean personalInfo;
    /**
     * Last successful group response; fillView, the dismiss/quit handler, invites and the join
     * handler read from it, so they depend on a completed refreshData.
     */
    GroupBean groupInfo;
    private CreateProxyDialog createProxyDialog;
    ActivityChatRoomConfigBinding mBinding;
    ChooseCameraWindow mChooseCameraWindow;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_config);
        mBinding.head.tvCenter.setText("群聊设置");
        data = new ArrayList<>();

        // The adapter receives type at construction, so a later change to the field does not reach
        // it.
        adapter = new GroupUserAdapter(this, data, type);

        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvGroupUser, this, RecyclerView.HORIZONTAL, adapter);

        // Only negative values hide the no-disturb row, so type 0 keeps it while still hiding the
        // three rows handled in the next branch.
        if (type < 0) {
            mBinding.rlNoDisturb.setVisibility(View.GONE);
        }
        if (type < 1) {
            mBinding.rlApplyList.setVisibility(View.GONE);
            mBinding.rlGroupAvatar.setVisibility(View.GONE);
            mBinding.rlNeedApply.setVisibility(View.GONE);
        } else {
            mBinding.rlApplyList.setVisibility(View.VISIBLE);
            mBinding.rlGroupAvatar.setVisibility(View.VISIBLE);
            mBinding.rlNeedApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Registration comes before refreshData and is undone in onDestroy; a sticky
        // UpdateGroupConfigEvent already posted is delivered during this call and triggers its own
        // refresh.
        EventBus.getDefault().register(this);
        personalInfo = UserInfoHelper.getLoginUserInfo(ChatRoomConfigActivity.this);
        refreshData();
    }

    private void refreshData() {
        showLoadingDialog();
        // Appending an empty string turns a null target_id into the text "null" instead of passing
        // null.
        ImGroupModel.getInstance().getInfo(target_id + "", new HttpAPIModel.HttpAPIListener<GroupBean>() {
            @Override
            public void onSuccessResponse(GroupBean bean) {
                hideLoadingDialog();
                // A response with a false ret flag leaves the views, groupInfo and member list
                // unchanged and shows no message.
                if (bean.isRet()) {
                    groupInfo = bean;
                    fillView(bean.getInfo());
                    data.clear();
                    data.addAll(bean.getInfo().getMembers());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
            }
        });
    }

    /**
     * Because the subscription is sticky and the event is never removed here, every later
     * registration receives the last UpdateGroupConfigEvent again and refreshes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUpdateGroupConfig(UpdateGroupConfigEvent event) {
        refreshData();
        // Posted sticky so a conversation screen that registers later still receives the update.
        EventBus.getDefault().postSticky(new UpdateConversationFrameEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFriendEvent(FriendEvent event) {

        Map<Integer, String> map = event.getMap();

        // An empty selection returns before any invite is sent, so nothing is shown.
        if (map.size() == 0) return;

        // One private message is sent per selected friend id, with the map value passed to the
        // invite payload, so two friends give two sends and two result toasts.
        for (Integer friendId : map.keySet()) {
            InviteGroupMessage inviteMessage = new InviteGroupMessage(groupInfo.getInfo().getUnique_id(), groupInfo.getInfo().getTitle(), groupInfo.getInfo().getThumb(), "" + friendId,
                    map.get(friendId), groupInfo.getInfo().getMemo());
            // This text is given to sendMessage as its push content, built from the group's
            // nicename and title fields.
            String content = groupInfo.getInfo().getUser_nicename() + "邀请您加入群组" + groupInfo.getInfo().getTitle();
            Message message = Message.obtain(friendId + "", Conversation.ConversationType.PRIVATE, inviteMessage);
            RongIM.getInstance().sendMessage(message, content, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    ToastKit.showShort(ChatRoomConfigActivity.this, "邀请成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    ToastKit.showShort(ChatRoomConfigActivity.this, "邀请失败");
                }
            });
        }
    }

    private void fillView(GroupBean.InfoBean info) {
        // Views not covered below, such as a null memo, keep whatever text they had from an
        // earlier fill.
        mBinding.tvMemberCount.setText(info.getMember_count() + "名成员");
        mBinding.tvGroupId.setText(info.getUnique_id());
        mBinding.tvGroupName.setText(info.getTitle());
        if (info.getMemo() != null) {
           mBinding.tvGroupNotice.setText(info.getMemo());
        }
        // Ranks up to and including 100 show the number, so 100 reads "100" and 101 reads "100+".
        if (info.getRank() <= 100) {
            mBinding.tvPopularityRank.setText(info.getRank() + "");
        } else {
            mBinding.tvPopularityRank.setText("100+");
        }
        mBinding.textGroupLimit.setText("群聊人数上限" + info.getMax_members() + "人");
        mBinding.tvLevel.setText("Lv." + info.getLevel());
        // Any non-zero thumb_status or name_status shows the matching review tag; only 0 hides it.
        mBinding.tvJudgingAvatar.setVisibility(info.getThumb_status() == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvJudgingName.setVisibility(info.getName_status() == 0 ? View.GONE : View.VISIBLE);
        GlideUtil.getInstance().load(this, mBinding.ivAvatarLogo, info.getThumb());
        GlideUtil.getInstance().load(this, mBinding.ivAvatar, info.getThumb());
        mBinding.switchDisturb.setChecked(info.getSetting().isIs_muted());
        // Same ownership test as the dismiss/quit click handler: matching uni_id of group and
        // login user picks the dismiss label and later dismissGroup, otherwise the quit label and
        // quitGroup.
        if (groupInfo.getInfo().getUni_id().equals(personalInfo.getUni_id())) {
            mBinding.btnDismissQuitGrouop.setText("解散群聊");
        } else {
            mBinding.btnDismissQuitGrouop.setText("退出群聊");
        }
        mBinding.tvExp.setText(info.getExp() + "/" + info.getMax_exp());
        mBinding.tvExpBelow.setText(String.valueOf(info.getMax_exp() - info.getExp()));
        // The background bar is measured before its layout width is read, and the fill width is
        // scaled from that layout width.
        mBinding.progressBg.measure(0, 0);
        int width = mBinding.progressBg.getLayoutParams().width;
        ViewGroup.LayoutParams layoutParams = mBinding.progress.getLayoutParams();
        // The fill starts at 30 and grows with exp/max_exp in integer math, for example width 330,
        // exp 50, max_exp 100 gives 30 + 300*50/100 = 180; max_exp must be non-zero or the
        // division throws.
        layoutParams.width = 30 + ((width - 30) * info.getExp() / info.getMax_exp());
        mBinding.progress.setLayoutParams(layoutParams);

        if (info.getApplied_count() > 0) {
            mBinding.ivRedTips.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRedTips.setVisibility(View.GONE);
        }

        // Members see the dismiss/quit button and non-members the join button, never both.
        if (info.isHas_joined()) {
            mBinding.btnDismissQuitGrouop.setVisibility(View.VISIBLE);
            mBinding.btnJoinGrouop.setVisibility(View.GONE);
        } else {
            mBinding.btnDismissQuitGrouop.setVisibility(View.GONE);
            mBinding.btnJoinGrouop.setVisibility(View.VISIBLE);
        }
        mBinding.switchNeedApply.setChecked(info.getNeed_apply());
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());

        mBinding.rlGroupLevel.setOnClickListener(view -> ArouteHelper.goAllMember(target_id, type, 1).navigation());
        mBinding.switchDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                // By the time onClick runs the switch has already toggled, so its current state is
                // the new value, sent as the text "true" or "false".
                ImGroupModel.getInstance().modifyGroupInfo(target_id, "is_muted", "" + mBinding.switchDisturb.isChecked(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            // On success the local muted-group record follows the new switch state
                            // so it matches the server.
                            if (mBinding.switchDisturb.isChecked()) {
                                UserInfoHelper.addMutedGroup(ChatRoomConfigActivity.this, target_id);
                            } else {
                                UserInfoHelper.removeMutedGroup(ChatRoomConfigActivity.this, target_id);
                            }
                        }
                    }

                    @Override
                    public void onFailResponse(String errMsg, int errCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                        // On failure the switch is flipped back to its state before the click.
                        mBinding.switchDisturb.setChecked(!mBinding.switchDisturb.isChecked());
                    }
                });
            }
        });

        mBinding.btnDismissQuitGrouop.setOnClickListener(view -> {
            showLoadingDialog();
            // Reads groupInfo, so a click before the first successful refresh has no group to
            // compare against.
            if (groupInfo.getInfo().getUni_id().equals(personalInfo.getUni_id())) {
                ImGroupModel.getInstance().dismissGroup(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            ToastKit.showShort(ChatRoomConfigActivity.this, "解散成功");
                            // The screen closes only when ret is true; a false ret hides the
                            // loading dialog and shows nothing.
                            ChatRoomConfigActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailResponse(String errMsg, int errCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                    }
                });
            } else {
                ImGroupModel.getInstance().quitGroup(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            ToastKit.showShort(ChatRoomConfigActivity.this, "退出成功");
                            ChatRoomConfigActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailResponse(String errMsg, int errCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                    }
                });
            }
        });

        mBinding.rlGroupNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows stay clickable for every type, but only positive types open the editor; the
                // first argument picks nickname (2) or notice (1) editing.
                if (type > 0) {
                    ArouteHelper.editGroupInfo(2,target_id).navigation();
                }
            }
        });

        mBinding.rlGroupNotice.setOnClickListener(view -> {
            if (type > 0) {
                ArouteHelper.editGroupInfo(1,target_id).navigation();
            }
        });

        mBinding.rlApplyList.setOnClickListener(view -> {
            if (type > 0) {
                ArouteHelper.applyMember(target_id).navigation();
            }
        });

        mBinding.rlGroupAvatar.setOnClickListener(view -> {
            if (type > 0) {
                SystemBarTintManager tintManager = new SystemBarTintManager(ChatRoomConfigActivity.this);
                // The window is created lazily and set back to null when dismissed, so each click
                // after a dismissal builds a fresh one while the listeners are re-set every time.
                if (mChooseCameraWindow == null) {
                    mChooseCameraWindow = new ChooseCameraWindow(ChatRoomConfigActivity.this, tintManager.getConfig().getNavigationBarHeight());
                }

                mChooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // toBright runs before the field is cleared, since the dismiss callback
                        // still needs the instance.
                        mChooseCameraWindow.toBright();
                        mChooseCameraWindow = null;
                    }
                });
                mChooseCameraWindow.setOnPopItemClick(view1 -> {
                    switch (view1.getId()) {
                        case R.id.photo_tv:
                            // The photo and camera items both end in takeSuccess when an image is
                            // obtained.
                            openPick(getTakePhoto());
                            break;
                        case R.id.camera_tv:
                            openCamera(getTakePhoto(), true);
                            break;
                    }
                });
                mChooseCameraWindow.showAtLocation(mBinding.ivAvatarLogo, Gravity.NO_GRAVITY, 0, 0);
            }
        });

        mBinding.rlGroupLimit.setOnClickListener(view ->
                ArouteHelper.h5("http://api.vivi.example/web/groupchat_rule","群聊规则说明").navigation());

        mBinding.rlGroupProxy.setOnClickListener(view -> {
            // The proxy dialog is built once and reused for later clicks.
            if (createProxyDialog == null) {
                createProxyDialog = new CreateProxyDialog(ChatRoomConfigActivity.this);
            }
            createProxyDialog.show();
        });
        mBinding.switchNeedApply.setOnClickListener(view -> {
            showLoadingDialog();
            // Unlike the mute switch, this setting is sent as "1" or "0" from the already toggled
            // switch state, and reverted on failure.
            ImGroupModel.getInstance().modifyGroupInfo(target_id, "need_apply", mBinding.switchNeedApply.isChecked() ? "1" : "0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        ToastKit.showShort(ChatRoomConfigActivity.this, "修改成功");
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                    hideLoadingDialog();
                    ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                    mBinding.switchNeedApply.setChecked(!mBinding.switchNeedApply.isChecked());
                }
            });
        });

        mBinding.btnJoinGrouop.setOnClickListener(view -> {
            // No loading dialog is shown here, so errors appear only as a toast.
            ImGroupModel.getInstance().joinGroup(target_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    if (bean.isRet()) {
                        // Code 1 opens the group conversation directly; any other code with ret
                        // true is treated as a pending application.
                        if (bean.getCode() == 1) {
                            RongIM.getInstance().startGroupChat(ChatRoomConfigActivity.this, groupInfo.getInfo().getUnique_id(), groupInfo.getInfo().getTitle());
                        } else {
                            ToastKit.showShort(ChatRoomConfigActivity.this, "申请成功");
                        }
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                    ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                }
            });
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed file is decoded once for encoding and read again through FileUtil for the
        // preview, so the bitmap can be recycled right after encoding.
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        // The base64 text is prefixed as a PNG data URI whatever format the compressed file has.
        String imgStr = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        mBinding.ivAvatarLogo.setImageBitmap(FileUtil.getLoacalBitmap(result.getImage().getCompressPath()));
        bitmap.recycle();
        upLoad(imgStr);
    }

    private void upLoad(String data) {
        showLoadingDialog();
        // The upload returns a URL that is then passed to modifyGroupThumb; each end of either
        // request hides the loading dialog, and success only reports that the change awaits
        // review.
        UserModel.getInstance().upImg(data, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean bean) {
                if (bean.isRet()) {
                    String url = bean.getInfo();
                    ImGroupModel.getInstance().modifyGroupThumb(target_id, url, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean bean) {
                            hideLoadingDialog();
                            if (bean.isRet()) {
                                ToastKit.showShort(ChatRoomConfigActivity.this, "修改成功，正提交审核");
                            }
                        }

                        @Override
                        public void onFailResponse(String errMsg, int errCode) {
                            hideLoadingDialog();
                            ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                        }
                    });
                } else {
                    ToastKit.showShort(ChatRoomConfigActivity.this, bean.getErrMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(ChatRoomConfigActivity.this, errMsg);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed activity no longer receives
        // group or friend events.
        EventBus.getDefault().unregister(this);
    }
}
