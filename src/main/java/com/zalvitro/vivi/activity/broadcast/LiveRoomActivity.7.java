package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.FragmentBroadcastGame;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.GameListBean;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.MyPageAdapter;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.MusicUtils;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import io.agora.rtm.ChannelAttributeOptions;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    /**
     * Static, so every LiveRoomActivity instance shares and overwrites this one list.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();
    private BroadcastBean.InfoBean broadcastBean;
    private BroadcastMusicDialog broadcastMusicDialog;
    private LoginInfoBean.InfoBean loginInfoBean;
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private MusicLocationListAdapter musicLocationListAdapter;
    /**
     * Passing true asks RTM to notify channel members when channel attributes change, including
     * the clear in closeRoom.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private boolean isGame = false;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();

    private void getMyMusic(int position) {
        // The static list is cleared and refilled in place before the dialog and adapter are
        // refreshed, so both see the saved music as it now stands.
        musicPaths.clear();
        musicPaths.addAll(MusicUtils.querySaveMusic(this));
        broadcastMusicDialog.updateMusicList(musicPaths);
        musicLocationListAdapter.notifyDataSetChanged();
        // Passing -1 refreshes the list only. It skips updating the play position and never
        // triggers playback.
        if (position != -1) {
            // 更新播放位置
            musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
        }

        //如果播放音乐列表中所删除的音乐或者添加了音乐就播放音乐
        if ((position == broadcastMusicDialog.getPlayPosition() || broadcastMusicDialog.getPlayPosition() == 0) && position >= 0) {
            // Reached only when position >= 0 and it either equals the dialog's play position or
            // that position is 0. Playback restarts only if the dialog reports its play state as
            // true.
            if (broadcastMusicDialog.getPayState()) {
                broadcastMusicDialog.play();
            }
        }
    }

    /**
     * 删除音乐
     *
     * @param musicId:音乐编号
     * @param playPosition:播放位置
     */
    private void deleteMusic(int musicId, int playPosition) {
        showLoadingDialog();
        BroadcastModel.getInstance().deleteMusic(musicId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                // playPosition is passed through so getMyMusic can decide whether playback
                // restarts after the delete.
                getMyMusic(playPosition);
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 设置房间状态
     *
     * @param key:房间状态
     * @param extra:附加参数
     */
    private void setRoomStatus(String key, int extra) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomStatus(broadcastBean.getId(), key, extra, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                // A network success can still carry ret false. In that case the server message is
                // shown and the UI is not refreshed.
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 操作房间
     *
     * @param op:操作类型
     */
    private void setOpRoom(String op) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoom(broadcastBean.getId(), op, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 操作麦位
     *
     * @param seat:麦位编号
     * @param op:操作类型
     */
    private void setOpRoom(int seat, String op) {
        showLoadingDialog();
        BroadcastModel.getInstance().setOpRoomSeat(broadcastBean.getId(), seat, op, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 发送弹幕
     *
     * @param content:内容
     */
    private void sendDanMu(String content) {
        showLoadingDialog();
        // Only the room id goes to the server. The content is sent as a STATEMENT room message,
        // and only after the server returns ret true.
        BroadcastModel.getInstance().senDanMu(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    sendRoomMessage(true, 0, "STATEMENT", content);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        BroadcastModel.getInstance().getGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseBean) {
                if (responseBean.isRet()) {
                    initGameViewPager(responseBean.getInfo(), mBinding.gameViewpager, false);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 获取Cocos游戏列表
     */
    private void getCocosGameList() {
        BroadcastModel.getInstance().getCocosGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseBean) {
                if (responseBean.isRet()) {
                    initGameViewPager(responseBean.getInfo(), mBinding.cocosGameViewpager, true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 展示游戏列表
     *
     * @param gameList:游戏列表
     * @param viewPager:展示游戏的ViewPager
     * @param isCocos:是否为Cocos游戏
     */
    private void initGameViewPager(List<GameListBean.InfoBean> gameList, ViewPager viewPager, boolean isCocos) {
        // Old pages are removed before a new adapter is set. The list can then be rebuilt from a
        // fresh response.
        viewPager.removeAllViews();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        for (GameListBean.InfoBean bean : gameList) {
            FragmentBroadcastGame fragmentBroadcastGame = new FragmentBroadcastGame().newInstance(bean);
            fragmentBroadcastGame.setOnItemClickListener(new FragmentBroadcastGame.OnItemClickListener() {
                @Override
                public void onClick() {
                    // Each page captures its own bean, so a click always acts on the game that
                    // page was built for.
                    if (AppClient.getInstance().isLogin()) {
                        // A Cocos game loads inside this activity. isGame is set and
                        // LOAD_COCOS_GAME is sent with the game id so the room follows. Other
                        // games open BroadcastGameActivity with request code 150.
                        if (isCocos) {
                            loadWebUrl(String.valueOf(bean.getId()));
                            isGame = true;
                            sendRoomMessage("LOAD_COCOS_GAME", String.valueOf(bean.getId()));
                        } else {
                            Intent intent = new Intent(mContext, BroadcastGameActivity.class);
                            intent.putExtra("KEY_ID", bean.getId());
                            startActivityForResult(intent, 150);
                        }
                    } else {
                        //未登录时进行一键登录
                        ShanYanLoginUtil.getInstance().shanyan(getApplicationContext(), broadcastBean.getId());
                    }
                }
            });
            fragmentList.add(fragmentBroadcastGame);
            titleList.add(bean.getTitle());
        }
        // 创建ViewPager适配器
        MyPageAdapter mFragmentAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(mFragmentAdapter);
        // Rotation starts on the first page. With size pages the looper wraps from size - 1 back
        // to 0; for example, 3 pages show 0, 1, 2, 0 every 10 s.
        viewPager.setCurrentItem(0);
        // 开启循环滚动
        startLooper(fragmentList.size(), viewPager);
    }

    /**
     * 开启循环滚动
     *
     * @param size:页数
     */
    private void startLooper(int size, final ViewPager viewPager) {
        new Thread() {
            @Override
            public void run() {
                // 定时任务，每隔10S轮询一次
                for (; ; ) {
                    // An interrupt only cuts the wait short. The loop keeps running and the page
                    // still advances.
                    try {
                        sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The ViewPager may only be touched on the UI thread, so each step is posted
                    // there from the background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //主界面刷新
                            if (viewPager.getCurrentItem() == size - 1) {
                                viewPager.setCurrentItem(0);
                            } else {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 修改直播间
     *
     * @param kind_id:类型编号
     */
    private void modifyBroadcast(int kind_id, String background) {
        showLoadingDialog();
        // Title, announcement, category and current background are resent from broadcastBean, so
        // this call changes only kind_id and the new background.
        BroadcastModel.getInstance().modifyBroadcast(broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getAnnounce(), broadcastBean.getCat_id(), kind_id, background, "", broadcastBean.getBackground(), new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    private boolean isPersistence = false;
    private CountDownTimer countDownTimer;

    /**
     * 关闭房间
     *
     * @param timer:倒计时开始时间（毫秒）
     */
    private void closeRoom(long timer) {
        // When isPersistence is true the room never counts down, so nothing on the owner seat
        // changes.
        if (!isPersistence) {
            // The countdown length is 121 s minus the whole seconds already passed since timer, in
            // ms. For example, if timer is 30500 ms ago, the elapsed time truncates to 30 s and
            // the countdown runs 91000 ms. If 121 s or more have passed, the length is zero or
            // negative and CountDownTimer calls onFinish right away.
            long endTime = System.currentTimeMillis();
            mBinding.seatHouseOwner.setShowCountDown(true);
            mBinding.seatHouseOwner.setShowGifVolume(false);
            mBinding.seatHouseOwner.hideGifVolume();
            // Cancelling the previous timer keeps only one countdown driving the owner seat.
            // Otherwise two timers would both call exit and clear the channel attributes.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 开启倒计时
            countDownTimer = new CountDownTimer(((121 - ((endTime - timer) / 1000)) * 1000), 1000) {
                // 计数过程
                public void onTick(long l) {
                    // l is the remaining ms, so l / 1000 shows whole seconds rounded down. For
                    // example, 90999 shows as 90.
                    mBinding.seatHouseOwner.setCountDownNumber(l / 1000);
                }

                // 计数完毕
                public void onFinish() {
                    // The order matters: leave the room, hide the floating view, tell the user,
                    // then clear the RTM channel attributes. countDownTimer is reset last so a
                    // later closeRoom starts fresh.
                    cancel();
                    exit(false);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                    // The dialog is attached to the last activity ActivityUtil reports, which may
                    // not be this one. destroyRoom runs only after the user confirms.
                    new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            destroyRoom();
                        }
                    });
                    rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 设置房间管理员
     *
     * @param userId：用户编号
     * @param key:取消/设置
     */
    private void setRoomAdministrator(int userId, int key) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(userId, key, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                // On success only the affected user is told to refresh. This activity's own UI is
                // not refreshed here.
                if (responseBean.isRet()) {
                    //通知该用户刷新房间界面
                    sendUserMessage(userId, "REFRESH_BROADCAST_UI", -1);
                } else {
                    ToastKit.showLong(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, errorMessage);
            }
        });
    }

    /**
     * 踢出用户
     *
     * @param userId：用户编号
     */
    private void kickUser(int userId) {
        showLoadingDialog();
        BroadcastModel.getInstance().kickUser(broadcastBean.getId(), userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                // The server removes the user first. The KICK_USER message goes out only after
                // that succeeds, and our own UI then refreshes.
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已踢出");
                    //通知被踢出的用户
                    sendUserMessage(userId, "KICK_USER", -1);
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 拉黑用户
     *
     * @param userId:用户编号
     */
    private void addBlackList(int userId) {
        BroadcastModel.getInstance().addBlackList(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已拉黑");
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    private CountDownTimer attentionDownTimer;

    /**
     * 关注用户
     *
     * @param userId:用户编号
     */
    private void addFav(int userId) {
        //关注的是房主时，隐藏关注按钮
        if (userId == broadcastBean.getUser_id()) {
            attentionDownTimer.cancel();
            mBinding.tvRoomAttention.setVisibility(View.GONE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已关注");
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 取消关注用户
     *
     * @param userId:用户编号
     */
    private void delFav(int userId) {
        //取消关注的是房主时，显示关注按钮
        if (userId == broadcastBean.getUser_id()) {
            mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().delFav(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "已取消关注");
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 添加点赞
     *
     * @param id:编号
     */
    private void addLike(int id) {
        showLoadingDialog();
        BroadcastModel.getInstance().addLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 删除点赞
     *
     * @param id:编号
     */
    private void delLike(int id) {
        showLoadingDialog();
        BroadcastModel.getInstance().delLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                hideLoadingDialog();
                if (responseBean.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMessage);
            }
        });
    }

    /**
     * 添加好友
     *
     * @param uid:用户编号
     */
    private void addFriend(String uid) {
        // A ret false result shows a fixed failure text, not the server's message.
        FriendModel.getInstance().addFriend(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseBean) {
                if (responseBean.isRet()) {
                    ToastKit.showShort(mContext, "添加成功");
                } else {
                    ToastKit.showShort(mContext, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int status) {
                ToastKit.showShort(mContext, "添加失败：" + errorMessage);
            }
        });
    }

    //是否已经禁麦，true:已禁麦
    private boolean isBannedMicrophone = false;
    //自己是否被禁麦，true:已禁麦
    private boolean isBannedMyMicrophone = false;

    /**
     * 切换本地麦克风状态
     *
     * @param on:是否静音
     * @param isTip:是否提示可以说话
     */
    private void changedMicrophoneState(boolean on, boolean isTip) {
        // A room-level ban overrides on: while isBannedMicrophone is true the local stream stays
        // muted whatever on asks for.
        if (isBannedMicrophone)
            worker().getRtcEngine().muteLocalAudioStream(isBannedMicrophone);
        else worker().getRtcEngine().muteLocalAudioStream(on);
        // The icon follows isBannedMyMicrophone only, not on or isBannedMicrophone.
        if (isBannedMyMicrophone)
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_banned_microphone);
        else mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_microphone);
        // When the local stream ends up muted, this hides our own volume indicator and sends
        // SEAT_UN_VOLUME with our id so other members hide it too. Otherwise it only tips the user
        // and sets the recording volume.
        if (isBannedMicrophone || on) {
            //切换显示麦位状态
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //隐藏自己麦位的声音状态，并通知房间内其他人
                    setSeatUnVolume(loginInfoBean.getId());
                    sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));
                }
            });
        } else {
            if (isTip)
                ToastKit.showShort(mContext, "您可以说话了");
            rtcEngine().adjustRecordingSignalVolume(400);
        }
    }

    /**
     * 设置麦位显示声音状态
     *
     * @param userId:用户编号
     */
    private void setSeatVolume(int userId) {
        // The room owner is matched against broadcastBean's user id and has a dedicated seat view.
        if (userId == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setShowGifVolume(true);
        } else {
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                broadcastSeatList.get(i).getUser_id();
            }
        }
    }

    /**
     * 设置麦位隐藏声音状态
     *
     * @param userId:用户编号
     */
    private void setSeatUnVolume(int userId) {
        // Same owner check as setSeatVolume, hiding the owner's volume animation instead.
        if (userId == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setShowGifVolume(false);
        } else {
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                broadcastSeatList.get(i).getUser_id();
            }
        }
    }
}
