/*
 * Renders a HintMessage as a centred notice without a portrait. The text is a fixed safety
 * warning, and no field of the message is read. bindView reuses getContentSummary, so the bubble
 * and the list preview always match.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.rongcloud.message.HintMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the safety notice at the top of a first private chat.
 */
@ProviderTag(messageContent = HintMessage.class, showPortrait = false, centerInHorizontal = true)
public class HintProvider extends IContainerItemProvider.MessageProvider<HintMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // bindView casts this view to TextView, which holds because ItemViews.notice returns a
        // TextView.
        return ItemViews.notice(context);
    }

    @Override
    public void bindView(View v, int position, HintMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(HintMessage data) {
        // The text is constant, so every HintMessage looks the same whatever it carries.
        return new SpannableString("温馨提示：请文明聊天，谨防诈骗，不要轻易向陌生人转账或透露个人信息");
    }

    @Override
    public void onItemClick(View view, int position, HintMessage content, UIMessage message) {
    }
}
