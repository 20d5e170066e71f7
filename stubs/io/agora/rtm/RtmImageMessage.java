// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmImageMessage: an image message (media id, name, size; nothing is uploaded here).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    private String mediaId;
    private String fileName = "";
    private long size;
    private int width;
    private int height;

    RtmImageMessage(String mediaId) {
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE_IMAGE;
    }

    @Override
    RtmMessage newOfSameKind() {
        RtmImageMessage m = new RtmImageMessage(mediaId);
        m.fileName = fileName;
        m.size = size;
        m.width = width;
        m.height = height;
        return m;
    }
}
