/*
 * Shows one category's tags and highlights a single selected tag, which is held in the tag field.
 * If nothing is selected, row 0 selects itself while binding and reports that pick to the
 * listener. A tap or setSelect changes the field and rebinds every row to move the highlight. Taps
 * also report the new tag.
 */
package com.zalvitro.vivi.adapter.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemNearAnchorFiltersChildRecyclerBinding;

import java.util.List;

public class NearAnchorFiltersChildAdapter extends RecyclerView.Adapter<NearAnchorFiltersChildAdapter.ViewHolder> {
    private List<String> dataList;
    private Context mContext;
    /**
     * Text of the selected tag, compared with equals. A value from setSelect that is not in
     * dataList leaves no row highlighted.
     */
    private String tag;
    private OnItemClickListener onItemClickListener;
    public NearAnchorFiltersChildAdapter(Context context, List<String>data) {
        this.mContext = context;
        this.dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_near_anchor_filters_child_recycler, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String itemTag = dataList.get(position);
        holder.binding.tvTag.setText(itemTag);

        // The default selection happens during binding: row 0 takes the highlight, becomes the tag
        // and is reported as if it had been tapped.
        if (TextUtils.isEmpty(tag)){
            if (position == 0){
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_near_anchor_filters_tag_sel);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
                tag = itemTag;
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(tag);
                }
            }else {
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_near_anchor_filters_tag);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext,R.color.color_6B6F78));
            }

        }else {
            // Both styles are set explicitly because recycled rows may still carry the other one.
            if (tag.equals(itemTag)){
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_near_anchor_filters_tag_sel);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            }else {
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_near_anchor_filters_tag);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext,R.color.color_6B6F78));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row is rebound because the previously highlighted row must be restyled
                // too.
                tag = itemTag;
                notifyDataSetChanged();
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(tag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Sets the selection from outside without calling the listener.
     */
    public void setSelect(String tag){
        this.tag = tag;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNearAnchorFiltersChildRecyclerBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String tag);
    }
}
