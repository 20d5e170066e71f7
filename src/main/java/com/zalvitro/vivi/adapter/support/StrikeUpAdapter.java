/*
 * Lists candidates as a nickname, an avatar and a check mark whose image follows each item's
 * choose flag. The adapter never changes that flag itself. A tap on the row content only passes
 * the position to OnChangeCheckBoxListener. For the mark to change, the caller must update the
 * item and refresh the list.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemStrikeupListBinding;
import com.zalvitro.vivi.model.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class StrikeUpAdapter extends RecyclerView.Adapter<StrikeUpAdapter.ViewHolder> {

    private Context mContext;
    private List<StrikeUpAnchorBean.InfoBean> data;

    private OnChangeCheckBoxListener listener;

    public void setOnChangeCheckBoxListener(OnChangeCheckBoxListener listener) {
        this.listener = listener;
    }

    public StrikeUpAdapter(Context mContext, List<StrikeUpAnchorBean.InfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_strikeup_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 昵称
        holder.mBinding.tvNickname.setText(data.get(position).getUser_nicename());
        // 头像
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivThumb, data.get(position).getAvatar());
        // 是否选中
        if (data.get(position).isChoose()) {
            // Both branches set the image, so a recycled row always shows its own item's state.
            holder.mBinding.checkChoose.setBackgroundResource(R.mipmap.icon_jinriyf_gouxuan);
        } else {
            holder.mBinding.checkChoose.setBackgroundResource(R.mipmap.icon_jinriyf_weigx);
        }

        // Reports the bind-time position. The listener is called without a null check, so it must
        // be set before the first tap.
        holder.mBinding.content.setOnClickListener(view -> {
            listener.onChange(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStrikeupListBinding mBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Told which position was tapped. Toggling the flag and refreshing are left to the
     * implementer.
     */
    public interface OnChangeCheckBoxListener {
        void onChange(int position);
    }
}
