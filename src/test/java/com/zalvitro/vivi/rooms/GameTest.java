/*
 * Checks that a room's two game strips behave differently. Tapping the first in-room game loads
 * its page into the room's own web view and announces it on the channel. Tapping a web game opens
 * a separate game activity with its own page.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastGameActivity;
import com.zalvitro.vivi.widget.CustomizeRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An in-room (Cocos) game loads over the room for everyone; a web game opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends RoomTestBase {

    /**
     * Reads the URL last loaded into the WebView wrapped by the custom refresh view, through the
     * Robolectric shadow; the cast requires the view to be that wrapper.
     */
    private static String loaded(View webView) {
        WebView web = ((CustomizeRefreshWebView) webView).getWebView();
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void playGamesInTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        // Joining as the owner's RTM client before the app starts lets the test collect the
        // channel messages the app sends.
        RtmUser red = new RtmUser(userId(owner), id);
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        ((ViewGroup) room().findViewById(R.id.cocos_game_viewpager)).getChildAt(0).findViewById(R.id.iv_game).performClick();
        app.settle(1000);
        assertEquals(View.VISIBLE, room().findViewById(R.id.webview).getVisibility());
        assertTrue(loaded(room().findViewById(R.id.webview)), loaded(room().findViewById(R.id.webview)).contains("/game/entry_inside?id=2&"));
        // Other clients learn of the game through a LOAD_COCOS_GAME message carrying id 2, the
        // same id as in the loaded URL.
        assertTrue(red.channelMessages.toString(), red.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"LOAD_COCOS_GAME\"") && m.contains("\"data\":\"2\"")));

        ((ViewGroup) room().findViewById(R.id.game_viewpager)).getChildAt(0).findViewById(R.id.iv_game).performClick();
        app.settle(1000);
        assertTrue(app.current() instanceof BroadcastGameActivity);
        String url = loaded(app.current().findViewById(R.id.webview));
        assertTrue(url, url.contains("/game/entry?id=1&"));
    }
}
