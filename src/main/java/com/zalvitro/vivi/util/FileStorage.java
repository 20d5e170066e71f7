package com.zalvitro.vivi.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files for photos the camera takes or a crop writes.
 */
public class FileStorage {

    private final File iconDir;

    public FileStorage(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = new File(context.getFilesDir(), "pictures");
        }
        iconDir = new File(base, "icon");
        iconDir.mkdirs();
    }

    /**
     * A new, not yet existing jpg file named after the current time.
     */
    public File createIconFile() {
        return new File(iconDir, System.currentTimeMillis() + ".jpg");
    }
}
