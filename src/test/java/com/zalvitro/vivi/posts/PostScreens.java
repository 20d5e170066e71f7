package com.zalvitro.vivi.posts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.fragment.FragmentDynamic;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the posts tests share: seeding posts as their authors would, the posts tab's pages, a picked file. */
final class PostScreens {

    private PostScreens() {
    }

    /** Publishes a text post as the user with this session (topics joined by commas); returns its id. */
    static int publish(AppRunner app, String session, String text, String topics) {
        return app.request(session, "/issue/publish", "descript", text, "type", "0", "title", topics,
                "smeta", "{\"url\":{\"url\":[]}}").get("info").getAsInt();
    }

    /** The view of the posts tab's page (or the tab itself) of this class in MainActivity. */
    static View page(Activity main, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDynamic) {
                if (cls == FragmentDynamic.class) {
                    return f.getView();
                }
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(page)) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A small PNG in the app's cache dir, as a photo on the device. */
    static File png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff8835f3);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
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
