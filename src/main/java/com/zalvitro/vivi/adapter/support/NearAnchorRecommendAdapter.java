/*
 * Binds the horizontal strip of recommended users shown inside NearAnchorAdapter rows. Each card
 * shows an avatar and a nickname, coloured according to member rights. Tapping a card reports that
 * user's id to the listener.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemNearbyRecommendBinding;
import com.zalvitro.vivi.model.bean.NearAnchorBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

public class NearAnchorRecommendAdapter extends RecyclerView.Adapter<NearAnchorRecommendAdapter.ViewHolder>{
    private Context mContext;
    private List<NearAnchorBean.InfoBean> data;
    /**
     * Must be set before any card is tapped, because the click handler calls it without a check.
     */
    private OnClickListener onItemClickListener;
    public interface OnClickListener {
        void onClick(int position);
    }
    public NearAnchorRecommendAdapter(Context context, List<NearAnchorBean.InfoBean> data) {
        this.mContext = context;
        this.data = data;
    }



    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new  ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_nearby_recommend, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.getInstance().load(mContext,holder.mBinding.ivHeadImg,data.get(position).getAvatar());
        holder.mBinding.tvName.setText(data.get(position).getUser_nicename());
        if(MemberRightsUtil.hasMemberName(data.get(position).getRights())){
            holder.mBinding.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_member_name));
        }else {
            holder.mBinding.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
        // Passes the user id, not the position, even though the listener's parameter is named
        // position. NearAnchorAdapter uses this value as a profile id.
        DoubleClickHelper.click(holder.mBinding.clLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(data.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null, since its size is read directly.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNearbyRecommendBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
