/*
 * Feeds DynamicAllBean.TitlesBean items to BaseQuickAdapter with the item_head_dynamic_topic
 * layout. convert writes nothing into the row, so each row looks exactly as inflated. The bind and
 * view-holder overrides only pass through to the base class.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.DynamicAllBean;

import java.util.List;

public class DynamicAllTypeAdapter extends BaseQuickAdapter<DynamicAllBean.TitlesBean, BaseViewHolder> {

    private int TYPE_HEAD = 1;

    public DynamicAllTypeAdapter(List<DynamicAllBean.TitlesBean> data) {
        super(R.layout.item_head_dynamic_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicAllBean.TitlesBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Delegating keeps BaseQuickAdapter's own binding, which ends in the empty convert.
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

}
