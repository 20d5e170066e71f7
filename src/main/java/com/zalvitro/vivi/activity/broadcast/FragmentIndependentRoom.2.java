package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentMenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentNoticeDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastIndependentUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import io.agora.rtm.LocalInvitation;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 独立房间
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;
    private ActivityIndependentRoomBinding mBinding;
    private BroadcastBean.InfoBean broadcastBean;
    private BroadcastDetailsBean broadcastDetailsBean;
    private KeyboardChangeUtil mKeyboardChangeUtil;

    private int permission = 2;

    private BroadcastIndependentDialog broadcastDialog;
    private BroadcastIndependentUserDialog broadcastUserDialog;
    private BroadcastIndependentMenuDialog broadcastMenuDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastShareDialog broadcastShareDialog;
    private BroadcastGiftDialog broadcastGiftDialog;
    private BroadcastExpressionDialog broadcastExpressionDialog;
    private BroadcastMusicDialog broadcastMusicDialog;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private BroadcastStatementAdapter broadcastStatementAdapter;
    private MusicLocationListAdapter musicLocationListAdapter;
    private RedPacketCanGetAdapter redPacketCanGetAdapter;

    private SeatsBean bossSeatBean;
    private ChooseCameraWindow chooseCameraWindow;
    /**
     * The message being replied to by a mention or a welcome.
     */
    private BroadcastMessageBean target;
    /**
     * Set by the microphone button. It is true when the local microphone is turned off.
     */
    private boolean isBannedMyMicrophone = false;
    /**
     * True only for the next message sent. Sending resets it.
     */
    private boolean isDuangMu = false;
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    /**
     * The time in milliseconds when the user was last banned. 0 means never, and it allows
     * posting.
     */
    private long bannedToPostTime = 0L;

    /**
     * Kept between clicks so the invite button can cancel what it sent.
     */
    private LocalInvitation localInvitation;

    /**
     * Wires every click and callback of the room screen. The dialogs, adapters, mBinding and
     * mKeyboardChangeUtil must already exist when this runs, because their listeners are set here
     * directly.
     */
    @Override
    protected void initEvent() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mBinding.tvRoomCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throughout this method, actions gated by login fall back to the ShanYan login
                // flow, which receives the current room id.
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastOnLineUserActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, 150);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        broadcastMoreDialog.setOnBroadcastMenuListener(new BroadcastMoreDialog.OnBroadcastMoreListener() {
            @Override
            public void onExitRoom() {
                // Leaving and closing both call exit(true, true). Closing differs only in asking
                // for confirmation first.
                exit(true, true);
            }

            @Override
            public void onCloseRoom() {
                //关闭房间
                new BroadcastYesNoDialog().show(mContext, "关闭房间", "退出2分钟后房间将从房间列表消失，确定退出吗?", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        exit(true, true);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onConveneFriend() {
                if (AppClient.getInstance().isLogin())
                    broadcastShareDialog.showDialog(broadcastBean);
                else
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onReportRoom() {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", broadcastBean.getUser_id());
                    startActivityForResult(intent, 150);
                } else
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.tvRoomAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin())
                    addFav(broadcastBean.getUser_id());
                else
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.tvRoomNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //公告
                new BroadcastIndependentNoticeDialog(getActivity()).showDialog(broadcastDetailsBean);
            }
        });

        mBinding.ivHouseOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner avatar always opens the owner's card, using the same arguments as a
                // message by the owner.
                broadcastUserDialog.showDialog(broadcastBean.getUser_id(), broadcastBean.getId(), permission, 0, broadcastBean.getBoss_seat_status() == 0);
            }
        });

        //用户操作(禁言，踢人...)
        broadcastUserDialog.setOnBroadcastUserListener(new BroadcastIndependentUserDialog.OnBroadcastUserListener() {
            @Override
            public void onBannedToPost(int userId) {
                sendUserMessage(userId, "BANNED_TO_POST", -1);
            }

            @Override
            public void onKickOut(int userId) {
                kickUser(userId);
            }

            @Override
            public void onChangeAdministrator(int userId, int adminStatus) {
                setRoomAdministrator(userId, adminStatus);
            }

            @Override
            public void onReport(int userId) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", userId);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onChat(int userId, String userNickName) {
                rongIMChat(userId, userNickName);
            }

            @Override
            public void onAddFriend(int userId) {
                addFriend(String.valueOf(userId));
            }

            @Override
            public void onGiveGift(int userId, String nickName) {
                broadcastGiftDialog.showDialog(getChildFragmentManager(), userId, nickName, broadcastBean.getId(), null);
            }

            @Override
            public void onChangeFavSate(int userId, int fav) {
                if (fav == 0)
                    addFav(userId);
                else
                    delFav(userId);
            }

            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean bean, int type) {
                // Type 0 moves the user onto the boss seat, and any other type moves them off it.
                // Moving on is refused when seat_state is 3, the state for which the toast says
                // the seat is taken. Moving off only happens when seat_state is 3.
                if (type == 0) {
                    if (bossSeatBean.getSeat_state() == 3)
                        ToastKit.showShort(mContext, "连麦位上已有人！");
                    else
                        sendUserMessage(bean.getInfo().getId(), "CHANGE_TO_BROADCAST", bossSeatBean.getNo());
                } else {
                    if (bossSeatBean.getSeat_state() == 3) {
                        // The first argument to changeRole is true only when the target is the
                        // logged-in user, so the local client switches its own role. For anyone
                        // else, false is passed.
                        if (bean.getInfo().getId() == loginInfoBean.getId()) {
                            changeRole(true, config().mChannel, bean.getInfo().getId(), bossSeatBean.getNo(), type);
                        } else {
                            changeRole(false, config().mChannel, bean.getInfo().getId(), bossSeatBean.getNo(), type);
                        }
                    }
                }
            }
        });

        mBinding.ivRoomMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                broadcastMusicDialog.showDialog();
            }
        });

        broadcastMusicDialog.setOnBroadcastMusicListener(new BroadcastMusicDialog.OnBroadcastMusicListener() {
            @Override
            public void onStopMusic() {
                rtcEngine().pauseAudioMixing();
            }

            @Override
            public void onPlayMusic() {
                // Resume only while more than 100 ms of the track is left; otherwise replay it
                // from the start. For example, with a duration of 180000 and a position of 179950,
                // 179900 is not greater than 179950, so the track is restarted rather than
                // resumed.
                if (rtcEngine().getAudioMixingDuration() - 100 > rtcEngine().getAudioMixingCurrentPosition())
                    rtcEngine().resumeAudioMixing();
                else
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
            }

            @Override
            public void onUp() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
            }

            @Override
            public void onDown() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
            }

            @Override
            public void addMusic() {
                Intent intent = new Intent(mContext, MusicLocationListActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onChangeVolume(int value) {
                rtcEngine().adjustAudioMixingVolume(value);
            }

            @Override
            public void onCacheSuccess(String cachePath) {
                rtcEngine().startAudioMixing(cachePath, false, false, 1);
            }

            @Override
            public void onPlay() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }
        });

        musicLocationListAdapter.setOnMusicItemClickListener(new MusicLocationListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int clickPosition, int position, MusicInfo bean) {
                // Tapping the track that is already selected does nothing. setPlayPosition has to
                // run first so that getMusicCachePhat returns the path of the newly chosen track.
                if (clickPosition != position) {
                    broadcastMusicDialog.setPlayPosition(position);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onDelete(int position, MusicInfo bean) {
                String musicList = SaveDataUtil.getMusicList(mContext);
                // The saved list holds song ids, each followed by a comma. Deleting id 34 from
                // "12,34,56," leaves "12,56,". The list is reloaded only when the save reports
                // success.
                String newMusicList = musicList.replace(bean.songId + ",", "");
                if (SaveDataUtil.saveMusicList(mContext, newMusicList)) {
                    ToastKit.showShort(mContext, "删除成功");
                    getMyMusic(position);
                } else ToastKit.showShort(mContext, "删除失败");
            }
        });

        mBinding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.clEditText.setVisibility(View.GONE);
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
            }
        });

        mBinding.ivRoomStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    if (broadcastBean.getPublicchat_status() == 0) {
                        // Posting is blocked for one minute after bannedToPostTime. The integer
                        // division rounds elapsed milliseconds down to whole minutes, so 59999 ms
                        // gives 0 (blocked) and 60000 ms gives 1 (allowed). While bannedToPostTime
                        // is still 0 the elapsed time is huge, so the user is never blocked.
                        if ((System.currentTimeMillis() - bannedToPostTime) / (60 * 1000) < 1) {
                            ToastKit.showShort(mContext, "您已被禁言，不可发言");
                        } else {
                            mBinding.etText.requestFocus();
                            mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                            // The input bar becomes visible 500 ms after the keyboard is
                            // requested. Tapping clEditText hides the bar and the keyboard again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.clEditText.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                        }
                    } else ToastKit.showShort(mContext, "管理已关闭公屏消息，不可发言");
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), view);
                SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
                // The popup is reused only while it is showing. Dismissing it restores brightness
                // and then drops the reference, so the next tap builds a new one with the current
                // navigation bar height.
                if (chooseCameraWindow == null)
                    chooseCameraWindow = new ChooseCameraWindow(getActivity(), tintManager.getConfig().getNavigationBarHeight());
                // Both listeners are set again on every tap, including when the popup already
                // existed.
                chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        chooseCameraWindow.toBright();
                        chooseCameraWindow = null;
                    }
                });
                chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
                    @Override
                    public void onPopItemClick(View view) {
                        switch (view.getId()) {
                            case R.id.photo_tv:
                                openPick(getTakePhoto());
                                break;
                            case R.id.camera_tv:
                                openCamera(getTakePhoto(), true);
                                break;
                        }
                    }
                });
                chooseCameraWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }
        });

        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), view);
                // Text goes through SensitiveWordsUtils, with '*' as the replacement, before it is
                // sent. After sending, the field is cleared and isDuangMu is reset, so each danmu
                // choice covers only one message. The bar hides even when the text was empty.
                if (!TextUtils.isEmpty(mBinding.etText.getText().toString())) {
                    if (isDuangMu)
                        sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    else
                        sendRoomMessage(isDuangMu, 0, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    mBinding.etText.setText("");
                    isDuangMu = false;
                } else {
                    ToastKit.showShort(mContext, "不能发送空消息");
                }
                mBinding.clEditText.setVisibility(View.GONE);
            }
        });

        mBinding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same steps as the send button, triggered by the keyboard's send action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        if (isDuangMu)
                            sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        else
                            sendRoomMessage(isDuangMu, 0, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        mBinding.etText.setText("");
                        isDuangMu = false;
                    } else {
                        ToastKit.showShort(mContext, "不能发送空消息");
                    }
                    mBinding.clEditText.setVisibility(View.GONE);
                }
                // Returns true for every action, so the editor never handles any action itself,
                // including ones other than send.
                return true;
            }
        });

        broadcastStatementAdapter.setOnItemClickListener(new BroadcastStatementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastMessageBean bean) {
                // The fourth argument is 0 when the message author is the room owner and 2
                // otherwise. The boolean is true while boss_seat_status is 0.
                broadcastUserDialog.showDialog(bean.getUid(), broadcastBean.getId(), permission, bean.getUid() == broadcastBean.getUser_id() ? 0 : 2, broadcastBean.getBoss_seat_status() == 0);
            }

            @Override
            public void onItemLongClick(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    // A long press never mentions yourself. The chosen message is kept in target,
                    // alongside the "@name" span.
                    if (bean.getUid() != loginInfoBean.getId()) {
                        mBinding.etText.addAtSpan("@", bean.getUser_name());
                        mBinding.etText.setSelection(mBinding.etText.getText().length());
                        mBinding.etText.requestFocus();
                        target = bean;
                        mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                    }
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onWelcome(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    // For example, a message by a user named Lily produces "@Lily 欢迎欢迎~". target
                    // is set before sending, just as with a long-press mention.
                    String content = String.format("@%s %s", bean.getUser_name(), "欢迎欢迎~");
                    target = bean;
                    sendRoomMessage(isDuangMu, 3, "STATEMENT", content);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onAttention(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    // The follow prompt is removed from the list before the follow request goes
                    // out, so it disappears even if addFav fails.
                    broadcastStatementList.remove(bean);
                    broadcastStatementAdapter.notifyDataSetChanged();
                    addFav(broadcastBean.getUser_id());
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onRedPacket(BroadcastMessageBean bean) {
                if (AppClient.getInstance().isLogin()) getRedPacketCanGetList(false);
                else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        //开关麦克风
        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's tag stores the last state. The first click (tag null) sets
                // isBannedMyMicrophone to true, and each later click flips it. The tag is written
                // after changedMicrophoneState, so it always matches the state that was last
                // applied.
                Object tag = view.getTag();
                isBannedMyMicrophone = true;
                if (tag != null && (boolean) tag) isBannedMyMicrophone = false;
                changedMicrophoneState(isBannedMyMicrophone, true);
                view.setTag(isBannedMyMicrophone);
            }
        });

        mBinding.ivRoomVoiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // The same tag toggle as the microphone button. The first click mutes remote
                // playback (volume 0), and the next click restores it to 100.
                boolean isBannedPlaybackSound = true;
                if (tag != null && (boolean) tag) isBannedPlaybackSound = false;
                view.setTag(isBannedPlaybackSound);
                if (isBannedPlaybackSound) {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_banned_voiced);
                    rtcEngine().adjustPlaybackSignalVolume(0);
                } else {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_voiced);
                    rtcEngine().adjustPlaybackSignalVolume(100);
                }
            }
        });

        mBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click sends an invitation and keeps it in localInvitation. The next
                // click cancels that same object, so the cancel depends on a send having happened
                // first.
                Object tag = view.getTag();
                boolean isInviteState = true;
                if (tag != null && (boolean) tag) isInviteState = false;
                view.setTag(isInviteState);
                if (isInviteState) {
                    localInvitation = rtmClient().getRtmCallManager().createLocalInvitation("对应的UID");
                    localInvitation.setChannelId(config().mChannel);
                    localInvitation.setContent(config().mChannel);
                    rtmClient().getRtmCallManager().sendLocalInvitation(localInvitation, event().mResultCallback);
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtmClient().getRtmCallManager().cancelLocalInvitation(localInvitation, event().mResultCallback);
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });

        mBinding.tvChangeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other toggles, the tag is written after the engine calls, at the end
                // of the handler. Turning the effect off resets only the voice changer to 0, and
                // the audio profile stays as it was set.
                Object tag = view.getTag();
                boolean isChangeVoiceState = true;
                if (tag != null && (boolean) tag) isChangeVoiceState = false;
                if (isChangeVoiceState) {
                    rtcEngine().setAudioProfile(4, 0);
                    rtcEngine().setLocalVoiceChanger(6);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtcEngine().setLocalVoiceChanger(0);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                view.setTag(isChangeVoiceState);
            }
        });

        broadcastDialog.setOnBroadcastListener(new BroadcastIndependentDialog.OnBroadcastListener() {
            @Override
            public void onLock(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "lock");
            }

            @Override
            public void onUnlock(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "unlock");
            }

            @Override
            public void onChangeUserToBroadcast(SeatsBean seatsBean) {
                Intent intent = new Intent(mContext, BroadcastUserActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                intent.putExtra("KEY_SEAT_NO", seatsBean.getNo());
                startActivityForResult(intent, 150);
            }

            @Override
            public void onChangeUserToAudience(SeatsBean seatsBean) {
                // Same rule as in onChangeUserToAudienceOrBroadcast: true only when the seat
                // holder is the logged-in user.
                if (seatsBean.getUser_id() == loginInfoBean.getId())
                    changeRole(true, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                else
                    changeRole(false, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
            }

            @Override
            public void onChangeToBroadcast(final SeatsBean seatsBean) {
                new BroadcastYesNoDialog().show(mContext, "", "是否确认上麦？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming always puts the logged-in user on the chosen seat, with type
                        // 0.
                        changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });

        mBinding.ivRoomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastMenuDialog.showDialog(permission, broadcastBean);
            }
        });

        broadcastMenuDialog.setOnBroadcastMenuListener(new BroadcastIndependentMenuDialog.OnBroadcastMenuListener() {
            @Override
            public void onRedBag() {
                if (AppClient.getInstance().isLogin()) getRedPacketCanGetList(false);
                else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onConveneFriend() {
                broadcastShareDialog.showDialog(broadcastBean);
            }

            @Override
            public void onBlacklist() {
                Intent intent = new Intent(mContext, BroadcastBlackActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onSetting() {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, CreateRoomActivity.class);
                    intent.putExtra("KEY_IS_MODIFICATION", true);
                    intent.putExtra("KEY_BROADCAST_DATA", broadcastBean);
                    startActivityForResult(intent, 150);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }

            @Override
            public void onSetAdministrators() {
                Intent intent = new Intent(mContext, BroadcastAdministratorActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                startActivityForResult(intent, 150);
            }

            @Override
            public void onOpenBoss(int open) {
                setRoomStatus("boss_seat_status", open);
            }
        });

        broadcastShareDialog.setOnBroadcastShareListener(new BroadcastShareDialog.OnBroadcastShareListener() {
            @Override
            public void onGotoInviteFriends() {
                Intent intent = new Intent(mContext, InviteFriendsActivity.class);
                intent.putExtra("id", broadcastBean.getId());
                startActivityForResult(intent, 150);
            }
        });

        mBinding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastGiftDialog.showDialog(getChildFragmentManager(), -1, "", broadcastBean.getId(), broadcastDetailsBean);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        mBinding.ivRoomExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastExpressionDialog.showDialog(getChildFragmentManager(), broadcastDetailsBean);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {

            @Override
            public void onTopUp(int resType) {
                // A resType of -1 opens the task center. Any other value opens the recharge screen
                // with that resource type.
                if (resType == -1) {
                    //任务中心
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, 150);
                } else {
                    //充值
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", resType);
                    startActivityForResult(intent, 150);
                }

            }

            @Override
            public void onGiveGift(String userName, String nickName, GiftListBean.InfoBean.GiftsBean gift, int giftCount, BroadcastGiftDialog.OnGiveSuccessListener listener) {
                // Knapsack gifts are sent as type 1, and purchased gifts as type 0. The success
                // listener is not passed on.
                int type = 0;
                if (gift.isKnapsack()) type = 1;
                giveGift(userName, nickName, gift, giftCount, type);
            }

            @Override
            public void onGiveAll(String nameList, String allUserName) {

            }
        });

        broadcastExpressionDialog.setOnBroadcastGiftListener(new BroadcastExpressionDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp() {
                Intent intent = new Intent(mContext, MyResourceActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onSend(GiftListBean.InfoBean.GiftsBean gift) {
                sendExpression(gift, "SEND_EXPRESSION", "");
            }

            @Override
            public void onSendMagic(GiftListBean.InfoBean.GiftsBean gift, String image) {
                sendExpression(gift, "SEND_MAGIC_EXPRESSION", image);
            }
        });

        mBinding.ivRoomDiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ranking icons respond only once a tag has been set on them. Until then, taps
                // are ignored.
                if (v.getTag() != null) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomDier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the first ranking icon.
                if (v.getTag() != null) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomDisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the first ranking icon.
                if (v.getTag() != null) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        redPacketCanGetDialog.setOnChickListener(new RedPacketCanGetDialog.OnChickListener() {
            @Override
            public void goToRedPacket() {
                if (AppClient.getInstance().isLogin()) {
                    // The dialog is closed before the next screen opens, and only when the user is
                    // logged in.
                    redPacketCanGetDialog.dismiss();
                    Intent intent = new Intent(mContext, RedPacketActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, 150);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });

        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean bean) {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    // Turns a red packet list item into the message shape that RedPacketDialog
                    // takes, so it opens as it would from the chat. The item's create date is
                    // passed as current_time.
                    BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                    RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                    redPacketDetailsBean.setRed_id(bean.getId());
                    redPacketDetailsBean.setRed_hash(bean.getHash());
                    redPacketDetailsBean.setCurrent_time(bean.getCreate_date());
                    redPacketDetailsBean.setDemonds(bean.getDemonds());
                    redPacketDetailsBean.setDelay(bean.getDelay());
                    broadcastMessageBean.setUser_avatar(bean.getAvatar());
                    broadcastMessageBean.setUser_name(bean.getUser_nicename());
                    broadcastMessageBean.setUid(bean.getMaster_id());
                    broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);
                    RedPacketDialog redPacketDialog = new RedPacketDialog(getActivity(), broadcastBean.getId());
                    redPacketDialog.showDialog(broadcastMessageBean, 0, null);
                } else ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
            }
        });
    }
}
