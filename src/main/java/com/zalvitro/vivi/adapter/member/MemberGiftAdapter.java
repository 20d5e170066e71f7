/*
 * Shows membership gifts as rows with an icon, a title followed by a quantity, and a second value.
 * The icon is loaded through GlideUtil, and the text fields are filled by formatting values from
 * the gift bean. Each holder binds its layout once through DataBindingUtil, rows read the shared
 * list by position, and a null list gives zero rows.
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
import com.zalvitro.vivi.databinding.ItemMemberGiftRecyclerBinding;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class MemberGiftAdapter extends RecyclerView.Adapter<MemberGiftAdapter.ViewHolder> {

    private Context mContext;
    private List<MemberListBean.InfoBean.GiftsBean> dataList;

    public MemberGiftAdapter(Context mContext, List<MemberListBean.InfoBean.GiftsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_gift_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberListBean.InfoBean.GiftsBean giftsBean = dataList.get(position);

        // The icon value is handed to GlideUtil as this row's image source.
        GlideUtil.getInstance().load(mContext, holder.binding.ivMemberGiftIcon, giftsBean.getIcon());
        // Title and count are joined with an x, e.g. title Rose and count 3 show "Rosex3".
        holder.binding.tvMemberGiftTitle.setText(String.format("%sx%s", giftsBean.getTitle(),giftsBean.getCount()));
        // String.valueOf turns getDemond's value into text before it is shown.
        holder.binding.tvMemberGiftDemond.setText(String.valueOf(giftsBean.getDemond()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberGiftRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
