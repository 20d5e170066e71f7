/*
 * Binds the microphone seats of a broadcast room, one SeatView per seat. Each bind sets the lock
 * image, a title chosen by seat state, the occupant's avatar, name and away mark, likes, head
 * effect, mic-ban state and heart value. The flags set through showSeatMicrophone,
 * setSeatBannedMicrophone and showSeatHeart are read only at bind time, so they take effect on the
 * next bind. heartNumber remembers the last heart value shown at each position, which lets
 * setSeatHeart receive both the old and the new value. The mic toggle and heart click handlers are
 * attached only when the owner flag is set.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastSeatRecyclerBinding;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.widget.seatView.SeatView;

import java.util.ArrayList;
import java.util.List;

public class BroadcastSeatAdapter extends RecyclerView.Adapter<BroadcastSeatAdapter.ViewHolder> {

    private Context mContext;
    private List<SeatsBean> dataList;
    private BroadcastSeatAdapter.OnItemClickListener onItemClickListener;
    /**
     * Indexed by adapter position. It holds the heart value last passed to each seat view, and
     * entries are appended the first time a position is bound.
     */
    private List<Long> heartNumber = new ArrayList<>();
    private boolean isHouseOwner = false;
    /**
     * Seat numbers are looked up in this string by substring. The empty default means no seat is
     * banned.
     */
    private String seatBannedMicrophone = "";
    private boolean isShowHeart = false;

    public BroadcastSeatAdapter(Context mContext, List<SeatsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_seat_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeatsBean infoBean = dataList.get(position);
        //是否显示离开标识
        holder.binding.tvBroadcastSeatItem.setShowLeave(false);
        //是否显示gif波纹
        holder.binding.tvBroadcastSeatItem.setShowGifVolume(false);
        //设置是否上锁
        if (infoBean.isLocked()) {//锁麦图片
            holder.binding.tvBroadcastSeatItem.setSeatImg(R.mipmap.icon_room_seat_lock);
        } else {//普通麦位图片
            holder.binding.tvBroadcastSeatItem.setSeatImg(R.mipmap.icon_room_seat_common);
        }
        holder.binding.tvBroadcastSeatItem.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(infoBean.getNo())));
        // The LOCK and UNLOCK cases rewrite the bean's own state to agree with isLocked, so the
        // state applied by setSeatState below matches the lock image chosen above. The bean is
        // changed in place.
        switch (infoBean.getSeat_state()) {
            //麦位上锁
            case SeatView.SEAT_LOCK:
                if (!infoBean.isLocked()) {
                    infoBean.setSeat_state(SeatView.SEAT_UNLOCK);
                }
                holder.binding.tvBroadcastSeatItem.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(infoBean.getNo())));
                break;
            // The boss seat replaces the numbered title with a fixed label.
            case SeatView.SEAT_BOSS:
                holder.binding.tvBroadcastSeatItem.setSeatTitle(mContext.getResources().getString(R.string.room_boss_seat));
                break;
            //麦位空
            case SeatView.SEAT_UNLOCK:
                if (infoBean.isLocked()) {
                    infoBean.setSeat_state(SeatView.SEAT_LOCK);
                }
                holder.binding.tvBroadcastSeatItem.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(infoBean.getNo())));
                break;
            //有人
            case SeatView.SEAT_OCCUPY:
                holder.binding.tvBroadcastSeatItem.setSeatUrlImg(infoBean.getAvatar());
                holder.binding.tvBroadcastSeatItem.setSeatTitle(infoBean.getUser_nicename());
                // The away mark shows when the occupant is not online.
                holder.binding.tvBroadcastSeatItem.setShowLeave(!infoBean.getIs_online());
                break;
        }
        //设置麦位状态
        holder.binding.tvBroadcastSeatItem.setSeatState(infoBean.getSeat_state());
        // Owners see the mic indicator; the ban check below can also force it visible for
        // non-owners.
        holder.binding.tvBroadcastSeatItem.setShowSeatMicrophone(isHouseOwner);
        holder.binding.tvBroadcastSeatItem.setSeatFlower(infoBean.getLikes());
        // Only the first equip of type 0 sets the head effect. Without one, it is cleared.
        holder.binding.tvBroadcastSeatItem.setSvgaHead("", "", false);
        if (infoBean.getEquips() != null && infoBean.getEquips().size() > 0) {
            for (EquipsBean bean : infoBean.getEquips()) {
                if (bean.getType() == 0) {
                    holder.binding.tvBroadcastSeatItem.setSvgaHead(bean.getEffect(), bean.getTitle(), false);
                    break;
                }
            }
        } else {
            holder.binding.tvBroadcastSeatItem.setSvgaHead("", "", false);
        }
        // The ban is matched by substring of the seat number's text. A match turns the mic state
        // off and forces the mic indicator visible.
        if (seatBannedMicrophone.contains(String.valueOf(infoBean.getNo()))) {
            holder.binding.tvBroadcastSeatItem.setSeatMicrophoneState(false);
            holder.binding.tvBroadcastSeatItem.setShowSeatMicrophone(true);
        } else {
            holder.binding.tvBroadcastSeatItem.setSeatMicrophoneState(true);
        }
        holder.binding.tvBroadcastSeatItem.setShowSeatHeart(isShowHeart);
        holder.binding.tvBroadcastSeatItem.hideGifVolume();
        // If a value was recorded for this position, the view gets the old and the new value, and
        // the new value is then stored; for example, 5 then 8 calls setSeatHeart(5, 8). On a first
        // bind the old value is 0. The add appends at the end, so it lands at this index only when
        // every lower position already has an entry.
        if (heartNumber.size() > position) {
            holder.binding.tvBroadcastSeatItem.setSeatHeart(heartNumber.get(position), infoBean.getHeart_value());
            heartNumber.set(position, infoBean.getHeart_value());
        } else {
            holder.binding.tvBroadcastSeatItem.setSeatHeart(0, infoBean.getHeart_value());
            heartNumber.add(infoBean.getHeart_value());
        }
        holder.binding.tvBroadcastSeatItem.setSeatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean);
                }

            }
        });

        // These handlers are attached only while the owner flag is true.
        if (isHouseOwner) {
            holder.binding.tvBroadcastSeatItem.setSeatMicrophoneOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The view's mic state is flipped first, and then the new state is
                        // reported, so the callback receives the state after the toggle.
                        holder.binding.tvBroadcastSeatItem.setSeatMicrophoneState(!holder.binding.tvBroadcastSeatItem.getSeatMicrophoneState());
                        onItemClickListener.onSeatMicrophoneClick(infoBean, holder.binding.tvBroadcastSeatItem.getSeatMicrophoneState());
                    }

                }
            });
            holder.binding.tvBroadcastSeatItem.setSeatHeartOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSeatHeartClick(infoBean);
                    }

                }
            });
        }

    }

    /**
     * This only stores the flag, so the change shows after the items are rebound.
     */
    public void showSeatMicrophone(boolean isHouseOwner) {
        this.isHouseOwner = isHouseOwner;
    }

    public void setSeatBannedMicrophone(String seatBannedMicrophone) {
        this.seatBannedMicrophone = seatBannedMicrophone;
    }

    public void showSeatHeart(boolean isShowHeart) {
        this.isShowHeart = isShowHeart;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastSeatRecyclerBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SeatsBean infoBean);

        void onSeatMicrophoneClick(SeatsBean infoBean, boolean isMicrophone);

        /**
         * 点亮点击回调
         */
        void onSeatHeartClick(SeatsBean infoBean);

    }

    public void setOnItemClickListener(BroadcastSeatAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item间距
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * @param spanCount   - 一行显示item的个数
         * @param spacing     - item间的距离，这里上下间距相同，所以用一个变量
         * @param includeEdge - 是否需要边缘间距
         */
        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets come from the adapter position.
            int position = parent.getChildAdapterPosition(view);

            // Positions are made 1-based, and only items past the first row get top spacing. For
            // example, with spanCount 4, positions 0 to 3 become 1 to 4 and get none, while
            // position 4 becomes 5 and gets spacing. When includeEdge is false, no offset is set
            // at all.
            if (includeEdge) {
                position += 1;
                //第一行之后的item加上上间距
                if (position > spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
