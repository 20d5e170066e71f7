/*
 * Binds a user's talent entries to rows that show the avatar, title, price with its price-type
 * label, memo, and a switch that mirrors is_open. A switch tap only reports the position to the
 * optional listener, which then owns any change to the data. A row tap builds a route with
 * ArouteHelper.goModifyTalent from the entry's id, title, memo, demond, price type and category
 * id, passing empty strings for two arguments, and navigates to it.
 */
package com.zalvitro.vivi.adapter.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemMyTalentBinding;
import com.zalvitro.vivi.model.bean.paidan.TalentBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.PriceTypeUtil;

import java.util.List;

public class MyTalentAdapter extends RecyclerView.Adapter<MyTalentAdapter.ViewHolder> {

    private Context mContext;
    private List<TalentBean.InfoBean> datas;
    /**
     * Optional; switch taps do nothing while it is unset.
     */
    private onSwitchChangeListener listener;

    public MyTalentAdapter(Context mContext, List<TalentBean.InfoBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setListener(onSwitchChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public MyTalentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyTalentAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_talent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyTalentAdapter.ViewHolder holder, final int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, datas.get(position).getAvatar());
        holder.mBinding.tvGameName.setText(datas.get(position).getTitle());
        holder.mBinding.tvCost.setText(datas.get(position).getDemond() + "/" + PriceTypeUtil.getType(mContext, datas.get(position).getPrice_type()));
        holder.mBinding.tvMono.setText(datas.get(position).getMemo());
        // Any nonzero is_open counts as on. Both states are set so that a recycled holder never
        // keeps the previous entry's switch position.
        if (datas.get(position).getIs_open() == 0) {
            holder.mBinding.switchTalent.setChecked(false);
        } else {
            holder.mBinding.switchTalent.setChecked(true);
        }
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // above never trigger the callback.
        holder.mBinding.switchTalent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigation() starts the routed screen directly from the row tap.
                ArouteHelper.goModifyTalent(datas.get(position).getId(), datas.get(position).getTitle(), datas.get(position).getMemo(), "", "",
                        datas.get(position).getDemond(), datas.get(position).getPrice_type(), datas.get(position).getCat_id()).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMyTalentBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface onSwitchChangeListener {
        void onClick(int position);
    }
}
