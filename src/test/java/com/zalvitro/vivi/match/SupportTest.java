/*
 * Robolectric test of the one-vs-one tab's support page, run against the backend that AppRunner
 * holds. It seeds a signed-in user with 100 diamonds and two other users in different cities, each
 * with one video, and allows one free strike-up. It then checks the video order before and after a
 * location fix, the banner size, and a free greeting followed by one paid in diamonds. JUnit
 * builds a new instance, and so a new AppRunner, for each test, and tearDown stops it.
 */
package com.zalvitro.vivi.match;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.youth.banner.Banner;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.fragment.FragmentSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The support page of the one-vs-one tab: anchors' videos near me first, the banner, strike-up. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void videosOfMyCityFirstAndStrikeUpFreeThenPaid() {
        String me = app.signedIn("13800000001", "小明").getSession_id();
        app.payDiamonds("13800000001", 100);
        String red = Match.user(app, "13900000002", "小红", 1, 22, "杭州市", 30.27, 120.15);
        String blue = Match.user(app, "13900000003", "小兰", 1, 24, "宁波市", 29.87, 121.55);
        Match.video(app, red, "唱首歌");
        Match.video(app, blue, "跳个舞");
        // With one free strike-up, the first greeting, to 小兰, costs nothing, and the second, to
        // 小红, has to ask for diamonds.
        app.backend.getCatalogue().getAsJsonObject("strike_up").addProperty("free_count", 1);
        // Granted before the main screen launches; the location fix itself is handed to the page's
        // listener by hand further down.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = app.launchMain();
        app.click(R.id.tab_one);
        FragmentSupport support = AppRunner.page(main, FragmentSupport.class);
        View list = support.getView().findViewById(R.id.rv_support_video);
        // With no location known yet, 跳个舞, the video added second, must be the top row; the row
        // lookup also waits until the list has bound it.
        app.until("the newest video first", () -> AppRunner.row(list, "跳个舞") != null
                && AppRunner.texts(((ViewGroup) list).getChildAt(0)).contains("跳个舞"));
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        // Calls the page's listener directly with a fix in 杭州市, the city given to 小红, so her 唱首歌
        // must move to the top and the recommend request must carry that city.
        support.mLocationListener.onLocationChanged(fix);
        app.until("the video of my city first", () -> AppRunner.texts(((ViewGroup) list).getChildAt(0)).containsAll(List.of("小红", "唱首歌")));
        assertEquals("杭州市", app.backend.getLastRequest("/user_video/list_recommends").getParams().get("city"));
        assertEquals(3, ((Banner<?, ?>) support.getView().findViewById(R.id.banner)).getRealCount());

        // This greeting uses up the single free strike-up, so no price prompt is expected and the
        // row only gains the 已搭讪 mark.
        AppRunner.row(list, "小兰").findViewById(R.id.ll_communicate).performClick();
        app.until("the greeted mark", () -> AppRunner.texts(AppRunner.row(list, "小兰")).contains("已搭讪"));
        assertEquals(String.valueOf(Match.id(app, blue)), app.backend.getLastRequest("/im/chat_to").getParams().get("ids"));

        AppRunner.row(list, "小红").findViewById(R.id.ll_communicate).performClick();
        // The second greeting is past the free count, so a confirm dialog with the 10-diamond
        // price appears; the chat request is sent only after confirming.
        app.settle(1000);
        assertTrue(AppRunner.texts(app.root()).contains("免费次数用完啦，是否使用10钻石搭讪一次？"));
        app.click(R.id.btn_confirm);
        app.until("the paid greeting", () -> AppRunner.texts(AppRunner.row(list, "小红")).contains("已搭讪"));
        assertEquals(String.valueOf(Match.id(app, red)), app.backend.getLastRequest("/im/chat_to").getParams().get("ids"));
        // 100 diamonds paid in at the start, minus the one 10-diamond greeting, leaves 90; the
        // free greeting took nothing.
        assertEquals(90, app.request(me, "/user/get_info").getAsJsonObject("info").getAsJsonObject("wallet").get("demond").getAsInt());
    }
}
