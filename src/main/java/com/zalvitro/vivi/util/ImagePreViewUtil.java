package com.zalvitro.vivi.util;

import android.content.Context;

import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * Opens the full-screen preview of pictures.
 */
public class ImagePreViewUtil {

    /**
     * Shows urls from index on, with or without the download and delete buttons.
     */
    public static void checkBigImg(Context context, boolean showDownButton, boolean showDelete, List<String> urls, int index) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
                .setImageList(urls)
                .setShowDownButton(showDownButton)
                .setShowDelete(showDelete)
                .start();
    }
}
