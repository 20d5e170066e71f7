/*
 * Fills ranking rows in a BaseQuickAdapter from RanklistBean.Ranks items, showing avatar, rank
 * number, nickname, memo text, sex icon and age chip. Row backgrounds alternate by adapter
 * position, and the row at position 1 gets its own style. Clicking a row passes its item to the
 * OnClickItemListener. The handler calls that listener without a null check, so
 * setOnClickItemListener must be called before rows can be tapped.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.ArrayList;

public class BroadcastRankingAdapter extends BaseQuickAdapter<RanklistBean.Ranks, BaseViewHolder> {
    Context mContext;
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public BroadcastRankingAdapter(Context mContext, ArrayList<RanklistBean.Ranks> list) {
        super(R.layout.item_broadcast_ranking_list, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RanklistBean.Ranks items) {
        GlideUtil.getInstance().load(mContext, ((ImageView) helper.getView(R.id.iv_avatar)), items.getAvatar());
        helper.setText(R.id.tv_number, String.valueOf(items.getRank()));
        helper.setText(R.id.tv_nick_name, items.getUser_nicename());
        // The memo string is shown as-is in the amount field.
        helper.setText(R.id.tv_ammount, items.getMemo());
        // Member-name rights switch the nickname to the member colour; otherwise it is white.
        if (MemberRightsUtil.hasMemberName(items.getRights())) {
            helper.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            helper.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        }
        // An empty age shows the secrecy text. The chip uses the neutral background for an empty
        // age or for that same text.
        helper.setText(R.id.tv_sex, TextUtils.isEmpty(items.getAge()) ? mContext.getResources().getString(R.string.secrecy) : items.getAge());
        if (!TextUtils.isEmpty(items.getAge()) && !items.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            helper.setBackgroundRes(R.id.tv_sex, R.drawable.bg_select_age);
        } else {
            helper.setBackgroundRes(R.id.tv_sex, R.drawable.bg_select_age_secrecy);
        }
        // A sex value of 0 gives the boy icon and any other value the girl icon, applied as the
        // view's background.
        if (items.getSex() == 0) {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.icon_boy);
        } else {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.icon_girl);
        }
        // Position 1 gets the top-rounded style. Other even positions, including 0, get white_10,
        // and odd positions get white_15. For example, positions 2 and 4 use white_10, and 3 and 5
        // use white_15.
        if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_ranking_white_15_top_8);
        }else if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_ranking_white_10);
        }else {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_ranking_white_15);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListener.onClick(items);
            }
        });
    }
    public interface OnClickItemListener{
        void onClick(RanklistBean.Ranks item);
    }
}
