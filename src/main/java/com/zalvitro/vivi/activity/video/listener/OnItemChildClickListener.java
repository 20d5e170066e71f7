package com.zalvitro.vivi.activity.video.listener;

/**
 * Tap on a view inside a video page, as held by Viewpager2Adapter.
 */
public interface OnItemChildClickListener {
}
