/*
 * Renders an ImRedBagMessage as the shared card, with the red packet icon, a greeting and a fixed
 * "领取红包" line. A tap sends an event on the default EventBus, and whichever screen subscribes
 * handles the rest. The provider itself keeps no state.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.event.RedBagInGroupEvent;
import com.zalvitro.vivi.rongcloud.message.ImRedBagMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a red packet sent to the group; a tap asks the chat screen for the packets that can be
 * taken (RedBagInGroupEvent(false) opens that list).
 */
@ProviderTag(messageContent = ImRedBagMessage.class)
public class ImRedBagProvider extends IContainerItemProvider.MessageProvider<ImRedBagMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ItemViews.card(context);
    }

    @Override
    public void bindView(View v, int position, ImRedBagMessage content, UIMessage message) {
        // A null or empty content shows the default greeting; otherwise the sender's own text
        // becomes the card title.
        ItemViews.bindCard(v, null, R.mipmap.icon_xiaoxi_hpngbao,
                TextUtils.isEmpty(content.getContent()) ? "恭喜发财，大吉大利" : content.getContent(), "领取红包");
    }

    @Override
    public Spannable getContentSummary(ImRedBagMessage data) {
        // The preview shows the raw content, not the default greeting, so an empty content gives
        // just "[红包]".
        return new SpannableString("[红包]" + ItemViews.orEmpty(data.getContent()));
    }

    @Override
    public void onItemClick(View view, int position, ImRedBagMessage content, UIMessage message) {
        // The event carries only the flag and nothing from the tapped message, so the subscriber
        // cannot tell which packet was tapped.
        EventBus.getDefault().post(new RedBagInGroupEvent(false));
    }
}
