/*
 * Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifDrawable: the served library decodes
 * through its native libpl_droidsonroids_gif.so, which cannot load on the JVM. This one shows the
 * GIF's first frame (as BitmapFactory decodes it) and times the animation from the GIF's frame
 * delays: start() plays; with a loop count n > 0 it stops after n loops and tells its
 * AnimationListeners, with 0 it plays until stop(). Only the members the app calls are here.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap frame;
    private final long loopMs;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finished;
    private int loopCount;
    private boolean running;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        if (data.length < 6 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF resource");
        }
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Graphic control extensions (21 F9 04 ...) carry each frame's delay in 1/100 s.
        long ms = 0;
        for (int i = 0; i + 5 < data.length; i++) {
            if ((data[i] & 0xff) == 0x21 && (data[i + 1] & 0xff) == 0xf9 && data[i + 2] == 4) {
                ms += ((data[i + 4] & 0xff) | (data[i + 5] & 0xff) << 8) * 10L;
            }
        }
        loopMs = Math.max(ms, 100);
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void start() {
        running = true;
        handler.removeCallbacks(finish);
        if (loopCount > 0) {
            handler.postDelayed(finish, loopMs * loopCount);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(finish);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void finished() {
        running = false;
        for (AnimationListener l : new ArrayList<>(listeners)) {
            l.onAnimationCompleted(loopCount - 1);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
