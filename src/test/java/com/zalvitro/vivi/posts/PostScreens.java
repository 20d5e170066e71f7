package com.zalvitro.vivi.posts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zalvitro.vivi.AppRunner;

import org.robolectric.Shadows;

import java.io.File;

/** What the posts tests share: seeding posts as their authors would, files picked on the device. */
final class PostScreens {

    private PostScreens() {
    }

    /** Publishes a text post as the user with this session (topics joined by commas); returns its id. */
    static int publish(AppRunner app, String session, String text, String topics) {
        return app.request(session, "/issue/publish", "descript", text, "type", "0", "title", topics,
                "smeta", "{\"url\":{\"url\":[]}}").get("info").getAsInt();
    }

    /** The user picks these files in the system picker that the screen opened (Matisse's request). */
    static void pick(AppRunner app, Activity screen, File... files) {
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        app.settle(500);
    }
}
