/*
 * Builds a full-width dialog anchored to the bottom of the screen that offers room actions and
 * passes taps to a single listener. The constructor inflates and binds the layout, sizes the
 * window and attaches the handlers once. showDialog(ifOwner) then decides which items are visible
 * before showing. Action taps call the listener and then dismiss; without a listener they do
 * nothing, while the cancel item always dismisses.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastMoreBinding;

/**
 * 描述：广播更多
 */
public class BroadcastMoreDialog {
    private Activity activity;
    private Dialog dialog;
    private DialogBroadcastMoreBinding binding; // 视图

    //事件监听
    private OnBroadcastMoreListener onBroadcastMoreListener;

    public BroadcastMoreDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_more, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);

        // Binds the view that was already inflated, so the binding's fields are the views shown in
        // the dialog; initEvent depends on it, so it must run first.
        binding = DataBindingUtil.bind(view);

        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            // 宽度铺满屏幕，显示在底部
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            // Setting the window width to the display width makes the dialog span the screen, and
            // BOTTOM gravity pins it to the bottom edge.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        //初始化事件
        initEvent();
    }

    /**
     * 显示
     */
    public void showDialog(boolean ifOwner) {
        // Visibility is set before show so the right items appear on the first frame.
        showUI(ifOwner);
        this.dialog.show();
    }

    /**
     * 显示UI
     */
    private void showUI(boolean ifOwner) {
        // The owner sees only close room; anyone else sees exit and report instead. Each text item
        // is paired with a view that is toggled the same way, and tvConveneFriend and tvCancel are
        // left unchanged.
        if (ifOwner) {
            //是主播
            binding.tvCloseRoom.setVisibility(View.VISIBLE);
            binding.viewCloseRoom.setVisibility(View.VISIBLE);

            binding.tvExitRoom.setVisibility(View.GONE);
            binding.viewExitRoom.setVisibility(View.GONE);

            binding.tvReportRoom.setVisibility(View.GONE);
            binding.viewReportRoom.setVisibility(View.GONE);
        } else {
            //不是主播
            binding.tvCloseRoom.setVisibility(View.GONE);
            binding.viewCloseRoom.setVisibility(View.GONE);

            binding.tvExitRoom.setVisibility(View.VISIBLE);
            binding.viewExitRoom.setVisibility(View.VISIBLE);

            binding.tvReportRoom.setVisibility(View.VISIBLE);
            binding.viewReportRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //关闭房间
        binding.tvCloseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored and the dialog stays open; otherwise the
                // callback runs before the dialog is dismissed.
                if (onBroadcastMoreListener != null) {
                    onBroadcastMoreListener.onCloseRoom();
                    dismiss();
                }
            }
        });
        //退出房间
        binding.tvExitRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMoreListener != null) {
                    onBroadcastMoreListener.onExitRoom();
                    dismiss();
                }
            }
        });
        //召集好友
        binding.tvConveneFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMoreListener != null) {
                    onBroadcastMoreListener.onConveneFriend();
                    dismiss();
                }
            }
        });
        //取消
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses whether or not a listener is set.
                dismiss();
            }
        });
        //举报房间
        binding.tvReportRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMoreListener != null) {
                    onBroadcastMoreListener.onReportRoom();
                    dismiss();
                }
            }
        });
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // The guard turns repeated calls, or calls before showDialog, into no-ops.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭对话框
     */
    public void close() {
        // Alias for dismiss with the same behaviour.
        dismiss();
    }

    /**
     * 设置监听器
     */
    public void setOnBroadcastMenuListener(OnBroadcastMoreListener onBroadcastMoreListener) {
        // Holds a single listener; a later call replaces the earlier one.
        this.onBroadcastMoreListener = onBroadcastMoreListener;
    }

    /**
     * 监听事件
     */
    public interface OnBroadcastMoreListener {
        // 关闭房间
        void onCloseRoom();

        // 退出房间
        void onExitRoom();

        // 召集好友
        void onConveneFriend();

        //举报房间
        void onReportRoom();
    }
}
