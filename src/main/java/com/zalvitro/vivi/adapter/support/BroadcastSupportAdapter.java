/*
 * Binds voice-room cards showing the room thumbnail, category label, owner name, title and heat
 * count. Tapping a card, or any avatar in its nested seat row, opens the room when the app is in
 * guest-show mode or the user is logged in, and otherwise starts the login flow with the room id.
 * Each holder keeps its own nested BroadcastAnchorAdapter and seat list across binds. At most four
 * seat users are copied into that list, and the overflow flag drives the ellipsis in the nested
 * row.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ItemBroadcastSupportBinding;
import com.zalvitro.vivi.model.bean.talk.TalkRecommendBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BroadcastSupportAdapter extends RecyclerView.Adapter<BroadcastSupportAdapter.ViewHolder> {

    Context context;
    List<TalkRecommendBean.InfoBean> data;

    public BroadcastSupportAdapter(Context context, List<TalkRecommendBean.InfoBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_broadcast_support, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GlideUtil.getInstance().load(context, holder.mBinding.ivAvatar, data.get(position).getThumb());
        holder.mBinding.tvLabel.setText(data.get(position).getCat_name());
        // The 【房主】 prefix marks the nickname as the room owner's.
        holder.mBinding.tvUserName.setText("【房主】" + data.get(position).getUser_nicename());
        holder.mBinding.tvTitle.setText(data.get(position).getTitle());
        // Heat above 10000 is shown in units of ten thousand, so 25000 becomes "2.50W"; exactly
        // 10000 or less is shown whole, as in "10000.00".
        if (data.get(position).getHeat() > 10000)
            holder.mBinding.tvHeatNum.setText(new DecimalFormat("0.00").format(data.get(position).getHeat() / 10000.0) + "W");
        else
            holder.mBinding.tvHeatNum.setText(new DecimalFormat("0.00").format(data.get(position).getHeat()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guest-show and logged-in branches make the same call, and only a visitor in
                // neither state is sent to login.
                if (AppClient.getInstance().isShowGuest()) {
                    BroadcastUtil.getInstance().getRoomInfo(context, data.get(position).getId());
                } else if (AppClient.getInstance().isLogin()) {
                    BroadcastUtil.getInstance().getRoomInfo(context, data.get(position).getId());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(context, data.get(position).getId());
                }

            }
        });


        // Each holder builds its avatar adapter once and keeps it, rebuilding it only when the
        // overflow flag changes. The holder owns the seats list
        // and refills it on every bind, so the adapter sees new rows through the same list
        // reference.
        boolean more = data.get(position).getSeat_users().size() > 4;
        // The nested adapter takes its overflow flag only in its constructor, so a holder moving
        // between at most four seats and more than four must get a new one.
        if (holder.adapter == null || holder.isMore != more) {
            holder.isMore = more;

            // A new list is created for each new nested adapter, because that adapter keeps this
            // exact reference.
            holder.seats = new ArrayList<>();
            holder.adapter = new BroadcastAnchorAdapter(context, holder.seats, holder.isMore);
            // Attaches the new adapter to rvAnchor with a horizontal linear layout.
            RecycleViewMangerUtil.setRecycleViewLl(holder.mBinding.rvAnchor, context, RecyclerView.HORIZONTAL, holder.adapter);
            holder.adapter.setOnClickListener(new BroadcastAnchorAdapter.OnClickListener() {
                @Override
                public void onClick() {
                    // this listener is kept across rebinds, so resolve the holder's current item
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (AppClient.getInstance().isShowGuest()) {
                        BroadcastUtil.getInstance().getRoomInfo(context, data.get(current).getId());
                    } else if (AppClient.getInstance().isLogin()) {
                        BroadcastUtil.getInstance().getRoomInfo(context, data.get(current).getId());
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(context, data.get(current).getId());
                    }
                }
            });
        }

        // The list is cleared first so that rows from the item this holder showed before do not
        // stay.
        holder.seats.clear();
        if (data.get(position).getSeat_users().size() <= 4) {
            holder.seats.addAll(data.get(position).getSeat_users());
            holder.isMore = false;
        } else {
            // Only the first four seats are copied; six seat users, for example, show four
            // avatars, with the ellipsis on the first.
            for (int i = 0; i < 4; i++) {
                holder.seats.add(data.get(position).getSeat_users().get(i));
                holder.isMore = true;
            }
        }

        // Needed because the list was changed in place; without it the nested row keeps drawing
        // the old avatars.
        holder.adapter.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastSupportBinding mBinding;
        private BroadcastAnchorAdapter adapter;
        /**
         * Owned by this holder and shared by reference with the nested adapter; it is replaced
         * only when that adapter is rebuilt.
         */
        private List<TalkRecommendBean.SeatUsersBean> seats;

        /**
         * Records the overflow state that the current nested adapter was built with, and is
         * compared on each bind.
         */
        private boolean isMore = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }
    }

}
