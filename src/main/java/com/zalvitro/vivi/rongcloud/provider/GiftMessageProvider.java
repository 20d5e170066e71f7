/*
 * Renders a GiftMessage as the shared card from ItemViews: newView builds the card and bindView
 * fills it with the gift icon and one sentence made from the message's fields. getContentSummary
 * gives the conversation-list preview, and a tap does nothing.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.rongcloud.message.GiftMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows a gift given in a chat as a card: who gave how many of which gift to whom.
 */
@ProviderTag(messageContent = GiftMessage.class)
public class GiftMessageProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ItemViews.card(context);
    }

    @Override
    public void bindView(View v, int position, GiftMessage content, UIMessage message) {
        // The url is null, so bindCard always shows the gift icon. For example, sender A, target
        // B, count 3 and title Rose produce "A送给B3个Rose".
        ItemViews.bindCard(v, null, R.mipmap.icon_xiaoxi_liwu, "礼物",
                content.getSenderName() + "送给" + content.getTargetName() + content.getCount() + "个" + content.getTitle());
    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        // orEmpty turns a null title into nothing, so the preview then reads just "[礼物]".
        return new SpannableString("[礼物]" + ItemViews.orEmpty(data.getTitle()));
    }

    @Override
    public void onItemClick(View view, int position, GiftMessage content, UIMessage message) {
    }
}
