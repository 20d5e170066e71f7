/*
 * Shows a numbered list of issue names, each rank counted from 1 and each name wrapped in hash
 * marks. A tap reports the row index and its name to an optional OnChooseIssueListener that is set
 * after construction. Each holder binds its layout once through DataBindingUtil, and rows read the
 * shared list by position on every bind.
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
import com.zalvitro.vivi.databinding.ItemHotIssueBinding;
import com.zalvitro.vivi.model.bean.TopicBean;

import java.util.List;

public class HotIssueAdapter extends RecyclerView.Adapter<HotIssueAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder{
         private ItemHotIssueBinding mBinding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    private OnChooseIssueListener listener;
    private List<TopicBean.InfoBean> data;
    private Context mContext;

    public HotIssueAdapter(List<TopicBean.InfoBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setListener(OnChooseIssueListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_issue,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Adding "" makes the value a String, so setText shows text rather than treating the int
        // as a resource id; position 0 shows "1".
        holder.mBinding.tvNumber.setText(position+1+"");
        // A name such as Travel is shown as "# Travel #".
        holder.mBinding.tvIssue.setText("# "+data.get(position).getName()+" #");
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The listener is optional, and while it is unset, taps are ignored.
                   if (listener!=null) {
                       // The row index, not an id stored in the bean, fills the callback's id
                       // parameter, together with the name at that index.
                       listener.onChoose(position,data.get(position).getName());
                   }
               }
           });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be non-null before the adapter is
        // attached.
        return data.size();
    }

    public interface OnChooseIssueListener{
        /**
         * id receives the row position and name receives the issue's display name.
         */
        void onChoose(int id, String name);
    }
}
