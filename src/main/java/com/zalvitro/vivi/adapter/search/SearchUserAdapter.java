/*
 * Drives the user search list: each SearchUserBean.InfoBean row is inflated from item_search_user,
 * bound through data binding and filled with avatar, nickname, age, gender, city, VIP, anchor and
 * room badges. Each row also holds a nested horizontal RecyclerView of icon URLs. It is rebuilt on
 * every bind from member rights, the three level icons looked up in the ExpBean snapshot, and
 * reward icons matched against rewardList. Taps on the row and on the room badge check login state
 * first and otherwise start the ShanYan login flow.
 */
package com.zalvitro.vivi.adapter.search;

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
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ItemSearchUserBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.SearchUserBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {

    private Context mContext;
    private List<SearchUserBean.InfoBean> datas;
    /**
     * Level icon tables are read once in the constructor, and every bind looks up wealth, online
     * and charm levels in this same snapshot.
     */
    private ExpBean.InfoBean explist;
    /**
     * Reward definitions used to turn each user's reward ids into icon URLs.
     */
    private List<RewardGridBean.InfoBean> rewardList;

    public SearchUserAdapter(Context context, List<SearchUserBean.InfoBean> datas, List<RewardGridBean.InfoBean> rewardList) {
        this.mContext = context;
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

    @Override
    public void onBindViewHolder(@NonNull SearchUserAdapter.ViewHolder holder, int position) {
        SearchUserBean.InfoBean itemBean = datas.get(position);
        GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, itemBean.getAvatar());
        holder.mBinding.tvTitle.setText(String.valueOf(itemBean.getUser_nicename()));
        // Both branches set a color because a recycled row would otherwise keep the previous row's
        // name color.
        if(MemberRightsUtil.hasMemberName(itemBean.getRights())){
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_member_name));
        }else{
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(itemBean.getAge())
                ? mContext.getResources().getString(R.string.secrecy) : itemBean.getAge());
        // The room badge appears only for a nonzero room id, and its click passes that id to
        // enterRoom.
        if (itemBean.getRoom_id() == 0) {
            holder.mBinding.tvRoom.setVisibility(View.GONE);
        } else {
            holder.mBinding.tvRoom.setVisibility(View.VISIBLE);
        }
        DoubleClickHelper.click(holder.mBinding.tvRoom, v -> {
            enterRoom(itemBean.getRoom_id());
        });
        if (itemBean.getSex() == 0) {
            holder.mBinding.ivAge.setImageResource(R.mipmap.icon_boy);
        } else {
            holder.mBinding.ivAge.setImageResource(R.mipmap.icon_girl);
        }

        // The secrecy background is used both when the age is empty and when it already equals the
        // secrecy text.
        if (TextUtils.isEmpty(itemBean.getAge()) || itemBean.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        }
        if (TextUtils.isEmpty(itemBean.getCity())) {
            holder.mBinding.tvLocation.setText(mContext.getResources().getString(R.string.secrecy));
        } else {
            holder.mBinding.tvLocation.setText(itemBean.getCity());
        }

        // Cleared first because the holder and its list are reused; without this, icons from
        // earlier rows would pile up.
        holder.tags.clear();

        if(MemberRightsUtil.hasMemberTag(itemBean.getRights())){
            holder.tags.add(itemBean.getIcon());
        }

        // The three level icons are always added in this order, even when getExpIconUrl finds no
        // match and yields null.
        holder.tags.add(getExpIconUrl(explist.getWealths(), itemBean.getWealth_level()));
        holder.tags.add(getExpIconUrl(explist.getOnlines(), itemBean.getOnline_level()));
        holder.tags.add(getExpIconUrl(explist.getCharms(), itemBean.getCharm_level()));

        // Rewards arrive as comma-separated ids, e.g. "3,7" appends the icons of rewards 3 and 7
        // after the level icons. Each piece is parsed as an integer in getRewardUrl.
        if (!TextUtils.isEmpty(itemBean.getRewards())) {
            String[] rewards_list = itemBean.getRewards().split("\\,");
            for (int i = 0; i < rewards_list.length; i++) {
                holder.tags.add(getRewardUrl(rewards_list[i]));
            }
        }

        // The child adapter was built around this holder's tags list, which is cleared and
        // refilled in place above. Later binds therefore only notify it instead of creating a new
        // adapter and layout manager.
        if (holder.mChildAdapter == null) {
            holder.mChildAdapter = new SearchUserChildAdapter(holder.tags, mContext);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.mBinding.rvTag.setLayoutManager(mLinearLayoutManager);
            holder.mBinding.rvTag.setAdapter(holder.mChildAdapter);
        } else {
            holder.mChildAdapter.notifyDataSetChanged();
        }

        DoubleClickHelper.click(holder.itemView, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.personalInfoDetail(itemBean.getId()).navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(mContext);
            }
        });
        // VIP 0 hides the badge, and 1 to 3 pick icon_lv1 to icon_lv3. Any other nonzero value
        // shows the view with the background it already had.
        if (itemBean.getIs_vip() == 0) {
            holder.mBinding.ivVipLevel.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
            if (itemBean.getIs_vip() == 1) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
            } else if (itemBean.getIs_vip() == 2) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
            } else if (itemBean.getIs_vip() == 3) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
            }
        }
        // Type 1 hides the anchor mark, and every other type shows it.
        if (itemBean.getType() == 1) {
            holder.mBinding.ivAnchor.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
        }
    }

    //获取等级图标
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> iconList, int level) {
        // Linear scan that returns the icon of the first entry whose level equals the given one,
        // or null when none does.
        for (ExpBean.InfoBean.IconBean iconBean : iconList) {
            if (iconBean.getLevel() == level) {
                return iconBean.getIcon();
            }
        }
        return null;
    }

    //获取勋章图标
    private String getRewardUrl(String id) {
        // The id string is parsed with Integer.valueOf and compared against each reward's id. The
        // first match wins, and null is returned when nothing matches.
        for (RewardGridBean.InfoBean rewardBean : rewardList) {
            if (rewardBean.getId() == Integer.valueOf(id)) {
                return rewardBean.getIcon();
            }
        }
        return null;
    }

    /**
     * Used by the room badge: loads the room through BroadcastUtil when logged in, otherwise
     * starts login.
     */
    private void enterRoom(int roomId) {
        if (AppClient.getInstance().isLogin()) {
            BroadcastUtil.getInstance().getRoomInfo(mContext, roomId);
        } else {
            ShanYanLoginUtil.getInstance().shanyan(mContext);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds per-row state that survives recycling: the binding, the tag URL list and the lazily
     * created child adapter that shares that list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private List<String> tags = new ArrayList<>();
        private ItemSearchUserBinding mBinding;
        private SearchUserChildAdapter mChildAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
