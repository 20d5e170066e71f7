package com.zalvitro.vivi.widget.emoji;

/**
 * One picture face of the keyboard's panel, named by its image path.
 */
public class Faceicon {
    private final String path;

    public Faceicon(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
