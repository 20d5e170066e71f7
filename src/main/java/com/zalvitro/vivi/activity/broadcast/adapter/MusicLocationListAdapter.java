/*
 * Lists local music entries by title and singer, with no cover image, in one of two modes chosen
 * by type: mode 0 shows a delete button and highlights the row at playPosition, and mode 1 shows
 * an add button. When the artist is the placeholder "<unknown>", the singer text falls back to
 * part of the title. Add taps go to OnItemClickListener, and row and delete taps go to
 * OnMusicItemClickListener. playPosition changes only through setPlayPosition, which redraws every
 * row.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastMusicRecyclerBinding;
import com.zalvitro.vivi.util.music.info.MusicInfo;

import java.util.List;

public class MusicLocationListAdapter extends RecyclerView.Adapter<MusicLocationListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * 0 selects delete mode with the play highlight, 1 selects add mode; other values leave button
     * visibility untouched.
     */
    private int type;
    /**
     * Adapter position drawn as playing, -1 for none; read only in mode 0.
     */
    private int playPosition = -1;
    private List<MusicInfo> dataList;
    private OnItemClickListener onItemClickListener;
    private OnMusicItemClickListener onMusicItemClickListener;

    public MusicLocationListAdapter(Context mContext, int type, List<MusicInfo> dataList) {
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
        final MusicInfo infoBean = dataList.get(position);
        viewHolder.binding.tvTitle.setText(infoBean.musicName);
        // The comparison is exact, so only the literal placeholder triggers the fallback; a null
        // artist makes this call throw.
        if (infoBean.artist.equals("<unknown>")) {
            if (infoBean.musicName.contains("-")) {
                // The singer is everything after the last hyphen, e.g. "Song-Artist" gives
                // "Artist" and "A - B" gives " B" with its leading space; a title ending in a
                // hyphen gives an empty singer.
                viewHolder.binding.tvSinger.setText(infoBean.musicName.substring(infoBean.musicName.lastIndexOf("-") + 1));
            } else {
                // With no hyphen in the title, the localised unknown text is shown.
                viewHolder.binding.tvSinger.setText(mContext.getResources().getString(R.string.unknown));
            }
        } else {
            viewHolder.binding.tvSinger.setText(infoBean.artist);
        }
        // Colours are reset on each bind so a recycled highlighted row loses the play colour.
        viewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        viewHolder.binding.tvSinger.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

        if (type == 0) {
            viewHolder.binding.ivAdd.setVisibility(View.GONE);
            viewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
            // The highlight follows the index, so it stays on the same position when rows move
            // until setPlayPosition is called again.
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
                    // Reports the current playPosition as old and this row's bind-time position as
                    // new, e.g. (-1, 0, entry) on the first tap of row 0 when nothing is playing.
                    onMusicItemClickListener.onItemClick(playPosition, position, infoBean);
                }
            }
        });

        viewHolder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMusicItemClickListener != null) {
                    // The position is the one captured at bind; rows after a removed one report
                    // stale positions until they are rebound.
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
     * A full refresh, so the previously and the newly highlighted rows both redraw.
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(MusicInfo infoBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnMusicItemClickListener {
        void onItemClick(int oldPosition, int newPosition, MusicInfo infoBean);

        void onDelete(int position, MusicInfo infoBean);
    }

    public void setOnMusicItemClickListener(OnMusicItemClickListener onMusicItemClickListener) {
        this.onMusicItemClickListener = onMusicItemClickListener;
    }

}
