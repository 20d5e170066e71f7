/*
 * Holds the current room and user state that is read to decide whether a room is joined.
 */
package com.zalvitro.vivi.util.agutil;

/**
 * Engine configuration.
 */
public class EngineConfig
{
    /**
     * The channel name.
     */
    public String mChannel = "";

    public boolean isOneselfChannel = false;

    public String mRoomImg = "";

    public String mRoomTitle = "";

    public long room_id = -1;

    public String uni_id = "";

    /**
     * The user ID.
     */
    public int mUid;

    /**
     * The client role.
     */
    public int mClientRole;

    EngineConfig()
    {
    }

    /**
     * Clears only the room fields; room_id, mUid and mClientRole keep their values. An empty
     * mChannel afterwards reads as not being in a room.
     */
    public void reset() {
        mChannel = "";
        isOneselfChannel = false;
        mRoomImg = "";
        mRoomTitle = "";
        uni_id = "";
    }
}
