// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmMessage: a text message; receivers get a copy.
package io.agora.rtm;

public class RtmMessage {
    private String text = "";

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    RtmMessage newOfSameKind() {
        return new RtmMessage();
    }

    /** The copy a receiver gets. */
    RtmMessage copy() {
        RtmMessage m = newOfSameKind();
        m.text = text;
        return m;
    }
}
