package com.zalvitro.vivi.util;

import android.content.Context;

/**
 * Size of the screen in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
