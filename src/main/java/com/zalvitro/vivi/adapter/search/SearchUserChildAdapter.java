/*
 * Shows a horizontal strip of icons for a search-user row: each item is an image URL loaded
 * through GlideUtil into the tags view of item_search_user_child, with the list supplied and
 * refilled by SearchUserAdapter.
 */
package com.zalvitro.vivi.adapter.search;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class SearchUserChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public SearchUserChildAdapter(@Nullable List<String> list, Context mContext) {
        super(R.layout.item_search_user_child, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.getInstance().load(mContext, helper.getView(R.id.tags), item);
    }

}
