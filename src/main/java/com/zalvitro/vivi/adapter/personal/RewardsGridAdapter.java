/*
 * Shows reward entries in item_rewards_grid rows. Each row's image comes from the entry's icon
 * address, and tapping the row pops up a tooltip with the entry's tooltip text below that image.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.util.GlideUtil;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

public class RewardsGridAdapter extends BaseQuickAdapter<RewardGridBean.InfoBean, BaseViewHolder> {
    private Context mContext;

    public RewardsGridAdapter(Context context, List<RewardGridBean.InfoBean> data) {
        super(R.layout.item_rewards_grid, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardGridBean.InfoBean item) {
        GlideUtil.getInstance().load(mContext, helper.getView(R.id.iv_rewards), item.getIcon());

        // The listener is set again on every bind and replaces the one from the row's earlier
        // item, so a recycled row always shows the tooltip of the item it now holds.
        helper.itemView.setOnClickListener(view -> {
            SimpleTooltip tooltip = new SimpleTooltip.Builder(mContext)
                    .anchorView(helper.getView(R.id.iv_rewards))
                    .text(item.getTooltip())
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .transparentOverlay(false)
                    .build();
            tooltip.show();
        });
    }
}
