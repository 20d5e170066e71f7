/*
 * Inflates one bound reply row per entry of the list. Each row shows the name followed by a colon,
 * then the reply text after CharsetUtil.unicodeToString has converted it.
 */
package com.zalvitro.vivi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemSecondCommentBinding;
import com.zalvitro.vivi.model.bean.VideoCommentBean;
import com.zalvitro.vivi.util.CharsetUtil;

import java.util.List;

/**
 * The replies under one video comment: replier's name and the reply text.
 */
public class VideoReCommentAdapter extends RecyclerView.Adapter<VideoReCommentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept as passed; this adapter has no method to replace it.
     */
    private List<VideoCommentBean.InfoBean.ReBean> data;

    public VideoReCommentAdapter(Context context, List<VideoCommentBean.InfoBean.ReBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_second_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoCommentBean.InfoBean.ReBean bean = data.get(position);
        // The colon appended after the name is a full-width one.
        holder.mBinding.tvNickname.setText(bean.getUser_nicename() + "：");
        // The stored content goes through CharsetUtil.unicodeToString before it is shown.
        holder.mBinding.tvComment.setText(CharsetUtil.unicodeToString(bean.getContent()));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSecondCommentBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
