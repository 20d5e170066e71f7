/*
 * Shows a set of seats: taken seats are drawn with the occupant's avatar, and free seats with
 * their number and a selected or default icon. A tap on a free seat reports its number to the
 * listener and then marks it as the single selected seat, which redraws every row.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastUserSeatRecyclerBinding;
import com.zalvitro.vivi.model.bean.SeatsBean;

import java.util.List;

public class BroadcastUserSeatAdapter extends RecyclerView.Adapter<BroadcastUserSeatAdapter.ViewHolder> {
    private Context mContext;
    private List<SeatsBean> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Seat number currently highlighted, compared with each seat's number rather than its
     * position; -1 until a seat is chosen or set from outside.
     */
    private int selectSeatNo = -1;

    public BroadcastUserSeatAdapter(Context mContext, List<SeatsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_user_seat_recycler, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final SeatsBean infoBean = dataList.get(i);

        // State 3 disables the row, so its click listener does not fire, and shows the avatar with
        // no number; every other state is enabled and drawn from the selection.
        if (infoBean.getSeat_state() == 3) {
            viewHolder.itemView.setEnabled(false);
            viewHolder.binding.tvNo.setText("");
            Glide.with(mContext).load(infoBean.getAvatar()).into(viewHolder.binding.ivBg);
        } else {
            viewHolder.itemView.setEnabled(true);
            viewHolder.binding.tvNo.setText(String.valueOf(infoBean.getNo()));
            if (selectSeatNo == infoBean.getNo()) {
                viewHolder.binding.ivBg.setImageResource(R.mipmap.icon_user_seat_sel);
            } else {
                viewHolder.binding.ivBg.setImageResource(R.mipmap.icon_user_seat_def);
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean.getNo());
                    // The selection is updated after the callback and only when a listener is set;
                    // it goes through setSelectSeatNo, which redraws the whole list.
                    setSelectSeatNo(infoBean.getNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Callable from outside to preselect a seat, or to clear the selection with a number no seat
     * has; the full refresh redraws both the old and the new selection.
     */
    public void setSelectSeatNo(int selectSeatNo) {
        this.selectSeatNo = selectSeatNo;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastUserSeatRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int seatNo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
