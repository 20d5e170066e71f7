/*
 * Plain RecyclerView adapter that lists in-room entries from InRoomBean items, showing the avatar
 * and nickname. Tapping a row asks BroadcastUtil for room info using that entry's room id. The
 * list is used live, with no copying, so the caller must call the notify methods after changing
 * it.
 */
package com.zalvitro.vivi.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemInRoomBinding;
import com.zalvitro.vivi.model.bean.InRoomBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.List;

public class InRoomFriendAdapter extends RecyclerView.Adapter<InRoomFriendAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Stored as given, so getItemCount and binding always read the caller's current list.
     */
    private List<InRoomBean.InfoBean> data;

    public InRoomFriendAdapter(Context context, List<InRoomBean.InfoBean> data) {

        mContext = context;

        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_in_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GlideUtil.getInstance().load(mContext, holder.mBinding.ivThumb, data.get(position).getAvatar());
        holder.mBinding.tvNickname.setText(data.get(position).getUser_nicename());

        // The lambda reads the list at the position captured during this bind, not at the holder's
        // current adapter position.
        holder.itemView.setOnClickListener(view -> {
            BroadcastUtil.getInstance().getRoomInfo(mContext, data.get(position).getRoom_id());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemInRoomBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated ItemInRoomBinding to the inflated
            // item_in_room view. This needs that layout to be a data-binding layout.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
