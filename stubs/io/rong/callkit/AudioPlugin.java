// Stand-in for RongCloud CallKit's io.rong.callkit.AudioPlugin: the voice-call plugin; a click goes to showDialog, which starts an audio call with the conversation's target.
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Unlike CallKit, there is no permission request or group-member selection; every click starts a
 * one-to-one audio call.
 */
public class AudioPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_btn_speak_now);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        showDialog(currentFragment, extension);
    }

    public void showDialog(Fragment currentFragment, RongExtension extension) {
        if (currentFragment.getActivity() == null || extension.getTargetId() == null) return;
        RongCallKit.startSingleCall(currentFragment.getActivity(), extension.getTargetId(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
