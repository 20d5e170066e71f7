// Stand-in for JShare's cn.jiguang.share.android.api.JShareInterface: no platform app (QQ, WeChat) is installed here, so sharing and authorising answer through the listener's onError with code 40009 ("client not installed"); nothing is authorised.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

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

    public static boolean isClientValid(String name) {
        return false;
    }

    public static boolean isSupportAuthorize(String name) {
        return platform(name) != null;
    }

    public static boolean isAuthorize(String name) {
        return false;
    }

    public static void share(String name, ShareParams params, final PlatActionListener listener) {
        final Platform platform = platform(name);
        final Throwable error = new IllegalStateException(name + " client is not installed");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED, error));
        }
    }

    public static void authorize(String name, final AuthListener listener) {
        final Platform platform = platform(name);
        final Throwable error = new IllegalStateException(name + " client is not installed");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED, error));
        }
    }
}
