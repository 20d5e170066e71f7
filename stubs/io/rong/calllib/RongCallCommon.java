// Stand-in for RongCloud CallLib's io.rong.calllib.RongCallCommon: call media types, end reasons and error codes.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallDisconnectedReason {
        CANCEL, NO_RESPONSE
    }

    public enum CallErrorCode {
        NETWORK_UNAVAILABLE, ENGINE_NOT_FOUND
    }
}
