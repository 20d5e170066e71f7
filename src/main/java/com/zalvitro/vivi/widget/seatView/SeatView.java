/*
 * A chat-room seat widget that layers a seat or avatar image, name, heart counter, mic icon,
 * countdown, leave label, a speaking GIF ring and two SVGA players (a one-shot effect and a head
 * frame). XML attributes are read into fields by initAttrs before initView inflates the layout,
 * and onFinishInflate then pushes those fields through the public setters. The speaking ring is
 * driven by setShowGifVolume and hideGifVolume, which share the isCanShowVolume flag and a
 * completion listener. setSvga and setSvgaHead each load SVGA data from app assets, a disk cache
 * file or a URL, then start playback from frame zero.
 */
package com.zalvitro.vivi.widget.seatView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.widget.NumberAnimTextView;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Inflates seat_view into itself, so the child lookups in initView need that layout to contain
 * every id used here.
 */
public class SeatView extends ConstraintLayout {
    /**
     * Seat states given to setSeatState; each of the first three selects a fixed drawable, and
     * SEAT_OCCUPY loads the seatUrlImg field instead.
     */
    public static final int SEAT_UNLOCK = 0;
    public static final int SEAT_LOCK = 1;
    public static final int SEAT_BOSS = 2;
    public static final int SEAT_OCCUPY = 3;

    private View view;

    private ImageView ivSeat;
    private ImageView ivSeatMicrophone;
    private TextView tvName;
    private NumberAnimTextView tvHeart;
    private TextView tvFlower;

    private ConstraintLayout clCountDown;
    private TextView tvCountDown;
    private TextView tvLeave;

    private GifImageView ivVolumeState;
    private SVGAImageView ivSvga;
    private SVGAImageView svgaHead;

