package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.BillboardDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.WhiteToast;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.widget.seatView.SeatView;
import java.util.ArrayList;
import java.util.List;

public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;

    /**
     * Added to onlineNumber for the displayed online count.
     */
    private int spusers = 0;

    /**
     * Only 0 and 1 grant seat management in this class. The default 2 grants none.
     */
    private int permission = 2;
    /**
     * user constants
     */
    private LoginInfoBean.InfoBean loginInfoBean;
    /**
     * 房间
     */
    BroadcastBean.InfoBean broadcastBean;

    private BroadcastDialog broadcastDialog;
    private BroadcastUserDialog broadcastUserDialog;//房间弹窗（用户基本信息）

    private BillboardDialog billboardDialog;

    private BroadcastDetailsBean broadcastDetailsBean;

    private int pk_mode = 0;

    /**
     * 心动值
     */
    private List<Long> heartNumber = new ArrayList<>();
    /**
     * Scanned in showBroadcastUI to find whether the current user holds a seat.
     */
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();

    // 被禁麦的座位号拼接
    private String seatBannedMicrophone = "NO";
    private boolean isBannedMicrophone = false;
    private int onlineNumber = 0;

    /**
     * Fills one seat view from seatsBean. With isList the view already at that index in
     * llRoomSeats is reused, so a child must exist there. Otherwise a new view is created and
     * added to the grid at the end.
     */
    private void setSeatListUI(final SeatsBean seatsBean, int index, boolean isList) {
        SeatView seatView;
        if (isList) {
            seatView = (SeatView) mBinding.llRoomSeats.getChildAt(index);
        } else {
            seatView = new SeatView(mContext);
        }
        seatView.setShowLeave(false);
        // By default, the volume animation is not displayed
        seatView.setShowGifVolume(false);
        seatView.hideGifVolume();
        // 座位是否锁定
        if (seatsBean.isLocked()) {
            seatView.setSeatImg(R.mipmap.icon_room_seat_lock);
        } else {
            seatView.setSeatImg(R.mipmap.icon_room_seat_common);
        }
        // 座位主标题
        seatView.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(seatsBean.getNo())));
        // 座位现状
        switch (seatsBean.getSeat_state()) {
            // States 0 and 1 are made to agree with isLocked: a locked "empty" seat becomes 1 and
            // an unlocked "locked" seat becomes 0. The bean itself is changed, so the click
            // handlers below see the corrected state.
            case 0:// 空
                if (seatsBean.isLocked())
                    seatsBean.setSeat_state(1);
                seatView.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(seatsBean.getNo())));
                break;
            case 1:// 锁座
                if (!seatsBean.isLocked())
                    seatsBean.setSeat_state(0);
                seatView.setSeatTitle(String.format(mContext.getResources().getString(R.string.room_seat), String.valueOf(seatsBean.getNo())));
                break;
            case 2:// 房主
                seatView.setSeatTitle(mContext.getResources().getString(R.string.room_boss_seat));
                break;
            case 3:// 带人
                seatView.setSeatUrlImg(seatsBean.getAvatar());// 座位头像
                seatView.setSeatTitle(seatsBean.getUser_nicename());// 座位标题
                seatView.setShowLeave(!seatsBean.getIs_online());
                break;
        }

        // This must stay after the switch so the view gets the state as corrected above.
        seatView.setSeatState(seatsBean.getSeat_state());
        // 有管理权限时显示座位麦克风
        seatView.setShowSeatMicrophone(permission == 0 || permission == 1);
        // 座位鲜花
        seatView.setSeatFlower(seatsBean.getLikes());
        // 头上挂件
        if (seatsBean.getEquips() != null && seatsBean.getEquips().size() > 0) {
            // The first equip of type 0 sets the head effect and ends the loop. If no equip has
            // type 0, the last pass clears the effect, and an empty or null list clears it as
            // well.
            for (int i = 0; i < seatsBean.getEquips().size(); i++) {
                EquipsBean equipsBean = seatsBean.getEquips().get(i);
                if (equipsBean.getType() == 0) {
                    seatView.setSvgaHead(equipsBean.getEffect(), equipsBean.getTitle(), false);
                    break;
                } else {
                    if (i == seatsBean.getEquips().size() - 1) {
                        seatView.setSvgaHead("", "", false);
                    }
                }
            }
        } else
            seatView.setSvgaHead("", "", false);
        // 被禁麦的座位关闭麦克风，其余座位的麦都开
        if (seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
            seatView.setSeatMicrophoneState(false);
            seatView.setShowSeatMicrophone(true);// 把麦克风显示出来
        } else {
            seatView.setSeatMicrophoneState(true);
        }

        // 是否展示心动值
        seatView.setShowSeatHeart(broadcastBean.getHeart_status() == 0);
        // heartNumber keeps the last heart value per seat index, so the view receives both the old
        // and the new value. If seat 2 held 120 and now reports 150, it gets (120, 150) and 150 is
        // stored. A seat seen for the first time starts from 0.
        if (heartNumber.size() > index) {//设置之前的心动值
            seatView.setSeatHeart(heartNumber.get(index), seatsBean.getHeart_value());
            heartNumber.set(index, seatsBean.getHeart_value());
        } else {
            seatView.setSeatHeart(0, seatsBean.getHeart_value());
            heartNumber.add(seatsBean.getHeart_value());
        }
        // 点击心动值展示对应的排行榜
        seatView.setSeatHeartOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seatsBean != null && seatsBean.getUser_nicename() != null) {
                    if (billboardDialog == null) {
                        billboardDialog = new BillboardDialog(getContext());
                    }
                    billboardDialog.show(broadcastBean.getId() + "", seatsBean.getUser_id() + "", seatsBean.getUser_nicename());
                }
            }
        });
        // 入座事件
        seatView.setSeatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击座位
                if (permission == 0 || permission == 1) {// 有管理权限
                    if (seatsBean.getSeat_state() == 3) {
                        broadcastUserDialog.showDialog(seatsBean.getUser_id(), seatsBean.getNo(), 1, permission, broadcastBean.getId(), seatsBean.isLocked(), broadcastBean.getHeart_status() == 0);
                    } else {
                        broadcastDialog.showDialog(seatsBean, permission == 1, broadcastBean.getHeart_status() == 0 ? true : false);
                    }
                } else {
                    // Without management, a locked seat only shows a toast and an occupied seat
                    // opens the user dialog. An empty seat is taken only when logged in; otherwise
                    // the one-key login starts.
                    if (seatsBean.getSeat_state() == 3 || seatsBean.getSeat_state() == 1) {
                        if (seatsBean.getSeat_state() == 1) {
                            WhiteToast.makeText(mContext, "该位置已上锁").show();
                        } else {
                            broadcastUserDialog.showDialog(seatsBean.getUser_id(), seatsBean.getNo(), 1, permission, broadcastBean.getId(), seatsBean.isLocked(), broadcastBean.getHeart_status() == 0);
                        }
                    } else {
                        if (AppClient.getInstance().isLogin()) {
                            // 入座
                            changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
                        } else {
                            // 一键登录
                            ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                        }
                    }

                }
            }
        });
        if (permission == 0 || permission == 1) {
            // 麦克风是否禁言（禁止打开麦克风）
            seatView.setSeatMicrophoneOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's microphone state is flipped first and then read back as the
                    // wanted new state. That read decides whether the seat number is removed from
                    // the banned text or appended to it.
                    seatView.setSeatMicrophoneState(!seatView.getSeatMicrophoneState());
                    // 麦克风是否禁言（禁止打开麦克风）
                    if (AppClient.getInstance().isLogin()) {
                        // 打开时移除座位号，else是关闭时追加座位号
                        if (seatView.getSeatMicrophoneState()) {
                            seatBannedMicrophone = seatBannedMicrophone.replace(String.valueOf(seatsBean.getNo()), "");
                        } else {
                            seatBannedMicrophone = seatBannedMicrophone + String.valueOf(seatsBean.getNo());
                        }
                        // 该座位是自己时同步自己的麦克风状态
                        if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                            isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                            changedMicrophoneState(isBannedMicrophone, true);
                        }
                        // The whole joined string is sent to the room, not just this seat's
                        // change. The view is then redrawn from the string, so it matches what was
                        // sent.
                        sendRoomMessage("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                        if (seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                            seatView.setSeatMicrophoneState(false);
                            seatView.setShowSeatMicrophone(true);// 把麦克风显示出来
                        } else {
                            seatView.setSeatMicrophoneState(true);
                        }
                        rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
                    } else {
                        // 一键登录
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            });
        }

        if (!isList) {
            // 创建一个 GridLayout 子项的布局参数
            // 仅需更改子项位置和大小，无需更改其它布局参数
            GridLayout.Spec rowSpec;
            // Four seats per row: row = index / 4 and column = index % 4, so index 5 lands at row
            // 1, column 1. The index 0 branches give the same result as the formula.
            if (index == 0) {
                rowSpec = GridLayout.spec(0);
            } else {
                rowSpec = GridLayout.spec(index / 4);
            }
            // 定义此子项的列索引
            GridLayout.Spec colSpec;
            if (index == 0) {
                colSpec = GridLayout.spec(0);
            } else {
                colSpec = GridLayout.spec(index % 4);
            }
            // 创建一个 GridLayout 子项的布局参数对象
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, colSpec);
            // Defines the display size
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // 每行四个座位
            params.setGravity(Gravity.CENTER);
            // With pk_mode nonzero each seat takes 2/9 of the width, and columns 1 and 2 get 1/18
            // each on their inner side, so the row still sums to the full width: 4 × 2/9 + 2 ×
            // 1/18 = 1. On a 1080 px display that is 240 px seats with a 120 px gap between the
            // two halves.
            if (pk_mode == 0) {
                params.width = display.getWidth() / 4;
            } else {
                params.width = display.getWidth() * 2 / 9;
                if (index % 4 == 1) {
                    params.rightMargin = display.getWidth() / 18;
                } else if (index % 4 == 2) {
                    params.leftMargin = display.getWidth() / 18;
                }
            }
            mBinding.llRoomSeats.addView(seatView, params);
        }
    }

    /**
     * 设置鲜花数量
     */
    private void setSeatFlower(long flowerNumber, View view, boolean isBossSeat) {
        // Adds a new flower label over clFlower on each call; earlier labels are not removed here.
        // Y is taken relative to the container, while X uses the seat's absolute screen X. The
        // boss seat uses smaller offsets (55/20 against 58/25).
        final int[] bossLocation = new int[2];
        mBinding.clFlower.getLocationOnScreen(bossLocation);// 鲜花容器位置
        final int[] point = new int[2];
        view.getLocationOnScreen(point);// 座位位置

        int distanceX;
        int distanceY;
        if (isBossSeat) {
            distanceX = (int) (point[0] + getResources().getDimension(R.dimen.qb_px_55));
            distanceY = (int) (point[1] - bossLocation[1] + getResources().getDimension(R.dimen.qb_px_20));
        } else {
            distanceX = (int) (point[0] + getResources().getDimension(R.dimen.qb_px_58));
            distanceY = (int) (point[1] - bossLocation[1] + getResources().getDimension(R.dimen.qb_px_25));
        }
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.bg_seat_view_flower_bg);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        textView.setTextSize(13);
        TextPaint tp1 = textView.getPaint();
        tp1.setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_flower), null, null, null);
        textView.setText(String.valueOf(flowerNumber));
        textView.setPadding((int) getResources().getDimension(R.dimen.qb_px_5), 0, (int) getResources().getDimension(R.dimen.qb_px_5), 0);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = R.id.cl_flower;
        params.leftToLeft = R.id.cl_flower;
        params.leftMargin = distanceX;//设置距离左边的距离
        params.topMargin = distanceY;//设置距离顶部的距离
        mBinding.clFlower.addView(textView, params);
    }

    /**
     * Fills the three top-rank avatars. A slot with no entry gets the default picture and a null
     * tag, so a tag is present only when a user id is known.
     */
    private void getRankingData() {
        BroadcastModel.getInstance().getRankList(0, 2, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean baseResponseBean) {
                if (baseResponseBean.isRet()) {
                    if (baseResponseBean.getInfo().getTop_ranks().size() >= 1) {
                        mBinding.ivRoomDiyi.setTag(baseResponseBean.getInfo().getTop_ranks().get(0).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDiyi, baseResponseBean.getInfo().getTop_ranks().get(0).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDiyi.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDiyi);
                    }
                    if (baseResponseBean.getInfo().getTop_ranks().size() >= 2) {
                        mBinding.ivRoomDier.setTag(baseResponseBean.getInfo().getTop_ranks().get(1).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDier, baseResponseBean.getInfo().getTop_ranks().get(1).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDier.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDier);
                    }
                    if (baseResponseBean.getInfo().getTop_ranks().size() >= 3) {
                        mBinding.ivRoomDisan.setTag(baseResponseBean.getInfo().getTop_ranks().get(2).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDisan, baseResponseBean.getInfo().getTop_ranks().get(2).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDisan.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDisan);
                    }
                }
            }

            // A failed request only hides the loading dialog, and the avatars keep their earlier
            // state.
            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
            }
        });
    }

    private void exitBroadcast() {
        BroadcastModel.getInstance().exitBroadcast(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                if (!baseResponseBean.isRet())
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void showBroadcastUI() {
        // restore broadcastBean info
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        config().uni_id = broadcastBean.getUni_id();

        mBinding.tvRoomTitle.setText(broadcastBean.getTitle());
        mBinding.tvRoomTheme.setText(broadcastBean.getTags());
        mBinding.tvRoomId.setText(String.format("ID: %s", broadcastBean.getUni_id()));
        // The online count shown is onlineNumber plus spusers.
        mBinding.tvRoomCount.setText(String.format("%s人在线", onlineNumber + spusers));

        // 房间名设置最大值
        mBinding.tvRoomTitle.post(new Runnable() {
            @Override
            public void run() {
                double tvTitleWidth = mBinding.tvRoomTitle.getWidth();//标题所占宽度
                double llBarWidth = mBinding.llBar.getWidth();//bar的宽度
                if (tvTitleWidth > llBarWidth / 2.5) {
                    mBinding.tvRoomTitle.setWidth((int) (llBarWidth / 2.5));
                }
            }
        });

        // 锁定图标
        if (broadcastBean.getIs_private() == 1) {
            mBinding.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRoomLock.setVisibility(View.GONE);
        }
        // 房主座位
        mBinding.seatHouseOwner.setSeatUrlImg(broadcastBean.getUser_avatar());
        mBinding.seatHouseOwner.setSeatTitle(broadcastBean.getUser_nicename());

        // 是否展示心动值
        mBinding.seatHouseOwner.setShowSeatHeart(broadcastBean.getHeart_status() == 0);
        mBinding.seatHouseOwner.setSeatHeart(broadcastBean.getHeart());

        // 头上挂件
        if (broadcastDetailsBean != null && broadcastDetailsBean.getEquips() != null && broadcastDetailsBean.getEquips().size() > 0) {
            for (int i = 0; i < broadcastDetailsBean.getEquips().size(); i++) {
                EquipsBean equipsBean = broadcastDetailsBean.getEquips().get(i);
                if (equipsBean.getType() == 0) {
                    mBinding.seatHouseOwner.setSvgaHead(equipsBean.getEffect(), equipsBean.getTitle(), true);
                    break;
                } else {
                    if (i == broadcastDetailsBean.getEquips().size() - 1) {
                        mBinding.seatHouseOwner.setSvgaHead("", "", true);
                    }
                }
            }
        } else
            mBinding.seatHouseOwner.setSvgaHead("", "", true);

        // 如果为房主
        if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
            mBinding.tvRoomAttention.setVisibility(View.GONE);
            mBinding.ivRoomSetting.setVisibility(View.VISIBLE);
            mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
        } else {
            if (broadcastDetailsBean != null && !broadcastDetailsBean.isIs_fav()) {
                mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvRoomAttention.setVisibility(View.GONE);
            }

            mBinding.ivRoomSetting.setVisibility(View.GONE);
            mBinding.ivRoomMusic.setVisibility(View.GONE);
            // 遍历座位列表，比较用户ID
            for (SeatsBean bean : broadcastSeatList) {
                // 自己在座位上且权限为1时显示音乐按钮
                if (bean.getUser_id() == loginInfoBean.getId() && permission == 1) {
                    mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
                }
            }
        }

        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(getActivity()).setDefaultRequestOptions(options).load(broadcastBean.getBackground_img()).into(mBinding.ivRoomBg);

    }
}
