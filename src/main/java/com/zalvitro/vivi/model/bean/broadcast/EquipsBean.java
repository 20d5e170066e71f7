/*
 * Standalone read-only holder of background, effect, title and an int type. With no setters, its
 * fields stay null or 0 unless filled.
 */
package com.zalvitro.vivi.model.bean.broadcast;

public class EquipsBean {

    private String background;
    private String effect;
    private String title;
    private int type;

    public String getBackground() {
        return background;
    }

    public String getEffect() {
        return effect;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
