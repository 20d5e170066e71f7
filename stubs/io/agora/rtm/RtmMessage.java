// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmMessage: a text or raw message; receivers get a copy.
package io.agora.rtm;

public class RtmMessage {
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_RAW = 2;
    public static final int MESSAGE_TYPE_FILE = 3;
    public static final int MESSAGE_TYPE_IMAGE = 4;

    private String text = "";
    private byte[] rawMessage;
    private long serverReceivedTs;
    private boolean offlineMessage;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }

    public int getMessageType() {
        return rawMessage != null ? MESSAGE_TYPE_RAW : MESSAGE_TYPE_TEXT;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    public boolean isOfflineMessage() {
        return offlineMessage;
    }

    RtmMessage newOfSameKind() {
        return new RtmMessage();
    }

    /** The copy a receiver gets. */
    RtmMessage copy(boolean offline) {
        RtmMessage m = newOfSameKind();
        m.text = text;
        m.rawMessage = rawMessage == null ? null : rawMessage.clone();
        m.serverReceivedTs = System.currentTimeMillis();
        m.offlineMessage = offline;
        return m;
    }
}
