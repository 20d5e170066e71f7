// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmAttribute: one user attribute.
package io.agora.rtm;

public class RtmAttribute {
    private String key;
    private String value;

    public RtmAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
