/*
 * Writes debug and error lines; a null message is logged as the text "null".
 */
package com.zalvitro.vivi.util;

import android.util.Log;

/**
 * The app's log, through android.util.Log.
 */
public class LogHelper {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
