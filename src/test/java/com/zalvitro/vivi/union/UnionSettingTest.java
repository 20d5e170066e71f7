/*
 * This test drives the president's union settings end to end. After making the user president of
 * union 301 with two pending applicants, it opens settings from the union screen. It then renames
 * the union, replaces its picture through the popup and the gallery result, and passes one
 * application while ignoring the other. After each step it checks the toast, the parameters of
 * modify_union or pass_apply, and what the screen shows. It ends by closing the screens and
 * reopening the union screen to see the new name and only the accepted member. pickPicture reads
 * Robolectric's record of the latest popup and of the activities started for a result, so it has
 * to run right after the tap that opens the popup.
 */
package com.zalvitro.vivi.union;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.union.ApplyUnionActivity;
import com.zalvitro.vivi.activity.mine.union.EditUnionNameActivitiy;
import com.zalvitro.vivi.activity.mine.union.MyUnionActivity;
import com.zalvitro.vivi.activity.mine.union.UnionSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The president's union settings: name, picture, and the join applications passed or ignored. */
@RunWith(RobolectricTestRunner.class)
public class UnionSettingTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** In the popup the user taps "album", and picks a photo in the gallery that opens. */
    private void pickPicture(Activity screen) throws IOException {
        // This is the most recent popup the application showed, which is why the tap on
        // circle_view has to come just before this call.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.photo_tv).performClick();
        File file = AppRunner.photo("union");
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult gallery;
        // Pops the screen's started-for-result intents in the order they were recorded, so intents
        // recorded earlier are used up here and stop at the first one without a component.
        while ((gallery = shadow.getNextStartedActivityForResult()).intent.getComponent() != null) {
            // the app's own screens started for a result are not the gallery
        }
        // Answers the gallery request as a gallery app would: RESULT_OK, with the picked file's
        // URI as the data.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the app handle the result and send the upload before the caller checks the toast
        // and the request.
        app.settle(2000);
    }

    @Test
    public void renameRepictureAndReviewApplications() throws IOException {
        String red = app.otherUser("13900000002", "小红");
        String gang = app.otherUser("13900000003", "小刚");
        UnionTest.verified(app, "13800000001", "小明");
        app.backend.appointPresident("13800000001", 301);
        app.request(red, "/union_apply/apply", "union_id", "301");
        app.request(gang, "/union_apply/apply", "union_id", "301");
        app.launchMain();
        app.clickText("我的");
        Activity mine = app.click(R.id.rl_union);
        assertTrue(mine instanceof MyUnionActivity);
        Activity settings = app.clickText("设置");
        assertTrue(settings instanceof UnionSettingActivity);
        // The test expects the tip dot on the settings screen to show while the two applications
        // are pending.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_red_tips).getVisibility());

        assertTrue(app.clickText("公会名称") instanceof EditUnionNameActivitiy);
        app.type(R.id.edit_signature, "银河公会");
        // Submitting the new name must return to the same settings activity instance, not a new
        // one.
        assertEquals(settings, app.clickText("提交"));
        assertEquals("修改成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/union_apply/modify_union").getParams();
        assertEquals("301", sent.get("union_id"));
        assertEquals("name", sent.get("key"));
        assertEquals("银河公会", sent.get("value"));
        // The settings screen shows the new name without being reopened.
        assertTrue(AppRunner.texts(settings.getWindow().getDecorView()).contains("银河公会"));

        app.click(R.id.circle_view);
        pickPicture(settings);
        assertEquals("修改成功", AppRunner.toast());
        sent = app.backend.getLastRequest("/union_apply/modify_union").getParams();
        assertEquals("thumb", sent.get("key"));
        // The picked picture is sent inline as a PNG data URI in value.
        assertTrue(sent.get("value").startsWith("data:image/png;base64,"));

        Activity applies = app.clickText("入会申请");
        assertTrue(applies instanceof ApplyUnionActivity);
        View list = applies.findViewById(R.id.rv_member);
        app.clickText(AppRunner.row(list, "小红"), "通过");
        assertTrue(AppRunner.texts(app.root()).contains("确认要同意小红进入公会吗？"));
        app.click(R.id.btn_confirm);
        assertEquals("已批准进入公会", AppRunner.toast());
        assertEquals("1", app.backend.getLastRequest("/union_apply/pass_apply").getParams().get("is_accept"));
        assertTrue(AppRunner.texts(AppRunner.row(list, "小红")).contains("已通过"));
        app.clickText(AppRunner.row(list, "小刚"), "忽略");
        assertEquals("已忽略", AppRunner.toast());
        // Ignoring uses the same pass_apply path with is_accept 0, where passing sent 1.
        assertEquals("0", app.backend.getLastRequest("/union_apply/pass_apply").getParams().get("is_accept"));
        // Both handled rows stay in the list, each showing its outcome text.
        assertTrue(AppRunner.texts(AppRunner.row(list, "小刚")).contains("已忽略"));

        // my union again: the new name and the member let in
        applies.finish();
        settings.finish();
        mine.finish();
        app.settle(500);
        mine = app.click(R.id.rl_union);
        List<String> texts = AppRunner.texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("银河公会"));
        assertTrue(texts.toString(), texts.contains("2人"));
        assertTrue(AppRunner.row(mine.findViewById(R.id.rv_union), "小红") != null);
        assertTrue(AppRunner.row(mine.findViewById(R.id.rv_union), "小刚") == null);
    }
}
