/*
 * Shows a horizontal row of seat avatars, loading each avatar image into its own item view. When
 * the adapter is built with the overflow flag set, the first avatar also shows an ellipsis icon to
 * mark that more seats exist. Every avatar tap reports to a single callback that carries no index,
 * so the caller treats the whole row as one target.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastAnchorAvatarBinding;
import com.zalvitro.vivi.model.bean.talk.TalkRecommendBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class BroadcastAnchorAdapter extends RecyclerView.Adapter<BroadcastAnchorAdapter.ViewHolder> {

    private Context context;
    private List<TalkRecommendBean.SeatUsersBean> data;
    /**
     * Fixed at construction and never changed, so a different overflow state needs a new adapter.
     */
    private boolean isMore;

    public BroadcastAnchorAdapter(Context context, List<TalkRecommendBean.SeatUsersBean> data, boolean isMore) {
        this.context = context;
        // The list is kept by reference and not copied; an owner can refill it and call
        // notifyDataSetChanged to show new avatars.
        this.data = data;
        this.isMore = isMore;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    @NonNull
    @Override
    public BroadcastAnchorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_broadcast_anchor_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BroadcastAnchorAdapter.ViewHolder holder, int position) {

        GlideUtil.getInstance().load(context, holder.mBinding.ivAvatar, data.get(position).getAvatar());
        // Only position 0 carries the ellipsis; every other position hides it with GONE, so a
        // recycled view does not keep the icon.
        if (isMore && position == 0)
            holder.mBinding.ivEllipsis.setVisibility(View.VISIBLE);
        else
            holder.mBinding.ivEllipsis.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each avatar calls the same no-argument callback.
                onClickListener.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastAnchorAvatarBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickListener {
        void onClick();
    }


}
