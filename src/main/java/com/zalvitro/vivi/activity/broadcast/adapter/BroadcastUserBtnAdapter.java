/*
 * Shows a list of buttons labelled from string resource ids and, on a tap, hands the listener the
 * value at the same position in a second list. The two lists are parallel and matched only by
 * index.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastUserBtnRecyclerBinding;

import java.util.List;

public class BroadcastUserBtnAdapter extends RecyclerView.Adapter<BroadcastUserBtnAdapter.ViewHolder> {
    private Context mContext;
    /**
     * String resource ids, one per button; its size alone sets the item count.
     */
    private List<Integer> dataList;
    /**
     * Values matched to dataList by index, so it needs at least as many entries as dataList.
     */
    private List<Integer> valueList;
    private OnItemClickListener onItemClickListener;

    public BroadcastUserBtnAdapter(Context mContext, List<Integer> dataList, List<Integer> valueList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.valueList = valueList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_user_btn_recycler, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Integer textResId = dataList.get(position);
        viewHolder.binding.tvBtn.setText(mContext.getString(textResId));
        // The bind-time position is captured, so a tap on the row bound at position 2 reports
        // valueList.get(2), read from the list as it is at tap time.
        viewHolder.binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(valueList.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastUserBtnRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


    public interface OnItemClickListener {
        /**
         * Receives the Integer taken from valueList, unboxed to int.
         */
        void onItemClick(int data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
