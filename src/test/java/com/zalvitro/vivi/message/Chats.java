package com.zalvitro.vivi.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.AppRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import q.rorbin.badgeview.QBadgeView;

/** Steps the chat tests share: accounts, another user's messages, rows and inputs. */
final class Chats {
    static final String ME = "13800000001";
    static final String RED = "13900000002";
    static final String LAN = "13900000003";
    /** User ids in the order the tests make the accounts: me first. */
    static final String ME_ID = "1001";
    static final String RED_ID = "1002";
    static final String LAN_ID = "1003";

    private Chats() {
    }

    /** A message that another user's client sends, delivered by the IM service. */
    static void say(String from, Conversation.ConversationType type, String to, String objectName, String json) {
        RongIMClient.publish(from, type, to, objectName, json, true);
    }

    static void sayText(String from, String to, String text) {
        say(from, Conversation.ConversationType.PRIVATE, to, "RC:TxtMsg", "{\"content\":\"" + text + "\"}");
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the chat's input bar and taps send. */
    static void send(AppRunner app, String text) {
        find(app.current().getWindow().getDecorView(), EditText.class).setText(text);
        app.clickText("发送");
    }

    /** Taps row position of the first list (ListView or RecyclerView) under root. */
    static void tapRow(AppRunner app, View root, int position) {
        AdapterView<?> list = find(root, AdapterView.class);
        if (list != null) {
            list.performItemClick(list.getChildAt(position), position, position);
        } else {
            find(root, RecyclerView.class).getChildAt(position).performClick();
        }
        app.settle(2000);
    }

    /** Taps the view with this id in row position of the first RecyclerView under root. */
    static void tapInRow(AppRunner app, View root, int position, int id) {
        find(root, RecyclerView.class).getChildAt(position).findViewById(id).performClick();
        app.settle(2000);
    }

    /** Taps the view with this id that carries a badge (the badge's frame took over its id). */
    static void tapBadged(AppRunner app, int id) {
        ((ViewGroup) app.current().findViewById(id)).getChildAt(0).performClick();
        app.settle(2000);
    }

    /** The text of the badge on the view with this id (null when hidden). */
    static String badge(View root, int id) {
        return find(root.findViewById(id), QBadgeView.class).getBadgeText();
    }

    /** In the popup's gallery item, then in the system picker that activity opened, the user chooses file. */
    static void pickFromGallery(AppRunner app, android.app.Activity activity, java.io.File file) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.zalvitro.vivi.R.id.photo_tv).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        app.settle(2000);
    }
}
