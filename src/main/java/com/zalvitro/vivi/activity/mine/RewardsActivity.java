/*
 * Shows one of two grid screens, chosen by the injected type. Type 1 shows a medal wall: a
 * 5-column grid of medals fetched for the injected id. Any other type shows a gift wall: a
 * 4-column grid of the logged-in user's received gifts, plus a header button that opens the gift
 * log. initView, initEvent and initData each branch on type in the same way, so each reads the
 * list and adapter that initView created for that mode. The other mode's list and adapter are
 * never created and stay null.
 */
package com.zalvitro.vivi.activity.mine;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.personal.GiftGridAdapter;
import com.zalvitro.vivi.adapter.personal.RewardsGridAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityRewardsBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.GiftBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章墙 / 礼物墙
 */
public class RewardsActivity extends BaseActivity {
    /**
     * Filled by the injector from the "type" and "id" extras. If the type extra is missing, type
     * stays 0, which selects the gift wall. id is only sent with the medal request.
     */
    int type;
    int id;

    private ActivityRewardsBinding mBinding;
    private RewardsGridAdapter mRewardsAdapter;
    /**
     * initData clears this list and refills it in place, then notifies the adapter that was given
     * this same list object.
     */
    private List<RewardGridBean.InfoBean> mInfoBeanLis;

    private GiftGridAdapter mGiftGridAdapter;
    private List<GiftBean.InfoBean.GiftsBean> mGiftsBeans;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rewards);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
        // The count text starts at zero and is only replaced when a successful response arrives.
        if (type == 1) {
            mBinding.head.tvCenter.setText("勋章墙");
            mBinding.tvGetRewards.setText("已获得0枚勋章");
            mInfoBeanLis = new ArrayList<>();
            mRewardsAdapter = new RewardsGridAdapter(this, mInfoBeanLis);
            // Five columns per row for medals.
            RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvRewards, this, 5, mRewardsAdapter);
        } else {
            mBinding.tvGetRewards.setText("我收到的礼物(0)");
            mBinding.head.tvCenter.setText("礼物墙");
            mBinding.head.barRightBtn.setText("礼物记录");
            mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
            mGiftsBeans = new ArrayList<>();
            mGiftGridAdapter = new GiftGridAdapter(this, mGiftsBeans);
            // Four columns per row for gifts.
            RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvRewards, this, 4, mGiftGridAdapter);
        }
    }

    @Override
    protected void initEvent() {
        // The back area closes the screen in both modes.
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // The gift-log button is shown, and gets a listener, for every type other than 1.
        if (type != 1) {
            mBinding.head.barRightBtn.setOnClickListener(v -> {
                ArouteHelper.giftLog().navigation();
            });
        }
    }

    @Override
    protected void initData() {
        // Both callbacks hide the dialog. If the response has ret false, the grid stays empty and
        // the zero count text stays.
        showLoadingDialog();
        if (type == 1) {
            //勋章
            UserModel.getInstance().getRewards(id, new HttpAPIModel.HttpAPIListener<RewardGridBean>() {
                @Override
                public void onSuccessResponse(RewardGridBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        // The total is turned into a string and placed into the format resource.
                        // For example, a total of 3 becomes "3" in the text.
                        mBinding.tvGetRewards.setText(String.format(getString(R.string.personal_get_rewards), String.valueOf(bean.getTotal())));
                        mInfoBeanLis.clear();
                        mInfoBeanLis.addAll(bean.getInfo());
                        mRewardsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String errStr, int code) {
                    hideLoadingDialog();
                    // On failure the list is left as it was and the server's error text is shown
                    // as a toast.
                    ToastKit.showShort(RewardsActivity.this, errStr);
                }
            });
        } else {
            //礼物
            UserModel.getInstance().getGift(UserInfoHelper.getLoginUserInfo(this).getId(), new HttpAPIModel.HttpAPIListener<GiftBean>() {
                @Override
                public void onSuccessResponse(GiftBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        // For gifts, the total and the list are read from inside info rather than
                        // from the top level of the response.
                        mBinding.tvGetRewards.setText(String.format(getString(R.string.personal_get_gift), String.valueOf(bean.getInfo().getTotal())));
                        mGiftsBeans.clear();
                        mGiftsBeans.addAll(bean.getInfo().getGifts());
                        mGiftGridAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String errStr, int code) {
                    hideLoadingDialog();
                    // A gift request failure is handled the same way as a medal failure: the
                    // dialog is hidden and the error is shown.
                    ToastKit.showShort(RewardsActivity.this, errStr);
                }
            });
        }
    }
}
