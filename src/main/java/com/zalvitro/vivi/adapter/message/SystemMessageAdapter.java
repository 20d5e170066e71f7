/*
 * Lists system messages, each showing its content and, above it, a date that is shown only when
 * the message is not close in time to the one before it. The date decision compares neighbouring
 * list entries, so it depends on the order the caller gives the list.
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
import com.zalvitro.vivi.databinding.ItemSystemMessageBinding;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.util.TimeHelper;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Stored as given; the date rule reads neighbours in this same list.
     */
    private List<MessageBean.InfoBean> mData;

    public SystemMessageAdapter(Context context, List<MessageBean.InfoBean> data) {

        mContext = context;

        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvContent.setText(mData.get(position).getContent());
        // hide the date when within 30 minutes of the previous message
        if (position != 0 && Math.abs(mData.get(position).getCreate_date() - mData.get(position - 1).getCreate_date()) < 1800000L) {
            holder.mBinding.tvDate.setVisibility(View.GONE);
        } else {
            // Visibility is reset here because a recycled holder may have been hidden by the
            // previous branch.
            holder.mBinding.tvDate.setVisibility(View.VISIBLE);
            holder.mBinding.tvDate.setText(TimeHelper.transferLongToDate(mData.get(position).getCreate_date()));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private ItemSystemMessageBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
