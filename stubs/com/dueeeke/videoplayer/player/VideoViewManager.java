// Stand-in for the DK video player's VideoViewManager: the process-wide player manager.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    public static VideoViewManager instance() {
        return INSTANCE;
    }
}
