// Stand-in for the DK video player's StandardVideoController: the layer over a VideoView that holds
// the control components and passes them the play state.
package com.dueeeke.videoplayer.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * This controller draws nothing of its own and handles no gestures; only the added components
 * show. DK's StandardVideoController also has its own lock button and loading indicator.
 */
public class StandardVideoController extends FrameLayout {
    private final List<IControlComponent> mComponents = new ArrayList<>();
    private VideoView<?> mVideoView;
    private boolean mEnableOrientation;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mComponents.add(component);
            View view = component.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mVideoView != null) {
                component.attach(mVideoView);
            }
        }
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public boolean isEnableOrientation() {
        return mEnableOrientation;
    }

    public void setMediaPlayer(VideoView<?> videoView) {
        mVideoView = videoView;
        for (IControlComponent component : mComponents) {
            component.attach(videoView);
        }
    }

    public void onPlayStateChanged(int playState) {
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }
}
