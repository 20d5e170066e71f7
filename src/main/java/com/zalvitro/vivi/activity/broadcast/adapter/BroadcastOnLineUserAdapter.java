/*
 * Binds one row per online viewer of a broadcast room, showing avatar, name, a role badge (room
 * owner or seat number), a name colour based on member rights, a sex and age chip, and a
 * horizontal strip of tag icons. onBindViewHolder reads the owner id and seat list from the room
 * details, so setBroadcastDetailsBean must be called before the first bind. Tag icons come from
 * the experience icon tables cached in the constructor and from the reward list passed in. Each
 * ViewHolder owns a tag list and a child adapter over that same list, and both are reused when the
 * holder is recycled. Tapping a row hands its bean to the listener, if one is set.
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
import com.zalvitro.vivi.databinding.ItemBroadcastOnLineUserRecyclerBinding;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 看播人-在线观众
 */
public class BroadcastOnLineUserAdapter extends RecyclerView.Adapter<BroadcastOnLineUserAdapter.ViewHolder> {

    private Context mContext;
    private List<BroadcastUserBean.InfoBean> dataList;
    private List<RewardGridBean.InfoBean> rewardList;
    private OnItemClickListener onItemClickListener;
    private BroadcastDetailsBean broadcastDetailsBean;
    private ExpBean.InfoBean explist;
    /**
     * The channel icon shows only when this flag and the viewer's from_channel are both true, so
     * it stays hidden until setCanSeeChannel(true) is called.
     */
    private boolean canSeeChannel = false;// 频道标识

