/*
 * Renders an ImDismissMessage as a centred notice without a portrait. The message's own content
 * wins. Otherwise the text is built from the member's nicename, and bindView shows the same text
 * as the list preview.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.rongcloud.message.ImDismissMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the notice that a member is no longer a group administrator.
 */
@ProviderTag(messageContent = ImDismissMessage.class, showPortrait = false, centerInHorizontal = true)
public class ImDismissProvider extends IContainerItemProvider.MessageProvider<ImDismissMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The cast in bindView relies on ItemViews.notice returning a TextView.
        return ItemViews.notice(context);
    }

    @Override
    public void bindView(View v, int position, ImDismissMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(ImDismissMessage data) {
        // For example, an empty content with nicename "Li" gives "Li已被取消管理员"; a null nicename
        // leaves only "已被取消管理员".
        return new SpannableString(TextUtils.isEmpty(data.getContent()) ? ItemViews.orEmpty(data.getNicename()) + "已被取消管理员" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, ImDismissMessage content, UIMessage message) {
    }
}
