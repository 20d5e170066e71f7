/*
 * Gift notice overlay with the same queue and polling thread as DanmuView. add inflates and
 * measures a gift view into a shared queue, and the query thread posts each polled view to the UI
 * thread. showDanmu then chains three phases: a 100 ms slide in at the left edge, a 4000 ms hold,
 * and a 1000 ms rise by the view's own height while fading out, after which the view is removed.
 * Rows are taken from the top in order, and polling slows to every 5 seconds while the views still
 * sliding in reach linesCount. startPlay sends the first query message and stopHandler quits the
 * thread.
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
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageGiftBean;
import com.zalvitro.vivi.util.LogUtils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class GiftDanmuView extends FrameLayout {
    /**
     * 水平动画时长
     */
    private static final long DEFAULT_HORIZONTAL_ANIM_DURATION = 100;
    /**
     * 停留时间
     */
    private static final long DEFAULT_STOP_ANIM_DURATION = 4000;
    /**
     * 垂直动画时长
     */
    private static final long DEFAULT_VERTICAL_ANIM_DURATION = 1000;
    /**
     * 查询间歇时长
     */
    private static final long DEFAULT_QUERY_DURATION = 0;
    /**
     * Delay used after a poll that finds index at or above a nonzero linesCount.
     */
    private static final long DEFAULT_QUERY_LONG_DURATION = 5000;

    //宽
    private int mWidth;

    //高
    private int mHeight;

    //顶部方向是否固定
    private boolean TopDirectionFixed;

    /**
     * Lets startPlay send the first query message only once; every later message comes from the
     * handler itself.
     */
    private boolean isQuerying;
    /**
     * Views waiting to be shown; written by add and read on the query thread, and its lock also
     * guards every change to index.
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
    //记录条数
    private volatile int index = 0;
    //已存在条目距顶部的间距
    private Set<Integer> existMarginValues = new HashSet<>();
    //弹幕最大行数(可能有多个弹幕同时显示在一行上)
    private int linesCount = 0;
    //弹幕布局位置映射间隔大小
    private int range = 10;


    public GiftDanmuView(@NonNull Context context) {
        this(context, null);
    }

    public GiftDanmuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("HandlerLeak")
    public GiftDanmuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thread.start();
        // With DEFAULT_QUERY_DURATION at 0, each message re-posts itself at once, so the query
        // thread polls continuously until index reaches a nonzero linesCount.
        mQueryHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final View view;
                synchronized (mViews) {
                    view = mViews.poll();
                }
                if (view != null) {
                    synchronized (mViews) {
                        index++;
                    }
                    //利用mUIHandler将view添加到主线程，然后加入到界面当中进行动画显示
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showDanmu(view);
                        }
                    });
                }
                // 显示条数达到行数时延长查询间隔，否则立即继续查询
                if (index >= linesCount && linesCount != 0) {
                    sendEmptyMessageDelayed(0, DEFAULT_QUERY_LONG_DURATION);
                } else {
                    sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
                }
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

    public void add(List<BroadcastMessageGiftBean> messageBeans) {
        for (int i = 0; i < messageBeans.size(); i++) {
            //向集合中添加view对象
            addDanmuToQueue(messageBeans.get(i));
        }
    }

    public void add(BroadcastMessageGiftBean messageBeans) {
        //向集合中添加view对象
        addDanmuToQueue(messageBeans);
    }

    /**
     * 添加弹幕view到待显示队列中
     */
    private void addDanmuToQueue(BroadcastMessageGiftBean messageBean) {
        if (messageBean != null) {
            final View view = View.inflate(getContext(), R.layout.layout_gift_danmu, null);
            ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
            ImageView iv_gift = view.findViewById(R.id.iv_gift);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_target = view.findViewById(R.id.tv_target);
            TextView tv_gift = view.findViewById(R.id.tv_gift);
            TextView tv_number = view.findViewById(R.id.tv_number);
            Glide.with(getContext()).load(messageBean.getAvatar()).into(iv_avatar);
            Glide.with(getContext()).load(messageBean.getGift_effect()).into(iv_gift);
            tv_name.setText(messageBean.getName());
            tv_target.setText(messageBean.getTarget());
            tv_gift.setText(messageBean.getGift_title());
            tv_number.setText(String.valueOf(messageBean.getNumber()));
            //测量出view的大小，以后用
            view.measure(0, 0);
            // Uses mHeight as known at add time: before a size is set this gives 0, and mHeight
            // 300 with a view 90 high gives 3.
            linesCount = mHeight / view.getMeasuredHeight();
            LogUtils.e("linesCount:" + linesCount);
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
        // Same deferred sizing as DanmuView: waits for one layout pass when a size is zero and
        // fills only the missing dimension from the padded content size.
        if (mWidth == 0 || mHeight == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mWidth == 0)
                        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (mHeight == 0)
                        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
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
        // With RIGHT gravity a right margin of mWidth puts the view's right edge at the left edge
        // of the content area, so it starts out of view.
        lp.rightMargin = mWidth;
        if (TopDirectionFixed) {
            //按mTopGravity固定布局
            lp.gravity = Gravity.RIGHT | mTopGravity;
        } else {
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            // Fixed mode keeps topMargin 0, so the tag and the rise start from 0.
            lp.topMargin = getRandomTopMargin(view);
        }
        // The starting top margin, stored as the tag below, is both the row to free at the end and
        // the baseline for the fade.
        view.setLayoutParams(lp);

        //设置tag
        view.setTag(lp.topMargin);

        //水平属性动画
        final ValueAnimator horizontalAnimator = ValueAnimator.ofInt(mWidth, mWidth - view.getMeasuredWidth());
        // Lowers the right margin by the view width in 100 ms so the view ends flush with the left
        // edge. For example, mWidth 1080 and width 400 run from 1080 to 680.
        horizontalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.rightMargin = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        //垂直属性动画
        final ValueAnimator verticalAnimator = ValueAnimator.ofInt(lp.topMargin, lp.topMargin - view.getMeasuredHeight());
        // Moves the view up by its own height, starting from the tagged top margin.
        verticalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.topMargin = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
                //淡出
                int j = (int) view.getTag() - (int) animation.getAnimatedValue() == 0 ? 1 : ((int) view.getTag() - (int) animation.getAnimatedValue());
                // Alpha falls with the distance risen, with a distance of zero counted as 1. For
                // height 80 and tag 10, margin 10 gives 0.9875, -30 gives 0.5 and -70 gives 0.
                view.setAlpha(1f - (float) j / view.getMeasuredHeight());
            }
        });
        //停留动画
        final ValueAnimator haltAnimator = ValueAnimator.ofInt(0);

        //将view放入布局中显示出来
        addView(view);
        // Each phase's end listener starts the next one. haltAnimator changes nothing visible and
        // only provides the 4000 ms hold, giving about 5.1 s per view in all.
        horizontalAnimator.setDuration(DEFAULT_HORIZONTAL_ANIM_DURATION);
        horizontalAnimator.setInterpolator(new LinearInterpolator());
        horizontalAnimator.start();
        horizontalAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The index is released when the slide-in ends. The row is released only when the
                // entry leaves.
                synchronized (mViews) {
                    index--;
                }
                haltAnimator.setDuration(DEFAULT_STOP_ANIM_DURATION);
                haltAnimator.setInterpolator(new LinearInterpolator());
                haltAnimator.start();
                haltAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        verticalAnimator.setDuration(DEFAULT_VERTICAL_ANIM_DURATION);
                        verticalAnimator.setInterpolator(new LinearInterpolator());
                        verticalAnimator.start();
                        verticalAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                view.clearAnimation();
                                // Frees the row stored in the tag so getRandomTopMargin can hand
                                // it out again.
                                existMarginValues.remove(view.getTag());
                                //从容器中移除
                                removeView(view);
                                animation.cancel();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * @return 第一个空闲行距顶部的距离(margin)，没有空闲行时返回0
     */
    private int getRandomTopMargin(View view) {
        // Rows are scanned from the top and the first unused one is taken. For example, mHeight
        // 300 and view height 90 give 3 rows 100 apart, at margins 10 (row 0 raised to range), 100
        // and 200.
        linesCount = mHeight / view.getMeasuredHeight();
        if (linesCount <= 1) linesCount = 1;
        LogUtils.e("linesCount:" + linesCount + "  " + mViews.size());
        int marginTop = 0;
        for (int i = 0; i < linesCount; i++) {
            marginTop = i * (mHeight / linesCount);
            //上下间距
            if (marginTop > mHeight - view.getMeasuredHeight()) {
                marginTop = mHeight - view.getMeasuredHeight() - range;
            }
            if (marginTop == 0) {
                marginTop = range;
            }
            if (!existMarginValues.contains(marginTop)) {
                existMarginValues.add(marginTop);
                LogUtils.e("marginValue:" + marginTop);
                return marginTop;
            }
        }
        // When every row is in use the view goes to margin 0, which is not added to
        // existMarginValues.
        return 0;
    }


    /**
     * quit() stops the thread's looper, so no further query message runs; views already on screen
     * finish their phases on the UI thread.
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
