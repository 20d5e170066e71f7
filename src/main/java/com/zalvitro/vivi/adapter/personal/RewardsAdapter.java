/*
 * Shows a list of image address strings, one row per string: each inflates item_rewards and
 * GlideUtil loads the string into the row's round_view image.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class RewardsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Context passed to GlideUtil for every image load.
     */
    private Context mContext;

    public RewardsAdapter(Context context, List<String> data) {
        super(R.layout.item_rewards, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.getInstance().load(mContext, helper.getView(R.id.round_view), item);
    }
}
