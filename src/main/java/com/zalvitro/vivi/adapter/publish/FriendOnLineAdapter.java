/*
 * Binds each online friend to a row showing avatar, sex icon, age badge, nickname, VIP level,
 * anchor mark and a horizontal strip of tag icons. The checkbox works as a single selection: the
 * position field names the one row whose stored click flag is shown. Binding clears the flag of
 * every other bean it draws, and the checkbox handler unchecks the previously selected bean before
 * rebinding both rows. The tag strip is built only when a reward list was supplied, from
 * experience icons read once in the constructor plus reward icons matched by id.
 */
package com.zalvitro.vivi.adapter.publish;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.zalvitro.vivi.databinding.ItemFriendOnBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendOnLineAdapter extends
        RecyclerView.Adapter<FriendOnLineAdapter.FriendOnViewHolder> {
    private static final String TAG = "FriendOnLineAdapter";
    private Context mContext;
    /**
     * The constructor stores the caller's list itself, so the caller must call a notify method
     * after changing it.
     */
    List<FriendBean.InfoBean.OnlinesBean> data;
    private onCheckBoxOnLineClickListener mListener;
    private onItemClickListener onItemClickListener;
    /**
     * Shows or hides the checkbox on every row.
     */
    private boolean isVisable;
    private boolean isClick;
    /**
     * Index of the selected row; it starts at 0, so before any tap row 0's stored flag is honoured
     * and all others are cleared when bound.
     */
    private int position;
    /**
     * When null, binding skips the whole tag strip; when set, it is the lookup table for reward
     * ids in getRewardUrl.
     */
    private List<RewardGridBean.InfoBean> rewardList;
    /**
     * Read once at construction, so later changes to the stored experience info are not seen by
     * this adapter.
     */
    private ExpBean.InfoBean explist;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(onCheckBoxOnLineClickListener onClickListener) {
        mListener = onClickListener;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The same row tap, for callers written against FriendOffLineAdapter's listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Both overloads write the same field, so the last listener set wins; the method reference
        // passes name and id on as title and id.
        this.onItemClickListener = listener::onItemClick;
    }

    public FriendOnLineAdapter(Context context, List<FriendBean.InfoBean.OnlinesBean> data,
                               List<RewardGridBean.InfoBean> rewardList, boolean isVisable) {
        this.mContext = context;
        this.data = data;
        this.isVisable = isVisable;
        this.rewardList = rewardList;
        explist = UserInfoHelper.getExpInfo(mContext);
    }

    public class FriendOnViewHolder extends RecyclerView.ViewHolder {
        private ItemFriendOnBinding mBinding;
        /**
         * Reused for each bind of this holder: it is cleared and refilled, and the child adapter
         * keeps this same list.
         */
        private List<String> tags = new ArrayList<>();
        private SearchUserChildAdapter mChildAdapter;

        public FriendOnViewHolder(View view) {
            super(view);
            // Attaches the generated binding to the inflated item_friend_on view, so every view
            // lookup below goes through mBinding.
            mBinding = DataBindingUtil.bind(view);
        }
    }

    @NonNull
    @Override
    public FriendOnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new FriendOnViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friend_on,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendOnViewHolder holder, final int index) {
        final FriendBean.InfoBean.OnlinesBean onlinesBean = data.get(index);
        GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, onlinesBean.getAvatar());
        // Sex 1 gets the girl icon and 0 the boy icon; any other value sets nothing.
        if (data.get(index).getSex() == 1) {
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        } else if (data.get(index).getSex() == 0) {
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        }
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(onlinesBean.getAge()) ?
                mContext.getResources().getString(R.string.secrecy) : onlinesBean.getAge());
        // The secrecy background is used both for an empty age and for an age that already equals
        // the secrecy text.
        if (TextUtils.isEmpty(onlinesBean.getAge()) || onlinesBean.getAge().equals(mContext.getResources().
                getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.bg_select_age_secrecy));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.bg_select_age));
        }
        holder.mBinding.tvTitle.setText(onlinesBean.getUser_nicename());
        // Members whose rights include the name privilege get the member name colour, all others
        // the default text colour.
        if (MemberRightsUtil.hasMemberName(onlinesBean.getRights())) {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.mBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        if (isVisable) {
            holder.mBinding.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.checkbox.setVisibility(View.GONE);
        }
        // Example: with position 2, binding row 2 shows its bean's flag, while binding row 5 draws
        // it unchecked and sets its flag to false.
        if (getPosition() == index) {
            if (onlinesBean.isClick()) {
                holder.mBinding.checkbox.setBackground(ContextCompat.getDrawable(mContext,
                        R.mipmap.icon_check_choice));
            } else {
                holder.mBinding.checkbox.setBackground(ContextCompat.getDrawable(mContext,
                        R.mipmap.icon_check_unchoice));
            }
        } else {
            holder.mBinding.checkbox.setBackground(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_check_unchoice));
            onlinesBean.setClick(false);
        }
        // Toggles this friend and reports the new state, then makes this row the selected one.
        // This row and the previously selected row are rebound by notifyItemChanged.
        holder.mBinding.checkbox.setOnClickListener(v -> {
            // Tapping the selected row again unchecks it, but position still points at this row.
            if (onlinesBean.isClick()) {
                onlinesBean.setClick(false);
                if (mListener != null) {
                    mListener.onCheckBox(false, onlinesBean.getUser_nicename(), onlinesBean.getId());
                }
            } else {
                onlinesBean.setClick(true);
                if (mListener != null) {
                    mListener.onCheckBox(true, onlinesBean.getUser_nicename(), onlinesBean.getId());
                }
            }
            // Example: previous is 2 and row 5 is tapped, so bean 2 is cleared, the listener hears
            // false for it, then rows 2 and 5 are rebound. The bounds check skips a stale previous
            // index after the list has shrunk.
            int previous = getPosition();
            if (previous != index && previous >= 0 && previous < data.size()) {
                FriendBean.InfoBean.OnlinesBean previousBean = data.get(previous);
                if (previousBean.isClick()) {
                    previousBean.setClick(false);
                    if (mListener != null) {
                        mListener.onCheckBox(false, previousBean.getUser_nicename(), previousBean.getId());
                    }
                }
                notifyItemChanged(previous);
            }
            // The position must be set before the rebind runs; otherwise binding this row would
            // treat it as unselected and clear the flag just set.
            setPosition(index);
            notifyItemChanged(index);
        });
        holder.mBinding.circleView.setOnClickListener(v ->
                ArouteHelper.personalInfoDetail(onlinesBean.getId()).navigation());
        holder.mBinding.itemBackground.setOnClickListener(view -> {
            // The row tap only reports name and id; it does not change the selection.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(onlinesBean.getUser_nicename(),
                        onlinesBean.getId());
            }
        });
        // With a reward list but no experience info, the tag strip is left unchanged and only a
        // log line is written.
        if (rewardList != null && explist == null) {
            Log.i(TAG, "获取explist为空");
        } else if (rewardList != null) {
            // Cleared first because the holder is recycled and still holds the tags of the row it
            // showed before.
            holder.tags.clear();
            if (MemberRightsUtil.hasMemberTag(onlinesBean.getRights())) {
                // Tag order is member icon, wealth, online and charm level icons, then reward
                // icons in the order given.
                holder.tags.add(onlinesBean.getIcon());
            }
            if (explist.getWealths() != null) {
                // getExpIconUrl returns null when no level matches, and that null is added to the
                // tags as is.
                holder.tags.add(getExpIconUrl(explist.getWealths(), onlinesBean.getWealth_level()));
            }
            if (explist.getOnlines() != null) {
                holder.tags.add(getExpIconUrl(explist.getOnlines(), onlinesBean.getOnline_level()));
            }
            if (explist.getCharms() != null) {
                holder.tags.add(getExpIconUrl(explist.getCharms(), onlinesBean.getCharm_level()));
            }
            if (onlinesBean.getRewards() != null) {
                // Example: "3, 7,,9" splits into "3", " 7", "" and "9"; after trimming, the empty
                // part is skipped, leaving ids 3, 7 and 9.
                String[] reward = onlinesBean.getRewards().split("\\,");
                for (int j = 0; j < reward.length; j++) {
                    if (!TextUtils.isEmpty(reward[j].trim())) {
                        holder.tags.add(getRewardUrl(reward[j].trim()));
                    }
                }
            }
            // The child adapter is created once per holder over the shared tags list; later binds
            // only notify it.
            if (holder.mChildAdapter == null) {
                holder.mChildAdapter = new SearchUserChildAdapter(holder.tags, mContext);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.mBinding.rvTag.setLayoutManager(linearLayoutManager);
                holder.mBinding.rvTag.setAdapter(holder.mChildAdapter);
            } else {
                holder.mChildAdapter.notifyDataSetChanged();
            }
        }
        // is_vip 0 hides the badge, and 1 to 3 pick the matching level icon; other values show the
        // badge with no new background set.
        if (data.get(index).getIs_vip() == 0) {
            holder.mBinding.ivVipLevel.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
            if (data.get(index).getIs_vip() == 1) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
            } else if (data.get(index).getIs_vip() == 2) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
            } else if (data.get(index).getIs_vip() == 3) {
                holder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
            }
        }
        // Only type 2 shows the anchor mark.
        if (data.get(index).getType() == 2) {
            holder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivAnchor.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that returns the icon of the first entry whose level equals the given level, or
     * null if none matches.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> list, int level) {
        for (ExpBean.InfoBean.IconBean iconBean : list) {
            if (iconBean.getLevel() == level) {
                return iconBean.getIcon();
            }
        }
        return null;
    }

    /**
     * Integer.valueOf parses the id string, so a non-numeric id throws NumberFormatException; the
     * method returns null when no reward has that id.
     */
    private String getRewardUrl(String id) {
        for (RewardGridBean.InfoBean infoBean : rewardList) {
            if (infoBean.getId() == Integer.valueOf(id)) {
                return infoBean.getIcon();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One row per friend in the list shared with the caller.
        return data.size();
    }

    /*定义个复选框选中状态的接口*/
    public interface onCheckBoxOnLineClickListener {
        /**
         * 是否选中复选框
         *
         * @param isChecked 是否选中
         * @param name      用户名字
         * @param uid       用户id
         */
        void onCheckBox(boolean isChecked, String name, int uid);
    }

    /*定义点击事件的接口*/
    public interface onItemClickListener {
        /**
         * 整个小区域的点击事件
         *
         * @param name 用户名字
         * @param uid  用户id
         */
        void onItemClicked(String name, int uid);
    }

    /**
     * Listener shape used by callers of the overload that adapts it to onItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(String title, int id);
    }
}
