/*
 * Shows the gifts of a membership option as icon-and-title rows. The icon is loaded through
 * GlideUtil and the title is set as formatted text. Each holder binds its layout once through
 * DataBindingUtil, rows read the shared list by position, and a null list gives zero rows.
 */
package com.zalvitro.vivi.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemMemberDiscountsGiftRecyclerBinding;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class MemberDiscountsGiftAdapter extends RecyclerView.Adapter<MemberDiscountsGiftAdapter.ViewHolder> {

    private Context mContext;
    private List<MemberListBean.InfoBean.GiftsBean> dataList;

    public MemberDiscountsGiftAdapter(Context mContext, List<MemberListBean.InfoBean.GiftsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_discounts_gift_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberListBean.InfoBean.GiftsBean giftsBean = dataList.get(position);

        // The gift's icon value is passed straight to GlideUtil as the image source for this row.
        GlideUtil.getInstance().load(mContext, holder.binding.ivMemberGiftIcon, giftsBean.getIcon());
        // Formatting with %s turns a null title into the text "null" instead of passing null to
        // setText.
        holder.binding.tvMemberGiftTitle.setText(String.format("%s", giftsBean.getTitle()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be set up before its data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once when the holder is created, so onBindViewHolder only updates its views.
         */
        private ItemMemberDiscountsGiftRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
