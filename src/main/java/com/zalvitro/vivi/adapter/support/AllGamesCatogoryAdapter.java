/*
 * Shows game categories as text chips in a RecyclerView, styling each chip from its item's
 * isChoose flag. A chosen chip gets the purple gradient background and white text, and any other
 * chip gets the bordered background and dark text. Taps are passed to an optional listener with
 * the row position, which lets the caller change the choose flags and refresh the list.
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
import com.zalvitro.vivi.databinding.ItemAllGamesBinding;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;

import java.util.List;

public class AllGamesCatogoryAdapter extends RecyclerView.Adapter<AllGamesCatogoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's changes to this list show up after a notify call.
     */
    private List<GamesBean.InfoBean.ListBean> data;

    public AllGamesCatogoryAdapter(Context context, List<GamesBean.InfoBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    private OnClickItemListener listener;

    @NonNull
    @Override
    public AllGamesCatogoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_games, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllGamesCatogoryAdapter.ViewHolder holder, int position) {
        holder.mBinding.tvName.setText(data.get(position).getTitle());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // styling of the item it showed before.
        if (!data.get(position).isChoose()) {
            holder.mBinding.tvName.setBackgroundResource(R.drawable.bg_round_border_f7_10dp);
            holder.mBinding.tvName.setTextColor(0xFF333A4A);
        } else {
            holder.mBinding.tvName.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_12dp);
            holder.mBinding.tvName.setTextColor(0xFFffffff);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null)
                    listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemAllGamesBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the generated ItemAllGamesBinding to the inflated row, so the views are found
            // once per holder rather than on every bind.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }
}
