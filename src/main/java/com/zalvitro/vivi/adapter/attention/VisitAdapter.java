/*
 * Binds VisitBean visitor records into item_visit rows: avatar, nickname, visit date and time, age
 * and sex badge, anchor and VIP badges, and a horizontal strip of tag icons. The strip is built
 * the same way as in the fan list: the member icon, three level icons matched against ExpBean
 * tables read in the constructor, and gift icons matched by id in rewardList. Each row's
 * VisitChildAdapter draws that strip. The strip block runs only when rewardList is non-null.
 * Tapping the avatar opens the visitor's detail page.
 */
package com.zalvitro.vivi.adapter.attention;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemVisitBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.VisitBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.TimeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 访客记录适配器
 */
public class VisitAdapter extends RecyclerView.Adapter<VisitAdapter.ViewHolder> {

    private Context mContext;
    private List<VisitBean.InfoBean> mInfoBeans;
    /**
     * Gift catalogue; when it is null the whole tag-strip block in onBindViewHolder is skipped, so
     * getRewardUrl is only reached with a non-null list.
     */
    private List<RewardGridBean.InfoBean> rewardList;
    /**
     * Level icon tables read once at construction and dereferenced on bind only inside the
     * rewardList block.
     */
    private ExpBean.InfoBean explist;

    public VisitAdapter(Context context, List<VisitBean.InfoBean> mInfoBeans, List<RewardGridBean.InfoBean> rewardList) {
        mContext = context;
        this.mInfoBeans = mInfoBeans;
        this.rewardList = rewardList;
        explist = UserInfoHelper.getExpInfo(mContext);
    }

    @NonNull
    @Override
    public VisitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit, parent, false);
        return new VisitAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VisitAdapter.ViewHolder holder, int pos) {
        VisitBean.InfoBean infoBeans = mInfoBeans.get(pos);

        GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, infoBeans.getAvatar());
        holder.mBinding.tvTitle.setText(String.valueOf(infoBeans.getUser_nicename()));
        // The date text here and the time text below both come from the same create_time value,
        // converted with Long.valueOf before TimeHelper formats it.
        holder.mBinding.tvYear.setText(TimeHelper.transferLongToDateYMD(Long.valueOf(infoBeans.getCreate_time())));
        holder.mBinding.tvMiao.setText(TimeHelper.transferLongToMinute(Long.valueOf(infoBeans.getCreate_time())));
        // An empty or null age shows the secrecy string, and only an age that is neither empty nor
        // that string gets bg_select_age.
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(infoBeans.getAge()) ? mContext.getResources().getString(R.string.secrecy) : infoBeans.getAge());
        if (!TextUtils.isEmpty(infoBeans.getAge()) && !infoBeans.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        }
        //0男 1女
        if (infoBeans.getSex() == 0) {
            holder.mBinding.ivAge.setImageResource(R.mipmap.icon_boy);
        } else {
            holder.mBinding.ivAge.setImageResource(R.mipmap.icon_girl);
        }
        // Splits the comma-separated tag string into holder.tags. With a non-null rewardList the
        // clear below removes these entries before the icon list is built, so they remain only
        // when rewardList is null.
        if (infoBeans.getTags() != null) {
            String[] tagList = infoBeans.getTags().split("\\,");
            for (int i = 0; i < tagList.length; i++) {
                holder.tags.add(tagList[i]);
            }
        }
        if (MemberRightsUtil.hasMemberName(infoBeans.getRights())) {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        // When rewardList is null, rvTag gets no layout manager or adapter from this method.
        if (rewardList != null) {
            holder.tags.clear();
            if (MemberRightsUtil.hasMemberTag(infoBeans.getRights())) {
                holder.tags.add(infoBeans.getIcon());
            }
            // A level with no match adds null. Example: no member right and rewards "5" give 0 + 3
            // + 1 = 4 tags.
            holder.tags.add(getExpIconUrl(explist.getWealths(), infoBeans.getWealth_level()));
            holder.tags.add(getExpIconUrl(explist.getOnlines(), infoBeans.getOnline_level()));
            holder.tags.add(getExpIconUrl(explist.getCharms(), infoBeans.getCharm_level()));
            if (!TextUtils.isEmpty(infoBeans.getRewards())) {
                String[] rewardList = infoBeans.getRewards().split("\\,");
                for (int i = 0; i < rewardList.length; i++) {
                    holder.tags.add(getRewardUrl(rewardList[i]));
                }
            }
            // The child adapter is made once around holder.tags. Later binds refill that list in
            // place and just notify it.
            if (holder.mChildAdapter == null) {
                holder.mChildAdapter = new VisitChildAdapter(holder.tags, mContext);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.mBinding.rvTag.setLayoutManager(linearLayoutManager);
                holder.mBinding.rvTag.setAdapter(holder.mChildAdapter);
            } else {
                holder.mChildAdapter.notifyDataSetChanged();
            }
        }
        // The lambda captures this row's bean, so the listener opens the visitor currently shown.
        holder.mBinding.circleView.setOnClickListener(v -> ArouteHelper.personalInfoDetail(infoBeans.getId()).navigation());

        // Only type 2 shows the anchor icon; every other value hides it, which also resets
        // recycled rows.
        if (infoBeans.getType() == 2) {
            holder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivAnchor.setVisibility(View.GONE);
        }
        // A value of 0 hides the badge, and 1, 2 or 3 picks the matching icon. Any other non-zero
        // value shows the badge but keeps whatever background the recycled view already had.
        if (infoBeans.getIs_vip() == 0) {
            holder.mBinding.ivVipLevel.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
            if (infoBeans.getIs_vip() == 1) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
            } else if (infoBeans.getIs_vip() == 2) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
            } else if (infoBeans.getIs_vip() == 3) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
            }
        }
    }


    /**
     * 梯队等级
     *
     * @param level   等级id
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> explist, int level) {
        // Returns the icon of the first entry whose level equals the requested one, or null when
        // none matches.
        for (ExpBean.InfoBean.IconBean bean : explist) {
            if (bean.getLevel() == level) {
                return bean.getIcon();
            }
        }
        return null;
    }

    /**
     * 礼物
     *
     * @param rewardid 礼物id
     */
    private String getRewardUrl(String rewardid) {
        // Integer.valueOf parses the id, so a non-numeric piece throws NumberFormatException. The
        // ids are compared numerically, and an unknown id returns null.
        for (RewardGridBean.InfoBean bean : rewardList) {
            if (bean.getId() == Integer.valueOf(rewardid)) {
                return bean.getIcon();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mInfoBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private List<String> tags = new ArrayList<>();

        private ItemVisitBinding mBinding;

        private VisitChildAdapter mChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
