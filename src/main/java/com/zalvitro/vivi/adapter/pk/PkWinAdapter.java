/*
 * Lists PK seat entries as rows showing heart value, nickname and avatar. Each inflated
 * item_pk_win_member view gets one data-binding object, kept in its holder. The adapter keeps the
 * caller's list reference, so changes to that list show only after the caller notifies the
 * adapter.
 */
package com.zalvitro.vivi.adapter.pk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemPkWinMemberBinding;
import com.zalvitro.vivi.model.bean.PKSeatBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class PkWinAdapter extends RecyclerView.Adapter<PkWinAdapter.ViewHolder> {

    private Context context;
    private List<PKSeatBean> data;

    public PkWinAdapter(Context context, List<PKSeatBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pk_win_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with an empty string turns the heart value into text for setText.
        holder.mBinding.tvHeat.setText(data.get(position).getHeart_value() + "");
        holder.mBinding.tvName.setText(data.get(position).getUser_nicename());
        GlideUtil.getInstance().load(context, holder.mBinding.ivAvatar, data.get(position).getAvatar());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPkWinMemberBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated view, which
            // gives typed access to tvHeat, tvName and ivAvatar.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
