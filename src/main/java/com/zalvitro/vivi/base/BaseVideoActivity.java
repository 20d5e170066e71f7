/*
 * Base activity for screens that hold a player of type T. Once a subclass assigns mVideoView,
 * onResume, onPause and onDestroy forward to the player's resume, pause and release. The back key
 * goes to the player first and reaches normal activity handling only when the player does not
 * consume it.
 */
package com.zalvitro.vivi.base;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

public abstract class BaseVideoActivity<T extends VideoView> extends BaseActivity {

    protected T mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the ARouter-injected fields from the launching route's extras, after
        // BaseActivity's own onCreate has run.
        ARouter.getInstance().inject(this);
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // When mVideoView.onBackPressed returns true it has handled the key, so
        // super.onBackPressed is skipped and the activity stays open.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * These three hooks are redeclared abstract, so every concrete video screen must implement
     * them itself.
     */
    @Override
    protected abstract void initView();

    @Override
    protected abstract void initEvent();

    @Override
    protected abstract void initData();
}
