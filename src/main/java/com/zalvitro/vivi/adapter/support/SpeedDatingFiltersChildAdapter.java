/*
 * Shows one category's tags as selectable chips and keeps the current choice in tag. When tag is
 * empty, binding position 0 selects that item and reports it through the listener. Otherwise the
 * chip whose text equals tag is highlighted. A tap stores the tapped text, redraws every chip and
 * reports it. setSelect lets the parent impose a choice, which is then matched by text.
 */
package com.zalvitro.vivi.adapter.support;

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

public class SpeedDatingFiltersChildAdapter extends RecyclerView.Adapter<SpeedDatingFiltersChildAdapter.ViewHolder> {

    private Context mContext;
    private List<String> dataList;
    /**
     * Holds the selected tag text; null or empty means no choice yet. Chips are compared with
     * equals, so duplicate texts would all be highlighted.
     */
    private String tag;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String s);
    }

    public SpeedDatingFiltersChildAdapter(Context mContext, List<String> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_near_anchor_filters_child_recycler, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String itemTag = dataList.get(position);
        holder.binding.tvTag.setText(itemTag);

        // In the default case, position 0 becomes selected and is reported. Writing tag here means
        // positions bound after it compare against it in the else branch.
        if (TextUtils.isEmpty(tag)) {
            if (position == 0) {
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_speed_dating_filters_tag_sel);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tag = itemTag;

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(tag);
                }
            } else {
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_near_anchor_filters_tag);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_6B6F78));
            }
        } else {
            // Both branches set background and text color, so a recycled chip never keeps another
            // chip's look.
            if (tag.equals(itemTag)) {
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_speed_dating_filters_tag_sel);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            } else {
                holder.binding.tvTag.setBackgroundResource(R.drawable.bg_near_anchor_filters_tag);
                holder.binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_6B6F78));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every chip, so the old selection loses its
                // highlight. The listener receives the tag text, not the position.
                tag = itemTag;
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(tag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The value is matched against item text on the next bind. A value not in the list leaves
     * every chip unselected and does not fall back to the first chip.
     */
    public void setSelect(String tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemNearAnchorFiltersChildRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
