/*
 * Opens another user's profile by tapping the only fan's avatar in the Me tab's fans list, then
 * presses the follow, friend request and voice call buttons there. The backend is seeded first:
 * the current user gets 100 diamonds, and the other user sets a memo and follows the current user.
 * Each press is checked by its toast or label and by the target id sent to the backend. The call
 * ends on the call screen, whose intent carries that id.
 */
package com.zalvitro.vivi.profile;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.rongcloud.MyCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Another user's profile, reached from my fans list: follow, add friend, paid voice call. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void fanProfileFollowAddFriendAndCall() {
        // The numeric id is kept so the other user can follow the current user by it.
        int me = app.signedIn("13800000001", "小明").getId();
        app.payDiamonds("13800000001", 100);
        String red = app.otherUser("13900000002", "小红");
        app.request(red, "/user/modify_info", "key", "memo", "value", "爱唱歌的小红");
        app.request(red, "/user/add_fav", "target_id", String.valueOf(me));
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.ll_fans);
        RecyclerView fans = app.current().findViewById(R.id.rv_fans);
        AppRunner.row(fans, 0).findViewById(R.id.circle_view).performClick();
        // settle waits, then returns the activity on top, here the profile opened from the fans
        // row.
        Activity profile = app.settle(3000);

        assertTrue(profile instanceof PersonalInfoDetailActivity);
        List<String> texts = AppRunner.texts(profile.getWindow().getDecorView());
        // Each label must appear among the window's texts, so the profile is checked for name,
        // displayed id, memo and both action buttons.
        for (String t : new String[]{"小红", "ID:601002", "爱唱歌的小红", "关注", "加好友"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertEquals(View.GONE, profile.findViewById(R.id.iv_edit).getVisibility());

        app.click(R.id.tv_attention);
        assertEquals("关注成功", AppRunner.toast());
        // After a successful follow, the same button shows the followed label.
        assertEquals("已关注", ((TextView) profile.findViewById(R.id.tv_attention)).getText().toString());
        assertEquals("1002", app.backend.getLastRequest("/user/add_fav").getParams().get("target_id"));

        app.click(R.id.tv_add_friend);
        assertEquals("申请成功", AppRunner.toast());
        assertEquals("1002", app.backend.getLastRequest("/friend/add").getParams().get("target_id"));

        app.click(R.id.tv_audio);
        // The paid voice option opens the call screen. The class name is the failure message if a
        // different screen appears.
        Activity call = app.clickText("语音（10钻石/分钟）");
        assertTrue(call.getClass().getName(), call instanceof MyCallActivity);
        assertEquals("1002", call.getIntent().getStringExtra("targetId"));
    }
}
