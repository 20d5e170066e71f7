/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: the kit's entry point over the in-process
 * RongIMClient (see there for the token scheme). It keeps the kit's registrations (message types,
 * message and conversation item providers, click listener, info providers) and opens the conversation
 * screen with an Intent whose data is rong://<packageName>/conversation/<type>?targetId=…&title=…
 * (the app's activity for that URI hosts a ConversationFragment). reset() is the host's: a fresh install.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface WatchListener {
        boolean canWatch();
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> MESSAGE_PROVIDERS = new HashMap<>();
    private static final Map<String, IContainerItemProvider.ConversationProvider> CONVERSATION_PROVIDERS = new HashMap<>();
    private static final IContainerItemProvider.ConversationProvider DEFAULT_CONVERSATION_PROVIDER = new PrivateConversationProvider();
    private static ConversationClickListener conversationClickListener;
    private final Map<String, String> titles = new HashMap<>();
    private String appKey;
    private IGroupMembersProvider groupMembersProvider;
    private WatchListener watchListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Registers the kit's own message types and the default extension module, then inits the modules. */
    public static void init(Context context, String appKey) {
        RongIMClient.registerMessageType(TextMessage.class);
        RongIMClient.registerMessageType(ImageMessage.class);
        RongIMClient.registerMessageType(GIFMessage.class);
        RongIMClient.registerMessageType(VoiceMessage.class);
        RongIMClient.registerMessageType(FileMessage.class);
        // Unlike IMKit, whose init also initialises RongIMClient with the app key, this stub only
        // stores the key for module registrations that come later.
        INSTANCE.appKey = appKey;
        RongExtensionManager manager = RongExtensionManager.getInstance();
        boolean hasDefault = false;
        for (IExtensionModule module : manager.getExtensionModules()) {
            module.onInit(appKey);
            hasDefault |= module.getClass() == DefaultExtensionModule.class;
        }
        if (!hasDefault) manager.registerExtensionModule(new DefaultExtensionModule());
    }

    public String getAppKey() {
        return appKey;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** The provider's @ProviderTag names the content class it shows. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        MESSAGE_PROVIDERS.put(tag.messageContent(), provider);
    }

    /** The provider's @ConversationProviderTag names the conversation type it shows. */
    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ConversationProviderTag");
        CONVERSATION_PROVIDERS.put(tag.conversationType(), provider);
    }

    /** Kit side: the provider registered for this content class, or null. */
    public static IContainerItemProvider.MessageProvider getMessageProvider(Class<?> contentClass) {
        return MESSAGE_PROVIDERS.get(contentClass);
    }

    /** Kit side: the provider registered for this conversation type, else the default one. */
    public static IContainerItemProvider.ConversationProvider getConversationProvider(Conversation.ConversationType type) {
        IContainerItemProvider.ConversationProvider provider = CONVERSATION_PROVIDERS.get(type.getName());
        return provider != null ? provider : DEFAULT_CONVERSATION_PROVIDER;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setKitReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        RongIMClient.refreshKit();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        RongIMClient.refreshKit();
    }

    /**
     * Host side: a fresh install (the kit's modules, providers, caches and titles forgotten) over a
     * fresh IM service.
     */
    public static void reset() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            RongExtensionManager.getInstance().unregisterExtensionModule(module);
        }
        RongUserInfoManager.getInstance().clear();
        synchronized (INSTANCE.titles) {
            INSTANCE.titles.clear();
        }
        conversationClickListener = null;
        INSTANCE.groupMembersProvider = null;
        INSTANCE.watchListener = null;
        RongIMClient.reset();
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    public void setWatchListener(WatchListener listener) {
        watchListener = listener;
    }

    /** Kit side: the title the conversation was last opened with, or null. */
    public String getLastTitle(String targetId) {
        synchronized (titles) {
            return titles.get(targetId);
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, (Bundle) null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        if (context == null || type == null || targetId == null || targetId.isEmpty()) return;
        if (title != null) {
            synchronized (titles) {
                titles.put(targetId, title);
            }
        }
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }
}
