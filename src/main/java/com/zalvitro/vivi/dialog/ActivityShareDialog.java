/*
 * Shows a bottom-anchored, screen-wide share sheet for a logged-in user and routes each button.
 * The two WeChat targets call ShareUtil.authorize with this object as the PlatActionListener,
 * whose callbacks report the outcome in a toast. The two QQ buttons only toast and close.
 * showDialog has to run first, because it fills the text and url fields that the WeChat handlers
 * read. The invite-friends button forwards to an optional OnBroadcastShareListener.
 */
package com.zalvitro.vivi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastShareBinding;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ShareUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.HashMap;

/**
 * 邀请好友
 */

public class ActivityShareDialog implements PlatActionListener {

    private Dialog dialog;
    private DialogBroadcastShareBinding binding;
    /**
     * text and url stay null until showDialog finds login info, and the click handlers pass them
     * on unchanged.
     */
    private String url;
    private String text;
    private Activity activity;

    /**
     * Optional; it is only consulted by the invite-friends click.
     */
    private OnBroadcastShareListener onBroadcastShareListener;

    public ActivityShareDialog(Activity activity) {
        this.activity = activity;
        // The view is inflated without a parent and then bound, so the binding fields refer to the
        // very views the dialog shows.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_share, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);

        Window window = dialog.getWindow();
        if (window != null) {

            // Width is the display width in pixels, so together with Gravity.BOTTOM the sheet
            // spans the screen along its lower edge.
            int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = screenWidth;
            window.setAttributes(params);

            window.setGravity(Gravity.BOTTOM);
        }

        initEvent();
    }

    public void showDialog(){
        // If no login info is stored, the dialog is not shown and text and url keep their earlier
        // values.
        LoginInfoBean.InfoBean myUserInfo = UserInfoHelper.getLoginUserInfo(activity);
        if (myUserInfo!=null){
            text = "用声音温暖你的心灵，来薇薇，遇见你的Ta！";
            // The user's uni_id is appended as a query value, so each user shares a different
            // link.
            url = "http://api.share-host.example/web/share_spread?uni_id="+myUserInfo.getUni_id();
            // The invite-friends entry and the hint are hidden every time the sheet opens.
            binding.tvShareFriends.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.GONE);
            dialog.show();
        }

    }

    private void initEvent() {
        // A cancel by back key or outside touch goes through close, which only dismisses.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                close();
            }
        });
        binding.tvShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right after authorization starts. The share result arrives
                // later on this object through onComplete, onError or onCancel.
                ShareUtil.authorize(activity,Wechat.Name,text,url,ActivityShareDialog.this);
                dismiss();
            }
        });
        binding.tvShareWxFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.authorize(activity,WechatMoments.Name,text,url,ActivityShareDialog.this);
                dismiss();
            }
        });
        binding.tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastKit.showShort(activity,"暂未开放");
                dismiss();
            }
        });
        binding.tvShareQqZon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastKit.showShort(activity,"暂未开放");
                dismiss();
            }
        });
        binding.tvShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click neither navigates nor dismisses the sheet.
                if (onBroadcastShareListener != null) {
                    onBroadcastShareListener.onGotoInviteFriends();
                    dismiss();
                }
            }
        });
    }

    public void dismiss() {
        // Dismisses only while the dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }

    public void setOnBroadcastShareListener(OnBroadcastShareListener onBroadcastShareListener) {
        this.onBroadcastShareListener = onBroadcastShareListener;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // afterShare runs only on a successful share, before the toast.
        ShareUtil.afterShare();
        ToastKit.showShort(activity,"分享成功");
    }

    @Override
    public void onError(Platform platform, int action, int code, Throwable throwable) {
        ToastKit.showShort(activity,"分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastKit.showShort(activity,"取消分享");
    }


    public interface OnBroadcastShareListener {
        void onGotoInviteFriends();

    }
}
