/*
 * Renders each ContactMessage as a room invitation card. Two optional listeners are set from
 * outside through the setters. onNewViewListener is told each time a row view is created, and
 * iContactCardClickListener receives taps. While either listener is null, its step is skipped:
 * newView only builds the card and taps do nothing.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.vivi.R;

import io.rong.contactcard.IContactCardClickListener;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows a room invitation (a contact card whose id is the room id and whose name is the room
 * title); a tap is handed to the card click listener.
 */
@ProviderTag(messageContent = ContactMessage.class)
public class InviteRoomItemProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    /**
     * Receives the Context of each newly built row, before the card exists.
     */
    public interface OnNewViewListener {
        void onNewView(Context context);
    }

    /**
     * Stays null until setOnNewViewListener is called, and newView checks for that.
     */
    private OnNewViewListener onNewViewListener;
    /**
     * Stays null until its setter is called; onItemClick then ignores taps.
     */
    private IContactCardClickListener iContactCardClickListener;

    public void setOnNewViewListener(OnNewViewListener onNewViewListener) {
        this.onNewViewListener = onNewViewListener;
    }

    public void setiContactCardClickListener(IContactCardClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Runs once per created view, not once per bind, so rows the list reuses do not call the
        // listener again.
        if (onNewViewListener != null) {
            onNewViewListener.onNewView(context);
        }
        return ItemViews.card(context);
    }

    @Override
    public void bindView(View v, int position, ContactMessage content, UIMessage message) {
        // A null or empty imgUrl shows the default room picture; the second line is always the
        // fixed invitation text.
        ItemViews.bindCard(v, content.getImgUrl(), R.mipmap.icon_room_default_pic,
                ItemViews.orEmpty(content.getName()), "邀请你进入房间");
    }

    @Override
    public Spannable getContentSummary(ContactMessage data) {
        // A null name gives the bare "[房间邀请]" preview.
        return new SpannableString("[房间邀请]" + ItemViews.orEmpty(data.getName()));
    }

    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        // The whole ContactMessage is passed on, so the listener reads the room id and title from
        // it.
        if (iContactCardClickListener != null) {
            iContactCardClickListener.onContactCardClick(view, content);
        }
    }
}
