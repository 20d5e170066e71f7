// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmChannelAttribute: one channel attribute and who set it when.
package io.agora.rtm;

public class RtmChannelAttribute {
    private String key;
    private String value;
    private String lastUpdateUserId = "";
    private long lastUpdateTs;

    public RtmChannelAttribute() {
    }

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    RtmChannelAttribute copy(String userId, long ts) {
        RtmChannelAttribute a = new RtmChannelAttribute(key, value);
        a.lastUpdateUserId = userId;
        a.lastUpdateTs = ts;
        return a;
    }

    RtmChannelAttribute copy() {
        return copy(lastUpdateUserId, lastUpdateTs);
    }
}
