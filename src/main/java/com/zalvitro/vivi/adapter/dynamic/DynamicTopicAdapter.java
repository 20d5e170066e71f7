/*
 * Lists topic entries through BaseQuickAdapter, which inflates item_dynamic_topic for each row and
 * calls convert to fill it in. Each row shows the topic name, and a tap navigates to the route
 * that ArouteHelper.dynamicTopic builds from the entry's id.
 */
package com.zalvitro.vivi.adapter.dynamic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.model.bean.DynamicAllBean;

import java.util.List;

public class DynamicTopicAdapter extends BaseQuickAdapter<DynamicAllBean.TitlesBean, BaseViewHolder> {
    public DynamicTopicAdapter(List<DynamicAllBean.TitlesBean> data) {
        super(R.layout.item_dynamic_topic,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicAllBean.TitlesBean item) {
        holder.setText(R.id.tv_topic,item.getName());
        // Only the view with id constant gets the listener, so taps elsewhere in the row do
        // nothing.
        holder.getView(R.id.constant).setOnClickListener(v-> ArouteHelper.dynamicTopic(item.getId()).navigation());
    }
}
