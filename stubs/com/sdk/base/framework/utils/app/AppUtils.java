// Stand-in for the carrier SDK's com.sdk.base.framework.utils.app.AppUtils (shipped inside ShanYan): the running app's package name.
package com.sdk.base.framework.utils.app;

import android.content.Context;

public class AppUtils {
    public static String getPackageName() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getPackageName();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
