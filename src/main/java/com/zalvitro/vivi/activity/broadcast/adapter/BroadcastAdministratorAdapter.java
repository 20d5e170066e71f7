/*
 * RecyclerView adapter that lists room users with avatar, nickname and ID, plus one action button
 * per row. The constructor's type picks the button: with type 0 the button depends on each user's
 * own type, otherwise every row shows the cancel style. Button taps go to a single
 * OnItemClickListener along with the row's InfoBean, and the caller decides what the tap does.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastAdministratorRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

public class BroadcastAdministratorAdapter extends RecyclerView.Adapter<BroadcastAdministratorAdapter.ViewHolder> {
    private Context mContext;
    private List<BroadcastUserBean.InfoBean> dataList;
    private OnItemClickListener onItemClickListener;
    private int type = 0;
    /**
     * type :0 全部 1 管理员
     */
    public BroadcastAdministratorAdapter(Context context, List<BroadcastUserBean.InfoBean> dataList, int type) {
        this.mContext = context;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_administrator_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BroadcastUserBean.InfoBean infoBean = dataList.get(position);

        // Glide loads the avatar URL into the row's circle view; the view may be a recycled one.
        Glide.with(mContext).load(infoBean.getAvatar()).into(holder.binding.circleView);
        holder.binding.tvTitle.setText(infoBean.getUser_nicename());
        holder.binding.tvId.setText(String.format("ID:%s", infoBean.getUni_id()));
        // Both branches set a colour, the member colour or color_333333, because a recycled row
        // could otherwise keep the previous user's colour.
        if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        if (type == 0) {
            // A user type of 0 offers "set as administrator"; any other value is treated as an
            // administrator and offers cancel.
            if (infoBean.getType() == 0) {
                //普通用户
                holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.set_administrators));
                holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_15dp_green_thin_bg);
            } else {
                holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.cancel_str));
                holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
            }
        } else {
            holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.cancel_str));
            holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
        }

        // A new listener is attached on every bind so that it captures this row's bean. With no
        // listener set, taps do nothing.
        holder.binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBroadcastAdministratorRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is looked up once per holder so onBindViewHolder can reach the row's
            // views directly.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(BroadcastUserBean.InfoBean broadcastUserBean);
    }
}
