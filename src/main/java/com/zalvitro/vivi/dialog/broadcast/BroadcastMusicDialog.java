/*
 * Builds a bottom-anchored, full-width music panel for a broadcast room and keeps the playlist
 * position, play state, play mode and volume that its controls change. The host supplies the songs
 * through updateMusicList, mounts its own list view with addFrameLayout and reacts through
 * OnBroadcastMusicListener. The dialog moves the position itself before calling onUp or onDown, so
 * the host reads getPlayPosition or getMusicCachePhat afterwards. Play mode and volume are
 * reloaded from SaveDataUtil on each showDialog and saved back whenever the user changes them.
 * Every control does nothing until a listener has been set.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.DialogBroadcastMusicBinding;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.music.info.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class BroadcastMusicDialog {

    /**
     * Play modes cycle in numeric order 0, 1, 2, 3 and back to 0 when the mode icon is tapped, and
     * this int is the value SaveDataUtil stores.
     */
    public static final int PLAY_WAY_CIRCULATION = 0;//列表循环
    public static final int PLAY_WAY_RANDOM = 1;//随机播放
    public static final int PLAY_WAY_LIST = 2;
    public static final int PLAY_WAY_ONE = 3;
    private Activity activity;

    private Dialog dialog;
    private DialogBroadcastMusicBinding binding;

    //播放顺序
    private int playWay;
    //当前播放位置
    private int playPosition = 0;
    /**
     * 播放状态
     */
    private boolean isPlay;
    /**
     * 音量大小
     */
    private int playVolume;
    /**
     * 播放列表
     */
    private List<MusicInfo> musicList = new ArrayList<MusicInfo>();

    /**
     * The view is bound before initEvent runs, because every handler is attached through the
     * binding; the window gets a half dim and, below, the full screen width at the bottom.
     */
    public BroadcastMusicDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_music, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            //获得屏幕宽度
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            // 获取窗口属性
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // 设置窗口宽度
            layoutParams.width = width;
            // 设置窗口属性
            dialogWindow.setAttributes(layoutParams);
            // Width equals the display width in pixels, so with bottom gravity the panel spans the
            // screen from edge to edge.
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        initEvent();
    }

    /**
     * Reloads the stored mode and volume each time before showing, while position and play state
     * keep their in-memory values.
     */
    public void showDialog() {
        playWay = SaveDataUtil.getMusicPlayWay(activity);
        playVolume = SaveDataUtil.getMusicPlayVolume(activity);
        showUI();
        dialog.show();
    }

    private OnBroadcastMusicListener onBroadcastMusicListener;

    /**
     * Syncs every icon with the current fields; a playWay outside 0..3 matches no case and leaves
     * the mode icon as it was.
     */
    private void showUI() {
        if (isPlay) {
            binding.ivMusicPlayAndStop.setImageResource(R.mipmap.icon_room_music_stop);
        } else {
            binding.ivMusicPlayAndStop.setImageResource(R.mipmap.icon_room_music_paly);
        }
        if (playVolume > 0) {
            //有声音
            binding.ivMusicVolume.setImageResource(R.mipmap.icon_room_music_voice);
        } else {
            //无声音
            binding.ivMusicVolume.setImageResource(R.mipmap.icon_room_music_not_voice);
        }

        switch (playWay) {
            case PLAY_WAY_CIRCULATION:
                binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_circulation);
                break;
            case PLAY_WAY_RANDOM:
                binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_random);
                break;
            case PLAY_WAY_LIST:
                binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_list);
                break;
            case PLAY_WAY_ONE:
                binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_one);
                break;
        }

        // Makes the matching text inside the empty-list placeholder a link that forwards to
        // addMusic; the transparent highlight colour and zero alpha keep a tap from flashing, and
        // the link is rebuilt on every showUI.
        Link webSiteLink = new Link("添加歌曲")
                .setTextColor(Color.parseColor("#1DCBD5"))
                .setTextColorOfHighlightedLink(Color.parseColor("#00000000"))
                .setBold(false)
                .setUnderlined(false)
                .setHighlightAlpha(0.0f)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (onBroadcastMusicListener != null) onBroadcastMusicListener.addMusic();
                    }
                });
        LinkBuilder.on(binding.tvMusicAddCenter).addLink(webSiteLink).build();

        // SeekBar.setProgress fires onProgressChanged when the value changes, so restoring the
        // volume here also sends onChangeVolume and saves it again, provided a listener is set.
        binding.volumeSeekbar.setProgress(playVolume);
    }

    /**
     * Returns the data field of the song at playPosition, which the host reads after a move; with
     * an empty list it shows a toast and returns an empty string instead.
     */
    public String getMusicCachePhat() {
        if (musicList.size() <= 0) {
            ToastKit.showShort(activity, "没有歌曲");
            return "";
        }
        return musicList.get(playPosition).data;
    }

    public int getMusicListSize() {
        return musicList.size();
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Lets the host set the play state from outside; the play button toggles from this value on
     * its next tap.
     */
    public void updatePlayState(boolean state) {
        this.isPlay = state;
        if (isPlay) {
            binding.ivMusicPlayAndStop.setImageResource(R.mipmap.icon_room_music_stop);
        } else {
            binding.ivMusicPlayAndStop.setImageResource(R.mipmap.icon_room_music_paly);
        }
    }

    /**
     * Replaces the playlist while trying to keep the same song selected, matched by songId.
     * Example: old list A, B, C at position 2 (C) and new list C, A gives position 0. If C is gone
     * from a two-song list, position 2 is past the end and falls back to 0, while a position of 1
     * would be kept. When the old position is out of range, songId stays 0 and matches only a song
     * whose id is 0. An empty list skips the loop and is reset to 0 below.
     */
    public void updateMusicList(List<MusicInfo> list) {
        long songId = 0L;//记录当前播放的songid
        if (musicList.size() > playPosition) {
            songId = musicList.get(playPosition).songId;
        }
        musicList.clear();
        musicList.addAll(list);
        //按songId在新列表中找回当前播放的歌曲位置
        for (int i = 0; i < musicList.size(); i++) {
            long id = musicList.get(i).songId;
            if (songId == id) {
                setPlayPosition(i);
                break;
            } else {
                if (i == musicList.size() - 1) {
                    if (playPosition > musicList.size() - 1) {
                        setPlayPosition(0);
                    }
                }
            }
        }

        // Shows either the add-song placeholder or the list container and updates the header
        // count, giving 播放列表(3) for three songs.
        if (getMusicListSize() > 0) {
            binding.tvMusicAddCenter.setVisibility(View.GONE);//添加歌曲
            binding.frameLayout.setVisibility(View.VISIBLE);//列表
        } else {
            binding.tvMusicAddCenter.setVisibility(View.VISIBLE);//添加歌曲
            binding.frameLayout.setVisibility(View.GONE);//列表
            setPlayPosition(0);
        }
        binding.tvMusicListCount.setText(String.format("播放列表(%s)", getMusicListSize()));
    }

    /**
     * Keeps at most one child in the container by clearing it before adding the host's list view.
     */
    public void addFrameLayout(View view) {
        if (binding.frameLayout.getChildCount() > 0) binding.frameLayout.removeAllViews();
        binding.frameLayout.addView(view);

    }

    /**
     * Only forwards to onPlay and changes no state here.
     */
    public void play() {
        if (onBroadcastMusicListener != null) onBroadcastMusicListener.onPlay();
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public boolean getPayState() {
        return isPlay;
    }

    public int getPlayVolume() {
        return playVolume;
    }

    public int getPlayWay() {
        return playWay;
    }

    /**
     * Handlers read the fields at tap time, so later changes to the list or the listener take
     * effect without rewiring.
     */
    private void initEvent() {
        binding.ivMusicUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMusicListener != null) {
                    // Previous wraps from the first song to the last: with 5 songs, position 0
                    // becomes 4, and an empty list gives max(-1, 0) = 0.
                    if (playPosition == 0) {
                        setPlayPosition(Math.max(getMusicListSize() - 1, 0));
                    } else {
                        setPlayPosition(playPosition - 1);
                    }
                    onBroadcastMusicListener.onUp();
                }
            }
        });
        binding.ivMusicDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMusicListener != null) {
                    // Next wraps after the last song to 0: with 5 songs, position 4 becomes 0, and
                    // an empty list gives 0 >= -1, so also 0.
                    if (playPosition >= getMusicListSize() - 1) {
                        setPlayPosition(0);
                    } else {
                        setPlayPosition(playPosition + 1);
                    }
                    onBroadcastMusicListener.onDown();
                }
            }
        });
        binding.ivMusicPlayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMusicListener != null) {
                    // Advances the mode one step in the fixed cycle and sets the icon directly
                    // here rather than through showUI.
                    switch (playWay) {
                        case PLAY_WAY_CIRCULATION:
                            binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_random);
                            playWay = PLAY_WAY_RANDOM;
                            break;
                        case PLAY_WAY_RANDOM:
                            binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_list);
                            playWay = PLAY_WAY_LIST;
                            break;
                        case PLAY_WAY_LIST:
                            binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_one);
                            playWay = PLAY_WAY_ONE;
                            break;
                        case PLAY_WAY_ONE:
                            binding.ivMusicPlayWay.setImageResource(R.mipmap.icon_room_music_circulation);
                            playWay = PLAY_WAY_CIRCULATION;
                            break;
                    }
                    // Saved even when playWay was outside 0..3 and the switch left it unchanged.
                    SaveDataUtil.saveMusicPlayWay(activity, playWay);
                }
            }
        });
        binding.ivMusicPlayAndStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMusicListener != null) {
                    //无歌曲时不处理
                    if (musicList.size() <= 0) {
                        return;
                    }
                    // The listener is called before isPlay flips, so inside onStopMusic or
                    // onPlayMusic getPayState still returns the old state.
                    if (isPlay) {
                        binding.ivMusicPlayAndStop.setImageResource(R.mipmap.icon_room_music_paly);
                        onBroadcastMusicListener.onStopMusic();
                    } else {
                        binding.ivMusicPlayAndStop.setImageResource(R.mipmap.icon_room_music_stop);
                        onBroadcastMusicListener.onPlayMusic();
                    }
                    isPlay = !isPlay;
                }
            }
        });
        // fromUser is not checked, so drags and programmatic setProgress calls alike update the
        // mute icon (shown at 0), tell the host and save the volume.
        binding.volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onBroadcastMusicListener != null) {
                    if (progress > 0) {
                        //有声音
                        binding.ivMusicVolume.setImageResource(R.mipmap.icon_room_music_voice);
                    } else {
                        //无声音
                        binding.ivMusicVolume.setImageResource(R.mipmap.icon_room_music_not_voice);
                    }
                    onBroadcastMusicListener.onChangeVolume(progress);
                    SaveDataUtil.saveMusicPlayVolume(activity, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Second entry point to addMusic besides the link in the empty-list placeholder.
        binding.tvMusicAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastMusicListener != null) onBroadcastMusicListener.addMusic();
            }
        });

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // dismiss() detaches the window but keeps the dialog instance, so showDialog can show it again.
            dialog.dismiss();
        }
    }

    /**
     * The field is read at tap time, so every control stays inert until this has been called.
     */
    public void setOnBroadcastMusicListener(OnBroadcastMusicListener onBroadcastMusicListener) {
        this.onBroadcastMusicListener = onBroadcastMusicListener;
    }

    /**
     * Callbacks to the host; onUp and onDown fire after playPosition has already moved.
     */
    public interface OnBroadcastMusicListener {
        void onDown();

        void onUp();

        void onPlay();

        void onChangeVolume(int volume);

        void addMusic();

        void onPlayMusic();

        void onStopMusic();

        void onCacheSuccess(String path);
    }
}
