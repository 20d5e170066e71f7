/*
 * Shows a centred popup for a red packet that can be claimed, with a view supplied by the caller
 * in its frame and one button. The constructor inflates, binds and sizes the dialog and wires the
 * button. showDialog displays it, and the button calls goToRedPacket on the listener, if one is
 * set, and then closes the popup.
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
import com.zalvitro.vivi.databinding.DialogRedPacketCanGetBinding;

public class RedPacketCanGetDialog {
    private Dialog dialog;
    private DialogRedPacketCanGetBinding binding;
    private Activity activity;
    /**
     * Receives the button tap. It may stay null, in which case the button only closes the dialog.
     */
    private OnChickListener onChickListener;

    public RedPacketCanGetDialog(Activity activity) {
        this.activity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_red_packet_can_get, null);
        // 创建dialog
        dialog = new Dialog(activity, R.style.NoTitleDialog);
        dialog.setContentView(view);

        // 设置window属性
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f); // 黑暗度

        binding = DataBindingUtil.bind(view);

        Window window = dialog.getWindow();
        if (window != null) {
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参值
            // 86% of the display width, cut to whole pixels: 1080 px gives 928 px.
            layoutParams.width = (int) (width * 0.86);
            window.setAttributes(layoutParams);
            //设置弹出位置
            window.setGravity(Gravity.CENTER);
        }
        initEvent();
    }

    public void showDialog() {
        if (dialog != null)
            dialog.show();
    }

    private void initEvent() {
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChickListener != null) {
                    onChickListener.goToRedPacket();
                }
                dismiss();
            }
        });
    }

    public void addFrameLayout(View view) {
        // Clearing first keeps a single hosted view, so a later call replaces the content rather
        // than adding to it.
        if (binding.frameLayout.getChildCount() > 0) {
            binding.frameLayout.removeAllViews();
        }
        binding.frameLayout.addView(view);
    }

    public void dismiss() {
        // The isShowing check makes a repeated dismiss do nothing.
        if (dialog != null && dialog.isShowing()) {
            // dismiss keeps the dialog instance, so showDialog can display the same dialog again.
            dialog.dismiss();
        }
    }

    public void setOnChickListener(OnChickListener onChickListener) {
        this.onChickListener = onChickListener;
    }

    public interface OnChickListener {
        void goToRedPacket();
    }
}
