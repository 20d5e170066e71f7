/*
 * Shows a summary card for one skill and lets the user open an order dialog for it. newInstance
 * copies the skill's fields into the arguments bundle. bind reads them back to fill the avatar,
 * order count, title, rating and cost, and initEvent reads them again to build the OrderDialog
 * when the order view is tapped.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentSkillGuideBinding;
import com.zalvitro.vivi.dialog.OrderDialog;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.PriceTypeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FragmentSkillGuide extends BaseFragment {

    private FragmentSkillGuideBinding mBinding;

    /**
     * Only primitives and strings go into the bundle, so the bean itself is not kept by the
     * fragment.
     */
    public static FragmentSkillGuide newInstance(SkillsBean.InfoBean bean) {
        Bundle args = new Bundle();
        args.putInt("id", bean.getId());
        args.putString("avatar", bean.getAvatar());
        args.putString("title", bean.getTitle());
        args.putString("name", bean.getUser_nicename());
        args.putInt("demond", bean.getDemond());
        args.putInt("price_type", bean.getPrice_type());
        args.putDouble("rate", bean.getRate());
        args.putInt("orders", bean.getOrders());
        args.putInt("user_id", bean.getUser_id());
        FragmentSkillGuide fragment = new FragmentSkillGuide();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(View view) {

        mBinding = DataBindingUtil.bind(view);

        Bundle bundle = getArguments();

        GlideUtil.getInstance().load(getContext(), mBinding.ivAvatar, bundle.getString("avatar"));
        // Order count and rating are shown behind fixed Chinese labels.
        mBinding.tvOrderNum.setText("接单数 " + bundle.getInt("orders"));
        mBinding.tvTitle.setText(bundle.getString("title"));
        mBinding.tvResult.setText("评分 " + bundle.getDouble("rate"));
        // The cost is shown as the demond amount, a fixed unit and the text PriceTypeUtil gives
        // for price_type. For example, demond 50 becomes "50钻/" followed by that text.
        mBinding.tvCost.setText(bundle.getInt("demond") + "钻/" + PriceTypeUtil.getType(getContext(), bundle.getInt("price_type")));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The dialog gets the cost text as it is shown on the card, the current time formatted to
        // the minute, a fixed 1, the current user's demond from UserInfoHelper, the skill id and
        // the owner's user id. It is built anew on each tap.
        Bundle bundle = getArguments();
        mBinding.tvOrder.setOnClickListener(view -> new OrderDialog(getContext(),
                bundle.getString("title"),
                bundle.getInt("demond"),
                mBinding.tvCost.getText().toString(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                1,
                UserInfoHelper.getDemond(getContext()),
                bundle.getInt("id"),
                bundle.getInt("user_id")).show());

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_skill_guide;
    }

    @Override
    protected void onLazyLoad() {

    }
}
