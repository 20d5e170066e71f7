/*
 * Shows one order's details and offers the actions its status allows, either to the anchor serving
 * the order or to the user who placed it. initData picks the anchor or user detail request by
 * identity. A successful reply stores the counterpart's id, name and status; fillView then fills
 * the page and may start a countdown, and fillAnchor or fillUser set up the two action buttons.
 * Button clicks dispatch on identity and status to PaidanModel requests, and each state-changing
 * success closes the screen. id and identity must be set before initData runs, and status is
 * shared by rendering, the countdown and click handling.
 */
package com.zalvitro.vivi.activity.partner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityOrderDetailBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.OrderDetailBean;
import com.zalvitro.vivi.rongcloud.util.RongIMUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    private ActivityOrderDetailBinding mBinding;
    /**
     * Order id sent with every request; it is read from the "id" intent extra.
     */
    int id;
    // 1 为陪玩（主播），0 为普通用户
    int identity;
    /**
     * Server order state. fillView labels 1 awaiting acceptance, 2 awaiting start, 7 in progress,
     * 3 cancelling, 6 cancelled, 4 completed and 5 rejected; the buttons and the countdown act
     * only on 1, 2, 3 and 7.
     */
    private int status;
    /**
     * Sent as the reason for every user cancellation and never reassigned in this class.
     */
    private String cancel_reason = "测试";
    /**
     * Chat target for the message button; until a detail reply arrives, it opens a conversation
     * with an empty name and id "-1".
     */
    String username="";
    int userid=-1;
    /**
     * Holds the remaining milliseconds right after fillView computes it, then the remaining
     * seconds once the timer ticks.
     */
    long time=0;
    /**
     * Only one timer is tracked; onDestroy and the no-time branch of fillView cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        mBinding.head.tvCenter.setText("订单详情");

    }

    @Override
    protected void initData() {
        // 1 loads the order through the anchor endpoint; any other value takes the user endpoint.
        if (identity == 1) {
            getAnchorData();
        } else {
            getUserData();
        }
    }

    private void getUserData() {
        PaidanModel.getInstance().getOrderDetailByUser(id,new HttpAPIModel.HttpAPIListener<OrderDetailBean>(){
            @Override
            public void onSuccessResponse(OrderDetailBean responseObject) {
                // status must be stored before fillView runs, because fillView reads the field for
                // the labels and for getTime. When isRet is false, the page stays unfilled and no
                // message is shown.
                if (responseObject.isRet()) {
                    userid=responseObject.getInfo().getUser_id();
                    username=responseObject.getInfo().getUser_nicename();
                    status = responseObject.getInfo().getStatus();
                    fillView(responseObject);
                    fillUser(status);
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);

            }
        });
    }

    private void getAnchorData() {
        PaidanModel.getInstance().getOrderDetailByAnchor(id, new HttpAPIModel.HttpAPIListener<OrderDetailBean>() {
            @Override
            public void onSuccessResponse(OrderDetailBean responseObject) {
                // Same steps as getUserData; only the button setup that follows differs.
                if (responseObject.isRet()) {
                    userid=responseObject.getInfo().getUser_id();
                    username=responseObject.getInfo().getUser_nicename();
                    status = responseObject.getInfo().getStatus();
                    fillView(responseObject);
                    fillAnchor(status);
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);

            }
        });
    }

    private void fillAnchor(int status) {
        // Anchor buttons: status 1 accepts or rejects, 2 starts or cancels, and 3 agrees to or
        // refuses the user's cancel request; initEvent maps these same statuses to the requests.
        // Other statuses leave the buttons as the layout defines them.
        if (status == 1) {
            mBinding.btnPositive.setVisibility(View.VISIBLE);
            mBinding.btnPositive.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_24dp);
            mBinding.btnPositive.setText("确认接单");
            mBinding.btnNegative.setVisibility(View.VISIBLE);
            mBinding.btnNegative.setBackgroundResource(R.drawable.bg_border_24dp_white);
            mBinding.btnNegative.setText("拒绝接单");
        } else if (status == 2) {
            mBinding.btnPositive.setVisibility(View.VISIBLE);
            mBinding.btnPositive.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_24dp);
            mBinding.btnPositive.setText("立即开始");
            mBinding.btnNegative.setVisibility(View.VISIBLE);
            mBinding.btnNegative.setBackgroundResource(R.drawable.bg_border_24dp_white);
            mBinding.btnNegative.setText("取消订单");
        } else if (status == 3) {
            mBinding.btnPositive.setVisibility(View.VISIBLE);
            mBinding.btnPositive.setText("确认取消");
            mBinding.btnNegative.setVisibility(View.VISIBLE);
            mBinding.btnNegative.setText("拒绝");
        }
    }

    private void fillUser(int status) {
        // For the user, statuses 2 and 7 hide the negative button and put the single action on the
        // positive one; initEvent matches the clicks to these statuses.
        if (status == 1) {
            mBinding.btnNegative.setVisibility(View.VISIBLE);
            mBinding.btnNegative.setBackgroundResource(R.drawable.bg_border_24dp_white);
            mBinding.btnNegative.setText("取消订单");
            mBinding.btnNegative.setTextColor(0xFF6B6F78);
            mBinding.btnPositive.setVisibility(View.VISIBLE);
            mBinding.btnPositive.setBackgroundResource(R.drawable.bg_border_24dp_white);
            mBinding.btnPositive.setText("提醒接单");
            mBinding.btnPositive.setTextColor(0xFF6B6F78);
        } else if (status == 2) {
            mBinding.btnNegative.setVisibility(View.INVISIBLE);
            mBinding.btnPositive.setVisibility(View.VISIBLE);
            mBinding.btnPositive.setBackgroundResource(R.drawable.bg_border_24dp_white);
            mBinding.btnPositive.setText("取消订单");
            mBinding.btnPositive.setTextColor(0xFF6B6F78);
        } else if (status == 7) {
            mBinding.btnNegative.setVisibility(View.INVISIBLE);
            mBinding.btnPositive.setVisibility(View.VISIBLE);
            mBinding.btnPositive.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_24dp);
            mBinding.btnPositive.setText("确认完成");
            mBinding.btnPositive.setTextColor(0xFFFFFFFF);
        }
    }

    private void fillView(OrderDetailBean responseObject) {
        GlideUtil.getInstance().load(this, mBinding.ivAvatar, responseObject.getInfo().getAvatar());
        mBinding.tvUsername.setText(responseObject.getInfo().getUser_nicename());
        // Example: title "A", count 2 and a price type label "hour" give "A 2*hour".
        mBinding.tvType.setText(responseObject.getInfo().getTitle() + " " + responseObject.getInfo().getCount() + "*" + PriceTypeUtil.getType(this, responseObject.getInfo().getPrice_type()));
        // create_time is epoch milliseconds; DateFormat.format accepts the Long and renders month,
        // day and time in the device time zone.
        mBinding.tvCreateTime.setText(new SimpleDateFormat("MM月dd日 HH:mm").format(responseObject.getInfo().getCreate_time()));
        mBinding.tvCost.setText(responseObject.getInfo().getDemond() + "/" + PriceTypeUtil.getType(this, responseObject.getInfo().getPrice_type()));
        mBinding.tvDiscount.setText(responseObject.getInfo().getFee()+"");
        mBinding.tvOrderNo.setText(responseObject.getInfo().getUni_id());
        // Users see neither the income line nor the fee row.
        if (identity == 0) {
            mBinding.tvIncome.setVisibility(View.GONE);
            mBinding.textDiscount.setVisibility(View.GONE);
            mBinding.tvDiscount.setVisibility(View.GONE);
        } else {
            // income_score is in hundredths, so 1234 shows as 12.34.
            mBinding.tvIncome.setText("收入：" + new DecimalFormat("0.00").format(responseObject.getInfo().getIncome_score() / 100.0) + "积分");
        }
        if (status == 1) {
            mBinding.tvOrderStatus.setText("待接单");
            if (identity == 0) {
                mBinding.tvHint.setText("等待陪玩接单，超时未接单订单将自动取消。");
            } else {
                mBinding.tvHint.setText("请在10分钟内接单，接单后请主动询问用户期望的玩法和需求，并主动添加用户好友邀请组队。");
            }
        } else if (status == 2) {
            mBinding.tvOrderStatus.setText("待开始");
            mBinding.tvHint.setText("请确认开始服务，服务时间已到且未开始则自动取消。");
        } else if (status == 7) {
            mBinding.tvOrderStatus.setText("进行中");
            if (identity == 0) {
                mBinding.tvHint.setText("订单进行中，若已结束，请确认完成订单，若24小时内没确认完成则自动确认完成订单。");
            } else {
                mBinding.tvHint.setText("等待用户进行订单确认中。");
            }
        } else if (status == 3) {
            mBinding.tvOrderStatus.setText("取消中");
            mBinding.tvHint.setText("请等待陪玩师回复，若24小时内陪玩未回复，自动取消。");
        } else if (status == 6) {
            mBinding.tvOrderStatus.setText("已取消");
            mBinding.clHint.setVisibility(View.GONE);
        } else if (status == 4) {
            mBinding.tvOrderStatus.setText("已完成");
            mBinding.clHint.setVisibility(View.GONE);
        } else if (status == 5) {
            mBinding.tvOrderStatus.setText("已拒绝");
            mBinding.clHint.setVisibility(View.GONE);
        }
        // getTime reads the status field, so the countdown matches the status just stored; a
        // result of 0 or less means no countdown.
        time=getTime(responseObject.getInfo().getCreate_time());
        if(time>0){
            // Runs for the remaining time, ticking once per second.
            countDownTimer=new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 剩余秒数，显示为 HH:mm:ss
                    time=getTime(responseObject.getInfo().getCreate_time())/1000;
                    // Each tick recomputes the time from the clock instead of using
                    // millisUntilFinished. Example: 3725 s gives 3725/3600 = 1, (3725/60)%60 = 2
                    // and 3725%60 = 5, shown as 01:02:05. Each part is zero-padded only below 10,
                    // and hours are never wrapped.
                    mBinding.tvCountdown.setText((time/3600<10?"0":"")+time/3600+":"+((time/60)%60<10?"0":"")+(time/60)%60+":"+(time%60<10?"0":"")+time%60);
                }
                @Override
                public void onFinish() {
                    // When the window ends, the order is fetched again so that the status, labels,
                    // buttons and any next countdown follow the server's new state.
                    countDownTimer.cancel();
                    countDownTimer=null;
                    initData();
                }
            };
            countDownTimer.start();
        }else{
            // A status without a window, or one whose window has passed, stops any running timer.
            if(countDownTimer!=null){
                countDownTimer.cancel();
                countDownTimer=null;
            }
        }

        // Copies the displayed order number to the system clipboard.
        mBinding.ivCopy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvOrderNo.getText().toString()));
            ToastKit.showShort(OrderDetailActivity.this,"复制成功");
        });
    }
    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update views or trigger a refetch after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    // 按当前状态计算距超时剩余的毫秒数，无倒计时的状态返回 0
    private long getTime(long create_time){
        long time=0;
        // Windows run from create_time: 10 minutes for status 1, 30 minutes for 2, and 24 hours
        // for 7 and 3. Example: status 1 created 4 minutes ago gives 600000 - 240000 = 360000 ms.
        // The result goes negative once the window has passed.
        if(status==1){
            time=create_time+1000*60*10-new Date().getTime();
        }else if(status==2){
            time=create_time+1000*60*30-new Date().getTime();
        }else if(status==7||status==3){
            time=create_time+1000*60*60*24-new Date().getTime();
        }
        return time;
    }
    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        mBinding.btnSendMessage.setOnClickListener(view -> {
            // The id is passed as a string; both values come from the last detail reply.
            RongIMUtil.goConversationView(this, username, "" + userid);
        });
        mBinding.btnPositive.setOnClickListener(view -> {
            // Anchor: status 1 accepts (action 1), 2 starts (action 3) and 3 agrees to the
            // cancellation. User: 1 reminds the anchor, 2 cancels and 7 confirms completion. Any
            // other status does nothing.
            if (identity == 1) {
                if (status == 1) {
                    anchorProcessOrder(1);
                } else if (status == 2) {
                    anchorProcessOrder(3);
                } else if (status == 3) {
                    confirmCancelOrder(1);
                }
            } else {
                if (status == 1) {
                    noticeOrder();
                } else if (status == 2) {
                    userCancelOrder();
                } else if (status == 7) {
                    userFinishOrder();
                }
            }
        });
        mBinding.btnNegative.setOnClickListener(view -> {
            if (identity == 1) {
                if (status == 1) {
                    anchorProcessOrder(2);
                } else if (status == 2) {
                    anchorProcessOrder(4);
                } else if (status == 3) {
                    confirmCancelOrder(0);
                }
            } else {
                // Users cancel from this button whatever the status; fillUser makes it visible in
                // status 1 and invisible in 2 and 7.
                userCancelOrder();
            }
        });
    }

    private void userFinishOrder() {
        // The loading dialog is hidden in both callbacks. When isRet is true the screen closes;
        // when it is false the screen stays open with no message. The other order actions below
        // follow the same pattern.
        showLoadingDialog();
        PaidanModel.getInstance().finishOrder(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(OrderDetailActivity.this, "确认订单成功");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);
            }
        });
    }

    private void userCancelOrder() {
        showLoadingDialog();
        // Always sends the current cancel_reason with the order id.
        PaidanModel.getInstance().cancelOrderByUser(id, cancel_reason, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(OrderDetailActivity.this, "取消订单成功");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);
            }
        });
    }

    private void anchorProcessOrder(int action) {
        String res = "";
        // Action codes sent to processOrder are 1 accept, 2 reject, 3 start and 4 cancel. The
        // label only builds the success message and stays empty for any other code.
        switch (action) {
            case 1:
                res = "接受订单";
                break;
            case 2:
                res = "拒绝订单";
                break;
            case 3:
                res = "开始订单";
                break;
            case 4:
                res = "取消订单";
                break;

        }
        showLoadingDialog();
        // Copied into a variable assigned once so that the anonymous listener can capture it.
        String finalRes = res;
        PaidanModel.getInstance().processOrder(id, action, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(OrderDetailActivity.this, finalRes + "成功");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);
            }
        });
    }

    private void confirmCancelOrder(int is_accept) {
        showLoadingDialog();
        // is_accept 1 agrees to the user's cancellation and 0 refuses it; the success message
        // depends on which was sent.
        PaidanModel.getInstance().confirmCancelOrder(id, is_accept, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(OrderDetailActivity.this, is_accept == 0 ? "已拒绝取消订单" : "已确认取消订单");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);
            }
        });
    }

    private void noticeOrder() {
        showLoadingDialog();
        PaidanModel.getInstance().noticeOrder(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    // A reminder does not change the order, so the screen stays open after
                    // success.
                    ToastKit.showShort(OrderDetailActivity.this, "已提醒主播接单");
                }
            }

            @Override
            public void onFailResponse(String erroMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(OrderDetailActivity.this, erroMessage);
            }
        });
    }
}
