package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.WhiteToast;
import com.zalvitro.vivi.util.agutil.AGEventHandler;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 独立房界面
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler,
        KeyboardChangeUtil.KeyBoardListener {

    private ActivityIndependentRoomBinding mBinding;

    private Context mContext;

    private SeatsBean bossSeatBean;

    private BroadcastBean.InfoBean broadcastBean;
    private BroadcastDetailsBean broadcastDetailsBean;

    private LoginInfoBean.InfoBean loginInfoBean;

    private BroadcastStatementAdapter broadcastStatementAdapter;
    private RedPacketCanGetAdapter redPacketCanGetAdapter;

    /**
     * Starts at 2, which takes the non-management branch of the boss seat click until changed.
     */
    private int permission = 2;

    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();

    private BroadcastIndependentDialog broadcastDialog;

    private BroadcastIndependentUserDialog broadcastUserDialog;

    private RedPacketCanGetDialog redPacketCanGetDialog;

    private int onlineNumber = 0;

    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();

    /**
     * Timers for red packets still waiting to open. Each one removes itself when it finishes.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();

    private void setBossSeat() {
        // The boss seat is always the last entry of the seats list. An empty list hides the whole
        // boss seat block.
        if (broadcastDetailsBean.getSeats().size() > 0) {
            bossSeatBean = broadcastDetailsBean.getSeats().get(broadcastDetailsBean.getSeats().size() - 1);

            // Seat state is rebuilt from user_id alone: any occupant gives 3, otherwise 0,
            // whatever state the server sent.
            if (bossSeatBean.getUser_id() != 0) {
                bossSeatBean.setSeat_state(3);
            } else {
                bossSeatBean.setSeat_state(0);
            }
            // If the signed-in user holds the boss seat, changeBroadcast runs before the seat view
            // is drawn.
            if (bossSeatBean.getUser_id() == loginInfoBean.getId()) {
                changeBroadcast();
            }

            if (bossSeatBean.getSeat_state() == 3) {
                GlideUtil.getInstance().load(mContext, mBinding.ivBossSeat, bossSeatBean.getAvatar());
                mBinding.tvBossSeatName.setText(bossSeatBean.getUser_nicename());
                mBinding.tvBossId.setText(String.format("ID: %s", bossSeatBean.getUni_id()));
                mBinding.ivBossHead.setVisibility(View.GONE);
                mBinding.tvBossId.setVisibility(View.VISIBLE);
                if (bossSeatBean.getIs_online()) {
                    mBinding.tvBossLeave.setVisibility(View.GONE);
                } else {
                    mBinding.tvBossLeave.setVisibility(View.VISIBLE);
                }

                // The first equip of type 0 supplies the head effect and ends the loop. If none
                // has type 0, the last pass clears the effect, as does a null or empty list.
                if (bossSeatBean.getEquips() != null && bossSeatBean.getEquips().size() > 0) {
                    for (int i = 0; i < bossSeatBean.getEquips().size(); i++) {
                        EquipsBean bean = bossSeatBean.getEquips().get(i);
                        if (bean.getType() == 0) {
                            setSvga(mBinding.svgaBossHead, bean.getEffect(), bean.getTitle());
                            break;
                        } else if (i == bossSeatBean.getEquips().size() - 1) {
                            setSvga(mBinding.svgaBossHead, "", "");
                        }
                    }
                } else {
                    setSvga(mBinding.svgaBossHead, "", "");
                }
            } else {
                mBinding.tvBossId.setVisibility(View.GONE);
                mBinding.tvBossLeave.setVisibility(View.GONE);
                mBinding.ivBossHead.setVisibility(View.VISIBLE);
                setSvga(mBinding.svgaBossHead, "", "");
                if (bossSeatBean.isLocked()) {
                    mBinding.ivBossSeat.setImageResource(R.mipmap.icon_room_seat_lock);
                } else {
                    mBinding.ivBossSeat.setImageResource(R.mipmap.icon_room_seat_common);
                }
                mBinding.tvBossSeatName.setText("虚位以待");
            }
        } else {
            mBinding.clBossSeat.setVisibility(View.GONE);
            setSvga(mBinding.svgaBossHead, "", "");
        }
        mBinding.ivBossSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission 0 and 1 open the management dialogs, and broadcastDialog gets true
                // only for 1. Any other value, including the default 2, takes the branch below.
                if (permission == 0 || permission == 1) {
                    if (bossSeatBean.getSeat_state() == 3) {
                        broadcastUserDialog.showDialog(bossSeatBean.getUser_id(), broadcastBean.getId(), permission, 1, broadcastBean.getBoss_seat_status() == 0);
                    } else {
                        broadcastDialog.showDialog(bossSeatBean, permission == 1);
                    }
                } else {
                    // A free, unlocked seat asks to confirm going on mic when logged in. Otherwise
                    // it starts the login flow for this room.
                    if (bossSeatBean.getSeat_state() != 3 && !bossSeatBean.isLocked()) {
                        if (AppClient.getInstance().isLogin()) {
                            new BroadcastYesNoDialog().show(mContext, "",
                                    "是否确认上麦？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // changeRole gets the current channel, the user's id
                                            // and the boss seat number.
                                            changeRole(true, config().mChannel, loginInfoBean.getId(), bossSeatBean.getNo(), 0);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                        }
                    } else {
                        // An occupied seat shows the occupant's card. A locked empty seat only
                        // shows a toast.
                        if (bossSeatBean.getSeat_state() == 3) {
                            broadcastUserDialog.showDialog(bossSeatBean.getUser_id(), broadcastBean.getId(), permission, 1, broadcastBean.getBoss_seat_status() == 0);
                        } else {
                            if (bossSeatBean.isLocked()) {
                                WhiteToast.makeText(mContext, "该位置已上锁").show();
                            }
                        }
                    }
                }
            }
        });
    }

    private void getRankingData() {
        BroadcastModel.getInstance().getRankList(0, 2, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean bean) {
                if (bean.isRet()) {
                    // Up to three top-ranked users fill the three avatars in order. A slot with no
                    // ranked user gets a null tag and the default picture, so an emptied slot
                    // never keeps an earlier user id.
                    if (bean.getInfo().getTop_ranks().size() >= 1) {
                        mBinding.ivRoomDiyi.setTag(bean.getInfo().getTop_ranks().get(0).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDiyi, bean.getInfo().getTop_ranks().get(0).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDiyi.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDiyi);
                    }
                    if (bean.getInfo().getTop_ranks().size() >= 2) {
                        mBinding.ivRoomDier.setTag(bean.getInfo().getTop_ranks().get(1).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDier, bean.getInfo().getTop_ranks().get(1).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDier.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDier);
                    }
                    if (bean.getInfo().getTop_ranks().size() >= 3) {
                        mBinding.ivRoomDisan.setTag(bean.getInfo().getTop_ranks().get(2).getUser_id());
                        GlideUtil.getInstance().loadRadius(mContext, mBinding.ivRoomDisan, bean.getInfo().getTop_ranks().get(2).getAvatar(), 360);
                    } else {
                        mBinding.ivRoomDisan.setTag(null);
                        Glide.with(mContext).load(R.mipmap.icon_room_default_pic).into(mBinding.ivRoomDisan);
                    }
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                // A failed request only hides the loading dialog and shows no message.
                hideLoadingDialog();
            }
        });
    }

    private void exitBroadcast() {
        BroadcastModel.getInstance().exitBroadcast(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                // Only a failed exit is reported. Success is silent.
                if (!bean.isRet()) {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    private void showBroadcastUI() {
        // Room image, title and uni_id are copied into config() before the views are filled.
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        config().uni_id = broadcastBean.getUni_id();
        mBinding.tvRoomId.setText(String.format("ID: %s", broadcastBean.getUni_id()));
        mBinding.tvRoomCount.setText(String.format("%s人在线", onlineNumber));
        if (broadcastBean.getIs_private() == 1) {
            mBinding.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRoomLock.setVisibility(View.GONE);
        }
        GlideUtil.getInstance().load(mContext, mBinding.ivHouseOwner, broadcastBean.getUser_avatar());
        mBinding.tvHouseOwnerName.setText(broadcastBean.getUser_nicename());

        if (broadcastDetailsBean != null && broadcastDetailsBean.getEquips() != null && broadcastDetailsBean.getEquips().size() > 0) {
            for (int i = 0; i < broadcastDetailsBean.getEquips().size(); i++) {
                EquipsBean bean = broadcastDetailsBean.getEquips().get(i);
                if (bean.getType() == 0) {
                    setSvga(mBinding.svgaHead, bean.getEffect(), bean.getTitle());
                    break;
                } else if (i == broadcastDetailsBean.getEquips().size() - 1) {
                    setSvga(mBinding.svgaHead, "", "");
                }
            }
        } else {
            setSvga(mBinding.svgaHead, "", "");
        }

        if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
            mBinding.tvRoomAttention.setVisibility(View.GONE);
            mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
        } else {
            // Visitors see the follow button only once details have loaded and the room is not yet
            // favourited. The owner gets the music button instead.
            if (broadcastDetailsBean == null || broadcastDetailsBean.isIs_fav()) {
                mBinding.tvRoomAttention.setVisibility(View.GONE);
            } else {
                mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
            }
            mBinding.ivRoomMusic.setVisibility(View.GONE);
        }

        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(getActivity()).setDefaultRequestOptions(options).load(broadcastBean.getBackground_img()).into(mBinding.ivRoomBg);
    }

    private void setSvga(SVGAImageView svgaImageView, String effect, String title) {
        // An empty effect stops and clears the view and stores the empty string as the tag. Any
        // later non-empty effect then counts as new and is loaded.
        if (TextUtils.isEmpty(effect)) {
            svgaImageView.setTag(effect);
            svgaImageView.stopAnimation();
            svgaImageView.clear();
        } else {
            // The tag holds the effect currently shown. Asking again for the same effect returns
            // without reparsing, so the running animation is not restarted.
            if (svgaImageView.getTag() != null) {
                if (svgaImageView.getTag().toString().equals(effect)) {
                    return;
                }
            }
            // The tag is set before parsing starts, so a parse that fails still blocks a retry of
            // the same effect.
            svgaImageView.setTag(effect);
            if (!TextUtils.isEmpty(effect)) {
                svgaImageView.setVisibility(View.VISIBLE);
                SVGAParser parser = new SVGAParser(mContext);
                parser.init(mContext);
                String name = String.format("%s.svga", title);
                // A bundled asset named "<title>.svga" wins over the remote effect, which is then
                // never fetched.
                if (AssetsUtil.isAssetsExist(mContext, name)) {
                    parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Log.d("SVGA", "complete");
                            svgaImageView.setVideoItem(svgaVideoEntity);
                            svgaImageView.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("SVGA", "error");
                        }
                    });
                } else {
                    try {
                        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.stepToFrame(0, true);
                            }

                            @Override
                            public void onError() {
                                LogUtils.e("播放svga动画失败");
                            }
                        };

                        // The cache file name and the decode call both use buildCacheKey(effect),
                        // so they must keep the same key for a cached file to be reused. Without
                        // the file, the effect string is parsed as a URL and downloaded.
                        File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(effect) + ".svga");
                        if (file.exists()) {
                            Log.i("svga_cache", "已找到缓存");
                            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(effect), callback);
                        } else {
                            Log.i("svga_cache", "未找到缓存");
                            parser.decodeFromURL(new URL(effect), callback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void sendImage(String path) {
        showLoadingDialog();
        UserModel.getInstance().upImg(path, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // The info returned by the upload is sent as a type 4 STATEMENT message. The
                    // loading dialog is hidden on every path.
                    sendRoomMessage(false, 4, "STATEMENT", bean.getInfo());
                } else {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, message);
            }
        });
    }

    private void refreshStatement(BroadcastMessageBean bean) {
        broadcastStatementList.add(bean);
        broadcastStatementAdapter.notifyItemInserted(broadcastStatementList.size() - 1);
        // Scrolls to the new message only when the list was already at the bottom, so someone
        // reading older messages is not pulled down.
        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
        }
    }

    private void refreshRedPacket(BroadcastMessageBean itemBean) {
        RedPacketDetailsBean readPickerBean = itemBean.getReadPickerBean();
        refreshStatement(itemBean);

        // The wait is start_receive_time minus the current epoch milliseconds, so the server value
        // must be epoch millis too. For example, a start time 30,000 ms ahead runs about 30 s and
        // logs roughly once a second. A start time already past gives a zero or negative wait.
        CountDownTimer timer = new CountDownTimer(readPickerBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.e("红包 ：" + readPickerBean.getRed_id() + " " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When the wait ends, the timer leaves the list, the can-get dialog closes and the
                // red packet dialog opens for this message.
                cancel();
                redPacketDownTimerList.remove(this);
                redPacketCanGetDialog.dismiss();
                new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(itemBean, 0, null);
            }
        };
        timer.start();
        redPacketDownTimerList.add(timer);
    }

    private void getRedPacketCanGetList(boolean isFirst) {
        BroadcastModel.getInstance().getRedPacketCanGetList(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {
            @Override
            public void onSuccessResponse(RedPacketCanGetListBean bean) {
                if (bean.isRet()) {
                    // The first call only hands the list to setRedPacketList. Later calls refill
                    // redPacketCanGetInfo in place and show the dialog. When nothing can be
                    // claimed, they open RedPacketActivity for this room with request code 150.
                    if (isFirst) {
                        setRedPacketList(bean.getInfo());
                    } else {
                        if (bean.getInfo().size() > 0) {
                            redPacketCanGetInfo.clear();
                            redPacketCanGetInfo.addAll(bean.getInfo());
                            createRedPacketList();
                        } else {
                            Intent intent = new Intent(mContext, RedPacketActivity.class);
                            intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                            startActivityForResult(intent, 150);
                        }
                    }
                } else {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    private void createRedPacketList() {
        // A new RecyclerView is built on every call and added to the dialog with the shared
        // adapter.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(redPacketCanGetAdapter);
        redPacketCanGetDialog.addFrameLayout(recyclerView);
        redPacketCanGetDialog.showDialog();
    }
}
