/*
 * Shows a full-width bottom sheet of actions for one seat and reports the chosen action to a
 * listener. The constructor inflates and binds the layout, sizes and anchors the window, then
 * wires every button. showDialog stores the seat and calls showUI, which picks the visible rows
 * from the seat's lock flag, its seat_state and a caller flag before showing the dialog. Each
 * action click passes the stored seat to the OnBroadcastListener and then closes the sheet, so
 * setOnBroadcastListener has to be called before a tap can have any effect.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentBinding;
import com.zalvitro.vivi.model.bean.SeatsBean;

public class BroadcastIndependentDialog {
    private Activity activity;
    private Dialog dialog;
    private DialogBroadcastIndependentBinding binding;
    private OnBroadcastListener onBroadcastListener;
    /**
     * Seat from the most recent showDialog call; every action handler reports this object to the
     * listener.
     */
    private SeatsBean seatsBean;

    public BroadcastIndependentDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_independent, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is set to the display width, so with bottom gravity the sheet spans the screen
            // edge to edge; e.g. a 1080 px wide display gives lp.width = 1080.
            int windowWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = windowWidth;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        // Must run after the bind above, because it attaches listeners to the bound views.
        initEvent();
    }

    /**
     * data must be non-null, since showUI reads it at once; isShowChangeToBroadcast alone decides
     * whether the change-to-broadcast row appears.
     */
    public void showDialog(SeatsBean data, boolean isShowChangeToBroadcast) {
        this.seatsBean = data;
        showUI(data, isShowChangeToBroadcast);
    }

    private void showUI(SeatsBean data, boolean isShowChangeToBroadcast) {
        // Lock and unlock are exclusive: a locked seat shows only unlock, and an unlocked seat
        // shows lock unless seat_state is 2 or 3, in which case neither appears. Each text view is
        // toggled together with its paired view.
        if (data.isLocked()) {
            binding.tvUnlock.setVisibility(View.VISIBLE);
            binding.viewUnlock.setVisibility(View.VISIBLE);
            binding.tvLock.setVisibility(View.GONE);
            binding.viewLock.setVisibility(View.GONE);
        } else {
            binding.tvUnlock.setVisibility(View.GONE);
            binding.viewUnlock.setVisibility(View.GONE);
            if ((data.getSeat_state() == 2) || (data.getSeat_state() == 3)) {
                binding.tvLock.setVisibility(View.GONE);
                binding.viewLock.setVisibility(View.GONE);
            } else {
                binding.tvLock.setVisibility(View.VISIBLE);
                binding.viewLock.setVisibility(View.VISIBLE);
            }
        }
        // Exactly one of the two change-user rows shows: state 3 gets the to-audience row, any
        // other state the to-broadcast row. Example: an unlocked seat in state 3 shows no lock
        // rows and only the to-audience change-user row.
        if (data.getSeat_state() != 3) {
            binding.tvChangeUserToBroadcast.setVisibility(View.VISIBLE);
            binding.viewChangeUserToBroadcast.setVisibility(View.VISIBLE);
            binding.tvChangeUserToAudience.setVisibility(View.GONE);
            binding.viewChangeUserToAudience.setVisibility(View.GONE);
        } else {
            binding.tvChangeUserToBroadcast.setVisibility(View.GONE);
            binding.viewChangeUserToBroadcast.setVisibility(View.GONE);
            binding.tvChangeUserToAudience.setVisibility(View.VISIBLE);
            binding.viewChangeUserToAudience.setVisibility(View.VISIBLE);
        }
        if (isShowChangeToBroadcast) {
            binding.tvChangeToBroadcast.setVisibility(View.VISIBLE);
            binding.viewChangeToBroadcast.setVisibility(View.VISIBLE);
        } else {
            binding.tvChangeToBroadcast.setVisibility(View.GONE);
            binding.viewChangeToBroadcast.setVisibility(View.GONE);
        }
        // Every row's visibility is set before show, so reusing one instance for a different seat
        // leaves nothing over from the previous seat.
        dialog.show();
    }


    /**
     * Cancelling by back key or outside touch, and the cancel button, close the sheet even without
     * a listener; the action rows fire and close only when a listener is set, so with none a tap
     * leaves the sheet open.
     */
    private void initEvent() {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                close();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        binding.tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastListener != null) {
                    onBroadcastListener.onLock(seatsBean);
                    close();
                }
            }
        });
        binding.tvUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastListener != null) {
                    onBroadcastListener.onUnlock(seatsBean);
                    close();
                }
            }
        });
        binding.tvChangeUserToBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastListener != null) {
                    onBroadcastListener.onChangeUserToBroadcast(seatsBean);
                    close();
                }
            }
        });
        binding.tvChangeUserToAudience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastListener != null) {
                    onBroadcastListener.onChangeUserToAudience(seatsBean);
                    close();
                }
            }
        });
        binding.tvChangeToBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastListener != null) {
                    onBroadcastListener.onChangeToBroadcast(seatsBean);
                    close();
                }
            }
        });
    }

    /**
     * Guarded by isShowing, so calling it on a closed sheet does nothing; close and every handler
     * route through here.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }


    public void setOnBroadcastListener(OnBroadcastListener onBroadcastListener) {
        this.onBroadcastListener = onBroadcastListener;
    }

    /**
     * Each callback gets the seat from the last showDialog call, and the sheet dismisses right
     * after the callback returns.
     */
    public interface OnBroadcastListener {
        void onLock(SeatsBean data);

        void onUnlock(SeatsBean data);

        void onChangeUserToBroadcast(SeatsBean data);

        void onChangeUserToAudience(SeatsBean data);

        void onChangeToBroadcast(SeatsBean data);

    }
}
