/*
 * Reads a video's duration and first frame, using a new MediaMetadataRetriever for each call.
 * Every failure becomes a fallback value ("0" or null) instead of an exception. The finally block
 * releases the retriever on every path, including when setDataSource throws.
 */
package com.zalvitro.vivi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Facts about a video file.
 */
public class VideoUtil {

    /**
     * Length in milliseconds, as text ("0" when it can't be read).
     */
    public static String getVideoDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // extractMetadata returns null when the file has no duration entry; that case becomes
            // "0" like a failure, so callers never see null.
            return ms == null ? "0" : ms;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        } finally {
            try {
                // release can throw too; swallowing that keeps the value already chosen in try or
                // catch.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The first frame, or null when it can't be read.
     */
    public static Bitmap getVideoThumb(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // With no argument, getFrameAtTime lets the retriever pick the frame; a null from it
            // is returned as is.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
