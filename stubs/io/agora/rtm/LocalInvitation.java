// Stand-in for Agora RTM 1.x's io.agora.rtm.LocalInvitation: a call invitation this user sends.
package io.agora.rtm;

public class LocalInvitation {
    public static final int LOCAL_INVITATION_STATE_IDLE = 0;
    public static final int LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE = 2;
    public static final int LOCAL_INVITATION_STATE_CANCELED = 5;
    public static final int LOCAL_INVITATION_STATE_FAILURE = 6;

    private final String calleeId;
    private String content = "";
    private String channelId = "";
    private int state = LOCAL_INVITATION_STATE_IDLE;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
