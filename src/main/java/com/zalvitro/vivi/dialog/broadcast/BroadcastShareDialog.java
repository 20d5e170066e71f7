/*
 * Shows a bottom, full-width share sheet for a broadcast room. showDialog must run first: it
 * builds the share text from the room's uni_id and the link from the room id plus the logged-in
 * user's uni_id. The two WeChat buttons pass both to ShareUtil.authorize with this object as the
 * PlatActionListener. The share SDK then reports back through onComplete, onError or onCancel,
 * each shown as a toast. The QQ buttons only show a toast, and invite friends is handed to
 * OnBroadcastShareListener.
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

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastShareBinding;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ShareUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.HashMap;

public class BroadcastShareDialog implements PlatActionListener {

    private Dialog dialog;
    private Activity activity;
    private DialogBroadcastShareBinding binding;
    private BroadcastBean.InfoBean infoBean;
    /**
     * Set by showDialog and read by the share buttons, so they are null until the first
     * showDialog.
     */
    private String text, url;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public BroadcastShareDialog(Activity context) {
        // Same window setup as the music panel: the view is bound before initEvent, with full
        // screen width, bottom gravity and a half dim.
        this.activity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_broadcast_share, null);
        dialog = new Dialog(context, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            //获得屏幕宽度
            int width = context.getWindowManager().getDefaultDisplay().getWidth();
            // 获取窗口属性
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // 设置窗口宽度
            layoutParams.width = width;
            // 设置窗口属性
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    public void showDialog(BroadcastBean.InfoBean infoBean) {
        this.infoBean = infoBean;
        // The link carries the sharer's uni_id from the stored login info next to the room id, so
        // a logged-in user is expected here.
        LoginInfoBean.InfoBean userBean= UserInfoHelper.getLoginUserInfo(activity);
        text = String.format("点击进入房间%s，来薇薇，遇见你的Ta！",infoBean.getUni_id());
        url = "http://api.host.example/web/share_room?id="+infoBean.getId()+"&uni_id="+userBean.getUni_id();
        dialog.show();
    }

    private void initEvent() {
        // Cancel by back key or outside touch goes through close, which ends in dismiss.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                close();
            }
        });
        //微信好友
        binding.tvShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This object receives the result callbacks, and the sheet closes right away
                // without waiting for them.
                ShareUtil.authorize(activity, Wechat.Name, text, url,BroadcastShareDialog.this);
                dismiss();
            }
        });
        //微信朋友圈
        binding.tvShareWxFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.authorize(activity, WechatMoments.Name, text, url,BroadcastShareDialog.this);
                dismiss();
            }
        });
        //qq
        binding.tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastKit.showShort(activity,"暂未开放");
                dismiss();
            }
        });
        //qq空间
        binding.tvShareQqZon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastKit.showShort(activity,"暂未开放");
                dismiss();
            }
        });
        //邀请好友
        binding.tvShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the sheet stays open.
                if (onBroadcastShareListener != null) {
                    onBroadcastShareListener.onGotoInviteFriends();
                    dismiss();
                }
            }
        });
    }


    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭
     */
    public void close() {
        dismiss();
    }

    private OnBroadcastShareListener onBroadcastShareListener;

    public void setOnBroadcastShareListener(OnBroadcastShareListener onBroadcastShareListener) {
        this.onBroadcastShareListener = onBroadcastShareListener;
    }

    public interface OnBroadcastShareListener {
        //邀请好友
        void onGotoInviteFriends();
    }


    /**
     * On success ShareUtil.afterShare runs before the toast.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ShareUtil.afterShare();
        ToastKit.showShort(activity, "分享成功");
    }

    /**
     * Error and cancel only show a toast and do not call afterShare.
     */
    @Override
    public void onError(Platform platform, int i, int i1, Throwable throwable) {
        ToastKit.showShort(activity, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastKit.showShort(activity, "取消分享");
    }
}
