/*
 * Renders an ImRedBagReceiveMessage as a centred notice without a portrait. The text is always
 * built from the taker's and sender's nicenames; the message has no content override here.
 * bindView shows the same string as the list preview.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.rongcloud.message.ImRedBagReceiveMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the notice that a member took a share of a red packet.
 */
@ProviderTag(messageContent = ImRedBagReceiveMessage.class, showPortrait = false, centerInHorizontal = true)
public class ImRedBagReceiveProvider extends IContainerItemProvider.MessageProvider<ImRedBagReceiveMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The cast in bindView relies on ItemViews.notice returning a TextView.
        return ItemViews.notice(context);
    }

    @Override
    public void bindView(View v, int position, ImRedBagReceiveMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(ImRedBagReceiveMessage data) {
        // For example, nicename A and sender B give "A领取了B的红包"; a null name becomes an empty part,
        // as in "A领取了的红包".
        return new SpannableString(ItemViews.orEmpty(data.getNicename()) + "领取了" + ItemViews.orEmpty(data.getSenderNicename()) + "的红包");
    }

    @Override
    public void onItemClick(View view, int position, ImRedBagReceiveMessage content, UIMessage message) {
    }
}
