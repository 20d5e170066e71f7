/*
 * Shows toasts from any thread. show() drops a null context or text and uses the application
 * context when there is one. On the main thread it shows the toast directly; on any other thread
 * it posts the same work through one shared Handler bound to the main looper.
 */
package com.zalvitro.vivi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whatever thread asks.
 */
public class ToastKit {

    /**
     * Created when the class loads and bound to the main looper, so every post from a background
     * thread runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        // The resource overload checks for null itself, because getString needs a context before
        // show() can make its own check.
        if (context != null) {
            showShort(context, context.getString(resId));
        }
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A background thread with no looper gets null from myLooper, so it also takes the post
        // branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show();
        } else {
            mainHandler.post(() -> Toast.makeText(app, text, duration).show());
        }
    }
}
