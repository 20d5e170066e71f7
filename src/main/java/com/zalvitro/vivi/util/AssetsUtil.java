package com.zalvitro.vivi.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Questions about the files packed in the app's assets.
 */
public class AssetsUtil {

    /**
     * True when the assets hold a file at that path (for example "xxx.svga").
     */
    public static boolean isAssetsExist(Context context, String fileName) {
        if (context == null || fileName == null || fileName.isEmpty()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
