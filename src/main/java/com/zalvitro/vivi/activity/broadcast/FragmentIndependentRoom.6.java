package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.MusicUtils;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import io.agora.rtm.ChannelAttributeOptions;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private ActivityIndependentRoomBinding mBinding;
    private Context mContext;

    private BroadcastBean.InfoBean broadcastBean;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);

    private BroadcastMusicDialog broadcastMusicDialog;//音乐dialog

    private RedPacketCanGetDialog redPacketCanGetDialog;

    //是否持久房间
    private boolean isPersistence = false;

    private MusicLocationListAdapter musicLocationListAdapter;
    /**
     * Static, so every instance shares this list. It is rebuilt from storage on each getMyMusic
     * call.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();


    //座驾动画
    private void startVehicleAnimation(BroadcastMessageBean broadcastMessageBean) {
        // A single loop means onFinished fires once per entry, and the callback below uses it to
        // hide the vehicle view.
        mBinding.svgaVehicle.setLoops(1);//设置svga播放的次数
        mBinding.svgaVehicle.setClearsAfterStop(true);//播放完成后清空画面
        if (MemberRightsUtil.hasMemberName(broadcastMessageBean.getRights())) {
            String hint = String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(), broadcastMessageBean.getEquips_title());
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            SpannableString spannableString = new SpannableString(hint);
            // indexOf finds the first occurrence, which is the user name itself because the hint
            // starts with two spaces and then the name. For the name "Ann" the colored span covers
            // [2, 5).
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name)), hint.indexOf(broadcastMessageBean.getUser_name()), hint.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvVehicle.setText(spannableString);
        } else {
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            mBinding.tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(), broadcastMessageBean.getEquips_title()));
        }
        Glide.with(mContext).load(broadcastMessageBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);

        //添加tag
        List<String> mTagList = new ArrayList<>();
        ExpBean.InfoBean expBean = UserInfoHelper.getExpInfo(mContext);
        if (MemberRightsUtil.hasMemberTag(broadcastMessageBean.getRights()))
            mTagList.add(broadcastMessageBean.getMember_level_icon());
        // Tags are added in the order member icon (only when the rights allow it), wealth, online,
        // charm. Any entry may be null when getExpIconUrl finds no matching level.
        mTagList.add(getExpIconUrl(expBean.getWealths(), broadcastMessageBean.getWealth_level()));
        mTagList.add(getExpIconUrl(expBean.getOnlines(), broadcastMessageBean.getOnline_level()));
        mTagList.add(getExpIconUrl(expBean.getCharms(), broadcastMessageBean.getCharm_level()));
        SearchUserChildAdapter tagAdapterChild = new SearchUserChildAdapter(mTagList, mContext);
        LinearLayoutManager stringGridLayoutManager = new LinearLayoutManager(mContext);
        stringGridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTag.setLayoutManager(stringGridLayoutManager);
        mBinding.rvTag.setAdapter(tagAdapterChild);
        //Assets中存在则从Assets加载，否则读缓存或下载
        if (isFileExists(String.format("%s.svga", broadcastMessageBean.getEquips_title()))) {
            new SVGAParser(mContext).decodeFromAssets(String.format("%s.svga", broadcastMessageBean.getEquips_title()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // The vehicle container becomes visible only after decoding succeeds, so a
                    // failed decode never shows an empty frame.
                    mBinding.clVehicle.setVisibility(View.VISIBLE);
                    SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                    mBinding.svgaVehicle.setImageDrawable(svgaDrawable);
                    mBinding.svgaVehicle.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("播放svga动画失败");
                }
            });
        } else {
            SVGAParser parser = new SVGAParser(mContext);
            try {
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        mBinding.clVehicle.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mBinding.svgaVehicle.setImageDrawable(drawable);
                        mBinding.svgaVehicle.startAnimation();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                // This path must match the file that SVGAUtil.buildCacheKey names. The same key is
                // passed to _decodeFromCacheKey so that the existence check and the decode refer
                // to one file.
                File cacheKey = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()) + ".svga");
                if (cacheKey.exists()) {
                    Log.i("devlog", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()), parseCompletion);
                } else {
                    Log.i("devlog", "未找到缓存");
                    // A malformed equips URL throws here and is caught below, so the animation is
                    // silently skipped.
                    parser.decodeFromURL(new URL(broadcastMessageBean.getEquips()), parseCompletion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBinding.svgaVehicle.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                //结束动画 将座驾View 隐藏
                mBinding.clVehicle.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int p0, double p1) {

            }
        });
    }

    /**
     * Returns the icon of the first entry whose level equals the given level, or null when none
     * matches. iconBeans must not be null.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> iconBeans, int level) {
        for (ExpBean.InfoBean.IconBean item : iconBeans) {
            if (item.getLevel() == level)
                return item.getIcon();
        }
        return null;
    }

    /**
     * 设置红包列表
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> redPacketCanGetListBeanInfo) {
        // Guests get no red packet timers.
        if (!AppClient.getInstance().isLogin()) {
            return;
        }
        for (RedPacketCanGetListBean.InfoBean infoBean : redPacketCanGetListBeanInfo) {
            BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
            RedPacketDetailsBean readPickerBean = new RedPacketDetailsBean();
            readPickerBean.setRed_id(infoBean.getId());
            readPickerBean.setRed_hash(infoBean.getHash());
            readPickerBean.setCurrent_time(infoBean.getCreate_date());
            readPickerBean.setStart_receive_time(infoBean.getStart_receive_date());
            readPickerBean.setDemonds(infoBean.getDemonds());
            readPickerBean.setDelay(infoBean.getDelay());
            broadcastMessageBean.setUser_avatar(infoBean.getAvatar());
            broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
            broadcastMessageBean.setUid(infoBean.getMaster_id());
            broadcastMessageBean.setReadPickerBean(readPickerBean);
            // Start_receive_time is subtracted from currentTimeMillis, so it must be epoch
            // milliseconds. A time already in the past makes the timer finish at once.
            CountDownTimer countDownTimer = new CountDownTimer(readPickerBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.e("红包 ：" + readPickerBean.getRed_id() + " " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    cancel();
                    // Each timer removes itself from redPacketDownTimerList when it fires, so the
                    // list holds only pending red packets.
                    redPacketDownTimerList.remove(this);
                    redPacketCanGetDialog.dismiss();
                    //拆红包
                    new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(broadcastMessageBean, 0, null);
                }
            };
            countDownTimer.start();
            redPacketDownTimerList.add(countDownTimer);
        }

    }


    /**
     * musicLocationListAdapter and broadcastMusicDialog must already exist before this is called.
     */
    private void createMusicList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(musicLocationListAdapter);
        broadcastMusicDialog.addFrameLayout(recyclerView);
    }

    /**
     * Reloads the saved music and refreshes both the dialog and the adapter. A position of -1
     * means only the list is refreshed.
     */
    private void getMyMusic(int position) {
        musicPaths.clear();
        musicPaths.addAll(MusicUtils.querySaveMusic(mContext));
        broadcastMusicDialog.updateMusicList(musicPaths);
        musicLocationListAdapter.notifyDataSetChanged();

        if (position != -1) {
            musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
        }

        // Resume playback only for a valid position that is the dialog's current track, or when
        // the current track is 0, and only if getPayState reports playing.
        if ((position == broadcastMusicDialog.getPlayPosition() || broadcastMusicDialog.getPlayPosition() == 0) && position >= 0) {
            //判断上传音乐后是否要开始播放
            if (broadcastMusicDialog.getPayState()) {
                broadcastMusicDialog.play();
            }
        }
    }


    /**
     * In these request helpers hideLoadingDialog runs on both success and failure to pair with
     * showLoadingDialog. The UI refreshes only when the server returns ret true.
     */
    private void setRoomStatus(String status, int value) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomStatus(broadcastBean.getId(), status, value, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    private void setOpRoom(String type) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoom(broadcastBean.getId(), type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }


    /**
     * Seat variant of setOpRoom: site selects the seat that the operation applies to.
     */
    private void setOpRoom(int site, String type) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoomSeat(broadcastBean.getId(), site, type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 公告弹幕
     */
    private void sendDanMu(String content) {
        showLoadingDialog();
        // The content itself is not sent in this request. It is broadcast to the room as a
        // STATEMENT message only after the server accepts.
        BroadcastModel.getInstance().senDanMu(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    sendRoomMessage(true, 0, "STATEMENT", content);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 修改房间信息
     *
     * @param isPassword 是否上锁
     */
    private void modifyBroadcast(int isPassword, String password) {
        showLoadingDialog();
        // Title, announcement, category and background are resent unchanged, so only the lock flag
        // and password change.
        BroadcastModel.getInstance().modifyBroadcast(broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getAnnounce(), broadcastBean.getCat_id(), isPassword, password, "", broadcastBean.getBackground(), new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean broadcastBean) {
                hideLoadingDialog();
                if (broadcastBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, broadcastBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    private CountDownTimer countDownTimer;
    private CountDownTimer attentionDownTimer;
    /**
     * Pending red packet countdowns, one per packet passed to setRedPacketList.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();

    /**
     * 房间关闭倒计时，按关闭时间戳计算剩余时间，倒计时结束后退出房间并提示房间已关闭。
     *
     * @param onlineTime 关闭时间戳（毫秒）
     */
    private void closeRoom(long onlineTime) {
        //房间持久化后没有结束关闭时间
        if (isPersistence) {
            return;
        }
        long localTime = System.currentTimeMillis();
        hideHouseVolume();
        mBinding.clCountDown.setVisibility(View.VISIBLE);
        // Cancel any earlier countdown so only one timer can call exit and show the closed dialog.
        if (countDownTimer != null)
            countDownTimer.cancel();

        // Remaining time is 121 seconds minus the whole seconds already elapsed since onlineTime,
        // because integer division drops the fraction. For example, closing 30.8 s ago gives (121
        // - 30) * 1000 = 91000 ms. Once more than 121 s have passed the duration is zero or
        // negative, and CountDownTimer then calls onFinish right away from start().
        countDownTimer = new CountDownTimer((121 - (localTime - onlineTime) / 1000) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                cancel();
                exit(false, true);
                EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        destroyRoom(true);
                    }
                });

                // Clears the RTM channel attributes with the shared options. Their constructor
                // flag of true asks RTM to notify channel members of the change.
                rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
                // Reset the field so a later closeRoom sees no running timer to cancel.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }


    /**
     * 设置管理员
     *
     * @param uid 用户ID
     */
    private void setRoomAdministrator(final int uid, int isAdmin) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(uid, isAdmin, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    // Only the target user is told to refresh through a room message. The local UI
                    // is not refreshed here.
                    sendUserMessage(uid, "REFRESH_BROADCAST_UI", -1);
                } else {
                    ToastKit.showLong(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, failMessage);
            }
        });

    }

    /**
     * 踢用户
     */
    private void kickUser(int uid) {
        showLoadingDialog();
        BroadcastModel.getInstance().kickUser(broadcastBean.getId(), uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已踢出");
                    // The kicked user is notified before the local refresh.
                    sendUserMessage(uid, "KICK_USER", -1);
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 拉黑
     */
    private void addBlackList(int uid) {
        // No loading dialog is shown for blacklisting, so there is nothing to hide in the
        // callbacks.
        BroadcastModel.getInstance().addBlackList(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已拉黑");
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 增加关注
     */
    private void addFav(int uid) {
        // For the room owner the follow prompt and its timer are dropped before the request, even
        // if the request later fails. attentionDownTimer must be non-null here.
        if (uid == broadcastBean.getUser_id()) {
            attentionDownTimer.cancel();
            mBinding.tvRoomAttention.setVisibility(View.GONE);
        }

        showLoadingDialog();
        BroadcastModel.getInstance().addFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已关注");
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

    /**
     * 取消关注
     */
    private void delFav(int uid) {
        // Unfollowing the owner shows the follow prompt again, but the attention timer is not
        // restarted.
        if (uid == broadcastBean.getUser_id()) {
            mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
        }

        showLoadingDialog();
        BroadcastModel.getInstance().delFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(mContext, "已取消关注");
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMessage, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, failMessage);
            }
        });
    }

}
