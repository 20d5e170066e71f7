package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.BillboardDialog;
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
import com.zalvitro.vivi.fragment.TakePhotoFragment;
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
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import io.agora.rtm.LocalInvitation;
import java.util.ArrayList;
import java.util.List;

/**
 * The live room screen. It wires the room's buttons, dialogs and adapters to voice engine,
 * signalling and server calls. All listeners assume broadcastBean and loginInfoBean are already
 * set when a click arrives.
 */
public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;

    private BroadcastMenuDialog broadcastMenuDialog;
    private BroadcastMoreDialog broadcastMoreDialog;
    private BroadcastDialog broadcastDialog;
    private BroadcastMusicDialog broadcastMusicDialog;
    private BroadcastUserDialog broadcastUserDialog;
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;
    private BroadcastGiftDialog broadcastGiftDialog;
    private BroadcastExpressionDialog broadcastExpressionDialog;
    private BroadcastShareDialog broadcastShareDialog;

    private LoginInfoBean.InfoBean loginInfoBean;

    private RedPacketCanGetDialog redPacketCanGetDialog;
    private RedPacketCanGetAdapter redPacketCanGetAdapter;


    private KeyboardChangeUtil mKeyboardChangeUtil;
    private BillboardDialog billboardDialog;

    private MusicLocationListAdapter musicLocationListAdapter;
    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;
    private int permission = 2;
    private ChooseCameraWindow chooseCameraWindow;
    private LocalInvitation localInvitation;
    BroadcastBean.InfoBean broadcastBean;
    /**
     * PK duration in minutes sent with every PK request.
     */
    int minute = 30;
    int pk_mode_type = 0;
    int pk_win_type = 0;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private boolean isBannedMyMicrophone = false;
    private boolean isDuangMu = false;
    private ActivityLiveRoomBinding mBinding;

    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private BroadcastMessageBean target;

    // 当前禁言的时间
    private long bannedToPostTime = 0;

    // 是否在麦位上
    private boolean isOnSeat = false;

    private boolean canSeeChannel = false;

    private BroadcastDetailsBean broadcastDetailsBean;

    /**
     * fragment 初始化控件监听器
     */
    @Override
    protected void initEvent() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.tvRoomCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Actions that need an account fall back to the login flow for the current room
                // when nobody is logged in.
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, BroadcastOnLineUserActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    intent.putExtra("KEY_CAN_SEE_CHANNEL", canSeeChannel);
                    // Every child screen is started with request code 150.
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more dialog gets owner rights only when the room's user id equals the
                // logged-in user's id.
                broadcastMoreDialog.showDialog(broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });

        broadcastMoreDialog.setOnBroadcastMenuListener(new BroadcastMoreDialog.OnBroadcastMoreListener() {
            @Override
            public void onExitRoom() {
                exit(true, true);
            }

            @Override
            public void onCloseRoom() {
                // Closing asks for confirmation but then makes the same exit(true, true) call as a
                // plain exit.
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

        mBinding.ivRoomSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        mBinding.tvRoomAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.tvRoomNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BroadcastNoticeDialog(getActivity()).showDialog(broadcastDetailsBean);
            }
        });


        mBinding.seatHouseOwner.setSeatHeartOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billboardDialog == null) {
                    billboardDialog = new BillboardDialog(getContext());
                }
                billboardDialog.show(broadcastBean.getId() + "", broadcastBean.getUser_id() + "", broadcastBean.getUser_nicename());
            }
        });

        mBinding.seatHouseOwner.setSeatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last argument is true when the room's heart status is 0.
                broadcastUserDialog.showDialog(broadcastBean.getUser_id(), -1, 0, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0);
            }
        });

        broadcastUserDialog.setOnBroadcastUserListener(getBroadcastUserListener());

        broadcastStatementAdapter.setOnBroadcastUserListener(getBroadcastUserListener());

        mBinding.rvRoomStatement.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.i("RecyclerViewTest", "onScrollStateChanged:" + newState);
                // Only IDLE and DRAGGING change the flag. During SETTLING after a fling the
                // adapter keeps the scrolling state set by the drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    broadcastStatementAdapter.setScrolling(false);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    broadcastStatementAdapter.setScrolling(true);
                }
            }
        });


        broadcastUserMoreDialog.setOnBroadcastMenuListener(new BroadcastUserMoreDialog.OnBroadcastUserMoreListener() {
            @Override
            public void onReport(int user_id) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", user_id);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onBlackList(int user_id) {
                addBlackList(user_id);
            }
        });

        broadcastUserSeatDialog.setOnBroadcastUserSeatListener(new BroadcastUserSeatDialog.OnBroadcastUserSeatListener() {
            @Override
            public void onConfirm(BroadcastUserDetailsBean userDetailsBean, int seatNo) {
                // The selected seat is reset to -1 on both confirm and cancel, so the next opening
                // starts with nothing selected.
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
                sendUserMessage(userDetailsBean.getInfo().getId(), "CHANGE_TO_BROADCAST", seatNo);
            }

            @Override
            public void onCancel() {
                broadcastUserSeatAdapter.setSelectSeatNo(-1);
            }
        });

        broadcastUserSeatAdapter.setOnItemClickListener(new BroadcastUserSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int seatNo) {
                broadcastUserSeatDialog.setSeatNo(seatNo);
            }
        });

        mBinding.ivRoomMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Within the last 100 of the track (same units the engine reports for duration and
                // position), the track counts as finished. It is restarted from the cached file
                // rather than resumed. Otherwise a paused track resumes from where it stopped.
                if ((rtcEngine().getAudioMixingDuration() - 100) > rtcEngine().getAudioMixingCurrentPosition()) {
                    rtcEngine().resumeAudioMixing();
                } else {
                    // The arguments are the file path, no loopback, no replacing of the microphone
                    // input, and one cycle, so the track plays once.
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
            }

            @Override
            public void onUp() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }

            @Override
            public void onDown() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }

            @Override
            public void addMusic() {
                Intent intent = new Intent(mContext, MusicLocationListActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onChangeVolume(int voluem) {
                rtcEngine().adjustAudioMixingVolume(voluem);
            }

            @Override
            public void onCacheSuccess(String filePath) {
                rtcEngine().startAudioMixing(filePath, false, false, 1);//开始播放逻辑
            }

            @Override
            public void onPlay() {
                if (TextUtils.isEmpty(broadcastMusicDialog.getMusicCachePhat())) {
                    rtcEngine().stopAudioMixing();
                } else {
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }
        });

        musicLocationListAdapter.setOnMusicItemClickListener(new MusicLocationListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int position, int oldPosition, MusicInfo musicInfo) {
                // Clicking the item that is already playing does nothing. Only a change of
                // position restarts mixing with the dialog's cached path.
                if (position != oldPosition) {
                    broadcastMusicDialog.setPlayPosition(oldPosition);
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);//开始播放逻辑
                }
            }

            @Override
            public void onDelete(int position, MusicInfo musicInfo) {
                // The stored list is a string in which each song id is followed by a comma. For
                // example, deleting id 12 from "5,12," leaves "5,". The list is reloaded only when
                // the save reports success.
                String musicList = SaveDataUtil.getMusicList(mContext).replace(musicInfo.songId + ",", "");
                if (SaveDataUtil.saveMusicList(mContext, musicList)) {
                    ToastKit.showShort(mContext, "删除成功");
                    getMyMusic(position);
                } else {
                    ToastKit.showShort(mContext, "删除失败");
                }
            }
        });

        mBinding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.clEditText.setVisibility(View.GONE);
                // Tapping the overlay hides both the input panel and the keyboard.
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
            }
        });

        mBinding.ivRoomStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    if (broadcastBean.getPublicchat_status() == 0) {

                        // 判断当前禁言时间是否间隔大于1分钟
                        long diffTime = (System.currentTimeMillis() - bannedToPostTime) / (60 * 1000);

                        if (diffTime < 1) {
                            ToastKit.showShort(mContext, "您已被禁言，不可发言");
                        } else {
                            mBinding.etText.requestFocus();
                            mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                            // 延迟显示输入框，等待软键盘弹出
                            new Handler().postDelayed(new Runnable() {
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
        mBinding.ivDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDuangMu) {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
                    isDuangMu = false;
                } else {
                    mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
                    isDuangMu = true;
                }
            }
        });

        mBinding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(getActivity());
                if (chooseCameraWindow == null) {
                    // The navigation bar height is passed so the window can be placed clear of it.
                    chooseCameraWindow = new ChooseCameraWindow(getActivity(), systemBarTintManager.getConfig().getNavigationBarHeight());
                }
                // Dismissing restores the background brightness and then drops the window. The
                // next click builds a new one with fresh listeners.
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
                        int id = view.getId();
                        if (id == R.id.camera_tv) {
                            openCamera(getTakePhoto(), true);
                        } else if (id == R.id.photo_tv) {/* 打开图库 */
                            openPick(getTakePhoto());
                        }
                    }
                });
                chooseCameraWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);

            }
        });

        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
                // Empty text is rejected before sensitive words are masked with '*'. Only
                // non-empty text is sent and cleared.
                if (!TextUtils.isEmpty(mBinding.etText.getText().toString())) {
                    if (isDuangMu) {
                        sendDanMu(SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    } else {
                        // This branch only runs when isDuangMu is false, so the flag passed here
                        // is always false.
                        sendRoomMessage(isDuangMu, 0, "STATEMENT", SensitiveWordsUtils.replaceSensitiveWord(mBinding.etText.getText().toString(), '*'));
                    }
                    mBinding.etText.setText("");
                    // The barrage flag is cleared after every successful send. The next message
                    // goes out as a normal statement unless the toggle is pressed again.
                    isDuangMu = false;
                } else {
                    ToastKit.showShort(mContext, "不能发送空消息");
                }
                // The input panel is hidden whether or not the text was empty.
                mBinding.clEditText.setVisibility(View.GONE);
            }
        });

        mBinding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mKeyboardChangeUtil.hideSoftKeyboard(getActivity(), v);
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
                // Returning true consumes every editor action, not only SEND. The keyboard's
                // default handling of other actions never runs.
                return true;
            }
        });

        broadcastStatementAdapter.setOnItemClickListener(new BroadcastStatementAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BroadcastMessageBean broadcastMessageBean) {
                broadcastUserDialog.showDialog(broadcastMessageBean.getUid(), -1, 3, permission, broadcastBean.getId(), false, broadcastBean.getHeart_status() == 0);
            }

            @Override
            public void onItemLongClick(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    // Long-pressing one's own message is ignored, so users cannot mention
                    // themselves.
                    if (broadcastMessageBean.getUid() != loginInfoBean.getId()) {
                        mBinding.etText.addAtSpan("@", broadcastMessageBean.getUser_name());
                        mBinding.etText.setSelection(mBinding.etText.getText().length());
                        mBinding.etText.requestFocus();
                        // The mentioned message is stored in target before the keyboard opens for
                        // the reply.
                        target = broadcastMessageBean;
                        mKeyboardChangeUtil.showSoftKeyboard(getActivity(), mBinding.etText);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onWelcome(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    String sendMessage = String.format("@%s %s", broadcastMessageBean.getUser_name(), "欢迎欢迎~");
                    // target is set before sending so the welcome refers to the greeted user's
                    // message.
                    target = broadcastMessageBean;
                    sendRoomMessage(isDuangMu, 3, "STATEMENT", sendMessage);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onAttention(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    // The prompt entry is removed from the list before the follow request is made,
                    // whatever the outcome of that request.
                    broadcastStatementList.remove(broadcastMessageBean);
                    broadcastStatementAdapter.notifyDataSetChanged();
                    addFav(broadcastBean.getUser_id());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }

            @Override
            public void onRedPacket(BroadcastMessageBean broadcastMessageBean) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the state chosen on the previous click. A null tag (first click)
                // or false turns the microphone to banned, and true turns it back on. For example:
                // null gives banned, then true gives unbanned, then false gives banned again.
                Object tag = v.getTag();
                isBannedMyMicrophone = true;
                if (tag != null) {
                    boolean isBanned = (boolean) tag;
                    if (isBanned) {
                        isBannedMyMicrophone = false;
                    }
                }
                changedMicrophoneState(isBannedMyMicrophone, true);
                v.setTag(isBannedMyMicrophone);
            }
        });

        mBinding.ivRoomVoiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                boolean isRoomVoiced = true;
                // The tag true means the room is currently muted. Playback volume 0 silences all
                // remote audio, and 100 restores the original level. The tag is written before the
                // volume so the next click reads the new state.
                if (tag != null && (boolean) tag) {
                    isRoomVoiced = false;
                }
                v.setTag(isRoomVoiced);
                if (isRoomVoiced) {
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
            public void onClick(View v) {
                // The first click (null tag) sends an invitation and keeps it in localInvitation.
                // The next click cancels that same object. The cancel branch therefore depends on
                // a send having happened first.
                Object tag = v.getTag();
                boolean isBanned = true;
                if (tag != null && (boolean) tag) {
                    isBanned = false;
                }
                v.setTag(isBanned);
                if (isBanned) {
                    localInvitation = rtmClient().getRtmCallManager().createLocalInvitation("对应的UID");
                    localInvitation.setChannelId(config().mChannel);
                    // The invitation carries the channel name both as its channel id and as its
                    // content.
                    localInvitation.setContent(config().mChannel);//邀请内容为频道号
                    rtmClient().getRtmCallManager().sendLocalInvitation(localInvitation, event().mResultCallback);//发送一个呼叫邀请给远端
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtmClient().getRtmCallManager().cancelLocalInvitation(localInvitation, event().mResultCallback);//取消呼叫邀请的发送。
                    mBinding.tvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });

        mBinding.tvChangeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is written only after the engine calls. A null tag counts as off, so the
                // first click enables the voice changer. Turning it off resets only the voice
                // changer; the audio profile set when enabling is left as it is.
                Object tag = v.getTag();
                boolean isBanned = true;
                if (tag != null && (boolean) tag) {
                    isBanned = false;
                }
                if (isBanned) {
                    rtcEngine().setAudioProfile(4, 0);
                    rtcEngine().setLocalVoiceChanger(6);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    rtcEngine().setLocalVoiceChanger(0);
                    mBinding.tvChangeVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                v.setTag(isBanned);
            }
        });

        mBinding.tvMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                        // The last seat is tested on every pass, before the seat at index i. So a
                        // last seat in state 2 is always taken ahead of any seat in state 0.
                        // Otherwise the first seat in state 0, in list order, is taken. An empty
                        // list skips the loop and shows the no-seat toast.
                        if (broadcastSeatList.get(broadcastSeatList.size() - 1).getSeat_state() == 2) {
                            // The same changeRole form (self, mode 0) is used here as in
                            // onChangeToBroadcast.
                            changeRole(true, config().mChannel, loginInfoBean.getId(), broadcastSeatList.get(broadcastSeatList.size() - 1).getNo(), 0);
                            return;
                        }
                        SeatsBean seatsBean = broadcastSeatList.get(i);
                        if (seatsBean.getSeat_state() == 0) {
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

        broadcastDialog.setOnBroadcastListener(new BroadcastDialog.OnBroadcastListener() {
            @Override
            public void onLock(SeatsBean seatsBean) {
                setOpRoom(seatsBean.getNo(), "lock");
            }

            @Override
            public void onAllLock() {
                // A seat number of -1 asks for the operation on all seats at once.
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
                // The first argument is true only when the user being moved is the logged-in user.
                // The last argument is 1 when moving to the audience and 0 when taking a seat.
                if (seatsBean.getUser_id() == loginInfoBean.getId()) {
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

        mBinding.ivRoomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Owner status is decided here by the same id comparison as in the more dialog.
                broadcastMenuDialog.showDialog(broadcastBean, broadcastBean.getUser_id() == loginInfoBean.getId());
            }
        });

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
            public void onSetAdministrators() {
                Intent intent = new Intent(mContext, BroadcastAdministratorActivity.class);
                intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                startActivityForResult(intent, 150);
            }

            @Override
            public void onClearHeat(String type) {
                setOpRoom(type);
            }

            @Override
            public void onSetRoom(String type, int isBanned) {
                setRoomStatus(type, isBanned);
            }


            @Override
            public void onSetRoomLock(final int state) {
                // State 0 unlocks the room with an empty password. Any other state asks for a
                // password first. The 4-digit rule appears only in the prompt text; nothing here
                // checks it.
                if (state == 0) {
                    modifyBroadcast(state, "");
                } else {
                    new BroadcastEditTextYesNoDialog().show(mContext, "房间上锁", "请输入4位密码", new BroadcastEditTextYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm(String password) {
                            modifyBroadcast(state, password);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }

            @Override
            public void onOpenPKMode() {
                // Action 1 opens the PK. The UI switches and PK_OPEN is broadcast only when the
                // server returns ret true. A false ret with a successful response shows nothing.
                BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 1, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean successResult) {
                        if (successResult.isRet()) {
                            changeMode(1, 0, 0);
                            ToastKit.showShort(mContext, "PK开始");
                            sendRoomMessage("PK_OPEN", "");
                            refreshBroadcastUI(true);
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        ToastKit.showShort(getContext(), message);
                    }
                });
            }

            @Override
            public void onRoomManage() {

            }
        });

        // Action 2 stops the PK. It uses the same success rule as opening, then resets the mode
        // and broadcasts PK_CLOSE.
        mBinding.btnStart.setOnClickListener(view -> BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 2, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean successResult) {
                if (successResult.isRet()) {
                    changeMode(0, 0, 0);
                    ToastKit.showShort(mContext, "PK终止");
                    sendRoomMessage("PK_CLOSE", "");
                    refreshBroadcastUI(false);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(getContext(), message);
            }
        }));

        // The settings screen receives a fixed 30, not the current value of minute.
        mBinding.btnSetting.setOnClickListener(view -> ArouteHelper.goPKSetting(broadcastBean.getId() + "", pk_mode_type, pk_win_type, 30).navigation());
        mBinding.btnEnd.setOnClickListener(view -> new BroadcastYesNoDialog().show(getContext(), "提示", "是否提前结算PK？", new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                // Action 3 settles the PK early. Locally it is handled exactly like a stop.
                BroadcastModel.getInstance().openPK(broadcastBean.getId() + "", minute, 3, pk_mode_type, pk_win_type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean successResult) {
                        if (successResult.isRet()) {
                            changeMode(0, 0, 0);
                            ToastKit.showShort(mContext, "PK提前结算");
                            sendRoomMessage("PK_CLOSE", "");

                            refreshBroadcastUI(false);
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        ToastKit.showShort(getContext(), message);
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        }));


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
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    broadcastGiftDialog.showDialog(getChildFragmentManager(), -1, "", broadcastBean.getId(), broadcastDetailsBean);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        mBinding.ivRoomExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {

                    // 判断当前禁言时间是否间隔大于1分钟
                    long diffTime = (System.currentTimeMillis() - bannedToPostTime) / (60 * 1000);
                    if (diffTime < 1) {
                        ToastKit.showShort(mContext, "您已被禁言，不可发表情");
                    } else {
                        broadcastExpressionDialog.showDialog(getChildFragmentManager(), broadcastDetailsBean, isOnSeat);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });


        broadcastGiftDialog.setOnBroadcastGiftListener(new BroadcastGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int resourceType) {
                // A resource type of -1 opens the task center instead of the resource page.
                if (resourceType == -1) {
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, 150);
                } else {
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", resourceType);
                    startActivityForResult(intent, 150);
                }
            }

            @Override
            public void onGiveGift(String toUserId, String giftId, GiftListBean.InfoBean.GiftsBean entity, int count, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
                // The knapsack flag is sent as an int: 1 for a knapsack gift, 0 otherwise.
                int isKnapsackGift = 0;
                if (entity.isKnapsack()) {
                    isKnapsackGift = 1;
                }
                giveGift(toUserId, giftId, entity, count, isKnapsackGift, onGiveSuccessListener);
            }

            @Override
            public void onGiveAll(String toUserId, String giftId) {
                giveAllGift(toUserId, giftId);
            }
        });

        broadcastExpressionDialog.setOnBroadcastGiftListener(new BroadcastExpressionDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp() {
                Intent intent = new Intent(mContext, MyResourceActivity.class);
                startActivityForResult(intent, 150);
            }

            @Override
            public void onSend(GiftListBean.InfoBean.GiftsBean entity) {
                sendExpression(entity, "SEND_EXPRESSION", "");
            }

            @Override
            public void onSendMagic(GiftListBean.InfoBean.GiftsBean entity, String name) {
                sendExpression(entity, "SEND_MAGIC_EXPRESSION", name);
            }
        });

        mBinding.ivRoomExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // 第一名
        mBinding.ivRoomDiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-three icons react only after a tag has been set on them. Without a tag,
                // taps are ignored.
                if (null != v.getTag()) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            }
        });

        // 第二名
        mBinding.ivRoomDier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != v.getTag()) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            }
        });

        // 第三名
        mBinding.ivRoomDisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != v.getTag()) {
                    if (AppClient.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, BroadcastRankingActivity.class);
                        intent.putExtra("KEY_ROOM_BG", broadcastBean.getBackground_img());
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    } else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                    }
                }
            }
        });

        mBinding.ivRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    getRedPacketCanGetList(false);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });
        redPacketCanGetDialog.setOnChickListener(new RedPacketCanGetDialog.OnChickListener() {
            @Override
            public void goToRedPacket() {
                if (AppClient.getInstance().isLogin()) {
                    // The list dialog is dismissed before the next screen opens, on both paths.
                    redPacketCanGetDialog.dismiss();
                    Intent intent = new Intent(mContext, RedPacketActivity.class);
                    intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                    startActivityForResult(intent, 150);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });

        redPacketCanGetAdapter.setOnItemClickListener(new RedPacketCanGetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketCanGetListBean.InfoBean infoBean) {
                if (AppClient.getInstance().isLogin()) {
                    redPacketCanGetDialog.dismiss();
                    // The list entry is turned into a chat-style message so the red packet dialog
                    // can be opened the same way as from the message list. The creation date is
                    // passed as current_time.
                    BroadcastMessageBean messageBean = new BroadcastMessageBean();
                    RedPacketDetailsBean readPickerBean = new RedPacketDetailsBean();
                    readPickerBean.setRed_id(infoBean.getId());
                    readPickerBean.setRed_hash(infoBean.getHash());
                    readPickerBean.setCurrent_time(infoBean.getCreate_date());
                    readPickerBean.setDemonds(infoBean.getDemonds());
                    readPickerBean.setDelay(infoBean.getDelay());
                    messageBean.setUser_avatar(infoBean.getAvatar());
                    messageBean.setUser_name(infoBean.getUser_nicename());
                    messageBean.setUid(infoBean.getMaster_id());
                    messageBean.setReadPickerBean(readPickerBean);
                    // The dialog is given the room id so the claim is tied to this room.
                    new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(messageBean, 0, null);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext, broadcastBean.getId());
                }
            }
        });


    }

}
