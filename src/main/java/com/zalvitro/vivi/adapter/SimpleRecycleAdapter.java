/*
 * Inflates one bound row layout per string. Each bind sets the row's text and a click handler.
 * Replacing the list redraws every row.
 */
package com.zalvitro.vivi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemSimpleAdapterBinding;

import java.util.List;

/**
 * One text row per string; a tap reports the row's position.
 */
public class SimpleRecycleAdapter extends RecyclerView.Adapter<SimpleRecycleAdapter.ViewHolder> {
    private Context mContext;
    private List<String> datas;
    private OnClickItemListener onClickItemListener;

    public SimpleRecycleAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * Swaps the reference and refreshes all rows; there are no finer change notices.
     */
    public void setList(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_simple_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvTitle.setText(datas.get(position));
        // Reports the position captured at bind time. The listener is read at tap time, so one set
        // after binding still gets taps.
        holder.itemView.setOnClickListener(view -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSimpleAdapterBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated row, so the holder reaches tvTitle
            // without findViewById.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }
}
