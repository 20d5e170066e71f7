/*
 * Renders a HelperImgTextMessage as the shared ItemViews card, with its image, title and text. A
 * null title or text shows as an empty line, and a tap opens the message's url only when that url
 * is not empty.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.rongcloud.message.HelperImgTextMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows the helper account's image-and-text card; a tap opens its page when it has one.
 */
@ProviderTag(messageContent = HelperImgTextMessage.class)
public class HelperImgTextProvider extends IContainerItemProvider.MessageProvider<HelperImgTextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ItemViews.card(context);
    }

    @Override
    public void bindView(View v, int position, HelperImgTextMessage content, UIMessage message) {
        // A null or empty img falls back to the default room picture, which bindCard sets directly
        // in place of a Glide load.
        ItemViews.bindCard(v, content.getImg(), R.mipmap.icon_room_default_pic,
                ItemViews.orEmpty(content.getTitle()), ItemViews.orEmpty(content.getContent()));
    }

    @Override
    public Spannable getContentSummary(HelperImgTextMessage data) {
        // The preview uses only the title, so a card with a null title gets an empty preview.
        return new SpannableString(ItemViews.orEmpty(data.getTitle()));
    }

    @Override
    public void onItemClick(View view, int position, HelperImgTextMessage content, UIMessage message) {
        // TextUtils.isEmpty covers both null and "", so a card without a url ignores taps instead
        // of passing an empty address to ArouteHelper.h5.
        if (!TextUtils.isEmpty(content.getUrl())) {
            ArouteHelper.h5(content.getUrl(), content.getTitle()).navigation();
        }
    }
}
