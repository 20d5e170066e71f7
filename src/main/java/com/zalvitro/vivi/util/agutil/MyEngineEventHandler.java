/*
 * Fans out events from the RTC engine, the RTM client and the RTM channel to every registered
 * AGEventHandler. Screens register and unregister in a concurrent key set, so a handler can be
 * added or removed while a callback is iterating on whatever thread the SDK calls back on. A
 * handler added during a dispatch may or may not get that event. RTC events that have a matching
 * handler method are forwarded one to one. The rest are packed into onExtraCallback with an
 * EVENT_TYPE code and loose Object arguments. Result callbacks send success to a handler method
 * named after them; most failures go through the shared failure(), which logs and calls onFailure.
 */
package com.zalvitro.vivi.util.agutil;

import com.zalvitro.vivi.util.LogHelper;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives the RTC engine's and the RTM client's and channel's events and hands each to every
 * registered AGEventHandler. The result callbacks below are passed to RTM calls by the room
 * screens; each reports its result to the handler method named after it.
 */
public class MyEngineEventHandler {
    private static final String TAG = "MyEngineEventHandler";

    /**
     * The set is built on ConcurrentHashMap, so iterating it never throws
     * ConcurrentModificationException. Adding the same handler twice still delivers each event to
     * it once.
     */
    private final Set<AGEventHandler> mEventHandlerList = ConcurrentHashMap.newKeySet();

    public void addEventHandler(AGEventHandler handler) {
        // A null handler throws NullPointerException, because ConcurrentHashMap keys cannot be
        // null. The set keeps a strong reference, so the handler keeps receiving events until it
        // is removed.
        mEventHandlerList.add(handler);
    }

    public void removeEventHandler(AGEventHandler handler) {
        mEventHandlerList.remove(handler);
    }

