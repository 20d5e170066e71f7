/*
 * Hosts a tabbed list of the partner's orders. Five tab titles and five FragmentMyOrder pages are
 * built in matching order and handed to CommonViewPagerHelper together with the magic indicator
 * and the view pager. Each page receives a status code through newInstance, with -999 used for the
 * first tab.
 */
package com.zalvitro.vivi.activity.partner;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityMyOrderBinding;
import com.zalvitro.vivi.fragment.FragmentMyOrder;
import com.zalvitro.vivi.help.CommonViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家订单列表
 */
public class MyOrderActivity extends BaseActivity {

    private ActivityMyOrderBinding mBinding;
    private CommonViewPagerHelper helper;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        mBinding.head.tvCenter.setText("我的接单");
        helper = new CommonViewPagerHelper();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("待接单");
        titles.add("进行中");
        titles.add("已完成");
        titles.add("已取消");
        // Each fragment pairs with the title at the same index, so adding or reordering a tab
        // means changing both lists together.
        fragments.add(FragmentMyOrder.newInstance(-999));
        fragments.add(FragmentMyOrder.newInstance(1));
        fragments.add(FragmentMyOrder.newInstance(7));
        fragments.add(FragmentMyOrder.newInstance(4));
        fragments.add(FragmentMyOrder.newInstance(6));
        // Styling is set on the helper before init is called; colours are hex strings, and 0 is
        // passed for both background resources.
        helper.setSelectedTextColor("#B620E0");
        helper.setSelectedBackgroundRes(0);
        helper.setDeselectedTextColor("#333A4A");
        helper.setDeselectedBackgroundRes(0);
        helper.setTxtViewPadding(0,0,0,0);
        helper.init(this, mBinding.magicIndicator, mBinding.viewPager, titles, fragments, true, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
    }
}
