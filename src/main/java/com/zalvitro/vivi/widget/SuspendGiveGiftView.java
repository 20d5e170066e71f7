/*
 * Shows a ten-second banner saying one user sent another some gifts, as a window added through the
 * current activity's WindowManager. A caller gets the shared object from newInstance, calls
 * setMessage so the styled text exists, then calls show. show inflates a fresh layout, attaches
 * it, wires its buttons and schedules its removal. The banner can be dragged sideways, and a long
 * enough swipe to the left hides it early, though it stays attached until the timer fires. The
 * timer also clears the shared object, so the next newInstance builds a new one.
 */
package com.zalvitro.vivi.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.rongcloud.message.GiveGiftMessage;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

public class SuspendGiveGiftView extends ConstraintLayout implements View.OnTouchListener {

    private static SuspendGiveGiftView instance;

    private WindowManager wm;
    private Activity activity;


    ImageView btn_close;
    private View view;
    TextView btn_look;
    TextView tv_gift_broadcast;

    private GiveGiftMessage message;

    private boolean isAllScreenDevice;
    private WindowManager.LayoutParams wmParams;

    private boolean isClick;
    private int allOffSetX;
    private int screenWidth;
    private int screenHeight;
    private double initialTouchX;
    private int initialX;
    private int initialY;
    private double initialTouchY;

    /**
     * Lifetime of a shown banner in milliseconds before the timer in show removes it.
     */
    private final int DURATION_TIME = 10000;
    private long startTime = 0;
    private long endTime = 0;

    public boolean isFirstShow = true;
    SpannableStringBuilder builder;


    private int statusBarHeight = 0;

    /**
     * Stays true from show until the timer fires, so a second show in that time does nothing; hide
     * does not reset it.
     */
    private boolean isShow = false;


    private SuspendGiveGiftView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Lazily creates the shared instance when none is held, bound to the activity ActivityUtil
     * reports last at that moment. Later calls return the same object until a shown banner's time
     * is up, which drops it.
     */
    public static SuspendGiveGiftView newInstance() {
        if (instance == null) {
            instance = new SuspendGiveGiftView(ActivityUtil.getInstance().getLastActivity());
        }
        return instance;
    }

    /**
     * Colors the sender and target nicknames with the same fixed color, joined by fixed connecting
     * text, then appends the count and gift name. Must run before show, because initView puts
     * builder into the text view.
     */
    public void setMessage(GiveGiftMessage message) {
        this.message = message;
        builder = new SpannableStringBuilder(message.getNicename());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D94508"));
        builder.setSpan(foregroundColorSpan, 0, message.getNicename().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        builder.append("给");

        SpannableStringBuilder targetNameBuilder = new SpannableStringBuilder(message.getTargetNicename());
        ForegroundColorSpan targetNameColorSpan = new ForegroundColorSpan(Color.parseColor("#D94508"));
        targetNameBuilder.setSpan(targetNameColorSpan, 0, message.getTargetNicename().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(targetNameBuilder);

        builder.append( "送出"+message.getCount()+"个"+message.getGift());
    }

    /**
     * 隐藏view
     */
    public void hide() {
        view.setVisibility(View.GONE);
    }

    /**
     * 显示view
     */
    public void show() {
        if (isShow) {
            return;
        }
        isShow=true;
        initView();
        initEvent();
        view.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's Looper, so show has to be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShow=false;
                view.setVisibility(View.GONE);
                if (view.isAttachedToWindow()) {
                    wm.removeView(view);
                }
                instance = null;
            }
        }, DURATION_TIME);

    }

    private void initData() {

    }

    private void initView() {
        // Re-reads the top activity at show time, so the banner goes on the activity in front
        // then, not necessarily the one the object was built with.
        activity = ActivityUtil.getInstance().getLastActivity();

        // Inflated without a parent; this inflated view, not the ConstraintLayout itself, is what
        // is added to the window and later removed.
        view = LayoutInflater.from(activity).inflate(R.layout.view_suspend_give_gift, null);
        view.setOnTouchListener(this);
        tv_gift_broadcast = (TextView) view.findViewById(R.id.tv_gift_broadcast);
        tv_gift_broadcast.setText(builder);

        btn_look = (TextView) view.findViewById(R.id.btn_look);
        btn_close = (ImageView) view.findViewById(R.id.btn_close);
        //设置LayoutParams(全局变量）相关参数
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();


        screenHeight = wm.getDefaultDisplay().getHeight();

        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = 1;
        wmParams.gravity = Gravity.TOP;
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE    //不能抢占聚焦点
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS //可以越出屏幕
        ;

        // Width is 326/374 of the screen and height keeps a 326:62 ratio: for a 1080-pixel screen,
        // width = 326*1080/374 = 941 and height = 941*62/326 = 178, both truncated.
        wmParams.width = 326*screenWidth/374;
        wmParams.height=wmParams.width*62/326;
        wmParams.y = 0;
        wm.addView(view, wmParams);

        // Leaves the view gone; show makes it visible after initEvent has wired the buttons found
        // above.
        hide();
    }

    private void initEvent() {
        // The room id is read from message at tap time, so a later setMessage changes where this
        // leads.
        btn_look.setOnClickListener(view -> BroadcastUtil.getInstance().getRoomInfo(activity, message.getRoom_id()));
        btn_close.setOnClickListener(view -> hide());

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                startTime = System.currentTimeMillis();
                initialX = wmParams.x;
                initialY = wmParams.y;
                allOffSetX = 0;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                isClick = true;
                // The offset is measured from the down point, not the previous move. allOffSetX
                // therefore holds the finger's total leftward travel.
                int xOffset = (int) (initialTouchX - event.getRawX());
                allOffSetX = xOffset;
                // x follows the finger: dragging 300 pixels left sets x to initialX - 300.
                wmParams.x = initialX - xOffset;
                // Dragging never changes y; since statusBarHeight stays 0 in this class, this only
                // lifts y from 0 to 5 on the first move.
                if (wmParams.y < statusBarHeight + 5)//防止移出状态栏，至不可见区域
                {
                    wmParams.y = statusBarHeight + 5;
                }
                wm.updateViewLayout(this.view, wmParams);
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // Only a press longer than 100 ms counts as a drag, and only then does leftward
                // travel over 400 pixels hide the banner, e.g. a finger moved from x 900 to 450
                // over 300 ms.
                if ((endTime - startTime) > 100.0) {
                    isClick = true;
                    if (allOffSetX > 400)
                    {
                        hide();
                    }
                } else {
                    isClick = false;
                }
                break;
        }
        // Returning false for DOWN and for short presses lets the view's own touch handling run;
        // true consumes the event.
        return isClick;
    }

}