    public BroadcastOnLineUserAdapter(Context mContext, List<BroadcastUserBean.InfoBean> dataList, List<RewardGridBean.InfoBean> rewardList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.rewardList = rewardList;
        // Read once here, so every bind resolves level icons against this snapshot of the
        // experience tables.
        explist = UserInfoHelper.getExpInfo(mContext);
    }
    public void setCanSeeChannel(boolean canSeeChannel) {
        this.canSeeChannel = canSeeChannel;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_on_line_user_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BroadcastUserBean.InfoBean infoBean = dataList.get(position);
        if(infoBean.isFrom_channel()&&canSeeChannel) {//频道标识
            holder.binding.ivChannel.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivChannel.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .load(infoBean.getAvatar())
                .error(R.mipmap.icon_room_default_pic)
                .placeholder(R.mipmap.icon_room_default_pic)
                .into(holder.binding.circleView);
        // The owner check runs first, so a room owner who also sits in a seat gets the owner
        // badge, not a seat badge.
        if(broadcastDetailsBean.getInfo().getUser_id() == infoBean.getUser_id()){
            holder.binding.tvRole.setText(mContext.getResources().getString(R.string.house_owner));
            holder.binding.tvTitle.setText(String.format("%s", infoBean.getUser_nicename()));
            holder.binding.tvRole.setVisibility(View.VISIBLE);
            holder.binding.tvRole.setBackgroundResource(R.drawable.bg_on_line_user_house_owner);
        }else {
            holder.binding.tvTitle.setText(infoBean.getUser_nicename());
            holder.binding.tvRole.setVisibility(View.GONE);
            // Seats are scanned in order. The first seat whose user_id matches sets a "seat N"
            // badge and stops the scan. Each non-matching seat re-hides the badge, so with no
            // match, or an empty seat list, the badge stays hidden.
            for (SeatsBean seat : broadcastDetailsBean.getSeats()) {
                if(seat.getUser_id() == infoBean.getUser_id()) {
                    holder.binding.tvRole.setText(String.format(mContext.getResources().getString(R.string.room_seat_m), String.valueOf(seat.getNo())));
                    holder.binding.tvTitle.setText(String.format("%s", infoBean.getUser_nicename()));
                    holder.binding.tvRole.setVisibility(View.VISIBLE);
                    holder.binding.tvRole.setBackgroundResource(R.drawable.bg_on_line_user_seat);
                    break;
                } else {
                    holder.binding.tvTitle.setText(infoBean.getUser_nicename());
                    holder.binding.tvRole.setVisibility(View.GONE);
                }
            }
        }
        if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // A sex value of 0 shows the boy icon; any other value shows the girl icon.
        if (infoBean.getSex() == 0) {
            holder.binding.ivSex.setImageResource(R.mipmap.icon_boy);
        } else {
            holder.binding.ivSex.setImageResource(R.mipmap.icon_girl);
        }
        // An empty age shows the secrecy text. The neutral background is used when the age is
        // empty or equals that same text.
        holder.binding.tvSex.setText(TextUtils.isEmpty(infoBean.getAge()) ? mContext.getResources().getString(R.string.secrecy) : infoBean.getAge());
        if (!TextUtils.isEmpty(infoBean.getAge()) && !infoBean.getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.binding.llSex.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        } else {
            holder.binding.llSex.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        }
        // Tags are rebuilt only when a reward list exists. The order is: the member icon if rights
        // allow it, then the wealth, online and charm level icons, then one icon per reward id. A
        // failed lookup adds a null entry.
        if (rewardList != null) {
            // Clearing is required because the holder's list survives recycling and is the child
            // adapter's backing list; without it, tags from the previous viewer would pile up.
            holder.tags.clear();
            if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                holder.tags.add(infoBean.getIcon());
            }
            holder.tags.add(getExpIconUrl(explist.getWealths(), infoBean.getWealth_level()));
            holder.tags.add(getExpIconUrl(explist.getOnlines(), infoBean.getOnline_level()));
            holder.tags.add(getExpIconUrl(explist.getCharms(), infoBean.getCharm_level()));

            if(infoBean.getRewards()!=null&&!infoBean.getRewards().equals("")) {
                // The rewards string is comma-separated ids, for example "3,7" adds the icons for
                // rewards 3 and 7. Integer.valueOf in getRewardUrl throws NumberFormatException
                // for a non-numeric piece.
                String[] split = infoBean.getRewards().split("\\,");
                for (int i = 0; i < split.length; i++) {
                    holder.tags.add(getRewardUrl(split[i]));
                }
            }
            // The child adapter is created once per holder over holder.tags itself, so later binds
            // only need notifyDataSetChanged after the list has been rewritten in place.
            if (holder.mChildAdapter == null) {
                holder.mChildAdapter = new SearchUserChildAdapter(holder.tags, mContext);
                LinearLayoutManager childLayoutManager = new LinearLayoutManager(mContext);
                childLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.binding.rvTag.setLayoutManager(childLayoutManager);
                holder.binding.rvTag.setAdapter(holder.mChildAdapter);

            } else {
                holder.mChildAdapter.notifyDataSetChanged();
            }
        }
        // This runs on every bind. When the reward block above has already created the adapter, it
        // just refreshes it again.
        if (holder.mChildAdapter == null) {
            holder.mChildAdapter = new SearchUserChildAdapter(holder.tags, mContext);
            LinearLayoutManager childLayoutManager = new LinearLayoutManager(mContext);
            childLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.binding.rvTag.setLayoutManager(childLayoutManager);
            holder.binding.rvTag.setAdapter(holder.mChildAdapter);

        } else {
            holder.mChildAdapter.notifyDataSetChanged();
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(infoBean);
                }

            }
        });
    }

    /**
     * Returns the icon of the first reward whose id equals the parsed tag, for example tag "12"
     * matches the reward with id 12. Returns null for an empty tag or when nothing matches.
     */
    private String getRewardUrl(String tag){
        for (RewardGridBean.InfoBean element : rewardList) {
            if (tag != null&&!tag.equals("")) {
                if(element.getId() == Integer.valueOf(tag)) {
                    return element.getIcon();
                }
            }
        }
        return null;
    }
    /**
     * Linear search for the icon whose level equals the given level, returning null when no entry
     * matches. iconBeans must be non-null.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> iconBeans,int level){
        for (ExpBean.InfoBean.IconBean element : iconBeans) {
            if (element.getLevel()==level) {
                return element.getIcon();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public void setBroadcastDetailsBean(BroadcastDetailsBean broadcastDetailsBean) {
        this.broadcastDetailsBean = broadcastDetailsBean;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastOnLineUserRecyclerBinding binding;
        private SearchUserChildAdapter mChildAdapter;
        /**
         * Per-holder tag list, shared by reference with mChildAdapter.
         */
        private List<String> tags =new ArrayList<>();
        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(BroadcastUserBean.InfoBean infoBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
