/*
 * Shows games as item_talent cells with a title and thumbnail, passing the tapped position to an
 * optional listener that the owning adapter uses to look the game up. When isShowJudgeStatus is
 * set, each game's status value picks a badge; otherwise the badge is hidden. The list is the
 * caller's own and is read on every bind, so the caller fills it and calls notifyDataSetChanged.
 */
package com.zalvitro.vivi.adapter.talent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemTalentBinding;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

/**
 * 游戏
 */
public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.ViewHolder> {
    private Context context;
    private OnClickItemListener listener;
    /**
     * Shared with the creating adapter, which clears and refills it; the index passed to the
     * listener points into this same list.
     */
    private List<GamesBean.InfoBean.ListBean> datas;
    private boolean isShowJudgeStatus;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public GamesAdapter(Context context, List<GamesBean.InfoBean.ListBean> datas,boolean isShowJudgeStatus) {
        this.context = context;
        this.datas = datas;
        this.isShowJudgeStatus = isShowJudgeStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_talent, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mBinding.tvName.setText(datas.get(position).getTitle());
        GlideUtil.getInstance().load(context, holder.mBinding.ivAvatar, datas.get(position).getThumb());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set is ignored.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        // Badge rule: -1 hides it, 0 shows the judge icon, 1 the accept icon and 2 the refuse
        // icon; with isShowJudgeStatus false it is always hidden.
        if (isShowJudgeStatus){
            // Any other status value makes the badge visible without setting its background, so it
            // keeps whatever background the recycled view last had.
            if (-1 != datas.get(position).getStatus()){
                holder.mBinding.tvStatus.setVisibility(View.VISIBLE);
                if (0 ==datas.get(position).getStatus()){
                    holder.mBinding.tvStatus.setBackgroundResource(R.mipmap.icon_judge);
                }else if (1 ==datas.get(position).getStatus()){
                    holder.mBinding.tvStatus.setBackgroundResource(R.mipmap.icon_accept);
                }else if (2 ==datas.get(position).getStatus()){
                    holder.mBinding.tvStatus.setBackgroundResource(R.mipmap.icon_refuse);
                }
            }else {
                holder.mBinding.tvStatus.setVisibility(View.GONE);
            }
        }else {
            holder.mBinding.tvStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTalentBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    public interface OnClickItemListener {
        void onClick(int postion);
    }
}
