// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmFileMessage: a file message (media id, name, size; nothing is uploaded here).
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    private String mediaId;
    private String fileName = "";
    private long size;

    RtmFileMessage(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE_FILE;
    }

    @Override
    RtmMessage newOfSameKind() {
        RtmFileMessage m = new RtmFileMessage(mediaId);
        m.fileName = fileName;
        m.size = size;
        return m;
    }
}
