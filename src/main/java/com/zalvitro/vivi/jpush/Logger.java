/*
 * Static wrappers that forward a tag and a message straight to android.util.Log at the matching
 * level (info, verbose, debug, warn, error).
 */
package com.zalvitro.vivi.jpush;

import android.util.Log;

public class Logger {
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String s) {
        Log.i(tag, s);
    }

    public static void v(String tag, String s) {
        Log.v(tag, s);
    }

    public static void d(String tag, String s) {
        Log.d(tag, s);
    }

    public static void w(String tag, String s) {
        Log.w(tag, s);
    }

    public static void e(String tag, String s) {
        Log.e(tag, s);
    }
}
