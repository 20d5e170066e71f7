/*
 * Lists the user's gift records in a load-more-only list, 20 per request. initView builds the
 * list, adapter and layout, and initData fetches a page and appends it. Each load-more gesture
 * calls initData again, and the shared offset first advances by the number of records received.
 */
package com.zalvitro.vivi.activity.mine;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.personal.GiftLogAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityGiftLogBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.GiftLogBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class GiftLogActivity extends BaseActivity {
    private ActivityGiftLogBinding mBinding;
    private GiftLogAdapter mGiftLogAdapter;
    /**
     * Created in initView and shared with the adapter, so it must exist before initData's callback
     * appends to it.
     */
    private List<GiftLogBean.InfoBean> mInfoBeans;
    /**
     * Offset of the next request. It starts at 0 and only grows, because pull-to-refresh is
     * disabled.
     */
    private int first;

    @Override
    protected void initEvent() {
        mBinding.smart.setEnableRefresh(false);
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // Load-more reuses initData, so every gesture fetches the next 20 from the current offset.
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> initData());
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        UserModel.getInstance().getGiftLog(first, 20, new HttpAPIModel.HttpAPIListener<GiftLogBean>() {
            @Override
            public void onSuccessResponse(GiftLogBean bean) {
                hideLoadingDialog();
                mBinding.smart.finishLoadMore(true);
                // Appends without clearing, since there is no refresh path that restarts the list.
                mInfoBeans.addAll(bean.getInfo());
                mGiftLogAdapter.notifyDataSetChanged();
                // An empty reply leaves the offset as is, so a later load-more repeats the same
                // request.
                if (bean.getInfo().size() > 0) {
                    first = first + bean.getInfo().size();
                }
                // Swaps the list for the no-data label only when no records have been loaded at
                // all.
                if (mInfoBeans.size() == 0) {
                    mBinding.rvGift.setVisibility(View.GONE);
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rvGift.setVisibility(View.VISIBLE);
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                mBinding.smart.finishLoadMore(false);
                ToastKit.showShort(GiftLogActivity.this, message);
            }
        });
    }

    @Override
    protected void initView() {
        StyleConfig.setAndroidNativeLightStatusBar(this, true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gift_log);
        mBinding.head.tvCenter.setText("礼物记录");
        mInfoBeans = new ArrayList<>();
        mGiftLogAdapter = new GiftLogAdapter(this, mInfoBeans, 0);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvGift, this, RecyclerView.VERTICAL, mGiftLogAdapter);
    }
}
