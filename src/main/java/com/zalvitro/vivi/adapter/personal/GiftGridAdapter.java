/*
 * Fills a gift grid with each gift's icon, title and owned count, and dims the gifts the user has
 * none of. A positive total_count uses the full text color and the bg_gift_16dp background. Zero
 * or a negative count uses the _60 color variant and the bg_gift_no_10dp background.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.GiftBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class GiftGridAdapter extends BaseQuickAdapter<GiftBean.InfoBean.GiftsBean, BaseViewHolder> {

    private Context mContext;

    public GiftGridAdapter(Context mContext, List<GiftBean.InfoBean.GiftsBean> list) {
        super(R.layout.item_gift_grid, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GiftBean.InfoBean.GiftsBean giftsBean) {

        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_gift), giftsBean.getIcon());
        holder.setText(R.id.tv_gift_name, giftsBean.getTitle());
        holder.setText(R.id.tv_gift_count, String.valueOf(giftsBean.getTotal_count()));

        // Both branches set the two text colors and the background, because recycled holders would
        // otherwise keep the previous gift's styling.
        if (giftsBean.getTotal_count() > 0) {
            holder.setTextColor(R.id.tv_gift_name, ContextCompat.getColor(mContext, R.color.color_333A4A));
            holder.setTextColor(R.id.tv_gift_count, ContextCompat.getColor(mContext, R.color.color_333A4A));
            holder.setBackgroundRes(R.id.cl_item,R.drawable.bg_gift_16dp);
        } else {
            holder.setTextColor(R.id.tv_gift_name, ContextCompat.getColor(mContext, R.color.color_333A4A_60));
            holder.setTextColor(R.id.tv_gift_count, ContextCompat.getColor(mContext, R.color.color_333A4A_60));
            holder.setBackgroundRes(R.id.cl_item, R.drawable.bg_gift_no_10dp);
        }

    }
}
