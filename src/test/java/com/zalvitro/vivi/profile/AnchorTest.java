/*
 * Checks the anchor entry on the Me tab. Without real-name verification the entry leads to
 * AuthMainActivity. Once verification is submitted and approved through backend requests, it opens
 * AnchorActivity, where applying moves from a confirm prompt to pending to approved as the backend
 * review changes.
 */
package com.zalvitro.vivi.profile;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.AnchorActivity;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Applying to become an anchor from the Me tab; real-name verification comes first. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {

    /**
     * A fresh runner per test instance.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void unverifiedUserIsSentToVerification() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        // app.click returns the screen shown after the tap.
        assertTrue(app.click(R.id.rl_anchor) instanceof AuthMainActivity);
    }

    @Test
    public void verifiedUserAppliesAndIsApproved() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        String png = "data:image/png;base64,iVBORw0KGgo=";
        // Verification is sent as three requests to the same path: two photos, then the identity
        // details. The backend's review hook approves it before the app starts.
        app.request(session, "/bd_auth/upload_photo2", "front_identity_card", png);
        app.request(session, "/bd_auth/upload_photo2", "back_identity_card", png);
        app.request(session, "/bd_auth/upload_photo2", "name", "李明", "idCardNumber", "11010519491231002X");
        app.backend.review("13800000001", "auth", true);
        app.launchMain();
        app.clickText("我的");
        Activity anchor = app.click(R.id.rl_anchor);
        assertTrue(anchor instanceof AnchorActivity);

        // The first apply shows a confirm prompt; confirming it sends /anchor/apply, whose reply
        // must have ret true.
        app.click(R.id.cl_apply);
        assertTrue(AppRunner.texts(app.root()).contains("是否申请成为主播，提交申请后请耐心等待工作人员审核。"));
        app.click(R.id.btn_confirm);
        assertEquals("申请成功", AppRunner.toast());
        assertTrue(app.backend.getLastRequest("/anchor/apply").getReplyJson().get("ret").getAsBoolean());

        // A second apply while the review is open shows the pending message, which btn_confirm1
        // dismisses.
        app.click(R.id.cl_apply);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("您的申请正在审核中"));
        app.click(R.id.btn_confirm1);

        // Once the anchor review is approved, a third apply reports that the user is already an
        // anchor.
        app.backend.review("13800000001", "anchor", true);
        app.click(R.id.cl_apply);
        assertTrue(AppRunner.texts(app.root()).contains("您已经是主播了^_^"));
    }
}
