/*
 * Keeps a small floating card for a live room above the activity, added to the WindowManager at
 * construction and placed top-right at half the screen height. show fills in the image, title and
 * id and makes the card visible; on the first show it moves the card near the bottom once layout
 * has measured it. Dragging moves it within margins, a quick tap opens the live room through
 * clAll's click listener, and the close button hides it and posts a LEAVE_ROOM event. It hides
 * itself on HIDE_SUSPEND_VIEW or LEAVE_ROOM events, and destroy detaches it from the window and
 * unregisters it from EventBus.
 */
package com.zalvitro.vivi.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuspendView extends ConstraintLayout implements View.OnTouchListener {

    private WindowManager wm;
    private Activity activity;
    private WindowManager.LayoutParams wmParams;

    private double initialTouchX;
    private double initialTouchY;
    private int initialX;
    private int initialY;
    private boolean isClick;
    private long startTime = 0;
    private long endTime = 0;
    private boolean isAllScreenDevice;
    private int screenWidth;
    private int screenHeight;

    private View view;
    private ConstraintLayout clAll;
    private CircleImageView ivRoomImg;
    private TextView tvRoomTitle;
    private TextView tvRoomId;
    private ImageView ivClose;

    public boolean isFirstShow = true;
    private int statusBarHeight = 0;

    public SuspendView(Activity activity) {
        super(activity);
        this.activity = activity;

        // Inflating with this as the parent attaches the layout's children to this view and
        // returns this, so view and this are the same object.
        view = LayoutInflater.from(activity).inflate(R.layout.view_suspend, this);
        clAll = view.findViewById(R.id.cl_all);
        ivRoomImg = view.findViewById(R.id.iv_room_img);
        tvRoomTitle = view.findViewById(R.id.tv_room_title);
        tvRoomId = view.findViewById(R.id.tv_room_id);
        ivClose = view.findViewById(R.id.iv_close);

        //设置LayoutParams(全局变量）相关参数
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = 1;
        wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE    //不能抢占聚焦点
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS; //可以越出屏幕
        wmParams.width = LayoutParams.WRAP_CONTENT;
        wmParams.height = LayoutParams.WRAP_CONTENT;
        // The starting vertical offset is half the screen height, e.g. 1000 on a 2000-pixel
        // screen.
        wmParams.y = screenHeight >> 1;

        wm.addView(this, wmParams);

        isAllScreenDevice = AppUtil.isAllScreenDevice(activity);
        statusBarHeight = AppUtil.getStatusBarHeight(activity);

        // Starts hidden; the window itself stays attached until destroy.
        hide();
        initView();
        initEvent();
    }

    private void initView() {
        view.setOnTouchListener(this);
        clAll.setOnTouchListener(this);
        // The only unregister is in destroy, so a card dropped without calling destroy stays
        // subscribed.
        EventBus.getDefault().register(this);
    }

    private void initEvent() {
        clAll.setOnClickListener(view -> BroadcastUtil.getInstance().goToLiveRoomActivity(activity, null));
        ivClose.setOnClickListener(view -> {
            hide();
            EventBus.getDefault().post(new BaseEventBusEvent<>("LEAVE_ROOM", null));
        });
    }

    public void show(String roomImg, String title, String roomId) {
        Glide.with(this).load(roomImg).into(ivRoomImg);
        tvRoomTitle.setText(title);
        tvRoomId.setText(String.format("ID:%s", roomId));

        clAll.setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);

        // Posted so it runs after clAll has been laid out and getHeight returns its measured value
        // for setViewInBottom.
        clAll.post(new Runnable() {
            @Override
            public void run() {
                if (isFirstShow) {
                    setViewInBottom();
                }
            }
        });

    }

    public void hide() {
        clAll.setVisibility(INVISIBLE);
        view.setVisibility(GONE);
    }

    /**
     * Hides first, then removes this from the window at once and stops event delivery.
     */
    public void destroy() {
        hide();
        wm.removeViewImmediate(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> bean) {
        if (bean.getTag().equals("HIDE_SUSPEND_VIEW")||bean.getTag().equals("LEAVE_ROOM")) {
            hide();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                startTime = System.currentTimeMillis();
                initialX = wmParams.x;
                initialY = wmParams.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                isClick = true;
                // With right gravity, x is measured from the right edge, so moving the finger left
                // raises x: a finger moved from 1000 to 700 adds 300.
                wmParams.x = initialX + (int) (initialTouchX - event.getRawX());
                wmParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                if (wmParams.x < 5) {
                    wmParams.x = 5;
                }

                // Keeps the card at least 5 pixels inside both the right and the left screen edge.
                if (wmParams.x > screenWidth - clAll.getWidth() - 5) {
                    wmParams.x = screenWidth - clAll.getWidth() - 5;
                }


                // The bottom bound leaves a tenth of the screen height free and also subtracts the
                // status bar on devices not counted as full-screen: with screenHeight 2000, card
                // height 150 and status bar 60 the largest y is 2000 - 150 - 60 - 200 = 1590, or
                // 1650 on a full-screen device.
                if (isAllScreenDevice) {
                    if (wmParams.y > screenHeight - clAll.getHeight() - screenHeight * 0.1) {
                        wmParams.y = (int) (screenHeight - clAll.getHeight() - screenHeight * 0.1);
                    }
                } else {
                    if (wmParams.y > screenHeight - clAll.getHeight() - statusBarHeight - screenHeight * 0.1) {
                        wmParams.y = (int) (screenHeight - clAll.getHeight() - statusBarHeight - screenHeight * 0.1);
                    }
                }

                // Checked after the bottom bound, so when the two conflict the top bound wins.
                if (wmParams.y < statusBarHeight + 5)//防止移出状态栏，至不可见区域
                {
                    wmParams.y = statusBarHeight + 5;
                }
                wm.updateViewLayout(this, wmParams);
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // Presses over 100 ms return true and consume the UP, so clAll's click listener
                // does not fire; a shorter tap returns false and reaches it.
                if ((endTime - startTime) > 100.0) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                break;
        }
        return isClick;
    }


    /**
     * 首次显示时将悬浮view放置在手机底部
     */
    private void setViewInBottom() {
        // Cleared first so later show calls keep wherever the user dragged the card. The y set
        // below matches the drag's bottom bound, placing the card at the lowest position a drag
        // allows.
        isFirstShow = false;
        if (isAllScreenDevice) {
            wmParams.y = (int) (screenHeight - clAll.getHeight() - screenHeight * 0.1);
        } else {
            wmParams.y = (int) (screenHeight - clAll.getHeight() - statusBarHeight - screenHeight * 0.1);
        }
        wm.updateViewLayout(this, wmParams);
    }
}
