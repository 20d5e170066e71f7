/*
 * Shows membership price options as selectable cards, with one card highlighted at a time. The
 * selected index starts at 0, so the first card is highlighted at first. A tap calls the
 * registered listener with that option's bean, records the new index and rebinds every row, so the
 * old card loses its highlight. Each holder binds its layout once through DataBindingUtil, and a
 * null list gives zero rows.
 */
package com.zalvitro.vivi.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemMemberDiscountsRecyclerBinding;
import com.zalvitro.vivi.model.bean.member.MemberListBean;

import java.util.List;

public class MemberDiscountsAdapter extends RecyclerView.Adapter<MemberDiscountsAdapter.ViewHolder> {

    /**
     * Index of the highlighted card, shared by all binds; it starts at 0, so with a non-empty list
     * the first option begins selected.
     */
    private int selectPosition = 0;

    private Context mContext;
    private List<MemberListBean.InfoBean> dataList;

    public MemberDiscountsAdapter(Context mContext, List<MemberListBean.InfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_discounts_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberListBean.InfoBean infoBean = dataList.get(position);

        // The selected card gets the sel background with #FCB735 price text, and every other card
        // gets the def background with #333A4A text, so a recycled view never keeps an old style.
        if (position == selectPosition) {
            holder.binding.item.setBackgroundResource(R.drawable.bg_member_discounts_sel);
            holder.binding.tvMemberMoney.setTextColor(Color.parseColor("#FCB735"));
        } else {
            holder.binding.item.setBackgroundResource(R.drawable.bg_member_discounts_def);
            holder.binding.tvMemberMoney.setTextColor(Color.parseColor("#333A4A"));
        }
        // The price is shown with a 元 suffix, e.g. 30 becomes "30元", and the second line shows the
        // original price in the same way.
        holder.binding.tvMemberMoney.setText(String.format("%s元", infoBean.getPrice()));
        holder.binding.tvMemberHint.setText(String.format("原价%s元", infoBean.getOrign_price()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps neither report nor move the highlight.
                if (onItemClickListener != null) {
                    // The listener runs before the selection changes, so at that moment
                    // selectPosition still holds the previous choice.
                    onItemClickListener.onClick(infoBean);
                    selectPosition = position;
                    // A full rebind is needed because both the old and the new selected cards must
                    // be restyled.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberDiscountsRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnItemClickListener {
        public void onClick(MemberListBean.InfoBean bean);
    }

    /**
     * Set through setOnItemClickListener, and it stays null until then.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MemberDiscountsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
