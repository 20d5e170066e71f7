/*
 * Renders an InviteGroupMessage as the shared card, with the group thumbnail and title. A tap
 * sends the group's unique id and title to an OnInviteGroupListener, if one has been set. Until
 * then, taps are ignored.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.rongcloud.message.InviteGroupMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows an invitation to a group; a tap hands the group's id and title to the invite listener.
 */
@ProviderTag(messageContent = InviteGroupMessage.class)
public class InviteToGroupProvider extends IContainerItemProvider.MessageProvider<InviteGroupMessage> {

    /**
     * chatid receives the message's unique_id; title is passed unchanged and so may be null.
     */
    public interface OnInviteGroupListener {
        void onInvite(String chatid, String title);
    }

    /**
     * Stays null until setOnInviteGroupListener is called.
     */
    private OnInviteGroupListener onInviteGroupListener;

    public void setOnInviteGroupListener(OnInviteGroupListener onInviteGroupListener) {
        this.onInviteGroupListener = onInviteGroupListener;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        return ItemViews.card(context);
    }

    @Override
    public void bindView(View v, int position, InviteGroupMessage content, UIMessage message) {
        // A null or empty thumb shows the default room picture; the second line is always the
        // fixed group invitation text.
        ItemViews.bindCard(v, content.getThumb(), R.mipmap.icon_room_default_pic,
                ItemViews.orEmpty(content.getTitle()), "邀请你加入群聊");
    }

    @Override
    public Spannable getContentSummary(InviteGroupMessage data) {
        // A null title gives the bare "[群邀请]" preview.
        return new SpannableString("[群邀请]" + ItemViews.orEmpty(data.getTitle()));
    }

    @Override
    public void onItemClick(View view, int position, InviteGroupMessage content, UIMessage message) {
        // Unlike bindView, the title is not passed through orEmpty here, so the listener can
        // receive null.
        if (onInviteGroupListener != null) {
            onInviteGroupListener.onInvite(content.getUnique_id(), content.getTitle());
        }
    }
}
