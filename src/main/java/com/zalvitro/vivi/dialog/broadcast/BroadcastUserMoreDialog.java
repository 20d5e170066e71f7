/*
 * Shows a bottom-anchored, full-width menu for one user with report, blacklist and cancel actions.
 * The constructor inflates and binds the layout once and wires the click handlers. showDialog
 * records the user id and displays the dialog, and each action passes that id to the listener set
 * through setOnBroadcastMenuListener before closing. The same instance can be shown again for
 * another user, because dismiss only hides the dialog.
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
import com.zalvitro.vivi.databinding.DialogBroadcastUserMoreBinding;

public class BroadcastUserMoreDialog {
    private Dialog dialog;
    private DialogBroadcastUserMoreBinding binding;
    private Activity activity;
    /**
     * Id of the user the menu was last opened for. showDialog sets it and the report and blacklist
     * handlers read it, so it is 0 until the first show.
     */
    private int userId;

    private OnBroadcastUserMoreListener onBroadcastUserMoreListener;

    public BroadcastUserMoreDialog(Activity activity) {
        this.activity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_user_more, null);
        // 创建dialog
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);

        // 设置window属性
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f); // 黑暗度


        // The binding is created from the view already inflated above, so the dialog content and
        // the binding refer to the same views.
        binding = DataBindingUtil.bind(view);

        Window window = dialog.getWindow();
        if (window != null) {
            // Full display width in pixels, so with bottom gravity the sheet spans edge to edge.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参值
            layoutParams.width = width;
            window.setAttributes(layoutParams);
            //设置弹出位置
            window.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    public void showDialog(int userId) {
        this.userId = userId;
        dialog.show();
    }

    private void initEvent(){
        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap does nothing and the menu stays open; blacklist
                // below behaves the same.
                if (onBroadcastUserMoreListener != null) {
                    onBroadcastUserMoreListener.onReport(userId);
                    dismiss();
                }
            }
        });
        binding.tvBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBroadcastUserMoreListener != null) {
                    onBroadcastUserMoreListener.onBlackList(userId);
                    dismiss();
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void dismiss() {
        // The isShowing check makes dismiss and close do nothing when called again or before the
        // first show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }

    public interface OnBroadcastUserMoreListener {
        void onReport(int userId);
        void onBlackList(int userId);
    }

    public void setOnBroadcastMenuListener(OnBroadcastUserMoreListener onBroadcastUserMoreListener) {
        this.onBroadcastUserMoreListener = onBroadcastUserMoreListener;
    }
}
