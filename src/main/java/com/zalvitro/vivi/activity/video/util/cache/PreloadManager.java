package com.zalvitro.vivi.activity.video.util.cache;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The videos of the pages around the one on screen (URL and list position). Videos stream from
 * their URLs, so nothing is fetched ahead; the list only tracks what is due to play.
 */
public class PreloadManager {
    private static PreloadManager instance;
    private final Map<String, Integer> mPreloadTasks = new ConcurrentHashMap<>();

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl != null) {
            mPreloadTasks.put(rawUrl, position);
        }
    }

    public void removePreloadTask(String rawUrl) {
        if (rawUrl != null) {
            mPreloadTasks.remove(rawUrl);
        }
    }
}
