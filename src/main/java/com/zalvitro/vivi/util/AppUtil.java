/*
 * Reads facts about the installed package from the PackageManager and facts about the screen from
 * resources and the display. Each method falls back to a fixed value ("0", "", null or 0) when the
 * lookup fails.
 */
package com.zalvitro.vivi.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

/**
 * App version, market channel and screen facts.
 */
public class AppUtil {

    /** Manifest meta-data that names the market channel of the build. */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    public static String getAppVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package can't be found, the version is reported as "0" rather than thrown.
            return "0";
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The market channel from the manifest's meta-data, or null when the build names none.
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(CHANNEL_KEY) != null) {
                // The value is read as an Object and turned into text with String.valueOf, because
                // a meta-data value may come back as a number rather than a String.
                return String.valueOf(metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height is then
        // 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True for tall "full screen" displays (aspect ratio of 1.97 or more).
     */
    public static boolean isAllScreenDevice(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        // The real size includes the system bars, and min/max makes the result the same in either
        // orientation. For example, 1080x2160 gives 2.0, which is true, while 1080x1920 gives
        // 1.78, which is false.
        float width = Math.min(point.x, point.y);
        float height = Math.max(point.x, point.y);
        return width > 0 && height / width >= 1.97f;
    }
}
