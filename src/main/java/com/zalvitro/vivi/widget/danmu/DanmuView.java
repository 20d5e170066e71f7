/*
 * Scrolling message overlay. add inflates and measures one view per message into a shared queue,
 * and a background HandlerThread takes one view every 3 seconds and posts it to the UI thread.
 * There, showDanmu slides the view from the right edge until it is past the left edge over 6
 * seconds, then removes it. startPlay sends the first query message, after which the handler
 * reschedules itself until stopHandler quits the thread. In non-fixed mode each view claims a row
 * whose top margin stays in existMarginValues until its animation ends.
 */
package com.zalvitro.vivi.widget.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.util.LogUtils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DanmuView extends FrameLayout {
    private static final String TAG = "DanmuView";
    /**
     * 动画时长
     */
    private static final long DEFAULT_ANIM_DURATION = 6000;

    /**
     * 轮询时长
     */
    private static final long DEFAULT_QUERY_DURATION = 3000;

    //宽
    private int mWidth;

    //高
    private int mHeight;

    //顶部方向是否固定
    private boolean TopDirectionFixed;

    /**
     * Makes startPlay send the first query message only once, since each message schedules the
     * next one itself.
     */
    private boolean isQuerying;
    /**
     * Views waiting to be shown; written by add and read on the query thread, so every access
     * locks the list itself.
     */
    private LinkedList<View> mViews = new LinkedList<>();
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler mUIHandler = new Handler();
    //固定分布时弹幕的垂直对齐方式
    private int mTopGravity = Gravity.CENTER_VERTICAL;
    private HandlerThread thread = new HandlerThread("query");

    private Handler mQueryHandler;
    //弹幕行数
    private int linesCount;
    //弹幕位置映射间隔大小
    private int range = 10;
    /**
     * Top margins of rows in use; filled by getRandomTopMargin and emptied at animation end, both
     * on the UI thread.
     */
    private Set<Integer> existMarginValues = new HashSet<>();

    public DanmuView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("HandlerLeak")
    public DanmuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thread.start();
        // Each message takes at most one view and then schedules the next message, so an empty
        // queue just keeps polling every DEFAULT_QUERY_DURATION.
        mQueryHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final View view;
                synchronized (mViews) {
                    view = mViews.poll();
                }
                if (view != null) {
                    //利用mUIHandler将view添加到主线程，然后加入到界面当中进行动画显示
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showDanmu(view);
                        }
                    });
                }
                // 延迟3秒再查询，应该小于两个item显示的间隔，这样才能保证弹幕的连续
                sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
            }
        };
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public void setTopGravity(int topGravity) {
        this.mTopGravity = topGravity;
    }

    public void add(List<BroadcastMessageBean> messageBeans) {
        for (int i = 0; i < messageBeans.size(); i++) {
            //向集合中添加view对象
            addDanmuToQueue(messageBeans.get(i));
        }
    }

    public void add(BroadcastMessageBean messageBeans) {
        //向集合中添加view对象
        addDanmuToQueue(messageBeans);
    }

    /**
     * 添加弹幕view到待显示队列中
     */
    private void addDanmuToQueue(BroadcastMessageBean messageBean) {
        if (messageBean != null) {
            // Inflated with no parent; measure(0, 0) passes UNSPECIFIED specs, so the measured
            // size is the content's natural size.
            final View view = View.inflate(getContext(), R.layout.layout_danmu, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
            tvContent.setText(messageBean.getData());
            Glide.with(getContext()).load(messageBean.getUser_avatar()).into(ivUserAvatar);
            //测量出view的大小，以后用
            view.measure(0, 0);
            synchronized (mViews) {
                mViews.offerLast(view);
            }
        }
    }

    /**
     * 开启弹幕（开始轮询）
     *
     * @param topDirectionFixed 顶部方向是否尽量固定分布，即弹幕从屏幕顶部的位置
     */
    public void startPlay(boolean topDirectionFixed) {
        TopDirectionFixed = topDirectionFixed;
        // When either size is unknown, polling waits for one layout pass; the listener removes
        // itself, and only a size still at zero is replaced by the padded content size.
        if (mWidth == 0 || mHeight == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mWidth == 0)
                        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (mHeight == 0)
                        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                    // isQuerying becomes true once polling has been started.
                    if (!isQuerying) {
                        isQuerying = true;
                        //开始轮询
                        mQueryHandler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            if (!isQuerying) {
                isQuerying = true;
                //开始轮询
                mQueryHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 显示弹幕动画
     */
    private void showDanmu(final View view) {
        isQuerying = true;
        LogUtils.e("mWidth:" + mWidth + " mHeight:" + mHeight);
        //利用前面measure出的view的大小，用来布局
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
        // With LEFT gravity a left margin of mWidth puts the view just beyond the right edge of
        // the content area.
        lp.leftMargin = mWidth;
        if (TopDirectionFixed) {
            //按mTopGravity固定布局
            lp.gravity = Gravity.LEFT | mTopGravity;
        } else {
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            // Fixed mode keeps topMargin 0 and lets gravity place the view, so only random mode
            // claims a row.
            lp.topMargin = getRandomTopMargin(view);
        }
        // The top margin stored as the tag below is a boxed Integer, so the end listener can
        // remove the same value from existMarginValues.
        view.setLayoutParams(lp);

        //设置tag
        view.setTag(lp.topMargin);

        //属性动画
        final ValueAnimator animator = ValueAnimator.ofInt(mWidth, -view.getMeasuredWidth());
        // Travel is mWidth plus the view width in a fixed 6000 ms, so wider views move faster. For
        // example, mWidth 1080 and width 300 cover 1380 px, about 230 px per second.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.leftMargin = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });

        //将view放入布局中显示出来
        addView(view);
        animator.setDuration(DEFAULT_ANIM_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // Added after start but still fires, since the animation ends later; it frees the row and
        // detaches the view.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.clearAnimation();
                existMarginValues.remove(view.getTag());
                //从容器中移除
                removeView(view);
                animation.cancel();
            }
        });
    }

    /**
     * @return 随机的弹幕距顶部的距离(margin)
     */
    private int getRandomTopMargin(View view) {
        // The row count follows the area height; for example, 600 / 80 gives 7 rows. A view taller
        // than the area gives 0, which is raised to 1.
        linesCount = mHeight / view.getMeasuredHeight();
        if (linesCount <= 1) linesCount = 1;
        LogUtils.e("linesCount:" + linesCount);
        int marginTop;
        // Keeps drawing random rows until one is not in existMarginValues, or takes any row when
        // all rows are in use.
        while (true) {
            double random = Math.random();
            marginTop = rowMargin((int) (random * linesCount), view);
            if (!existMarginValues.contains(marginTop) || !hasFreeMargin(view)) {
                existMarginValues.add(marginTop);
                break;
            }
        }
        LogUtils.e("marginValue:" + marginTop);
        return marginTop;
    }

    /** The top margin of row for this view. */
    private int rowMargin(int row, View view) {
        // Rows are mHeight / linesCount apart; for example, 600 / 7 = 85, so row 6 is 510 and row
        // 0 becomes range (10). The lower clamp can only take effect when the view is taller than
        // mHeight: height 50 with view 80 gives 50 - 80 - 10 = -40.
        int marginTop = row * (mHeight / linesCount);
        //上下间距
        if (marginTop > mHeight - view.getMeasuredHeight()) {
            marginTop = mHeight - view.getMeasuredHeight() - range;
        }
        if (marginTop == 0) {
            marginTop = range;
        }
        return marginTop;
    }

    /**
     * True when at least one row index of the current linesCount maps to a margin not in use.
     */
    private boolean hasFreeMargin(View view) {
        for (int i = 0; i < linesCount; i++) {
            if (!existMarginValues.contains(rowMargin(i, view))) {
                return true;
            }
        }
        return false;
    }

    /**
     * quit() stops the thread's looper, so no further query message runs; views already on screen
     * finish their animations on the UI thread.
     */
    public void stopHandler() {
        if (thread != null) {
            if (mQueryHandler != null) {
                mQueryHandler.removeCallbacks(thread);
            }
            thread.quit();
        }
    }
}
