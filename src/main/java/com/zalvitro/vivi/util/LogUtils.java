package com.zalvitro.vivi.util;

/**
 * The app's log (see LogHelper); the one-argument form logs under the tag "LogUtils".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        LogHelper.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogHelper.e(tag, msg);
    }

    public static void e(String msg) {
        LogHelper.e(TAG, msg);
    }
}
