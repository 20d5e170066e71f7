// Stand-in for RongCloud CallKit's io.rong.callkit.RongCallKit: starts a one-to-one call by opening the call screen, the activity with intent action io.rong.intent.action.voip.SINGLEAUDIO (or SINGLEVIDEO) in this package.
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RongCallKit {
    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static final String ACTION_SINGLE_AUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    public static final String ACTION_SINGLE_VIDEO = "io.rong.intent.action.voip.SINGLEVIDEO";

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        boolean audio = mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO;
        Intent intent = new Intent(audio ? ACTION_SINGLE_AUDIO : ACTION_SINGLE_VIDEO);
        intent.setPackage(context.getPackageName());
        intent.putExtra("conversationType", "private");
        intent.putExtra("targetId", targetId);
        intent.putExtra("mediaType", audio ? "AUDIO" : "VIDEO");
        intent.putExtra("callAction", "ACTION_OUTGOING_CALL");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
