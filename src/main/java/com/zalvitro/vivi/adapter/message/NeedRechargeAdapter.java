/*
 * Shows recharge offers in item_discount_wood rows: the name, price, bonus diamonds, a
 * limited-offer badge and a countdown. chooseId marks one row, by position, as highlighted. Taps
 * go to OnClickItemListener with that position. Expired limited offers fire OnTimeOutListener
 * while they are being bound. The countdown and highlight only change when rows are rebound, so
 * the caller must call notify after time passes or after setChooseId.
 */
package com.zalvitro.vivi.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemDiscountWoodBinding;
import com.zalvitro.vivi.model.bean.chat.InvestBean;

import java.util.Formatter;
import java.util.List;

public class NeedRechargeAdapter extends RecyclerView.Adapter<NeedRechargeAdapter.ViewHolder> {

    private Context mContext;

    private List<InvestBean.InfoBean> datas;

    /**
     * Public and may stay null; it is null-checked before use, unlike the click listener.
     */
    public OnTimeOutListener onTimeOutListener;
    /**
     * A list position rather than an offer id; -1 means no row is highlighted.
     */
    private int chooseId = -1;
    /**
     * Called without a null check on tap, so it must be set before rows can be tapped.
     */
    private OnClickItemListener onClickItemListener;

    public NeedRechargeAdapter(Context mContext, List<InvestBean.InfoBean> data) {
        this.mContext = mContext;
        this.datas = data;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_discount_wood, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvTitle.setText(datas.get(position).getName());
        holder.mBinding.tvPrice.setText(datas.get(position).getPrice() + "元");
        holder.mBinding.tvExtra.setText("加送" + datas.get(position).getDemond() + "钻石");
        holder.mBinding.ivDiscount.setVisibility(datas.get(position).isIs_limit() ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the bonus slot's space when demond is 0, so rows stay
        // aligned.
        holder.mBinding.tvExtra.setVisibility(datas.get(position).getDemond() == 0 ? View.INVISIBLE : View.VISIBLE);
        if (datas.get(position).isIs_limit()) {
            // remaining seconds of the limited offer, shown as hh:mm:ss
            long time = System.currentTimeMillis() / 1000;
            // outdate_time is treated as epoch milliseconds and cut to whole seconds to match the
            // current time.
            long outDate = datas.get(position).getOutdate_time() / 1000;
            long diff = outDate - time;
            // An offer already past expiry fires the timeout callback on every bind of its row and
            // shows 00:00:00.
            if (diff < 0) {
                if (onTimeOutListener != null) {
                    this.onTimeOutListener.onTimeout();
                }
                diff = 0;
            }
            // For example, diff 3725 gives 3725/3600=1, (3725/60)%60=2 and 3725%60=5, which shows
            // "01:02:05". Hours do not wrap at 24, so 90000 shows "25:00:00".
            holder.mBinding.tvTime.setText(toTwoInt(diff / (60 * 60)) + ":" + toTwoInt((diff / 60) % 60) + ":" + toTwoInt(diff % 60));
        } else {
            holder.mBinding.tvTime.setText("");
        }

        // Both branches set the background and colours, because a recycled holder may carry the
        // other state.
        if (chooseId == position) {
            holder.mBinding.llContent.setBackgroundResource(R.drawable.bg_border_10dp_pink);
            holder.mBinding.tvTitle.setTextColor(0xFFFF5C5C);
            holder.mBinding.tvPrice.setTextColor(0xFFFF5C5C);
        } else {
            holder.mBinding.llContent.setBackgroundResource(R.drawable.layout_corner_10dp_gray_bg);
            holder.mBinding.tvTitle.setTextColor(0xFF000000);
            holder.mBinding.tvPrice.setTextColor(0xFF000000);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                onClickItemListener.onClick(position);
            }
        });
    }

    /**
     * %02d pads values below 10 with a zero and keeps every digit for larger values, such as 125
     * becoming "125".
     */
    private String toTwoInt(long time) {
        return new Formatter().format("%02d", time).toString();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public OnTimeOutListener getOnTimeOutListener() {
        return onTimeOutListener;
    }

    public void setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }


    /**
     * Invoked from onBindViewHolder, so it runs during layout and may fire several times for one
     * offer.
     */
    public interface OnTimeOutListener {
        void onTimeout();
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private ItemDiscountWoodBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
