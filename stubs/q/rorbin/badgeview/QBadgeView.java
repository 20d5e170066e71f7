// Stand-in for BadgeView's QBadgeView: a red round badge with text drawn at the top-right corner of
// the target view (the target is wrapped in a frame that also holds the badge). Touching the badge
// reports STATE_START, and on release STATE_SUCCEED when it was dragged away, else STATE_CANCELED.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private final float mDensity;
    private String mBadgeText;
    private View mTargetView;
    private OnDragStateChangedListener mDragListener;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public QBadgeView(Context context) {
        super(context);
        mDensity = getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(11 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A target with no parent is bound here silently without a frame, where BadgeView throws an
     * IllegalStateException; a target already wrapped is wrapped again here, while BadgeView
     * reuses its existing container.
     */
    public Badge bindTarget(View targetView) {
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.setId(targetView.getId());
            parent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTargetView = targetView;
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        mBadgeText = text;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return mBadgeText;
    }

    @Override
    public void hide(boolean animate) {
        // Clears the badge at once whatever animate is, while BadgeView plays a hiding animation
        // when animate is true.
        setBadgeText(null);
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        mDragListener = listener;
        return this;
    }

    /** Takes the size its frame gives it (the target's), never more. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null) {
            mBadgeRect.setEmpty();
            return;
        }
        float height = 16 * mDensity;
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(mBadgeText, 0, mBadgeText.length(), bounds);
        float width = TextUtils.isEmpty(mBadgeText) ? 8 * mDensity : Math.max(height, bounds.width() + 10 * mDensity);
        if (TextUtils.isEmpty(mBadgeText)) {
            height = width;
        }
        float right = getWidth() - mDensity;
        mBadgeRect.set(right - width, mDensity, right, mDensity + height);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(mBadgeText, mBadgeRect.centerX(),
                mBadgeRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    /**
     * Only the touch and its release are reported, and the badge never follows the finger or hides
     * after STATE_SUCCEED, whereas BadgeView moves it while dragging, also reports the dragging
     * states and hides it after a successful drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mDragListener == null || mBadgeText == null || !mBadgeRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                mDragging = true;
                mDownX = event.getX();
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, mTargetView);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean away = Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > 40 * mDensity;
                    mDragListener.onDragStateChanged(away ? OnDragStateChangedListener.STATE_SUCCEED : OnDragStateChangedListener.STATE_CANCELED, this, mTargetView);
                }
                return true;
            default:
                return mDragging;
        }
    }
}
