/*
 * Binds each group member to a row showing avatar, role tag, nickname, sex icon and age badge, and
 * passes row taps to an optional listener. The list is held by reference, so the caller's changes
 * appear only after it notifies the adapter. A tap on the avatar opens that member's profile route
 * directly. A tap elsewhere on the row goes to OnClickItemListener, which is read at tap time, so
 * a listener set after binding still receives taps.
 */
package com.zalvitro.vivi.adapter.chatroom;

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
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemAllGroupMemberBinding;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class AllMemberAdapter extends RecyclerView.Adapter<AllMemberAdapter.ViewHolder> {
    private Context mContext;
    private List<GroupMemberBean.InfoBean> datas;

    public AllMemberAdapter(Context context, List<GroupMemberBean.InfoBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_all_group_member, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, datas.get(position).getAvatar());
        holder.mBinding.ivAvatar.setOnClickListener(view -> ArouteHelper.personalInfoDetail(datas.get(position).getUser_id()).navigation());

        // Type 0 hides the role tag. Type 1 shows the admin label, and any other value shows the
        // group owner label, so a type of 2 reads as owner.
        if (datas.get(position).getType() == 0) {
            holder.mBinding.tvAdmin.setVisibility(View.GONE);
        } else {
            holder.mBinding.tvAdmin.setVisibility(View.VISIBLE);
            if (datas.get(position).getType() == 1) {
                holder.mBinding.tvAdmin.setText("管理员");
            } else {
                holder.mBinding.tvAdmin.setText("群主");
            }
        }

        holder.mBinding.tvUsername.setText(datas.get(position).getUser_nicename());

        // Only sex 1 and sex 0 set an icon; any other value leaves the recycled image view showing
        // whatever it had before.
        if (datas.get(position).getSex() == 1) {
            holder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
        } else if (datas.get(position).getSex() == 0) {
            holder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
        }
        // TextUtils.isEmpty treats both null and "" as empty, and either one shows the secrecy
        // string in place of an age.
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(datas.get(position).getAge()) ?
                mContext.getResources().getString(R.string.secrecy) : datas.get(position).getAge());

        // The muted background covers both a missing age and an age that already equals the
        // secrecy string, so both look the same.
        if (TextUtils.isEmpty(datas.get(position).getAge()) || datas.get(position).getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        }

        // The listener is checked inside the click rather than at bind time, and it receives the
        // position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private OnClickItemListener onClickItemListener;

    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }

    /**
     * DataBindingUtil.bind needs item_all_group_member to be a data binding layout for mBinding to
     * be usable.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemAllGroupMemberBinding mBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
