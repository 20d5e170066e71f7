package com.zalvitro.vivi.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;

import java.util.List;

/**
 * Report reasons, one chosen at a time: the row at position is drawn as selected (row 0 until
 * setPosition is called). A tap is reported through the child click listener.
 */
public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position = 0;

    public ReportAdapter(Context context, List<String> data) {
        super(R.layout.item_report, data);
        mContext = context;
    }

    /**
     * Only stores the index; the caller refreshes the adapter to move the highlight.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getLayoutPosition() == position) {
            helper.setBackgroundRes(R.id.tv_report, R.drawable.bg_dialog_confirm);
            helper.setTextColor(R.id.tv_report, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        } else {
            helper.setBackgroundRes(R.id.tv_report, R.drawable.layout_corner_4dp_gray_thin_bg);
            helper.setTextColor(R.id.tv_report, ContextCompat.getColor(mContext, R.color.color_6B6F78));
        }
        helper.setText(R.id.tv_report, item);
        helper.addOnClickListener(R.id.tv_report);
    }
}
