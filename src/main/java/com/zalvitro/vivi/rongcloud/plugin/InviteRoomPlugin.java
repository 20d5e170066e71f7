/*
 * Adds a button that, after a confirmation dialog, fetches the user's own broadcast room and
 * shares it with the chat partner as a contact-card message. Control runs from onClick to
 * getMyBroadcast's network callback and then to inviteRoom, which sends the card. If the user has
 * no room yet, the room-creation screen opens instead. Display names come from the RongCloud user
 * cache, with the raw id used as a fallback.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.CreateRoomActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class InviteRoomPlugin implements IPluginModule {

    private String imgUrl;
    private String title;
    private String content;

    //设置图标
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_xiaoxi_kaifangjian);
    }

    //设置标题
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.create_room);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The dialog text names the conversation's target, so the user sees who will receive the
        // room before confirming. Cancelling does nothing.
        AlertDialog.Builder dialog = new AlertDialog.Builder(currentFragment.getContext());
        dialog.setTitle("进入我的房间");
        dialog.setMessage("进入我的房间，同时分享房间给" + getUserName(extension.getTargetId()));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getMyBroadcast(currentFragment, extension);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.create().show();
    }

    private void getMyBroadcast(Fragment currentFragment, RongExtension extension) {
        BroadcastModel.getInstance().getMyBroadcast(new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean responseObject) {
                // There are three outcomes. When ret is true and info is present, the invitation
                // goes to the current target. When ret is true but info is null, room creation
                // opens. When ret is false, the server's error message is shown as a toast. A
                // failed request toasts its description.
                if (responseObject.isRet()) {
                    if (responseObject.getInfo() != null) {
                        BroadcastBean.InfoBean info = responseObject.getInfo();
                        inviteRoom(extension.getTargetId(), info);
                    } else {
                        CreateRoomActivity.actionStart(currentFragment.getContext());
                    }
                } else {
                    ToastKit.showShort(currentFragment.getContext(), responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String desc, int code) {
                ToastKit.showShort(currentFragment.getContext(), desc);
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    private String getUserName(String userId) {
        // Reads the cached user info and returns the id itself when nothing is cached. For
        // example, an uncached user 1001 appears as 1001 in the texts.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        return userInfo != null ? userInfo.getName() : userId;
    }

    private void inviteRoom(String nameId, BroadcastBean.InfoBean info) {
        // The card carries the room id converted to a string, the room's title, thumbnail and
        // announcement, and the ids of the current user and the recipient.
        ContactMessage contactMessage = ContactMessage.obtain(info.getId() + "", info.getTitle(), info.getThumb(), RongIMClient.getInstance().getCurrentUserId(), nameId, info.getAnnounce());

        // Used as the push content of the message. For example, with sender A and recipient B it
        // reads A邀请B进入房间.
        String content = getUserName(RongIMClient.getInstance().getCurrentUserId())
                + "邀请" + getUserName(nameId)
                + "进入房间";

        // The message always goes to a private conversation with the target, whatever conversation
        // the button was pressed in. Push data is null, and each callback only writes a log line,
        // so a send failure is not shown to the user.
        RongIM.getInstance().sendMessage(Message.obtain(nameId, Conversation.ConversationType.PRIVATE, contactMessage), content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.i("InviteRoom" ,"onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Log.i("InviteRoom" ,"成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("InviteRoom", "失败："+errorCode);
            }
        });
    }

}
