/*
 * Shows a dialog for composing a city broadcast, built on a plain Dialog rather than a subclass.
 * show() fills the window with the layout, binds the views, fetches the broadcast config to show
 * the cost, wires the send button, sets the width to 75% of the screen and then displays it. Send
 * posts the typed text through BroadcastModel, shows a toast with the result and dismisses only
 * when the server reports success. Each call to show() repeats this setup, so every showing
 * triggers a fresh config request and a fresh click listener.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastConfigBean;
import com.zalvitro.vivi.util.ToastKit;

public class SendBroadcastDialog {
    Context mContext;
    Dialog dialog;
    private TextView btnSend;
    private EditText edtContent;
    private TextView tvLimit;
    private TextView tvCost;
    private TextView edtDialogContent;
    public SendBroadcastDialog(Context context) {
        this.mContext = context;
        dialog = new Dialog(context, R.style.NoTitleDialog);
    }
    private void initUI(){
        btnSend = dialog.findViewById(R.id.btn_send);
        edtContent = dialog.findViewById(R.id.edt_dialog_content);
        tvLimit = dialog.findViewById(R.id.tv_limit);
        tvCost = dialog.findViewById(R.id.tv_cost);
        edtDialogContent = dialog.findViewById(R.id.edt_dialog_content);
    }
    private void initData(){
        BroadcastModel.getInstance().getBroadcastConfig(new HttpAPIModel.HttpAPIListener<BroadcastConfigBean>() {
            @Override
            public void onSuccessResponse(BroadcastConfigBean response) {
                if (response.isRet()){
                    // The cost label is filled from the config's getDemond value only when isRet
                    // is true; otherwise it keeps whatever the layout shows.
                    tvCost.setText(String.valueOf(response.getInfo().getDemond()));
                }

            }

            @Override
            public void onFailResponse(String msg, int code) {

                // A network or server failure only shows a toast; the dialog stays open.
                ToastKit.showShort(mContext,msg);

            }
        });

    }

    private void initEvent(){
        btnSend.setOnClickListener(v -> {
            // Only a zero-length string is rejected here; text made of spaces passes and is sent.
            if (edtDialogContent.getText().toString().length() != 0){
                BroadcastModel.getInstance().sentBroadcastToCity(edtDialogContent.getText().toString(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean response) {
                        if (response.isRet()){
                            ToastKit.showShort(mContext,"发送成功");
                            // The dialog is dismissed; the same instance can still be shown again
                            // through show().
                            dialog.dismiss();
                        }
                    }
                    @Override
                    public void onFailResponse(String msg, int code) {
                        ToastKit.showShort(mContext,msg);
                    }
                });
            }else {
                // Empty input never reaches the server; the user just sees a toast.
                ToastKit.showShort(mContext,"不能发送空消息");
            }

        });
    }
    public void show(){
        Window window = dialog.getWindow();
        // The content view must be set before initUI, because the findViewById calls there search
        // this layout.
        window.setContentView(R.layout.dialog_send_broadcast);
        initUI();
        initData();
        initEvent();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is derived from the screen width, e.g. 1080 px * 0.75 = 810 px; the height
        // stays as the window attributes had it.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75d);
        window.setAttributes(lp);
        dialog.show();
    }
}
