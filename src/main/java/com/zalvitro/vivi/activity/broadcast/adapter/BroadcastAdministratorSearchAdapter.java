/*
 * Adapter for user search results that reuses the administrator row layout and marks which results
 * are already administrators of the room. setAdministratorList supplies the current admins and
 * triggers a redraw. onBindViewHolder compares each result's id against every admin's user_id to
 * choose the button text and style. The tap callback receives the result and the admin flag
 * computed at bind time, so the caller can tell the two cases apart.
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
import com.zalvitro.vivi.model.bean.SearchUserBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

public class BroadcastAdministratorSearchAdapter extends RecyclerView.Adapter<BroadcastAdministratorSearchAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchUserBean.InfoBean> dataList;
    /**
     * Current administrators. onBindViewHolder reads this list for every row, so it must be set
     * through setAdministratorList before rows are bound.
     */
    private List<BroadcastUserBean.InfoBean> administratorList;
    private OnItemClickListener onItemClickListener;

    public BroadcastAdministratorSearchAdapter(Context context, List<SearchUserBean.InfoBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_administrator_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchUserBean.InfoBean infoBean = dataList.get(position);

        Glide.with(mContext).load(infoBean.getAvatar()).into(holder.binding.circleView);
        holder.binding.tvTitle.setText(infoBean.getUser_nicename());
        holder.binding.tvId.setText(String.format("ID:%s", infoBean.getUni_id()));

        if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        boolean isAdmin = false;
        // An empty admin list sends every row straight to the set-administrator style.
        if (administratorList.size() > 0) {
            // Each non-matching admin rewrites the button to the set style. The first match sets
            // the cancel style, flags isAdmin and stops, so the button ends in the cancel style
            // only if some admin matches. Example: admins 7 and 9 and a result with id 9 pass
            // through the set style at 7, then end in cancel at 9.
            for (BroadcastUserBean.InfoBean broadcastUserBean : administratorList) {
                if (infoBean.getId() != broadcastUserBean.getUser_id()) {
                    //普通用户
                    holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.set_administrators));
                    holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_15dp_green_thin_bg);
                } else {
                    holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.cancel_str));
                    holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    isAdmin = true;
                    break;
                }
            }
        } else {
            holder.binding.tvBtn.setText(mContext.getResources().getString(R.string.set_administrators));
            holder.binding.tvBtn.setBackgroundResource(R.drawable.layout_corner_15dp_green_thin_bg);
        }

        // Copied into an effectively final local because the anonymous listener cannot capture
        // isAdmin, which is reassigned above.
        boolean finalIsAdmin = isAdmin;
        holder.binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The flag reflects the admin list as it was at the last bind, not at the
                    // moment of the tap.
                    onItemClickListener.onItemClick(infoBean, finalIsAdmin);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Stores the given list reference and rebinds every row so each button is re-evaluated against
     * it.
     */
    public void setAdministratorList(List<BroadcastUserBean.InfoBean> administratorList) {
        this.administratorList = administratorList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBroadcastAdministratorRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The second argument is the admin flag computed when the row was bound.
         */
        public void onItemClick(SearchUserBean.InfoBean infoBean, boolean isZYZS);
    }
}
