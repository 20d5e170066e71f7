/*
 * Tests the change-password screen. The test opens it through its route after the main screen is
 * up. It then submits a new password and checks that the request used the signed-in session.
 * Finally it signs in again with that password.
 */
package com.zalvitro.vivi.settings;

import android.app.Activity;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.system.ModificationActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old change-password screen; nothing in the app routes to it, so it opens by its own route. */
@RunWith(RobolectricTestRunner.class)
public class ModificationTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void passwordChangedForTheSignedInUser() {
        LoginInfoBean.InfoBean me = app.signedIn("13800000001", "小明");
        app.launchMain();
        ArouteHelper.modification().navigation();
        // The screen opens from the route alone, and settle returns whatever activity is current
        // once it is up.
        Activity screen = app.settle(1000);
        assertTrue(screen instanceof ModificationActivity);
        // The screen shows the user's uni_id, not the login id.
        assertEquals(String.valueOf(me.getUni_id()), ((TextView) screen.findViewById(R.id.tv_id)).getText().toString());

        app.type(R.id.edit, "newpass1");
        app.click(R.id.tv_confirm);
        assertEquals("修改成功", AppRunner.toast());
        assertTrue(screen.isFinishing());
        // The change is made for whoever holds the session; no phone number or code is entered.
        assertEquals(me.getSession_id(), app.backend.getLastRequest("/user/change_password").getSessionId());
        // A password login with the new password confirms the server stored it.
        app.<LoginInfoBean>call(l -> UserModel.getInstance().loginPw("13800000001", "", "newpass1", "", 26, "", l));
    }
}
