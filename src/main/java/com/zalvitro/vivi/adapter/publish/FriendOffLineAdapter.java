/*
 * Lists offline friends. Each row shows avatar, sex icon, age badge, coloured nickname, VIP level,
 * an anchor marker and a horizontal strip of tag icons, plus an optional single-choice checkbox.
 * Selection state lives in each bean's click flag and in the adapter's position field, which names
 * the one row allowed to show a checked box; binding any other row clears its flag. Checkbox
 * changes go to the onCheckBox listener and row taps to the item listener, while avatar taps open
 * the personal detail page by user id. Tag icons come from experience info read once at
 * construction and from the reward list.
 */
package com.zalvitro.vivi.adapter.publish;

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
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemFriendOffBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendOffLineAdapter extends RecyclerView.Adapter<FriendOffLineAdapter.FriendOffViewHolder> {

    private Context mContext;
    List<FriendBean.InfoBean.OfflinesBean> data;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Row index treated as selected. It starts at 0, so the first row keeps its flag until another
     * row is chosen.
     */
    private int position;
    /**
     * Whether checkboxes are shown at all; fixed at construction.
     */
    private boolean isVisable;
    private onCheckBoxOffLineClickListener mListener;

    public void setListener(onCheckBoxOffLineClickListener listener) {
        mListener = listener;
    }

    /**
     * Experience icon tables read once in the constructor; tags are built only when this and
     * rewardList are both non-null.
     */
    private ExpBean.InfoBean explist;
    private List<RewardGridBean.InfoBean> rewardList;

    private OnItemClickListener onItemClickListener;
    private static final String TAG = "FriendOffLineAdapter";

    public interface onCheckBoxOffLineClickListener {
        void onCheckBox(boolean isSelect, String name, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int id);
    }

    public FriendOffLineAdapter(Context context, List<FriendBean.InfoBean.OfflinesBean> data, List<RewardGridBean.InfoBean> rewardList, boolean isVisable) {
        mContext = context;
        this.data = data;
        this.isVisable = isVisable;
        this.rewardList = rewardList;
        explist = UserInfoHelper.getExpInfo(mContext);
    }

    @NonNull
    @Override
    public FriendOffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendOffViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friend_off, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendOffViewHolder holder, int position) {
        FriendBean.InfoBean.OfflinesBean bean = data.get(position);
        GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, bean.getAvatar());
        // Sex 1 shows the girl icon and 0 the boy icon; any other value leaves whatever background
        // the recycled view already had.
        if (data.get(position).getSex() == 1){
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        }else if (data.get(position).getSex() == 0){
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        }
        // An empty age shows the secrecy string. The badge background below treats an age equal to
        // that string the same way.
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(bean.getAge())?mContext.getResources().getString(R.string.secrecy):bean.getAge());
        if (TextUtils.isEmpty(bean.getAge()) || bean.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        }
        holder.mBinding.tvTitle.setText(bean.getUser_nicename());
        if (MemberRightsUtil.hasMemberName(bean.getRights())) {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        if (isVisable) {
            holder.mBinding.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.checkbox.setVisibility(View.GONE);
        }

        // getPosition reads the stored field, while position here is the row being bound. Only the
        // stored row may show a checked box; every other row is drawn unchecked and has its flag
        // cleared, so binding keeps a single selection.
        if (getPosition() == position) {
            if (bean.isClick()) {
                holder.mBinding.checkbox.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_check_choice));
            } else {
                holder.mBinding.checkbox.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_check_unchoice));
            }
        } else {
            holder.mBinding.checkbox.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_check_unchoice));
            bean.setClick(false);
        }
        // Flips the bean's flag and reports the new state with the name and id. It then stores
        // this row as the selected one and redraws this row and the previously selected one.
        holder.mBinding.checkbox.setOnClickListener(v -> {
            int previous = getPosition();
            // The range check covers a stored position left over after the list shrank, for
            // example a stored 5 with only 3 rows left.
            if (previous != position && previous >= 0 && previous < data.size()) {
                FriendBean.InfoBean.OfflinesBean previousBean = data.get(previous);
                if (previousBean.isClick()) {
                    previousBean.setClick(false);
                    if (mListener != null) {
                        mListener.onCheckBox(false, previousBean.getUser_nicename(), previousBean.getId());
                    }
                }
                notifyItemChanged(previous);
            }
            // Tapping the selected row again toggles it off, so successive taps go checked,
            // unchecked, checked; the stored position stays on this row either way.
            if (bean.isClick()) {
                bean.setClick(false);
                if (mListener != null) {
                    mListener.onCheckBox(false, bean.getUser_nicename(), bean.getId());
                }
            } else {
                bean.setClick(true);
                if (mListener != null) {
                    mListener.onCheckBox(true, bean.getUser_nicename(), bean.getId());
                }
            }
            // The previously selected row is cleared, reported and redrawn above.
            setPosition(position);
            // The redraw applies the new flag, because binding the stored row shows the icon that
            // matches isClick.
            notifyItemChanged(position);
        });

        //点击头像
        holder.mBinding.circleView.setOnClickListener(v -> ArouteHelper.personalInfoDetail(bean.getId()).navigation());

        holder.mBinding.itemBackground.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean.getUser_nicename(),bean.getId());
            }
        });

        // Tags are built in a fixed order: member tag, wealth, online and charm level icons, then
        // one icon per comma-separated reward id.
        if (rewardList != null && explist != null) {
            // The holder's tag list is reused for every row it is rebound to, so it is cleared
            // first.
            holder.tags.clear();
            if (MemberRightsUtil.hasMemberTag(bean.getRights())) {
                holder.tags.add(bean.getIcon());
            }

            if (explist.getWealths() != null) {
                holder.tags.add(getExpIconUrl(explist.getWealths(), bean.getWealth_level()));
            }

            if (explist.getOnlines() != null) {
                holder.tags.add(getExpIconUrl(explist.getOnlines(), bean.getOnline_level()));
            }

            if (explist.getCharms() != null) {
                holder.tags.add(getExpIconUrl(explist.getCharms(), bean.getCharm_level()));
            }
            if (!TextUtils.isEmpty(bean.getRewards())) {
                // For example, rewards "3,7" adds the icons of rewards 3 and 7.
                String[] rewardIds = bean.getRewards().split("\\,");
                for (int j = 0; j < rewardIds.length; j++) {
                    holder.tags.add(getRewardUrl(rewardIds[j]));
                }
            }
            // The child adapter holds this same tags list object, so later binds only need to
            // notify it.
            if (holder.mChildAdapter == null) {
                holder.mChildAdapter = new SearchUserChildAdapter(holder.tags, mContext);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.mBinding.rvTag.setLayoutManager(manager);
                holder.mBinding.rvTag.setAdapter(holder.mChildAdapter);
            } else {
                holder.mChildAdapter.notifyDataSetChanged();
            }
        }

        // is_vip 0 hides the level icon and 1 to 3 pick a level icon; any other value shows the
        // view with its current background.
        if(data.get(position).getIs_vip() == 0){
            holder.mBinding.ivVipLevel.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
            if(data.get(position).getIs_vip() == 1){
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
            }else if(data.get(position).getIs_vip() == 2){
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
            }else if(data.get(position).getIs_vip() == 3){
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
            }
        }

        // type 2 shows the ivAnchor view; any other value hides it.
        if(data.get(position).getType() == 2){
            holder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivAnchor.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the icon of the first entry whose level equals the given level, or null when none
     * matches; a null is still added to the tag list.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> list, int level) {
        for (ExpBean.InfoBean.IconBean bean : list) {
            if (bean.getLevel() == level) {
                return bean.getIcon();
            }
        }
        return null;
    }

    /**
     * Parses the id text as an integer, compares it with each entry's id and returns the first
     * match's icon, or null if none match. Integer.valueOf throws NumberFormatException for
     * non-numeric text.
     */
    private String getRewardUrl(String rewardId) {
        for (RewardGridBean.InfoBean bean : rewardList) {
            if (bean.getId() == Integer.valueOf(rewardId)) {
                return bean.getIcon();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FriendOffViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder tag list shared with mChildAdapter and rebuilt on each bind.
         */
        private List<String> tags = new ArrayList<>();
        private ItemFriendOffBinding mBinding;
        private SearchUserChildAdapter mChildAdapter;

        public FriendOffViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
