/*
 * Stand-in for RongCloud CallKit's io.rong.callkit.BaseCallActivity: the call screen (views built in
 * code: callee name, state, hang-up button) and the call-event methods the app's call activity
 * overrides. The call itself is a device this machine does not have (no audio): an outgoing call
 * rings (onCallOutgoing) until the user hangs up (onCallDisconnected CANCEL) or 60 s pass with no
 * answer (NO_RESPONSE); either ends the screen.
 */
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

/**
 * Unlike CallKit, no call is placed and nothing rings. The screen is built here, and
 * onCallConnected, onError and the remote-user, media and network callbacks are never invoked. A
 * call ends only through the hang-up button, the back key or a fixed 60-second no-answer timer.
 */
public class BaseCallActivity extends Activity {
    private static final long NO_ANSWER_MS = 60_000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RongCallSession session;
    private TextView state;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        session = new RongCallSession();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        name.setText(user != null && user.getName() != null ? user.getName() : targetId);
        state = new TextView(this);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> end(RongCallCommon.CallDisconnectedReason.CANCEL));
        root.addView(name);
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
        onCallOutgoing(session, null);
        handler.postDelayed(() -> end(RongCallCommon.CallDisconnectedReason.NO_RESPONSE), NO_ANSWER_MS);
    }

    private void end(RongCallCommon.CallDisconnectedReason reason) {
        if (ended) return;
        ended = true;
        handler.removeCallbacksAndMessages(null);
        onCallDisconnected(session, reason);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        end(RongCallCommon.CallDisconnectedReason.CANCEL);
    }

    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        state.setText("正在等待对方接受邀请…");
    }

    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        state.setText("通话中");
    }

    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        state.setText(reason == RongCallCommon.CallDisconnectedReason.NO_RESPONSE ? "对方无应答" : "通话已结束");
        finish();
    }

    public void onRemoteUserRinging(String userId) {
    }

    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
    }

    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
    }

    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
    }

    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
    }

    public void onError(RongCallCommon.CallErrorCode errorCode) {
        state.setText("通话失败");
        finish();
    }

    public void onRemoteCameraDisabled(String userId, boolean disabled) {
    }

    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
    }

    public void onNetworkReceiveLost(String userId, int lossRate) {
    }

    public void onNetworkSendLost(int lossRate, int delay) {
    }

    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
    }

    public void onAudioLevelSend(String audioLevel) {
    }

    public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
    }

    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
    }

    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
    }
}
