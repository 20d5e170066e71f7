package com.zalvitro.vivi.paidan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.AudioHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the companion tests share: a skill applied for and approved as its owner's client would, orders placed by customers, the device around the app. */
final class Companions {

    private Companions() {
    }

    /** The user with this session and mobile applies for a skill of category cat and an operator approves it; returns its id. */
    static int skill(AppRunner app, String session, String mobile, int cat, String memo) {
        app.request(session, "/paidan/add_skill", "cat_id", String.valueOf(cat), "memo", memo,
                "sound", app.backend.getUrl() + "/files/intro.mp3", "base64", "data:image/png;base64,iVBORw0KGgo=",
                "demond", "0", "price_type", "0", "sound_length", "8");
        app.backend.reviewSkill(mobile, cat, true);
        for (JsonElement e : app.request(session, "/paidan/list_skills").getAsJsonArray("info")) {
            if (e.getAsJsonObject().get("cat_id").getAsInt() == cat) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no skill " + cat);
    }

    /** The customer with this session orders count units of the skill; returns the order's id. */
    static int order(AppRunner app, String session, int skill, int count) {
        app.request(session, "/paidan/order/create_order", "id", String.valueOf(skill), "start_date", "2024-05-01 20:00",
                "count", String.valueOf(count));
        return app.request(session, "/paidan/order/list_by_user").getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** In the photo popup the user chooses the gallery, and there a small PNG. */
    static void pickPhoto(Activity activity) {
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) {
            throw new AssertionError("no popup shows");
        }
        window.getContentView().findViewById(R.id.photo_tv).performClick();
        File file = AppRunner.photo("skill");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult asked;
        while ((asked = shadow.getNextStartedActivityForResult()) != null && asked.intent.getComponent() != null) {
            // activities of the app started for a result are not the picker
        }
        if (asked == null) {
            throw new AssertionError("no picker was opened by " + activity);
        }
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The user records for ms (the tap itself lets 2 s pass); the microphone writes to the file the app names. */
    static void record(AppRunner app, long ms) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.click(R.id.tv_record);
        app.settle(ms - 2000);
        try (FileOutputStream out = new FileOutputStream(AudioHelper.getInstance().getFileName())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x7F, (byte) 0xFC});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        app.click(R.id.ll_stop);
    }

    /** In the chooser that shows (an AlertDialog's list), the user taps the item with this text. */
    static void choose(AppRunner app, String text) {
        android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list, i, list.getAdapter().getItemId(i));
                app.settle(2000);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" to choose");
    }
}
