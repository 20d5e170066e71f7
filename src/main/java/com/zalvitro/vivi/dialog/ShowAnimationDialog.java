/*
 * Shows a full-window preview of a store or backpack item, either as an avatar frame (mAnimationNo
 * 0) or as a vehicle (any other value). Callers configure it through the setters before it starts.
 * onStart then binds the views, resizes the content box and chooses between the buy row and the
 * use button. After that it plays an SVGA animation, taken from the local cache or downloaded,
 * loads a static image and, for vehicle previews, builds an entry banner from the logged-in user's
 * avatar, nickname and level icons. The buttons post a buy event on the EventBus, open the
 * gift-a-friend route, or pass the backpack item to OnShawAnimationListener.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RucksackBean;
import com.zalvitro.vivi.model.bean.StoreBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowAnimationDialog extends Dialog {
    private final String TAG = "ShowAnimationDialog";
    private TextView tvConfirm;
    private SVGAImageView imgAnimation;
    private RoundedImageView imageView;
    private Context mContext;
    /**
     * A value of 0 takes the avatar branch in onStart; any other value takes the full-screen
     * vehicle branch.
     */
    private int mAnimationNo;//0是头像 1是座驾
    private String animationUrl = "";//动画片
    private String imgUrl = "";//图片
    private int diamond;//用户钻石
    /**
     * Used with diamond as the user's balances when checkResource compares them against the store
     * price.
     */
    private Double gold = 0.0;//用户金币
    private StoreBean.InfoBean infoBean;//商城数据
    private RucksackBean.InfoBean rucksackInfo;//背包数据
    private TextView tvDiamond;
    private TextView btnBuy;
    private LinearLayout llBuy;
    private TextView btnGiveGift;
    /**
     * When true and showVehicle is false, onStart swaps the buy row for the use/unload button.
     */
    private boolean isRucksack = false;
    private TextView tvUse;
    private boolean isHead = false;
    private TextView tvTitle;
    private String background;
    private String title;
    private RoundedImageView ivUserAvatar;
    private ConstraintLayout clVehicle;
    private ImageView ivVehicleBg;
    private TextView tvVehicle;
    /**
     * When true, onStart fills and shows the entry banner; it also suppresses the use button even
     * for backpack items.
     */
    private boolean showVehicle = false;
    private LinearLayout llSex;
    private TextView tvSex;
    private ImageView ivSex;
    private RecyclerView rvTag;


    public void setGold(Double gold) {
        this.gold = gold;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setRucksack(boolean rucksack) {
        isRucksack = rucksack;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setRucksackInfo(RucksackBean.InfoBean rucksackInfo) {
        this.rucksackInfo = rucksackInfo;
    }

    public void setAnimationFileName(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    /**
     * Clears imgUrl so that showImage skips the static image and only the animation plays;
     * background may be a relative path, which onStart prefixes with the API host.
     */
    public void setVehicle(String animationUrl, String background, String title, boolean showVehicle) {
        imgUrl = "";
        this.animationUrl = animationUrl;
        this.background = background;
        this.title = title;
        this.showVehicle = showVehicle;
    }


    public ShowAnimationDialog(Context context, int animationNo) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mAnimationNo = animationNo;
    }

    public void setInfoBean(StoreBean.InfoBean infoBean) {
        this.infoBean = infoBean;

    }

    /**
     * Stores the same URL as both animation and image, so showAnimation also tries to parse it as
     * SVGA while showImage loads it through Glide.
     */
    public void setImgUrl(String imgUrl) {
        this.animationUrl = imgUrl;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are bound in onStart, so they are looked up again
        // each time the dialog starts.
        setContentView(R.layout.dialog_show_animation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView must run first: it assigns the views and the SVGA parser that the layout code,
        // initEvent and showAnimation use.
        initView();
        initData();
        initEvent();
        // Zero-size UNSPECIFIED specs let the layout measure at its natural size before its params
        // are changed below.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ConstraintLayout layout = findViewById(R.id.constant);
        SVGAImageView animationView = findViewById(R.id.rv_view);
        layout.measure(w, h);
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) layout.getLayoutParams());
        ConstraintLayout.LayoutParams tvUseParams = ((ConstraintLayout.LayoutParams) tvUse.getLayoutParams());
        if (mAnimationNo == 0) {
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.qb_px_30);
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.qb_px_30);
            // The width fills the screen minus both margins, e.g. 1080 px screen with 40 px
            // margins each gives 1000 px.
            layoutParams.width = ScreenUtil.getScreenWidthPx(mContext)
                    - layoutParams.leftMargin
                    - layoutParams.rightMargin;
            llBuy.setVisibility(View.VISIBLE);
            if (isHead) {
                ConstraintLayout.LayoutParams animationViewParams = ((ConstraintLayout.LayoutParams) animationView.getLayoutParams());
                animationViewParams.width = (int) mContext.getResources().getDimension(R.dimen.qb_px_120);
                animationViewParams.height = (int) mContext.getResources().getDimension(R.dimen.qb_px_120);
                animationViewParams.topToTop = R.id.constant;
                animationViewParams.bottomToBottom = R.id.constant;
                // These margins are raw pixels, not scaled dimensions, so their visual size
                // depends on screen density.
                animationViewParams.topMargin = 110;
                animationViewParams.bottomMargin = 180;
                animationViewParams.verticalBias = 0.0f;
                animationView.setLayoutParams(animationViewParams);
                ConstraintLayout.LayoutParams imageViewParams = ((ConstraintLayout.LayoutParams) imageView.getLayoutParams());
                imageViewParams.width = (int) mContext.getResources().getDimension(R.dimen.qb_px_85);
                imageViewParams.height = (int) mContext.getResources().getDimension(R.dimen.qb_px_85);
                imageView.setLayoutParams(imageViewParams);
                imageView.setCornerRadius(360f);
            }
            if (isRucksack && !showVehicle) {
                tvUse.setVisibility(View.VISIBLE);
                llBuy.setVisibility(View.INVISIBLE);
                // State 1 gets the unload label and any other state the use label; rucksackInfo
                // must be set whenever isRucksack is true, or getState is called on null.
                if (rucksackInfo.getState() == 1) {
                    tvUse.setText("确认卸载");
                } else {
                    tvUse.setText("确认使用");
                }
            }
        } else {
            layoutParams.height = ScreenUtil.getScreenHeightPx(mContext);
            layoutParams.width = ScreenUtil.getScreenWidthPx(mContext);
            layoutParams.topMargin = 0;
            // Multiplying before dividing keeps the fraction: a 1424 px screen gives 1424*130/712
            // = 260, plus the status bar height; 130/712 computed first would be 0.
            layoutParams.bottomMargin = (ScreenUtil.getScreenHeightPx(mContext) * 130 / 712) + AppUtil.getStatusBarHeight(mContext);
            // A fresh params object sized to the full screen replaces the animation view's own,
            // dropping any constraints it had in XML.
            animationView.setLayoutParams(new ConstraintLayout.LayoutParams(layoutParams.width, layoutParams.height));
            layout.setBackground(null);
            llBuy.setVisibility(View.GONE);
            if (isRucksack && !showVehicle) {
                tvUse.setVisibility(View.VISIBLE);
                tvUseParams.bottomToTop = R.id.iv_close;
                tvUseParams.leftToLeft = R.id.layout;
                tvUseParams.rightToRight = R.id.layout;
                tvUseParams.bottomMargin = 68;
                tvUse.setLayoutParams(tvUseParams);
                if (rucksackInfo.getState() == 1) {
                    tvUse.setText("确认卸载");
                } else {
                    tvUse.setText("确认使用");
                }
            }
        }
        // The banner is hidden by default and made visible again at the end of the showVehicle
        // block.
        clVehicle.setVisibility(View.GONE);
        layout.setLayoutParams(layoutParams);

        // Window sizing and content loading come after the layout params are applied, so the
        // animation and image draw into the final sizes.
        changeDialogStyle();
        showAnimation();
        showImage();

        if (showVehicle) {
            LoginInfoBean.InfoBean loginInfoBean = UserInfoHelper.getLoginUserInfo(mContext);
            Glide.with(mContext)
                    .load(loginInfoBean.getAvatar())
                    .error(R.mipmap.icon_take_photo_bg)
                    .placeholder(R.mipmap.icon_take_photo_bg)
                    .into(ivUserAvatar);
            // relative background paths are resolved against the API host
            String mBackground = background.contains("http") ? background : "http://api.app.example" + background;
            if (MemberRightsUtil.hasMemberName(getContext())) {
                // The nickname comes before the title in this text, so indexOf finds the
                // nickname's own slot: for "Ann" the span runs from 2 to 5.
                String vehicleName = String.format("  %s 坐在 %s 进入房间       ", loginInfoBean.getUser_nicename(), title);
                Glide.with(mContext)
                        .load(mBackground)
                        .into(ivVehicleBg);

                SpannableString spannableString = new SpannableString(vehicleName);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name)); // 设置要修改的文字
                spannableString.setSpan(foregroundColorSpan,
                        vehicleName.indexOf(loginInfoBean.getUser_nicename()),
                        vehicleName.indexOf(loginInfoBean.getUser_nicename()) + loginInfoBean.getUser_nicename().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVehicle.setText(spannableString);
            } else {
                Glide.with(mContext)
                        .load(mBackground)
                        .into(ivVehicleBg);
                tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ", loginInfoBean.getUser_nicename(), title));
            }

            ExpBean.InfoBean expInfo = UserInfoHelper.getExpInfo(mContext);

            // Icons are added in this order: member icon (only with member rights), wealth,
            // online, charm. A level with no matching icon adds null to the list.
            List<String> tagIcon = new ArrayList<>();

            if (MemberRightsUtil.hasMemberTag(loginInfoBean.getRights())) {
                tagIcon.add(loginInfoBean.getIcon());
            }

            String wealthIcon = getExpIconUrl(expInfo.getWealths(), loginInfoBean.getWealth_level());
            tagIcon.add(wealthIcon);

            String onlineIcon = getExpIconUrl(expInfo.getOnlines(), loginInfoBean.getOnline_level());
            tagIcon.add(onlineIcon);

            String charmIcon = getExpIconUrl(expInfo.getCharms(), loginInfoBean.getCharm_level());
            tagIcon.add(charmIcon);

            SearchUserChildAdapter searchUserChildAdapter = new SearchUserChildAdapter(tagIcon, mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvTag.setLayoutManager(linearLayoutManager);
            rvTag.setAdapter(searchUserChildAdapter);

            clVehicle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the icon of the first entry whose level equals the given level, or null when none
     * matches or the list is empty.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> list, int level) {
        for (ExpBean.InfoBean.IconBean iconBean : list) {
            if (iconBean.getLevel() == level) {
                return iconBean.getIcon();
            }
        }
        return null;
    }

    private void showImage() {
        // An empty string means no image was set; imgUrl starts as "" and only setVehicle or
        // setImgUrl change it.
        if (!imgUrl.equals("")) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().load(mContext, imageView, imgUrl);
        }
    }

    private void showAnimation() {
        if (!animationUrl.equals("")) {
            try {
                // On success, the parsed animation is attached to the view and stepToFrame(0,
                // true) starts it from the first frame; a parse or download error is only logged.
                SVGAParser.ParseCompletion parseCompletionSlient = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        imgAnimation.setVideoItem(videoItem);
                        imgAnimation.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        Log.i(TAG, "加载动画错误");
                    }
                };
                // The cache file name is built from the same key that _decodeFromCacheKey
                // receives, so a file found here is decoded locally instead of downloaded again.
                if (new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" +
                        SVGAUtil.buildCacheKey(animationUrl) + ".svga").exists()) {
                    Log.i("lhy", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(animationUrl), parseCompletionSlient);
                } else {
                    Log.i("lhy", "未找到缓存");
                    // Only this URL constructor throws MalformedURLException; in that case nothing
                    // is played and the stack trace is printed.
                    parser.decodeFromURL(new URL(animationUrl), parseCompletionSlient);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Centers the window and stretches it to match the screen in both directions; without a window
     * or attributes it does nothing.
     */
    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp;
        if (dialogWindow != null) {
            lp = dialogWindow.getAttributes();
        } else {
            return;
        }
        if (lp != null) {
            lp.gravity = Gravity.CENTER;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    private SVGAParser parser;


    /**
     * parser is only assigned in initView during onStart, so this must be called after the dialog
     * has started.
     */
    public void setSvga(int size) {
        this.svgaSize = size;
        parser.setFrameSize(svgaSize, svgaSize);
    }

    private int svgaSize;

    private void initView() {
        imgAnimation = new SVGAImageView(mContext);
        imgAnimation = findViewById(R.id.rv_view);
        tvConfirm = findViewById(R.id.tv_confirm_use);
        imageView = findViewById(R.id.img_view);
        tvDiamond = findViewById(R.id.tv_diamond);
        btnGiveGift = findViewById(R.id.btn_give_gift);
        btnBuy = findViewById(R.id.btn_buy);
        llBuy = findViewById(R.id.ll_buy);
        tvTitle = findViewById(R.id.tv_title);
        tvUse = findViewById(R.id.tv_use);
        ivUserAvatar = findViewById(R.id.iv_user_avatar);
        ivVehicleBg = findViewById(R.id.iv_vehicle_bg);
        tvVehicle = findViewById(R.id.tv_vehicle);
        llSex = findViewById(R.id.ll_sex);
        tvSex = findViewById(R.id.tv_sex);
        ivSex = findViewById(R.id.iv_sex);
        clVehicle = findViewById(R.id.cl_vehicle);
        rvTag = findViewById(R.id.rv_tag);

        // The shared parser is initialised with this dialog's context every time onStart runs.
        parser = SVGAParser.Companion.shareParser();
        parser.init(mContext);
        ImageView close = findViewById(R.id.iv_close);
        close.setOnClickListener(v -> dismiss());
        if (infoBean != null) {
            Drawable drawable;
            // Items with a gold price show the gold icon and price; others show the diamond price,
            // e.g. gold 0, demond 50, days 7 gives "50/7天".
            if (infoBean.getGold() > 0) {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_room_gift_gold);
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_jewel);
            }
            tvTitle.setText(infoBean.getTitle());
            tvDiamond.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvDiamond.setText((infoBean.getGold() > 0 ? String.valueOf(infoBean.getGold()) : String.valueOf(infoBean.getDemond())) + "/" + infoBean.getDays() + "天");
        }
        // When both beans are set, the backpack title overwrites the store title.
        if (rucksackInfo != null) {
            tvTitle.setText(rucksackInfo.getTitle());
        }

    }

    private void initEvent() {
        tvConfirm.setOnClickListener(v -> {
            clear();
        });

        // The purchase itself is left to whichever EventBus subscriber handles the
        // "GIVE_FRIEND_BUY" key; the event carries no payload.
        btnBuy.setOnClickListener(v -> {
            EventBus.getDefault().post(new BaseEventBusEvent<>("GIVE_FRIEND_BUY", null));
            dismiss();
        });

        btnGiveGift.setOnClickListener(v -> {
            dismiss();
            ArouteHelper.giveFriend().navigation();
        });
        tvUse.setOnClickListener(v -> {
            // Without a listener, tapping does nothing and the dialog stays open.
            if (onShawAnimationListener != null) {
                onShawAnimationListener.onUse(rucksackInfo);
                dismiss();
            }
        });
    }

    /**
     * Gold is checked before diamonds, and the first shortfall opens a recharge prompt and returns
     * false. For example, a gold price of 100 against a balance of 80 opens route 2, while enough
     * gold but a diamond price of 50 against 30 opens route 1.
     */
    private boolean checkResource() {
        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
        broadcastYesNoDialog.setPositiveBtnString("去充值");
        if (infoBean.getGold() > gold) {
            broadcastYesNoDialog.show(mContext, "提示", "金币不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    ArouteHelper.resource(2).navigation();
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        } else if (infoBean.getDemond() > diamond) {
            broadcastYesNoDialog.show(mContext, "提示", "钻石不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    ArouteHelper.resource(1).navigation();
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        } else {
            return true;
        }
    }

    public void setOnShawAnimationListener(OnShawAnimationListener onShawAnimationListener) {
        this.onShawAnimationListener = onShawAnimationListener;
    }

    private void initData() {
    }

    private OnShawAnimationListener onShawAnimationListener;

    public void clear() {
    }

    public interface onBuyListener {
        void onBut(double count, int i);
    }

    /**
     * onUse receives the stored rucksackInfo, which is null if setRucksackInfo was never called.
     */
    public interface OnShawAnimationListener {
        void onUse(RucksackBean.InfoBean rucksackInfo);
    }
}
