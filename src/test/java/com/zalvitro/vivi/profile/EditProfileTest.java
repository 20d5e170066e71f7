/*
 * Drives the profile editor opened from the Me tab. Text fields are edited by opening the row,
 * typing and confirming with the right bar button. Age and city are chosen by label, and the
 * avatar goes through a popup and the system picker. Values are checked on the editor and in the
 * /user/modify_info requests, which sent() finds by key. The voice-intro tests record through
 * YuYinActivity, and record() writes the file the app names, so the 5-second minimum, the upload
 * and the saved sound can be checked.
 */
package com.zalvitro.vivi.profile;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.EditPersonalInfoActivity;
import com.zalvitro.vivi.activity.other.YuYinActivity;
import com.zalvitro.vivi.util.AudioHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing my profile from the Me tab: fields, age, city, avatar and the voice intro. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private final AppRunner app = new AppRunner();
    private Activity edit;

    @Before
    public void openEditor() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        // app.click returns the screen that the tap opened.
        edit = app.click(R.id.tv_author);
        assertTrue(edit instanceof EditPersonalInfoActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns the value of the earliest /user/modify_info request whose key matches, or null if
     * that key was never sent.
     */
    private String sent(String key) {
        for (backend.Request r : app.backend.getRequests("/user/modify_info")) {
            if (key.equals(r.getParams().get("key"))) {
                return r.getParams().get("value");
            }
        }
        return null;
    }

    /**
     * Opens the row, types into its field and saves with the right bar button.
     */
    private void editField(int row, int field, String text) {
        app.click(row);
        app.type(field, text);
        app.click(R.id.bar_right_btn);
    }

    @Test
    public void fieldsAgeCityAndAvatar() {
        editField(R.id.rl_nickname, R.id.edit, "大明");
        editField(R.id.rl_signature, R.id.edit_signature, "今天也要开心");
        editField(R.id.rl_height, R.id.edit, "175");
        editField(R.id.rl_weight, R.id.edit, "65");
        app.click(R.id.rl_age);
        app.clickText("95后");
        app.click(R.id.rl_location);
        app.clickText("保密");
        app.click(R.id.circle_view);
        // The avatar opens a popup; its photo_tv entry starts the picker, which Device.pick
        // answers with one photo.
        Device.popup().findViewById(R.id.photo_tv).performClick();
        Device.pick(edit, AppRunner.photo("me"));
        // A long settle gives the avatar upload time to finish before the checks.
        app.settle(2000);

        assertEquals(edit, app.current());
        List<String> texts = AppRunner.texts(edit.getWindow().getDecorView());
        // Height and weight are shown with their units, and the same text with units is what gets
        // sent.
        for (String t : new String[]{"大明", "今天也要开心", "175cm", "65kg", "95后", "保密"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertEquals("大明", sent("user_nicename"));
        assertEquals("今天也要开心", sent("memo"));
        assertEquals("175cm", sent("height"));
        assertEquals("65kg", sent("weight"));
        assertEquals("95后", sent("age"));
        // Choosing 保密 as the city sends a separate JSON request with 保密 as both city and province
        // and zero coordinates.
        assertEquals("{\"city\":\"保密\",\"lat\":0.0,\"lng\":0.0,\"province\":\"保密\"}",
                app.backend.getLastRequest("/user/modify_info_json").getParams().get("json"));
        assertTrue(app.backend.getLastRequest("/user/update_avatar").getParams().get("avatar").startsWith("data:image/png;base64,"));
        String avatar = app.backend.getLastRequest("/user/update_avatar").getReplyJson().getAsJsonObject("info").get("avatar").getAsString();
        // The avatar from the upload reply must match what UserModel fetches. app.call passes a
        // listener to getInfo and returns the bean it receives.
        assertEquals(avatar, app.<com.zalvitro.vivi.model.bean.PersonalInfoBean>call(l -> com.zalvitro.vivi.model.UserModel.getInstance().getInfo(1001, l)).getInfo().getAvatar());

        // a nickname of spaces is refused: the reply's unchanged info keeps the saved one for the next edit
        editField(R.id.rl_nickname, R.id.edit, "  ");
        // The refused nickname leaves the saved one, so reopening the row shows it.
        assertEquals("大明", ((android.widget.TextView) app.click(R.id.rl_nickname).findViewById(R.id.edit)).getText().toString());
    }

    /** Records for ms (the tap itself lets 2 s pass); the device's microphone writes the recording to the file the app names. */
    private void record(long ms) {
        Device.allow(Manifest.permission.RECORD_AUDIO);
        assertTrue(app.click(R.id.rl_yl_setting) instanceof YuYinActivity);
        app.click(R.id.tv_record);
        // Settles the rest of the wanted length on top of the 2 s the tap lets pass; for 2000 ms
        // that is 0.
        app.settle(ms - 2000);
        // The bytes go to the file AudioHelper names before recording stops, so the save has a
        // recording to upload.
        try (FileOutputStream out = new FileOutputStream(AudioHelper.getInstance().getFileName())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x7F, (byte) 0xFC});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        app.click(R.id.ll_stop);
    }

    @Test
    public void leavingWhileRecordingStopsTheClock() {
        Device.allow(Manifest.permission.RECORD_AUDIO);
        app.click(R.id.rl_yl_setting);
        app.click(R.id.tv_record);
        // ll_left leaves the recording screen mid-recording; after 3 s the editor must be current
        // again.
        app.click(R.id.ll_left);
        app.settle(3000);
        assertEquals(edit, app.current());
    }

    @Test
    public void voiceIntroIsUploadedAndSaved() {
        record(6000);
        app.click(R.id.btn_save);
        app.settle(3000);
        assertEquals("保存成功", AppRunner.toast());
        // The voice file is uploaded with the mp3 extension. /user/update_sound must carry the key
        // from the upload token's reply and a length of at least 5.
        assertEquals("mp3", app.backend.getLastRequest("/get_upload_token").getParams().get("ext"));
        Map<String, String> sent = app.backend.getLastRequest("/user/update_sound").getParams();
        assertEquals(app.backend.getLastRequest("/get_upload_token").getReplyJson().getAsJsonObject("info").get("key").getAsString(), sent.get("key"));
        assertTrue(sent.get("length"), Integer.parseInt(sent.get("length")) >= 5);
        assertEquals(edit, app.current());

        // Finishing the editor goes back to the Me tab. The avatar there opens the profile, where
        // a visible rl_play shows that the sound was saved.
        edit.finish();
        app.settle(300);
        Activity profile = app.click(R.id.circle_view);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_play).getVisibility());
    }

    @Test
    public void voiceIntroShorterThanFiveSecondsIsRefused() {
        // A 2 s recording is under the minimum: saving must raise a toast and never ask for an
        // upload token.
        record(2000);
        app.click(R.id.btn_save);
        assertEquals("语音介绍需要五秒钟以上", AppRunner.toast());
        assertEquals(null, app.backend.getLastRequest("/get_upload_token"));
    }
}
