/*
 * Plain RecyclerView adapter that lists unions in data-bound item_union rows, showing a thumbnail,
 * name, member count, formatted consume value, rank badge and apply or cancel button. The first
 * three positions show a medal image and later positions show a two-digit rank number. Button taps
 * are not acted on here; they are forwarded to the OnClickItemListener with the row position and
 * BUTTON_APPLY or BUTTON_CANCEL, so the listener given to the constructor must be non-null before
 * any row is bound.
 */
package com.zalvitro.vivi.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemUnionBinding;
import com.zalvitro.vivi.model.bean.union.UnionBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class UnionAdapter extends RecyclerView.Adapter<UnionAdapter.ViewHolder> {
    private Context context;
    private List<UnionBean.InfoBean> data;
    private OnClickItemListener listener;
    /**
     * These type codes are passed as the second argument of OnClickItemListener.onClick so the
     * caller can tell the two buttons apart.
     */
    public static final int BUTTON_APPLY = 1;
    public static final int BUTTON_CANCEL = 2;

    public UnionAdapter(Context context, List<UnionBean.InfoBean> data,OnClickItemListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_union, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //图片
        GlideUtil.getInstance().load(context, holder.mBinding.ivThumb, data.get(position).getThumb());
        holder.mBinding.tvName.setText(data.get(position).getName());
        holder.mBinding.tvCount.setText(data.get(position).getMembers() + "人");
        String demond;
        // Values strictly above 10000 are divided by ten thousand and get a W suffix, so 123456
        // shows as 12.35W, while exactly 10000 shows as 10000.00. DecimalFormat("0.00") always
        // prints two decimals and rounds half-even by default.
        if (data.get(position).getTotal_demond() > 10000) {
            demond = new DecimalFormat("0.00").format(data.get(position).getTotal_demond() / 10000.0) + "W";
        } else {
            demond = new DecimalFormat("0.00").format(data.get(position).getTotal_demond());
        }
        holder.mBinding.tvConsume.setText("消费值 " + demond);
        // Both the medal image and the number text have their visibility set in each branch,
        // because a recycled holder may come from the other kind of row.
        if (position < 3) {
            holder.mBinding.ivNum.setVisibility(View.VISIBLE);
            holder.mBinding.tvNum.setVisibility(View.GONE);
            if (position == 0) {
                holder.mBinding.ivNum.setBackgroundResource(R.mipmap.gonghui_no1_icon);
            } else if (position == 1) {
                holder.mBinding.ivNum.setBackgroundResource(R.mipmap.gonghui_no2_icon);
            } else if (position == 2) {
                holder.mBinding.ivNum.setBackgroundResource(R.mipmap.gonghui_no3_icon);
            }
        } else {
            holder.mBinding.ivNum.setVisibility(View.GONE);
            holder.mBinding.tvNum.setVisibility(View.VISIBLE);
            // Shows position+1 as exactly two digits by taking its tens and ones digits. Position
            // 3 shows 04 and position 9 shows 10, while rank 105 (position 104) drops its hundreds
            // digit and shows 05.
            holder.mBinding.tvNum.setText((position + 1) % 100 / 10 + "" + (position + 1) % 10);
        }
        // The applied flag decides which one of the two buttons is visible. Exactly one of them
        // shows for each row.
        if(data.get(position).isApplied()){
            holder.mBinding.btnApply.setVisibility(View.GONE);
            holder.mBinding.btnApplyCancel.setVisibility(View.VISIBLE);
        }else {
            holder.mBinding.btnApply.setVisibility(View.VISIBLE);
            holder.mBinding.btnApplyCancel.setVisibility(View.GONE);
        }
        // The position passed on is the one captured at this bind, not the holder's current
        // adapter position.
        holder.mBinding.btnApply.setOnClickListener(v->{
            listener.onClick(position,BUTTON_APPLY);
        });
        holder.mBinding.btnApplyCancel.setOnClickListener(v->{
            listener.onClick(position,BUTTON_CANCEL);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemUnionBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder from the inflated item_union view and reused
            // on every bind.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
    public interface OnClickItemListener {
        void onClick(int position, int type);
    }
}
