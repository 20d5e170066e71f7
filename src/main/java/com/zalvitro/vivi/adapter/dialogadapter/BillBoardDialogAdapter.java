/*
 * Binds broadcast ranking entries to rows with a rank number, a formatted amount, name, avatar and
 * sex icon. Tapping a row opens that user's personal detail page through ArouteHelper. The list
 * passed to the constructor is read directly on every bind.
 */
package com.zalvitro.vivi.adapter.dialogadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemBroadcastReceiveBinding;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastReceiveRankBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class BillBoardDialogAdapter extends RecyclerView.Adapter<BillBoardDialogAdapter.ViewHolder> {
    private List<BroadcastReceiveRankBean.InfoBean> data;
    private Context mContext;

    public BillBoardDialogAdapter(Context context, List<BroadcastReceiveRankBean.InfoBean> list) {
        this.mContext = context;
        this.data = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_receive, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Builds a two-digit rank label that begins at 4, not 1. For example, position 0 gives
        // "0"+"4" = "04" and position 6 gives "1"+"0" = "10".
        holder.mBinding.tvNum.setText(String.valueOf((position + 4) / 10) + (String.valueOf((position + 4) % 10)));
        // Amounts above 10000 are divided by 10000 and given a "W" suffix, so 25000 shows "2.50W".
        // Exactly 10000 is not above the limit and shows "10000.00".
        holder.mBinding.tvDemond.setText(data.get(position).getDemond() > 10000 ? new DecimalFormat("0.00").format((data.get(position).getDemond() / 10000.00)) + "W" : new DecimalFormat("0.00").format((data.get(position).getDemond())));
        holder.mBinding.tvName.setText(data.get(position).getUser_nicename());

        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, data.get(position).getAvatar());
        // A sex value of 0 shows the boy icon, and any other value shows the girl icon.
        holder.mBinding.ivSex.setBackgroundResource(data.get(position).getSex() == 0 ? R.mipmap.icon_boy : R.mipmap.icon_girl);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Uses the position captured when the row was bound to look up the user id at click
               // time.
               ArouteHelper.personalInfoDetail(data.get(position).getUser_id()).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemBroadcastReceiveBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

}
