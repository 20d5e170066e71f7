/*
 * Shows a full-width bottom menu of room options whose visible entries depend on an online level,
 * and forwards each tap to an OnBroadcastMenuListener. The constructor builds and anchors the
 * window and wires the six entries. showDialog first runs showUI, which sets the boss entry's
 * label and the boss_status it will send from the room info, then shows the dialog. Each entry
 * calls its listener method and dismisses the menu, so the listener has to be set before taps do
 * anything.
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
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentMenuBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;

public class BroadcastIndependentMenuDialog {
    private Activity activity;
    private Dialog dialog;
    private DialogBroadcastIndependentMenuBinding binding;
    private OnBroadcastMenuListener onBroadcastMenuListener;
    /**
     * Value handed to onOpenBoss: the opposite of the room's current boss seat status, recomputed
     * by showUI on each show.
     */
    private int boss_status;

    public BroadcastIndependentMenuDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_independent_menu, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        Window window = dialog.getWindow();
        if (window != null) {
            int windowWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = windowWidth;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    /**
     * data must be non-null; showUI reads its boss seat status before the dialog appears.
     */
    public void showDialog(int online, BroadcastBean.InfoBean data) {
        showUI(online, data);
        dialog.show();
    }

    private void showUI(int online, BroadcastBean.InfoBean data) {
        // A status of 0 shows one label and stores 1; any other value shows the other label and
        // stores 0. Example: info with boss seat status 2 sets boss_status to 0, so tapping the
        // entry calls onOpenBoss(0).
        if (data.getBoss_seat_status() == 0) {
            binding.tvBoss.setText("关闭连麦");
            boss_status = 1;
        } else {
            binding.tvBoss.setText("开启连麦");
            boss_status = 0;
        }
        // Level 0 shows all six entries; 1 hides setting, administrator and boss; 2 also hides
        // blacklist. Setting and blacklist use INVISIBLE, which keeps their slot in the layout,
        // while administrator and boss use GONE and free their space. Any other value changes no
        // visibility, so entries keep whatever the last call or the layout left.
        if (online == 0) {
            binding.llRedBag.setVisibility(View.VISIBLE);
            binding.llShare.setVisibility(View.VISIBLE);
            binding.llBlack.setVisibility(View.VISIBLE);
            binding.llSetting.setVisibility(View.VISIBLE);
            binding.llAdministrator.setVisibility(View.VISIBLE);
            binding.llBoss.setVisibility(View.VISIBLE);
        } else if (online == 1) {
            binding.llRedBag.setVisibility(View.VISIBLE);
            binding.llShare.setVisibility(View.VISIBLE);
            binding.llBlack.setVisibility(View.VISIBLE);
            binding.llSetting.setVisibility(View.INVISIBLE);
            binding.llAdministrator.setVisibility(View.GONE);
            binding.llBoss.setVisibility(View.GONE);
        } else if (online == 2) {
            binding.llRedBag.setVisibility(View.VISIBLE);
            binding.llShare.setVisibility(View.VISIBLE);
            binding.llBlack.setVisibility(View.INVISIBLE);
            binding.llSetting.setVisibility(View.INVISIBLE);
            binding.llAdministrator.setVisibility(View.GONE);
            binding.llBoss.setVisibility(View.GONE);
        }

    }

    /**
     * Entries fire and dismiss only when a listener is set; with none, a tap does nothing and the
     * menu stays open.
     */
    private void initEvent() {
        binding.llRedBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onRedBag();
                    dismiss();
                }
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onConveneFriend();
                    dismiss();
                }
            }
        });
        binding.llBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onBlacklist();
                    dismiss();
                }
            }
        });
        binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onSetting();
                    dismiss();
                }
            }
        });
        binding.llAdministrator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onSetAdministrators();
                    dismiss();
                }
            }
        });
        binding.llBoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    // Sends the boss_status from the most recent showUI, not the raw status from
                    // the room info.
                    onBroadcastMenuListener.onOpenBoss(boss_status);
                    dismiss();
                }
            }
        });
    }

    /**
     * Does nothing when the menu is not showing, so close and repeated taps cannot dismiss twice.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }


    public void setOnBroadcastMenuListener(OnBroadcastMenuListener onBroadcastMenuListener) {
        this.onBroadcastMenuListener = onBroadcastMenuListener;
    }

    /**
     * onOpenBoss receives the toggled status; the other callbacks carry no data, and the menu
     * closes after each returns.
     */
    public interface OnBroadcastMenuListener {
        void onRedBag();

        void onConveneFriend();

        void onBlacklist();

        void onSetting();

        void onSetAdministrators();

        void onOpenBoss(int boss_status);
    }
}
