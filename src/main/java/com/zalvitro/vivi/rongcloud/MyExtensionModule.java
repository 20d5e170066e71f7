/*
 * Extends RongCloud's default extension module to choose the input-panel plugins for each
 * conversation type and to register the app's custom message types and display templates when the
 * IM kit initialises. onInit runs every registration once, after the default module's own setup.
 * The mContext field is shared state: the kit sets it through getContext, and the invite-room
 * provider overwrites it each time it creates a view. The group-invite handler falls back to the
 * last tracked activity when the field is still null. Both invite handlers act on whatever context
 * the field holds when a user taps a message.
 */
package com.zalvitro.vivi.rongcloud;

import android.content.Context;
import android.view.View;

import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.chat.GroupMemberInfoBean;
import com.zalvitro.vivi.rongcloud.message.AddFriendMessage;
import com.zalvitro.vivi.rongcloud.message.FriendInMessage;
import com.zalvitro.vivi.rongcloud.message.GiftMessage;
import com.zalvitro.vivi.rongcloud.message.GiveGiftMessage;
import com.zalvitro.vivi.rongcloud.message.HelperImgTextMessage;
import com.zalvitro.vivi.rongcloud.message.HintMessage;
import com.zalvitro.vivi.rongcloud.message.ImDisbanMessage;
import com.zalvitro.vivi.rongcloud.message.ImDismissMessage;
import com.zalvitro.vivi.rongcloud.message.ImKickMessage;
import com.zalvitro.vivi.rongcloud.message.ImRedBagMessage;
import com.zalvitro.vivi.rongcloud.message.ImRedBagReceiveMessage;
import com.zalvitro.vivi.rongcloud.message.ImSetAdminMessage;
import com.zalvitro.vivi.rongcloud.message.InviteGroupMessage;
import com.zalvitro.vivi.rongcloud.message.NewMessage;
import com.zalvitro.vivi.rongcloud.message.OpenBonousInRoomMessage;
import com.zalvitro.vivi.rongcloud.message.PaidanOrderMessage;
import com.zalvitro.vivi.rongcloud.message.RoomBroadcastMessage;
import com.zalvitro.vivi.rongcloud.message.RoomBroadcastPkResultMessage;
import com.zalvitro.vivi.rongcloud.message.RoomCloseMessage;
import com.zalvitro.vivi.rongcloud.message.RoomFriendOutMessage;
import com.zalvitro.vivi.rongcloud.message.TaskRewardMessage;
import com.zalvitro.vivi.rongcloud.plugin.ChangeBackgroundPlugin;
import com.zalvitro.vivi.rongcloud.plugin.GiveGiftPlugin;
import com.zalvitro.vivi.rongcloud.plugin.InviteRoomPlugin;
import com.zalvitro.vivi.rongcloud.plugin.MyAudioPlugin;
import com.zalvitro.vivi.rongcloud.plugin.MyImagePlugin;
import com.zalvitro.vivi.rongcloud.plugin.RedPacketPlugin;
import com.zalvitro.vivi.rongcloud.provider.CustomConversationProvider;
import com.zalvitro.vivi.rongcloud.provider.GiftMessageProvider;
import com.zalvitro.vivi.rongcloud.provider.HelperImgTextProvider;
import com.zalvitro.vivi.rongcloud.provider.HintProvider;
import com.zalvitro.vivi.rongcloud.provider.ImDisbanProvider;
import com.zalvitro.vivi.rongcloud.provider.ImDismissProvider;
import com.zalvitro.vivi.rongcloud.provider.ImKickProvider;
import com.zalvitro.vivi.rongcloud.provider.ImRedBagProvider;
import com.zalvitro.vivi.rongcloud.provider.ImRedBagReceiveProvider;
import com.zalvitro.vivi.rongcloud.provider.ImSetAdminProvider;
import com.zalvitro.vivi.rongcloud.provider.InviteRoomItemProvider;
import com.zalvitro.vivi.rongcloud.provider.InviteToGroupProvider;
import com.zalvitro.vivi.rongcloud.provider.MyGifImageItemProvider;
import com.zalvitro.vivi.rongcloud.provider.MyImageItemProvider;
import com.zalvitro.vivi.rongcloud.provider.MyVoiceItemProvider;
import com.zalvitro.vivi.rongcloud.provider.PaidanOrderProvider;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import io.rong.contactcard.IContactCardClickListener;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    /**
     * Null until assigned, so a read before getContext or a provider view has run sees null;
     * registMyVoiceItemProvider reads it during onInit.
     */
    Context mContext;

    @Override
    public void getContext(Context context) {
        this.mContext = context;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list and new plugin instances are built on each call. Private chats get image,
        // room invite, background change and audio plugins. Group chats get image, gift and
        // red-packet plugins. Any other conversation type gets an empty list, so this module adds
        // no plugins to its panel.
        List<IPluginModule> pluginModules = new ArrayList<>();
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pluginModules.add(new MyImagePlugin());
            pluginModules.add(new InviteRoomPlugin());
            pluginModules.add(new ChangeBackgroundPlugin());
            pluginModules.add(new MyAudioPlugin());
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            pluginModules.add(new MyImagePlugin());
            pluginModules.add(new GiveGiftPlugin());
            pluginModules.add(new RedPacketPlugin());
        }
        return pluginModules;
    }

    @Override
    public void onInit(String appKey) {
        // The default module's setup runs first; the registrations after it add the app's own
        // types and templates.
        super.onInit(appKey);
        registInviteRoom();
        registConversation();
        registMessage();
        registGiftMessage();
        registHintMessage();
        registMyImageProvider();
        // The voice template is built with mContext as it stands when onInit runs; later
        // assignments to the field do not change the context already passed to it.
        registMyVoiceItemProvider();
        registMyGifImageProvider();
        registInviteToGroupProvider();
        registImSetAdminProvider();
        registPaidanOrderProvider();
        registImDismissProvider();
        registImKickProvider();
        registDisbanProvider();
        registRedBagProvider();
        registImRedBagReceiveProvider();
        registHelperImgTextProvider();
    }

    private void registHelperImgTextProvider() {
        // Each of these helpers registers a message class and then a template that renders it, so
        // received messages of that class can be shown with a custom view.
        RongIM.registerMessageType(HelperImgTextMessage.class);
        RongIM.registerMessageTemplate(new HelperImgTextProvider());
    }

    private void registImRedBagReceiveProvider() {
        RongIM.registerMessageType(ImRedBagReceiveMessage.class);
        RongIM.registerMessageTemplate(new ImRedBagReceiveProvider());
    }

    private void registRedBagProvider() {
        RongIM.registerMessageType(ImRedBagMessage.class);
        RongIM.registerMessageTemplate(new ImRedBagProvider());
    }

    private void registDisbanProvider() {
        RongIM.registerMessageType(ImDisbanMessage.class);
        RongIM.registerMessageTemplate(new ImDisbanProvider());
    }

    private void registImKickProvider() {
        RongIM.registerMessageType(ImKickMessage.class);
        RongIM.registerMessageTemplate(new ImKickProvider());
    }

    private void registImDismissProvider() {
        RongIM.registerMessageType(ImDismissMessage.class);
        RongIM.registerMessageTemplate(new ImDismissProvider());
    }

    private void registImSetAdminProvider() {
        RongIM.registerMessageType(ImSetAdminMessage.class);
        RongIM.registerMessageTemplate(new ImSetAdminProvider());
    }

    private void registPaidanOrderProvider() {
        RongIM.registerMessageType(PaidanOrderMessage.class);
        RongIM.registerMessageTemplate(new PaidanOrderProvider());
    }

    private void registInviteToGroupProvider() {
        RongIM.registerMessageType(InviteGroupMessage.class);
        // Unlike the other templates, this one gets a listener before registration, so taps on a
        // group invite go through the join flow below.
        InviteToGroupProvider inviteToGroupProvider = new InviteToGroupProvider();
        inviteToGroupProvider.setOnInviteGroupListener(new InviteToGroupProvider.OnInviteGroupListener() {
            @Override
            public void onInvite(String chatid, String title) {
                // When no context has been supplied yet, the most recently tracked activity stands
                // in, and the field then keeps that activity for every later call.
                if (mContext == null) {
                    mContext = ActivityUtil.getInstance().getLastActivity();
                }
                LoginInfoBean.InfoBean user = UserInfoHelper.getLoginUserInfo(mContext);
                ((BaseActivity) mContext).showLoadingDialog();
                // Joining takes two requests in order: first the member info for this chat and the
                // logged-in user, then the join itself, which is sent only if the first request
                // reports isRet() true. A false isRet() shows a short failure toast without trying
                // to join.
                ImGroupModel.getInstance().getUserInfo(chatid, user.getId() + "", new HttpAPIModel.HttpAPIListener<GroupMemberInfoBean>() {
                    @Override
                    public void onSuccessResponse(GroupMemberInfoBean responseObject) {
                        if (responseObject.isRet()) {
                            ImGroupModel.getInstance().joinGroup(chatid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                @Override
                                public void onSuccessResponse(BaseResponseBean responseObject) {
                                    ((BaseActivity) mContext).hideLoadingDialog();
                                    // Code 1 opens the group chat with the invite's title; any
                                    // other code only shows a short toast. The loading dialog
                                    // shown before the first request is hidden first on every
                                    // success and failure branch.
                                    if (responseObject.getCode() == 1) {
                                        RongIM.getInstance().startGroupChat(mContext, chatid, title);
                                    } else {
                                        ToastKit.showShort(mContext, "申请成功");
                                    }
                                }

                                @Override
                                public void onFailResponse(String msg, int code) {
                                    ((BaseActivity) mContext).hideLoadingDialog();
                                    ToastKit.showShort(mContext, msg);
                                }
                            });
                        } else {
                            ((BaseActivity) mContext).hideLoadingDialog();
                            ToastKit.showShort(mContext, "加入失败");
                        }
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        ((BaseActivity) mContext).hideLoadingDialog();
                        ToastKit.showShort(mContext, msg);
                    }
                });

            }
        });
        RongIM.registerMessageTemplate(inviteToGroupProvider);
    }

    private void registMyImageProvider() {
        // Only a template is registered here and in the voice and GIF helpers below; no message
        // type is registered alongside them.
        RongIM.registerMessageTemplate(new MyImageItemProvider());
    }


    private void registMyVoiceItemProvider() {
        RongIM.registerMessageTemplate(new MyVoiceItemProvider(mContext));
    }

    private void registMyGifImageProvider() {
        RongIM.registerMessageTemplate(new MyGifImageItemProvider());
    }

    private void registHintMessage() {
        RongIM.registerMessageType(HintMessage.class);
        RongIM.registerMessageTemplate(new HintProvider());
    }

    private void registGiftMessage() {
        RongIM.registerMessageType(GiftMessage.class);
        RongIM.registerMessageTemplate(new GiftMessageProvider());
    }


    private void registMessage() {
        // These classes are registered as types only, with no template from this method.
        // ImDismissMessage, ImKickMessage and ImSetAdminMessage are also registered, together with
        // templates, by their own helpers.
        RongIM.registerMessageType(NewMessage.class);
        RongIM.registerMessageType(GiveGiftMessage.class);
        RongIM.registerMessageType(AddFriendMessage.class);
        RongIM.registerMessageType(FriendInMessage.class);
        RongIM.registerMessageType(RoomCloseMessage.class);
        RongIM.registerMessageType(RoomBroadcastMessage.class);
        RongIM.registerMessageType(ImDismissMessage.class);
        RongIM.registerMessageType(ImKickMessage.class);
        RongIM.registerMessageType(ImSetAdminMessage.class);
        RongIM.registerMessageType(RoomFriendOutMessage.class);
        RongIM.registerMessageType(TaskRewardMessage.class);
        RongIM.registerMessageType(RoomBroadcastPkResultMessage.class);
        RongIM.registerMessageType(OpenBonousInRoomMessage.class);
    }

    private void registConversation() {
        // This is a conversation-list template, registered through the RongIM instance rather than
        // through the static message-template method.
        RongIM.getInstance().registerConversationTemplate(new CustomConversationProvider());
    }


    private void registInviteRoom() {
        // ContactMessage comes from RongCloud's contact-card library; here it is rendered by
        // InviteRoomItemProvider, and its id is used as a room id when tapped.
        RongIM.registerMessageType(ContactMessage.class);
        InviteRoomItemProvider provider = new InviteRoomItemProvider();
        provider.setOnNewViewListener(new InviteRoomItemProvider.OnNewViewListener() {
            @Override
            public void onNewView(Context context) {
                // Each new view replaces mContext with that view's context, so the field follows
                // the most recently created invite item.
                mContext = context;
            }
        });
        provider.setiContactCardClickListener(new IContactCardClickListener() {
            @Override
            public void onContactCardClick(View view, ContactMessage contactMessage) {
                // The card's id is parsed as an int room id, and a non-numeric id throws
                // NumberFormatException. The request uses mContext, not the tapped view's context.
                BroadcastUtil.getInstance().getRoomInfo(mContext, Integer.parseInt(contactMessage.getId()));
            }
        });
        RongIM.registerMessageTemplate(provider);
    }
}
