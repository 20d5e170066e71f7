// Stand-in for JShare's cn.jiguang.share.android.api.AbsPlatform: holds the application context given to JShareInterface.init.
package cn.jiguang.share.android.api;

import android.content.Context;

public abstract class AbsPlatform extends Platform {
    static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
