/*
 * Counts a text view's number from one value to another with a single ValueAnimator. Each call
 * replaces the animator, and detaching cancels it. Each frame writes start plus the rounded share
 * of the difference.
 */
package com.zalvitro.vivi.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a whole number that counts from one value to another over the set duration. A value that
 * is not a number is shown at once, without counting.
 */
public class NumberAnimTextView extends AppCompatTextView {
    /**
     * In milliseconds, and used only by animations started after it is set.
     */
    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        this(context, null);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Both values are trimmed, so padded numbers parse. A null or non-numeric value throws inside
     * the try, and the text becomes to exactly as given.
     */
    public void setNumberString(String from, String to) {
        // Cancelling first keeps an older animation from writing over the new count.
        if (animator != null) {
            animator.cancel();
        }
        long start;
        long end;
        try {
            start = Long.parseLong(from.trim());
            end = Long.parseLong(to.trim());
        } catch (RuntimeException e) {
            setText(to);
            return;
        }
        if (start == end) {
            setText(to);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // For example, 10 to 20 at fraction 0.5 shows 10 + round(5.0) = 15. Fraction 1 gives
        // exactly 20, and counting down works the same way with a negative difference.
        animator.addUpdateListener(a -> setText(String.valueOf(start + Math.round((end - start) * a.getAnimatedFraction()))));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
