// Stand-in for RongCloud CallLib's io.rong.calllib.RongCallSession: one call, as the call screen's events name it.
package io.rong.calllib;

public class RongCallSession {
}
