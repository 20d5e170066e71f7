/*
 * Shows the red packets a user can claim: each row has an avatar, a nickname, a diamond count and
 * a label that either reads as open or counts down to the packet's receive start time. Each
 * ViewHolder owns at most one CountDownTimer, and every bind cancels the old one before a new one
 * is made, so a recycled row never shows another item's countdown. A tap re-checks the clock on
 * its own and passes the item to the listener only once the start time has passed; before that it
 * shows a toast.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemRedPacketCanGetRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.List;

public class RedPacketCanGetAdapter extends RecyclerView.Adapter<RedPacketCanGetAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Kept by reference as passed in; a null list is shown as zero rows.
     */
    private List<RedPacketCanGetListBean.InfoBean> dataList;

    private OnItemClickListener onItemClickListener;

    public RedPacketCanGetAdapter(Context mContext, List<RedPacketCanGetListBean.InfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RedPacketCanGetAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_can_get_recycler, parent, false);
        return new RedPacketCanGetAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RedPacketCanGetAdapter.ViewHolder holder, int position) {

        final RedPacketCanGetListBean.InfoBean infoBean = dataList.get(position);

        // The same drawable is shown while the avatar loads and if loading fails.
        Glide.with(mContext).load(infoBean.getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(holder.binding.ivUserAvatar);
        holder.binding.tvUserName.setText(String.valueOf(infoBean.getUser_nicename()));
        holder.binding.tvDiamondNum.setText(String.format(mContext.getResources().getString(R.string.red_bag_diamond_number), String.valueOf(infoBean.getDemonds())));

        /*开红包倒计时*/
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        // Seconds since the receive start, which is in epoch milliseconds like currentTimeMillis;
        // zero or more means the packet is already open, and integer division rounds less than one
        // second early up to 0.
        final long time = (System.currentTimeMillis() - infoBean.getStart_receive_date()) / 1000;
        if (time >= 0) {
            holder.binding.tvTime.setText(mContext.getResources().getString(R.string.red_bag_open));
        } else {
            // Counts down the remaining milliseconds with one tick per second.
            holder.countDownTimer = new CountDownTimer((infoBean.getStart_receive_date() - System.currentTimeMillis()), 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows minutes’seconds and pads seconds below 10 with a zero, so 125,000 ms
                    // gives 125 s and "2’05"; minutes are not wrapped, so 3,700 s shows as
                    // "61’40".
                    if ((millisUntilFinished / 1000) % 60 < 10) {
                        holder.binding.tvTime.setText(millisUntilFinished / 1000 / 60 + "’" + "0" + ((millisUntilFinished / 1000) % 60) + mContext.getResources().getString(R.string.red_bag_start));
                    } else {
                        holder.binding.tvTime.setText(millisUntilFinished / 1000 / 60 + "’" + (millisUntilFinished / 1000) % 60 + mContext.getResources().getString(R.string.red_bag_start));
                    }
                }

                @Override
                public void onFinish() {
                    holder.binding.tvTime.setText(mContext.getResources().getString(R.string.red_bag_open));
                }
            };
            holder.countDownTimer.start();
        }

        // The listener is reset on every bind so that a recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is checked again at tap time instead of relying on the label, so the
                // rule still holds if the timer was cancelled or has not ticked.
                long countdown = (System.currentTimeMillis() - infoBean.getStart_receive_date()) / 1000;
                if (countdown >= 0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(infoBean);
                    }
                } else {
                    ToastKit.showShort(mContext, mContext.getResources().getString(R.string.red_bag_open_hint));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The field is read at tap time, so a listener set after binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RedPacketCanGetListBean.InfoBean infoBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRedPacketCanGetRecyclerBinding binding;

        /**
         * Held here so the next bind of this holder can cancel it.
         */
        private CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
