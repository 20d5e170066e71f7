package com.zalvitro.vivi.activity.broadcast;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.FragmentBroadcastGame;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.GameListBean;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.MyPageAdapter;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.widget.seatView.SeatView;
import io.agora.rtm.ChannelAttributeOptions;
import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

/**
 * Live-room screen fragment. It handles seats and microphone state, game pagers, follow and like
 * actions, the owner-leave countdown, and private chat entry.
 */
public class FragmentLiveRoom extends TakePhotoFragment implements KeyboardChangeUtil.KeyBoardListener, AGEventHandler {

    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;
    private ActivityLiveRoomBinding mBinding;
    BroadcastBean.InfoBean broadcastBean;
    private CountDownTimer countDownTimer;
    private CountDownTimer attentionDownTimer;

    private int mSize;
    private ViewPager newViewpager;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private boolean isGame = false;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private boolean isBannedMicrophone = false;
    private boolean isBannedMyMicrophone = false;
    private boolean isPersistence = false;

    private void sendDanMu(final String count) {
        showLoadingDialog();
        // The server call must succeed before the STATEMENT room message with count is sent. On
        // failure nothing is sent.
        BroadcastModel.getInstance().senDanMu(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    sendRoomMessage(true, 0, "STATEMENT", count);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void getGameList() {
        BroadcastModel.getInstance().getGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseObject) {
                if (responseObject.isRet()) {
                    initGameViewPager(responseObject.getInfo(), mBinding.gameViewpager, false);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void getCocosGameList() {
        BroadcastModel.getInstance().getCocosGameList(new HttpAPIModel.HttpAPIListener<GameListBean>() {
            @Override
            public void onSuccessResponse(GameListBean responseObject) {
                if (responseObject.isRet()) {
                    initGameViewPager(responseObject.getInfo(), mBinding.cocosGameViewpager, true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Fills a game pager with one FragmentBroadcastGame per entry, titled by the game title, then
     * starts the page looper.
     */
    private void initGameViewPager(List<GameListBean.InfoBean> gameListList, ViewPager gameViewPager, final boolean isCocos) {
        //这里需要重新加载清空
        gameViewPager.removeAllViews();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        // A null list returns after the pager views are cleared. The previous adapter stays set
        // and no looper thread is started.
        if (gameListList == null) {
            return;
        }

        for (final GameListBean.InfoBean gameBean : gameListList) {
            FragmentBroadcastGame fragmentBroadcastGame = new FragmentBroadcastGame().newInstance(gameBean);
            fragmentBroadcastGame.setOnItemClickListener(new FragmentBroadcastGame.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (AppClient.getInstance().isLogin()) {
                        // A Cocos game loads locally and its id is broadcast as LOAD_COCOS_GAME to
                        // the room. Other games go by type: 0 opens BroadcastGameActivity with
                        // request code 150, 1 opens a web dialog, and any other value loads the
                        // web URL.
                        if (isCocos) {
                            loadWebUrl("" + gameBean.getId());
                            isGame = true;
                            sendRoomMessage("LOAD_COCOS_GAME", "" + gameBean.getId());
                        } else {
                            if (gameBean.getType() == 0) {
                                Intent intent = new Intent(mContext, BroadcastGameActivity.class);
                                intent.putExtra("KEY_ID", gameBean.getId());
                                startActivityForResult(intent, 150);
                            } else if (gameBean.getType() == 1) {
                                loadWebViewDialog("" + gameBean.getId());
                            } else {
                                loadWebUrl("" + gameBean.getId());
                            }
                        }
                    } else {
                        // Users who are not logged in are sent to login with this room's id, and
                        // no game starts.
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            });
            fragmentList.add(fragmentBroadcastGame);
            titleList.add(gameBean.getTitle());
        }

        gameViewPager.setAdapter(new MyPageAdapter(getChildFragmentManager(), fragmentList, titleList));
        gameViewPager.setCurrentItem(0);
        startLooper(fragmentList.size(), gameViewPager);
    }
    private void modifyBroadcast(int isStatus, final String value) {
        showLoadingDialog();
        // Sends the room's current title, announcement, category and background back unchanged, so
        // only isStatus and value differ from the stored room.
        BroadcastModel.getInstance().modifyBroadcast(broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getAnnounce(), broadcastBean.getCat_id(), isStatus, value, "", broadcastBean.getBackground(), new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    // On success the room UI is refreshed from the server.
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * percent_start is the epoch-millisecond time the countdown is measured from. Seat owner
     * volume animation is switched off while the countdown shows.
     */
    private void closeRoom(long percent_start) {
        // Persistent rooms never start the close countdown.
        if (!isPersistence) {
            long percent_end = System.currentTimeMillis();
            mBinding.seatHouseOwner.setShowCountDown(true);
            mBinding.seatHouseOwner.setShowGifVolume(false);
            mBinding.seatHouseOwner.hideGifVolume();
            // Any earlier countdown is cancelled first so only one timer can reach onFinish and
            // call exit.
            if (countDownTimer != null) countDownTimer.cancel();
            // Runs for 120 s plus one extra second, minus the whole seconds already elapsed since
            // percent_start (integer division drops the remainder). Example: 30.7 s elapsed gives
            // (121 - 30) * 1000 = 91000 ms. Once more than 121 s have elapsed the length is zero
            // or negative and CountDownTimer finishes at once.
            countDownTimer = new CountDownTimer((120 + 1 - (percent_end - percent_start) / 1000) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBinding.seatHouseOwner.setCountDownNumber(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // Order matters: leave the room, hide the floating view, show the closed
                    // dialog on the top activity, clear the channel attributes, then drop the
                    // timer reference.
                    cancel();
                    exit(false, true);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                    new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //销毁房间
                            destroyRoom(true);
                        }
                    });
                    rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
                    countDownTimer = null;
                }

            };
            countDownTimer.start();
        }
    }
    private void setRoomAdministrator(final int uid, int status) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(uid, status, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    // Tells the target user through REFRESH_BROADCAST_UI, so their view picks up
                    // the new administrator status.
                    sendUserMessage(uid, "REFRESH_BROADCAST_UI", -1);
                } else {
                    ToastKit.showLong(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, errorMsg);
            }
        });
    }

    private void kickUser(final int uid) {
        showLoadingDialog();
        BroadcastModel.getInstance().kickUser(broadcastBean.getId(), uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    // The kicked user is notified through KICK_USER only after the server
                    // confirms, and then the local room UI is refreshed.
                    ToastKit.showShort(mContext, "已踢出");
                    sendUserMessage(uid, "KICK_USER", -1);
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addBlackList(final int uid) {
        BroadcastModel.getInstance().addBlackList(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已拉黑");
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addFav(final int uid) {
        // For the room owner, the follow prompt timer is stopped and the button hidden before the
        // request is sent. A failed request does not undo this.
        if (uid == broadcastBean.getUser_id()) {
            attentionDownTimer.cancel();
            mBinding.tvRoomAttention.setVisibility(View.GONE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已关注");
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void delFav(int uid) {
        // For the room owner, the follow button is shown again before the request, whatever the
        // result.
        if (uid == broadcastBean.getUser_id()) {
            mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
        }
        showLoadingDialog();
        BroadcastModel.getInstance().delFav(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "已取消关注");
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addLike(int uid) {
        showLoadingDialog();
        BroadcastModel.getInstance().addLike(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void delLike(int uid) {
        showLoadingDialog();
        BroadcastModel.getInstance().delLike(uid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    private void addFriend(String to_user_id) {
        FriendModel.getInstance().addFriend(to_user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "添加成功");
                } else {
                    // Any server rejection shows the same generic failure text, and the server's
                    // message is not shown.
                    ToastKit.showShort(mContext, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, "添加失败：" + errorMsg);
            }
        });
    }

    /**
     * Applies the microphone state to the RTC engine, updates the icon, and syncs the speaking
     * indicator with the room.
     */
    private void changedMicrophoneState(boolean muted, boolean isHide) {
        // A room-wide ban overrides the requested state and keeps the local stream muted.
        if (isBannedMicrophone) {
            worker().getRtcEngine().muteLocalAudioStream(isBannedMicrophone);
        } else {
            worker().getRtcEngine().muteLocalAudioStream(muted);
        }

        // The icon follows isBannedMyMicrophone only, not the room-wide flag or muted.
        if (isBannedMyMicrophone) {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_banned_microphone);
        } else {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_microphone);
        }
        // Only an unbanned, unmuted user gets the boosted recording volume of 400. The toast shows
        // only when isHide is true.
        if (!isBannedMicrophone && !muted) {
            if (isHide) {
                ToastKit.showShort(mContext, "您可以说话了");
            }
            rtcEngine().adjustRecordingSignalVolume(400);
        } else {
            // Posted to the UI thread because it changes seat views. It clears this user's own
            // speaking indicator and tells the room through SEAT_UN_VOLUME.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setSeatUnVolume(loginInfoBean.getId());
                    sendRoomMessage("SEAT_UN_VOLUME", loginInfoBean.getId() + "");
                }
            });
        }
    }

    private void setSeatVolume(int uid) {
        if (uid == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setSpeaking(true);
            mBinding.seatHouseOwner.setShowGifVolume(true);
        } else {
            // Assumes child i of llRoomSeats is the view for broadcastSeatList entry i. The
            // owner's seat is a separate view. Every seat whose user_id matches is updated.
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                SeatView item = (SeatView) mBinding.llRoomSeats.getChildAt(i);
                if (uid == broadcastSeatList.get(i).getUser_id()) {
                    item.setSpeaking(true);
                    item.setShowGifVolume(true);
                }
            }
        }
    }

    private void setSeatUnVolume(int uid) {
        if (uid == broadcastBean.getUser_id()) {
            mBinding.seatHouseOwner.setSpeaking(false);
            mBinding.seatHouseOwner.setShowGifVolume(false);
        } else {
            // Same index pairing as setSeatVolume: child i must match broadcastSeatList entry i.
            for (int i = 0; i < broadcastSeatList.size(); i++) {
                SeatView item = (SeatView) mBinding.llRoomSeats.getChildAt(i);
                if (uid == broadcastSeatList.get(i).getUser_id()) {
                    item.setSpeaking(false);
                    item.setShowGifVolume(false);
                }
            }
        }
    }

    private void startLooper(final int size, final ViewPager viewPager) {
        // Each call starts another endless thread, and no reference to it is kept. Interrupts are
        // only logged, so the loop never exits. Every 10 s it overwrites newViewpager and mSize,
        // so those fields hold whichever pager's thread wrote last.
        Thread t1 = new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // This builds a message but does not send it.
                    testHandler.obtainMessage(1, viewPager);
                    newViewpager = viewPager;
                    mSize = size;
                }
            }
        };

        t1.start();
    }

    /**
     * 打开私信聊天
     *
     * @param user_id  用户id
     * @param nickName 会话标题
     */
    private void rongIMChat(int user_id, String nickName) {

        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        String sTargetId = user_id + "";

        Uri uri;
        uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", sTargetId).appendQueryParameter("title", nickName).build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // setPackage limits the intent to this app, so only this app's conversation screen can
        // handle the link.
        intent.setPackage(mContext.getApplicationInfo().packageName);

        startActivityForResult(intent, 150);
    }

    public void getUserInfo(int uid) {
        BroadcastModel.getInstance().getUserInfo(uid, 0, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(final BroadcastUserDetailsBean responseObject) {
                if (responseObject.isRet()) {
                    // Shows a floating chat entry with the user's avatar. A tap opens the private
                    // chat with uid and hides the entry again.
                    mBinding.clRongImMessage.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(responseObject.getInfo().getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivRongImMessage);
                    mBinding.clRongImMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rongIMChat(uid, responseObject.getInfo().getUser_nicename());
                            mBinding.clRongImMessage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }
}
