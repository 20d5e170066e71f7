// Stand-in for the DK video player's listener.onClickListener: the message and like taps of a video
// page.
package com.dueeeke.videoplayer.listener;

public interface onClickListener {
    void onMessage();

    void onLove();
}
