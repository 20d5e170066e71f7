// Stand-in for android-simple-tooltip's SimpleTooltip: a text bubble in a popup next to an anchor
// view (below it for Gravity.BOTTOM, above for TOP, beside it for START/END), dismissed by a tap
// anywhere; without a transparent overlay the screen behind is dimmed.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Unlike the library, no arrow is drawn, animated(true) uses the platform dialog animation instead
 * of the library's repeating bobbing motion, and an opaque overlay only dims the window instead of
 * drawing the library's overlay that highlights the anchor. build() does not reject a missing
 * anchor as the library does, so a null anchor fails only in show().
 */
public class SimpleTooltip {
    private final PopupWindow mPopup;
    private final View mAnchor;
    private final int mGravity;
    private final boolean mTransparentOverlay;

    private SimpleTooltip(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        int padding = (int) (8 * density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(4 * density);
        text.setBackground(background);
        text.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        mPopup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        if (builder.animated) {
            mPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        text.setOnClickListener(v -> dismiss());
        mAnchor = builder.anchorView;
        mGravity = builder.gravity;
        mTransparentOverlay = builder.transparentOverlay;
    }

    public void show() {
        View content = mPopup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int centreX = (mAnchor.getWidth() - width) / 2;
        int gravity = Gravity.getAbsoluteGravity(mGravity, mAnchor.getLayoutDirection());
        if (gravity == Gravity.LEFT) {
            mPopup.showAsDropDown(mAnchor, -width, -(mAnchor.getHeight() + height) / 2);
        } else if (gravity == Gravity.RIGHT) {
            mPopup.showAsDropDown(mAnchor, mAnchor.getWidth(), -(mAnchor.getHeight() + height) / 2);
        } else if (gravity == Gravity.TOP) {
            mPopup.showAsDropDown(mAnchor, centreX, -(mAnchor.getHeight() + height));
        } else {
            mPopup.showAsDropDown(mAnchor, centreX, 0);
        }
        if (!mTransparentOverlay) {
            View root = content.getRootView();
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.3f;
                ((WindowManager) content.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
            }
        }
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
