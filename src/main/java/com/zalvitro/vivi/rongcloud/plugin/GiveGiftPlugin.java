/*
 * Adds a gift button to the chat extension that opens the group gift dialog for the current
 * conversation and hands the chosen gift to the conversation activity. The context captured when
 * the icon is requested is reused on click, so obtainDrawable must run before onClick.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.dialog.group.GroupGiftDialog;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class GiveGiftPlugin implements IPluginModule {

    private Context context;

    public GiveGiftPlugin() {

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return ContextCompat.getDrawable(context, R.mipmap.icon_xiaoxi_liwu);
    }

    @Override
    public String obtainTitle(Context context) {
        return "送礼物";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        GroupGiftDialog groupGiftDialog = GroupGiftDialog.getInstance(context);
        groupGiftDialog.setOnGroupGiftListener(new GroupGiftDialog.OnGroupGiftListener() {
            @Override
            public void onTopUp(Context context, int code) {

            }

            @Override
            public void onGiveGift(String dymId, String userName, GiftListBean.InfoBean.GiftsBean gift, int type) {
                int isKnap;
                // The knapsack flag is turned into 1 or 0 because giveGiftInGroup takes it as an
                // int. The extension's target id is passed first, ahead of the values chosen in
                // the dialog.
                if (gift.isKnapsack()) {
                    isKnap = 1;
                } else {
                    isKnap = 0;
                }
                ConversationFrameActivity.getInstance().giveGiftInGroup(extension.getTargetId(),dymId, userName, gift, type, isKnap);
            }
        });
        // The dialog also receives the conversation's target id and is shown through the
        // fragment's manager, so it follows that fragment's lifecycle.
        groupGiftDialog.showDialog(currentFragment.getFragmentManager(), extension.getTargetId());
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
