/*
 * Inflates one layout into this frame and looks up each child view once in the constructor. After
 * that, the owner fills the children through the setters and wires taps through the listener
 * setters. Each visibility toggle picks VISIBLE or GONE, so a hidden item takes no room in the
 * layout. The getters hand out the heart, the like count and the still, so the caller can change
 * them directly.
 */
package com.zalvitro.vivi.activity.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.listener.onClickListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.GlideUtil;

/**
 * The layer over one full-page video: author (avatar, name, online, age, description), follow,
 * like and comment counts, the play button and the still shown when there is no video.
 */
public class TikTokView extends FrameLayout {
    private ImageView thumb;
    private ImageView ivPlay;
    private ImageView ivAvatar;
    private TextView tvInRoom;
    private TextView tvFav;
    private ImageView ivLove;
    private TextView tvLove;
    private TextView tvMessage;
    private TextView tvAuth;
    private TextView tvOnline;
    private TextView tvAge;
    private TextView tvDescript;

    public TikTokView(Context context) {
        // Passes null attributes, so only the layout's own values apply.
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this frame, which is why
        // the findViewById calls below must come after this line to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        thumb = findViewById(R.id.iv_thumb);
        ivPlay = findViewById(R.id.iv_play);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvInRoom = findViewById(R.id.tv_in_room);
        tvFav = findViewById(R.id.tv_fav);
        ivLove = findViewById(R.id.iv_love);
        tvLove = findViewById(R.id.tv_love);
        tvMessage = findViewById(R.id.tv_message);
        tvAuth = findViewById(R.id.tv_auth);
        tvOnline = findViewById(R.id.tv_online);
        tvAge = findViewById(R.id.tv_age);
        tvDescript = findViewById(R.id.tv_descript);
    }

    /**
     * Shown as "age · height · weight", leaving out the empty ones.
     */
    public void setAge(String age, String height, String weight) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{age, height, weight}) {
            if (!TextUtils.isEmpty(s)) {
                // The separator goes in only once something is already written. For example, age
                // "25", height "" and weight "50kg" give "25 · 50kg".
                sb.append(sb.length() > 0 ? " · " : "").append(s);
            }
        }
        tvAge.setText(sb);
        // When all three are empty, the builder stays empty and the row is removed from the layout
        // instead of showing blank.
        tvAge.setVisibility(sb.length() > 0 ? VISIBLE : GONE);
    }

    public void setAuth(String name) {
        tvAuth.setText("@" + name);
    }

    public void setDescript(String descript) {
        tvDescript.setText(descript);
    }

    public void setHeadImg(String url) {
        GlideUtil.getInstance().load(getContext(), ivAvatar, url);
    }

    /**
     * Followed authors (and one's own videos) hide the follow button.
     */
    public void isFav(boolean fav) {
        tvFav.setVisibility(fav ? GONE : VISIBLE);
    }

    public void inRoom(boolean inRoom) {
        tvInRoom.setVisibility(inRoom ? VISIBLE : GONE);
    }

    public void setOnAvatorClickListener(View.OnClickListener listener) {
        ivAvatar.setOnClickListener(listener);
    }

    public void setOnFavListener(View.OnClickListener listener) {
        tvFav.setOnClickListener(listener);
    }

    public void setLoveCount(String count) {
        tvLove.setText(count);
    }

    public void setMessageCount(String count) {
        tvMessage.setText(count);
    }

    public void setOnlineTv(boolean online) {
        tvOnline.setVisibility(online ? VISIBLE : GONE);
    }

    public ImageView getIvLove() {
        return ivLove;
    }

    public TextView getLoveTv() {
        return tvLove;
    }

    public ImageView getThumb() {
        return thumb;
    }

    /**
     * Like taps on the heart or its count, comment taps on the comment count.
     */
    public void setListener(onClickListener listener) {
        // One handler serves both the heart and its count, so both call onLove. This replaces any
        // click listener set on these three views before.
        OnClickListener love = v -> listener.onLove();
        ivLove.setOnClickListener(love);
        tvLove.setOnClickListener(love);
        tvMessage.setOnClickListener(v -> listener.onMessage());
    }

    public void hidePlayBtn(boolean hide) {
        ivPlay.setVisibility(hide ? GONE : VISIBLE);
    }
}
