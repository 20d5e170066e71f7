// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmImageMessage: an image message (the app sends none; its listeners take one).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    @Override
    RtmMessage newOfSameKind() {
        return new RtmImageMessage();
    }
}
