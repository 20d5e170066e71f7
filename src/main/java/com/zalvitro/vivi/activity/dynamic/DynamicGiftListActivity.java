/*
 * Shows the gift ranking for one post, identified by issue_id. initView sets up the binding, the
 * shared data list and its adapter. initData requests the rank, writes a summary with the giver
 * count and heat value highlighted, and refills the list in place. initEvent wires the back button
 * to close the screen.
 */
package com.zalvitro.vivi.activity.dynamic;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicGiftListAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityGiftListBinding;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.dynamic.IssueGiftBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class DynamicGiftListActivity extends BaseActivity {

    /**
     * Package-private so the ARouter injector can set it from the Intent.
     */
    String issue_id;

    private ActivityGiftListBinding mBinding;
    private List<IssueGiftBean.InfoBean.RanksBean> data;
    private DynamicGiftListAdapter adapter;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gift_list);
        mBinding.head.tvCenter.setText("礼物榜");
        data = new ArrayList<>();
        adapter = new DynamicGiftListAdapter(data, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvList, this, 1, adapter);
    }

    @Override
    protected void initData() {

        showLoadingDialog();
        DynamicModel.getInstance().getGiveGiftRank(issue_id, new HttpAPIModel.HttpAPIListener<IssueGiftBean>() {
            @Override
            public void onSuccessResponse(IssueGiftBean bean) {
                hideLoadingDialog();
                // With ret false, the dialog closes and the hint and list stay as they were, with
                // no toast.
                if (bean.isRet()) {
                    String text = "共收到" + bean.getInfo().getCount() + "人送礼，累计" + bean.getInfo().getHeat() + "热度值";
                    SpannableString style = new SpannableString(text);
                    // The span offsets follow the literal text. The prefix 共收到 is 3 chars, so the
                    // count starts at index 3, and 人送礼，累计 adds 6 more, so the heat starts at 9
                    // plus the count's length. For example, count 12 and heat 350 give
                    // 共收到12人送礼，累计350热度值, with spans [3,5) on 12 and [11,14) on 350. Changing
                    // either literal means changing these offsets.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#8835F3")), 3, 3 + ("" + bean.getInfo().getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#8835F3")), 9 + ("" + bean.getInfo().getCount()).length(), 9 + ("" + bean.getInfo().getCount()).length() + ("" + bean.getInfo().getHeat()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mBinding.tvHint.setText(style);
                    data.clear();
                    data.addAll(bean.getInfo().getRanks());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicGiftListActivity.this, message);
            }
        });

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
