package com.zalvitro.vivi.profile;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** What the device does around the app in these tests: permissions, the system picker, popups. */
final class Device {

    private Device() {
    }

    /** The user allows these permissions. */
    static void allow(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** In the system picker (or camera) that activity opened, the user chooses these files. */
    static void pick(Activity activity, File... files) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult asked;
        while ((asked = shadow.getNextStartedActivityForResult()) != null && asked.intent.getComponent() != null) {
            // activities of the app started for a result are not the picker
        }
        if (asked == null) {
            throw new AssertionError("no picker was opened by " + activity);
        }
        Intent data = new Intent();
        data.setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            data.setClipData(clip);
        }
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** The system hands the result of the finished activity to the activity that started it for one. */
    static void returnResult(Activity finished, Activity caller) {
        ShadowActivity shadow = Shadows.shadowOf(caller);
        ShadowActivity.IntentForResult asked;
        while ((asked = shadow.getNextStartedActivityForResult()) != null
                && !finished.getComponentName().equals(asked.intent.getComponent())) {
            // other requests of the caller
        }
        if (asked == null) {
            throw new AssertionError(caller + " did not start " + finished + " for a result");
        }
        shadow.receiveResult(asked.intent, Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) {
            throw new AssertionError("no popup shows");
        }
        return window.getContentView();
    }
}
