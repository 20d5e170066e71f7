/*
 * Fills exchange log rows with the memo, a formatted creation time, and the value divided by 100.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.ExchangeLogBean;
import com.zalvitro.vivi.util.TimeHelper;

import java.util.List;

public class ExchangeDetailAdapter extends BaseQuickAdapter<ExchangeLogBean.InfoBean, BaseViewHolder> {

    private Context mContext;

    public ExchangeDetailAdapter(Context mContext, List<ExchangeLogBean.InfoBean> list) {
        super(R.layout.item_detail, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExchangeLogBean.InfoBean infoBean) {

        holder.setText(R.id.tv_detail, infoBean.getMemo());
        // create_date is turned into a Long before TimeHelper formats it as a full date and time.
        holder.setText(R.id.tv_detail_time, TimeHelper.transferLongToDateYMDHMS(Long.valueOf(infoBean.getCreate_date())));
        // Dividing by the double 100.0 keeps the fraction, so a value of 250 shows as 2.5 and 200
        // as 2.0.
        holder.setText(R.id.tv_value, infoBean.getValue() / 100.0 + "");
    }

}
