// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmChannelAttribute: one channel attribute.
package io.agora.rtm;

/**
 * Lacks the SDK's setters and last-update fields.
 */
public class RtmChannelAttribute {
    private String key;
    private String value;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    RtmChannelAttribute copy() {
        return new RtmChannelAttribute(key, value);
    }
}
