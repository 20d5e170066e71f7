/*
 * Builds a full-width dialog anchored to the bottom of the screen that lists room controls and
 * passes each tap to a single listener. The constructor inflates and binds the layout, sizes the
 * window and attaches every click handler once. showDialog must then be given the room's current
 * info, because showUI both refreshes labels and icons and stores the value each toggle will send.
 * Each handler hands that stored value (or a fixed key) to the listener and then dismisses, so a
 * toggle always sends the opposite of the state shown when the dialog was last opened.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastMenuBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;

/**
 * 描述：广播菜单
 */
public class BroadcastMenuDialog {
    private Activity activity;
    private Dialog dialog;

    private DialogBroadcastMenuBinding binding; // 视图

    /**
     * Value the boss toggle will send, set by showUI to the inverse of the current state: 1 when
     * boss_seat_status is 0, otherwise 0; notice_status and heart_status follow the same rule.
     */
    private int boss_status; // 老板状态
    private int notice_status; // 公告状态
    private int heart_status; //开关心动状态
    /**
     * Unlike the other three toggles, this is derived from is_private: is_private 1 gives 0 and
     * any other value gives 1, so a tap always asks for the opposite lock state.
     */
    private int lock_status;

    /**
     * Setting keys passed to onSetRoom, or to onClearHeat for the clear key, to name which room
     * setting the callback targets.
     */
    private static final String KEY_BOSS_STATUS = "boss_seat_status";
    private static final String KEY_NOTICE_STATUS = "publicchat";
    private static final String KEY_HEART_STATUS = "heart";
    private static final String KEY_CLEAR_HEAR = "clear_heart";

    private OnBroadcastMenuListener onBroadcastMenuListener;

    public BroadcastMenuDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_menu, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Dims the activity behind the dialog to half strength.
        dialog.getWindow().setDimAmount(0.5f);

