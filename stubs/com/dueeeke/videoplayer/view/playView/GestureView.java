// Stand-in for the DK video player's GestureView. It is attached like the other components but
// shows no brightness, volume or seek overlays: it stays hidden.
package com.dueeeke.videoplayer.view.playView;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends View implements IControlComponent {
    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void attach(VideoView<?> videoView) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
