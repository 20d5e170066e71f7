/*
 * Holds ten independent on/off settings as booleans with getters and setters. Nothing links one
 * switch to another, and a new instance starts with every switch false.
 */
package com.zalvitro.vivi.model.bean;

public class SwitchBean {

    /**
     * Every field is a primitive boolean, so there is no "unset" state. Code that fills only some
     * fields leaves the others false, which looks the same as switched off.
     */
    private boolean voice;
    private boolean shake;
    private boolean apply;
    private boolean stranger;
    private boolean sign;
    private boolean location;
    private boolean refuse;
    private boolean room;
    private boolean strikeup;
    private boolean visit;

    /**
     * The getters use the is prefix, so tools that follow JavaBeans naming see properties named
     * voice, shake and so on.
     */
    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean isStranger() {
        return stranger;
    }

    public void setStranger(boolean stranger) {
        this.stranger = stranger;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isRefuse() {
        return refuse;
    }

    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }

    public boolean isRoom() {
        return room;
    }

    public void setRoom(boolean room) {
        this.room = room;
    }

    public boolean isStrikeup() {
        return strikeup;
    }

    public void setStrikeup(boolean strikeup) {
        this.strikeup = strikeup;
    }

    public boolean isVisit() {
        return visit;
    }

    public void setVisit(boolean visit) {
        this.visit = visit;
    }
}
