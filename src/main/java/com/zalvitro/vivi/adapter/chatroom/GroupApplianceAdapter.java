/*
 * Lists applicants waiting to join a group, one row each, with avatar, sex, age badge, nickname
 * and accept and reject buttons. Decisions are not applied here. The buttons pass the row's holder
 * and position to OnApplyListener. A row changes its look only when the item's agree or reject
 * flag has changed and the row is bound again. The listener is read while binding, so it must be
 * set before rows are bound.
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
import com.zalvitro.vivi.databinding.ItemApplianceListBinding;
import com.zalvitro.vivi.model.bean.im_group.ApplianceListBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class GroupApplianceAdapter extends RecyclerView.Adapter<GroupApplianceAdapter.ViewHolder> {
    private Context mContext;
    private List<ApplianceListBean.InfoBean> datas;

    public GroupApplianceAdapter(Context mContext, List<ApplianceListBean.InfoBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public OnApplyListener getOnApplyListener() {
        return onApplyListener;
    }

    public void setOnApplyListener(OnApplyListener onApplyListener) {
        this.onApplyListener = onApplyListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_appliance_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, datas.get(position).getAvatar());

        //设置性别
        if (datas.get(position).getSex() == 1) {
            // Sex 1 gets the girl icon and sex 0 the boy icon, set as the view background rather
            // than its image; other values leave the background as it was.
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        } else if (datas.get(position).getSex() == 0){
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        }

        //设置年龄
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(datas.get(position).getAge()) ?
                mContext.getResources().getString(R.string.secrecy) : datas.get(position).getAge());

        // A missing age and an age equal to the secrecy string both get the muted badge, matching
        // the text substituted just above.
        if (TextUtils.isEmpty(datas.get(position).getAge()) || datas.get(position).getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        } else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        }

        holder.mBinding.tvUsername.setText(datas.get(position).getUser_nicename());

        // Both handlers pass the holder, so the caller can reach this row's views directly, along
        // with the position captured at bind time. No handlers are attached when the listener is
        // null.
        if (onApplyListener != null) {
            holder.mBinding.btnAccept.setOnClickListener(view -> onApplyListener.onAccept(holder, position));

            holder.mBinding.btnReject.setOnClickListener(view -> onApplyListener.onReject(holder, position));
        }

        // The agree flag is checked before the reject flag, so an item with both set shows the
        // passed label. Only when neither flag is set are the buttons shown and the status text
        // hidden.
        if (datas.get(position).isAgree()) {
            holder.mBinding.btnAccept.setVisibility(View.GONE);
            holder.mBinding.btnReject.setVisibility(View.GONE);
            holder.mBinding.tvApplyStatus.setVisibility(View.VISIBLE);
            holder.mBinding.tvApplyStatus.setText("已通过");
        } else if (datas.get(position).isReject()){
            holder.mBinding.btnAccept.setVisibility(View.GONE);
            holder.mBinding.btnReject.setVisibility(View.GONE);
            holder.mBinding.tvApplyStatus.setVisibility(View.VISIBLE);
            holder.mBinding.tvApplyStatus.setText("已拒绝");
        } else {
            holder.mBinding.tvApplyStatus.setVisibility(View.GONE);
            holder.mBinding.btnAccept.setVisibility(View.VISIBLE);
            holder.mBinding.btnReject.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Public because OnApplyListener hands holders to callers outside the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemApplianceListBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnApplyListener {
        void onAccept(ViewHolder holder, int position);
        void onReject(ViewHolder holder, int position);
    }

    private OnApplyListener onApplyListener;
}
