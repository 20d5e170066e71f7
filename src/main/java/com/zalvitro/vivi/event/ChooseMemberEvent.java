package com.zalvitro.vivi.event;

/**
 * A group member chosen from a list; type 0 means the member is the target of a gift.
 */
public class ChooseMemberEvent {
    private int type;
    private String id;
    private String selectName;

    public ChooseMemberEvent(int type, String id, String selectName) {
        this.type = type;
        this.id = id;
        this.selectName = selectName;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getSelectName() {
        return selectName;
    }
}
