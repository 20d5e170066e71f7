/*
 * Shows a live room's broadcast categories as a RecyclerView of text chips and tracks the selected
 * one through each bean's state field. While search mode is on, every chip gets the same grey
 * search style and state is ignored. Otherwise state 0 draws the default chip and any other value
 * draws the selected chip. A click first reports the bean to the listener, then sets every bean's
 * state to 0 and the clicked one to 1 and redraws the list, so after a click exactly one bean has
 * state 1. The list is the caller's own, so these state changes are visible to the caller as well.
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

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastCatsRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastCastBean;

import java.util.List;

/**
 * 直播间广播分类
 */
public class BroadcastCatsAdapter extends RecyclerView.Adapter<BroadcastCatsAdapter.ViewHolder> {
    private boolean isSearch = false;

    private Context mContext;
    private List<BroadcastCastBean.InfoBean> dataList;

    public BroadcastCatsAdapter(Context mContext, List<BroadcastCastBean.InfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * Does not redraw by itself, so a caller that switches modes on a shown list must notify the
     * adapter afterwards.
     */
    public void setSearch(boolean search) {
        isSearch = search;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_cats_recycler, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BroadcastCastBean.InfoBean infoBean = dataList.get(position);

        // The search style sets no padding, so a chip keeps the padding from its layout or from an
        // earlier bind of the recycled holder.
        if (isSearch) {
            holder.binding.tvBroadcastCatsItem.setBackgroundResource(R.drawable.item_broadcast_cats_search);
            holder.binding.tvBroadcastCatsItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
        } else {
            // Only 0 counts as unselected; 1 or any other value takes the selected style below.
            if (infoBean.getState() == 0) {
                holder.binding.tvBroadcastCatsItem.setBackgroundResource(R.drawable.item_broadcast_cats_def);
                holder.binding.tvBroadcastCatsItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_6B6F78));
                int px = (int) mContext.getResources().getDimension(R.dimen.qb_px_11);
                holder.binding.tvBroadcastCatsItem.setPadding(17, px, 17, px);
            } else {
                holder.binding.tvBroadcastCatsItem.setBackgroundResource(R.drawable.item_broadcast_cats_sel);
                holder.binding.tvBroadcastCatsItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                // Horizontal padding is 17 raw pixels. Vertical padding comes from the qb_px_11
                // dimension, truncated to int, as in the unselected style.
                int px = (int) mContext.getResources().getDimension(R.dimen.qb_px_11);
                holder.binding.tvBroadcastCatsItem.setPadding(17, px, 17, px);
            }
        }


        holder.binding.tvBroadcastCatsItem.setText(infoBean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State changes only when a listener is set; without one, a click neither reports
                // nor selects.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);

                    // Clearing every bean before marking the clicked one keeps a single selection
                    // even if several beans arrived with a nonzero state.
                    for (BroadcastCastBean.InfoBean bean : dataList) {
                        bean.setState(0);
                    }
                    // Uses the position captured at bind time; notifyDataSetChanged then rebinds
                    // every row, so each listener is recreated with a fresh position.
                    dataList.get(position).setState(1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastCatsRecyclerBinding binding;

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
        void onItemClick(BroadcastCastBean.InfoBean bean);
    }
}
