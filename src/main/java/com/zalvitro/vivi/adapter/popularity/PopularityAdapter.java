/*
 * Fills ranking rows from RanklistBean.Ranks entries: avatar, rank number, nickname, memo amount,
 * an age badge, a sex icon and a background chosen by adapter position. Nicknames of users whose
 * rights grant a member name get a separate colour. Each row's click goes through
 * DoubleClickHelper to the listener set with setOnClickItemListener. That listener is called
 * without a null check, so it must be set before any row is tapped.
 */
package com.zalvitro.vivi.adapter.popularity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.ArrayList;

public class PopularityAdapter extends BaseQuickAdapter<RanklistBean.Ranks, BaseViewHolder> {

    /**
     * 点击事件
     */
    OnClickItemListener onClickItemListener;
    Context mContext;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public PopularityAdapter(Context context, ArrayList<RanklistBean.Ranks> data) {
        super(R.layout.item_popularity_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RanklistBean.Ranks item) {
        GlideUtil.getInstance().load(mContext, helper.getView(R.id.iv_avatar), item.getAvatar());
        helper.setText(R.id.tv_number, String.valueOf(item.getRank()));
        helper.setText(R.id.tv_nick_name, item.getUser_nicename());
        helper.setText(R.id.tv_ammount, String.valueOf(item.getMemo()));
        // Both branches set a colour, so a recycled row never keeps the member colour of an
        // earlier item.
        if (MemberRightsUtil.hasMemberName(item.getRights())) {
            helper.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            helper.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        }
        // An empty age, or one equal to the secrecy string, shows the secrecy text on the secrecy
        // background; otherwise the age itself is shown.
        if (TextUtils.isEmpty(item.getAge()) || item.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            helper.setBackgroundRes(R.id.tv_sex, R.drawable.bg_select_age_secrecy);
            helper.setText(R.id.tv_sex, mContext.getResources().getString(R.string.secrecy));
        } else {
            helper.setBackgroundRes(R.id.tv_sex, R.drawable.bg_select_age);
            helper.setText(R.id.tv_sex, item.getAge());
        }
        // Sex 0 shows the boy icon; any other value, not only 1, shows the girl icon.
        if (item.getSex() == 0) {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.icon_boy);
        } else {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.icon_girl);
        }
        // Position 1 gets the top-rounded background. Other even positions (0, 2, 4) use
        // bg_ranking_white_10, and odd ones (3, 5) use bg_ranking_white_15.
        if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_ranking_white_15_top_8);
        } else if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_ranking_white_10);
        } else {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_ranking_white_15);
        }
        DoubleClickHelper.click(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListener.onClick(item);
            }
        });

    }

    /**
     * 点击事件
     */
    public interface OnClickItemListener {
        void onClick(RanklistBean.Ranks item);//点击事件
    }
}
