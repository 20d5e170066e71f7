package com.zalvitro.vivi.util;

import android.content.Context;

import java.io.File;

/**
 * Measures the app's storage: its installed package, its cache folders and its data folder, and
 * reports them (in bytes) to the listener given before init.
 */
public class AppSizeUtils {

    private static AppSizeUtils instance;
    private OnBackListent listener;

    public interface OnBackListent {
        void backData(long AppSize, long cacheSize, long dataSize);
    }

    public static synchronized AppSizeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppSizeUtils();
        }
        return instance;
    }

    public AppSizeUtils setDatasListent(OnBackListent listener) {
        this.listener = listener;
        return this;
    }

    public void init(Context context) {
        long appSize = new File(context.getApplicationInfo().sourceDir).length();
        long cacheSize = FileUtil.getFolderSize(context.getCacheDir()) + FileUtil.getFolderSize(context.getExternalCacheDir());
        long dataSize = FileUtil.getFolderSize(context.getFilesDir());
        if (listener != null) {
            listener.backData(appSize, cacheSize, dataSize);
        }
    }
}