    /** 是否显示 語音图标  */
    private boolean isCanShowVolume = true;
    /**
     * Created once in initView from R.mipmap.volume; it stays null if decoding throws IOException,
     * and every volume method calls it without a null check.
     */
    private GifDrawable gifFromResource;
    /**
     * Attached only when speaking stops, so it fires after the last single loop ends: it stops the
     * GIF, hides the ring and marks it as needing a restart next time.
     */
    private final AnimationListener volumeListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            gifFromResource.stop();
            ivVolumeState.setVisibility(INVISIBLE);
            isCanShowVolume = true;
        }
    };
    /** 是否正在说话  */
    private boolean isSpeaking = false;
    /***
     * 底层
     */
    private int seatImg;
    private String seatUrlImg;
    private int seatImgSize;
    private String seatTitle;
    private int seatFlower;
    private int seatHeart;
    /***
     * 麦位状态：开 关
     */
    private boolean seatMicrophoneState;
    /***
     * 显示：鲜花
     */
    private boolean showSeatFlower;
    private boolean showSeatHeart;
    private boolean showSeatMicrophone;
    //当前麦位状态
    private int seatState;

    /**
     * Holds the last head-frame URL so setSvgaHead can skip reloading the same frame; it starts as
     * an empty string, matching the cleared state.
     */
    private String svgaHeadUrl = "";

    /**
     * When built in code no attributes are read and inflation never calls onFinishInflate, so the
     * owner must call the setters itself.
     */
    public SeatView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Attributes must be read before initView because onFinishInflate, called after inflation,
     * applies the fields they fill.
     */
    public SeatView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttrs(attributeSet);
        initView(context);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Each value falls back to a default when the attribute is absent, e.g. the seat image
        // size defaults to the qb_px_52 dimension and the state to SEAT_UNLOCK.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SeatView);
        seatImg = typedArray.getInteger(R.styleable.SeatView_seatImg, R.mipmap.icon_room_seat_common);
        seatUrlImg = typedArray.getString(R.styleable.SeatView_seatUrlImg);
        seatImgSize = typedArray.getDimensionPixelSize(R.styleable.SeatView_seatImgSize, (int) getContext().getResources().getDimension(R.dimen.qb_px_52));
        seatTitle = typedArray.getString(R.styleable.SeatView_seatTitle);
        seatFlower = typedArray.getInteger(R.styleable.SeatView_seatFlower, 0);
        seatHeart = typedArray.getInteger(R.styleable.SeatView_seatHeart, 0);

        seatMicrophoneState = typedArray.getBoolean(R.styleable.SeatView_seatMicrophoneState, true);
        showSeatFlower = typedArray.getBoolean(R.styleable.SeatView_showSeatFlower, true);
        showSeatHeart = typedArray.getBoolean(R.styleable.SeatView_showSeatHeart, true);
        showSeatMicrophone = typedArray.getBoolean(R.styleable.SeatView_showSeatMicrophone, true);
        seatState = typedArray.getInteger(R.styleable.SeatView_seatState, SEAT_UNLOCK);

        // The TypedArray must be recycled once all values are copied into fields.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Attaching to this view means findViewById can be called on the returned root straight
        // away.
        view = LayoutInflater.from(context).inflate(R.layout.seat_view, this, true);
        ivSeat = view.findViewById(R.id.iv_seat);
        ivSeatMicrophone = view.findViewById(R.id.iv_seat_microphone);
        tvName = view.findViewById(R.id.tv_name);
        tvHeart = view.findViewById(R.id.tv_heart);
        tvFlower = view.findViewById(R.id.tv_flower);

        clCountDown = view.findViewById(R.id.cl_count_down);
        tvCountDown = view.findViewById(R.id.tv_count_down);
        tvLeave = view.findViewById(R.id.tv_leave);

        ivVolumeState = view.findViewById(R.id.gif_volume);
        ivSvga = view.findViewById(R.id.iv_svga);
        svgaHead = view.findViewById(R.id.iv_svga_head);

        // 语音正在播放动画
        try {
            gifFromResource = new GifDrawable(getResources(), R.mipmap.volume);
            ivVolumeState.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The effect player hides itself and drops its content after each run, since setSvga sets
        // one loop and makes it visible again.
        ivSvga.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                ivSvga.clear();
                ivSvga.setVisibility(INVISIBLE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Size goes first so the ring and seat are laid out before images load; setSeatState goes
        // last so its fixed drawable replaces the seatImg set just above, e.g. the default
        // SEAT_UNLOCK shows the common seat icon.
        setIvSeatSize(seatImgSize);
        setSeatImg(seatImg);
        setSeatUrlImg(seatUrlImg);
        setSeatTitle(seatTitle);
        setSeatFlower(seatFlower);
        setSeatHeart(seatHeart);

        setSeatMicrophoneState(seatMicrophoneState);
        setShowSeatFlower(showSeatFlower);
        setShowSeatHeart(showSeatHeart);
        setShowSeatMicrophone(showSeatMicrophone);
        setSeatState(seatState);
    }

    /**
     * Picks the speaking ring size from the seat size: exactly the qb_px_52 pixel size (the
     * attribute default) gives an 82-unit ring, and any other size gives a 95-unit ring. The ring
     * stays centred on cl_seat either way.
     */
    public void setIvSeatSize(int size) {
        if (size == (int) getContext().getResources().getDimension(R.dimen.qb_px_52)) {
            MarginLayoutParams layoutParams = new MarginLayoutParams(ivVolumeState.getLayoutParams());
            LayoutParams voiceLayoutParams = new LayoutParams(layoutParams);
            voiceLayoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_82);
            voiceLayoutParams.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_82);
            voiceLayoutParams.leftToLeft = R.id.cl_seat;
            voiceLayoutParams.rightToRight = R.id.cl_seat;
            voiceLayoutParams.topToTop = R.id.cl_seat;
            voiceLayoutParams.bottomToBottom = R.id.cl_seat;
            ivVolumeState.setLayoutParams(voiceLayoutParams);
        } else {
            MarginLayoutParams layoutParams = new MarginLayoutParams(ivVolumeState.getLayoutParams());
            LayoutParams voiceLayoutParams = new LayoutParams(layoutParams);
            voiceLayoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_95);
            voiceLayoutParams.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_95);
            voiceLayoutParams.leftToLeft = R.id.cl_seat;
            voiceLayoutParams.rightToRight = R.id.cl_seat;
            voiceLayoutParams.topToTop = R.id.cl_seat;
            voiceLayoutParams.bottomToBottom = R.id.cl_seat;
            ivVolumeState.setLayoutParams(voiceLayoutParams);
        }

        // The seat image is centred on the ring by constraining all four sides to gif_volume, with
        // width and height set to the requested size.
        MarginLayoutParams layoutParams = new MarginLayoutParams(ivSeat.getLayoutParams());
        LayoutParams seatLayoutParams = new LayoutParams(layoutParams);
        seatLayoutParams.height = size;
        seatLayoutParams.width = size;
        seatLayoutParams.leftToLeft = R.id.gif_volume;
        seatLayoutParams.rightToRight = R.id.gif_volume;
        seatLayoutParams.topToTop = R.id.gif_volume;
        seatLayoutParams.bottomToBottom = R.id.gif_volume;
        ivSeat.setLayoutParams(seatLayoutParams);
    }

    public void setSeatImg(@DrawableRes int resourceId) {
        ivSeat.setImageResource(resourceId);
    }

    /**
     * An empty or null URL leaves the current image untouched; otherwise Glide loads it
     * asynchronously, showing icon_take_photo_bg while loading and on failure.
     */
    public void setSeatUrlImg(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            // 暂无用户头像，不展示这个
        } else {
            Glide.with(getContext()).load(imgUrl).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(ivSeat);
        }
    }

    public void setSeatTitle(String title) {
        tvName.setText(title);
    }

    public void setSeatFlower(long flower) {
        tvFlower.setText(String.valueOf(flower));
        if (flower > 0) {
            setShowSeatFlower(false);
        } else {
            setShowSeatFlower(false);
        }
    }

    /**
     * Animates over 2000 ms from whatever text the heart view shows now to the new value, so
     * repeated calls count on from the last shown number.
     */
    public void setSeatHeart(long heart) {
        tvHeart.setDuration(2000);
        tvHeart.setNumberString(tvHeart.getText().toString(), String.valueOf(heart));
    }

    /**
     * Same animation, but the start value is given explicitly instead of read from the view.
     */
    public void setSeatHeart(long pre, long heart) {
        tvHeart.setDuration(2000);
        tvHeart.setNumberString(String.valueOf(pre), String.valueOf(heart));
    }

    /**
     * Stores the state so getSeatMicrophoneState returns it, then swaps between the open and
     * banned mic icons.
     */
    public void setSeatMicrophoneState(boolean state) {
        seatMicrophoneState = state;
        if (state) {
            ivSeatMicrophone.setImageResource(R.mipmap.icon_room_seat_microphone);
        } else {
            ivSeatMicrophone.setImageResource(R.mipmap.icon_room_seat_banned_microphone);
        }
    }

    public void setShowSeatFlower(boolean show) {
        if (show) {
            tvFlower.setVisibility(GONE);
        } else {
            tvFlower.setVisibility(GONE);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the heart keeps its space in the layout; the mic icon below uses
     * GONE and frees its space.
     */
    public void setShowSeatHeart(boolean show) {
        if (show) {
            tvHeart.setVisibility(VISIBLE);
        } else {
            tvHeart.setVisibility(INVISIBLE);
        }
    }

    public void setShowSeatMicrophone(boolean show) {
        if (show) {
            ivSeatMicrophone.setVisibility(VISIBLE);
        } else {
            ivSeatMicrophone.setVisibility(GONE);
        }
    }

    public void setSeatOnClickListener(OnClickListener onClickListener) {
        ivSeat.setOnClickListener(onClickListener);
    }


    public void setSeatHeartOnClickListener(OnClickListener onClickListener) {
        tvHeart.setOnClickListener(onClickListener);
    }

    public void setSeatMicrophoneOnClickListener(OnClickListener onClickListener) {
        ivSeatMicrophone.setOnClickListener(onClickListener);
    }

    /**
     * An unknown value changes no image but is still stored and returned by getSeatState.
     * SEAT_OCCUPY reloads the seatUrlImg field, which is filled only from the XML attribute;
     * setSeatUrlImg does not update it.
     */
    public void setSeatState(int seatState) {
        switch (seatState) {
            case SEAT_UNLOCK:
                setSeatImg(R.mipmap.icon_room_seat_common);
                break;
            case SEAT_LOCK:
                setSeatImg(R.mipmap.icon_room_seat_lock);
                break;
            case SEAT_BOSS:
                setSeatImg(R.mipmap.icon_room_seat_boss);
                break;
            case SEAT_OCCUPY:
                setSeatUrlImg(seatUrlImg);
                break;
        }
        this.seatState = seatState;
    }

    /**
     * GONE removes the countdown block from layout entirely while it is not shown.
     */
    public void setShowCountDown(boolean show) {
        if (show) {
            clCountDown.setVisibility(View.VISIBLE);
        } else {
            clCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the number as plain text; no timer runs here, so the caller must call it for each
     * tick.
     */
    public void setCountDownNumber(long second) {
        tvCountDown.setText(String.valueOf(second));
    }

    public void setShowLeave(boolean show) {
        if (show) {
            tvLeave.setVisibility(View.VISIBLE);
        } else {
            tvLeave.setVisibility(View.GONE);
        }
    }

    public int getSeatState() {
        return seatState;
    }

    public boolean getSeatMicrophoneState() {
        return seatMicrophoneState;
    }

    /**
     * Speaking on: the listener is removed so a pending end-of-loop cannot hide the ring, the loop
     * count becomes unlimited, and the GIF is started only when isCanShowVolume says it is not
     * already running, so repeated calls do not restart it. Speaking off: one more loop is played
     * and the listener hides the ring when that loop completes.
     */
    public void setShowGifVolume(boolean state) {
        if (state) {
            gifFromResource.removeAnimationListener(volumeListener);
            gifFromResource.setLoopCount(0); // 0表示无限播放
            if (isCanShowVolume) {
                gifFromResource.start();            // 开始动画
            }
            ivVolumeState.setVisibility(VISIBLE);

            isCanShowVolume = false;
        } else {
            gifFromResource.setLoopCount(1);
            gifFromResource.start();            // 开始动画

            gifFromResource.removeAnimationListener(volumeListener);
            // Removing before adding keeps a single listener attached when speaking is turned off
            // several times in a row.
            gifFromResource.addAnimationListener(volumeListener);
        }
    }

    /**
     * Stops and hides at once, without the final loop, and resets the flag so the next
     * setShowGifVolume(true) starts the GIF again.
     */
    public void hideGifVolume() {
        gifFromResource.stop();
        ivVolumeState.setVisibility(INVISIBLE);
        isCanShowVolume = true;
    }

    /**
     * Plays a one-shot effect over the seat; the view is stopped, cleared and made visible first,
     * and the onFinished callback hides it again. A value containing "http" or ".svga" is treated
     * as a URL; anything else is an asset base name to which ".svga" is appended.
     */
    public void setSvga(String url, String count) throws Exception {
        ivSvga.stopAnimation();
        ivSvga.clear();
        ivSvga.setVisibility(VISIBLE);
        ivSvga.setLoops(1);

        if (url.contains("http") || url.contains(".svga")) {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.init(getContext());


            SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    if (ivSvga != null) {
                        ivSvga.setVideoItem(svgaVideoEntity);
                        ivSvga.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            };
            // The cache file lives at the cache directory plus "/svga/", the cache key of the URL
            // and ".svga"; when it exists it is decoded by that key, otherwise the URL is
            // downloaded. A malformed URL throws out of this method.
            File file = new File(SVGAUtil.getCacheAbsoluteDest(getContext()) + "/svga/" + SVGAUtil.buildCacheKey(url) + ".svga");
            if (file.exists()) {
                Log.i("seat", "已找到缓存");
                parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(url), parseCompletion);
            } else {
                Log.i("seat", "未找到缓存");
                parser.decodeFromURL(new URL(url), parseCompletion);
            }

        } else {
            String svgName = String.format("%s.svga", url);
            // If no such asset exists nothing is parsed, and the view stays visible but empty.
            if (AssetsUtil.isAssetsExist(getContext(), svgName)) {
                SVGAParser parser = new SVGAParser(getContext());
                parser.decodeFromAssets(svgName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        if (ivSvga != null) {
                            Integer[] dynamicsResourceId = new Integer[0];
                            String[] dynamicsImageKey = new String[]{""};

                            // Each game name chooses a pool of result images and the layer keys in
                            // the animation to fill; the pool order is the index space used by
                            // count.
                            switch (url) {
                                case "猜麦位":
                                    dynamicsResourceId = new Integer[]{R.mipmap.seat1, R.mipmap.seat2, R.mipmap.seat3, R.mipmap.seat4,
                                            R.mipmap.seat5, R.mipmap.seat6, R.mipmap.seat7, R.mipmap.seat8};
                                    dynamicsImageKey = new String[]{"psd_29547"};
                                    break;
                                case "摇骰子":
                                    dynamicsResourceId = new Integer[]{R.mipmap.no1, R.mipmap.no2, R.mipmap.no3, R.mipmap.no4,
                                            R.mipmap.no5, R.mipmap.no6};
                                    dynamicsImageKey = new String[]{"img_29839"};
                                    break;
                                case "猜拳":
                                    dynamicsResourceId = new Integer[]{R.mipmap.game1, R.mipmap.game2, R.mipmap.game3};
                                    dynamicsImageKey = new String[]{"img_29829"};
                                    break;
                                case "摇麦":
                                    dynamicsResourceId = new Integer[]{R.mipmap.seat0, R.mipmap.seat1, R.mipmap.seat2, R.mipmap.seat3,
                                            R.mipmap.seat4, R.mipmap.seat5, R.mipmap.seat6, R.mipmap.seat7, R.mipmap.seat8, R.mipmap.seat9};
                                    dynamicsImageKey = new String[]{"img_30025", "img_30028", "img_30033"};
                                    break;
                            }

                            // 动态加图片
                            String[] results = count.split(",");
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            for (int i = 0; i < results.length; i++) {
                                String result = results[i];
                                // The drawable is cast to BitmapDrawable to hand its bitmap to the
                                // SVGA layer; an index outside the pool or a non-numeric entry
                                // throws inside this callback.
                                dynamicEntity.setDynamicImage(((BitmapDrawable) getContext().getResources().getDrawable(dynamicsResourceId[Integer.parseInt(result)])).getBitmap(), dynamicsImageKey[i]);
                            }
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            ivSvga.setImageDrawable(svgaDrawable);
                            // Playback starts from the beginning.
                            ivSvga.stepToPercentage(0, true);
                        }
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                });

            }
        }
    }

    /**
     * Sizes and places the head frame and the speaking ring before any loading: a boss seat gets
     * an 86-unit frame at top margin 13 and the ring at margin 8; others get 74 at margin 8 and
     * the ring at 3. Both are anchored to the top of cl_seat; the ring's new params have no bottom
     * constraint.
     */
    public void setSvgaHead(String url, String svga, boolean isBoss) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(ivVolumeState.getLayoutParams());
        LayoutParams voiceLayoutParams = new LayoutParams(layoutParams);
        voiceLayoutParams.leftToLeft = R.id.cl_seat;
        voiceLayoutParams.rightToRight = R.id.cl_seat;
        voiceLayoutParams.topToTop = R.id.cl_seat;

        MarginLayoutParams svgaHeadParams = new MarginLayoutParams(svgaHead.getLayoutParams());
        LayoutParams svgaLayoutParams = new LayoutParams(svgaHeadParams);
        svgaLayoutParams.leftToLeft = R.id.cl_seat;
        svgaLayoutParams.rightToRight = R.id.cl_seat;
        svgaLayoutParams.topToTop = R.id.cl_seat;
        if (isBoss) {
            svgaLayoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_86);
            svgaLayoutParams.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_86);
            svgaLayoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.qb_px_13);
            voiceLayoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.qb_px_8);
        } else {
            svgaLayoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_74);
            svgaLayoutParams.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_74);
            svgaLayoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.qb_px_8);
            voiceLayoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.qb_px_3);
        }

        svgaHead.setLayoutParams(svgaLayoutParams);
        ivVolumeState.setLayoutParams(voiceLayoutParams);


        // An empty URL clears the frame; the same URL as last time returns early, after the layout
        // above has already been updated; a new URL is stored before loading so a repeat call is
        // skipped even while loading is still running.
        if (TextUtils.isEmpty(url)) {
            svgaHeadUrl = url;
            svgaHead.stopAnimation();
            svgaHead.clear();
        } else if (url.equals(svgaHeadUrl)) {
            return;
        } else {
            svgaHeadUrl = url;

            // With an empty svga name the URL is stored but nothing is loaded or cleared, so any
            // earlier frame keeps showing.
            if (!TextUtils.isEmpty(svga)) {
                SVGAParser parser = SVGAParser.Companion.shareParser();
                parser.init(getContext());
                String svgaUrl = String.format("%s.svga", svga);
                // A bundled asset named svga plus ".svga" takes priority over the URL.
                if (AssetsUtil.isAssetsExist(getContext(), svgaUrl)) {
                    parser.decodeFromAssets(svgaUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            Log.d("SVGA", "complete");
                            svgaHead.setVideoItem(svgaVideoEntity);
                            svgaHead.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("SVGA", "error");
                        }
                    });
                } else {
                    // Same cache-then-network lookup as setSvga, but keyed by svgaHeadUrl; a
                    // malformed URL is caught and printed here instead of thrown.
                    try {
                        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                // The remote path wraps the entity in an SVGADrawable, while the
                                // asset path above calls setVideoItem; both then start at frame
                                // zero.
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaHead.setImageDrawable(drawable);
                                svgaHead.stepToFrame(0, true);
                            }

                            @Override
                            public void onError() {
                                LogUtils.e("播放svga动画失败");
                            }
                        };
                        File file = new File(SVGAUtil.getCacheAbsoluteDest(getContext()) + "/svga/" + SVGAUtil.buildCacheKey(svgaHeadUrl) + ".svga");
                        if (file.exists()) {
                            Log.i("seat", "已找到缓存");
                            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaHeadUrl), parseCompletion);
                        } else {
                            Log.i("seat", "未找到缓存");
                            parser.decodeFromURL(new URL(svgaHeadUrl), parseCompletion);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        }
    }

    /**
     * Holds only what setSpeaking stored; nothing else in this class reads or changes it.
     */
    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }
}
