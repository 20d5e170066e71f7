/*
 * Plugs a custom call screen into the RongCloud call kit by extending its base call activity.
 * Every override here only calls the superclass method with the same arguments. Outgoing,
 * connected, disconnected, remote-user, media, network and audio-level events are therefore all
 * handled exactly as the base class handles them. The overrides are where app-specific handling
 * can be added; new code should keep the super call so the base behaviour still runs.
 */
package com.zalvitro.vivi.rongcloud;

import android.view.SurfaceView;

import io.rong.callkit.BaseCallActivity;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;

/**
 * The call kit drives this activity by invoking these callbacks; none of them keeps any state in
 * this class.
 */
public class MyCallActivity extends BaseCallActivity {
    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        super.onCallOutgoing(callSession, localVideo);
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        super.onCallConnected(callSession, localVideo);

    }

    /**
     * Keeping the super call matters most here and in onError, since without it the base class's
     * own end-of-call handling would not run.
     */
    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        super.onCallDisconnected(callSession, reason);
    }

    @Override
    public void onRemoteUserRinging(String userId) {
        super.onRemoteUserRinging(userId);
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        super.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
        super.onRemoteUserInvited(userId, mediaType);
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
        super.onRemoteUserLeft(userId, reason);
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
        super.onMediaTypeChanged(userId, mediaType, video);
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode error) {
        super.onError(error);
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean muted) {
        super.onRemoteCameraDisabled(userId, muted);
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean muted) {
        super.onRemoteMicrophoneDisabled(userId, muted);
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
        super.onNetworkReceiveLost(userId, lossRate);
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
        super.onNetworkSendLost(lossRate, delay);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, width, height);
    }

    @Override
    public void onAudioLevelSend(String userId) {
        super.onAudioLevelSend(userId);
    }

    /**
     * The map is passed through unchanged; this class neither reads nor copies it.
     */
    @Override
    public void onAudioLevelReceive(HashMap<String, String> audioLevelMap) {
        super.onAudioLevelReceive(audioLevelMap);
    }

    /**
     * The stream id, tiny id and view are forwarded exactly as received, so the base class alone
     * decides how the remote stream is shown.
     */
    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tinyId, SurfaceView surfaceView) {
        super.onRemoteUserPublishVideoStream(userId, streamId, tinyId, surfaceView);
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tinyId) {
        super.onRemoteUserUnpublishVideoStream(userId, streamId, tinyId);
    }
}
