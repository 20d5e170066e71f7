/*
 * Shows order messages in the chat list as cards, a view type registered for PaidanOrderMessage.
 * newView builds an empty card, and bindView fills it for each message with the avatar, a default
 * picture resource, a fixed label joined to the order number, and the message text. The
 * conversation summary puts a fixed tag before the same text, and a tap on the card routes to the
 * order list.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.rongcloud.message.PaidanOrderMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows an order update as a card; a tap opens the user's orders.
 */
@ProviderTag(messageContent = PaidanOrderMessage.class)
public class PaidanOrderProvider extends IContainerItemProvider.MessageProvider<PaidanOrderMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ItemViews.card(context);
    }

    @Override
    public void bindView(View v, int position, PaidanOrderMessage content, UIMessage message) {
        ItemViews.bindCard(v, content.getAvatar(), R.mipmap.icon_room_default_pic,
                "订单 " + ItemViews.orEmpty(content.getOrder_sn()), ItemViews.orEmpty(content.getContent()));
    }

    @Override
    public Spannable getContentSummary(PaidanOrderMessage data) {
        return new SpannableString("[订单]" + ItemViews.orEmpty(data.getContent()));
    }

    @Override
    public void onItemClick(View view, int position, PaidanOrderMessage content, UIMessage message) {
        // navigation() is the call that starts the route. The position and the message are not
        // used here.
        ArouteHelper.goMyOrder().navigation();
    }
}
