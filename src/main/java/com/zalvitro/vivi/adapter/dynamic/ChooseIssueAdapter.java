/*
 * Shows chosen topics as "# topic #" chips, each with a close icon. A tap on the icon reports the
 * row index to a delete listener. The adapter never changes its list itself, so the listener's
 * owner must remove the entry and notify the adapter. getIssuesStr turns the same list into one
 * comma-separated string.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.AddPicAdapter;
import com.zalvitro.vivi.databinding.ItemChooseIssueBinding;

import java.util.List;

public class ChooseIssueAdapter extends RecyclerView.Adapter<ChooseIssueAdapter.ViewHolder> {
    private List<String> data;
    private Context mContext;
    /**
     * Uses AddPicAdapter's listener type. While it is null, taps on the close icon do nothing.
     */
    private AddPicAdapter.OnDeleteClickListener onDeleteClickListener;
    public void setOnDeleteClickListener(AddPicAdapter.OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }


    public ChooseIssueAdapter(List<String> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_issue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mBinding.tvIssue.setText("# " + data.get(position) + " #");
        holder.mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteClickListener != null) {
                    // Passes the position captured at bind time. The receiver decides what to
                    // remove.
                    onDeleteClickListener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemChooseIssueBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnDeleteItem {
        void onDelete(int position);
    }

    /**
     * 获取话题字符串：例： 话题1,话题2
     */
    public String getIssuesStr() {
        // An empty list returns "". A single topic has no comma, and ["a","b"] gives "a,b",
        // because the separator is only added before the last index.
        String str = "";

        for (int i = 0; i < data.size(); i++) {
            str += data.get(i);
            if (i != data.size() - 1) {
                str += ",";
            }
        }
        return str;
    }
}
