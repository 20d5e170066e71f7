/*
 * Covers topic search, a topic's page and its two ordered tabs, a refused refresh, and the topic
 * picker. Posts are seeded with comma-separated titles, and those titles become their topics. Some
 * tests open screens directly through ArouteHelper routes instead of tapping through the app.
 * tearDown clears any sticky TopicEvent from the default EventBus before stopping the runner.
 */
package com.zalvitro.vivi.posts;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.dynamic.DynamicTopicActivity;
import com.zalvitro.vivi.activity.dynamic.PublishActivity;
import com.zalvitro.vivi.activity.dynamic.SearchTopicActivity;
import com.zalvitro.vivi.activity.dynamic.TopicActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.event.TopicEvent;
import com.zalvitro.vivi.fragment.FragmentDynamic;
import com.zalvitro.vivi.fragment.FragmentTopic;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Topics: searching them, a topic's page, and the topic picker. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    /**
     * A fresh runner per test instance.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        // The default EventBus outlives a single test, so removing the sticky TopicEvent keeps a
        // topic chosen in one test from reaching a page in the next.
        EventBus.getDefault().removeStickyEvent(TopicEvent.class);
        app.stop();
    }

    /** Search the topics, open one: its counts and its posts. */
    @Test
    public void searchesATopicAndOpensItsPage() {
        String hong = app.otherUser("13900000002", "小红");
        // One post carries two topics and the other a third, so the search has both a match and a
        // non-match.
        PostScreens.publish(app, hong, "今天天气真好", "日常分享,今日穿搭");
        PostScreens.publish(app, hong, "排位上分", "游戏开黑");
        app.signedIn("13800000001", "小明");
        Activity main = app.launchMain();
        app.clickText("动态");
        // The search button is found inside FragmentDynamic's view.
        AppRunner.page(main, FragmentDynamic.class).getView().findViewById(R.id.btn_search).performClick();
        Activity search = app.until("the topic search", () -> app.current() instanceof SearchTopicActivity);
        app.until("the topics", () -> AppRunner.texts(app.root()).contains("今日穿搭"));

        // Typing alone does not search. The search runs on the editor's search action, which is
        // sent to the field directly.
        app.type(R.id.edit, "穿搭");
        ((TextView) search.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is taken as done once the non-matching topic is gone from the list.
        app.until("the search", () -> !AppRunner.texts(search.findViewById(R.id.recyclerview)).contains("游戏开黑"));
        assertEquals("穿搭", app.backend.getLastRequest("/issue/list_titles").getParams().get("keyword"));
        // Exactly one result remains, shown as three texts: the name, the description and the
        // participant count.
        assertEquals(Arrays.asList("今日穿搭", "晒出你的穿搭", "1人参与"), AppRunner.texts(search.findViewById(R.id.recyclerview)));

        app.clickText("今日穿搭");
        Activity topic = app.until("the topic page", () -> app.current() instanceof DynamicTopicActivity);
        app.until("its posts", () -> AppRunner.row(topic.findViewById(R.id.rv_topic), "今天天气真好") != null);
        List<String> header = Arrays.asList(text(topic, R.id.tv_topic), text(topic, R.id.tv_count), text(topic, R.id.tv_read));
        // The header shows the name with a leading #, then a count of 1 and a read count of 1.
        assertEquals(Arrays.asList("#今日穿搭", "1", "1"), header);
        // The page asks for posts by title_id 3, the same id that the route-opening tests below
        // pass to ArouteHelper.dynamicTopic.
        assertEquals("3", app.backend.getLastRequest("/issue/list_by_title").getParams().get("title_id"));
        assertFalse(AppRunner.texts(app.root()).contains("排位上分"));
    }

    /** A topic's posts that the server refuses to refresh: the pull still ends and can be repeated. */
    @Test
    public void aRefusedRefreshOfATopicEnds() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        ArouteHelper.dynamicTopic(3).navigation();
        Activity topic = app.until("the topic page", () -> app.current() instanceof DynamicTopicActivity);
        // The failing handler goes in only after the first load was asked for, so only the
        // pull-to-refresh is refused.
        app.until("its posts asked for", () -> app.backend.getRequests("/issue/list_by_title").size() > 0);
        app.backend.on("/issue/list_by_title", r -> {
            // Backend.Fail makes the handler answer with the fail code and a message instead of
            // data.
            throw new Backend.Fail(Backend.CODE_FAIL, "稍后再试");
        });
        SmartRefreshLayout smart = AppRunner.page(topic, FragmentTopic.class).getView().findViewById(R.id.smart);
        int asked = app.backend.getRequests("/issue/list_by_title").size();
        // autoRefresh reports whether a refresh started. A second true after the refused request
        // shows that the first refresh ended instead of hanging.
        assertTrue(smart.autoRefresh());
        app.until("the refused refresh", () -> app.backend.getRequests("/issue/list_by_title").size() > asked);
        app.settle(500);
        assertTrue("the pull ended", smart.autoRefresh());
    }

    /** A topic's "推荐" tab puts the post with more heat first, its "最新" tab the newest. */
    @Test
    public void topicTabsOrderTheirPosts() {
        String hong = app.otherUser("13900000002", "小红");
        int older = PostScreens.publish(app, hong, "早发的", "今日穿搭");
        PostScreens.publish(app, hong, "新发的", "今日穿搭");
        String me = app.signedIn("13800000001", "小明").getSession_id();
        // Gives the signed-in user gifts so that the next request can spend them on the older
        // post, raising its heat above the newer one.
        backend.Payments.gifts(app.backend, "13800000001", 102, 2);
        app.request(me, "/issue/give_gift_all", "target_id", String.valueOf(older));
        app.launchMain();
        ArouteHelper.dynamicTopic(3).navigation();
        Activity topic = app.until("the topic page", () -> app.current() instanceof DynamicTopicActivity);
        // Each tab asks for its posts once, so two requests mean both tabs have loaded.
        app.until("both tabs' posts", () -> app.backend.getRequests("/issue/list_by_title").size() == 2);
        app.settle(500);
        int tabs = 0;
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) topic).getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentTopic) {
                RecyclerView posts = page.getView().findViewById(R.id.rv_topic);
                int early = posts.getChildAdapterPosition(AppRunner.row(posts, "早发的"));
                int late = posts.getChildAdapterPosition(AppRunner.row(posts, "新发的"));
                // In the tab with order_type 0 the older, gifted post must come first; in the
                // other tab the newer post must.
                assertEquals(page.getArguments().getInt("order_type") == 0, early < late);
                tabs++;
            }
        }
        // Both FragmentTopic tabs must have been found and checked.
        assertEquals(2, tabs);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The topic picker (its route has no caller; opened by its route) lists the topics; the
     * chosen one shows on the publish page.
     */
    @Test
    public void picksATopicForTheNextPost() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        // The picker has no caller in the app, so it is opened by its route.
        ARouter.getInstance().build(ArouteHelper.GO_TOPIC).navigation();
        app.until("the topic picker", () -> app.current() instanceof TopicActivity);
        app.until("the topics", () -> AppRunner.texts(app.root()).contains("游戏开黑"));
        // The picker's list request sends an empty keywords parameter.
        assertEquals("", app.backend.getLastRequest("/issue/list_titles").getParams().get("keywords"));

        // After a topic is chosen, a publish page opened by route shows it between # marks,
        // although the route passes no topic.
        app.clickText("游戏开黑");
        ArouteHelper.publish().navigation();
        Activity publish = app.until("the publish page", () -> app.current() instanceof PublishActivity);
        assertEquals("#游戏开黑#", text(publish, R.id.tv_topic));
    }
}
