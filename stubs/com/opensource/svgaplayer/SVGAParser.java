// Stand-in for SVGAPlayer's SVGAParser: decodes an SVGA file from the assets, from a URL (kept in
// the cache dir as svga/<md5 of the URL>.svga) or from that cache by key, off the main thread, and
// calls back onComplete or onError on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SVGAParser sShared;

    private Context mContext;
    private int mFrameWidth;

    public SVGAParser(Context context) {
        init(context);
    }

    public void init(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    /** The size the animation is shown at: images of larger movies are decoded subsampled. */
    public void setFrameSize(int frameWidth, int frameHeight) {
        // Only the width is kept and the height is dropped. SVGAPlayer uses both values to pick
        // the sample size for images.
        mFrameWidth = frameWidth;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decode(callback, () -> {
            try (InputStream in = mContext.getAssets().open(name)) {
                return readAll(in);
            }
        }, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        File file = cacheFile(md5(url.toString()));
        decode(callback, () -> {
            if (file == null) {
                throw new IOException("no context");
            }
            if (file.exists()) {
                return Files.readAllBytes(file.toPath());
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                byte[] data = readAll(in);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
                return data;
            } finally {
                connection.disconnect();
            }
        }, file);
    }

    public void _decodeFromCacheKey(String cacheKey, ParseCompletion callback) {
        File file = cacheFile(cacheKey);
        decode(callback, () -> Files.readAllBytes(file.toPath()), null);
    }

    private File cacheFile(String cacheKey) {
        return mContext == null ? null : new File(mContext.getCacheDir(), "svga/" + cacheKey + ".svga");
    }

    private interface Source {
        byte[] read() throws Exception;
    }

    private void decode(ParseCompletion callback, Source source, File dropOnError) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                byte[] data = source.read();
                // Only zlib-deflated 2.x data decodes here. The zip-packed 1.x format that
                // SVGAPlayer also reads throws, so it ends in onError.
                entity = new SVGAVideoEntity(data, 1);
                if (mFrameWidth > 0 && entity.viewBoxWidth > mFrameWidth * 2) {
                    int sample = Integer.highestOneBit((int) (entity.viewBoxWidth / mFrameWidth));
                    entity = new SVGAVideoEntity(data, sample);
                }
            } catch (Throwable e) {
                if (dropOnError != null) {
                    dropOnError.delete();
                }
            }
            final SVGAVideoEntity result = entity;
            MAIN.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            synchronized (SVGAParser.class) {
                if (sShared == null) {
                    sShared = new SVGAParser(null);
                }
                return sShared;
            }
        }
    }
}
