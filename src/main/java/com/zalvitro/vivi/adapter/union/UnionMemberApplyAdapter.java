/*
 * Lists requests to join a union in data-bound item_union_apply_judge rows, showing avatar, name,
 * sex icon, user id and age. Each request's status decides whether the accept and ignore buttons
 * appear or a fixed status label replaces them. Button taps report only the bound position to
 * OnJudgeListener, so the caller finds the request in its own list. The row changes only after the
 * adapter is notified and rebinds it.
 */
package com.zalvitro.vivi.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemUnionApplyJudgeBinding;
import com.zalvitro.vivi.model.bean.union.UnionApplyBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class UnionMemberApplyAdapter extends RecyclerView.Adapter<UnionMemberApplyAdapter.ViewHolder> {
    private Context context;
    private List<UnionApplyBean.InfoBean> data;
    private OnJudgeListener listener;

    public UnionMemberApplyAdapter(Context context, List<UnionApplyBean.InfoBean> data, OnJudgeListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_union_apply_judge, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtil.getInstance().load(context, holder.mBinding.ivThumb, data.get(position).getAvatar());
        holder.mBinding.tvName.setText(data.get(position).getUser_nicename());
        // Sex 0 gets the boy icon and any other value gets the girl icon.
        if (data.get(position).getSex() == 0) {
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        } else {
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        }
        holder.mBinding.tvUserid.setText("用户ID:" + data.get(position).getUni_id());
        holder.mBinding.tvAge.setText(data.get(position).getAge());

        holder.itemView.setOnClickListener(v -> {
            ArouteHelper.personalInfoDetail(data.get(position).getId()).navigation();
        });
        // Status 1 marks the request as passed, 2 as ignored and 3 as cancelled. Each of these
        // hides both buttons and shows the matching label.
        if (data.get(position).getStatus() == 1) {
            holder.mBinding.btnAccept.setVisibility(View.GONE);
            holder.mBinding.btnIgnore.setVisibility(View.GONE);
            holder.mBinding.tvStatus.setVisibility(View.VISIBLE);
            holder.mBinding.tvStatus.setText("已通过");
        } else if (data.get(position).getStatus() == 2) {
            holder.mBinding.btnAccept.setVisibility(View.GONE);
            holder.mBinding.btnIgnore.setVisibility(View.GONE);
            holder.mBinding.tvStatus.setVisibility(View.VISIBLE);
            holder.mBinding.tvStatus.setText("已忽略");
        } else if (data.get(position).getStatus() == 3) {
            holder.mBinding.btnAccept.setVisibility(View.GONE);
            holder.mBinding.btnIgnore.setVisibility(View.GONE);
            holder.mBinding.tvStatus.setVisibility(View.VISIBLE);
            holder.mBinding.tvStatus.setText("已取消");
        } else {
            holder.mBinding.btnAccept.setVisibility(View.VISIBLE);
            holder.mBinding.btnIgnore.setVisibility(View.VISIBLE);
            holder.mBinding.tvStatus.setVisibility(View.GONE);
        }
        // Both listeners are set even when the buttons are hidden. They report the position
        // captured at this bind, which matches the list only as long as the adapter rebinds after
        // the data changes.
        holder.mBinding.btnAccept.setOnClickListener(v -> {
            listener.onAccept(position);
        });
        holder.mBinding.btnIgnore.setOnClickListener(v -> {
            listener.onIgnore(position);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemUnionApplyJudgeBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * The host implements this to act on a request at a given position, then updates its status
     * and refreshes the adapter.
     */
    public interface OnJudgeListener {
        void onAccept(int position);

        void onIgnore(int position);
    }
}
