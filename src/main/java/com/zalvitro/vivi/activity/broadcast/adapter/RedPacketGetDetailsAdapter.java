/*
 * Shows a read-only list of the receivers of a red packet, one row per receiver with avatar,
 * nickname and diamond count. It has no click handling and no state beyond the list and context
 * passed to the constructor; each bind sets every view in the row, so recycled rows hold nothing
 * from earlier items.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemRedPacketGetDetailsRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketGetListBean;

import java.util.List;

public class RedPacketGetDetailsAdapter extends RecyclerView.Adapter<RedPacketGetDetailsAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Kept by reference; changes to it show only after the caller notifies the adapter.
     */
    private List<RedPacketGetListBean.InfoBean.ReceiversBean> dataList;

    public RedPacketGetDetailsAdapter(Context mContext, List<RedPacketGetListBean.InfoBean.ReceiversBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RedPacketGetDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_get_details_recycler, parent, false);
        return new RedPacketGetDetailsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RedPacketGetDetailsAdapter.ViewHolder holder, int position) {
        final RedPacketGetListBean.InfoBean.ReceiversBean receiversBean = dataList.get(position);

        // The same drawable acts as placeholder and error image for the avatar.
        Glide.with(mContext).load(receiversBean.getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(holder.binding.ivUserAvatar);
        holder.binding.tvUserName.setText(String.format("%s", receiversBean.getUser_nicename()));
        // The diamond count is turned into a string and put into the red_bag_diamond_number format
        // resource.
        holder.binding.tvDiamondNum.setText(String.format(mContext.getResources().getString(R.string.red_bag_diamond_number), String.valueOf(receiversBean.getDemonds())));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRedPacketGetDetailsRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Connects the generated binding to the row layout inflated in onCreateViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
