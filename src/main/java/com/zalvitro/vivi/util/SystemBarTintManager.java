package com.zalvitro.vivi.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Facts about the activity's system bars.
 */
public class SystemBarTintManager {

    private final SystemBarConfig config;

    public SystemBarTintManager(Activity activity) {
        config = new SystemBarConfig(activity);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public static class SystemBarConfig {
        private final int navigationBarHeight;

        SystemBarConfig(Activity activity) {
            this.navigationBarHeight = hasNavigationBar(activity) ? dimen(activity.getResources(), "navigation_bar_height") : 0;
        }

        /** Height in pixels of the navigation bar, 0 when the screen has none. */
        public int getNavigationBarHeight() {
            return navigationBarHeight;
        }

        private static boolean hasNavigationBar(Activity activity) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics real = new DisplayMetrics();
            DisplayMetrics usable = new DisplayMetrics();
            display.getRealMetrics(real);
            display.getMetrics(usable);
            return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
        }

        private static int dimen(Resources res, String name) {
            int id = res.getIdentifier(name, "dimen", "android");
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
    }
}
