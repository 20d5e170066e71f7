/*
 * Drives a post's detail screen through AppRunner and its backend. Before each test, another user
 * publishes a post, and the signed-in user finds it in the feed and opens it. Each test then acts
 * on the screen and checks two things: what the screen shows, and the parameters the backend
 * recorded for each request path. openPost sets post and detail, both tests read them, and
 * tearDown stops the runner after every test.
 */
package com.zalvitro.vivi.posts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.dynamic.DynamicCommentsDetailActivity;
import com.zalvitro.vivi.activity.dynamic.DynamicDetailActivity;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.fragment.FragmentDynamicAll;
import com.zalvitro.vivi.widget.emoji.KJChatKeyboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A post's page: likes, collecting, comments and a comment's thread. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own runner and backend.
     */
    private final AppRunner app = new AppRunner();
    /**
     * Id the backend returned for the seeded post; the tests compare the target_id of their
     * requests against it.
     */
    private int post;
    /**
     * The detail screen reached in openPost. comment() looks up its chat keyboard here rather than
     * on app.current(), so it still works after other screens open.
     */
    private Activity detail;

    /** 小红 posted; I open her post from the feed. */
    @Before
    public void openPost() {
        // The author is created first and keeps its own session, so the post exists before the
        // signed-in user launches the app.
        String hong = app.otherUser("13900000002", "小红");
        post = PostScreens.publish(app, hong, "今天天气真好", "日常分享");
        app.signedIn("13800000001", "小明");
        Activity main = app.launchMain();
        app.clickText("动态");
        // The feed list sits inside the FragmentDynamicAll page of the main screen, so it is found
        // through that fragment's view.
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the feed", () -> AppRunner.row(all, "今天天气真好") != null);
        // The tap goes to the row's R.id.constant view, which is the part that opens the post.
        AppRunner.row(all, "今天天气真好").findViewById(R.id.constant).performClick();
        // Waiting for both the activity class and the post's text keeps the tests from running
        // against a screen whose content has not arrived yet.
        detail = app.until("the post", () -> app.current() instanceof DynamicDetailActivity
                && AppRunner.texts(app.current().findViewById(R.id.tv_content)).contains("今天天气真好"));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads from whichever screen is current, which after navigation is no longer detail.
     */
    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /**
     * Puts the text straight into the KJChatKeyboard's edit box, then taps the send label by its
     * text.
     */
    private void comment(String text) {
        ((KJChatKeyboard) detail.findViewById(R.id.kjchat)).getEditTextBox().setText(text);
        app.clickText("发送");
    }

    /** Like, collect, comment (an empty one is refused), like the comment, open the author. */
    @Test
    public void likesCollectsAndComments() {
        // The like is confirmed when tv_love reads 1; the collect below is confirmed only by its
        // toast.
        app.click(R.id.iv_love);
        app.until("the like", () -> "1".equals(text(R.id.tv_love)));
        app.click(R.id.iv_attention);
        app.until("the collecting", () -> "关注成功".equals(AppRunner.toast()));
        // Both the like request and the collect request must name the seeded post as target_id.
        assertEquals(String.valueOf(post), app.backend.getLastRequest("/issue/add_thumb").getParams().get("target_id"));
        assertEquals(String.valueOf(post), app.backend.getLastRequest("/issue/add_fav").getParams().get("target_id"));

        // An empty comment must raise a toast and send nothing; getLastRequest gives null for a
        // path that was never called.
        comment("");
        assertEquals("请输入内容", AppRunner.toast());
        assertNull(app.backend.getLastRequest("/issue/add_comment"));
        comment("拍得真好");
        View comments = detail.findViewById(R.id.rv_all_comments);
        app.until("the comment", () -> AppRunner.row(comments, "拍得真好") != null);
        // After the single comment, the counter in tv_message must read 1.
        assertEquals("1", text(R.id.tv_message));
        Map<String, String> sent = app.backend.getLastRequest("/issue/add_comment").getParams();
        // Target, parent and content are joined so that one failure shows all three. A comment on
        // the post itself carries parent_id 0, while the thread reply in the next test carries the
        // root comment's id.
        assertEquals(post + " 0 \\u62cd\\u5f97\\u771f\\u597d", sent.get("target_id") + " " + sent.get("parent_id") + " " + sent.get("content"));

        // Liking the comment shows as a 1 among the row's texts. The post's refetch through
        // /issue/get must then list this comment first.
        AppRunner.row(comments, "拍得真好").findViewById(R.id.iv_love).performClick();
        app.until("the comment's like", () -> AppRunner.texts(AppRunner.row(comments, "拍得真好")).contains("1"));
        assertEquals("拍得真好", app.backend.getLastRequest("/issue/get").getReplyJson()
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());

        // Tapping the author's avatar opens the profile screen with the author in the id extra; 0
        // is only the fallback for a missing extra.
        app.click(R.id.circle_view);
        app.until("the author's profile", () -> app.current() instanceof PersonalInfoDetailActivity);
        assertEquals(1001, app.current().getIntent().getIntExtra("id", 0));
    }

    /** A comment's thread: the reply is sent under the comment and shows in the thread. */
    @Test
    public void repliesInACommentsThread() {
        // The thread is opened from a comment made in this test, so the thread's root is known to
        // be that comment.
        comment("拍得真好");
        View comments = detail.findViewById(R.id.rv_all_comments);
        app.until("the comment", () -> AppRunner.row(comments, "拍得真好") != null);
        AppRunner.row(comments, "拍得真好").findViewById(R.id.constant).performClick();
        Activity thread = app.until("the thread", () -> app.current() instanceof DynamicCommentsDetailActivity
                && AppRunner.texts(app.root()).contains("拍得真好"));

        // The thread screen has its own reply box, R.id.edit with tv_send, not the detail screen's
        // chat keyboard.
        app.type(R.id.edit, "谢谢夸奖");
        app.click(R.id.tv_send);
        // In the thread, the reply is shown prefixed with the name of the comment's writer.
        app.until("the reply", () -> AppRunner.texts(thread.findViewById(R.id.rv_comments)).contains("回复小明: 谢谢夸奖"));
        Map<String, String> sent = app.backend.getLastRequest("/issue/add_comment").getParams();
        // The root id is read from the thread screen's own /issue/get_comment reply, so parent_id
        // must equal the comment the thread was opened from.
        int root = app.backend.getLastRequest("/issue/get_comment").getReplyJson().getAsJsonObject("info").get("id").getAsInt();
        assertEquals(post + " " + root + " 谢谢夸奖", sent.get("target_id") + " " + sent.get("parent_id") + " " + sent.get("content"));
    }
}
