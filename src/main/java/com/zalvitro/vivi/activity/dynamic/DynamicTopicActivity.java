/*
 * Shows one topic as a two-tab pager of FragmentTopic lists under a header filled from the
 * topic-info request. Both fragments and the request are built from title_id, which is read from
 * the intent extra "title_id" through ARouter injection. title_id must therefore hold its final
 * value before initView and initData run. The header text changes only when the response's ret
 * flag is true; a failure leaves the layout's own text.
 */
package com.zalvitro.vivi.activity.dynamic;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityDynamicTopicBinding;
import com.zalvitro.vivi.fragment.FragmentTopic;
import com.zalvitro.vivi.help.CommonViewPagerHelper;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.dynamic.IssueDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicTopicActivity extends BaseActivity implements DynamicImgOnClickListener {

    private CommonViewPagerHelper helper;
    private ActivityDynamicTopicBinding mBinding;
    /**
     * Package-private so the injector in the same package can assign it directly; it stays 0 when
     * no extra is given.
     */
    int title_id;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_topic);
        List<String> tab_title = new ArrayList<>();
        tab_title.add("推荐");
        tab_title.add("最新");
        // Fragments are paired with tab_title by position, so both lists must keep the same length
        // and order.
        List<Fragment> list = new ArrayList<>();
        list.add(FragmentTopic.newInstance(title_id, 0));
        list.add(FragmentTopic.newInstance(title_id, 1));
        helper = new CommonViewPagerHelper();
        helper.setIndicatorRes(R.mipmap.icno_dongtaisy_biaoti_purple);
        helper.setSelectFakeBoldText(true);
        helper.setSelectedTextColor("#8835F3");
        helper.setSelectedBackgroundRes(0);
        helper.setSelectTextSize(16);

        helper.setDeselectFakeBoldText(true);
        helper.setDeselectedTextColor("#9FA5B1");
        helper.setDeselectTextSize(16);
        helper.setDeselectedBackgroundRes(0);
        helper.init(this, mBinding.magic, mBinding.viewpager, tab_title, list, true, true);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * 请求话题详情接口
     */
    private void getInfo() {
        DynamicModel.getInstance().getTitleInfo(title_id, new HttpAPIModel.HttpAPIListener<IssueDetailInfoBean>() {
            @Override
            public void onSuccessResponse(IssueDetailInfoBean result) {
                // getInfo() is dereferenced with no null check, so a response whose ret is true
                // must carry info.
                if (result.isRet()) {
                    mBinding.tvTopic.setText("#" + result.getInfo().getName());
                    // Appending "" turns each value into a CharSequence, so setText never reads a
                    // number as a string resource id.
                    mBinding.tvCount.setText(result.getInfo().getCount() + "");
                    mBinding.tvRead.setText(result.getInfo().getRead_times() + "");
                    mBinding.tvIncome.setText(result.getInfo().getIncome() + "");
                }

            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    @Override
    protected void initEvent() {
        // The back area in the header only closes the screen.
        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void onImgClickListener(int pos, int imgPos) {

    }
}
