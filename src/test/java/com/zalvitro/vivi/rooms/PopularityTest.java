/*
 * Seeds one gift from 小蓝 to 小红, then opens the leaderboards from the home screen. It checks that
 * the giver appears on the first board and the receiver on the 魅力榜 board. It also checks that the
 * rules page loads the readme for that board.
 */
package com.zalvitro.vivi.rooms;

import android.app.Activity;
import android.webkit.WebView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.PopularityActivity;
import com.zalvitro.vivi.activity.broadcast.PopularityWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The popularity leaderboards from the home tab, by type, and their rules page. */
@RunWith(RobolectricTestRunner.class)
public class PopularityTest extends RoomTestBase {

    @Test
    public void leaderboardsAndRules() {
        String red = app.otherUser("13900000002", "小红");
        String blue = app.otherUser("13900000003", "小蓝");
        app.payDiamonds("13900000003", 100);
        // Three of gift 102 count as 30 on the boards.
        app.request(blue, "/user/give_gift", "target_id", String.valueOf(userId(red)), "gift_id", "102", "count", "3", "from_source", "0");
        start();
        app.click(R.id.iv_rank);
        // settle returns the activity in front after the wait.
        Activity board = app.settle(1000);
        assertTrue(board instanceof PopularityActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小蓝") && texts.contains("30"));
        // The first board asks for type 5 with time_type 1; if none matches, the failure message
        // lists the params of every rank request.
        assertTrue(app.backend.getRequests("/rank/list").stream().map(r -> r.getParams().toString()).collect(java.util.stream.Collectors.joining()), app.backend.getRequests("/rank/list").stream().anyMatch(r -> "5".equals(r.getParams().get("type")) && "1".equals(r.getParams().get("time_type"))));

        app.clickText("魅力榜");
        app.settle(1000);
        texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小红"));

        app.click(R.id.bar_right_img);
        assertTrue(app.current() instanceof PopularityWebActivity);
        assertTrue(AppRunner.texts(app.root()).contains("魅力榜说明"));
        WebView web = ((com.zalvitro.vivi.widget.CustomizeRefreshWebView) app.current().findViewById(R.id.webview)).getWebView();
        // On the 魅力榜 tab, the rules page URL ends in type=1.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl(), Shadows.shadowOf(web).getLastLoadedUrl().endsWith("rank_readme?type=1"));
    }
}
