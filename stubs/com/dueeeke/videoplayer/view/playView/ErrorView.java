// Stand-in for the DK video player's ErrorView: shown when playback fails; a tap retries.
package com.dueeeke.videoplayer.view.playView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends TextView implements IControlComponent {
    private VideoView<?> mVideoView;

    public ErrorView(Context context) {
        super(context);
        setText("视频加载失败，点击重试");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (mVideoView != null) {
                mVideoView.release();
                mVideoView.start();
            }
        });
    }

    @Override
    public void attach(VideoView<?> videoView) {
        mVideoView = videoView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
