/*
 * Lets the user pick several people in a live room as gift receivers. The selection lives in two
 * comma-terminated strings: selectUid holds user ids and selectName holds the matching names.
 * Clicks toggle single entries, allSelect fills both strings from the whole list and refreshSelect
 * clears them; getSelect, getSelectName and getSelectCount read them. Each bind splits selectUid
 * to decide whether the row gets the selected border and label style. Row 0 shows its title in the
 * house owner label instead of the normal title.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastGiftUserRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastGiftUserBean;

import java.util.List;

/**
 * 直播间多选用户列表
 */
public class BroadcastGiftUserAdapter extends RecyclerView.Adapter<BroadcastGiftUserAdapter.ViewHolder> {

    /**
     * Each id is followed by a comma, e.g. "5,7,", and an empty string means nothing is selected;
     * selectName is built in step, one name per id.
     */
    private String selectUid = "";
    private String selectName = "";

    private Context mContext;
    private List<BroadcastGiftUserBean> dataList;

    public BroadcastGiftUserAdapter(Context mContext, List<BroadcastGiftUserBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_gift_user_recycler, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BroadcastGiftUserBean infoBean = dataList.get(position);

        Glide.with(mContext)
                .load(infoBean.getThumb())
                .error(R.mipmap.icon_take_photo_bg)
                .placeholder(R.mipmap.icon_take_photo_bg)
                .into(holder.binding.ivUserAvatar);

        // The first row always uses the house owner label and hides the normal title label.
        if (position == 0) {
            holder.binding.tvTitle.setVisibility(View.GONE);
            holder.binding.tvHouseOwner.setVisibility(View.VISIBLE);
            holder.binding.tvHouseOwner.setText(infoBean.getTitle());
        } else {
            holder.binding.tvTitle.setVisibility(View.VISIBLE);
            holder.binding.tvHouseOwner.setVisibility(View.GONE);
            holder.binding.tvTitle.setText(infoBean.getTitle());
        }

        // Both labels and the avatar ring are reset to the default style on every bind, so a
        // recycled row that was selected loses that look before the check below.
        holder.binding.ivUserAvatarBg.setBackgroundResource(R.drawable.bg_gift_border_def);

        holder.binding.tvTitle.setBackgroundResource(R.drawable.bg_gift_def);
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));

        holder.binding.tvHouseOwner.setBackgroundResource(R.drawable.bg_gift_def);
        holder.binding.tvHouseOwner.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));

        //默认选中
        String[] split = selectUid.split(",");
        // A row counts as selected when its id, as a string, equals one of the comma-separated
        // entries; the first match applies the selected style and stops the loop.
        for (String s : split) {
            if (s.equals(String.valueOf(infoBean.getUserId()))) {
                holder.binding.ivUserAvatarBg.setBackgroundResource(R.drawable.bg_gift_border_sel);

                holder.binding.tvTitle.setBackgroundResource(R.drawable.bg_gift_sel);
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));

                holder.binding.tvHouseOwner.setBackgroundResource(R.drawable.bg_gift_sel);
                holder.binding.tvHouseOwner.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection changes only when a listener is set; without one, a click does
                // nothing.
                if (onItemClickListener != null) {
                    // The string is split before the id is appended, so this list tells whether
                    // the id was already selected.
                    String[] split = selectUid.split(",");

                    //拼接uid
                    selectUid += infoBean.getUserId() + ",";
                    // Example: with "5,7," a click on 7 gives "5,7,7,"; the old entries contain 7,
                    // and replace removes every "7,", leaving "5,". A click on 9 instead leaves
                    // "5,7,9,". Names are added and removed the same way.
                    selectName += infoBean.getName() + ",";
                    for (String s : split) {
                        if (s.equals(String.valueOf(infoBean.getUserId()))) {
                            //消除uid
                            selectUid = selectUid.replace(infoBean.getUserId() + ",", "");
                            selectName = selectName.replace(infoBean.getName() + ",", "");
                            break;
                        }
                    }

                    notifyDataSetChanged();

                    // The listener receives the whole id string after the toggle, not just the
                    // clicked id.
                    onItemClickListener.onItemClick(selectUid);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBroadcastGiftUserRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears both strings and redraws so no row appears selected.
     */
    public void refreshSelect() {
        selectUid = "";
        selectName = "";
        notifyDataSetChanged();
    }

    /**
     * Counts the commas in selectName, one per selected name, e.g. "Ann,Bo," gives 2 and an empty
     * string gives 0.
     */
    public int getSelectCount() {
        int count = 0;

        for (int i = 0; i < selectName.length(); i++) {
            if (selectName.charAt(i) == ',') {
                count++;
            }
        }
        return count;
    }

    /**
     * Rebuilds both strings from scratch in list order, so earlier picks are neither duplicated
     * nor kept if they are no longer in the list.
     */
    public void allSelect() {
        selectUid = "";
        selectName = "";
        for (BroadcastGiftUserBean bean : dataList) {
            selectUid += bean.getUserId() + ",";
            selectName += bean.getName() + ",";
        }

        notifyDataSetChanged();
    }

    public String getSelect() {
        return selectUid;
    }

    public String getSelectName() {
        return selectName;
    }

    public interface OnItemClickListener {
        void onItemClick(String uid);
    }
}
