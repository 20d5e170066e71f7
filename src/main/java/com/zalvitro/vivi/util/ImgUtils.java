package com.zalvitro.vivi.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Pictures as text for the upload calls.
 */
public class ImgUtils {

    /**
     * The bitmap as PNG in base64 on one line (callers add the "data:image/png;base64," prefix),
     * or "" for no bitmap.
     */
    public static String bitmap2Base64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
