/*
 * Lists the fixed choices for how many of a gift to send, one row per string in the array given to
 * the constructor. Each row shows its string unchanged. A click passes that same string to the
 * listener set through setOnItemClickListener, so turning it into a number is up to the receiver.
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
import com.zalvitro.vivi.databinding.ItemBroadcastGiftNumberRecyclerBinding;

/**
 * 直播间礼物数量选择
 */
public class BroadcastGiftNumberListAdapter extends RecyclerView.Adapter<BroadcastGiftNumberListAdapter.ViewHolder> {

    private Context mContext;
    private String[] dataList;

    public BroadcastGiftNumberListAdapter(Context mContext, String[] dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_gift_number_recycler, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows map one to one onto array indexes, and the adapter holds the caller's array rather
        // than a copy.
        String infoBean = dataList[position];

        holder.binding.tvGiveNumber.setText(infoBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array shows no rows.
        return dataList == null ? 0 : dataList.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastGiftNumberRecyclerBinding binding;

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
        void onItemClick(String bean);
    }
}
