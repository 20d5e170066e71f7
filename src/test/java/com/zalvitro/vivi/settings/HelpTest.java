/*
 * Tests the customer service and help pages opened from the "me" tab. Both screens show a web
 * view. A helper reads the last address that web view loaded, through Robolectric's shadow of the
 * inner WebView. The service page's query must name the signed-in user, and the help page must
 * load a fixed address.
 */
package com.zalvitro.vivi.settings;

import android.app.Activity;
import android.net.Uri;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.CustomerServiceActivity;
import com.zalvitro.vivi.activity.mine.FeedBackActivity;
import com.zalvitro.vivi.widget.CustomizeRefreshWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Customer service (the online agent page, told who asks) and the help page, from "me". */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads the address from the WebView inside the refreshable wrapper, because the wrapper
     * itself is not a WebView.
     */
    private static String page(Activity activity) {
        CustomizeRefreshWebView web = activity.findViewById(R.id.webview);
        return Shadows.shadowOf(web.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void customerServiceAndHelpPages() {
        int id = app.signedIn("13800000001", "小明").getId();
        app.launchMain();
        app.clickText("我的");

        Activity service = app.clickText("联系客服");
        assertTrue(service instanceof CustomerServiceActivity);
        Uri agent = Uri.parse(page(service));
        assertEquals("/web/online_agent", agent.getPath());
        // The service page is told who asks through the user's id and name in its query.
        assertEquals(String.valueOf(id), agent.getQueryParameter("visiter_id"));
        assertEquals("小明", agent.getQueryParameter("visiter_name"));
        assertEquals("6", agent.getQueryParameter("business_id"));
        // Going back returns to the "me" tab so the next entry can be tapped.
        service.onBackPressed();
        app.settle(500);

        Activity help = app.clickText("意见反馈");
        // This entry on the "me" tab opens a web page, not the feedback form reached from the
        // settings.
        assertTrue(help instanceof FeedBackActivity);
        assertTrue(AppRunner.texts(help.getWindow().getDecorView()).contains("意见反馈"));
        assertEquals("http://api.app-host.example/web/kefu", page(help));
    }
}
