/*
 * Wraps Glide behind a lazily created single instance. Each method first checks through usable,
 * and does nothing when the context or view is null or the activity is finishing or destroyed. A
 * context that is not an Activity always passes the check.
 */
package com.zalvitro.vivi.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. A load for an activity that is finishing or gone is skipped.
 */
public class GlideUtil {

    private static GlideUtil instance;

    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    private static boolean usable(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Glide.with ties the request to the activity's lifecycle, so no load is started for an
        // activity that is on its way out.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public void load(Context context, ImageView imageView, String url) {
        if (usable(context, imageView)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Loads with the corners rounded by radius pixels (360 makes a small picture round).
     */
    public void loadRadius(Context context, ImageView imageView, String url, int radius) {
        if (usable(context, imageView)) {
            // The radius is in pixels, and RoundedCorners clips each corner of the loaded bitmap
            // by that amount.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
        }
    }

    public void loadLocal(Context context, ImageView imageView, int resId) {
        if (usable(context, imageView)) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    public void clearImage(Context context, ImageView imageView) {
        // Clearing goes through the same check, so a view whose activity is already gone is left
        // as it is.
        if (usable(context, imageView)) {
            Glide.with(context).clear(imageView);
        }
    }
}
