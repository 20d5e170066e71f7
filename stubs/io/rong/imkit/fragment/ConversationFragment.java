/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment (with the hooks the app's
 * subclass overrides). It reads its conversation from the host activity's Intent data
 * (rong://<package>/conversation/<type>?targetId=…), shows the messages with views built in code (each
 * through the item provider registered for its content class, else a plain text/image row) over the
 * background image from getBackgroundUrl(), and has a RongExtension for text and plugins. Sent text
 * passes through replaceSensitiveText(); a successful send calls onSendMessageSuccess(). A private
 * chat asks getFirstChat() and, on a first chat, shows getHintMessage() at the top; a group chat calls
 * initMemberList(). Opening the conversation clears its unread count.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationFragment extends Fragment {
    public interface FirstChatListener {
        void firstChat(boolean isFirstChat);
    }

    private final List<UIMessage> items = new ArrayList<>();
    private final Runnable reload = this::load;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String backgroundUrl = "";
    private UIMessage hint;
    private RongExtension mRongExtension;
    private ImageView background;
    private BaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            String type = uri.getLastPathSegment();
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equals(type)) conversationType = t;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(background, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setStackFromBottom(true);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setDivider(null);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position, parent);
            }
        };
        list.setAdapter(adapter);
        column.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        mRongExtension = new RongExtension(context);
        column.addView(mRongExtension, new LinearLayout.LayoutParams(-1, -2));
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (conversationType == null || targetId == null) return;
        mRongExtension.setFragment(this);
        mRongExtension.setConversation(conversationType, targetId);
        mRongExtension.setExtensionClickListener((v, text) -> send(text));
        RongMentionManager.getInstance().setExtension(mRongExtension);
        RongIMClient.addKitListener(reload);
        if (conversationType == Conversation.ConversationType.GROUP) {
            initMemberList(targetId);
        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
            getFirstChat(targetId, isFirstChat -> {
                if (isFirstChat) {
                    hint = getHintMessage();
                    load();
                }
            });
        }
        getBubble();
        getHeadFrame();
    }

    @Override
    public void onResume() {
        super.onResume();
        replaceHeadFrame();
        String url = getBackgroundUrl();
        if (background != null) {
            if (url != null && !url.isEmpty()) {
                Glide.with(this).load(url).into(background);
            } else {
                background.setImageDrawable(null);
            }
        }
        load();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeKitListener(reload);
        super.onDestroyView();
    }

    public RongExtension getmRongExtension() {
        return mRongExtension;
    }

    private void send(String text) {
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(replaceSensitiveText(text)));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                onSendMessageSuccess();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (getContext() != null) Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void load() {
        if (conversationType == null || targetId == null || adapter == null) return;
        // One call fetches up to 500 of the newest messages, and every kit refresh reloads the
        // whole list, whereas IMKit's conversation screen loads older history page by page as the
        // user pulls up.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 500, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                items.clear();
                if (hint != null) items.add(hint);
                List<Message> ordered = new ArrayList<>(messages);
                Collections.reverse(ordered);
                for (Message m : ordered) {
                    UIMessage ui = new UIMessage();
                    ui.setMessage(m);
                    items.add(ui);
                }
                adapter.notifyDataSetChanged();
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private View row(final int position, ViewGroup parent) {
        final Context context = parent.getContext();
        final UIMessage ui = items.get(position);
        final MessageContent content = ui.getContent();
        final IContainerItemProvider.MessageProvider provider = content == null ? null : RongIM.getMessageProvider(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null && tag.hide()) return new View(context);
        final View body;
        if (provider != null) {
            body = provider.newView(context, parent);
            provider.bindView(body, position, ui);
        } else {
            body = plainBody(context, content);
        }
        final Message message = ui.getMessage();
        final RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
        body.setOnClickListener(v -> {
            if ((listener == null || !listener.onMessageClick(context, v, message)) && provider != null) {
                provider.onItemClick(v, position, content, ui);
            }
        });
        body.setOnLongClickListener(v -> {
            if ((listener == null || !listener.onMessageLongClick(context, v, message)) && provider != null) {
                provider.onItemLongClick(v, position, content, ui);
            }
            return true;
        });
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        boolean portrait = ui.getMessageDirection() != null && (tag == null || (tag.showPortrait() && !tag.centerInHorizontal()));
        if (!portrait) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.addView(body);
            return row;
        }
        boolean sent = ui.getMessageDirection() == Message.MessageDirection.SEND;
        final String senderId = ui.getSenderUserId();
        UserInfo found = RongUserInfoManager.getInstance().getUserInfo(senderId);
        final UserInfo user = found != null ? found : new UserInfo(senderId, senderId, null);
        ImageView head = new ImageView(context);
        if (user.getPortraitUri() != null) Glide.with(context).load(user.getPortraitUri()).into(head);
        head.setOnClickListener(v -> {
            if (listener != null) listener.onUserPortraitClick(context, conversationType, user, targetId);
        });
        head.setOnLongClickListener(v -> listener != null && listener.onUserPortraitLongClick(context, conversationType, user, targetId));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(sent ? Gravity.END : Gravity.START);
        column.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(context);
        name.setText(user.getName());
        column.addView(name);
        column.addView(body);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        if (sent) row.addView(column);
        row.addView(head, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        if (!sent) row.addView(column);
        return row;
    }

    private View plainBody(Context context, MessageContent content) {
        if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            ImageView view = new ImageView(context);
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(image.getThumUri() != null ? image.getThumUri() : image.getRemoteUri()).into(view);
            return view;
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        text.setText(content instanceof TextMessage ? ((TextMessage) content).getContent()
                : content == null ? "" : "[" + content.getClass().getSimpleName() + "]");
        return text;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRongExtension != null) mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /** The chat background (an image URL or URI); empty for none. */
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    /** Called with the image picked by the background plugin. */
    public void saveBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /** Called when a group conversation opens. */
    public void initMemberList(String groupId) {
    }

    /** The head frame (SVGA URL) of a received message's sender; not drawn by this stand-in. */
    public String getLeftSvgaFrameUrl(String userId) {
        return "";
    }

    /** The connected user's head frame (SVGA URL); not drawn by this stand-in. */
    public String getRightSvgaFrameUrl() {
        return "";
    }

    public void onSendMessageSuccess() {
    }

    public String replaceSensitiveText(String text) {
        return text;
    }

    /** Asked when a private conversation opens; a true answer shows getHintMessage(). */
    public void getFirstChat(String userId, FirstChatListener firstChatListener) {
    }

    protected UIMessage getHintMessage() {
        return null;
    }

    public void getBubble() {
    }

    public void getHeadFrame() {
    }

    public void replaceHeadFrame() {
    }
}