        // Binds the view that was already inflated instead of inflating a second one, so the
        // binding's fields are the views shown in the dialog; initEvent relies on this binding, so
        // it must run first.
        binding = DataBindingUtil.bind(view);

        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            // 宽度铺满屏幕，显示在底部
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            // Setting the window width to the display width in pixels makes the dialog span the
            // whole screen, and BOTTOM gravity pins it to the bottom edge.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // Handlers are attached once here and read the status fields at click time, so they always
        // see the values from the most recent showUI.
        initEvent();
    }

    /**
     * 显示
     */
    public void showDialog(BroadcastBean.InfoBean infoBean, boolean ifOwner) {
        // showUI runs before show so the dialog appears with current labels and the toggle fields
        // are filled before any tap can read them.
        showUI(infoBean, ifOwner);
        this.dialog.show();
    }

    /**
     * UI更新
     */
    private void showUI(BroadcastBean.InfoBean infoBean, boolean ifOwner) {
        // viewOccupied2 is hidden when ifOwner is true and shown otherwise.
        if (ifOwner) {
            binding.viewOccupied2.setVisibility(View.GONE);
        } else {
            binding.viewOccupied2.setVisibility(View.VISIBLE);
        }
        // Example: boss_seat_status 0 shows close_boss with the normal icon and sets boss_status
        // to 1, so a tap calls onSetRoom("boss_seat_status", 1); any non-zero status shows
        // open_boss with the closed icon and sends 0.
        if (infoBean.getBoss_seat_status() == 0) {
            binding.tvBossSwitch.setText(activity.getResources().getString(R.string.close_boss));
            binding.tvBossSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_boss), null, null);
            boss_status = 1;
        } else {
            binding.tvBossSwitch.setText(activity.getResources().getString(R.string.open_boss));
            binding.tvBossSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_boss_close), null, null);
            boss_status = 0;
        }

        // Same inversion for public chat: status 0 sends 1 under key publicchat, any other value
        // sends 0.
        if (infoBean.getPublicchat_status() == 0) {
            binding.tvNoticeSwitch.setText(activity.getResources().getString(R.string.close_notice));
            binding.tvNoticeSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_notice), null, null);
            notice_status = 1;
        } else {
            binding.tvNoticeSwitch.setText(activity.getResources().getString(R.string.open_notice));
            binding.tvNoticeSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_notice_close), null, null);
            notice_status = 0;
        }
        // Besides the label and icon, heart status 0 shows tvClearHeart and hides viewOccupied1,
        // and any other value does the reverse, so exactly one of the two is visible.
        if (infoBean.getHeart_status() == 0) {
            binding.tvHeartSwitch.setText(activity.getResources().getString(R.string.close_heart));
            binding.tvHeartSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_heart), null, null);
            binding.tvClearHeart.setVisibility(View.VISIBLE);
            binding.viewOccupied1.setVisibility(View.GONE);
            heart_status = 1;
        } else {
            binding.tvHeartSwitch.setText(activity.getResources().getString(R.string.open_heart));
            binding.tvHeartSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_heart_close), null, null);
            binding.tvClearHeart.setVisibility(View.GONE);
            binding.viewOccupied1.setVisibility(View.VISIBLE);
            heart_status = 0;
        }


        // Reversed convention from the toggles above: 1 here means the room is private, and
        // lock_status is set to the state a tap should request.
        if (infoBean.getIs_private() == 1) {
            binding.tvLockSwitch.setText(activity.getResources().getString(R.string.close_lock));
            binding.tvLockSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_lock), null, null);
            lock_status = 0;
        } else {
            binding.tvLockSwitch.setText(activity.getResources().getString(R.string.open_lock));
            binding.tvLockSwitch.setCompoundDrawables(null, getImgDrawable(R.mipmap.icon_room_menu_unlock), null, null);
            lock_status = 1;
        }
    }

    /**
     * 获取已设置边界的drawable
     */
    private Drawable getImgDrawable(int id) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so each one is given
        // bounds equal to its minimum width and height before use.
        Drawable drawable = activity.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //召集好友
        binding.tvConveneFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler follows this pattern: with no listener set the tap is ignored and
                // the dialog stays open; otherwise the callback runs first and the dialog is
                // dismissed after it.
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onConveneFriend();
                    dismiss();
                }
            }
        });
        //老板开关
        binding.tvBossSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    // Sends the value stored by the last showUI, not the room's current status.
                    onBroadcastMenuListener.onSetRoom(KEY_BOSS_STATUS, boss_status);
                    dismiss();
                }
            }
        });
        // 公告开关
        binding.tvNoticeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onSetRoom(KEY_NOTICE_STATUS, notice_status);
                    dismiss();
                }
            }
        });
        //设置黑名单
        binding.tvBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onBlacklist();
                    dismiss();
                }
            }
        });
        //设置管理员
        binding.tvSetAdministrators.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onSetAdministrators();
                    dismiss();
                }
            }
        });
        //心动开关
        binding.tvHeartSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onSetRoom(KEY_HEART_STATUS, heart_status);
                    dismiss();
                }
            }
        });
        //心动清零
        binding.tvClearHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    // Clearing takes only the fixed clear_heart key and no value.
                    onBroadcastMenuListener.onClearHeat(KEY_CLEAR_HEAR);
                    dismiss();
                }
            }
        });
        //锁房开关
        binding.tvLockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    // Lock uses its own callback with only the value, not the shared key-based
                    // onSetRoom.
                    onBroadcastMenuListener.onSetRoomLock(lock_status);
                    dismiss();
                }
            }
        });
        //房间管理
        binding.tvRoomManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onRoomManage();
                    dismiss();
                }
            }
        });
        //PK模式
        binding.tvSetPkMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMenuListener != null) {
                    onBroadcastMenuListener.onOpenPKMode();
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
    public void setOnBroadcastMenuListener(OnBroadcastMenuListener onBroadcastMenuListener) {
        // Holds a single listener; a later call replaces the earlier one, and passing null makes
        // every action tap do nothing.
        this.onBroadcastMenuListener = onBroadcastMenuListener;
    }

    /**
     * 设置监听事件
     */
    public interface OnBroadcastMenuListener {
        // 召集好友
        void onConveneFriend();

        // 设置房间
        void onSetRoom(String key, int value);

        //设置黑名单
        void onBlacklist();

        //设置管理员
        void onSetAdministrators();

        //心动清零
        void onClearHeat(String key);

        //锁房
        void onSetRoomLock(int value);

        //房间管理
        void onRoomManage();

        /**
         * Called with no arguments when the PK mode item is tapped.
         */
        void onOpenPKMode();
    }
}
