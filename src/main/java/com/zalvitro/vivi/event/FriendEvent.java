/*
 * Wraps an integer-to-string map in an EventBase, which makes it Serializable. The map is kept as
 * the reference that was given, and setMap can replace it.
 */
package com.zalvitro.vivi.event;

import com.zalvitro.vivi.event.base.EventBase;

import java.util.Map;

public class FriendEvent extends EventBase {
    private Map<Integer,String>mMap;

    public FriendEvent(Map<Integer, String> map) {
        this.mMap = map;
    }

    public Map<Integer, String> getMap() {
        return mMap;
    }

    public void setMap(Map<Integer, String> map) {
        this.mMap = map;
    }
}
