/*
 * Shows a full-screen dialog that switches between three panels according to isFirst: 1 shows the
 * scrolling text with two clickable links, 2 shows the second panel with its title, and 3 shows
 * the image and the third panel. setFirst stores the mode and refreshView applies it, both in
 * onCreate and again after every show, so one dialog can be reused with another mode. Button taps
 * go to OnClickBottomListener or onClickTeenagerListener, the bottom ones after reporting an
 * analytics event. The back key does not close it.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;

public class CommonDialog extends Dialog {
    private TextView confirm, cancle, confirm_again;
    private ImageView mImageView;
    private TextView titleTv, outTv, knowTv;
    private LinearLayout rlFirst, llFirst;//文字
    private ScrollView scrollView;
    private LinearLayout llSecond;//面容识别
    private LinearLayout llThree;//时间超限制
    private RelativeLayout rlSecond, rlThree;//时间超限制
    private TextView agreement, privacy,goTeenagerTv;//协议
    private TextView tvConent;
    public OnClickBottomListener onClickBottomListener;
    public onClickTeenagerListener onTeenager;
    /**
     * Values other than 1, 2 or 3 make refreshView change nothing, leaving the layout's default
     * visibilities or the previous mode's.
     */
    private int isFirst = 1;//页面显示状态  1.文字内文字 2.面容识别 3.时间超限制

    public CommonDialog(Context mContext) {
        super(mContext, R.style.CustomDialog);
        this.mContext = mContext;
    }

    private Context mContext;

    /**
     * initView must run first because refreshView and initEvent dereference the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        setCanceledOnTouchOutside(true);
        initView();
        refreshView();
        initEvent();
        changeDialogStyle();
    }

    /**
     * MATCH_PARENT in both directions makes the window fill the screen; the window and its
     * attributes are checked for null before use.
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Each bottom button reports its analytics event and calls the listener only when a listener
     * is set. None of these handlers dismiss the dialog, so closing it is left to the listener.
     */
    private void initEvent() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickBottomListener) {

                    MobclickAgent.onEvent(mContext, "ON_AGREE_PROXY");
                    onClickBottomListener.onConfirm();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickBottomListener) {

                    MobclickAgent.onEvent(mContext, "ON_REFUCE_PROXY");
                    onClickBottomListener.onCancel();
                }
            }
        });
        confirm_again.setOnClickListener(v -> {
            if (null != onClickBottomListener) {

                MobclickAgent.onEvent(mContext, "ON_AGREE_TEENAGER_PROXY");
                onClickBottomListener.onConfirmgain();
            }
        });
        // Ends the whole process with status 0 rather than closing the dialog.
        outTv.setOnClickListener(v -> System.exit(0));
        goTeenagerTv.setOnClickListener(view->{
            if(onTeenager!=null){
                onTeenager.onTeenager();
            }
        });
        knowTv.setOnClickListener(view->{
            if(onTeenager!=null){
                onTeenager.onKnow();
            }
        });
    }

    /**
     * Every branch sets all nine views explicitly, so switching modes leaves nothing visible from
     * the previous one. Call it only after onCreate, since before that the view fields are null.
     */
    public void refreshView() {
        if (isFirst == 1) {//文字
            mImageView.setVisibility(View.GONE);
            llFirst.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.GONE);
            rlFirst.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.VISIBLE);
            rlSecond.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
        } else if (isFirst == 2) {//面容识别
            mImageView.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            rlFirst.setVisibility(View.GONE);
            llFirst.setVisibility(View.GONE);
            llSecond.setVisibility(View.VISIBLE);
            rlSecond.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
        } else if (isFirst == 3) {//时间限制
            mImageView.setVisibility(View.VISIBLE);
            rlFirst.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            llFirst.setVisibility(View.GONE);
            rlSecond.setVisibility(View.GONE);
            llSecond.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * super.show() creates the dialog on its first call, running onCreate; refreshView then
     * reapplies the mode so a setFirst made between shows takes effect.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        confirm = findViewById(R.id.btn_confirm);
        cancle = findViewById(R.id.btn_cancel);
        titleTv = findViewById(R.id.tv_title);
        mImageView = findViewById(R.id.iv_teenager);
        confirm_again = findViewById(R.id.btn_confirm_again);
        outTv = findViewById(R.id.tv_out);
        llFirst = findViewById(R.id.ll_first);
        scrollView = findViewById(R.id.scroll_view);
        llSecond = findViewById(R.id.ll_second);
        rlFirst = findViewById(R.id.rl_first);
        rlSecond = findViewById(R.id.rl_second);
        llThree = findViewById(R.id.ll_three);
        rlThree = findViewById(R.id.rl_three);
        agreement = findViewById(R.id.tv_user_agreement);
        privacy = findViewById(R.id.tv_privacy_policy);
        knowTv = findViewById(R.id.tv_know);
        goTeenagerTv = findViewById(R.id.tv_go_teenager);
        tvConent = findViewById(R.id.tv_content);
        // Runs last because it writes into tvConent, looked up just above.
        initContent();
    }

    /**
     * Builds the agreement text and makes two character ranges clickable, each opening an in-app
     * web page through ArouteHelper.
     */
    private void initContent() {
        SpannableString spannableString = new SpannableString(
                "\n欢迎使用薇薇语音APP！\n\n薇薇语音是一款高质量语音交友软件，为了提供良好的体验，特向您说明如下：\n\n" +
                        "请授权您的电话权限、设备信息用于账号安全检查及存储内容；\n\n" +
                        "未经您同意，我们不会从第三方获取、共享或向其提供您的信息。\n\n" +
                        "您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n\n" +
                        "我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，" +
                        "您可以查看《用户协议》和《隐私政策》进行了解。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ArouteHelper.h5("http://api.app.example/web/agreement").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8835F3"));
                ds.setUnderlineText(true);

            }
        };
        // Offsets 183 to 189, end exclusive, are positions in the text above, so changing that
        // text shifts what the link covers.
        spannableString.setSpan(clickableSpan, 183, 189, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ArouteHelper.h5("http://api.app.example/web/privacy").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8835F3"));
                ds.setUnderlineText(true);

            }
        };
        // This range starts one character after the first one ends; move both ranges together if
        // the text changes.
        spannableString.setSpan(privacySpan, 190, 196, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvConent.setMovementMethod(LinkMovementMethod.getInstance());
        tvConent.setText(spannableString);
    }

    public CommonDialog setOnTeenager(onClickTeenagerListener onTeenager){
        this.onTeenager = onTeenager;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Only stores the mode and returns this for chaining; the mode takes effect the next time
     * refreshView runs, which show does.
     */
    public CommonDialog setFirst(int isFirst) {
        this.isFirst = isFirst;
        return this;
    }

    /**
     * Consumes the back key's down event, so the dialog's default back handling, which would
     * cancel it, does not start; all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onConfirm is called by the confirm button, onConfirmgain by the confirm-again button and
     * onCancel by the cancel button.
     */
    public interface OnClickBottomListener {
        public void onConfirm();

        public void onConfirmgain();

        public void onCancel();
    }

    /**
     * onTeenager is called by the go-teenager text and onKnow by the know text; with no listener
     * set, both taps do nothing.
     */
    public interface onClickTeenagerListener {
        public void onTeenager();

        public void onKnow();
    }


    private Thread mMyThread = new Thread() {
        @Override
        public void run() {
            super.run();
            try {
                //延迟时间为2秒
                Thread.sleep(2000);
                //对话框消失
                dismiss();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
}
