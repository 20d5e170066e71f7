/*
 * Renders an ImKickMessage as a centred notice without a portrait. A non-empty content is shown as
 * sent; otherwise the member's nicename is followed by the removal text. bindView and the list
 * preview use the same string.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.rongcloud.message.ImKickMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the notice that a member was removed from the group.
 */
@ProviderTag(messageContent = ImKickMessage.class, showPortrait = false, centerInHorizontal = true)
public class ImKickProvider extends IContainerItemProvider.MessageProvider<ImKickMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The cast in bindView relies on ItemViews.notice returning a TextView.
        return ItemViews.notice(context);
    }

    @Override
    public void bindView(View v, int position, ImKickMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(ImKickMessage data) {
        // For example, an empty content with nicename "Li" gives "Li已被移出群聊"; a null nicename
        // becomes an empty prefix through orEmpty.
        return new SpannableString(TextUtils.isEmpty(data.getContent()) ? ItemViews.orEmpty(data.getNicename()) + "已被移出群聊" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, ImKickMessage content, UIMessage message) {
    }
}
