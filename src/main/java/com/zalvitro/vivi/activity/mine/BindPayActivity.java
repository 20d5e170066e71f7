/*
 * Shows two tabs for binding a payment account, each backed by its own fragment and a pair of
 * active and inactive icons. initView fills three lists in the same order and hands them to
 * CommonViewPagerHelper, which wires the indicator to the pager; the injected type then picks the
 * starting page.
 */
package com.zalvitro.vivi.activity.mine;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityBindPayBinding;
import com.zalvitro.vivi.fragment.BindAliPayFragment;
import com.zalvitro.vivi.fragment.BindBankPayFragment;
import com.zalvitro.vivi.help.CommonViewPagerHelper;
import com.zalvitro.vivi.model.bean.BoundDrawable;
import com.zalvitro.vivi.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BindPayActivity extends BaseActivity {

    /**
     * Index of the page opened first: 0 for the BindAliPayFragment tab, 1 for BindBankPayFragment;
     * the ARouter injector overwrites it when the Intent carries the extra.
     */
    @Autowired
    int type = 0;

    private ActivityBindPayBinding mBinding;
    private List<String> titles;
    private List<Fragment> fragments;
    private CommonViewPagerHelper helper;
    private List<BoundDrawable> boundDrawableList;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_pay);
        // 0x0fffffff is ARGB with alpha 0x0f, which is white at 15/255, about 6% opacity.
        mBinding.head.tvCenter.setBackgroundColor(0x0fffffff);
        mBinding.head.tvCenter.setText("绑定");
        helper = new CommonViewPagerHelper();
        titles = new ArrayList<>();
        // titles, fragments and boundDrawableList are matched by index, so a new tab has to be
        // added at the same position in all three.
        titles.add("支付宝");
        titles.add("银行卡");
        fragments = new ArrayList<>();
        fragments.add(new BindAliPayFragment());
        fragments.add(new BindBankPayFragment());
        boundDrawableList = new ArrayList<>();
        boundDrawableList.add(new BoundDrawable(getBoundDrawable(R.mipmap.icon_alipay_active), getBoundDrawable(R.mipmap.icon_alipay_inactive)));
        boundDrawableList.add(new BoundDrawable(getBoundDrawable(R.mipmap.icon_bank_active), getBoundDrawable(R.mipmap.icon_bank_inactive)));
        helper.setBoundDrawableList(boundDrawableList);
        helper.setSelectedBackgroundRes(0);
        helper.setSelectedTextColor("#242423");
        helper.setDeselectedBackgroundRes(0);
        helper.setDeselectedTextColor("#C6C6C6");
        helper.init(this, mBinding.magic, mBinding.viewPager, titles, fragments, true, false);
        // Called after helper.init so the pager already has its two pages when the starting page
        // is chosen.
        mBinding.viewPager.setCurrentItem(type);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Description:获取设置图标
     */
    private Drawable getBoundDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // Gives the icon an explicit 26 dp square, converted to pixels by DensityUtils, because a
        // Drawable fetched from resources starts with empty bounds.
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 26.0F), DensityUtils.dp2px(this, 26.0F));
        return drawable;
    }
}
