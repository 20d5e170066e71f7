/*
 * Tests of the voice-match screen reached from the one-vs-one tab. open() launches main, clicks
 * btn_speed_dating inside FragmentOneVsOne and requires a MatchingActivity. The first test pays
 * the user 100 diamonds, adds two other users and expects a match to start a call with the boy.
 * The second raises the catalogue price to 200 without paying and expects a recharge prompt and no
 * match request.
 */
package com.zalvitro.vivi.match;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.support.MatchingActivity;
import com.zalvitro.vivi.fragment.FragmentOneVsOne;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The matchmaker's voice match, paid per minute. */
@RunWith(RobolectricTestRunner.class)
public class MatchingTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** From the one-vs-one tab's "速配" button. */
    private Activity open() {
        // Only FragmentOneVsOne among the attached fragments gets the click; if none is attached,
        // the instanceof assertion below fails.
        Activity main = app.launchMain();
        app.click(R.id.tab_one);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOneVsOne) {
                f.getView().findViewById(R.id.btn_speed_dating).performClick();
            }
        }
        Activity matching = app.settle(1000);
        assertTrue(matching instanceof MatchingActivity);
        return matching;
    }

    @Test
    public void matchedWithAnOnlineBoyAndCalled() {
        app.signedIn("13800000001", "小明");
        // 100 diamonds is ten times the default price of 10 per minute shown below.
        app.payDiamonds("13800000001", 100);
        Match.user(app, "13900000002", "小红", 1, 22, "宁波市", 29.87, 121.55);
        String boy = Match.user(app, "13900000004", "小刚", 0, 30, "杭州市", 30.27, 120.15);
        Activity matching = open();
        // The price text is polled with until, since it only appears once the screen's data has
        // arrived.
        app.until("the price", () -> ((TextView) matching.findViewById(R.id.text_cost)).getText().toString().equals("匹配语音通话10钻石/分钟"));
        assertTrue(((android.widget.ImageView) matching.findViewById(R.id.svga_line)).getDrawable() instanceof com.opensource.svgaplayer.SVGADrawable);

        app.click(R.id.btn_match);
        Activity call = app.settle(3500);
        assertEquals("MyCallActivity", call.getClass().getSimpleName());
        // The call's targetId must be the boy's id read from the backend, not the girl's.
        String id = String.valueOf(Match.id(app, boy));
        assertEquals(id, call.getIntent().getStringExtra("targetId"));
        assertTrue(matching.isFinishing());
        Map<String, String> log = app.backend.getLastRequest("/action_log/log").getParams();
        // The three logged fields are joined and compared in one string: type 32, params 6,
        // params2 the boy's id.
        assertEquals("32 6 " + id, log.get("type") + " " + log.get("params") + " " + log.get("params2"));
    }

    @Test
    public void tooFewDiamondsLeadsToRecharge() {
        app.signedIn("13800000001", "小明");
        // The catalogue is changed before open(), so the screen reads a price of 200 with no
        // diamonds paid.
        app.backend.getCatalogue().getAsJsonObject("chat_cost").addProperty("price", 200);
        open();
        app.until("the price", () -> AppRunner.texts(app.root()).contains("匹配语音通话200钻石/分钟"));
        app.click(R.id.btn_match);
        assertTrue(AppRunner.texts(app.root()).contains("余额不足，是否现在前往充值？"));
        assertEquals("MyResourceActivity", app.click(R.id.btn_confirm).getClass().getSimpleName());
        // The prompt must come before any matching: no match_user request may have been sent.
        assertTrue(app.backend.getRequests("/user_video/match_user").isEmpty());
    }
}
