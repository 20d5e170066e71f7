// Stand-in for RongCloud CallLib's io.rong.calllib.RongCallSession: one call (who calls whom, media type, times).
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private final String callId;
    private final String selfUserId;
    private final String targetId;
    private final RongCallCommon.CallMediaType mediaType;
    private final long startTime;
    private long activeTime;

    public RongCallSession(String callId, String selfUserId, String targetId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.selfUserId = selfUserId;
        this.targetId = targetId;
        this.mediaType = mediaType;
        this.startTime = System.currentTimeMillis();
    }

    public String getCallId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public String getCallerUserId() {
        return selfUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
