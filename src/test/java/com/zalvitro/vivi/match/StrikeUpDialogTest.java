/*
 * Tests the strike-up grid dialog built from the server's recommendation. The recommendation is
 * fetched through SupportModel via app.call and given to a new StrikeUpDialog. After tapping `小兰`,
 * greeting must send exactly one /im/chat_to_single request, whose target is `red`.
 */
package com.zalvitro.vivi.match;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.dialog.StrikeUpDialog;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.StrikeUpAnchorBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The strike-up grid dialog (nothing in the app opens it): opened with the users the server recommends. */
@RunWith(RobolectricTestRunner.class)
public class StrikeUpDialogTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void greetsTheUsersLeftChosen() {
        app.signedIn("13800000001", "小明");
        String red = Match.user(app, "13900000002", "小红", 1, 22, "宁波市", 29.87, 121.55);
        Match.user(app, "13900000003", "小兰", 1, 24, "杭州市", 30.28, 120.16);
        Activity main = app.launchMain();
        // app.call wraps the listener-based getStrikeUp and returns the bean it delivers.
        StrikeUpAnchorBean users = app.call(l -> SupportModel.getInstance().getStrikeUp(l));
        new StrikeUpDialog(main, users).show();
        app.settle(300);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小红") && texts.contains("小兰"));

        // Tapping `小兰` takes her out of the chosen set, leaving `red`.
        app.clickText("小兰");
        app.click(R.id.btn_strikeup);
        assertTrue(AppRunner.texts(app.root()).contains("搭讪成功"));
        // Exactly one single greeting must be sent, and its target_id must be `red`'s id.
        app.until("the greeting", () -> app.backend.getRequests("/im/chat_to_single").size() == 1);
        assertEquals(String.valueOf(Match.id(app, red)), app.backend.getLastRequest("/im/chat_to_single").getParams().get("target_id"));
    }
}
