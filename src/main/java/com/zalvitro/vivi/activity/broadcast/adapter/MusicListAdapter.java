/*
 * Lists music entries with cover, title and singer in one of two modes chosen by type: mode 0
 * shows a delete button and highlights the row at playPosition, and mode 1 shows an add button.
 * Taps go to two listeners: the add button to OnItemClickListener, and row taps and delete taps to
 * OnMusicItemClickListener. A tap never changes playPosition itself; it changes only through
 * setPlayPosition, which redraws every row.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastMusicRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.MusicListBean;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Display mode: 0 for delete mode with the play highlight, 1 for add mode; any other value
     * leaves button visibility as the layout or the recycled row had it.
     */
    private int type;
    /**
     * Adapter position of the row drawn as playing, -1 for none; used only when type is 0.
     */
    private int playPosition = -1;
    private List<MusicListBean.InfoBean> dataList;
    private OnItemClickListener onItemClickListener;
    private OnMusicItemClickListener onMusicItemClickListener;

    public MusicListAdapter(Context mContext, int type, List<MusicListBean.InfoBean> dataList) {
        this.mContext = mContext;
        this.type = type;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_music_recycler, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final MusicListBean.InfoBean infoBean = dataList.get(position);
        // The cover is fitted to centre, then its corners are rounded with a 4-pixel radius.
        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(4));
        Glide.with(mContext).load(infoBean.getImg_url()).apply(options).into(viewHolder.binding.ivMusicImg);
        viewHolder.binding.tvTitle.setText(infoBean.getTitle());
        viewHolder.binding.tvSinger.setText(infoBean.getSinger());
        // Default colours are reset on every bind so a recycled row that was highlighted does not
        // keep the play colour.
        viewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        viewHolder.binding.tvSinger.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

        if (type == 0) {
            viewHolder.binding.ivAdd.setVisibility(View.GONE);
            viewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
            // The position, not the entry, decides the highlight, so inserting or removing rows
            // above it moves the highlight to another song until setPlayPosition is called again.
            if (playPosition == position) {
                viewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_1DCBD5));
                viewHolder.binding.tvSinger.setTextColor(ContextCompat.getColor(mContext, R.color.color_1DCBD5));
            }
        } else if (type == 1) {
            viewHolder.binding.ivAdd.setVisibility(View.VISIBLE);
            viewHolder.binding.ivDelete.setVisibility(View.GONE);
        }

        viewHolder.binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMusicItemClickListener != null) {
                    // Passes the current playPosition as the old position and this row's bind-time
                    // position as the new one, e.g. (2, 5, entry) when row 2 was playing and row 5
                    // is tapped.
                    onMusicItemClickListener.onItemClick(playPosition, position, infoBean);
                }
            }
        });

        viewHolder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMusicItemClickListener != null) {
                    // Reports the position captured at bind; after a removal, the other rows
                    // report correct positions only once they are rebound.
                    onMusicItemClickListener.onDelete(position, infoBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastMusicRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * A full refresh, so both the previously and the newly highlighted rows are redrawn.
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(MusicListBean.InfoBean infoBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnMusicItemClickListener {
        /**
         * oldPosition is the adapter's playPosition at tap time, -1 when no row is marked.
         */
        void onItemClick(int oldPosition, int newPosition, MusicListBean.InfoBean infoBean);

        void onDelete(int position, MusicListBean.InfoBean infoBean);
    }

    public void setOnMusicItemClickListener(OnMusicItemClickListener onMusicItemClickListener) {
        this.onMusicItemClickListener = onMusicItemClickListener;
    }

}
