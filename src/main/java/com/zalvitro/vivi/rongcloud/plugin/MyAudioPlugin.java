/*
 * Wraps the platform's voice-call button with a balance check before the call dialog opens. Users
 * of type 2 go straight to the call dialog. Everyone else waits behind a loading dialog while the
 * chat cost is fetched, then sees a cost dialog. Its call button compares the balance with the
 * cost and then offers a recharge, warns and lets them continue, or opens the call dialog. Every
 * click also sends a voice log entry for the target. Later steps rely on the context stored by
 * obtainDrawable, so the icon must be requested first.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.dialog.ConversationDialog;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.chat.ChatCostBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.callkit.AudioPlugin;
import io.rong.imkit.RongExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现自定义AudioPlugin
 */
public class MyAudioPlugin extends AudioPlugin{

    private Context mContext;
    /**
     * Built once on first use and reused afterwards. It cannot be cancelled by touch or back, so
     * it closes only through hideLoadingDialog.
     */
    protected Dialog loadingDialog;
    private ConversationDialog conversationDialog;
    /**
     * Holds the demonds value from the latest cost response, which is also saved under chat_cost
     * in shared preferences. The second balance check adds it on top of that same value.
     */
    private int cost;
    private List<String> menus;
    private BroadcastYesNoDialog broadcastYesNoDialog;
    private MenuDialog menuDialog;

    public MyAudioPlugin(){

    }
    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return context.getResources().getDrawable(R.mipmap.icon_xiaoxi_yuyintonghua);
    }

    @Override
    public void showDialog(Fragment currentFragment, RongExtension extension) {
       if (menus == null) {
            menus = new ArrayList<>();
        }

        if (broadcastYesNoDialog == null) {
            broadcastYesNoDialog = new BroadcastYesNoDialog();
        }

        // The logged-in user's type selects the path, and type 2 skips the cost request entirely.
        int type = UserInfoHelper.getLoginUserInfo(mContext).getType();
        if (type == 2) {
            super.showDialog(currentFragment, extension);
        } else {
            showLoadingDialog();
            UserModel.getInstance().getChatCost(new HttpAPIModel.HttpAPIListener<ChatCostBean>() {
                @Override
                public void onSuccessResponse(ChatCostBean responseObject) {
                    hideLoadingDialog();
                    // When ret is false, the loading dialog has already been hidden and nothing
                    // else appears.
                    if (responseObject.isRet()) {
                        cost = responseObject.getInfo().getDemonds();
                        SharedPreferencesUtils.getInstance().saveInt("chat_cost", responseObject.getInfo().getDemonds());
                        conversationDialog = new ConversationDialog(mContext , cost);
                        conversationDialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                conversationDialog.dismiss();
                            }
                        });

                        conversationDialog.setOnCallListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset_demonds is compared with demonds. Because cost equals
                                // demonds, the second test means a balance below twice that
                                // amount. Example with demonds 10: a balance of 8 offers a
                                // recharge, 15 warns but allows the call after confirming, and 25
                                // opens the call dialog directly.
                                if (responseObject.getInfo().getReset_demonds() < responseObject.getInfo().getDemonds()) {
                                    broadcastYesNoDialog.show(mContext, "提示", "余额不足，是否现在前往充值？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Confirming navigates through
                                            // ArouteHelper.resource(1), and no call is started.
                                            ArouteHelper.resource(1).navigation();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else if (responseObject.getInfo().getReset_demonds() < responseObject.getInfo().getDemonds() + cost) {
                                    broadcastYesNoDialog.show(mContext, "提示", "余额不足两分钟，是否继续拨打语音？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            hideLoadingDialog();
                                            MyAudioPlugin.super.showDialog(currentFragment, extension);
                                        }

                                        @Override
                                        public void onCancel() {
                                            return;
                                        }
                                    });
                                } else {
                                    hideLoadingDialog();
                                    MyAudioPlugin.super.showDialog(currentFragment, extension);
                                }
                            }
                        });

                        conversationDialog.show();
                    }
                }

                @Override
                public void onFailResponse(String desc, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(mContext, desc);
                }
            });
        }
        // Runs on every click, for type 2 users as well, and before the cost response arrives. The
        // target id must parse as a long, or parseLong throws NumberFormatException.
        log(Long.parseLong(extension.getTargetId()));
        
    }

    private void log(long targetId) {
        // The log response is ignored on both success and failure.
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_VOICE, targetId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {

            }

            @Override
            public void onFailResponse(String desc, int code) {

            }
        });
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mContext, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }

        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
