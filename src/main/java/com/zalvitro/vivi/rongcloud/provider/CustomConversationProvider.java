package com.zalvitro.vivi.rongcloud.provider;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

/**
 * The row of a private conversation in the conversation list: portrait, title, last message and
 * unread count, as the kit's own private row shows them.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class CustomConversationProvider extends PrivateConversationProvider {
}
