/*
 * Drives a paged video player. Each page binds one video's author, description, like and comment
 * counts, follow state and like state into a TikTokView, then wires up that view's buttons. Follow
 * and like actions call FriendModel and SupportModel asynchronously, and their callbacks update
 * both the shared mBeans list and the bound views. Binding a page queues its video URL with
 * PreloadManager under its position, and detaching removes the URL again. A detach while the list
 * is empty tells the message listener to close the activity instead. The follow flow casts the
 * Context to VideoPlayerActivity, so the adapter must be built with that activity.
 */
package com.zalvitro.vivi.adapter.video;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.listener.onClickListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.video.VideoPlayerActivity;
import com.zalvitro.vivi.activity.video.listener.OnItemChildClickListener;
import com.zalvitro.vivi.activity.video.listener.OnItemClickListener;
import com.zalvitro.vivi.activity.video.util.cache.PreloadManager;
import com.zalvitro.vivi.activity.video.view.TikTokView;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.VideoDetailBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.List;

public class Viewpager2Adapter extends RecyclerView.Adapter<Viewpager2Adapter.ViewPagerViewHolder> {
    protected Dialog loadingDialog;
    private List<VideoDetailBean.InfoBean> mBeans;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OnItemChildClickListener mOnItemChildClickListener;
    private onVideoLoveClickListener mOnLoveClickListener;

    public Viewpager2Adapter(Context context, List<VideoDetailBean.InfoBean> beans) {
        mBeans = beans;
        this.mContext = context;
    }

