// Stand-in for UMeng's analytics agent (the served SDK's bytecode fails Robolectric's verifier):
// the events the app records are logged and kept in memory, in order.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<String> events = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
        Log.i("MobclickAgent", "event " + eventId);
    }

    /** The events recorded so far. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
