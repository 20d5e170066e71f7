/*
 * Shows the partner's order summary: an order count, a skill count, and this month's and total
 * income, all fetched from PaidanModel.getStatOrder. The fetch runs in onResume rather than
 * initData, so the figures reload each time the screen comes back to the front. That includes
 * returning from the talent or order screens opened by the two tiles.
 */
package com.zalvitro.vivi.activity.partner;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLegendCenterBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.paidan.LegendIncomeBean;
import com.zalvitro.vivi.util.ToastKit;

import java.text.DecimalFormat;

/**
 * 接单
 */
public class LegendCenterActivity extends BaseActivity {

    private ActivityLegendCenterBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_legend_center);
        mBinding.head.tvCenter.setText("我的接单");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which is why initData has nothing to do.
        getData();
    }

    @Override
    protected void initEvent() {
        mBinding.clMyTalent.setOnClickListener(v -> ArouteHelper.goMyTalent().navigation());
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.clMyOrder.setOnClickListener(v -> ArouteHelper.goMyOrder().navigation());
    }

    /**
     * Shows the loading dialog and then requests the stats; both callbacks hide the dialog, so it
     * does not stay up after a response. When ret is false the views keep their previous text and
     * no message is shown.
     */
    private void getData() {
        showLoadingDialog();
        PaidanModel.getInstance().getStatOrder(new HttpAPIModel.HttpAPIListener<LegendIncomeBean>() {
            @Override
            public void onSuccessResponse(LegendIncomeBean legendIncomeBean) {
                hideLoadingDialog();
                if (legendIncomeBean.isRet()){
                    mBinding.tvOrderNum.setText(legendIncomeBean.getInfo().getOrder_count()+"");
                    mBinding.tvTalentNum.setText("（共"+legendIncomeBean.getInfo().getSkill_count()+"个技能）");
                    // amounts are in cents
                    mBinding.tvIncomeMonth.setText(new DecimalFormat("0.00").format((double)legendIncomeBean.getInfo().getIncome_curmonth()/100));
                    // Same cents conversion as the line above. The double cast keeps the fraction,
                    // so a total of 12345 shows as "123.45".
                    mBinding.tvSumMonth.setText(new DecimalFormat("0.00").format((double)legendIncomeBean.getInfo().getIncome_total()/100));
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(LegendCenterActivity.this,msg);
            }
        });
    }
}
