/*
 * Bundles three integers, pkMode, winMode and pkRange, which the constructor sets together. Each
 * can be read or replaced on its own. No values are checked here, so any int is accepted for each
 * one.
 */
package com.zalvitro.vivi.event.broadcast;

public class ChangePKModeEvent {
    int pkMode,winMode,pkRange;

    public ChangePKModeEvent(int pkMode, int winMode, int pkRange) {
        this.pkMode = pkMode;
        this.winMode = winMode;
        this.pkRange = pkRange;
    }

    public int getPkMode() {
        return pkMode;
    }

    public void setPkMode(int pkMode) {
        this.pkMode = pkMode;
    }

    public int getWinMode() {
        return winMode;
    }

    public void setWinMode(int winMode) {
        this.winMode = winMode;
    }

    public int getPkRange() {
        return pkRange;
    }

    public void setPkRange(int pkRange) {
        this.pkRange = pkRange;
    }
}
