/*
 * Exercises the ways out of a room. Backing out of another user's room shrinks it to a floating
 * bubble on the main screen while the audio engine stays on the room's channel. Tapping the bubble
 * returns to the room, and the exit menu item leaves it for good. A visitor leaving the channel
 * must not close the room. Closing one's own room exits it, changes the owner's RTM attribute and
 * drops the room from the home list.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.widget.SuspendView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Minimising a room to the floating bubble and back, leaving it, and closing my own. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRoomTest extends RoomTestBase {

    /**
     * The bubble is read from the current activity's private suspendView field; it is null once
     * the room has been left.
     */
    private SuspendView bubble() {
        return ReflectionHelpers.getField(app.current(), "suspendView");
    }

    @Test
    public void minimiseComeBackAndLeave() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        tap(R.id.iv_back);
        assertNull(room());
        assertTrue(app.current() instanceof MainActivity);
        List<String> bubble = AppRunner.texts(bubble());
        assertTrue(bubble.toString(), bubble.contains("小红的房间") && bubble.contains("ID:100001"));
        // Minimising is not leaving: no exit request is made, and the engine channel still holds
        // the room id.
        assertNull(app.backend.getLastRequest("/broadcast/exit"));
        assertEquals(String.valueOf(id), AppClient.getInstance().getWorkerThread().getEngineConfig().mChannel);

        bubble().findViewById(R.id.cl_all).performClick();
        app.settle(2000);
        assertTrue(roomTexts().contains("小红的房间"));

        tap(R.id.iv_room_more);
        app.clickText("退出房间");
        app.settle(2000);
        assertTrue(app.backend.getLastRequest("/broadcast/exit") != null);
        assertNull(room());
        assertNull(bubble());
        // A full exit clears the engine channel to an empty string.
        assertEquals("", AppClient.getInstance().getWorkerThread().getEngineConfig().mChannel);
    }

    @Test
    public void anotherVisitorLeavingKeepsTheRoomOpen() {
        String owner = app.otherUser("13900000002", "小红");
        String blue = app.otherUser("13900000003", "小蓝");
        int id = openRoom(owner, "小红的房间", 1, "");
        // Marks the owner as present with HOUSE_OWNER_LEAVE set to 0, so that only the visitor's
        // departure is under test.
        new RtmUser(userId(owner), id).client.addOrUpdateLocalUserAttributes(List.of(new RtmAttribute("HOUSE_OWNER_LEAVE", "0")), null);
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        new RtmUser(userId(blue), id).channel.leave(null);
        // 125 seconds of simulated time, past the two-minute delay quoted by the close dialog,
        // give any timed close the chance to fire.
        app.settle(125000);
        assertTrue(roomTexts().contains("小红的房间"));
        assertFalse(AppRunner.texts(app.root()).contains("房间已关闭"));
    }

    @Test
    public void ownerClosesTheRoom() {
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        RtmUser redClient = new RtmUser(userId(red), id);
        // The signed-in user's id is taken from the login request so that user's attributes can be
        // read from 小红's client.
        String me = String.valueOf(app.backend.getLastRequest("/user/login_session").getParams().get("id"));
        View talk = talk();
        assertTrue(AppRunner.texts(talk).contains("小明的派对"));

        tap(R.id.iv_room_more);
        app.clickText("关闭房间");
        assertTrue(AppRunner.texts(app.root()).contains("退出2分钟后房间将从房间列表消失，确定退出吗?"));
        app.click(R.id.btn_confirm);
        app.settle(1000);

        assertTrue(app.backend.getLastRequest("/broadcast/exit") != null);
        assertNull(room());
        AtomicReference<List<RtmAttribute>> attributes = new AtomicReference<>();
        redClient.client.getUserAttributes(me, new ResultCallback<List<RtmAttribute>>() {
            @Override
            public void onSuccess(List<RtmAttribute> result) {
                attributes.set(result);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
        app.settle(200);
        assertEquals("HOUSE_OWNER_LEAVE", attributes.get().get(0).getKey());
        // The value only has to differ from 0, the present value set in the previous test.
        assertNotEquals("0", attributes.get().get(0).getValue());

        // pulled down, the home tab's room list no longer holds the closed room
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) talk.findViewById(R.id.smart)).autoRefresh();
        app.settle(1000);
        assertFalse(AppRunner.texts(talk).contains("小明的派对"));
    }

    /** The home tab's page (rooms by category). */
    private View talk() {
        // Searches the current activity's fragments for the home tab and fails the test if it is
        // not attached.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalvitro.vivi.fragment.FragmentTalk) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }
}
