package com.zalvitro.vivi.model.bean.broadcast.agora;

public class BonusMessageBean {

    private int demond;
    private Object gift;
    private String memo;
    private String nicename;
    private int roomId;

    public int getDemond() {
        return demond;
    }

    public void setDemond(int demond) {
        this.demond = demond;
    }

    public Object getGift() {
        return gift;
    }

    public void setGift(Object gift) {
        this.gift = gift;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
