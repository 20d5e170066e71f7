// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmFileMessage: a file message (the app sends none; its listeners take one).
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    @Override
    RtmMessage newOfSameKind() {
        return new RtmFileMessage();
    }
}
