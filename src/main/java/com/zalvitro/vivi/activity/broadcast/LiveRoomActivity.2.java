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
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastEditTextYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastNoticeDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastShareDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserSeatDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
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
import com.zalvitro.vivi.util.WhiteToast;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import io.agora.rtm.LocalInvitation;
import java.util.ArrayList;
import java.util.List;

/**
 * Voice room screen. It wires the room's buttons, dialogs and adapters to the RTC and RTM calls
 * and to server requests. It also listens for engine events and keyboard changes.
 */
public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;
    private ActivityLiveRoomBinding mBinding;
    private BroadcastDialog broadcastDialog;
    private BroadcastMenuDialog broadcastMenuDialog;
    private BroadcastDetailsBean broadcastDetailsBean;
    private BroadcastUserDialog broadcastUserDialog;
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastShareDialog broadcastShareDialog;
    private BroadcastGiftDialog broadcastGiftDialog;
    private BroadcastMusicDialog broadcastMusicDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastExpressionDialog broadcastExpressionDialog;

    private BroadcastBean.InfoBean broadcastBean;

    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;//谁要上麦的适配器
    private BroadcastStatementAdapter broadcastStatementAdapter;//聊天适配器
    private RedPacketCanGetAdapter redPacketCanGetAdapter;//一件领取的适配器
    private MusicLocationListAdapter musicLocationListAdapter;//音乐列表的适配器
    private BroadcastSeatAdapter broadcastSeatAdapter;//麦位信息列表的适配器
    private BroadcastUserSeatDialog broadcastUserSeatDialog;//谁要上麦的弹窗
    /**
     * A permission of 0 or 1 opens the management branches of the seat dialogs. The default of 2
     * takes the ordinary branch.
     */
    private int permission = 2;

    private List<SeatsBean> broadcastSeatList = new ArrayList<>();//麦位列表

    /**
     * Seat numbers with a banned microphone, kept as one string that is shared with the room.
     */
    private String seatBannedMicrophone = "NO";
    private boolean isBannedMicrophone = false;//该座位自己本身是否被封禁麦位
    private boolean isBannedMyMicrophone = false;//自己的麦
    private boolean isDuangMu = false;

    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    /**
     * Time from which the one-minute posting ban is counted. At 0, posting is never blocked.
     */
    private long bannedToPostTime = 0;
    //禁言时间

    private LoginInfoBean.InfoBean loginInfoBean;

    private LocalInvitation localInvitation;
    private KeyboardChangeUtil mKeyboardChangeUtil;
    private ChooseCameraWindow chooseCameraWindow;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    /**
     * The chat message that the next mention or welcome is aimed at.
     */
    private BroadcastMessageBean target;


    /**
     * All dialogs, adapters, the binding and loginInfoBean are used directly, so they must exist
     * before this runs. broadcastBean must be set before the first click.
     */
    @Override
    protected void initEvent() {
        //退出
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveRoomActivity.this.onBackPressed();
            }
        });
        //点击房间人数
        mBinding.tvRoomCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastOnLineUserActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    // Every screen opened from this room uses request code 150, so results cannot
                    // be told apart by code alone.
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //点击更多
        mBinding.ivRoomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is told whether the current user owns the room.
                broadcastMoreDialog.showDialog(broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });
        //更多弹窗
        broadcastMoreDialog.setOnBroadcastMenuListener(new BroadcastMoreDialog.OnBroadcastMoreListener() {
            @Override
            public void onExitRoom() {
                exit(true);
            }

            @Override
            public void onCloseRoom() {
                // Confirming leads to the same exit(true) call as the plain exit option.
                new BroadcastYesNoDialog().show(mContext, "关闭房间", "退出2分钟后房间将从房间列表消失，确定退出吗?", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        exit(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onConveneFriend() {
                if (AppClient.getInstance().isLogin()) {
                    broadcastShareDialog.showDialog(broadcastBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onReportRoom() {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", broadcastBean.getUser_id());
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //房间设置
        mBinding.ivRoomSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, CreateRoomActivity.class);
                    intent.putExtra("KEY_IS_MODIFICATION", true);
                    intent.putExtra("KEY_BROADCAST_DATA", broadcastBean);
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //关注房主
        mBinding.tvRoomAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //房间公告
        mBinding.tvRoomNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BroadcastNoticeDialog(LiveRoomActivity.this).showDialog(broadcastDetailsBean);
            }
        });
        //点击房主
        mBinding.seatHouseOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A heart status of 0 is passed as true to the dialog. The seat number is -1
                // because the owner is not shown in the seat list.
                broadcastUserDialog.showDialog(broadcastBean.getUser_id(), -1, 0, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
            }
        });
        //用户弹窗
        broadcastUserDialog.setOnBroadcastUserListener(new BroadcastUserDialog.OnBroadcastUserListener() {

            @Override
            public void onLikeTA(BroadcastUserDetailsBean broadcastUserDetailsBean) {
                if (broadcastUserDetailsBean.isIs_like()) {
                    delLike(broadcastUserDetailsBean.getInfo().getId());
                } else {
                    addLike(broadcastUserDetailsBean.getInfo().getId());
                }
            }

            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean broadcastUserDetailsBean, int seatNo, int side) {
                // A seat number of -1 means the user has no seat yet, so a seat is chosen first in
                // the picker dialog. The boolean passed to changeRole is true only when the target
                // is the current user.
                if (seatNo != -1) {

                    if (broadcastUserDetailsBean.getInfo().getId() == loginInfoBean.getId()) {
                        changeRole(true, config().mChannel, broadcastUserDetailsBean.getInfo().getId(), seatNo, side);
                    } else {
                        changeRole(false, config().mChannel, broadcastUserDetailsBean.getInfo().getId(), seatNo, side);
                    }
                } else {
                    //选择麦位
                    broadcastUserSeatDialog.showDialog(broadcastUserDetailsBean, broadcastSeatList);
                }
            }

            @Override
            public void onBannedToPost(int userID) {
                sendUserMessage(userID, "BANNED_TO_POST", -1);
            }

            @Override
            public void onKickOut(int userID) {
                kickUser(userID);
            }

            @Override
            public void onChangeLock(int seatNo, String type) {
                setOpRoom(seatNo, type);
            }

            @Override
            public void onChangeAdministrator(int seatNo, int is_admin) {
                setRoomAdministrator(seatNo, is_admin);
            }

            @Override
            public void onClearHeart(int uid) {
                setOpRoom(uid, "clear_heart");
            }

            @Override
            public void onChat(int uid, String name) {
                rongIMChat(uid, name);
            }

            @Override
            public void onAddFriend(int uid) {
                addFriend(String.valueOf(uid));
            }

            @Override
            public void onGiveGift(int id, String userName, int type) {
                broadcastGiftDialog.showDialog(getSupportFragmentManager(), id, userName, broadcastBean.getId(), null);
            }

            @Override
            public void onChangeFavSate(int uid, int type) {
                if (type == 0) {
                    addFav(uid);
                } else {
                    delFav(uid);
                }
            }

            @Override
            public void onUserMore(int uid) {
                broadcastUserMoreDialog.showDialog(uid);
            }
        });
        //用户弹窗更多
        broadcastUserMoreDialog.setOnBroadcastMenuListener(new BroadcastUserMoreDialog.OnBroadcastUserMoreListener() {
            @Override
            public void onReport(int uid) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", uid);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onBlackList(int uid) {
                addBlackList(uid);
            }
        });
        //谁要上麦弹窗
        broadcastUserSeatDialog.setOnBroadcastUserSeatListener(new BroadcastUserSeatDialog.OnBroadcastUserSeatListener() {
            @Override
            public void onConfirm(BroadcastUserDetailsBean broadcastUserDetailsBean, int seatNo) {
                //通知将其上麦
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
                sendUserMessage(broadcastUserDetailsBean.getInfo().getId(), "CHANGE_TO_BROADCAST", seatNo);
            }

            @Override
            public void onCancel() {
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
            }
        });
        //谁要上麦适配器
        broadcastUserSeatAdapter.setOnItemClickListener(new BroadcastUserSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int seatNo) {
                broadcastUserSeatDialog.setSeatNo(seatNo);
            }
        });
        //点击音乐
        mBinding.ivRoomMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                broadcastMusicDialog.showDialog();
            }
        });
        //音乐弹窗
        broadcastMusicDialog.setOnBroadcastMusicListener(new BroadcastMusicDialog.OnBroadcastMusicListener() {
            @Override
            public void onStopMusic() {
                rtcEngine().pauseAudioMixing();
            }

            @Override
            public void onPlayMusic() {
                // Resume only while more than 100 ms of the track remain. At or past that point,
                // restart it from the beginning. Example: with a duration of 200000 and a position
                // of 199950, 199900 is not greater than 199950, so the track restarts.
                if (rtcEngine().getAudioMixingDuration() - 100 > rtcEngine().getAudioMixingCurrentPosition()) {
                    rtcEngine().resumeAudioMixing();
                } else {
                    // In startAudioMixing, loopback false lets remote users hear the file, replace
                    // false keeps the microphone mixed in, and cycle 1 plays the track once.
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onUp() {
                // With no cached file there is nothing to start, so any current mixing is stopped
                // instead.
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onDown() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void addMusic() {
                Intent intent = new Intent(mContext, MusicLocationListActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onChangeVolume(int progress) {
                // 调节音乐播放音量
                rtcEngine().adjustAudioMixingVolume(progress);
            }

            @Override
            public void onCacheSuccess(String phat) {
                // Playback starts only once the dialog reports that the track has finished
                // caching, and it uses the path it hands back.
                rtcEngine().startAudioMixing(phat, false, false, 1);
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
        //音乐列表适配器点击事件
        musicLocationListAdapter.setOnMusicItemClickListener(new MusicLocationListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int viewPosition, int actualPosition, MusicInfo musicInfo) {
                // Tapping the track that is already current does nothing. Only a different track
                // moves the play position and restarts mixing from its cached file.
                if (viewPosition != actualPosition) {
                    broadcastMusicDialog.setPlayPosition(actualPosition);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onDelete(int position, MusicInfo musicInfo) {
                String musicLists = SaveDataUtil.getMusicList(mContext);
                // The stored list is song ids, each followed by a comma. Example: removing 34 from
                // "12,34," leaves "12,". The list is refreshed only when the save reports success.
                musicLists = musicLists.replace(musicInfo.songId + ",", "");
                if (SaveDataUtil.saveMusicList(mContext, musicLists)) {
                    ToastKit.showShort(mContext, "删除成功");
                    getMyMusic(position);
                } else {
                    ToastKit.showShort(mContext, "删除失败");
                }
            }
        });
        mBinding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.clEditText.setVisibility(View.GONE);
                mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, view);
            }
        });
        //点击留言
        mBinding.ivRoomStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    if (broadcastBean.getPublicchat_status() == 0) {
                        // Integer division truncates the elapsed time to whole minutes, so posting
                        // is blocked for the first full minute after bannedToPostTime. Example:
                        // 45000 ms gives 0 (blocked), and 60000 ms gives 1 (allowed). With
                        // bannedToPostTime at 0 the gap is huge, so posting is allowed.
                        if ((System.currentTimeMillis() - bannedToPostTime) / (60 * 1000) < 1) {
                            ToastKit.showShort(mContext, "您已被禁言，不可发言");
                        } else {
                            mBinding.etText.requestFocus();
                            mKeyboardChangeUtil.showSoftKeyboard(LiveRoomActivity.this, mBinding.etText);
                            // The input bar is shown 500 ms after the keyboard is requested rather
                            // than at once.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.clEditText.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                        }

                    } else {
                        ToastKit.showShort(mContext, "管理已关闭公屏消息，不可发言");
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }

            }
        });
        //点击弹幕
        mBinding.ivDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDuangMu) {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
                    isDuangMu = false;
                } else {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
                    isDuangMu = true;
                }
            }
        });
        //点击图片
        mBinding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, view);
                SystemBarTintManager mTintManager = new SystemBarTintManager(LiveRoomActivity.this);
                if (chooseCameraWindow == null) {
                    chooseCameraWindow = new ChooseCameraWindow(LiveRoomActivity.this, mTintManager.getConfig().getNavigationBarHeight());
                }
                // Dismissal restores the screen brightness and drops the window. The next click
                // then builds a fresh window with its listeners.
                chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        chooseCameraWindow.toBright();
                        chooseCameraWindow = null;
                    }
                });
                chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
                    @Override
                    public void onPopItemClick(View v) {
                        switch (v.getId()) {
                            case R.id.camera_tv:
                                openCamera(getTakePhoto(), true);
                                break;
                            case R.id.photo_tv:
                                openPick(getTakePhoto());
                                break;
                        }
                    }
                });
                chooseCameraWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        //点击发送
        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, view);
                if (!TextUtils.isEmpty(mBinding.etText.getText().toString())) {
                    if (isDuangMu) {
                        sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    } else {
                        sendRoomMessage(isDuangMu, 0, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    }
                    // Danmu mode lasts for one message: after a send the text is cleared and the
                    // flag is reset to off.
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
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mKeyboardChangeUtil.hideSoftKeyboard(LiveRoomActivity.this, v);
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        if (isDuangMu) {
                            sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        } else {
                            sendRoomMessage(isDuangMu, 0, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(v.getText().toString(), '*'));
                        }
                        mBinding.etText.setText("");
                        isDuangMu = false;
                    } else {
                        ToastKit.showShort(mContext, "不能发送空消息");
                    }
                    mBinding.clEditText.setVisibility(View.GONE);
                }
                // Returning true consumes every editor action, including those other than send.
                return true;
            }
        });
        //留言板的点击事件
        broadcastStatementAdapter.setOnItemClickListener(new BroadcastStatementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastMessageBean target) {
                broadcastUserDialog.showDialog(target.getUid(), -1, 3, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
            }

            @Override
            public void onItemLongClick(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    // A long press on one's own message is ignored. For others, the @mention is
                    // inserted, the cursor moves to the end, and the message is kept as the reply
                    // target.
                    if (target.getUid() != loginInfoBean.getId()) {
                        //发送到键盘上
                        mBinding.etText.addAtSpan("@", target.getUser_name());
                        mBinding.etText.setSelection(mBinding.etText.getText().length());
                        mBinding.etText.requestFocus();
                        LiveRoomActivity.this.target = target;
                        mKeyboardChangeUtil.showSoftKeyboard(LiveRoomActivity.this, mBinding.etText);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onWelcome(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    String text = String.format("@%s %s", target.getUser_name(), "欢迎欢迎~");
                    // The message is stored as the target before sending, so the welcome is tied
                    // to that user's message.
                    LiveRoomActivity.this.target = target;
                    sendRoomMessage(isDuangMu, 3, "STATEMENT", text);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onAttention(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    // The follow prompt is taken out of the chat list before the follow request is
                    // made. It is not restored if the request fails.
                    broadcastStatementList.remove(target);
                    broadcastStatementAdapter.notifyDataSetChanged();
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onRedPacket(BroadcastMessageBean target) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //点击自己的麦克风
        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                isBannedMyMicrophone = true;
                // The tag holds the state set by the previous click. No tag or false means this
                // click mutes, and true means it unmutes, so the first click always mutes. The new
                // state is stored back into the tag afterwards.
                if (tag != null && (boolean) tag) {
                    isBannedMyMicrophone = false;
                }
                changedMicrophoneState(isBannedMyMicrophone, true);
                view.setTag(isBannedMyMicrophone);
            }
        });
        //点击自己的扬声器
        mBinding.ivRoomVoiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isBanned = true;
                Object tag = view.getTag();
                // This uses the same tag toggle as the microphone: the first click silences
                // playback and the next restores it. Volume 0 mutes every remote user locally, and
                // 100 is the normal level. Mixed music is not affected.
                if (tag != null && (boolean) tag) {
                    isBanned = false;
                }
                view.setTag(isBanned);
                if (isBanned) {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_banned_voiced);
                    // 调节本地播放的所有远端用户（不包括音乐文件）的信号音量
                    rtcEngine().adjustPlaybackSignalVolume(0);
                } else {
                    mBinding.ivRoomVoiced.setImageResource(R.mipmap.icon_room_voiced);
                    rtcEngine().adjustPlaybackSignalVolume(100);
                }
            }
        });
        //邀请好友上台
        mBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isInvite = true;
                Object tag = view.getTag();
                // No tag or false means this tap sends an invitation, and true means it cancels
                // the pending one.
                if (tag != null && (boolean) tag) {
                    isInvite = false;
                }
                view.setTag(isInvite);
                if (isInvite) {
                    localInvitation = rtmClient().getRtmCallManager().createLocalInvitation("对应的UID");
                    localInvitation.setChannelId(config().mChannel);
                    localInvitation.setContent(config().mChannel);
                    rtmClient().getRtmCallManager().sendLocalInvitation(localInvitation, event().mResultCallback);
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    // Cancelling uses the invitation kept from the previous tap. It is only
                    // meaningful after an invite was sent on an earlier click.
                    rtmClient().getRtmCallManager().cancelLocalInvitation(localInvitation, event().mResultCallback);
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });
        //变声
        mBinding.tvChangeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isBroken = true;
                Object tag = view.getTag();
                if (tag != null && (boolean) tag) {
                    isBroken = false;
                }
                // Turning the effect on sets both the audio profile and the voice changer. Turning
                // it off only resets the changer to 0, so the profile set on enable stays in
                // effect.
                if (isBroken) {
                    // setAudioProfile 设置音质，setLocalVoiceChanger 设置本地语音音效
                    rtcEngine().setAudioProfile(4, 0);
                    rtcEngine().setLocalVoiceChanger(6);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtcEngine().setLocalVoiceChanger(0);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                view.setTag(isBroken);
            }
        });
        //申请上麦
        mBinding.tvMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                        // The last seat takes priority when its state is 2 and is taken on the
                        // first pass. Otherwise the first seat in state 0 is taken. An empty list,
                        // or one with no such seat, falls through to the "no seat" toast.
                        if (broadcastSeatList.get(broadcastSeatList.size() - 1).getSeat_state() == 2) {
                            changeRole(true, config().mChannel, loginInfoBean.getId(), broadcastSeatList.get(broadcastSeatList.size() - 1).getNo(), 0);
                            return;
                        } else if (broadcastSeatList.get(i).getSeat_state() == 0) {
                            SeatsBean seatsBean = broadcastSeatList.get(i);
                            changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
                            return;
                        }
                    }
                    ToastKit.showShort(mContext, "无麦位可上！");
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //麦位点击事件
        broadcastSeatAdapter.setOnItemClickListener(new BroadcastSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SeatsBean item) {
                // Permission 0 or 1 gets seat management: an occupied seat (state 3) opens the
                // user dialog, and any other seat opens the seat dialog. The seat dialog is told
                // whether permission is 1.
                if (permission == 0 || permission == 1) {
                    if(item.getSeat_state()==3){
                        broadcastUserDialog.showDialog(item.getUser_id(), item.getNo(), 1, permission, broadcastBean.getId(), item.isLocked(), broadcastBean.getHeart_status() == 0 ? true : false);
                    }else{
                        broadcastDialog.showDialog(item, permission == 1, broadcastBean.getHeart_status() == 0 ? true : false);
                    }
                } else {
                    //锁定或有人的麦位
                    if (item.getSeat_state() == 3 || item.getSeat_state() == 1) {
                        if (item.getSeat_state() == 1) {
                            WhiteToast.makeText(mContext, "该位置已上锁").show();
                        } else {
                            broadcastUserDialog.showDialog(item.getUser_id(), item.getNo(), 1, permission, broadcastBean.getId(), item.isLocked(), broadcastBean.getHeart_status() == 0 ? true : false);
                        }
                    } else {
                        if (AppClient.getInstance().isLogin()) {
                            changeRole(true, config().mChannel, loginInfoBean.getId(), item.getNo(), 0);
                        } else {
                            ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                        }
                    }

                }
            }

            @Override
            public void onSeatMicrophoneClick(SeatsBean seatsBean, boolean isBannedSeatMicrophone) {
                if (AppClient.getInstance().isLogin()) {
                    if (isBannedSeatMicrophone) {
                        // seatBannedMicrophone holds the banned seat numbers as concatenated
                        // digits after its initial text. Unbanning removes every occurrence of
                        // this seat's digits, and banning appends them.
                        seatBannedMicrophone = seatBannedMicrophone.replace(String.valueOf(seatsBean.getNo()), "");
                    } else {
                        seatBannedMicrophone += String.valueOf(seatsBean.getNo());
                    }

                    if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                        // The local microphone follows the shared string only when the clicked
                        // seat is the current user's own. Other users' seats change only the
                        // broadcast value.
                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                        changedMicrophoneState(isBannedMicrophone, true);
                    }
                    // The whole updated string goes to the room first. The channel attributes are
                    // then re-read so that the local state follows the shared value.
                    sendRoomMessage("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                    rtmClient().getChannelAttributes(config().mChannel, event().mSeatBannedMicrophoneAttribute);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onSeatHeartClick(SeatsBean seatsBean) {
            }
        });
        //麦位点击事件弹窗的点击事件
        broadcastDialog.setOnBroadcastListener(new BroadcastDialog.OnBroadcastListener() {
            @Override
            public void onLock(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "lock");
            }

            @Override
            public void onAllLock() {
                // A seat number of -1 locks every seat at once.
                setOpRoom(-1, "lock");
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
                if (seatsBean.getUser_id() == loginInfoBean.getId()) {
                    // Taking the current user off a seat passes true, and anyone else passes
                    // false. Side 1 marks the move to audience, where taking a seat uses 0.
                    changeRole(true, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                } else {
                    changeRole(false, config().mChannel, seatsBean.getUser_id(), seatsBean.getNo(), 1);
                }
            }

            @Override
            public void onChangeToBroadcast(SeatsBean seatsBean) {
                changeRole(true, config().mChannel, loginInfoBean.getId(), seatsBean.getNo(), 0);
            }

            @Override
            public void onClearHeart(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "clear_heart");
            }
        });
        //点击菜单
        mBinding.ivRoomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                broadcastMenuDialog.showDialog(broadcastBean, broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });
        //房间菜单的点击事件
        broadcastMenuDialog.setOnBroadcastMenuListener(new BroadcastMenuDialog.OnBroadcastMenuListener() {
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
            public void onSetAdministrators() { //设置管理员
                Intent intent = new Intent(mContext, BroadcastAdministratorActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                startActivityForResult(intent, 150);
            }

            @Override
            public void onClearHeat(String type) {
                setOpRoom(type);
            }

            @Override
            public void onSetRoom(String type, int status) {
                setRoomStatus(type, status);
            }

            @Override
            public void onSetRoomLock(int lockState) {
                // A lock state of 0 unlocks with an empty password. Any other state asks for a
                // password first and sends it with the same lock state.
                if (lockState == 0) {
                    modifyBroadcast(lockState, "");
                } else {
                    new BroadcastEditTextYesNoDialog().show(mContext, "房间上锁", "请输入4位密码", new BroadcastEditTextYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm(String password) {
                            modifyBroadcast(lockState, password);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void onOpenPKMode() {
                BroadcastModel.getInstance().openPK("" + broadcastBean.getId(), 30, 1, 0, 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        bean.isRet();
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        ToastKit.showShort(LiveRoomActivity.this, msg);
                    }
                });
            }

            @Override
            public void onRoomManage() {

            }


        });
        //分享弹窗
        broadcastShareDialog.setOnBroadcastShareListener(new BroadcastShareDialog.OnBroadcastShareListener() {
            @Override
            public void onGotoInviteFriends() {
                Intent intent = new Intent(mContext, InviteFriendsActivity.class);
                intent.putExtra("id", broadcastBean.getId());
                startActivityForResult(intent, 150);
            }

        });
        //点击礼物
        mBinding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastGiftDialog.showDialog(getSupportFragmentManager(), -1, "", broadcastBean.getId(), broadcastDetailsBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //点击表情
        mBinding.ivRoomExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastExpressionDialog.showDialog(getSupportFragmentManager(), broadcastDetailsBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //礼物弹窗的点击
        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int point) {
                //充值
                if (point == -1) {
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, 150);
                } else {
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", point);
                    startActivityForResult(intent, 150);
                }
            }

            @Override
            public void onGiveGift(String userID, String userName, GiftListBean.InfoBean.GiftsBean gift, int number, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
                // The server takes the knapsack flag as 0 or 1, so the boolean is converted here.
                int is_knapsack = 0;
                if (gift.isKnapsack()) {
                    is_knapsack = 1;
                }
                giveGift(userID, userName, gift, number, is_knapsack);
            }

            @Override
            public void onGiveAll(String userID, String userName) {

            }
        });
        //表情弹窗的点击事件
        broadcastExpressionDialog.setOnBroadcastGiftListener(new BroadcastExpressionDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp() {
                //充值
                Intent intent = new Intent(mContext, MyResourceActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onSend(GiftListBean.InfoBean.GiftsBean gift) {
                sendExpression(gift, "SEND_EXPRESSION", "");
            }

            @Override
            public void onSendMagic(GiftListBean.InfoBean.GiftsBean gift, String userId) {
                sendExpression(gift, "SEND_MAGIC_EXPRESSION", userId);
            }
        });
        //排行榜的点击事件
        mBinding.ivRoomExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                    intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //第一名
        mBinding.ivRoomDiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each ranking slot carries the user id in its tag. An empty slot has no tag, so
                // the click is ignored.
                if (view.getTag() != null) {
                    broadcastUserDialog.showDialog(((int) view.getTag()), -1, 3, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
                }
            }
        });
        //第二名
        mBinding.ivRoomDier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    broadcastUserDialog.showDialog(((int) view.getTag()), -1, 3, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
                }
            }
        });
        //第三名
        mBinding.ivRoomDisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    broadcastUserDialog.showDialog(((int) view.getTag()), -1, 3, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0 ? true : false);
                }
            }
        });
        //红包
        mBinding.ivRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //可以领取红包的弹窗的点击事件
        redPacketCanGetDialog.setOnChickListener(new RedPacketCanGetDialog.OnChickListener() {
            @Override
            public void goToRedPacket() {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    Intent intent = new Intent(mContext, RedPacketActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        //可以领取红包的适配器点击事件
        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean item) {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    // A chat-style message bean is built from the list item so the red packet
                    // dialog can open it the same way as a red packet posted in chat.
                    BroadcastMessageBean bean = new BroadcastMessageBean();
                    RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                    redPacketDetailsBean.setRed_id(item.getId());
                    redPacketDetailsBean.setRed_hash(item.getHash());
                    redPacketDetailsBean.setCurrent_time(item.getCreate_date());
                    redPacketDetailsBean.setDemonds(item.getDemonds());
                    redPacketDetailsBean.setDelay(item.getDelay());
                    bean.setUser_avatar(item.getAvatar());
                    bean.setUser_name(item.getUser_nicename());
                    bean.setUid(item.getMaster_id());
                    bean.setReadPickerBean(redPacketDetailsBean);
                    RedPacketDialog dialog = new RedPacketDialog(LiveRoomActivity.this, broadcastBean.getId());
                    dialog.showDialog(bean, 0, null);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
    }

}
