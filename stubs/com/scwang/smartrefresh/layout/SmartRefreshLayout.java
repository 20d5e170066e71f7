// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a frame
// around its content. Pulling down at the top of the content (or autoRefresh) shows a text header
// and calls the refresh listener; pulling up at the bottom, or scrolling a RecyclerView to its end,
// shows a text footer and calls the load-more listener. finishRefresh/finishLoadMore put the
// content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mExtent;
    private final int mTouchSlop;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mOverScrollBounce;
    private int mState = NONE;
    private float mDownY;
    private int mDragDirection;
    private float mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mExtent = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = bar(context, Gravity.TOP);
        mFooter = bar(context, Gravity.BOTTOM);
        moveTo(0);
    }

    private TextView bar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        super.addView(bar, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mExtent, gravity));
        return bar;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mFooter != null && mContent == null && child != mHeader && child != mFooter) {
            setContent(child);
            mHeader.bringToFront();
            mFooter.bringToFront();
        }
    }

    private void setContent(View content) {
        mContent = content;
        View scrollable = findScrollable(content);
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View scrollable = mContent == null ? null : findScrollable(mContent);
        return scrollable != null && scrollable.isShown() && scrollable.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mState == NONE && mLoadMoreListener != null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (mDragDirection == 0 && mState == NONE) {
                    if (dy > mTouchSlop && (mEnableRefresh || mOverScrollBounce) && !contentCanScroll(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && (mEnableLoadMore || mOverScrollBounce) && !contentCanScroll(1)) {
                        mDragDirection = -1;
                    }
                    if (mDragDirection != 0) {
                        mDownY = event.getY();
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                if (mDragDirection != 0) {
                    float offset = (event.getY() - mDownY) / 2;
                    moveTo(mDragDirection > 0 ? Math.max(0, Math.min(offset, mExtent * 2))
                            : Math.min(0, Math.max(offset, -mExtent * 2)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    int direction = mDragDirection;
                    mDragDirection = 0;
                    if (direction > 0 && mEnableRefresh && mOffset >= mExtent) {
                        startRefresh();
                    } else if (direction < 0 && canLoadMore() && -mOffset >= mExtent) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void moveTo(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset - mExtent);
        mFooter.setTranslationY(mExtent + offset);
        if (mState == REFRESHING) {
            mHeader.setText("正在刷新...");
        } else if (mState == NONE && offset > 0) {
            mHeader.setText(!mEnableRefresh ? "" : offset >= mExtent ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mState == LOADING) {
            mFooter.setText("正在加载...");
        } else if (mState == NONE && offset < 0) {
            mFooter.setText(!canLoadMore() ? "" : -offset >= mExtent ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        moveTo(mExtent);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        moveTo(-mExtent);
        mLoadMoreListener.onLoadMore(this);
    }

    public boolean autoRefresh() {
        if (mState != NONE || !mEnableRefresh) {
            return false;
        }
        post(() -> {
            if (mState == NONE) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored, and the header simply closes. SmartRefreshLayout passes the
        // flag to its header, which shows a failure state when it is false.
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finish(REFRESHING), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        postDelayed(() -> finish(LOADING), 0);
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored, and the footer simply closes. SmartRefreshLayout shows a
        // failure state in the footer when the flag is false.
        return finishLoadMore();
    }

    private void finish(int state) {
        if (mState == state) {
            mState = NONE;
            moveTo(0);
        }
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mOverScrollBounce = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Any call, even with a null listener, turns load-more on unless setEnableLoadMore was
        // called first. SmartRefreshLayout turns it on only for a non-null listener.
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }
}
