/*
 * Binds order records to RecyclerView rows, each showing the creation time, avatar, nickname,
 * title tag, unit price, count, total and a status label. The status passed to the constructor
 * picks one of two button rules. When it is 1, the start button and countdown show only for orders
 * in status 2. For any other value, the button shows with new text for order status 7 or 4. Row
 * taps and button taps are passed out by position to the two listener interfaces, which are called
 * with no null check and so must be set before a tap.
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
import com.zalvitro.vivi.databinding.ItemMyOrderBinding;
import com.zalvitro.vivi.model.bean.paidan.MyOrderBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.PriceTypeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<MyOrderBean.InfoBean> data;
    private OnStartOrderListener onStartOrderListener;
    /**
     * List mode fixed at construction. Only the value 1 is tested, and every other value takes the
     * second button rule; it is separate from each order's own status.
     */
    private int status;
    private OnClickItemListener onClickItemListener;

    public MyOrderAdapter(Context mContext, List<MyOrderBean.InfoBean> data, int status) {
        this.mContext = mContext;
        this.data = data;
        this.status = status;
    }

    public MyOrderAdapter.OnStartOrderListener getOnStartOrderListener() {
        return onStartOrderListener;
    }

    public void setOnStartOrderListener(MyOrderAdapter.OnStartOrderListener onStartOrderListener) {
        this.onStartOrderListener = onStartOrderListener;
    }

    public MyOrderAdapter.OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(MyOrderAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyOrderAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyOrderAdapter.ViewHolder holder, final int position) {

        // The Date constructor reads create_time as milliseconds since the epoch.
        Date date = new Date(data.get(position).getCreate_time());
        // A new formatter is made on every bind, using the default locale and time zone, and gives
        // minute precision with no seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.mBinding.tvDate.setText(sdf.format(date));
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, data.get(position).getAvatar());
        holder.mBinding.tvUserName.setText(data.get(position).getUser_nicename());
        holder.mBinding.tvTag.setText("#" + data.get(position).getTitle());
        // Unit price line: the demond amount, a fixed currency label, then the label PriceTypeUtil
        // gives for price_type.
        holder.mBinding.tvCost.setText(data.get(position).getDemond() + "钻石" + "/" + PriceTypeUtil.getType(mContext,data.get(position).getPrice_type()));
        holder.mBinding.tvAmount.setText("x" + data.get(position).getCount());
        // The product is computed before string concatenation because * binds tighter than +, so
        // demond 30 with count 2 gives "60/". The unit label is picked here with its own inline
        // test: price_type 0 takes the first label and any other value takes the second.
        holder.mBinding.tvSumCost.setText(data.get(position).getDemond() * data.get(position).getCount() + "/" + (data.get(position).getPrice_type() == 0 ? "局" : "半小时"));

        // getStatusText turns an unknown code into an empty string, so the label is blanked rather
        // than left with a recycled row's text.
        holder.mBinding.tvStatus.setText(getStatusText(data.get(position).getStatus()));

        // Visibility is set in both branches because holders are recycled, and a row must not keep
        // the previous order's button state.
        if(status == 1) {
            if (data.get(position).getStatus() == 2) {
                holder.mBinding.btnStart.setVisibility(View.VISIBLE);
                holder.mBinding.tvCountdown.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.btnStart.setVisibility(View.GONE);
                holder.mBinding.tvCountdown.setVisibility(View.GONE);
            }
        }else{
            // In this mode the countdown view is never changed. Statuses 7 and 4 each set their
            // own button text and the same gradient background; every other status hides the
            // button.
            if(data.get(position).getStatus()==7){
                holder.mBinding.btnStart.setVisibility(View.VISIBLE);
                holder.mBinding.btnStart.setText("确认完成");
                holder.mBinding.btnStart.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_12dp);
            }else if(data.get(position).getStatus()==4){
                holder.mBinding.btnStart.setVisibility(View.VISIBLE);
                holder.mBinding.btnStart.setText("再来一单");
                holder.mBinding.btnStart.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_12dp);
            }else{
                holder.mBinding.btnStart.setVisibility(View.GONE);
            }
        }

        holder.mBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartOrderListener.onStart(position);
            }
        });

        // Each listener captures the position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemListener.onClick(position);
            }
        });
        holder.mBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartOrderListener.onStart(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list handed to the constructor, which is kept as the same object,
        // so changes to it show after a notify call.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMyOrderBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated item_my_order
            // view, and every child view is reached through it.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnStartOrderListener {
        void onStart(int position);
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }

    /**
     * Maps order status codes 0 to 7 to their display labels. Any other code falls to the empty
     * default and returns "".
     */
    private String getStatusText(int status){
        String value = "";
        switch (status) {
            case 0:
                value = "待支付";
                break;
            case 1:
                value = "已支付";
                break;
            case 2:
                value = "已接单";
                break;
            case 3:
                value = "申请取消";
                break;
            case 4:
                value = "已完成";
                break;
            case 5:
                value = "已拒绝";
                break;
            case 6:
                value = "已取消";
                break;
            case 7:
                value = "进行中";
                break;
            default:
        }
        return value;
    }
}
