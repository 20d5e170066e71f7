/*
 * Fills profile gift rows with the gift icon, title and total count, and gives each row a rounded
 * white background.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<PersonalInfoBean.GiftsBean, BaseViewHolder> {

    private Context mContext;

    public GiftAdapter(Context mContext, List<PersonalInfoBean.GiftsBean> list) {
        super(R.layout.item_gift, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalInfoBean.GiftsBean giftsBean) {

        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_gift), giftsBean.getIcon());
        holder.setText(R.id.tv_gift_name, giftsBean.getTitle());
        // String.valueOf makes the count plain text, because passing an int to setText would treat
        // it as a string resource id.
        holder.setText(R.id.tv_gift_count, String.valueOf(giftsBean.getTotal_count()));
        // The background is set on every bind, so each row gets the same styling whatever holder
        // it reuses.
        holder.setBackgroundRes(R.id.cl_item,R.drawable.layout_corner_10dp_white_bg);
    }
}
