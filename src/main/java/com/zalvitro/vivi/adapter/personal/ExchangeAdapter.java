/*
 * Renders exchange packages in the shared item_resource_purchase layout. The type given at
 * construction picks one of two fills: 1 shows demond with a bonus label and a money price, and 2
 * shows demond with a score price and a second unit view. Any other type leaves the row as
 * inflated. Both fills set the same border and send a row tap to the single item listener.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.ExchangeBean;

import java.math.BigDecimal;
import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<ExchangeBean.InfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Fixed at construction; convert switches on it for every row.
     */
    private int mResourceType;

    public ExchangeAdapter(Context mContext, List<ExchangeBean.InfoBean> list, int type) {
        super(R.layout.item_resource_purchase, list);
        this.mContext = mContext;
        mResourceType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExchangeBean.InfoBean infoBean) {

        switch (mResourceType) {
            case 1: //兑换钻石
                initDiamondView(holder, infoBean);
                break;
            case 2:   //兑换欢乐币
                initFunView(holder, infoBean);
                break;
        }
    }

    private void initFunView(@NonNull BaseViewHolder holder, ExchangeBean.InfoBean item) {
        holder.setText(R.id.tv_buy_resource_num, "" + item.getDemond());  //兑换欢乐币
        holder.setGone(R.id.tv_present_resource_num, false);
        // The score is shown as plain text with no scaling, unlike the money price in the diamond
        // fill.
        holder.setText(R.id.tv_cost_num, String.valueOf(item.getScore()));  //花费金币
        holder.setVisible(R.id.tv_cost_unit, false);
        holder.setVisible(R.id.tv_cost_unit_two, true);
        holder.setTextColor(R.id.tv_cost_num, ContextCompat.getColor(mContext, R.color.color_F36435));
        holder.setBackgroundRes(R.id.item_border_bg, R.drawable.bg_border_6dp_ccc);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    private void initDiamondView(@NonNull BaseViewHolder holder, ExchangeBean.InfoBean item) {
        holder.setText(R.id.tv_buy_resource_num, "" + item.getDemond());
        // The bonus text is written even when plus_demond is 0. Visibility is then decided on the
        // next line by a flag that is true only for a nonzero bonus.
        holder.setText(R.id.tv_present_resource_num, "(送" + item.getPlus_demond() + ")");  //赠送钻石数量
        holder.setGone(R.id.tv_present_resource_num, item.getPlus_demond() != 0 ? true : false);
        // money is divided by 100, rounded half-up to two decimals, then turned back into a
        // double, so trailing zeros drop: 1990 shows as 19.9 and 600 as 6.0.
        holder.setText(R.id.tv_cost_num, String.valueOf(new BigDecimal((double) item.getMoney() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        holder.setBackgroundRes(R.id.item_border_bg, R.drawable.bg_border_6dp_ccc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(item);
            }
        });
    }


    /**
     * Shared by both fills and called without a null check, so it must be set before any row is
     * tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ExchangeBean.InfoBean item);
    }


}
