/*
 * Presents a purchase dialog that lists membership cards and diamond packs from the server, lets
 * the user pick one item and a payment channel, then creates an order and hands it to the payment
 * manager. The constructor builds everything at once: initView creates the shared list and
 * adapter, initData fetches the catalogue asynchronously, and initEvent wires selection and
 * purchase. A one-second timer refreshes the adapter while the dialog is showing. It starts when
 * the catalogue arrives, or in onStart once the catalogue has loaded, and onStop cancels it. The
 * context is cast to Activity and to BaseActivity, so it must be both.
 */
package com.zalvitro.vivi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.message.NeedRechargeAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.bean.chat.InvestBean;
import com.zalvitro.vivi.model.bean.member.MemberBuyBean;
import com.zalvitro.vivi.pay.PayManager;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.zaw.ZAWUtil;
import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.model.PaymentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InvestDialog extends Dialog {
    private PayManager mPayManager;
    private Context mContext;
    private TextView btn_invest, text_be_vip;
    private RecyclerView recyclerView;
    private PayDialog mPayDialog;
    private ConstraintLayout clWechatPay, clAliPay;
    private ImageView cbWechatPay, cbAliPay;
    /**
     * Index into datas of the selected item. -1 means nothing is chosen, and the invest button
     * rejects that with a toast.
     */
    private int choose = -1;
    private InvestBean memberInfo;
    private NeedRechargeAdapter adapter;
    private List<InvestBean.InfoBean> datas;
    private double price = 0;
    /**
     * 1 sends the order to weChatPay and 0 sends it to aliPay, as decided in getOrder. The channel
     * click handlers switch between the two values.
     */
    private int pay_type = 1;
    private String order;
    private Timer mTimer;


    /**
     * The order of calls matters. initView creates datas and the adapter, which the initData
     * callback and initEvent both use, and changeDialogStyle needs the content view that initView
     * sets.
     */
    public InvestDialog(Context context) {
        super(context,R.style.NoTitleDialog);
        mContext = context;
        initView();
        initData();
        changeDialogStyle();
        initEvent();
    }


    private void initTimer(){
        // Any earlier timer is cancelled first, so repeated calls from onStart and from the
        // catalogue callback never leave two timers running.
        if (mTimer != null) mTimer.cancel();
        final Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread. It stops itself once the host activity
                // is finishing; otherwise, while the dialog is showing, it posts a refresh to the
                // UI thread, because the adapter must only be touched there.
                if (((Activity) mContext).isFinishing()) {
                    timer.cancel();
                    return;
                }
                if (isShowing()){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        },0,1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the dialog is shown again after the catalogue has loaded, this restarts the
        // refresh. Before the data arrives memberInfo is null, and the initData callback starts
        // the timer instead.
        if (memberInfo != null) initTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling and nulling the timer stops the per-second refresh while the dialog is off
        // screen. It also lets a later onStart create a fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initEvent() {
        // Each channel click highlights its own card and tick, greys out the other channel, and
        // records the choice in pay_type.
        clWechatPay.setOnClickListener(view -> {
            clWechatPay.setBackgroundResource(R.drawable.bg_border_10dp_pink);
            cbWechatPay.setBackgroundResource(R.mipmap.icon_choose);
            clAliPay.setBackgroundResource(R.drawable.bg_border_10dp_grey);
            cbAliPay.setBackgroundResource(R.drawable.bg_circle_grey);
            pay_type = 1;
        });
        clAliPay.setOnClickListener(view -> {
            clAliPay.setBackgroundResource(R.drawable.bg_border_10dp_pink);
            cbAliPay.setBackgroundResource(R.mipmap.icon_choose);
            clWechatPay.setBackgroundResource(R.drawable.bg_border_10dp_grey);
            cbWechatPay.setBackgroundResource(R.drawable.bg_circle_grey);
            pay_type = 0;
        });

        // Selecting an item stores its index and price, marks it in the adapter and redraws the
        // list so the highlight moves.
        adapter.setOnClickItemListener(position -> {
            choose = position;
            price = datas.get(choose).getPrice();
            adapter.setChooseId(position);
            adapter.notifyDataSetChanged();
        });

        adapter.setOnTimeOutListener(new NeedRechargeAdapter.OnTimeOutListener() {
            @Override
            public void onTimeout() {
                dismiss();
            }
        });
        btn_invest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard keeps datas.get from being called with -1.
                if (choose < 0) {
                    ToastKit.showShort(mContext, "请选择会员");
                } else {
                    ((BaseActivity) mContext).showLoadingDialog();
                    // Type 0 items are bought through buyMember. Any other type, including the
                    // type 1 diamond items built in initData, goes through buyDiamond. Both paths
                    // hide the loading dialog on every response and, on success, pass the returned
                    // order number and the current pay_type to getOrder.
                    if (datas.get(choose).getType() == 0)
                        MemberModel.getInstance().buyMember(datas.get(choose).getId(), new HttpAPIModel.HttpAPIListener<MemberBuyBean>() {
                            @Override
                            public void onSuccessResponse(MemberBuyBean data) {
                                ((BaseActivity) mContext).hideLoadingDialog();
                                if (data.isRet()) {
                                    order = data.getInfo().getOrder_sn();
                                    getOrder(order, pay_type, data.getInfo());
                                } else {
                                    ToastKit.showShort(mContext, data.getErrMsg());
                                }
                            }

                            @Override
                            public void onFailResponse(String msg, int code) {
                                ((BaseActivity) mContext).hideLoadingDialog();
                                ToastKit.showShort(mContext, msg);
                            }
                        });
                    else
                        MemberModel.getInstance().buyDiamond(datas.get(choose).getId(), new HttpAPIModel.HttpAPIListener<MemberBuyBean>() {
                            @Override
                            public void onSuccessResponse(MemberBuyBean data) {
                                ((BaseActivity) mContext).hideLoadingDialog();
                                if (data.isRet()) {
                                    order = data.getInfo().getOrder_sn();
                                    getOrder(order, pay_type, data.getInfo());
                                } else {
                                    ToastKit.showShort(mContext, data.getErrMsg());
                                }
                            }

                            @Override
                            public void onFailResponse(String msg, int code) {
                                ((BaseActivity) mContext).hideLoadingDialog();
                                ToastKit.showShort(mContext, msg);
                            }
                        });
                }

            }
        });
    }

    /**
     * Only the order number and type are used. Type 0 goes to aliPay and any other value to
     * weChatPay.
     */
    private void getOrder(String order, int type, MemberBuyBean.InfoBean data) {
        if (type == 0) {
            mPayManager.aliPay(order, true);
        } else {
            mPayManager.weChatPay(order);
        }
    }

    private void zawPay(MemberBuyBean.InfoBean data) {
        PaymentInfo mPaymentInfo = new PaymentInfo();
        //应用ID
        mPaymentInfo.setAppid(0);
        //应用key
        mPaymentInfo.setAppKey("YOUR_ZAW_APP_KEY");
        //游戏包代码
        mPaymentInfo.setAgent("");
        //金额(元)
        mPaymentInfo.setAmount(String.valueOf( (int) data.getPrice()));
        //账单号
        mPaymentInfo.setBillno(data.getOrder_sn());
        //附加消息
        mPaymentInfo.setExtrainfo("");
        //商品名称
        mPaymentInfo.setSubject("会员");
        //是否测试
        mPaymentInfo.setIstest("1");
        //角色ID
        mPaymentInfo.setRoleid("1111");
        //角色名
        mPaymentInfo.setRolename("辉煌");
        //角色等级
        mPaymentInfo.setRolelevel("100");
        //游戏区服ID
        mPaymentInfo.setServerid("8888");
        //用户ID
        mPaymentInfo.setUid("");
        ZALRELIA.payment((Activity) mContext, mPaymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o != null) {
                    LogUtils.e("kk","充值界面关闭" + o.toString());
                }
            }
        });
    }

    private void zawLogin(MemberBuyBean.InfoBean data) {
        if (AppClient.getInstance().isZAWLogin())
            zawPay(data);
        else {
            ZAWUtil.getInstance().login((Activity) mContext, new ZAWUtil.OnLoginSuccess() {
                @Override
                public void onSuccess() {
                    zawPay(data);
                }
            });
        }
    }




    private void changeDialogStyle() {
       ConstraintLayout frameLayout = findViewById(R.id.constraint);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        // The content is sized to 346/375 of the screen width with a 346:474 aspect ratio. For
        // example, a 1080 px screen gives 1080*346/375 = 996 px wide and 996*474/346 = 1364 px
        // tall, using integer division.
        layoutParams.width = ScreenUtil.getScreenWidthPx(mContext) * 346 / 375;
        layoutParams.height = layoutParams.width * 474 / 346;
        frameLayout.setBackground(null);
        frameLayout.setLayoutParams(layoutParams);
        // A tap on the root layout that no clickable child consumes dismisses the dialog.
        frameLayout.setOnClickListener(view -> dismiss());
    }

    private void initData() {
        MemberModel.getInstance().getListAllCards(new HttpAPIModel.HttpAPIListener<InvestBean>() {
            @Override
            public void onSuccessResponse(InvestBean data) {
                if (data.isRet()) {
                    // The list is filled only if the dialog is visible when the response arrives.
                    // Otherwise memberInfo stays null and the list stays empty.
                    if (isShowing()){
                        initTimer();
                        memberInfo = data;
                        // datas is cleared and refilled rather than reassigned, which keeps the
                        // same reference that was handed to the adapter in initView.
                        datas.clear();
                        datas.addAll(data.getInfo());
                        if (data.getExchange_demonds() != null)
                            for (InvestBean.ExchangeDemondsBean bean : data.getExchange_demonds()) {
                                InvestBean.InfoBean infoBean = new InvestBean.InfoBean();
                                infoBean.setIs_limit(false);
                                // Each exchange entry becomes a type 1 item priced at money /
                                // 100.0, so 600 becomes 6.0. Its name is the diamond count
                                // followed by the diamond label.
                                infoBean.setPrice(bean.getMoney() / 100.0);
                                infoBean.setName(bean.getDemond() + "钻石");
                                infoBean.setId(bean.getId());
                                infoBean.setType(1);
                                datas.add(infoBean);
                            }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    private void initView() {
        setContentView(R.layout.dialog_invest);
        clWechatPay = (ConstraintLayout) findViewById(R.id.cl_wechat_pay);
        clAliPay = (ConstraintLayout) findViewById(R.id.cl_ali_pay);

        cbWechatPay = (ImageView) findViewById(R.id.cb_wechat_pay);
        cbAliPay = (ImageView) findViewById(R.id.cb_ali_pay);

        recyclerView = (RecyclerView) findViewById(R.id.rv_invest);
        btn_invest = (TextView) findViewById(R.id.btn_invest);
        text_be_vip = (TextView) findViewById(R.id.text_be_vip);
        mPayDialog = new PayDialog(mContext);
        // PayManager receives the context cast to Activity, which fails for any other kind of
        // context.
        mPayManager = new PayManager((Activity) mContext);
        datas = new ArrayList<>();

        adapter = new NeedRechargeAdapter(mContext, datas);
        RecycleViewMangerUtil.setRecycleViewLl(recyclerView, mContext, 0, adapter);
    }
}
