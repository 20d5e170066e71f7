/*
 * A ScrollView that takes over a touch gesture only when it moves more vertically than
 * horizontally, which leaves horizontal drags to its children. It also tells a listener when
 * scrolling reaches the exact bottom of its content.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {
    private OnAttachBottomListener listener;

    public void setAttachBottomListener(OnAttachBottomListener listener) {
        this.listener = listener;
    }

    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercepts = false;
        float x = ev.getX();
        float y = ev.getY();
        int actionMask = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN:
                // ScrollView still sees the DOWN event so it can record where the gesture starts,
                // but its result is dropped, so DOWN is never intercepted.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // Compares the move since the previous event: going from (100,200) to (103,210)
                // gives |3| < |10|, so the gesture is taken; equal deltas are not.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    shouldIntercepts = true;
                }
                break;
            default:
                break;
        }
        // Updated on every action, so the first MOVE is measured from the DOWN point.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return shouldIntercepts;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View contentView = getChildAt(getChildCount() - 1);
        // Fires only on an exact match, e.g. child bottom 2000 with height 800 and scrollY 1200.
        if (contentView.getBottom() - (getHeight() + getScrollY()) == 0) {
            if (listener != null) {
                listener.onAttachBottom();
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnAttachBottomListener {
        void onAttachBottom();
    }
}
