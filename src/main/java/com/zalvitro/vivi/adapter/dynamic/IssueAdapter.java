/*
 * Lists issues with a title, a summary and a participant count, and hands the tapped issue's bean
 * to a click callback. The callback is given at construction and is called for every row tap. Each
 * holder binds its layout once through DataBindingUtil, and rows read the shared list by position
 * on every bind.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemIssueListBinding;
import com.zalvitro.vivi.model.bean.dynamic.IssueBean;

import java.util.List;

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemIssueListBinding mBinding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    private Context mContext;
    private List<IssueBean.InfoBean> data;
    private OnClickItem onClickListener;

    public IssueAdapter(Context mContext, List<IssueBean.InfoBean> data, OnClickItem onClickListener) {
        this.mContext = mContext;
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_issue_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvIssueTitle.setText(data.get(position).getName());
        holder.mBinding.tvIssueSummary.setText(data.get(position).getDescript());
        // The count is joined with the suffix as text, e.g. a count of 12 shows "12人参与", which
        // also keeps setText from treating a number as a resource id.
        holder.mBinding.tvJoinCount.setText(data.get(position).getCount()+"人参与");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The whole bean is passed on, not just its position, and the callback is called
               // without a null check, so one must be supplied to the constructor.
               onClickListener.onClick(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be non-null.
        return data.size();
    }

    public interface OnClickItem{
        /**
         * Receives the data bean of the row that was tapped.
         */
        void onClick(IssueBean.InfoBean bean);
    }
}
