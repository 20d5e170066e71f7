/*
 * Binds store items into rows of the item_store layout, each showing a title, a thumbnail and a
 * price-per-duration label. The price label uses the gold amount and a gold icon when gold is
 * above zero, and otherwise the demond amount and a jewel icon. A single selected row is tracked
 * by its layout position, and a click on the row's constant view is registered as a child click.
 */
package com.zalvitro.vivi.adapter.sotre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.StoreBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreBean.InfoBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Index of the highlighted row; -1 matches no layout position, so no row shows the selection
     * marker.
     */
    private int position = -1;

    public StoreAdapter(Context mContext, List<StoreBean.InfoBean> infoBeanList) {
        super(R.layout.item_store, infoBeanList);
        this.mContext = mContext;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index; rows redraw their marker when convert runs again, so the caller must
     * refresh the list after changing it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.InfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        GlideUtil.getInstance().load(mContext, helper.getView(R.id.iv_img), item.getThumb());
        Drawable drawable = item.getGold() > 0 ? ContextCompat.getDrawable(mContext, R.mipmap.icon_room_gift_gold) :
                ContextCompat.getDrawable(mContext, R.mipmap.icon_jewel);
        ((TextView) helper.getView(R.id.tv_days))
                .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // For example, gold 30 and days 7 give "30/7天"; with gold 0 the demond value takes its
        // place.
        helper.setText(R.id.tv_days, (item.getGold() > 0 ? item.getGold() : item.getDemond()) + "/" + item.getDays() + "天");
        if (getPosition() == helper.getLayoutPosition()) {
            helper.setVisible(R.id.view_select, true);
        } else {
            helper.setVisible(R.id.view_select, false);
        }

        helper.addOnClickListener(R.id.constant);
    }
}
