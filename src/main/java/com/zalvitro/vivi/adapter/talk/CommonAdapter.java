/*
 * Binds each recommended talk room into an item_talk_common row of a quick-adapter list, showing
 * its title, thumbnail, author name, heat count, category tag and private lock. The tag background
 * is picked by category id, with a fallback drawable for any id outside 1 to 9. A tap on the row
 * either opens the room through BroadcastUtil or starts the one-click login flow, depending on the
 * app's guest-display and login state.
 */
package com.zalvitro.vivi.adapter.talk;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.model.bean.talk.TalkRecommendBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.List;

public class CommonAdapter extends BaseQuickAdapter<TalkRecommendBean.InfoBean, BaseViewHolder> {
    private Context mContext;

    public CommonAdapter(Context context, List<TalkRecommendBean.InfoBean> data) {
        super(R.layout.item_talk_common, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkRecommendBean.InfoBean item) {

        helper.setText(R.id.tv_title, String.valueOf(item.getTitle()));
        GlideUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.round_view), item.getThumb());
        helper.setText(R.id.tv_author, String.valueOf(item.getUser_nicename()));
        // Heats of 10000 or more are shown in units of ten thousand with two decimals and a W
        // suffix, so 12345 becomes 1.23W; smaller values are shown as the raw number.
        // String.format uses the device's default locale, so the decimal separator can differ by
        // locale.
        if (item.getHeats() >= 10000) {
            double heatInTenThousands = item.getHeats() / 10000.0;
            helper.setText(R.id.tv_head, String.format("%.2fW", heatInTenThousands));
        } else {
            helper.setText(R.id.tv_head, String.valueOf(item.getHeats()));
        }
        helper.setText(R.id.tv_tag, item.getCat_name());
        // The lock icon shows only when is_private equals 1; any other value hides it.
        helper.setVisible(R.id.iv_lock, item.getIs_private() == 1);
        // Category ids 1 to 9 each get their own tag background, and any other id, such as 0 or a
        // negative, falls back to bg_talk_tag. Every branch sets a background, so a recycled row
        // never keeps the previous item's tag colour.
        if (item.getCat_id() == 1) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_1));
        } else if (item.getCat_id() == 2) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_2));
        } else if (item.getCat_id() == 3) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_3));
        } else if (item.getCat_id() == 4) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_4));
        } else if (item.getCat_id() == 5) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_5));
        } else if (item.getCat_id() == 6) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_6));
        } else if (item.getCat_id() == 7) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_7));
        } else if (item.getCat_id() == 8) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_8));
        } else if (item.getCat_id() == 9) {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_9));
        } else {
            helper.getView(R.id.tv_tag).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_talk_tag));
        }

        // A new listener is attached on every bind and captures the item being bound, so a
        // recycled row always opens the room it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In guest-display mode the room opens without a login check. Otherwise a
                // logged-out user is sent to the one-click login util with the room id instead of
                // entering the room.
                if (AppClient.getInstance().isShowGuest()) {
                    BroadcastUtil.getInstance().getRoomInfo(mContext, item.getId());
                } else {
                    if (AppClient.getInstance().isLogin()) {
                        BroadcastUtil.getInstance().getRoomInfo(mContext, item.getId());
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, item.getId());
                    }
                }
            }
        });
    }
}
