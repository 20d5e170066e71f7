// Stand-in for the DK video player's controller.IControlComponent: a view laid over the video that
// follows the play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public interface IControlComponent {
    void attach(VideoView<?> videoView);

    View getView();

    void onPlayStateChanged(int playState);
}
