/*
 * Covers the start of a returning user's session on the main screen, against the fake backend. It
 * checks the requests sent in the background at start, the five bottom tabs, and the chain of
 * start-up prompts: the teenager notice, then the sign-in dialog, then the strike-up popup. Each
 * test signs in through Start, launches, and answers the prompts one by one as far as it needs, so
 * a test can stop at any point of the chain. Results are read from the backend's recorded requests
 * and replies, the app's shared preferences, the IM SDK's user state and the texts on screen.
 */
package com.zalvitro.vivi.main;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.StrikeUpActivity;
import com.zalvitro.vivi.dialog.SignDialog;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.SharedPreferencesUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Main screen: the five tabs, the start-up side jobs, the teenager notice, the sign-in prompt, the strike-up popup. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startSideJobsAndTabs() {
        String me = Start.signIn(app);
        String red = Start.other(app, "13900000002", "小红");
        // Making the two users friends before launch gives the friend list and the IM user cache
        // an entry to load.
        app.befriend(me, red);
        Activity main = Start.main(app);
        assertTrue(main instanceof MainActivity);

        // The IM client is connected as the signed-in account, whose id is 1001.
        assertEquals("1001", RongIMClient.getInstance().getCurrentUserId());
        SharedPreferences prefs = SharedPreferenceUtils.getSharedPreferences(main);
        // Start-up stores the level icon URLs, the strike-up words and the price types in
        // preferences. Only endings and substrings are compared, since the URL's host comes from
        // the backend.
        assertTrue(prefs.getString("WEALTH_LEVEL", ""), prefs.getString("WEALTH_LEVEL", "").endsWith("/files/wealth_1.png"));
        assertTrue(prefs.getString("CHARM_LEVEL", ""), prefs.getString("CHARM_LEVEL", "").endsWith("/files/charm_1.png"));
        assertTrue(SharedPreferencesUtils.getInstance().getString("strike_up_dict_gson").contains("你的声音真好听"));
        assertTrue(prefs.getString("PRICE_TYPE", "").contains("小时"));
        assertEquals("2", app.backend.getLastRequest("/keyword/list_all").getParams().get("type"));
        // Each of these calls is expected during start-up, and a missing one fails with its path
        // as the message.
        for (String path : new String[]{"/exp/get_my", "/friend/list", "/im_group/list_my_by_muted", "/gift/list_all_effects",
                "/member/get_my_vip", "/member_card/list_beginner_cards", "/paidan/list_skill_price_types"}) {
            assertNotNull(path, app.backend.getLastRequest(path));
        }

        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // Tabs are tapped from last to first so that every tap moves the pager, and pages gives
        // the expected index for each: tab_mine is 4 and tab_home is 0.
        int[] tabs = {R.id.tab_mine, R.id.tab_message, R.id.tab_talk, R.id.tab_one, R.id.tab_home};
        int[] pages = {4, 3, 2, 1, 0};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The last action log sent while the tabs were switched has type 32.
        assertEquals("32", app.backend.getLastRequest("/action_log/log").getParams().get("type"));

        app.click(R.id.tab_mine);
        String offer = null;
        // The offer's price part varies, so the texts are scanned for one starting with 会员特惠 and a
        // space; if several match, the last one wins.
        for (String text : AppRunner.texts(main.getWindow().getDecorView())) {
            offer = text.startsWith("会员特惠 ") ? text : offer;
        }
        assertNotNull(AppRunner.texts(main.getWindow().getDecorView()).toString(), offer);
        assertEquals("MemberDiscountsActivity", app.clickText(offer).getClass().getSimpleName());
        // The befriended user's name is found in the IM user cache under their numeric account id.
        assertEquals("小红", RongUserInfoManager.getInstance().getUserInfo(String.valueOf(Start.id(app, red))).getName());
    }

    @Test
    public void teenagerNoticeLeadsToTeenagerMode() {
        Start.signIn(app);
        app.launch();
        // The teenager notice is showing, with its 我知道了 button.
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("我知道了"));
        Activity screen = app.click(R.id.tv_go_teenager);
        assertEquals("TeenagerActivity", screen.getClass().getSimpleName());
        // Going to teenager mode leaves teenager_dialog false and sends no sign-in info request,
        // so the prompt chain stops there.
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean("teenager_dialog"));
        assertNull(app.backend.getLastRequest("/action_log/get_my_sign_info"));
    }

    @Test
    public void signInPromptSignsToday() {
        String me = Start.signIn(app);
        app.launch();
        app.click(R.id.tv_know);
        // Acknowledging the notice sets teenager_dialog and opens SignDialog, which shows today's
        // reward as x5.
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean("teenager_dialog"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("x5"));

        // Signing sends the sign request, replaces the sign button with the reward text and adds 5
        // to the wallet's demond.
        app.click(R.id.btn_sign);
        assertNotNull(app.backend.getLastRequest("/action_log/sign"));
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("钻石 x 5"));
        assertFalse(texts.contains("签到"));
        assertEquals(5, app.request(me, "/user/get_info").getAsJsonObject("info").getAsJsonObject("wallet").get("demond").getAsInt());
    }

    @Test
    public void signInRewardOfGiftsGoesToTheBackpack() {
        String me = Start.signIn(app);
        // Today's sign-in gives the third day's reward: three roses.
        com.google.gson.JsonArray rewards = app.backend.getCatalogue().getAsJsonArray("sign_rewards");
        // The reward of entry 2 is copied over entry 0, which is the entry the first sign-in uses.
        rewards.get(0).getAsJsonObject().add("reward", rewards.get(2).getAsJsonObject().get("reward"));
        app.launch();
        app.click(R.id.tv_know);
        app.click(R.id.btn_sign);
        // Gifts won by signing are listed under cat_id 4, and the first gift's total_count is the
        // 3 given.
        assertEquals(3, app.request(me, "/gift/list", "cat_id", "4").getAsJsonObject("info").getAsJsonArray("gifts").get(0).getAsJsonObject().get("total_count").getAsInt());
    }

    @Test
    public void signInPromptRefusedWhenSignedElsewhere() {
        String me = Start.signIn(app);
        app.launch();
        app.click(R.id.tv_know);
        // Signing through the backend first makes the dialog's own sign fail with the
        // already-signed toast, and the sign button stays.
        app.request(me, "/action_log/sign");
        app.click(R.id.btn_sign);
        assertEquals("今天已经签到过了", AppRunner.toast());
        assertTrue(AppRunner.texts(app.root()).contains("签到"));
    }

    @Test
    public void strikeUpPopupGreetsChosenUsers() {
        Start.signIn(app);
        String red = Start.other(app, "13900000002", "小红");
        Start.other(app, "13900000003", "小兰");
        app.launch();
        app.click(R.id.tv_know);
        // Closing the sign-in dialog opens the strike-up popup, which lists other users.
        Activity popup = app.click(R.id.iv_sign_close);
        assertTrue(popup instanceof StrikeUpActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小红") && texts.contains("小兰"));

        // Tapping the second user is expected to unselect them, so the only greeting goes to the
        // other user.
        app.clickText("小兰");
        // Ticking no-more-show is what stores IS_SHOW_STRIKE_UP as false.
        app.click(R.id.check_no_more_show);
        Activity screen = app.click(R.id.btn_strikeup);
        assertTrue(screen instanceof MainActivity);
        assertEquals(1, app.backend.getRequests("/im/chat_to_single").size());
        assertEquals(String.valueOf(Start.id(app, red)), app.backend.getLastRequest("/im/chat_to_single").getParams().get("target_id"));
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean("IS_SHOW_STRIKE_UP", true));
        // the greeting went to 小红 over the IM, from me: her chat on my message tab shows one of the strike-up words
        app.click(R.id.btn_confirm);
        app.click(R.id.tab_message);
        List<String> chats = AppRunner.texts(screen.findViewById(R.id.fl_conversation_list));
        // The first two texts of the conversation list are the chat's name and its last message,
        // which must be one of the three strike-up words.
        assertTrue(chats.toString(), chats.get(0).equals("小红") && List.of("你好呀，交个朋友吧", "在吗？一起聊聊天", "你的声音真好听").contains(chats.get(1)));
    }
}
