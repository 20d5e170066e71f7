/*
 * Binds a list of broadcast user entries into rows with avatar, nickname, sex icon, age badge and
 * a horizontal strip of tag icons, and reports taps on the row button to a registered listener.
 * The tag strip is rebuilt on every bind from two sources: three level icon tables loaded once in
 * the constructor, and the reward catalogue passed in. Icon URLs are found in both by linear
 * search. Each view holder keeps its own tag list and child adapter and reuses them on later
 * binds.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.databinding.ItemBroadcastUserRecyclerBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.ArrayList;
import java.util.List;

public class BroadcastUserAdapter extends RecyclerView.Adapter<BroadcastUserAdapter.ViewHolder> {
    private Context mContext;
    private List<BroadcastUserBean.InfoBean> dataList;
    /**
     * Reward catalogue that maps reward ids to icon URLs; when it is null, binding leaves the
     * whole tag strip of a row untouched.
     */
    private List<RewardGridBean.InfoBean> rewardList;
    /**
     * Level icon tables fetched once at construction and read for each bound row's wealth, online
     * and charm tags.
     */
    private ExpBean.InfoBean explist;
    private OnItemClickListener onItemClickListener;

    public BroadcastUserAdapter(Context mContext, List<BroadcastUserBean.InfoBean> dataList, List<RewardGridBean.InfoBean> rewardList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.rewardList = rewardList;
        explist = UserInfoHelper.getExpInfo(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_user_recycler, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final BroadcastUserBean.InfoBean infoBean = dataList.get(i);

        Glide.with(mContext).load(infoBean.getAvatar()).into(viewHolder.binding.circleView);
        viewHolder.binding.tvTitle.setText(infoBean.getUser_nicename());
        // Any sex value other than 0 gets the girl icon, including unset or unexpected values.
        if (infoBean.getSex() == 0) {
            viewHolder.binding.ivSex.setImageResource(R.mipmap.icon_boy);
        } else {
            viewHolder.binding.ivSex.setImageResource(R.mipmap.icon_girl);
        }

        // A null or empty age shows the localised secrecy text in place of a number.
        viewHolder.binding.tvSex.setText(TextUtils.isEmpty(infoBean.getAge()) ? mContext.getResources().getString(R.string.secrecy) : infoBean.getAge());
        // The plain badge is used only for a real age; an empty age and an age already equal to
        // the secrecy text both get the secrecy background, so text and background agree.
        if (!TextUtils.isEmpty(infoBean.getAge()) && !infoBean.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            viewHolder.binding.llSex.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        } else {
            viewHolder.binding.llSex.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        }

        // Colour is set in both branches because holders are recycled and would otherwise keep the
        // previous row's name colour.
        if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
            viewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            viewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        if (rewardList != null) {
            // The holder's list is cleared and refilled in place, not replaced, because the child
            // adapter holds this same list object; the order is member tag if any, then wealth,
            // online, charm, then rewards.
            viewHolder.tags.clear();
            if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                viewHolder.tags.add(infoBean.getIcon());
            }
            // A level with no matching table entry adds null, so the strip still gets a slot for
            // it.
            viewHolder.tags.add(getExpIconUrl(explist.getWealths(), infoBean.getWealth_level()));
            viewHolder.tags.add(getExpIconUrl(explist.getOnlines(), infoBean.getOnline_level()));
            viewHolder.tags.add(getExpIconUrl(explist.getCharms(), infoBean.getCharm_level()));
            if (infoBean.getRewards() != null) {
                // Ids are comma separated; each piece is trimmed and blank pieces are skipped, so
                // "3, ,7" adds icons for ids 3 and 7 only.
                String[] rewardIds = infoBean.getRewards().split("\\,");
                for (int i1 = 0; i1 < rewardIds.length; i1++) {
                    String reward = rewardIds[i1].trim();
                    if (!reward.isEmpty()) {
                        // An id that is not in the catalogue adds null.
                        viewHolder.tags.add(getRewardUrl(reward));
                    }
                }
            }

            // The child adapter and the horizontal layout manager are set up only on a holder's
            // first bind; later binds just refresh the existing adapter over the refilled list.
            if (viewHolder.mChildAdapter == null) {
                viewHolder.mChildAdapter = new SearchUserChildAdapter(viewHolder.tags, mContext);
                LinearLayoutManager hotManager = new LinearLayoutManager(mContext);
                hotManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.binding.rvTag.setLayoutManager(hotManager);
                viewHolder.binding.rvTag.setAdapter(viewHolder.mChildAdapter);
            } else {
                viewHolder.mChildAdapter.notifyDataSetChanged();
            }
        }

        // The listener field is read at click time, so a listener set after binding still takes
        // effect; the entry passed is the one captured at this bind.
        viewHolder.binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);
                }
            }
        });

    }

    /**
     * Scans the catalogue for the first entry whose id equals the parsed tag and returns null when
     * none matches; Integer.valueOf throws NumberFormatException for a non-numeric tag.
     */
    private String getRewardUrl(String tag) {
        for (RewardGridBean.InfoBean bean : rewardList) {
            if (bean.getId() == Integer.valueOf(tag)) {
                return bean.getIcon();
            }
        }
        return null;
    }

    /**
     * Returns the icon of the first entry whose level equals lv, or null when none does; for
     * example, lv 5 against entries for levels 1 to 4 gives null.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> list, int lv) {
        for (ExpBean.InfoBean.IconBean bean : list) {
            if (bean.getLevel() == lv) {
                return bean.getIcon();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastUserRecyclerBinding binding;
        /**
         * Owned by this holder and shared by reference with its child adapter, which is why it is
         * mutated rather than reassigned.
         */
        private List<String> tags = new ArrayList<>();
        private SearchUserChildAdapter mChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BroadcastUserBean.InfoBean infoBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
