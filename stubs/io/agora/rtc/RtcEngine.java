/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.RtcEngine (the served SDK's native libraries can't load
 * here). One engine per process, with no audio: joining a channel and changing the client role answer
 * through the event handler as the engine would (onJoinChannelSuccess, onClientRoleChanged), posted to
 * the main looper. No other user's audio reaches this process, so no onUserOffline arrives. Mute,
 * volume, voice and audio-mixing calls keep their state and answer 0; audio mixing reports its state
 * changes (playing, paused, stopped, or an error for a missing file) and counts its position in elapsed
 * time.
 */
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_BROADCASTER;
    private String channel;
    private int uid;
    private boolean localAudioMuted;
    private int playbackVolume = 100;
    private int recordingVolume = 100;
    private int mixingVolume = 100;
    private int audioProfile;
    private int audioScenario;
    private int voiceChanger;
    private String mixingPath;
    private boolean mixingPlaying;
    private long mixingStartedAt;
    private int mixingPosition;
    private int mixingDuration;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The context and app ID are not used here, so no app ID is checked, while the SDK initialises
     * the engine from the app ID and can fail there.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        if (profile == Constants.CHANNEL_PROFILE_LIVE_BROADCASTING && channel == null) role = Constants.CLIENT_ROLE_AUDIENCE;
        return 0;
    }

    public int setClientRole(final int newRole) {
        final int oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole) post(() -> handler.onClientRoleChanged(oldRole, newRole));
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -5;
        channel = channelName;
        // A zero uid is given a random one picked locally here, while in the SDK the server
        // assigns it; the token is not checked either.
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        final int joinedUid = uid;
        post(() -> handler.onJoinChannelSuccess(channelName, joinedUid, 0));
        return 0;
    }

    /**
     * No onLeaveChannel callback follows here, unlike the SDK, which reports leaving through the
     * handler.
     */
    public int leaveChannel() {
        if (channel == null) return 0;
        stopAudioMixing();
        channel = null;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    /**
     * Nothing is stored and no onAudioVolumeIndication is ever posted here, though the SDK reports
     * speaker volumes at this interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int setLocalVoiceChanger(int voiceChanger) {
        this.voiceChanger = voiceChanger;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    private void mixingState(final int state, final int error) {
        post(() -> handler.onAudioMixingStateChanged(state, error));
    }

    /**
     * loopback, replace and cycle are ignored and nothing is played here; the position is only
     * elapsed time, and reaching the duration posts no stop event, unlike the SDK, which reports
     * when playback ends.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        boolean remote = filePath != null && filePath.startsWith("http");
        if (filePath == null || (!remote && !new File(filePath).isFile())) {
            mixingState(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR, Constants.MEDIA_ENGINE_AUDIO_ERROR_MIXING_OPEN);
            return 0;
        }
        mixingPath = filePath;
        mixingDuration = 0;
        if (!remote) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                mixingDuration = d == null ? 0 : Integer.parseInt(d);
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        mixingPosition = 0;
        mixingPlaying = true;
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingState(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, 0);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingPath == null || !mixingPlaying) return 0;
        mixingPosition = getAudioMixingCurrentPosition();
        mixingPlaying = false;
        mixingState(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED, 0);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null || mixingPlaying) return 0;
        mixingPlaying = true;
        mixingStartedAt = SystemClock.elapsedRealtime() - mixingPosition;
        mixingState(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, 0);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingPath == null) return 0;
        mixingPath = null;
        mixingPlaying = false;
        mixingPosition = 0;
        mixingState(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, 0);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDuration;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingPath == null) return 0;
        if (!mixingPlaying) return mixingPosition;
        int position = (int) (SystemClock.elapsedRealtime() - mixingStartedAt);
        return mixingDuration > 0 ? Math.min(position, mixingDuration) : position;
    }
}
