/*
 * Binds room search results into item_search_room rows through BaseQuickAdapter, filling title,
 * formatted id, cover image, category tag and heat count from each BroadcastBean.InfoBean. Every
 * bind attaches two click handlers, one on the row body and one on the cover. Both first check
 * AppClient login state and start the ShanYan login flow when the user is not logged in. The
 * Context given at construction serves for strings, drawables, image loading and those click
 * actions.
 */
package com.zalvitro.vivi.adapter.search;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.List;

public class SearchRoomAdapter extends BaseQuickAdapter<BroadcastBean.InfoBean, BaseViewHolder> {

    private Context mContext;

    public SearchRoomAdapter(Context mContext, @Nullable List<BroadcastBean.InfoBean> list) {
        super(R.layout.item_search_room, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadcastBean.InfoBean item) {
        helper.setText(R.id.tv_title, String.valueOf(item.getTitle()));
        helper.setText(R.id.tv_id, String.format(mContext.getString(R.string.main_id), item.getUni_id()));
        GlideUtil.getInstance().load(mContext, helper.getView(R.id.round_view), item.getThumb());
        helper.setText(R.id.tv_tag, item.getCat_name());
        // This text is replaced by the heat block further down, so the row ends up showing the
        // value derived from getHeat.
        helper.setText(R.id.tv_hearts, String.valueOf(item.getHeats()));

        // Listeners are set again on every bind because rows are recycled, and the lambda captures
        // this bind's item. A logged-in tap loads the room by its id through BroadcastUtil.
        DoubleClickHelper.click(helper.getView(R.id.constant), v -> {
            if (AppClient.getInstance().isLogin()) {
                BroadcastUtil.getInstance().getRoomInfo(mContext, item.getId());
            } else {
                ShanYanLoginUtil.getInstance().shanyan(mContext);
            }
        });

        // Category ids 1 to 9 each pick their own bg_tag_N background. Any other id, including 0
        // or a negative one, falls back to bg_talk_tag.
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

        // From 10000 up, the count is shown in units of ten thousand with a W suffix, using double
        // division: 12500 becomes "1.25W" and 10000 becomes "1.0W". Below that the plain number is
        // shown.
        if (item.getHeat() >= 10000) {
            double heat = item.getHeat();
            helper.setText(R.id.tv_hearts, heat / 10000 + "W");
        } else {
            helper.setText(R.id.tv_hearts, String.valueOf(item.getHeat()));
        }

        // Tapping the cover opens the owner's profile page by user id through the ArouteHelper
        // route, behind the same login check.
        DoubleClickHelper.click(helper.getView(R.id.round_view), v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.personalInfoDetail(item.getUser_id()).navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(mContext);
            }
        });
    }

}
