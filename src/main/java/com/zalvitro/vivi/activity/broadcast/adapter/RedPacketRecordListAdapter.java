/*
 * Shows a user's red-packet records in one of two modes chosen once at construction by type. In
 * mode 0 (sent) a row shows the creation time and either the diamonds still left or an ended
 * label. In any other mode (received) it shows the update time and hides the remaining-diamonds
 * view. Both modes share the title, the diamond count and a click that passes the row's bean to an
 * optional listener.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemRedPacketRecordRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketRecordListBean;
import com.zalvitro.vivi.util.TimeHelper;

import java.util.List;

public class RedPacketRecordListAdapter extends RecyclerView.Adapter<RedPacketRecordListAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    private Context mContext;

    private List<RedPacketRecordListBean.InfoBean> dataList;

    /**
     * Only 0 selects the sent mode; every other value is treated as the received mode.
     */
    private int type;//0 发送红包记录 1 领取红包记录

    public RedPacketRecordListAdapter(Context mContext, List<RedPacketRecordListBean.InfoBean> dataList, int type) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.type = type;
    }

    @NonNull
    @Override
    public RedPacketRecordListAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_record_recycler, parent, false);
        return new RedPacketRecordListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RedPacketRecordListAdapter.ViewHolder holder, int position) {

        final RedPacketRecordListBean.InfoBean infoBean = dataList.get(position);

        // The nickname goes into the room format resource to make the row title.
        holder.binding.tvTitle.setText(String.format(mContext.getResources().getString(R.string.room), infoBean.getUser_nicename()));
        holder.binding.tvDiamondNum.setText(String.format(mContext.getResources().getString(R.string.red_bag_diamond_number), String.valueOf(infoBean.getDemonds())));
        if (type == 0) {
            // The creation date is converted to a long and formatted by TimeHelper.
            holder.binding.tvTime.setText(TimeHelper.transferLongToDate(Long.valueOf(infoBean.getCreate_date())));
            // Visibility is set in both branches, so a row never depends on the layout default.
            holder.binding.tvDiamondResidue.setVisibility(View.VISIBLE);

            // Zero or a negative remainder means nothing is left to claim, so the ended text is
            // shown; for example, reset_demonds 0 gives red_bag_end and 40 gives the residue
            // format with "40".
            if (infoBean.getReset_demonds() > 0) {
                holder.binding.tvDiamondResidue.setText(String.format(mContext.getResources().getString(R.string.red_bag_residue_diamond_number), String.valueOf(infoBean.getReset_demonds())));
            } else {
                holder.binding.tvDiamondResidue.setText(mContext.getResources().getString(R.string.red_bag_end));
            }
        } else {
            // Received records use the update time as their date.
            holder.binding.tvTime.setText(TimeHelper.transferLongToDate(Long.valueOf(infoBean.getUpdate_time())));
            holder.binding.tvDiamondResidue.setVisibility(View.GONE);
        }
        // Reset on every bind so that a recycled row passes its current bean; nothing happens if
        // no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(infoBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RedPacketRecordListBean.InfoBean infoBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRedPacketRecordRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
