package com.zalvitro.vivi.util.agutil;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.util.List;

/**
 * The callback interface for engine events.
 */
public interface AGEventHandler
{
    /**
     * Event type codes passed as the first argument of onExtraCallback. The values are not
     * contiguous, so each new code must differ from every existing one.
     */
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;

    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;

    int EVENT_TYPE_ON_AUDIO_QUALITY = 10;

    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;

    int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 18;

    int EVENT_TYPE_ON_APP_ERROR = 13;

    /**
     * Occurs when the local user joins a specified channel.
     *
     * @param channel Channel name
     * @param uid     User ID
     * @param elapsed Time elapsed (ms) until this callback is triggered
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * Occurs when a remote user has been offline.
     *
     * @param uid    ID of the user who went offline
     * @param reason Reason why the user is offline
     */
    void onUserOffline(int uid, int reason);

    /**
     * Occurs when the network type changed.
     *
     * @param type The new network type
     */
    void onNetworkTypeChanged(int type);

    /**
     * Delivers other engine events, identified by the EVENT_TYPE_* constants.
     *
     * @param type The event type
     * @param data The event data
     */
    void onExtraCallback(int type, Object... data);

    /**
     * The Rtm* callbacks below report results from the Agora RTM SDK. The channel-attribute
     * variants deliver the attribute list that was read or updated.
     */
    void onBannedToPostSuccess(List<RtmChannelAttribute> result);

    void onBannedToPostUpdateSuccess(List<RtmChannelAttribute> result);

    /**
     * The Void parameter is always null. Success carries no result value.
     */
    void onJoinRtmChannelSuccess(Void aVoid);

    void onJoinRtmChannelFailure(ErrorInfo errorInfo);

    void onLoginSuccess(Void aVoid);

    void onLoginFailure(ErrorInfo errorInfo);

    void onLogoutSuccess(Void aVoid);

    void onFailure(ErrorInfo errorInfo);

    /**
     * This overload delivers a peer-to-peer message identified by the sender's id. The overload
     * taking an RtmChannelMember delivers a channel message.
     */
    void onMessageReceived(RtmMessage rtmMessage, String peerId);

    void onAttributesUpdated(List<RtmChannelAttribute> list);

    void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember channelMember);

    void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember channelMember);

    void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember channelMember);

    void onMemberJoined(RtmChannelMember channelMember);

    void onMemberLeft(RtmChannelMember channelMember);

    void onMemberCountUpdated(int i);

    void onLocalUserAttributesSuccess(Void aVoid);

    void onSeatBannedMicrophoneSuccess(Void aVoid);

    /**
     * This overload receives the seat attribute list. The Void overload only signals that the
     * operation finished.
     */
    void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> list);

    void onLastGiftSuccess(List<RtmChannelAttribute> result);

    void onHouseOwnerSuccess(List<RtmAttribute> attributes);

    void onHouseOwnerFailure(ErrorInfo errorInfo);

    /**
     * 音频文件播放状态改变回调
     * @param state 音频文件播放状态
     * @param errorCode 音频文件播放错误码
     */
    void onAudioMixingStateChanged(int state,int errorCode);

    void onClientRoleChanged(int oldRole, int newRole);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);
}
