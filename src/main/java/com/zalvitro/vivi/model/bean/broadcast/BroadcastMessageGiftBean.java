/*
 * Plain holder for one gift notice: sender avatar, effect, name, target, gift title and count.
 * Unlike BroadcastMessageBean it is not Serializable, and its target is a String rather than a
 * nested message.
 */
package com.zalvitro.vivi.model.bean.broadcast;

public class BroadcastMessageGiftBean {

    private String avatar;
    private String gift_effect;
    private String name;
    private String target;
    /**
     * An int that defaults to 0 when unset.
     */
    private int number;
    private String gift_title;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGift_effect() {
        return gift_effect;
    }

    public void setGift_effect(String gift_effect) {
        this.gift_effect = gift_effect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getGift_title() {
        return gift_title;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
