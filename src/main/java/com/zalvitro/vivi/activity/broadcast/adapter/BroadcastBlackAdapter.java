/*
 * Shows a live room's blacklisted users in a RecyclerView, one row per entry of the list given to
 * the constructor. Each row loads the avatar with Glide and shows the nickname and "ID:" followed
 * by the uni id. It also has a remove button, and a click on it passes that row's bean to the
 * listener set through setOnItemClickListener. The adapter keeps the caller's list reference and
 * never changes it, so the caller must notify the adapter after editing that list.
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
import com.zalvitro.vivi.databinding.ItemBroadcastAdministratorRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBlackListBean;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

/**
 * 直播黑名单列表
 */
public class BroadcastBlackAdapter extends RecyclerView.Adapter<BroadcastBlackAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to resolve strings, colours and the Glide request.
     */
    private Context mContext;
    private List<BroadcastBlackListBean.InfoBean> dataList;

    public BroadcastBlackAdapter(Context mContext, List<BroadcastBlackListBean.InfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_administrator_recycler, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BroadcastBlackListBean.InfoBean infoBean = dataList.get(position);

        Glide.with(mContext).load(infoBean.getAvatar()).into(holder.binding.circleView);

        holder.binding.tvTitle.setText(infoBean.getUser_nicename());
        // Example: a uni id of 1024 gives "ID:1024".
        holder.binding.tvId.setText(String.format("ID:%s", infoBean.getUni_id()));
        // Button text and background are set on every bind, so every row shows the same remove
        // button whatever the holder showed before.
        holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.remove));
        holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_15dp_pink_bg);

        // The name colour is set in both branches because holders are recycled; setting it only
        // for members would leave the member colour on a later non-member row.
        if (MemberRightsUtil.hasMemberName(infoBean.getRights())){
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_member_name));
        }else {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

        holder.binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is set do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastAdministratorRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BroadcastBlackListBean.InfoBean bean);
    }
}
