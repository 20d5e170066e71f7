// Stand-in for the DK video player's VodControlView: a bottom bar with play/pause, a seek bar, the
// time and a full-screen switch, shown while a video is prepared, playing or paused.
package com.dueeeke.videoplayer.view.playView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

public class VodControlView extends FrameLayout implements IControlComponent {
    private final ImageView mPlay;
    private final SeekBar mSeekBar;
    private final TextView mTime;
    private final Runnable mProgress = this::updateProgress;
    private VideoView<?> mVideoView;

    public VodControlView(Context context) {
        super(context);
        int height = (int) (44 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        mPlay = new ImageView(context);
        mPlay.setOnClickListener(v -> {
            if (mVideoView == null) {
                return;
            }
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
        bar.addView(mPlay, new LinearLayout.LayoutParams(height, height));
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mVideoView != null) {
                    // Every progress change the user makes seeks at once. The DK player's bar only
                    // updates its time text while the thumb is dragged and seeks when the touch
                    // ends.
                    mVideoView.seekTo(mVideoView.getDuration() * progress / Math.max(1, seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTime = new TextView(context);
        mTime.setTextColor(Color.WHITE);
        bar.addView(mTime);
        TextView fullScreen = new TextView(context);
        fullScreen.setText("全屏");
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setPadding(height / 4, 0, height / 4, 0);
        fullScreen.setOnClickListener(v -> {
            if (mVideoView == null) {
                return;
            }
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
                fullScreen.setText("全屏");
            } else {
                mVideoView.startFullScreen();
                fullScreen.setText("退出全屏");
            }
        });
        bar.addView(fullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        setVisibility(GONE);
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
        boolean shown = playState == VideoView.STATE_PREPARED || playState == VideoView.STATE_PLAYING
                || playState == VideoView.STATE_PAUSED;
        // The bar stays visible for as long as the video is prepared, playing or paused. The DK
        // player's bar appears and hides together with its controller instead.
        setVisibility(shown ? VISIBLE : GONE);
        mPlay.setImageResource(playState == VideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        removeCallbacks(mProgress);
        if (playState == VideoView.STATE_PLAYING) {
            updateProgress();
        }
    }

    private void updateProgress() {
        if (mVideoView == null) {
            return;
        }
        long duration = mVideoView.getDuration();
        long position = mVideoView.getCurrentPosition();
        mSeekBar.setProgress(duration > 0 ? (int) (position * mSeekBar.getMax() / duration) : 0);
        mTime.setText(String.format(Locale.US, "%02d:%02d/%02d:%02d",
                position / 60000, position / 1000 % 60, duration / 60000, duration / 1000 % 60));
        if (mVideoView.isPlaying()) {
            postDelayed(mProgress, 500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgress);
        super.onDetachedFromWindow();
    }
}
