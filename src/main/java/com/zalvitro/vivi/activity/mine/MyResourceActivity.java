/*
 * Shows the user's diamond or gold balance and a three-column grid of packs, chosen by the
 * resource_type intent extra read once in initView. initData issues two requests, one for the
 * wallet and one for the matching pack list. A tap on a pack either orders diamonds and opens
 * PayDialog, or confirms and sends a score exchange. PayDialog's choice hands the stored order
 * number to PayManager. Successful payments and exchanges fetch the wallet again, so the shown
 * balance and the score passed to cash-out stay current.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.personal.ExchangeAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMyResourceBinding;
import com.zalvitro.vivi.dialog.PayDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.ExchangeModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.ExchangeBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.member.MemberBuyBean;
import com.zalvitro.vivi.pay.PayManager;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钻石 / 我的金币: the balance of one resource and its exchange list. resource_type 1 buys
 * diamond packs with money (order, then WeChat Pay or Alipay); 2 exchanges score for gold, and
 * offers cash-out of the score.
 */
public class MyResourceActivity extends BaseActivity {

    private ActivityMyResourceBinding mBinding;
    /**
     * 1 diamonds, 2 gold; 1 when the caller passes no "resource_type".
     */
    private int resource_type = 1;
    /**
     * Score from the latest successful wallet response. It is 0 until that arrives, and cash-out
     * receives 0 if tapped sooner.
     */
    private int score;
    /**
     * Order number from the last successful buyDiamond. The pay listener in initEvent pays
     * whatever this holds, so it is set before the dialog is shown.
     */
    private String order;
    private ExchangeAdapter exchangeAdapter;
    private List<ExchangeBean.InfoBean> data = new ArrayList<>();
    private PayDialog mPayDialog;
    private PayManager payManager;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_resource);
        Intent intent = getIntent();
        // Every branch in this class tests only for 2, so any other value is treated as diamonds.
        // For example, 3 shows 我的钻石 and loads the diamond list.
        resource_type = intent.getIntExtra("resource_type", 1);
        if (resource_type == 2) {
            mBinding.head.tvCenter.setText("我的金币");
            mBinding.tvResourceTitle.setText("金币余额");
            mBinding.tvCashOut.setVisibility(View.VISIBLE);
        } else {
            mBinding.head.tvCenter.setText("我的钻石");
            mBinding.tvResourceTitle.setText("钻石余额");
            mBinding.tvCashOut.setVisibility(View.GONE);
        }
        // The adapter keeps a reference to data, so getExchangeList refreshes that list in place.
        exchangeAdapter = new ExchangeAdapter(this, data, resource_type);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvExchange, this, 3, exchangeAdapter);
        mPayDialog = new PayDialog(this);
        // initEvent attaches listeners to the dialog and the pay manager, so both must exist
        // before it runs.
        payManager = new PayManager(this);
    }

    @Override
    protected void initData() {
        getWallet();
        getExchangeList();
    }

    /**
     * Fetches the wallet, keeps its score for cash-out and shows gold for type 2, otherwise the
     * diamond count. A failed result is ignored silently; only a network failure is toasted.
     */
    private void getWallet() {
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean response) {
                if (response.isRet()) {
                    score = response.getInfo().getScore();
                    mBinding.tvResourceNum.setText(String.valueOf(resource_type == 2
                            ? response.getInfo().getGold() : response.getInfo().getDemond()));
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(MyResourceActivity.this, message);
            }
        });
    }

    /**
     * One listener serves both endpoints because both return ExchangeBean. A failed result or a
     * null info leaves the current grid untouched.
     */
    private void getExchangeList() {
        HttpAPIModel.HttpAPIListener<ExchangeBean> listener = new HttpAPIModel.HttpAPIListener<ExchangeBean>() {
            @Override
            public void onSuccessResponse(ExchangeBean bean) {
                if (bean.isRet() && bean.getInfo() != null) {
                    data.clear();
                    data.addAll(bean.getInfo());
                    exchangeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(MyResourceActivity.this, message);
            }
        };
        // Type 2 loads the score-for-gold offers; anything else loads the diamond packs.
        if (resource_type == 2) {
            ExchangeModel.getInstance().getFunList(listener);
        } else {
            ExchangeModel.getInstance().getDiamondList(listener);
        }
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.tvDetail.setOnClickListener(v -> ArouteHelper.resourceDetail().withInt("resource_type", resource_type).navigation());
        mBinding.tvExplain.setOnClickListener(v -> ArouteHelper.resourceExplain().navigation());
        // Passes the score as it stands at tap time; it is not refreshed before navigating.
        mBinding.tvCashOut.setOnClickListener(v -> ArouteHelper.goCashOut(score).navigation());
        // The same grid item is a money pack in diamond mode and a score-for-gold offer in gold
        // mode.
        exchangeAdapter.setOnItemClickListener(item -> {
            if (resource_type == 2) {
                exchange(item);
            } else {
                buyDiamond(item);
            }
        });
        // Any choice other than PAY_ALI goes to WeChat Pay.
        mPayDialog.setOnPayListener(payWay -> {
            if (payWay == PayDialog.PAY_ALI) {
                payManager.aliPay(order, true);
            } else {
                payManager.weChatPay(order);
            }
        });
        payManager.setPayListener(new PayManager.PayListener() {
            @Override
            public void onPaySuccess() {
                // After a reported success the wallet is fetched again so the new balance appears.
                ToastKit.showShort(MyResourceActivity.this, "支付成功");
                getWallet();
            }

            @Override
            public void onPayFail(String errorMsg) {
                ToastKit.showShort(MyResourceActivity.this, errorMsg);
            }
        });
    }

    /**
     * Orders the pack, then lets the user pick how to pay its price (money is in hundredths).
     */
    private void buyDiamond(ExchangeBean.InfoBean item) {
        showLoadingDialog();
        MemberModel.getInstance().buyDiamond(item.getId(), new HttpAPIModel.HttpAPIListener<MemberBuyBean>() {
            @Override
            public void onSuccessResponse(MemberBuyBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Stored on the field rather than passed along, because the pay listener set
                    // in initEvent reads it when the user picks a method.
                    order = bean.getInfo().getOrder_sn();
                    // Dividing by 100.0 forces a decimal result. For example, 1800 shows as 18.0
                    // and 99 as 0.99; integer division would give 0.
                    mPayDialog.setMoney(item.getMoney() / 100.0);
                    mPayDialog.show();
                } else {
                    ToastKit.showShort(MyResourceActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(MyResourceActivity.this, message);
            }
        });
    }

    /**
     * Shows the cost in score and the gold gained, and sends the exchange only on confirm. Cancel
     * does nothing.
     */
    private void exchange(ExchangeBean.InfoBean item) {
        new BroadcastYesNoDialog().show(this, "兑换", "确定用" + item.getScore() + "积分兑换" + item.getDemond() + "金币吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                ExchangeModel.getInstance().exchangeScore(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            ToastKit.showShort(MyResourceActivity.this, "兑换成功");
                            // Only the wallet is refreshed after the server accepts; the pack list
                            // is not reloaded.
                            getWallet();
                        } else {
                            ToastKit.showShort(MyResourceActivity.this, bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        hideLoadingDialog();
                        ToastKit.showShort(MyResourceActivity.this, message);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