    /**
     * Receivers get the varargs as one array and must index it by position for each type. For
     * example, EVENT_TYPE_ON_AUDIO_QUALITY arrives as data[0]=uid, data[1]=quality, data[2]=delay,
     * data[3]=lost, with the ints and shorts boxed.
     */
    private void extra(int type, Object... data) {
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onExtraCallback(type, data);
        }
    }

    /**
     * Handlers get only the ErrorInfo, so from onFailure alone they cannot tell which RTM call
     * failed.
     */
    private void failure(ErrorInfo errorInfo) {
        LogHelper.e(TAG, "rtm failure " + errorInfo);
        for (AGEventHandler handler : mEventHandlerList) {
            handler.onFailure(errorInfo);
        }
    }

    /**
     * Package-private, so WorkerThread can pass it to RtcEngine.create. The RTM listener fields
     * below are package-private for the same reason.
     */
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogHelper.d(TAG, "onJoinChannelSuccess " + channel + " " + uid);
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onNetworkTypeChanged(type);
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onClientRoleChanged(oldRole, newRole);
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onAudioMixingStateChanged(state, errorCode);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            // Sent as data[0]=uid and data[1]=muted, with the boolean boxed.
            extra(AGEventHandler.EVENT_TYPE_ON_USER_AUDIO_MUTED, uid, muted);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (speakers != null) {
                // The (Object) cast keeps the array from being spread into the varargs, so data[0]
                // is the whole AudioVolumeInfo[] and not its first element. A null array is never
                // forwarded.
                extra(AGEventHandler.EVENT_TYPE_ON_SPEAKER_STATS, (Object) speakers);
            }
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            extra(AGEventHandler.EVENT_TYPE_ON_AUDIO_QUALITY, uid, quality, delay, lost);
        }

        @Override
        public void onError(int err) {
            // data[1] adds a readable message built from the code; for example, err 17 gives
            // "engine error 17".
            extra(AGEventHandler.EVENT_TYPE_ON_AGORA_MEDIA_ERROR, err, "engine error " + err);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            extra(AGEventHandler.EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED, routing);
        }

        @Override
        public void onConnectionLost() {
            // Loss of the connection is reported as an app error with NO_NETWORK_CONNECTION, not
            // as a media error, so receivers must check EVENT_TYPE_ON_APP_ERROR to see it.
            extra(AGEventHandler.EVENT_TYPE_ON_APP_ERROR, ConstantApp.AppError.NO_NETWORK_CONNECTION);
        }
    };

    final RtmClientListener mRtmClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // Connection state changes are only logged; no handler hears of them.
            LogHelper.d(TAG, "rtm connection state " + state + " reason " + reason);
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            // This is the peer-to-peer overload with a String peerId. Channel messages use the
            // RtmChannelMember overload, so handlers tell the two apart by parameter type.
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onMessageReceived(message, peerId);
            }
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
        }

        @Override
        public void onTokenExpired() {
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        }
    };

    final RtmChannelListener mRtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onMemberCountUpdated(memberCount);
            }
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
            for (AGEventHandler handler : mEventHandlerList) {
                // Every handler receives the same list instance, so a handler that changes it
                // affects the handlers that come after it.
                handler.onAttributesUpdated(attributeList);
            }
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onMessageReceived(message, fromMember);
            }
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onImageMessageReceived(message, fromMember);
            }
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onFileMessageReceived(message, fromMember);
            }
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onMemberJoined(member);
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onMemberLeft(member);
            }
        }
    };

    /** RTM login, used by WorkerThread.loginRtm. */
    final ResultCallback<Void> mLoginCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            for (AGEventHandler handler : mEventHandlerList) {
                // Forwarded as is; a Void value can only be null.
                handler.onLoginSuccess(aVoid);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            // Login failure goes only to onLoginFailure and not through failure(), so onFailure
            // handlers never see it.
            LogHelper.e(TAG, "rtm login failure " + errorInfo);
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onLoginFailure(errorInfo);
            }
        }
    };

    /** RTM logout, used by WorkerThread.logoutRtm. */
    final ResultCallback<Void> mLogoutCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onLogoutSuccess(aVoid);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            // Logout failure, unlike login failure, goes through failure() and reaches onFailure.
            failure(errorInfo);
        }
    };

    /** Joining the RTM channel, used by WorkerThread.joinRtmChannel. */
    final ResultCallback<Void> mJoinRtmChannelCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onJoinRtmChannelSuccess(aVoid);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            // Join failure goes only to onJoinRtmChannelFailure, not to onFailure.
            LogHelper.e(TAG, "rtm join failure " + errorInfo);
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onJoinRtmChannelFailure(errorInfo);
            }
        }
    };

    /** Messages, attribute changes and invitations whose success needs no answer. */
    public final ResultCallback<Void> mResultCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            failure(errorInfo);
        }
    };

    /** The room owner's user attributes (HOUSE_OWNER_LEAVE). */
    public final ResultCallback<List<RtmAttribute>> mHouseOwnerResultCallback = new ResultCallback<List<RtmAttribute>>() {
        @Override
        public void onSuccess(List<RtmAttribute> attributes) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onHouseOwnerSuccess(attributes);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            // This failure reaches only onHouseOwnerFailure; it is neither logged nor sent to
            // onFailure.
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onHouseOwnerFailure(errorInfo);
            }
        }
    };

    /** Changes of this user's own attributes. */
    public final ResultCallback<Void> mLocalUserAttributesResultCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            for (AGEventHandler handler : mEventHandlerList) {
                // Unlike mResultCallback, success here is reported, so a screen can act once its
                // own attributes are stored.
                handler.onLocalUserAttributesSuccess(aVoid);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            failure(errorInfo);
        }
    };

    /** Channel attributes read for the post bans when entering a room. */
    public final ResultCallback<List<RtmChannelAttribute>> mBannedToPostAttribute = new ResultCallback<List<RtmChannelAttribute>>() {
        @Override
        public void onSuccess(List<RtmChannelAttribute> result) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onBannedToPostSuccess(result);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            failure(errorInfo);
        }
    };

    /** Channel attributes read before a post ban is changed. */
    public final ResultCallback<List<RtmChannelAttribute>> mBannedToPostUpdateAttribute = new ResultCallback<List<RtmChannelAttribute>>() {
        // Kept apart from mBannedToPostAttribute so that handlers know which read answered by the
        // method that fires: onBannedToPostSuccess on entry, onBannedToPostUpdateSuccess before a
        // change.
        @Override
        public void onSuccess(List<RtmChannelAttribute> result) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onBannedToPostUpdateSuccess(result);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            failure(errorInfo);
        }
    };

    /** Channel attributes read for the last gift notice. */
    public final ResultCallback<List<RtmChannelAttribute>> mLastGiftAttribute = new ResultCallback<List<RtmChannelAttribute>>() {
        @Override
        public void onSuccess(List<RtmChannelAttribute> result) {
            // Like the other attribute reads, the success list goes to a dedicated method and
            // failure goes to the shared failure().
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onLastGiftSuccess(result);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            failure(errorInfo);
        }
    };

    /** Channel attributes read for the seats whose microphone is banned. */
    public final ResultCallback<List<RtmChannelAttribute>> mSeatBannedMicrophoneAttribute = new ResultCallback<List<RtmChannelAttribute>>() {
        @Override
        public void onSuccess(List<RtmChannelAttribute> result) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onSeatBannedMicrophoneSuccess(result);
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            failure(errorInfo);
        }
    };
}
