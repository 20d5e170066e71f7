/*
 * Binds backpack items to item_rucksack rows with a title, a thumbnail, a use button styled by
 * state, and the time left until the item's out date. The time left is measured against a moment
 * captured in the constructor. Taps on the use button and on the image go to OnCLickItemListener
 * with the bound item, and a tap on the container only records that row's position.
 */
package com.zalvitro.vivi.adapter.rucksack;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.RucksackBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.Date;
import java.util.List;

public class RucksackAdapter extends BaseQuickAdapter<RucksackBean.InfoBean, BaseViewHolder> {
    Context mContext;
    /**
     * Milliseconds since the epoch, taken once in the constructor, so rows bound later still count
     * from that moment.
     */
    private long today;
    private OnCLickItemListener onCLickItemListener;
    /**
     * Written by container taps and read only through the getter.
     */
    private int position;

    public void setOnCLickItemListener(OnCLickItemListener onCLickItemListener) {
        this.onCLickItemListener = onCLickItemListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RucksackAdapter(Context context, @Nullable List<RucksackBean.InfoBean> data) {
        super(R.layout.item_rucksack, data);
        mContext = context;
        Date date = new Date();
        today = date.getTime();
    }

    /**
     * onClick is for the use button and onShow is for the image tap.
     */
    public interface OnCLickItemListener {
        void onClick(RucksackBean.InfoBean item);

        void onShow(RucksackBean.InfoBean item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RucksackBean.InfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        GlideUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_img),
                item.getThumb());
        helper.getView(R.id.constant).setOnClickListener(v -> {
            // getLayoutPosition is read when the tap happens, so it follows the row's current
            // place in the list.
            setPosition(helper.getLayoutPosition());
        });
        helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        // State 1 means in use: the button is hidden and the selection overlay and label are
        // shown; any other state shows the button.
        if (item.getState() == 1) {
            helper.setBackgroundRes(R.id.btn_use, R.drawable.layout_corner_9dp_purple_gradient_bg);
            helper.setTextColor(R.id.btn_use, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            helper.setText(R.id.btn_use, R.string.main_ruck_sack_in_use);
            helper.setVisible(R.id.btn_use, false);
            helper.setVisible(R.id.view_select, true);
            helper.setVisible(R.id.tv_select, true);
        } else {
            helper.setBackgroundRes(R.id.btn_use, R.drawable.bg_purple_9dp);
            helper.setTextColor(R.id.btn_use, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setText(R.id.btn_use, R.string.main_ruck_sack_to_use);
            helper.setVisible(R.id.btn_use, true);
            helper.setVisible(R.id.view_select, false);
            helper.setVisible(R.id.tv_select, false);
        }
        // One day is 86,400,000 ms, which fits in an int. Example: 200,000,000 ms left divides
        // down to 2, giving "/剩余2天"; anything under a day falls through to hours.
        int resultDate = (int) ((item.getOut_date() - today) / (1000 * 60 * 60 * 24));
        if (resultDate > 0) {
            helper.setText(R.id.tv_out_date, "/剩余" + resultDate + "天");
        } else {
            // Example: 5,400,000 ms left gives 1 hour. An out date already passed gives zero or
            // negative hours.
            int resultHour = (int) ((item.getOut_date() - today) / (1000 * 60 * 60));
            helper.setText(R.id.tv_out_date, "/剩余" + resultHour + "小时");
        }
        // A new listener is set on every bind, so the captured item always matches the row now
        // shown.
        helper.getView(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCLickItemListener != null) {
                    onCLickItemListener.onClick(item);
                }
            }
        });

        // Tapping the image hands the item to onShow, separately from the use button.
        helper.getView(R.id.iv_img).setOnClickListener(v -> {
            if (onCLickItemListener != null) {
                onCLickItemListener.onShow(item);
            }
        });
    }
}
