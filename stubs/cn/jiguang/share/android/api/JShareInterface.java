// Stand-in for JShare's cn.jiguang.share.android.api.JShareInterface: a platform works when its client app (WeChat for Wechat and WechatMoments, QQ for QQ, QZone or QQ for QZone) is installed on the device: authorising it then succeeds and is remembered for this install, and a share is handed to the client and reported complete. Without the client both answer onError with code 40009 ("client not installed").
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import java.util.HashMap;

public class JShareInterface {
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;
    private static final String PREFS = "jshare_stand_in";

    public static void init(Context context) {
        AbsPlatform.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Platform platform(String name) {
        if (QQ.Name.equals(name)) return new QQ();
        if (QZone.Name.equals(name)) return new QZone();
        if (Wechat.Name.equals(name)) return new Wechat();
        if (WechatMoments.Name.equals(name)) return new WechatMoments();
        return null;
    }

    private static boolean installed(String packageName) {
        try {
            AbsPlatform.applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public static boolean isClientValid(String name) {
        if (Wechat.Name.equals(name) || WechatMoments.Name.equals(name)) return installed("com.tencent.mm");
        if (QQ.Name.equals(name)) return installed("com.tencent.mobileqq");
        if (QZone.Name.equals(name)) return installed("com.qzone") || installed("com.tencent.mobileqq");
        return false;
    }

    public static boolean isSupportAuthorize(String name) {
        return platform(name) != null;
    }

    public static boolean isAuthorize(String name) {
        return AbsPlatform.applicationContext != null
                && AbsPlatform.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(name, false);
    }

    /**
     * The params are ignored and nothing is handed to the client in this stub, so an installed
     * client alone gives onComplete, whereas JShare sends the content to the client.
     */
    public static void share(String name, ShareParams params, final PlatActionListener listener) {
        final Platform platform = platform(name);
        final boolean valid = isClientValid(name);
        final Throwable error = new IllegalStateException(name + " client is not installed");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (valid) {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>());
                } else {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED, error);
                }
            });
        }
    }

    public static void authorize(final String name, final AuthListener listener) {
        final Platform platform = platform(name);
        final boolean valid = isClientValid(name);
        final Throwable error = new IllegalStateException(name + " client is not installed");
        if (listener != null) {
            // No client is opened for approval here, so onCancel is never called, unlike JShare,
            // whose result follows the user's answer in the client.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (valid) {
                    AbsPlatform.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(name, true).apply();
                    listener.onComplete(platform, Platform.ACTION_AUTHORIZING, new BaseResponseInfo());
                } else {
                    listener.onError(platform, Platform.ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED, error);
                }
            });
        }
    }
}
