/*
 * Drives a first-time phone-code login through the app in Robolectric and checks the profile
 * screen it lands on, then fills that screen in and submits it. An AppRunner owns the app and its
 * fake backend. The test first creates an inviter through the backend to get a real invite code,
 * then taps through login. It picks a gallery photo by handing the screen a result intent, and
 * submits once with an unknown code and once with the real one. Finally it reads the backend's
 * recorded requests to compare what was sent with what was typed.
 */
package com.zalvitro.vivi.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.login.UserInfoActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new user completes the profile after the first code login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The last four digits feed the default nickname checked after login: 13811112222 gives
     * 用户2222.
     */
    private static final String MOBILE = "13811112222";
    /** A 2 x 2 PNG, the photo picked from the gallery. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP479AARAwQCgAy7gb9EreIQQAAAABJRU5ErkJggg==";
    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner, which
     * tearDown stops.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void newUserCompletesTheProfileWithPhotoAndInviteCode() throws Exception {
        String inviter = app.otherUser("13900000002", "小红");
        // The empty modify_info_json call is made only to read the inviter's invite_code from the
        // info object of the reply.
        String inviteCode = app.request(inviter, "/user/modify_info_json", "json", "{}").getAsJsonObject("info").get("invite_code").getAsString();
        app.launch();
        app.click(R.id.btn_confirm);
        app.click(R.id.ck_login);
        app.click(R.id.rl_password_login);
        app.type(R.id.edit, MOBILE);
        app.click(R.id.tv_get_code);
        app.type(R.id.edit_code, app.backend.getSmsCode(MOBILE));
        app.click(R.id.btn_login);
        UserInfoActivity screen = (UserInfoActivity) app.until("the profile screen", () -> app.current() instanceof UserInfoActivity);
        // A new account's nickname is expected to be 用户 followed by the last four digits of the
        // mobile number.
        assertEquals("用户2222", ((TextView) screen.findViewById(R.id.edit_nick_name)).getText().toString());

        app.type(R.id.edit_nick_name, "阿明");
        app.click(R.id.tv_girl);
        app.click(R.id.edit_age);
        app.clickText("95后");
        app.click(R.id.iv_take_photo);
        // Tapping the photo button opens a popup, and its photo option starts the gallery pick
        // whose result is delivered by hand below.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.photo_tv).performClick();
        File photo = new File(screen.getCacheDir(), "picked.png");
        // The image is written into the screen's cache directory so the file Uri given back as the
        // pick points at real bytes.
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // receiveResult answers the pending ACTION_GET_CONTENT request with RESULT_OK and the file
        // Uri, as a gallery app would.
        Shadows.shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One second of the app's clock lets the upload finish, and the avatar URL is then read
        // from the backend's reply so the later submit can be checked against it.
        app.settle(1000);
        String avatar = app.backend.getLastRequest("/user/update_img").getReplyJson().get("info").getAsString();

        // An unknown code must leave the user on the profile screen, with the server's error in
        // the reply.
        app.type(R.id.edit_code, "V0");
        assertTrue(app.click(R.id.btn_confirm) instanceof UserInfoActivity);
        assertEquals("邀请码不存在", app.backend.getLastRequest("/user/modify_info_json").getReplyJson().get("errMsg").getAsString());
        app.type(R.id.edit_code, inviteCode);
        Activity main = app.click(R.id.btn_confirm);
        assertTrue(main instanceof MainActivity);

        // The whole profile travels as one JSON string in the json parameter, so it is parsed
        // before its fields are compared.
        JsonObject sent = JsonParser.parseString(app.backend.getLastRequest("/user/modify_info_json").getParams().get("json")).getAsJsonObject();
        assertEquals("阿明", sent.get("user_nicename").getAsString());
        // Choosing tv_girl is expected to be sent as sex 1.
        assertEquals(1, sent.get("sex").getAsInt());
        assertEquals("95后", sent.get("age").getAsString());
        assertEquals(inviteCode, sent.get("invite_code").getAsString());
        assertEquals(avatar, sent.get("avatar").getAsString());
        // The locally saved login user is updated with the new nickname as well.
        assertEquals("阿明", UserInfoHelper.getLoginUserInfo(main).getUser_nicename());
    }
}
