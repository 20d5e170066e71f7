/*
 * Shows a rules dialog whose confirm button becomes clickable only once its scroll view reports
 * reaching the bottom. The button then gets a pink background. Tapping it cancels the dialog and
 * calls the OnConfirmListener, which is read at tap time and so may be set at any point before
 * then.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.widget.FScrollView;

/**
 * 创建房间 开启规则代理，要确认才能进行创建房间
 */
public class CreateProxyDialog extends Dialog {
    private Context mContext;

    private TextView btn_confirm;
    private FScrollView scrollView;
    private OnConfirmListener onConfirmListener;//确定事件

    public CreateProxyDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setContentView(R.layout.dialog_create_room_proxy_layout);

        btn_confirm = findViewById(R.id.btn_confirm);
        scrollView = findViewById(R.id.scroll_view);
        setCanceledOnTouchOutside(true);
        chagneDialogStyle();
    }

    private void initEvent() {

        // setOnClickListener makes a view clickable, so the setClickable(false) below has to come
        // after it or the button would start enabled.
        btn_confirm.setOnClickListener(v -> {
            // The dialog is cancelled before the listener runs, so anything the listener opens
            // appears with this dialog already closing.
            cancel();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });

        //滑到底部才能点击确定
        btn_confirm.setClickable(false);
        scrollView.setAttachBottomListener(new FScrollView.OnAttachBottomListener() {
            @Override
            public void onAttachBottom() {
                // Once enabled the button stays enabled; this callback only ever turns it on.
                btn_confirm.setClickable(true);
                btn_confirm.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
            }
        });
    }

    private void initData() {

    }


    private void chagneDialogStyle() {
        LinearLayout layout = findViewById(R.id.layout);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

        // Multiplying before dividing keeps precision in integer math: a 1080-pixel screen gives
        // 1080 * 343 / 375 = 987.
        layoutParams.width = ScreenUtil.getScreenWidthPx(mContext) * 343 / 375;
        layout.setLayoutParams(layoutParams);
    }

    public OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }

    public void    setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
