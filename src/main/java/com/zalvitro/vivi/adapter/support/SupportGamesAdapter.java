/*
 * Shows game entries, each with an avatar and a title, and reports taps by position to
 * OnClickItemListener. Every bind resizes the avatar to a square whose side scales with the screen
 * size.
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
import com.zalvitro.vivi.databinding.ItemSupportGamesBinding;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class SupportGamesAdapter extends RecyclerView.Adapter<SupportGamesAdapter.ViewHolder> {

    private Context context;
    private List<GamesBean.InfoBean.ListBean> data;

    private OnClickItemListener listener;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public SupportGamesAdapter(Context context, List<GamesBean.InfoBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_support_games, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // The layout params are edited in place and then reapplied with setLayoutParams, so the
        // view requests a new layout.
        ViewGroup.LayoutParams layoutParams = holder.mBinding.ivAvatar.getLayoutParams();
        // The side is the smaller of width*51/375 and height*51/666, using integer division. For a
        // 1080x2340 screen that is min(146, 179) = 146 px. Width and height get the same value, so
        // the image stays square.
        layoutParams.width = Math.min(widthPixels * 51 / 375, heightPixels * 51 / 666);
        layoutParams.height = Math.min(widthPixels * 51 / 375, heightPixels * 51 / 666);
        holder.mBinding.ivAvatar.setLayoutParams(layoutParams);
        GlideUtil.getInstance().load(context, holder.mBinding.ivAvatar, data.get(position).getThumb());
        holder.mBinding.tvName.setText(data.get(position).getTitle());

        // Reports the bind-time position. The listener is called without a null check, so
        // setListener must run before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSupportGamesBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }
}
