/*
 * Adapter for room background choices that marks one selected entry with a check icon. The last
 * entry works as a custom-add button. Every other row shows its image and title and selects itself
 * when tapped. The last row always shows the add icon and reports a null bean. selectPosition is
 * shared by binding, tap handling, setSelectPosition and getSelectBackground.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastBackgroundRecyclerBinding;
import com.zalvitro.vivi.model.bean.BroadcastBackgroundBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class BroadcastBackgroundAdapter extends RecyclerView.Adapter<BroadcastBackgroundAdapter.ViewHolder> {
    private Context mContext;
    private List<BroadcastBackgroundBean.InfoBean> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index into dataList of the highlighted background; it starts at the first entry.
     */
    private int selectPosition = 0;

    public BroadcastBackgroundAdapter(Context context, List<BroadcastBackgroundBean.InfoBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_background_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BroadcastBackgroundBean.InfoBean infoBean = dataList.get(position);

        // The last element of dataList is never drawn as a background, whatever it holds; it
        // always becomes the custom entry.
        if (position == getItemCount() - 1) {
            holder.binding.ivSel.setVisibility(View.GONE);
            holder.binding.ivBackground.setBackgroundResource(R.mipmap.icon_room_background_add);
            holder.binding.tvBackgroundTitle.setText("自定义");
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // A null bean tells the listener that the custom entry was tapped rather than
                    // a background.
                    onItemClickListener.onClick(holder.itemView, null);
                }
            });
        } else {
            // Both visibilities are set because a recycled view may still carry the check mark
            // from another row.
            if (selectPosition == position) {
                holder.binding.ivSel.setVisibility(View.VISIBLE);
            }else {
                holder.binding.ivSel.setVisibility(View.GONE);
            }

            GlideUtil.getInstance().load(mContext, holder.binding.ivBackground, infoBean.getImg());
            holder.binding.tvBackgroundTitle.setText(infoBean.getTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; notifyDataSetChanged then rebinds
                    // all rows so the check mark moves.
                    selectPosition = position;
                    notifyDataSetChanged();

                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(holder.itemView, infoBean);
                    }
                }
            });
        }
    }

    /**
     * Matches by id rather than by position. With no match, selectPosition keeps its old value;
     * with duplicate ids, the last match wins. It does not trigger a redraw, so call it before
     * rows are bound or notify the adapter afterward.
     */
    public void setSelectPosition(int id) {
        for (int i = 0; i < dataList.size(); i++) {
            if (id == dataList.get(i).getId()) {
                selectPosition = i;
            }
        }
    }

    /**
     * Returns the bean at selectPosition, which is the first entry if nothing was chosen; the list
     * must not be empty.
     */
    public BroadcastBackgroundBean.InfoBean getSelectBackground() {
        return dataList.get(selectPosition);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBroadcastBackgroundRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(View view, BroadcastBackgroundBean.InfoBean infoBean);
    }
}
