/*
 * Shows a gift ranking in which each row has a rank marker, avatar, name, heat value and gift
 * icon. The first three rows use crown images as the marker, and later rows show a two-digit rank
 * number instead.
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
import com.zalvitro.vivi.databinding.ItemDynamicGiftListBinding;
import com.zalvitro.vivi.model.bean.dynamic.IssueGiftBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class DynamicGiftListAdapter extends RecyclerView.Adapter<DynamicGiftListAdapter.ViewHolder> {

    /**
     * Held by reference; positions in this list are the displayed ranks.
     */
    private List<IssueGiftBean.InfoBean.RanksBean> data;
    private Context mContext;

    public DynamicGiftListAdapter(List<IssueGiftBean.InfoBean.RanksBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_gift_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Text is cleared first so a recycled row moving into the top three shows no number over
        // its crown.
        holder.mBinding.ivNumber.setText("");
        if (position == 0){
            holder.mBinding.ivNumber.setBackgroundResource(R.mipmap.icon_crown_1);
        }else if (position == 1){
            holder.mBinding.ivNumber.setBackgroundResource(R.mipmap.icon_crown_2);
        }else if (position == 2){
            holder.mBinding.ivNumber.setBackgroundResource(R.mipmap.icon_crown_3);
        }else {
            // Resource 0 removes any crown left from an earlier bind before the number is set.
            holder.mBinding.ivNumber.setBackgroundResource(0);
            // The rank is position + 1. "" + int + int concatenates two digits, tens then ones. Position 7 gives "08", 12
            // gives "13", and 105 gives "06", since only the last two digits are kept.
            holder.mBinding.ivNumber.setText(""+(position+1)/10%10+(position+1)%10);
        }
        GlideUtil.getInstance().load(mContext,holder.mBinding.ivAvatar,data.get(position).getAvatar());
        holder.mBinding.tvName.setText(data.get(position).getUser_nicename());
        // The heat value is shown followed by a fixed label after a space.
        holder.mBinding.tvHeat.setText(data.get(position).getHeat()+" 热度值");
        // The gift icon is loaded into its own image view, separate from the user avatar above.
        GlideUtil.getInstance().load(mContext,holder.mBinding.ivGiftAvatar,data.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDynamicGiftListBinding mBinding;
        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }
}
