/*
 * Binds a list of FanvsBean users into item_search_user rows for a RecyclerView. Each row shows
 * the avatar, nickname, a room label when the user has a room, a sex and age badge, the city and a
 * horizontal strip of tag icons. The strip is rebuilt on every bind into the holder's tags list
 * from the member icon, level icons matched against the ExpBean tables read in the constructor,
 * and gift icons matched by id in rewardList. A VisitChildAdapter in each row's rvTag draws those
 * strings as images. Tapping the avatar opens the user's detail page, and tapping the room label
 * fetches that room.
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
import com.zalvitro.vivi.databinding.ItemSearchUserBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.FanvsBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 全部关注适配器
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    /**
     * Rows to show, one per position; only the reference is stored, so getItemCount and
     * onBindViewHolder always read the caller's current list.
     */
    private List<FanvsBean.InfoBean> datas;

    private Context mContext;

    /**
     * Gift catalogue searched by getRewardUrl; it is iterated whenever a row has a non-empty
     * rewards string.
     */
    private List<RewardGridBean.InfoBean> rewardList;

    /**
     * Level icon tables fetched once here, so every bind uses this same snapshot; onBindViewHolder
     * reads it without a null check.
     */
    private ExpBean.InfoBean explist;


    public FansAdapter(Context context, List<FanvsBean.InfoBean> datas, List<RewardGridBean.InfoBean> rewardList) {
        mContext = context;
        this.datas = datas;
        this.rewardList = rewardList;
        explist = UserInfoHelper.getExpInfo(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        FanvsBean.InfoBean infoBean = datas.get(pos);
        GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, infoBean.getAvatar());
        holder.mBinding.tvTitle.setText(String.valueOf(infoBean.getUser_nicename()));

        // A room id of 0 means no room and hides the label; both branches set visibility because a
        // recycled holder keeps the previous row's state.
        if (infoBean.getRoom_id() != 0) {
            holder.mBinding.tvRoom.setVisibility(View.VISIBLE);

            holder.mBinding.tvRoom.setOnClickListener((v) -> {
                // 跳转选中房间
                BroadcastUtil.getInstance().getRoomInfo(mContext, infoBean.getRoom_id());
            });
        } else {
            holder.mBinding.tvRoom.setVisibility(View.GONE);
        }
        //0男 1女
        if (infoBean.getSex() == 0) {
            holder.mBinding.ivAge.setImageResource(R.mipmap.icon_boy);
        } else {
            // Any sex value other than 0, not only 1, shows the girl icon.
            holder.mBinding.ivAge.setImageResource(R.mipmap.icon_girl);
        }
        // An empty or null age shows the secrecy string; the check below treats that string and an
        // empty age alike, so only a real age gets bg_select_age.
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(infoBean.getAge()) ? mContext.getResources().getString(R.string.secrecy) : infoBean.getAge());
        if (!TextUtils.isEmpty(infoBean.getAge()) && !infoBean.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        }
        holder.mBinding.tvLocation.setText(infoBean.getCity());
        if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // The holder reuses one list, so it is emptied first. The fill order is the member icon
        // (only with the member-tag right), then the wealth, online and charm level icons, then
        // one gift icon per reward id.
        holder.tags.clear();
        if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
            holder.tags.add(infoBean.getIcon());
        }
        // A level with no matching entry adds null, so the three level slots are always present.
        // Example: member right plus rewards "3,7" gives 1 + 3 + 2 = 6 tags.
        holder.tags.add(getExpIconUrl(explist.getWealths(), infoBean.getWealth_level()));
        holder.tags.add(getExpIconUrl(explist.getOnlines(), infoBean.getOnline_level()));
        holder.tags.add(getExpIconUrl(explist.getCharms(), infoBean.getCharm_level()));
        if (!TextUtils.isEmpty(infoBean.getRewards())) {
            // The regex \\, matches a plain comma. Each piece is parsed as an integer in
            // getRewardUrl, so an empty piece, as in "3,,7", throws NumberFormatException.
            String[] rewardList = infoBean.getRewards().split("\\,");
            for (int i = 0; i < rewardList.length; i++) {
                holder.tags.add(getRewardUrl(rewardList[i]));
            }
        }

        // The child adapter is created once per holder around holder.tags itself. Later binds
        // refill that same list in place and only notify, so no second adapter or layout manager
        // is attached.
        if (holder.mChildAdapter == null) {
            holder.mChildAdapter = new VisitChildAdapter(holder.tags, mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mBinding.rvTag.setLayoutManager(linearLayoutManager);
            holder.mBinding.rvTag.setAdapter(holder.mChildAdapter);
        } else {
            holder.mChildAdapter.notifyDataSetChanged();
        }

        // The lambda captures this row's bean and is replaced on each bind, so it opens the user
        // currently shown.
        holder.mBinding.circleView.setOnClickListener(v -> ArouteHelper.personalInfoDetail(infoBean.getId()).navigation());
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 梯队等级
     *
     * @param level   等级id
     */

    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> explist, int level) {
        // Linear scan returning the icon of the first entry whose level equals the requested one,
        // or null when none matches; an empty table always gives null.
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
        // The parsed id is unboxed and compared numerically with each catalogue id. The first
        // match's icon is returned, or null if the id is not in the catalogue.
        for (RewardGridBean.InfoBean bean : rewardList) {
            if (bean.getId() == Integer.valueOf(rewardid)) {
                return bean.getIcon();
            }
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private List<String> tags = new ArrayList<>();

        private ItemSearchUserBinding mBinding;

        private VisitChildAdapter mChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // Attaches the binding generated for item_search_user to the view already inflated in
            // onCreateViewHolder.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
