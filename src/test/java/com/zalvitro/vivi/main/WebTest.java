/*
 * Tests of the in-app web screens, covering which URL each one loads and what its JavaScript
 * bridge objects do. Each test reaches a page by tapping through the app (a banner, an agreement
 * link, a room game), then reads the shadow of the WebView inside the CustomizeRefreshWebView. It
 * checks the shadow's last loaded URL. It also fetches the registered bridge object by name and
 * calls its methods directly, as a page script would, then looks at the activity that settle
 * returns. The screen size is fixed by the class's Config qualifiers.
 */
package com.zalvitro.vivi.main;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.youth.banner.Banner;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.CommodityInfoWebPresenter;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.WebViewAliActivity;
import com.zalvitro.vivi.activity.other.WebViewH5Activity;
import com.zalvitro.vivi.dialog.WebViewDialog;
import com.zalvitro.vivi.fragment.FragmentSupport;
import com.zalvitro.vivi.jsinterface.CommonPresenter;
import com.zalvitro.vivi.widget.CustomizeRefreshWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** In-app web pages: the URL each screen loads and what the pages' JavaScript bridges do. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WebTest {

    /**
     * Each test method gets a fresh runner, stopped in tearDown.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
        // Besides the runner, the RTM client held by the AppClient singleton is logged out and the
        // static RtcEngine is destroyed. Both outlive any one activity and would otherwise carry
        // into the next test.
        com.zalvitro.vivi.base.AppClient.getInstance().getWorkerThread().getRtmClient().logout(null);
        io.agora.rtc.RtcEngine.destroy();
    }

    /**
     * The view with id webview must be a CustomizeRefreshWebView whose inner view is a WebView;
     * otherwise a ClassCastException is thrown. The Robolectric shadow records loaded URLs and
     * added JavaScript interfaces.
     */
    private static ShadowWebView web(View root) {
        return Shadows.shadowOf((WebView) ((CustomizeRefreshWebView) root.findViewById(R.id.webview)).getWebView());
    }

    @Test
    public void bannerPageWithBridge() {
        Start.signIn(app);
        Activity main = Start.main(app);
        Activity page = HomeTest.tapBanner(app, 0);
        assertTrue(page instanceof WebViewAliActivity);
        ShadowWebView web = web(page.getWindow().getDecorView());
        // The banner page's URL is built from the test backend's base URL, so it follows whatever
        // address the backend runs on.
        assertEquals(app.backend.getUrl() + "/files/activity.html", web.getLastLoadedUrl());
        // This page hides the right bar image; the invite page in the next test shows it.
        assertEquals(View.GONE, page.findViewById(R.id.bar_right_img).getVisibility());

        // The name passed to getJavascriptInterface must match the one the page registered, or the
        // lookup returns null and the cast yields null.
        CommodityInfoWebPresenter bridge = (CommodityInfoWebPresenter) web.getJavascriptInterface("commodityInfoWebPresenter");
        bridge.openRucksack();
        Activity opened = app.settle(1000);
        assertEquals("RucksackActivity", opened.getClass().getSimpleName());
        // Each screen opened from the bridge is finished before the next bridge call, so settle
        // hands back the next new screen.
        opened.finish();
        bridge.openResource();
        opened = app.settle(1000);
        assertEquals("MyResourceActivity", opened.getClass().getSimpleName());
        opened.finish();
        bridge.goBack();
        // assertSame requires the very same MainActivity instance, so goBack must return to it and
        // not start a new one.
        assertSame(main, app.settle(1000));

        page = HomeTest.tapBanner(app, 2);
        assertEquals(View.GONE, page.findViewById(R.id.bar_right_img).getVisibility());
        ((CommodityInfoWebPresenter) web(page.getWindow().getDecorView()).getJavascriptInterface("commodityInfoWebPresenter")).minize();
        assertSame(main, app.settle(1000));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharedPageFromOneVsOneBanner() {
        Start.signIn(app);
        Activity main = Start.main(app);
        app.click(R.id.tab_one);
        Banner<?, ?> banner = null;
        // Only fragments nested one level inside the activity's fragments are searched. If several
        // are FragmentSupport, the last one's banner is kept; if none is, banner stays null.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof FragmentSupport) {
                    banner = child.getView().findViewById(R.id.banner);
                }
            }
        }
        Activity page = HomeTest.tapBanner(app, banner, 2);
        assertTrue(page instanceof WebViewAliActivity);
        // The invite page loads a fixed URL on another host, not the test backend's base URL.
        assertEquals("http://api.partyhall.example/web/invite", web(page.getWindow().getDecorView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bar_right_img).getVisibility());
        app.click(R.id.bar_right_img);
        // Tapping the now-visible right image must put a view with the text "微信" on screen.
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("微信"));
    }

    @Test
    public void agreementPagesAndCommonBridge() {
        Start.signIn(app);
        // The app is launched again, and two taps bring up the text with id tv_content whose spans
        // are checked next.
        app.launch();
        app.click(R.id.tv_know);
        app.click(R.id.iv_sign_close);
        TextView content = app.root().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // links[0] is asserted to cover the user-agreement text; links[1] is used later for the
        // privacy page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly with the TextView, as a tap on that span would do.
        links[0].onClick(content);
        Activity page = app.settle(1000);
        assertTrue(page instanceof WebViewH5Activity);
        ShadowWebView web = web(page.getWindow().getDecorView());
        assertEquals("http://api.app.example/web/agreement", web.getLastLoadedUrl());

        CommonPresenter bridge = (CommonPresenter) web.getJavascriptInterface("commonPresenter");
        bridge.showToast("协议已更新");
        app.settle(100);
        // showToast must produce a toast with exactly the given text, while showWarning must put
        // its text into the view tree.
        assertEquals("协议已更新", AppRunner.toast());
        bridge.showWarning("请先阅读协议");
        app.settle(100);
        assertTrue(AppRunner.texts(app.root()).contains("请先阅读协议"));
        // The first page is finished so that after the second link settle returns the privacy
        // page.
        page.finish();

        links[1].onClick(content);
        assertEquals("http://api.app.example/web/privacy", web(app.settle(1000).getWindow().getDecorView()).getLastLoadedUrl());
    }

    @Test
    public void roomWebSheetWithBridge() {
        // Audio recording and storage permissions are granted on the shadow application before the
        // room is entered.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String session = Start.signIn(app);
        String owner = Start.other(app, "13900000002", "小红");
        // The owner opens a room through the backend, with an empty announcement and password and
        // an inline data URI as thumb; its title is what the main list is then tapped by.
        app.request(owner, "/broadcast/open", "title", "小红的房间", "announce", "", "cat", "1", "is_private", "0",
                "password", "", "thumb", "data:image/png;base64,iVBORw0KGgo=", "background", "1");
        Activity main = Start.main(app);
        app.clickText("小红的房间");
        app.settle(2000);
        // The room's game strip: the web game (type 1, not an in-room game) opens its page in a sheet.
        androidx.viewpager.widget.ViewPager games = main.findViewById(R.id.game_viewpager);
        // getItem(1) must return the fragment already shown in the pager, since its view is
        // clicked.
        Fragment game = ((androidx.fragment.app.FragmentPagerAdapter) games.getAdapter()).getItem(1);
        game.getView().findViewById(R.id.iv_game).performClick();
        app.settle(100);
        WebViewDialog sheet = (WebViewDialog) ShadowDialog.getLatestDialog();
        ShadowWebView web = web(sheet.getWindow().getDecorView());
        // The sheet's URL carries id=3, the signed-in user's uni_id and that user's session, so it
        // changes if the session does.
        assertEquals("https://api.vendor.example/game/entry_inside?id=3&uni_id=601001&session_id=" + session, web.getLastLoadedUrl());

        CommodityInfoWebPresenter bridge = (CommodityInfoWebPresenter) web.getJavascriptInterface("commodityInfoWebPresenter");
        bridge.openResource();
        Activity opened = app.settle(1000);
        assertEquals("MyResourceActivity", opened.getClass().getSimpleName());
        // minize called from the sheet's bridge must finish the screen it opened and bring main
        // back, not only close the sheet.
        bridge.minize();
        assertSame(main, app.settle(1000));
        assertTrue(opened.isFinishing());
        bridge.goBack();
        app.settle(100);
        // goBack on that bridge must dismiss the sheet.
        assertFalse(sheet.isShowing());
    }
}
