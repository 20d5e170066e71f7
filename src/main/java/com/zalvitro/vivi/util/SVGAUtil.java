package com.zalvitro.vivi.util;

import android.content.Context;

/**
 * Where SVGA animations downloaded from a URL are cached: <cache dir>/svga/<key>.svga, the key
 * being the MD5 of the URL (as SVGAParser names its cache files).
 */
public class SVGAUtil {

    public static String buildCacheKey(String url) {
        return MD5Util.getStringMD5(url == null ? "" : url);
    }

    public static String getCacheAbsoluteDest(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
