/*
 * Builds one full-width bottom sheet of seat actions in the constructor and reuses it for every
 * seat. showDialog stores the seat, hides or shows each action from the seat's lock flag, its
 * seat_state and the two caller flags, then shows the sheet. Each action button reads the stored
 * seat when tapped, calls the matching listener method if a listener is set, and closes the sheet;
 * cancel only closes. tvAllLock and tvCancel are never toggled by showDialog, so they keep the
 * layout's visibility for every seat.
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
import com.zalvitro.vivi.databinding.DialogBroadcastBinding;
import com.zalvitro.vivi.model.bean.SeatsBean;

/**
 * Bottom sheet of actions for one seat of a normal room, for managers. A tap passes the seat from
 * the latest showDialog to OnBroadcastListener and then closes the sheet.
 */
public class BroadcastDialog {
    private Dialog dialog;
    private DialogBroadcastBinding binding;
    private OnBroadcastListener onBroadcastListener;
    /**
     * Overwritten by each showDialog call; the click handlers read it at tap time, so they act on
     * the seat last shown.
     */
    private SeatsBean seatsBean;

    public BroadcastDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    /**
     * isShowChangeToBroadcast offers taking the seat oneself; isShowHeart offers clearing the
     * seat's hearts (only on an occupied seat).
     */
    public void showDialog(SeatsBean data, boolean isShowChangeToBroadcast, boolean isShowHeart) {
        // Must be stored before the sheet is shown, because every action handler passes this field
        // to the listener.
        this.seatsBean = data;
        // A locked seat offers only unlock; a free seat offers lock.
        show(binding.tvUnlock, binding.viewUnlock, data.isLocked());
        // Lock shows only for an unlocked seat whose seat_state is neither 2 nor 3; for example an
        // unlocked seat with state 0 shows lock, while the same seat with state 2 shows neither
        // lock nor unlock.
        show(binding.tvLock, binding.viewLock, !data.isLocked() && data.getSeat_state() != 2 && data.getSeat_state() != 3);
        // Seat state 3 is an occupied seat: its user can be moved off; otherwise a user can be
        // moved on.
        show(binding.tvChangeUserToBroadcast, binding.viewChangeUserToBroadcast, data.getSeat_state() != 3);
        show(binding.tvChangeUserToAudience, binding.viewChangeUserToAudience, data.getSeat_state() == 3);
        // Both conditions must hold: with isShowChangeToBroadcast true, a seat in state 0 offers
        // it, but a seat in state 3 does not.
        show(binding.tvChangeToBroadcast, binding.viewChangeToBroadcast, isShowChangeToBroadcast && data.getSeat_state() != 3);
        show(binding.tvClearHeart, binding.viewClearHeart, isShowHeart && data.getSeat_state() == 3);
        dialog.show();
    }

    /**
     * Toggles an action and its divider together, so a hidden action leaves no stray separator
     * line.
     */
    private void show(View item, View line, boolean visible) {
        item.setVisibility(visible ? View.VISIBLE : View.GONE);
        line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        // Cancel closes the sheet without notifying the listener.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvLock.setOnClickListener(v -> {
            // With no listener set, the tap only closes the sheet.
            if (onBroadcastListener != null) onBroadcastListener.onLock(seatsBean);
            dismiss();
        });
        binding.tvAllLock.setOnClickListener(v -> {
            if (onBroadcastListener != null) onBroadcastListener.onAllLock();
            dismiss();
        });
        binding.tvUnlock.setOnClickListener(v -> {
            if (onBroadcastListener != null) onBroadcastListener.onUnlock(seatsBean);
            dismiss();
        });
        binding.tvChangeUserToBroadcast.setOnClickListener(v -> {
            if (onBroadcastListener != null) onBroadcastListener.onChangeUserToBroadcast(seatsBean);
            dismiss();
        });
        binding.tvChangeUserToAudience.setOnClickListener(v -> {
            if (onBroadcastListener != null) onBroadcastListener.onChangeUserToAudience(seatsBean);
            dismiss();
        });
        binding.tvChangeToBroadcast.setOnClickListener(v -> {
            if (onBroadcastListener != null) onBroadcastListener.onChangeToBroadcast(seatsBean);
            dismiss();
        });
        binding.tvClearHeart.setOnClickListener(v -> {
            if (onBroadcastListener != null) onBroadcastListener.onClearHeart(seatsBean);
            dismiss();
        });
    }

    /**
     * The isShowing check makes a second dismiss harmless.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnBroadcastListener(OnBroadcastListener onBroadcastListener) {
        this.onBroadcastListener = onBroadcastListener;
    }

    public interface OnBroadcastListener {
        void onLock(SeatsBean data);

        void onAllLock();

        void onUnlock(SeatsBean data);

        void onChangeUserToBroadcast(SeatsBean data);

        void onChangeUserToAudience(SeatsBean data);

        void onChangeToBroadcast(SeatsBean data);

        void onClearHeart(SeatsBean data);
    }
}
