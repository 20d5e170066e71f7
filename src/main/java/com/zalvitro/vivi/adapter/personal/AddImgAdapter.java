/*
 * Shows a profile photo grid followed by one add tile. getItemViewType marks the position equal to
 * the photo count as the add tile and every other position as a photo. getItemCount adds a slot
 * for that tile unless the list holds exactly eight photos. The tile is hidden when isMe is false
 * or its position is eight or more. Photo taps report their index, and tile taps fire a callback
 * with no arguments, each only when its listener is set.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemImgUpBinding;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

import java.util.List;

public class AddImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int UP = 0;
    private static final int SHOW = 1;
    /**
     * Photo limit. At exactly eight photos the item count stays at eight, so no add tile position
     * exists.
     */
    private static final int MAX_IMG = 8;

    private List<PersonalInfoBean.PhotoBean> imgUrl;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Defaults to true, so the add tile shows unless setMe(false) is called before binding.
     */
    private boolean isMe=true;

    public AddImgAdapter(List<PersonalInfoBean.PhotoBean> imgUrl, Context mContext) {
        this.imgUrl = imgUrl;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case UP:
                View upView = inflater.inflate(R.layout.item_img_up, parent, false);
                return new UpHolder(upView);
            case SHOW:
                View showView = inflater.inflate(R.layout.item_img_show, parent, false);
                return new ShowHolder(showView);
        }
        // Reached only for a view type other than UP or SHOW, and getItemViewType returns only
        // those two.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowHolder) {
            GlideUtil.getInstance().load(mContext, ((ShowHolder) holder).showImg, imgUrl.get(position).getUrl());
            ((ShowHolder) holder).showImg.setOnClickListener(view -> {
                if (mOnSHowClickListener != null) {
                    mOnSHowClickListener.onShowClickListener(position);
                }
            });
        } else if (holder instanceof UpHolder) {
            // The tile's position equals the photo count. With 3 photos the tile is at position 3,
            // 3 < 8, so it shows when isMe is true. With 9 photos the tile is at position 9 and is
            // hidden.
            if (position < MAX_IMG && isMe) {
                ((UpHolder) holder).mBinding.rl.setVisibility(View.VISIBLE);
            } else {
                ((UpHolder) holder).mBinding.rl.setVisibility(View.GONE);
            }

            ((UpHolder) holder).mBinding.rl.setOnClickListener(view -> {
                if (mOnUpImgClickListener != null) {
                    mOnUpImgClickListener.upImgClickListener();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == imgUrl.size() ? UP : SHOW;
    }

    @Override
    public int getItemCount() {
        // For example, 5 photos give 6 items and 8 photos give 8 items with no tile. Any other
        // size, including more than eight, gets one extra tile slot.
        return imgUrl.size() != MAX_IMG ? imgUrl.size() + 1 : MAX_IMG;
    }

    private OnUpImgClickListener mOnUpImgClickListener;
    private OnSHowClickListener mOnSHowClickListener;

    public void setOnUpImgClickListener(OnUpImgClickListener mOnUpImgClickListener) {
        this.mOnUpImgClickListener = mOnUpImgClickListener;
    }

    public void setOnSHowClickListener(OnSHowClickListener mOnSHowClickListener) {
        this.mOnSHowClickListener = mOnSHowClickListener;
    }

    public interface OnUpImgClickListener {
        void upImgClickListener();
    }

    class UpHolder extends RecyclerView.ViewHolder {
        private ItemImgUpBinding mBinding;

        public UpHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }


    public interface OnSHowClickListener {
        void onShowClickListener(int position);
    }

    /**
     * The photo holder finds its views by id instead of through a data binding.
     */
    class ShowHolder extends RecyclerView.ViewHolder {
        private ImageView deleteImg;
        private RoundedImageView showImg;

        public ShowHolder(@NonNull View itemView) {
            super(itemView);
            deleteImg = (ImageView) itemView.findViewById(R.id.deleteImg);
            showImg = (RoundedImageView) itemView.findViewById(R.id.showImg);
        }
    }

}
