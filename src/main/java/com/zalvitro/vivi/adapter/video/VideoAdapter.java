/*
 * Feeds a RecyclerView with a user's video list and puts an upload tile first when the user shown
 * is the logged-in user. setUser_id sets isSelf to 1 or 0. That value adds the extra item in
 * getItemCount and also shifts every data index by one in onBindViewHolder. The upload tile shows
 * the progress, isUploading and thumb_url values passed in through setters. Those setters only
 * change fields, so the caller must notify the adapter before the tile redraws.
 */
package com.zalvitro.vivi.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemPersionVideoBinding;
import com.zalvitro.vivi.databinding.ItemVideoUpBinding;
import com.zalvitro.vivi.model.bean.VideoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<VideoBean.InfoBean> data;
    private static final int UP = 0;
    private static final int SHOW = 1;
    private int user_id;
    private int progress = 0;
    private boolean isUploading = false;
    private String thumb_url;
    private boolean updateThumb = false;
    /**
     * 1 when the shown user is the logged-in user, otherwise 0. It serves as both the extra item
     * count and the offset from adapter position to data index.
     */
    private int isSelf = 1;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
        // This reads the login user through mContext, so it works only after the constructor has
        // run. A change here changes the item count, so the list has to be refreshed afterwards.
        isSelf = user_id == UserInfoHelper.getLoginUserInfo(mContext).getId() ? 1 : 0;
    }

    public VideoAdapter(Context mContext, List<VideoBean.InfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
        // Sets up a one-time image load. The next bind of the upload tile loads thumb_url and
        // clears the flag, so later progress redraws do not reload the image.
        updateThumb = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: on one's own profile, 3 videos give 4 items, with position 0 as the upload tile
        // and positions 1 to 3 as videos. On another user's profile, all 3 positions are videos.
        if (position == 0 && isSelf == 1) {
            return UP;
        } else {
            return SHOW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case UP:
                View upView = LayoutInflater.from(mContext).inflate(R.layout.item_video_up, parent, false);
                return new UpHolder(upView);
            case SHOW:
                View showView = LayoutInflater.from(mContext).inflate(R.layout.item_persion_video, null);

                return new VideoHolder(showView);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            // Subtracting isSelf maps position to the data index. On one's own profile, position 2
            // shows data.get(1).
            GlideUtil.getInstance().load(mContext, ((VideoHolder) holder).mBinding.ivThumb, data.get(position - isSelf).getThumb());
            ((VideoHolder) holder).mBinding.constant.setOnClickListener(view -> {
                // The last argument is the adapter position, not the data index, so on one's own
                // profile it is one higher than the video's index in data.
                ArouteHelper.videoPlayer(1, data.get(position - isSelf).getId(), user_id, position).navigation();
            });
            ((VideoHolder) holder).mBinding.tvLikeAmount.setText(String.valueOf(data.get(position - isSelf).getThumb_times()));
        } else if (holder instanceof UpHolder) {
            if (isSelf != 1) {
                return;
            }
            // While uploading, the thumbnail panel with the percent text replaces the upload
            // button. Otherwise the button is shown and opens the upload screen.
            if (isUploading) {
                ((UpHolder) holder).mBinding.rlThumb.setVisibility(View.VISIBLE);
                ((UpHolder) holder).mBinding.rl.setVisibility(View.GONE);
                ((UpHolder) holder).mBinding.tvProgress.setText(progress + "%");
                if (updateThumb) {
                    GlideUtil.getInstance().load(mContext, ((UpHolder) holder).mBinding.ivThumb, thumb_url);
                    updateThumb = false;
                }
            } else {
                ((UpHolder) holder).mBinding.rlThumb.setVisibility(View.GONE);
                ((UpHolder) holder).mBinding.rl.setVisibility(View.VISIBLE);
                ((UpHolder) holder).mBinding.rl.setOnClickListener(view -> {
                    //上传视频
                    ArouteHelper.video().navigation();
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the upload tile when isSelf is 1, so an empty list on one's own profile
        // still shows that tile.
        return data.size() + isSelf;
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        private ItemPersionVideoBinding mBinding;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    class UpHolder extends RecyclerView.ViewHolder {
        private ItemVideoUpBinding mBinding;

        public UpHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
