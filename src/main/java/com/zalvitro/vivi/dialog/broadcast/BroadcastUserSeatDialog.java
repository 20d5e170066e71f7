/*
 * Shows a bottom sheet asking to move a given user onto a seat, and hosts a view supplied by the
 * caller for picking the seat. The caller may place its seat picker in the frame with
 * addFrameLayout, opens the sheet with showDialog, and reports the chosen seat through setSeatNo.
 * Confirm passes the user and the seat to the listener only once a seat has been chosen. Each way
 * of closing the shown dialog resets the choice to -1, so a reopened dialog starts with no
 * selection.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastUserSeatBinding;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class BroadcastUserSeatDialog {
    private Dialog dialog;
    private DialogBroadcastUserSeatBinding binding;
    private Activity activity;
    /**
     * Replaced by the list passed to showDialog; the empty list only covers the time before the
     * first show.
     */
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private OnBroadcastUserSeatListener onBroadcastUserSeatListener;
    private BroadcastUserDetailsBean userDetailsBean;

    /**
     * -1 means no seat chosen; any other value counts as a selection, so 0 is accepted as a seat
     * number.
     */
    private int seatNo = -1;

    public BroadcastUserSeatDialog(Activity activity) {
        this.activity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_user_seat, null);
        // 创建dialog
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);

        // 设置window属性
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Back press and outside taps go through cancel rather than the dismiss method below. The
        // choice is therefore cleared and the listener notified here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                seatNo = -1;
                if (onBroadcastUserSeatListener != null) {
                    onBroadcastUserSeatListener.onCancel();
                }
            }
        });
        dialog.getWindow().setDimAmount(0.5f); // 黑暗度


        binding = DataBindingUtil.bind(view);

        Window window = dialog.getWindow();
        if (window != null) {
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参值
            layoutParams.width = width;
            window.setAttributes(layoutParams);
            //设置弹出位置
            window.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    public void showDialog(BroadcastUserDetailsBean userDetailsBean, List<SeatsBean> broadcastSeatList) {
        this.broadcastSeatList = broadcastSeatList;
        this.userDetailsBean = userDetailsBean;
        // The nickname is formatted into the prompt, and the Link below matches that same nickname
        // inside the text and recolours it. getInfo() is dereferenced, so it must not return null.
        binding.tvName.setText(String.format("抱%s上麦", userDetailsBean.getInfo().getUser_nicename()));
        Link link = new Link(userDetailsBean.getInfo().getUser_nicename())
                .setTextColor(Color.parseColor("#BE7EFF"))
                .setTextColorOfHighlightedLink(Color.parseColor("#00000000"))
                .setBold(false)
                .setUnderlined(false)
                .setHighlightAlpha(1F);


        LinkBuilder.on(binding.tvName)
                .addLink(link)
                .build();
        dialog.show();
    }

    public void addFrameLayout(View view) {
        // Removing old children keeps exactly one hosted view, so a second call swaps the picker
        // instead of stacking another one.
        if (binding.frameLayout.getChildCount() > 0) {
            binding.frameLayout.removeAllViews();
        }
        binding.frameLayout.addView(view);
    }

    private void initEvent() {

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBroadcastUserSeatListener != null) {
                    // After setSeatNo(3), a tap calls onConfirm(user, 3) and closes the sheet. If
                    // seatNo is still -1 since the last close, only a toast asking for a seat
                    // appears. Without a listener the tap does nothing.
                    if (seatNo != -1) {
                        onBroadcastUserSeatListener.onConfirm(userDetailsBean, seatNo);
                        dismiss();
                    } else {
                        ToastKit.showShort(activity, "请选择需要抱麦的位置");
                    }
                }
            }
        });
        // The cancel button notifies the listener itself because dismiss does not trigger the
        // OnCancelListener set in the constructor.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBroadcastUserSeatListener != null) {
                    onBroadcastUserSeatListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }


    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // The choice is cleared only while the dialog is showing, so a dismiss on a hidden
            // dialog keeps a value already set by setSeatNo.
            seatNo = -1;
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }



    public interface OnBroadcastUserSeatListener {
        void onConfirm(BroadcastUserDetailsBean userDetailsBean, int seatNo);
        void onCancel();
    }

    public void setOnBroadcastUserSeatListener(OnBroadcastUserSeatListener onBroadcastUserSeatListener) {
        this.onBroadcastUserSeatListener = onBroadcastUserSeatListener;
    }
}
