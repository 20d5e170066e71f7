package com.zalvitro.vivi.rooms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.ResultCallback;

/**
 * Voice rooms as a user reaches them, on a phone-sized screen: other users' rooms on the backend,
 * the app in front.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
abstract class RoomTestBase {

    /** A 1x1 PNG as the app uploads images (a data URI). */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    static final String ME = "13800000001";

    final AppRunner app = new AppRunner();
    private final List<RtmClient> clients = new ArrayList<>();

    @Before
    public void grantMicrophone() {
        // The user has allowed the microphone and storage, as the room asks on entry.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        for (RtmClient c : clients) {
            c.logout(null);
        }
        app.stop();
        AppClient.getInstance().getWorkerThread().getRtmClient().logout(null);
        RtcEngine.destroy();
    }

    /** Another user who opened a room (category cat, locked with password when not empty); its id. */
    int openRoom(String session, String title, int cat, String password) {
        JsonObject info = app.request(session, "/broadcast/open", "title", title, "announce", title + "的公告",
                "cat", String.valueOf(cat), "is_private", password.isEmpty() ? "0" : "1", "password", password,
                "thumb", PNG, "background", "1").getAsJsonObject("info");
        return info.get("id").getAsInt();
    }

    int userId(String session) {
        return app.request(session, "/user/get_info").getAsJsonObject("info").get("id").getAsInt();
    }

    /** Signed in, the app started and the start-up notices answered: the main tabs in front. */
    Activity start() {
        app.signedIn(ME, "小明");
        return startApp();
    }

    /** Signed in with diamonds bought, the app started and the start-up notices answered. */
    Activity start(int diamonds) {
        app.signedIn(ME, "小明");
        app.payDiamonds(ME, diamonds);
        return startApp();
    }

    /** The app started (a saved session) and the start-up notices answered. */
    Activity startApp() {
        app.launchMain();
        return app.settle(1000);
    }

    /**
     * A verified user who opened room title earlier, back in the app: "my room" on the home tab
     * takes them into it. Returns the room id.
     */
    int enterMyRoom(String title, int cat) {
        String me = app.signedIn(ME, "小明").getSession_id();
        app.backend.setRealAuthed(ME);
        int id = openRoom(me, title, cat, "");
        startApp();
        app.click(R.id.iv_create);
        app.settle(2000);
        return id;
    }

    /** Signed in, the app opened from a room link (openvivi://...?room_id=id), the room's dialogs on top. */
    Activity startFromLink(int roomId) {
        app.signedIn(ME, "小明");
        return app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("openvivi://room?room_id=" + roomId)));
    }

    /**
     * Taps "相册" in the photo source popup and picks a picture in the gallery the app opened (a
     * PNG the user has), as the system picker hands it back.
     */
    void pickPicture() {
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.photo_tv).performClick();
        app.settle(200);
        java.io.File file = AppRunner.photo("picked_" + System.nanoTime());
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        Shadows.shadowOf(app.current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle(1000);
    }

    /** The room over the main tabs (null when hidden). */
    View room() {
        View pager = app.current().findViewById(R.id.fragment_pager);
        return pager != null && pager.getVisibility() == View.VISIBLE ? pager : null;
    }

    List<String> roomTexts() {
        return AppRunner.texts(room());
    }

    /** Taps the view with this id in the room and lets the app run. */
    void tap(int id) {
        View v = room().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
        }
        v.performClick();
        app.settle(2000);
    }

    /** Taps the view buttonId in the list row (of a RecyclerView in front) that shows text. */
    void tapInRow(String text, int buttonId) {
        tapInRow(app.root(), text, buttonId);
    }

    /** Taps the view buttonId in the row under list that shows text. */
    void tapInRow(View list, String text, int buttonId) {
        View v = find(list, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRunner.texts(list));
        }
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(buttonId).performClick();
        app.settle(2000);
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && !(v instanceof android.widget.EditText) && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Seat no (1..8) of the room in front. */
    com.zalvitro.vivi.widget.seatView.SeatView seat(int no) {
        return (com.zalvitro.vivi.widget.seatView.SeatView) ((android.view.ViewGroup) room().findViewById(R.id.ll_room_seats)).getChildAt(no - 1);
    }

    /** Taps seat no's picture, as a user taps a seat. */
    void tapSeat(int no) {
        seat(no).findViewById(R.id.iv_seat).performClick();
        app.settle(2000);
    }

    /** The name under seat no. */
    String seatName(int no) {
        return ((android.widget.TextView) seat(no).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Another user's RTM client in room roomId's channel; what it receives lands in the lists. */
    class RtmUser implements RtmClientListener, RtmChannelListener {
        final List<String> channelMessages = new ArrayList<>();
        final List<String> peerMessages = new ArrayList<>();
        final RtmClient client;
        RtmChannel channel;

        RtmUser(int userId, int roomId) {
            try {
                client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test", this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            clients.add(client);
            client.login(null, String.valueOf(userId), null);
            channel = client.createChannel(String.valueOf(roomId), this);
            channel.join(null);
            app.settle(200);
        }

        void send(String json) {
            channel.sendMessage(client.createMessage(json), (ResultCallback<Void>) null);
            app.settle(1000);
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            channelMessages.add(message.getText());
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            peerMessages.add(message.getText());
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
        }

        @Override
        public void onTokenExpired() {
        }

        @Override
        public void onPeersOnlineStatusChanged(java.util.Map<String, Integer> peersStatus) {
        }

        @Override
        public void onMemberCountUpdated(int memberCount) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
        }
    }
}
