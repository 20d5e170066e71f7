package com.zalvitro.vivi.util;

import android.view.View;

/**
 * Click listeners that ignore a second tap within half a second of the last one handled.
 */
public class DoubleClickHelper {

    private static final long INTERVAL = 500;

    public static void click(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = android.os.SystemClock.elapsedRealtime();
                if (last != 0 && now - last < INTERVAL) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }
}
