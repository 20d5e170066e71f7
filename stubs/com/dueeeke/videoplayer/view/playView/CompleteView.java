// Stand-in for the DK video player's CompleteView: shown when playback ends; a tap plays again.
package com.dueeeke.videoplayer.view.playView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends FrameLayout implements IControlComponent {
    private VideoView<?> mVideoView;

    public CompleteView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        ImageView replay = new ImageView(context);
        replay.setImageResource(android.R.drawable.ic_media_play);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
        // The tap calls start, which in STATE_PLAYBACK_COMPLETED restarts the same MediaPlayer.
        // DK's CompleteView also has a button that leaves full screen.
        setOnClickListener(v -> {
            if (mVideoView != null) {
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
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
