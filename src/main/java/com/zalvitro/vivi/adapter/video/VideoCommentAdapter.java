/*
 * Binds video comments to rows. Each row shows the commenter's avatar, the text decoded by
 * CharsetUtil, the nickname and a date-plus-time stamp, and a nested reply list when the comment
 * has replies. A tap on a row is passed on as the row position through the OnClickItemListener
 * given to setListener.
 */
package com.zalvitro.vivi.adapter.video;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.VideoReCommentAdapter;
import com.zalvitro.vivi.databinding.ItemVideoCommentBinding;
import com.zalvitro.vivi.model.bean.VideoCommentBean;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {

    private Context mContext;
    private List<VideoCommentBean.InfoBean> data;
    private OnClickItemListener listener;

    public VideoCommentAdapter(Context mContext, List<VideoCommentBean.InfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public VideoCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCommentAdapter.ViewHolder holder, int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivThumb, data.get(position).getAvatar());
        holder.mBinding.tvComment.setText(CharsetUtil.unicodeToString(data.get(position).getContent()));
        holder.mBinding.tvNickname.setText(data.get(position).getUser_nicename());
        // formatDateTime reads create_time as epoch milliseconds. The two calls format the date
        // and the time separately, and the results are joined with a space.
        holder.mBinding.tvDate.setText(DateUtils.formatDateTime(mContext, data.get(position).getCreate_time(), DateUtils.FORMAT_SHOW_DATE) + " " + DateUtils.formatDateTime(mContext, data.get(position).getCreate_time(), DateUtils.FORMAT_SHOW_TIME));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setListener must be called
                // before any row can be tapped.
                listener.onClick(position);
            }
        });
        if (data.get(position).getRe() != null && data.get(position).getRe().size() > 0) {
            holder.mBinding.rvSecondComment.setVisibility(View.VISIBLE);
            List<VideoCommentBean.InfoBean.ReBean> re = data.get(position).getRe();
            // A new reply adapter is built on every bind, so a recycled row never keeps the
            // replies of the comment it showed before.
            VideoReCommentAdapter adapter = new VideoReCommentAdapter(mContext, re);
            RecycleViewMangerUtil.setRecycleViewLl(holder.mBinding.rvSecondComment, mContext, 1, adapter);
        } else {
            // Hiding the list when there are no replies keeps a recycled row from showing an old
            // reply list.
            holder.mBinding.rvSecondComment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemVideoCommentBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped comment row.
     */
    public interface OnClickItemListener {
        void onClick(int item);
    }

}
