/*
 * Tests the account safety screen from the settings. A shared opener signs in, goes through the
 * "me" tab and the settings, and keeps the safety screen in a field. One test sets a login
 * password with an SMS code after a mismatched confirmation is refused. The other changes the
 * bound phone through two screens, old phone then new, after a missing code and a wrong code are
 * refused. That test returns to the kept safety screen and then reopens it.
 */
package com.zalvitro.vivi.settings;

import android.app.Activity;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.SafeActivity;
import com.zalvitro.vivi.activity.mine.SettingPwdActivity;
import com.zalvitro.vivi.activity.mine.modify.BindPhoneActivity;
import com.zalvitro.vivi.activity.mine.modify.VerifyOldPhoneActivity;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account safety from the settings: a login password set by SMS code, the bound phone changed. */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();
    /**
     * The safety screen opened by openSafe, kept so the phone test can check it is returned to.
     */
    private Activity safe;

    @After
    public void tearDown() {
        app.stop();
    }

    private void openSafe() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.rl_setting);
        safe = app.clickText("账号与安全");
        assertTrue(safe instanceof SafeActivity);
        // The phone shows its first three and last four digits with the middle hidden: 13800000001
        // becomes 138****0001.
        assertEquals("138****0001", ((TextView) safe.findViewById(R.id.tv_tel)).getText().toString());
    }

    @Test
    public void passwordSetWithCodeAfterMismatchRefused() {
        openSafe();
        Activity pwd = app.clickText("修改密码");
        assertTrue(pwd instanceof SettingPwdActivity);
        app.click(R.id.tv_get_code);
        assertEquals("验证码已发送", AppRunner.toast());
        // The code is requested for the signed-in user's own phone.
        assertEquals("13800000001", app.backend.getLastRequest("/user/get_authcode").getParams().get("mobile"));

        // The code is read from what the backend issued for that number.
        app.type(R.id.edit_code, app.backend.getSmsCode("13800000001"));
        app.type(R.id.edt_new_pwd, "abc12345");
        // The confirmation differs only in its last character.
        app.type(R.id.edt_ensure_pwd, "abc12346");
        app.click(R.id.btn_save);
        assertEquals("两次密码不一致，请重新输入", AppRunner.toast());
        // A mismatch is refused before the code is checked, so no verify request is made.
        assertNull(app.backend.getLastRequest("/user/verify_authcode"));

        // Only the confirmation is retyped; the code and the new password are still in their
        // fields.
        app.type(R.id.edt_ensure_pwd, "abc12345");
        app.click(R.id.btn_save);
        assertEquals("修改成功", AppRunner.toast());
        assertTrue(pwd.isFinishing());
        assertEquals("13800000001", app.backend.getLastRequest("/user/change_password").getParams().get("mobile"));
        // the new password now signs in
        app.<LoginInfoBean>call(l -> UserModel.getInstance().loginPw("13800000001", "", "abc12345", "", 26, "", l));
    }

    @Test
    public void boundPhoneChangedAfterMissingAndWrongCodeRefused() {
        openSafe();
        Activity verify = app.clickText("绑定手机");
        assertTrue(verify instanceof VerifyOldPhoneActivity);
        // The old phone is filled in from the account.
        assertEquals("13800000001", ((TextView) verify.findViewById(R.id.edit)).getText().toString());
        app.click(R.id.btn_login);
        assertEquals("请输入验证码", AppRunner.toast());
        // A missing code is refused in the app, so nothing is sent to verify.
        assertNull(app.backend.getLastRequest("/user/verify_authcode"));
        app.click(R.id.tv_get_code);
        // a wrong code is refused by the server; the screen stays
        app.type(R.id.edit_code, "000000");
        app.click(R.id.btn_login);
        // The wrong code does reach the server, whose reply has ret false.
        assertFalse(app.backend.getLastRequest("/user/verify_authcode").getReplyJson().get("ret").getAsBoolean());
        assertTrue(app.current() == verify);

        app.type(R.id.edit_code, app.backend.getSmsCode("13800000001"));
        // The right code opens the new-phone screen and closes the old-phone one.
        Activity bind = app.click(R.id.btn_login);
        assertTrue(bind instanceof BindPhoneActivity);
        assertTrue(verify.isFinishing());
        app.type(R.id.edit, "13700000009");
        app.click(R.id.tv_get_code);
        app.type(R.id.edit_code, app.backend.getSmsCode("13700000009"));
        // Binding returns to the same safety screen instance that opened this flow.
        assertTrue(app.click(R.id.btn_login) == safe);
        assertEquals("修改成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/user/modify_mobile").getParams();
        assertEquals("13700000009", sent.get("mobile"));
        // The login info stored on the device now has the new number.
        assertEquals("13700000009", UserInfoHelper.getLoginUserInfo(safe).getMobile());
        safe.finish();
        app.settle(500);
        Activity again = app.clickText("账号与安全");
        // The reopened screen masks the new number the same way, as 137****0009.
        assertEquals("137****0009", ((TextView) again.findViewById(R.id.tv_tel)).getText().toString());
    }
}
