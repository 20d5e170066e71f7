/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment: lists the connected
 * user's conversations of the types named as query parameters of the Uri given to setUri()
 * (rong://<package>/conversationlist?private=false&group=false…), newest first, each row built by the
 * conversation provider registered for its type (else PrivateConversationProvider), with its unread
 * count. A tap opens the conversation through RongIM.startConversation.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<UIConversation> items = new ArrayList<>();
    private final Runnable reload = this::load;
    private Uri uri;
    private BaseAdapter adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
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
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                UIConversation item = items.get(position);
                IContainerItemProvider.ConversationProvider provider = RongIM.getConversationProvider(item.getConversationType());
                // convertView is ignored and every row is built anew, unlike the kit's list
                // adapter, which reuses a recycled row.
                View view = provider.newView(parent.getContext(), parent);
                provider.bindView(view, position, item);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation item = items.get(position);
            RongIM.getInstance().startConversation(getContext(), item.getConversationType(),
                    item.getConversationTargetId(), item.getUIConversationTitle());
        });
        RongIMClient.addKitListener(reload);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeKitListener(reload);
        super.onDestroyView();
    }

    private Conversation.ConversationType[] types() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only the parameter's presence counts here. The kit also reads its value, true or
            // false, as whether that type's conversations are folded into one row, and this stub
            // ignores it.
            if (uri == null || uri.getQueryParameter(type.getName()) != null) types.add(type);
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }

    private void load() {
        if (adapter == null) return;
        final Conversation.ConversationType[] types = types();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Context context = getContext();
                if (context == null) return;
                items.clear();
                for (Conversation c : conversations) {
                    IContainerItemProvider.ConversationProvider provider = RongIM.getConversationProvider(c.getConversationType());
                    Uri portrait = provider.getPortraitUri(c.getTargetId());
                    items.add(new UIConversation(c, provider.getTitle(c.getTargetId()),
                            portrait == null ? null : portrait.toString(), summary(context, c.getLatestMessage())));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types);
    }

    @SuppressWarnings("unchecked")
    private Spannable summary(Context context, MessageContent content) {
        if (content == null) return new SpannableString("");
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageProvider(content.getClass());
        if (provider != null) {
            Spannable s = provider.getContentSummary(context, content);
            return s == null ? new SpannableString("") : s;
        }
        if (content instanceof TextMessage) return new SpannableString(((TextMessage) content).getContent());
        if (content instanceof ImageMessage) return new SpannableString("[图片]");
        return new SpannableString("[" + content.getClass().getSimpleName() + "]");
    }
}
