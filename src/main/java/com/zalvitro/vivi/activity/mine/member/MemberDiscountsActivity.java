/*
 * A bottom-sheet style screen that offers discounted memberships: it loads the discount plans,
 * shows the first plan's description, gifts and a per-second countdown to its gift deadline, and
 * lets the user pick another plan from a three-column grid. Tapping open requests an order from
 * the server, and the order serial feeds a pay dialog whose choice goes to PayManager's Alipay or
 * WeChat path. A successful payment refreshes the stored member rights and then closes the screen.
 * The countdown runs on `handler` and, when it reaches zero, posts to `handlerStop`, which closes
 * the screen; both handlers are cleared in onDestroy.
 */
package com.zalvitro.vivi.activity.mine.member;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.member.MemberDiscountsAdapter;
import com.zalvitro.vivi.adapter.member.MemberDiscountsGiftAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMemberDiscountsBinding;
import com.zalvitro.vivi.dialog.PayDialog;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.member.MemberBuyBean;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.model.bean.member.MemberRightsBean;
import com.zalvitro.vivi.pay.PayManager;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.zaw.ZAWUtil;
import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.model.PaymentInfo;

import java.util.ArrayList;
import java.util.List;


public class MemberDiscountsActivity extends BaseActivity {
    /**
     * Shared by every callback below; each access assumes the content view has been bound.
     */
    private ActivityMemberDiscountsBinding mBinding;
    private Context mContext;
    private MemberDiscountsAdapter adapter;
    /**
     * Backs the plan grid; cleared and refilled in place so the adapter keeps the same list
     * reference.
     */
    private List<MemberListBean.InfoBean> infoBeanList = new ArrayList<>();

    /**
     * Backs the horizontal gift row; holds only the gifts of the currently selected plan.
     */
    private List<MemberListBean.InfoBean.GiftsBean> giftsBeanList = new ArrayList<>();

    private MemberDiscountsGiftAdapter giftAdapter;

    private PayDialog mPayDialog;
    private PayManager payManager;

    /**
     * Currently selected plan; set by getData to the first plan and replaced on each grid tap, and
     * read by openMember for the plan id.
     */
    private MemberListBean.InfoBean memberInfo;

