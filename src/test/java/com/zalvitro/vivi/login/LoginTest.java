/*
 * Walks the login screens of a fresh install through AppRunner by clicking views by id, typing
 * into fields and reading toasts and the backend's recorded requests and replies. Two helpers
 * build on each other: one reaches the login screen with the agreement prompt confirmed, the other
 * also ticks the terms box and opens the code login screen. The tests cover the terms gate,
 * one-key login falling back to code login, code and password login for a user registered on the
 * backend first, password reset, and logging of a cancelled Google sign-in.
 */
package com.zalvitro.vivi.login;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.login.CodeVerifyActivity;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.activity.login.PassWordActivity;
import com.zalvitro.vivi.activity.login.ResetPasswordOneActivity;
import com.zalvitro.vivi.activity.login.ResetPasswordTwoActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.RSACoder;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login screens of a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The number registered on the backend by each test and typed into the login fields.
     */
    private static final String MOBILE = "13822223333";
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A fresh install's login screen, the agreement prompt answered. */
    private Activity loginScreen() {
        Activity screen = app.launch();
        assertTrue(screen instanceof LoginActivity);
        // A fresh launch shows the agreement prompt over the login screen; confirming it frees the
        // screen for the clicks that follow.
        app.click(R.id.btn_confirm);
        return screen;
    }

    /** From the login screen with the terms ticked, to the code login screen. */
    private Activity codeScreen() {
        loginScreen();
        app.click(R.id.ck_login);
        // app.click returns the activity in front after the click, here the code login screen.
        return app.click(R.id.rl_password_login);
    }

    @Test
    public void loginMethodsNeedTheTermsTickedAndTheTermsOpen() {
        loginScreen();
        // Without the tick the click stays on the login screen and only a toast asks to read and
        // tick the terms.
        assertTrue(app.click(R.id.rl_password_login) instanceof LoginActivity);
        assertEquals("请仔细阅读用户协议条款并勾选", AppRunner.toast());
        Activity page = app.click(R.id.tv_user_agreement);
        assertEquals("http://api.app-service.example/web/agreement", page.getIntent().getStringExtra("url"));
        page.onBackPressed();
        // Going back then waiting 200 ms puts the login screen in front again before the next
        // click.
        app.settle(200);
        app.click(R.id.ck_login);
        assertTrue(app.click(R.id.rl_password_login) instanceof CodeVerifyActivity);
        // The title bar's right button switches from code login to password login.
        assertTrue(app.click(R.id.bar_right_btn) instanceof PassWordActivity);
    }

    @Test
    public void oneKeyLoginFallsBackToTheCodeLogin() {
        loginScreen();
        app.click(R.id.ck_login);
        // Without the phone-state permission one-key login stays on the login screen.
        assertTrue(app.click(R.id.rl_local_login) instanceof LoginActivity);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(app.click(R.id.rl_local_login) instanceof CodeVerifyActivity);
        // With the permission it falls back to code login and never sends a one-key login request.
        assertNull(app.backend.getLastRequest("/user/login_flash"));
    }

    @Test
    public void codeLoginRefusesAWrongCodeThenSignsIn() {
        // Registers the user on the backend first, so a correct code can sign in.
        app.otherUser(MOBILE, "小蓝");
        codeScreen();
        app.click(R.id.tv_get_code);
        // Asking for a code before any number is typed is refused with a toast.
        assertEquals("请输入正确的手机号", AppRunner.toast());
        app.type(R.id.edit, MOBILE);
        app.click(R.id.tv_get_code);
        assertEquals("验证码已发送", AppRunner.toast());
        // Reads the code the backend issued for this number.
        String code = app.backend.getSmsCode(MOBILE);
        // A code that cannot match: if the real one is "000000", "000001" is sent, otherwise
        // "000000".
        String wrong = code.equals("000000") ? "000001" : "000000";
        app.type(R.id.edit_code, wrong);
        app.click(R.id.btn_login);
        // Waits until the login request has a reply, then 500 ms more for the app to handle it.
        Activity screen = app.until("the login reply", () -> app.backend.getLastRequest("/user/login") != null
                && app.backend.getLastRequest("/user/login").getReply() != null);
        app.settle(500);
        Request refused = app.backend.getLastRequest("/user/login");
        assertEquals(wrong, refused.getParams().get("authcode"));
        assertEquals("验证码错误", refused.getReplyJson().get("errMsg").getAsString());
        // After the refusal the code screen stays in front and no login user is stored.
        assertTrue(app.current() instanceof CodeVerifyActivity);
        assertNull(UserInfoHelper.getLoginUserInfo(screen));
        app.type(R.id.edit_code, code);
        app.click(R.id.btn_login);
        screen = app.until("the main screen", () -> app.current() instanceof MainActivity);
        Request login = app.backend.getLastRequest("/user/login");
        assertEquals(MOBILE, login.getParams().get("mobile"));
        assertEquals(code, login.getParams().get("authcode"));
        // Once signed in, the ping carries the session stored for the logged-in user.
        assertEquals(UserInfoHelper.getLoginUserInfo(screen).getSession_id(), app.backend.getLastRequest("/user/ping").getSessionId());
        assertEquals("小蓝", UserInfoHelper.getLoginUserInfo(screen).getUser_nicename());
    }

    @Test
    public void passwordLoginSendsThePasswordEncrypted() {
        // otherUser returns the new user's session, used to set a password straight on the
        // backend, encrypted with the same RSACoder the app uses.
        String session = app.otherUser(MOBILE, "小蓝");
        app.request(session, "/user/change_password", "password", RSACoder.encryptSectionByPublicKey("secret88"));
        codeScreen();
        app.click(R.id.bar_right_btn);
        app.type(R.id.edit, MOBILE);
        app.type(R.id.edit_code, "secret89");
        // A wrong password leaves the password screen in front.
        assertTrue(app.click(R.id.btn_login) instanceof PassWordActivity);
        app.type(R.id.edit_code, "secret88");
        app.click(R.id.btn_login);
        Activity screen = app.until("the main screen", () -> app.current() instanceof MainActivity);
        String sent = app.backend.getLastRequest("/user/login").getParams().get("password");
        // The sent value differs from the typed password, since the app encrypts it.
        assertNotEquals("secret88", sent);
        assertEquals("小蓝", UserInfoHelper.getLoginUserInfo(screen).getUser_nicename());
    }

    @Test
    public void resetPasswordVerifiesTheCodeThenSetsTheNewPassword() {
        app.otherUser(MOBILE, "小蓝");
        codeScreen();
        app.click(R.id.bar_right_btn);
        assertTrue(app.click(R.id.btn_forget) instanceof ResetPasswordOneActivity);
        app.type(R.id.edit, MOBILE);
        app.click(R.id.tv_get_code);
        // The backend's issued code is typed in, so the first step passes to the second screen.
        app.type(R.id.edit_code, app.backend.getSmsCode(MOBILE));
        assertTrue(app.click(R.id.btn_login) instanceof ResetPasswordTwoActivity);
        // The same short value in both fields passes the local match check and reaches the server.
        app.type(R.id.edit, "short");
        app.type(R.id.edit_code, "short");
        app.click(R.id.btn_login);
        // Refused (the screen shows nothing), the phone's verification still holds for the next try.
        assertEquals("密码至少6位", app.backend.getLastRequest("/user/change_password").getReplyJson().get("errMsg").getAsString());
        app.type(R.id.edit, "newpass1");
        app.type(R.id.edit_code, "newpass2");
        app.click(R.id.btn_login);
        // A mismatched pair is refused locally with a toast.
        assertEquals("两次密码不一致，请重新输入", AppRunner.toast());
        app.type(R.id.edit_code, "newpass1");
        // A matching pair succeeds and returns to the password login screen.
        assertTrue(app.click(R.id.btn_login) instanceof PassWordActivity);
        assertEquals("修改成功", AppRunner.toast());
        assertEquals(MOBILE, app.backend.getLastRequest("/user/change_password").getParams().get("mobile"));
        // Sends a login straight to the backend with the new password, encrypted the way the app
        // sends it.
        app.request(null, "/user/login", "mobile", MOBILE, "password", RSACoder.encryptSectionByPublicKey("newpass1"));
    }

    @Test
    public void googleSignInWithoutPlayServicesIsLogged() {
        // The cast holds because codeScreen returns the code login screen.
        CodeVerifyActivity screen = (CodeVerifyActivity) codeScreen();
        // Google's sign-in button passes on the taps of the button inside it.
        ((ViewGroup) screen.findViewById(R.id.login_button)).getChildAt(0).performClick();
        // Waits one second after the tap before answering the sign-in request.
        app.settle(1000);
        // Answers the client's sign-in intent with a cancelled result and no data, as if the
        // sign-in screen had closed.
        Shadows.shadowOf(screen).receiveResult(screen.mGoogleSignInClient.getSignInIntent(), Activity.RESULT_CANCELED, null);
        List<String> logged = new ArrayList<>();
        // Collects every message logged under the "LogUtils" tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) {
            logged.add(item.msg);
        }
        // Both the failed result and the error line must have been logged.
        assertTrue(logged.toString(), logged.contains("handleSignInResult:false") && logged.contains("handleSignInResult:error"));
    }
}
