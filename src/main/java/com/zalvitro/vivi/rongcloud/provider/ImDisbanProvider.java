/*
 * Renders an ImDisbanMessage as a centred notice without a portrait. getContentSummary picks the
 * text, and bindView shows that same text, so the bubble and the preview agree.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.rongcloud.message.ImDisbanMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the notice that a group has been disbanded.
 */
@ProviderTag(messageContent = ImDisbanMessage.class, showPortrait = false, centerInHorizontal = true)
public class ImDisbanProvider extends IContainerItemProvider.MessageProvider<ImDisbanMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The cast in bindView relies on this view being the TextView that ItemViews.notice
        // returns.
        return ItemViews.notice(context);
    }

    @Override
    public void bindView(View v, int position, ImDisbanMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(ImDisbanMessage data) {
        // A null or empty content falls back to the fixed disband text; any other content is shown
        // as sent.
        return new SpannableString(TextUtils.isEmpty(data.getContent()) ? "该群已解散" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, ImDisbanMessage content, UIMessage message) {
    }
}
