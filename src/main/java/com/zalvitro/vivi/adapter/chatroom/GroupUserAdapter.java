/*
 * Shows group members as avatars that each open that member's profile. When type is positive it
 * adds one trailing cell that opens the friend route for adding members. getItemCount and
 * onBindViewHolder share one rule: any position at or past the list size is the add cell. Changing
 * that rule in one of them means changing it in the other as well.
 */
package com.zalvitro.vivi.adapter.chatroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemGroupMemberBinding;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class GroupUserAdapter extends RecyclerView.Adapter<GroupUserAdapter.ViewHolder> {
    private Context mContext;
    private List<GroupMemberBean.InfoBean> datas;
    private final int MEMBER_AVATAR = 0;
    private final int ADD_MEMBER = 1;
    private int type;
    public GroupUserAdapter(Context mContext, List<GroupMemberBean.InfoBean> datas, int type) {
        this.datas = datas;
        this.mContext = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: 3 members with type 1 gives 4 cells, where positions 0 to 2 load avatars and
        // position 3 shows the add icon.
        if (position < datas.size()) {//显示成员
            GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, datas.get(position).getAvatar());
            holder.mBinding.ivAvatar.setOnClickListener(view -> ArouteHelper.personalInfoDetail(datas.get(position).getUser_id()).navigation());
        } else {
            holder.mBinding.ivAvatar.setImageResource(R.mipmap.icon_add_member);
            holder.mBinding.ivAvatar.setOnClickListener(view -> ArouteHelper.friend().navigation());
        }
    }


    @Override
    public int getItemCount() {
        // A type of 0 or below omits the add cell, so no bound position reaches the add branch in
        // onBindViewHolder.
        if (type > 0) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }
    }

    /**
     * Ids equal positions, so the add cell's id moves whenever the member count changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemGroupMemberBinding  mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
