/*
 * Plays one video across the whole window from the injected url. initView builds a VideoView,
 * attaches a standard controller carrying error, completion, playback-control and gesture layers,
 * and makes the player the content view. initData then sets the address and starts playback at
 * once.
 */
package com.zalvitro.vivi.activity.other;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.view.StandardVideoController;
import com.dueeeke.videoplayer.view.playView.CompleteView;
import com.dueeeke.videoplayer.view.playView.ErrorView;
import com.dueeeke.videoplayer.view.playView.GestureView;
import com.dueeeke.videoplayer.view.playView.VodControlView;
import com.zalvitro.vivi.base.BaseVideoActivity;

/**
 * A post's video from "url", filling the screen, with the player's own controls.
 */
public class FullScreenActivity extends BaseVideoActivity<VideoView> {

    @Autowired
    String url;

    @Override
    protected void initView() {
        mVideoView = new VideoView<>(this);
        StandardVideoController controller = new StandardVideoController(this);
        // Each component is a separate overlay on the controller. Together they cover errors, the
        // end screen, playback controls and swipe gestures.
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(controller);
        setContentView(mVideoView);
    }

    @Override
    protected void initData() {
        mVideoView.setUrl(url);
        mVideoView.start();
    }

    @Override
    protected void initEvent() {
    }
}
