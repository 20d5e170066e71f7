/*
 * Shows the users who sent gifts to a dynamic post as avatar and nickname cells, with special
 * ranking frames on the first three positions. Tapping a cell opens that user's profile.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemDynamicGiftBinding;
import com.zalvitro.vivi.model.bean.DynamicDetailBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class DynamicGiftAdapter extends RecyclerView.Adapter<DynamicGiftAdapter.ViewHolder> {

    /**
     * Held by reference, so a caller that changes the list must notify the adapter itself.
     */
    private List<DynamicDetailBean.GiftsBean> data;
    private Context mContext;

    public DynamicGiftAdapter(List<DynamicDetailBean.GiftsBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_gift,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Positions 0, 1 and 2 get first, second and third place frame art. Every later position
        // clears both backgrounds with 0, so a recycled holder never keeps a top-three frame.
        if (position == 0){
            holder.mBinding.ivFrame.setBackgroundResource(R.mipmap.icon_fjn_diyi);
            holder.mBinding.ivFrameHead.setBackgroundResource(R.mipmap.icon_fjn_diyi_head);
        }else if (position == 1){
            holder.mBinding.ivFrame.setBackgroundResource(R.mipmap.icon_fjn_dier);
            holder.mBinding.ivFrameHead.setBackgroundResource(R.mipmap.icon_fjn_dier_head);
        }else if (position == 2){
            holder.mBinding.ivFrame.setBackgroundResource(R.mipmap.icon_fjn_disan);
            holder.mBinding.ivFrameHead.setBackgroundResource(R.mipmap.icon_fjn_disan_head);
        }else {
            holder.mBinding.ivFrame.setBackgroundResource(0);
            holder.mBinding.ivFrameHead.setBackgroundResource(0);
        }
        GlideUtil.getInstance().load(mContext,holder.mBinding.ivAvatar,data.get(position).getAvatar());
        // position is captured at bind time, so after inserts or removals without a rebind the tap
        // opens whichever user is now at the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouteHelper.personalInfoDetail(data.get(position).getUser_id()).navigation();
            }
        });
        holder.mBinding.tvNicename.setText(data.get(position).getUser_nicename());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Non-static inner holder that keeps the item_dynamic_gift data binding for reuse on every
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDynamicGiftBinding mBinding;
        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }
}