    /**
     * Receives message-button taps from bound pages, and the empty-list signal from
     * onViewDetachedFromWindow.
     */
    private onMessageClickListener mOnMessageClickListener;

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, final int position) {
        VideoDetailBean.InfoBean bean = mBeans.get(position);
        holder.mTikTokView.setAge(bean.getAge(), bean.getHeight(), bean.getWeight());
        holder.mTikTokView.setAuth(bean.getUser_nicename());
        holder.mTikTokView.setDescript(CharsetUtil.unicodeToString(bean.getDescript()));
        holder.mTikTokView.setHeadImg(bean.getAvatar());
        int id = UserInfoHelper.getLoginUserInfo(mContext).getId();
        // The follow control shows as followed when the author is already followed, and also when
        // the video belongs to the logged-in user.
        holder.mTikTokView.isFav(bean.isHas_faved() || bean.getUser_id() == id);
        holder.mTikTokView.inRoom(bean.getRoom_id() == 0 ? false : true);
        holder.mTikTokView.setOnAvatorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A room_id of 0 opens the author's profile. Any other value looks up that room
                // through enterRoom.
                if (bean.getRoom_id() == 0) {
                    ArouteHelper.personalInfoDetail(bean.getUser_id()).navigation();

                } else {
                    enterRoom(bean.getRoom_id());
                }
            }
        });
        holder.mTikTokView.setOnFavListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoPlayerActivity) mContext).showLoadingDialog();
                // The cast on the line above requires mContext to be a VideoPlayerActivity. The
                // loading dialog is hidden in both callbacks, whether the request succeeds or
                // fails.
                FriendModel.getInstance().addFav(bean.getUser_id() + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean response) {
                        ((VideoPlayerActivity) mContext).hideLoadingDialog();
                        if (response.isRet()) {
                            ToastKit.showShort(mContext, "关注成功");
                            // Marks every item by this author in the list as followed.
                            for (VideoDetailBean.InfoBean item : mBeans) {
                                if (item.getUser_id() == bean.getUser_id()) {
                                    item.setHas_faved(true);
                                }
                            }
                            // Only this page's view is updated directly. Other pages by the same
                            // author show the followed state the next time they are bound from
                            // their updated beans.
                            holder.mTikTokView.isFav(true);
                        } else {
                            ToastKit.showShort(mContext, "关注失败");
                        }
                    }

                    @Override
                    public void onFailResponse(String errMsg, int errCode) {
                        ((VideoPlayerActivity) mContext).hideLoadingDialog();
                        ToastKit.showShort(mContext, "关注失败");
                    }
                });
            }
        });
        // Counts above 10000 are shown in units of ten thousand using integer division. For
        // example, 25000 shows "2W", 19999 shows "1W", and exactly 10000 stays "10000".
        if (bean.getThumb_times() > 10000) {
            holder.mTikTokView.setLoveCount(String.valueOf(bean.getThumb_times() / 10000 + "W"));
        } else {
            holder.mTikTokView.setLoveCount(String.valueOf(bean.getThumb_times()));
        }
        if (bean.getComment_times() > 10000) {
            holder.mTikTokView.setMessageCount(String.valueOf(bean.getComment_times() / 10000) + "W");
        } else {
            holder.mTikTokView.setMessageCount(String.valueOf(bean.getComment_times()));
        }
        holder.mTikTokView.setOnlineTv(bean.isIs_online());
        if (bean.isHas_thumbed()) {
            holder.mTikTokView.getIvLove().setImageResource(R.mipmap.icon_video_love);
        } else {
            holder.mTikTokView.getIvLove().setImageResource(R.mipmap.icon_video_unlove);
        }
        holder.mTikTokView.setListener(new onClickListener() {
            @Override
            public void onMessage() {
                if (mOnMessageClickListener != null) {
                    mOnMessageClickListener.onMessage(position);
                }
            }

            @Override
            public void onLove() {
                // The branch is chosen from has_thumbed at the time of the tap. The current
                // thumb_times is passed along so the callback can show the count plus or minus
                // one.
                if (bean.isHas_thumbed()) {
                    //取消点赞
                    delThumb(bean.getId(), holder.mTikTokView.getIvLove(), bean.getThumb_times(), holder.mTikTokView.getLoveTv(), position);
                } else {
                    //点赞
                    addThumb(bean.getId(), holder.mTikTokView.getIvLove(), bean.getThumb_times(), holder.mTikTokView.getLoveTv(), position);
                }
            }
        });
        // Stored so that onViewDetachedFromWindow can map this holder back to its bean.
        holder.mPosition = position;
        // When a URL exists, it is queued for preloading under this position and hidePlayBtn gets
        // false. When it is null, hidePlayBtn gets true and the still thumbnail is loaded instead.
        if (mBeans.get(position).getVideo_url() != null) {
            // 将视频的url地址添加到预加载列表里面
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(mBeans.get(position).getVideo_url(), position);
            holder.mTikTokView.hidePlayBtn(false);
        } else {
            holder.mTikTokView.hidePlayBtn(true);
            GlideUtil.getInstance().load(mContext, holder.mTikTokView.getThumb(), mBeans.get(position).getThumb());
        }

    }

    private void enterRoom(int roomId) {
        BroadcastUtil.getInstance().getRoomInfo(mContext, roomId);
    }

    /**
     * Removes the user's like on video id. On a successful response, the bean at position and the
     * views drop to thumb_times minus one, so 41 becomes 40. A response with ret false changes
     * nothing, and a failed request only shows the error message as a toast.
     */
    private void delThumb(int id, ImageView ivLove, int thumb_times, TextView loveTv, int position) {
        SupportModel.getInstance().delThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                if (response.isRet()) {
                    //取消点赞
                    mBeans.get(position).setHas_thumbed(false);
                    mBeans.get(position).setThumb_times(thumb_times - 1);
                    ivLove.setImageResource(R.mipmap.icon_video_unlove);
                    // The count is written here without the W abbreviation, so a value above 10000
                    // shows in full until the page is bound again.
                    loveTv.setText(String.valueOf(thumb_times - 1));
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * Adds a like to video id. On success, the icon, the text and the bean count move to
     * thumb_times plus one (41 becomes 42), and has_thumbed becomes true, so the next tap takes
     * the delThumb branch. A failed request only shows the error message as a toast.
     */
    private void addThumb(int id, ImageView ivLove, int thumb_times, TextView loveTv, int position) {
        SupportModel.getInstance().addThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                if (response.isRet()) {
                    ivLove.setImageResource(R.mipmap.icon_video_love);
                    loveTv.setText(String.valueOf(thumb_times + 1));
                    mBeans.get(position).setThumb_times(thumb_times + 1);
                    mBeans.get(position).setHas_thumbed(true);
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(mContext, errMsg);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(ViewPagerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mBeans.size() > 0) {
            // A stored position equal to the list size is one past the end. For example, a holder
            // bound at 5 when the list now has 5 items steps back to 4, which keeps mBeans.get in
            // range.
            if (holder.mPosition == mBeans.size())
                holder.mPosition--;
            VideoDetailBean.InfoBean bean = mBeans.get(holder.mPosition);

            // 将视频的url地址从预加载列表中移除
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(bean.getVideo_url());
        } else {
            // With no items left, the message listener, if one is set, is told through
            // onDestroyActivity.
            if (mOnMessageClickListener != null) {
                mOnMessageClickListener.onDestroyActivity();
            }
        }

    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Holds a page's TikTokView and the position it was last bound at.
     */
    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        public TikTokView mTikTokView;
        public FrameLayout mFrameLayout;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mFrameLayout = itemView.findViewById(R.id.constant);
            // The tag lets code that holds only the item view get back to this holder through
            // getTag.
            itemView.setTag(this);
        }
    }

    public interface onVideoLoveClickListener {
        void onVideoLoveListener(int postion);
    }

    public void setOnLoveClickListener(onVideoLoveClickListener onLoveClickListener) {
        mOnLoveClickListener = onLoveClickListener;
    }

    public onMessageClickListener getOnMessageClickListener() {
        return mOnMessageClickListener;
    }

    public void setOnMessageClickListener(onMessageClickListener onMessageClickListener) {
        mOnMessageClickListener = onMessageClickListener;
    }

    /**
     * onMessage receives the page position of a message-button tap. onDestroyActivity fires when a
     * page detaches while the list is empty.
     */
    public interface onMessageClickListener {
        void onMessage(int position);

        void onDestroyActivity();
    }

    public void onDestroy() {
    }
}
