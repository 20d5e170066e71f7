package com.zalvitro.vivi.util.agutil;

import android.content.Context;

import com.zalvitro.vivi.util.LogHelper;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

/**
 * The app's one Agora worker: it owns the RTC engine (voice), the RTM client (signalling) and the
 * room's RTM channel, and the engine config that the screens share. The engines are created on
 * this thread when it starts (waitForReady blocks until then); the calls below run on the
 * caller's thread and their results arrive through eventHandler().
 */
public class WorkerThread extends Thread {
    private static final String TAG = "WorkerThread";

    /** The Agora project id (the same project as the RTM history in BroadcastModel). */
    private static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    private final Context mContext;
    private final EngineConfig mEngineConfig;
    private final MyEngineEventHandler mEngineEventHandler;
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private volatile boolean mReady;

    public WorkerThread(Context context) {
        super(TAG);
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mEngineConfig = new EngineConfig();
        mEngineEventHandler = new MyEngineEventHandler();
    }

    @Override
    public void run() {
        ensureEngines();
        mReady = true;
    }

    /** Blocks until run() has created the engines. */
    public final void waitForReady() {
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private synchronized void ensureEngines() {
        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(mContext, AGORA_APP_ID, mEngineEventHandler.mRtcEventHandler);
            } catch (Exception e) {
                throw new RuntimeException("RTC engine could not be created", e);
            }
            // Voice rooms: live broadcasting, audio only, speaker volumes reported for the seats.
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.enableAudio();
            mRtcEngine.disableVideo();
            mRtcEngine.enableAudioVolumeIndication(200, 3, false);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        }
        if (mRtmClient == null) {
            try {
                mRtmClient = RtmClient.createInstance(mContext, AGORA_APP_ID, mEngineEventHandler.mRtmClientListener);
            } catch (Exception e) {
                throw new RuntimeException("RTM client could not be created", e);
            }
        }
    }

    public final EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine() {
        ensureEngines();
        return mRtcEngine;
    }

    public RtmClient getRtmClient() {
        ensureEngines();
        return mRtmClient;
    }

    public synchronized RtmChannel getRtmChannel() {
        return mRtmChannel;
    }

    /** Sets the client role (1 broadcaster: on a seat, 2 audience). */
    public final void configEngine(int cRole) {
        mEngineConfig.mClientRole = cRole;
        getRtcEngine().setClientRole(cRole);
    }

    public final void joinChannel(String channel, int uid) {
        int ret = getRtcEngine().joinChannel(null, channel, "", uid);
        mEngineConfig.mChannel = channel;
        LogHelper.d(TAG, "joinChannel " + channel + " " + uid + " ret " + ret);
    }

    public final void leaveChannel(String channel) {
        getRtcEngine().leaveChannel();
        LogHelper.d(TAG, "leaveChannel " + channel);
    }

    public final void loginRtm(int uid) {
        getRtmClient().login(null, String.valueOf(uid), mEngineEventHandler.mLoginCallback);
    }

    public final void logoutRtm() {
        getRtmClient().logout(mEngineEventHandler.mLogoutCallback);
    }

    /** Creates the room's channel; a channel of an earlier room is released first. */
    public final synchronized void createRtmChannel(String channel) {
        if (mRtmChannel != null) {
            mRtmChannel.release();
        }
        mRtmChannel = getRtmClient().createChannel(channel, mEngineEventHandler.mRtmChannelListener);
    }

    public final synchronized void joinRtmChannel() {
        if (mRtmChannel == null) {
            LogHelper.e(TAG, "joinRtmChannel without a channel");
            return;
        }
        mRtmChannel.join(mEngineEventHandler.mJoinRtmChannelCallback);
    }

    public final synchronized void leaveRtmChannel() {
        if (mRtmChannel != null) {
            mRtmChannel.leave(mEngineEventHandler.mResultCallback);
        }
    }
}