    /**
     * Order serial from the last successful buyMember call; handed to the payment call when the
     * user picks a method in the pay dialog.
     */
    private  String order;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_discounts);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
        // The panel starts hidden and is revealed on the next layout pass, so the slide-up
        // animation plays from its laid-out position.
        mBinding.cl.setVisibility(View.GONE);
        mBinding.cl.post(new Runnable() {
            @Override
            public void run() {
                mBinding.cl.setVisibility(View.VISIBLE);
                Animation slideUpIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
                mBinding.cl.startAnimation(slideUpIn);
            }
        });
        log();
    }

    @Override
    protected void initData() {
        mContext = this;
        payManager = new PayManager(this);
        mPayDialog = new PayDialog(mContext);
        adapter = new MemberDiscountsAdapter(mContext, infoBeanList);
        mBinding.rvMember.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvMember.setAdapter(adapter);

        giftAdapter = new MemberDiscountsGiftAdapter(mContext, giftsBeanList);
        mBinding.rvVipGift.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvVipGift.setAdapter(giftAdapter);
        getData();
    }

    @Override
    protected void initEvent() {
        // On success the rights are reloaded before closing; getMyMemberRights itself calls
        // dismiss once that request finishes, whether or not it succeeds.
        payManager.setPayListener(new PayManager.PayListener() {
            @Override
            public void onPaySuccess() {
                ToastKit.showShort(mContext, "支付成功");
                getMyMemberRights();
            }

            @Override
            public void onPayFail(String message) {
                ToastKit.showShort(mContext, message);
            }
        });

        mBinding.llOpen.setOnClickListener(v -> {
            // Mode 1 blocks purchase and only shows a toast that youth mode is on.
            if (UserInfoHelper.getLoginUserInfo(mContext).getMode() == 1) {
                ToastKit.showShort(mContext, "青年模式已开启");
                return;
            }
            openMember();
        });
        mPayDialog.setOnPayListener(new PayDialog.OnPayListener() {
            @Override
            public void onPay(int type) {
                // The stored order serial, not an amount, is passed as the first argument; type 0
                // selects Alipay and any other value WeChat.
                getOrder(order, type);
            }
        });
        adapter.setOnItemClickListener(new MemberDiscountsAdapter.OnItemClickListener() {
            @Override
            public void onClick(MemberListBean.InfoBean infoBean) {
                memberInfo = infoBean;
                // Only the description and gifts follow the tapped plan; the countdown keeps using
                // the deadline of the first plan loaded.
                mBinding.tvHint.setText(String.format("%s", memberInfo.getDescript()));
                giftsBeanList.clear();
                giftsBeanList.addAll(infoBean.getGifts());
                giftAdapter.notifyDataSetChanged();
            }
        });
        mBinding.llBg.setOnClickListener(v -> onBackPressed());
        // Empty click listeners make these views clickable, so taps on the panel are consumed
        // instead of reaching views beneath them.
        mBinding.ivBg.setOnClickListener(v -> {
        });
        mBinding.viewBg.setOnClickListener(v -> {

        });
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
    }

    //获取支持的会员列表
    private void getData() {
        showLoadingDialog();
        MemberModel.getInstance().getDiscountsMemberList(new HttpAPIModel.HttpAPIListener<MemberListBean>() {
            @Override
            public void onSuccessResponse(MemberListBean response) {
                hideLoadingDialog();
                // A false ret only shows the server message; lists and countdown are left as they
                // were.
                if (response.isRet()) {
                    infoBeanList.clear();
                    giftsBeanList.clear();
                    infoBeanList.addAll(response.getInfo());
                    if (infoBeanList.size() > 0) {
                        memberInfo = infoBeanList.get(0);
                        giftsBeanList.addAll(infoBeanList.get(0).getGifts());

                        mBinding.tvHint.setText(String.format("%s", memberInfo.getDescript()));
                        // Both sides are converted to whole seconds before subtracting, e.g. a
                        // deadline 3,725,000 ms after now gives leftTime 3725, shown as 01:02:05.
                        long times = memberInfo.getGift_outtime() / 1000;
                        long nowTimes = System.currentTimeMillis() / 1000;
                        leftTime = times - nowTimes;
                        String time = formatLongToTimeStr(leftTime);
                        mBinding.tvTime.setText(String.format("福利限时 %s 后结束", time));
                        // The first tick runs one second later and decrements leftTime before
                        // redisplaying it.
                        handler.postDelayed(update_thread, 1000);
                    }
                    adapter.notifyDataSetChanged();
                    giftAdapter.notifyDataSetChanged();
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    //检测我的vip权益
    private void getMyMemberRights() {
        MemberModel.getInstance().getMyMemberRights(new HttpAPIModel.HttpAPIListener<MemberRightsBean>() {
            @Override
            public void onSuccessResponse(MemberRightsBean response) {
                if (response.isRet()) {
                    if (response.getInfo() != null && response.getInfo().getRights() != null) {
                        // Builds a comma-terminated list of right types, e.g. types 1 and 3 give
                        // "1,3,"; a missing list, false ret or failed request stores an empty
                        // string instead.
                        String type = "";
                        for (MemberRightsBean.InfoBean.RightsBean rightsBean : response.getInfo().getRights()) {
                            type += rightsBean.getType() + ",";
                        }
                        SaveDataUtil.saveMyMemberRights(mContext, type);
                    } else {
                        SaveDataUtil.saveMyMemberRights(mContext, "");
                    }
                } else {
                    SaveDataUtil.saveMyMemberRights(mContext, "");
                }
                dismiss();
            }

            @Override
            public void onFailResponse(String errorMsg, int statusCode) {
                SaveDataUtil.saveMyMemberRights(mContext, "");
                dismiss();
            }
        });
    }

    //开通会员
    private void openMember() {
        showLoadingDialog();
        // Relies on memberInfo having been set by getData or a grid tap.
        MemberModel.getInstance().buyMember(memberInfo.getId(), new HttpAPIModel.HttpAPIListener<MemberBuyBean>() {
            @Override
            public void onSuccessResponse(MemberBuyBean response) {
                hideLoadingDialog();
                if (response.isRet()){
                    // Serial and price are kept only when ret is true; the pay dialog is shown
                    // with that price.
                    order = response.getInfo().getOrder_sn();
                    mPayDialog.setMoney(response.getInfo().getPrice());
                    mPayDialog.show();
                }else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }
            @Override
            public void onFailResponse(String errorMsg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void zawPay(MemberBuyBean.InfoBean bean) {
        PaymentInfo info = new PaymentInfo();
        info.setAppid(0);
        info.setAppKey("YOUR_ZAW_APP_KEY");
        info.setAgent("");
        info.setAmount(String.valueOf((int) bean.getPrice()));
        info.setBillno(bean.getOrder_sn());
        info.setExtrainfo("");
        info.setSubject("会员");
        info.setIstest("1");
        info.setRoleid("1111");
        info.setRolename("辉煌");
        info.setRolelevel("100");
        info.setServerid("8888");
        info.setUid("");
        ZALRELIA.payment(this, info, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj != null) {
                    LogUtils.e("kk", "充值界面关闭" + obj.toString());
                }
            }
        });
    }

    private void zawLogin(MemberBuyBean.InfoBean info) {
        if (AppClient.getInstance().isZAWLogin()) {
            zawPay(info);
        } else {
            ZAWUtil.getInstance().login(this, new ZAWUtil.OnLoginSuccess() {
                @Override
                public void onSuccess() {
                    zawPay(info);
                }
            });
        }
    }

    /**
     * The first parameter carries the order serial from openMember despite its name.
     */
    private void getOrder(String money, int type) {
        if (type == 0) {
            payManager.aliPay(money,true);
        } else {
            payManager.weChatPay(money);

        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    public void dismiss() {
        // The slide-down animation starts, but finish() runs right away; the hide and removal from
        // ActivityUtil happen 500 ms later on a separate Handler.
        Animation slideUpOut  = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_out);
        mBinding.cl.startAnimation(slideUpOut);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.cl.setVisibility(View.GONE);
                ActivityUtil.getInstance().removeActivity(MemberDiscountsActivity.this);
            }
        }, 500);
        finish();
        // Suppresses the default window transition so the panel's own slide-down animation is what
        // the user sees.
        overridePendingTransition(R.anim.fade_silent, R.anim.fade_silent); // 禁用默认动画
    }


    /**
     * Remaining seconds until the gift deadline; written by getData and decremented once per tick
     * by update_thread.
     */
    private long leftTime;
    Handler handler = new Handler();
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            // Decrement comes first, so a starting value of 1 or less ends the countdown on the
            // first tick without redrawing the text.
            leftTime--;
            if (leftTime > 0) {
                String time = formatLongToTimeStr(leftTime);
                mBinding.tvTime.setText(String.format("福利限时 %s 后结束", time));
                // 每隔1000 ms再次执行
                handler.postDelayed(this, 1000);
            } else {
                // Message code 1 is the only code handlerStop acts on, and it closes the screen
                // through onBackPressed.
                Message m = new Message();
                m.what = 1;
                handlerStop.sendMessage(m);
            }
        }
    };

    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onBackPressed();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops pending countdown ticks and close messages so neither fires after the activity is
        // destroyed.
        handler.removeCallbacks(update_thread);
        handlerStop.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, e.g. 3725 gives minute 62 and second
     * 5, then hour 1 and minute 2, returned as "01:02:05"; hours are not capped at 24.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (formatNumber(hour) + ":" + formatNumber(minute) + ":" + formatNumber(second));
    }

    /**
     * 时间单位补齐
     */

    public static String formatNumber(int number) {
        String time;
        if (number < 10) {
            time = "0" + number;
        } else {
            time = Integer.toString(number);
        }
        return time;
    }

    private void log () {
        // Sends a member-page visit log entry; both outcomes are ignored, so logging never affects
        // the screen.
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_MEMBER, 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errorMsg, int statusCode) {

            }
        });
    }

    /**
     * Starts the screen with no extras; all its data is fetched after launch.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context, MemberDiscountsActivity.class);
        context.startActivity(intent);
    }





}
