/*
 * Keeps bitmaps in memory keyed by a string, each held through a soft reference so the garbage
 * collector may reclaim it under memory pressure. One shared instance comes from getInstance.
 */
package com.zalvitro.vivi.widget.waterfall;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache {
    private static BitmapCache cache;

    private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<>();

    public static BitmapCache getInstance() {
        if (cache == null)
            cache = new BitmapCache();
        return cache;
    }

    public Bitmap getBitmap(String url) {
        if (imageCache.containsKey(url)) {
            // A key can stay mapped after its bitmap has been collected. In that case get() yields
            // null, this falls through to return null, and the caller must load the image again.
            Bitmap bitmap = imageCache.get(url).get();
            if (null != bitmap) {
                return bitmap;
            }
        }
        return null;
    }

    /**
     * 软引用，当图片占用内存比较大时，将被内存回收机制回收
     *
     * @param bitmap  要存的图
     * @param imgName 要对应的图的名称
     */
    public void putSoftReference(Bitmap bitmap, String imgName) {
        imageCache.put(imgName, new SoftReference<Bitmap>(bitmap));
    }
}
