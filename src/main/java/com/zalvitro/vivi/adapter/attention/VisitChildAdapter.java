/*
 * Renders a list of image URL strings as a row of icons. BaseQuickAdapter inflates
 * item_search_user_child once per entry, and convert loads the string into its tags ImageView
 * through GlideUtil. The parent adapters pass in row tag lists that can hold null entries.
 */
package com.zalvitro.vivi.adapter.attention;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

/**
 * @des 访客记录--子适配器
 */
public class VisitChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public VisitChildAdapter(@Nullable List<String> data, Context mContext) {
        super(R.layout.item_search_user_child, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String itemEntity) {
        GlideUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.tags), itemEntity);
    }
}
