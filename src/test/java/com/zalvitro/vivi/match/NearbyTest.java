/*
 * Tests the nearby-friends list on the one-vs-one tab. Three users are placed at fixed
 * coordinates, and the location permission is granted. A fix at 30.27, 120.15 (the boy's own
 * coordinates) is then fed straight into the fragment's location listener. The list must order
 * users by distance from that fix, and the sex filter must narrow the list and be sent as request
 * parameters. A greeting to `red` must send an /im/chat_to request and mark that row.
 */
package com.zalvitro.vivi.match;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.fragment.FragmentNearBy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Making friends nearby: users nearest first, the filters, strike-up. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void nearestFirstFilteredBySexThenStrikeUp() {
        app.signedIn("13800000001", "小明");
        String red = Match.user(app, "13900000002", "小红", 1, 22, "宁波市", 29.87, 121.55);
        Match.user(app, "13900000003", "小兰", 1, 24, "杭州市", 30.28, 120.16);
        Match.user(app, "13900000004", "小刚", 0, 30, "杭州市", 30.27, 120.15);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = app.launchMain();
        app.click(R.id.tab_one);
        app.clickText("交友");
        FragmentNearBy nearby = AppRunner.page(main, FragmentNearBy.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The fix is passed to the listener by hand, so the test does not depend on a real
        // location source.
        nearby.mLocationListener.onLocationChanged(fix);
        View list = nearby.getView().findViewById(R.id.rv_top_list);
        // The wait holds only when all of these are true: a list_near request has been made, it
        // carries the injected latitude "30.27", its reply has arrived, and the `red` row has been
        // drawn.
        app.until("the nearby users", () -> app.backend.getLastRequest("/user_video/list_near") != null
                && "30.27".equals(app.backend.getLastRequest("/user_video/list_near").getParams().get("lat"))
                && app.backend.getLastRequest("/user_video/list_near").getReply() != null
                && app.settle(300) != null && AppRunner.row(list, "小红") != null);
        // Row 0 is the boy, at zero distance from the fix; row 2 is `red` in 宁波, farther away than
        // the user at 30.28, 120.16.
        assertTrue(AppRunner.texts(((ViewGroup) list).getChildAt(0)).contains("小刚"));
        assertTrue(AppRunner.texts(((ViewGroup) list).getChildAt(2)).contains("小红"));

        app.click(R.id.tv_filter);
        View filters = ((ViewGroup) app.root().findViewById(R.id.frame_layout)).getChildAt(0);
        View sex = AppRunner.row(filters, "性别");
        app.clickText(sex, "女");
        app.click(R.id.tv_submit);
        Map<String, String> sent = app.backend.getLastRequest("/user_video/list_near").getParams();
        // Choosing only 女 sends 女 for sex and leaves age and online at 不限.
        assertEquals("女 不限 不限", sent.get("sex") + " " + sent.get("age") + " " + sent.get("online"));
        app.until("the filtered list", () -> AppRunner.row(list, "小刚") == null);
        assertTrue(AppRunner.row(list, "小兰") != null);

        AppRunner.row(list, "小红").findViewById(R.id.tv_say_hi).performClick();
        app.until("the greeting", () -> app.backend.getLastRequest("/im/chat_to") != null);
        assertEquals(String.valueOf(Match.id(app, red)), app.backend.getLastRequest("/im/chat_to").getParams().get("ids"));
        // After the greeting, the `red` row's texts must change to include 已搭讪.
        app.until("the greeted mark", () -> AppRunner.texts(AppRunner.row(list, "小红")).contains("已搭讪"));
    }
}
