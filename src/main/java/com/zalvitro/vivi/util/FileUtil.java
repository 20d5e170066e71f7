/*
 * Gathers static file helpers. Sizes are summed recursively, and cache clearing empties the cache
 * folders while keeping the folders themselves. Downloads go through one shared OkHttp client: the
 * one-argument form picks a name and a folder and returns a file already on disk, and otherwise
 * hands off to the four-argument form. That form streams into a .part file and renames it into
 * place, and every outcome reaches the listener through the main-thread handler.
 */
package com.zalvitro.vivi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Local files: sizes, the cache, bitmaps from paths, and downloads of remote files (voice clips)
 * into the app's temporary folder.
 */
public class FileUtil {

    /**
     * One client shared by all downloads, so they share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Called on the main thread with the local path of the downloaded file, or the error. */
    public interface OnDownloadListener {
        void onSuccess(String path);

        void onFailed(Exception e);
    }

    /**
     * Bytes as text: "512B", "1.50KB", "2.31MB", "1.02GB".
     */
    public static String FormetFileSize(long size) {
        // "#.00" always prints two decimals, so 1536 bytes gives "1.50KB" and 1048576 gives
        // "1.00MB". Sizes under 1024 skip the formatter.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that can't be read, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the app's internal and external cache folders hold.
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Contents are deleted depth-first, so a folder is empty before its own delete. The two
        // cache folders themselves are never deleted.
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }

    /**
     * The picture at that path, or null when it can't be read.
     */
    public static Bitmap getLoacalBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Downloads url into the temporary folder (a file already downloaded is reused).
     */
    public static void downloadFile(String url, final OnDownloadListener listener) {
        // The name is the MD5 of the URL, so the same URL always maps to the same file.
        String name = MD5Util.getStringMD5(url);
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        // An extension is added only when the last dot comes after the last slash and is at most 5
        // characters long. For example, ".../voice.amr" gets ".amr", while ".../v1.2/clip" gets
        // none.
        if (dot > slash && url.length() - dot <= 6) {
            name += url.substring(dot);
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "download");
        final File target = new File(dir, name);
        // A non-empty file already there is reused without a request. The listener is still called
        // through the handler, so it is always called later and on the main thread.
        if (target.exists() && target.length() > 0) {
            mainHandler.post(() -> listener.onSuccess(target.getAbsolutePath()));
            return;
        }
        downloadFile(url, dir.getPath(), name, listener);
    }

    /**
     * Downloads url into dir/fileName, replacing what is there.
     */
    public static void downloadFile(String url, String dir, String fileName, final OnDownloadListener listener) {
        new File(dir).mkdirs();
        final File target = new File(dir, fileName);
        // enqueue runs the call on OkHttp's own threads, so both callbacks below post back to the
        // main handler.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Bytes go to a .part file and are renamed into place only when complete, so the
                // target never holds a partial download, which the reuse check above relies on.
                File part = new File(target.getPath() + ".part");
                // Closing the response here releases the connection on every path, including the
                // error thrown for a non-2xx code.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("can't write " + target);
                    }
                    mainHandler.post(() -> listener.onSuccess(target.getAbsolutePath()));
                } catch (IOException e) {
                    // A partial .part file is removed before the failure is reported.
                    part.delete();
                    mainHandler.post(() -> listener.onFailed(e));
                }
            }
        });
    }
}
