package com.zalvitro.vivi.widget.emoji;

/**
 * One emoji of the keyboard's panel; its value is the text it types.
 */
public class Emojicon {
    private final String value;

    public Emojicon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
