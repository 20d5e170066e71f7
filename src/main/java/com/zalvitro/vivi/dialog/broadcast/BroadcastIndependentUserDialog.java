/*
 * Shows a profile card for one user in a broadcast room, with a set of moderation and social
 * actions. showDialog records the target user and the viewer's seat context, loads the viewer's
 * login info (real or guest), then requests the target's details over HTTP. On a successful
 * response, with the activity still alive, the name colour is set and initUI fills the card,
 * decides which buttons are visible and shows the dialog. Each action button forwards to the
 * OnBroadcastUserListener and dismisses, and does nothing when no listener is set. userInfo is
 * only filled by a successful fetch, and the dialog is only shown after one, so click handlers can
 * read it.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentUserBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.io.File;
import java.net.URL;

/**
 * The three constants serve two roles: they are compared both against userRole (the target's
 * position) and against permission (the viewer's authority).
 */
public class BroadcastIndependentUserDialog {

    /** 房主座 */
    public static final int HOUSE_OWNER_SEAT = 0;
    /** 广播座 */
    public static final int BROADCAST_SEAT = 1;
    /** 聊天区 */
    public static final int CHAT_AREA = 2;
    /**
     * Created once in the constructor and reused across every showDialog call, so initUI must
     * reset any visibility it changes.
     */
    private Dialog dialog;
    private Activity activity;
    /**
     * Set by showDialog and consumed by initUI, which shows the dialog and clears it. A direct
     * getUserInfo call after that refreshes the content without reopening the card.
     */
    private boolean isShow = false;

    private DialogBroadcastIndependentUserBinding binding;
    private OnBroadcastUserListener onBroadcastUserListener;
    /**
     * Only the five-argument showDialog sets roomId, permission and userRole. The one-argument
     * form keeps earlier values, and before any call they are 0, which equals HOUSE_OWNER_SEAT.
     */
    private int roomId,userId,permission,userRole ;
    /**
     * Controls whether the mic up/down button may appear at all.
     */
    private boolean bossOpen;
    private BroadcastUserDetailsBean userInfo;
    /**
     * Refreshed on every showDialog. initUI compares its id with userId to detect the viewer
     * opening their own card.
     */
    private LoginInfoBean.InfoBean loginInfo;

    public BroadcastIndependentUserDialog(Activity activity) {
        this.activity = activity;
        // Inflated with no parent. The binding is attached afterwards, and initEvent needs it, so
        // it must run last.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_independent_user,null);
        dialog = new Dialog(activity,R.style.NoTitleNoBackgroundDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);//设置遮罩层
        binding = DataBindingUtil.bind(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The dialog takes 65% of the screen width, for example 1080 px wide gives 702 px.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = (int) (width * 0.65);
            dialogWindow.setAttributes(params);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        initEvent();
    }

    public void showDialog( int userId, int roomId,int permission, int userRole, boolean bossOpen) {
        this.userId = userId;
        this.roomId = roomId;
        this.permission = permission;
        this.userRole = userRole;
        this.bossOpen = bossOpen;
        if(AppClient.getInstance().isLogin()){
            loginInfo = UserInfoHelper.getLoginUserInfo(activity);
        }else{
            loginInfo = UserInfoHelper.getGuestLoginUserInfo(activity);
        }
        // The card is only shown once this asynchronous fetch succeeds; failures just toast.
        getUserInfo(true);
        // Marks that the next successful initUI should call dialog.show().
        if (!isShow){
            isShow  = true;
        }
    }
    /**
     * Keeps the roomId, permission, userRole and bossOpen from the previous call, so the card's
     * buttons follow that older context.
     */
    public void showDialog(int userId) {
        this.userId = userId;
        if(AppClient.getInstance().isLogin()){
            loginInfo = UserInfoHelper.getLoginUserInfo(activity);
        }else{
            loginInfo = UserInfoHelper.getGuestLoginUserInfo(activity);
        }
        getUserInfo(false);
        if (!isShow){
            isShow  = true;
        }
    }


    /**
     * Visibility is decided in layers, with later steps overriding earlier ones: first a reset,
     * then the mic button, then viewer permission, then the self-view override, then the
     * owner-seat override. For example, with permission=1, userRole=2, bossOpen=true and another
     * user, the mic button shows "上麦", the admin button is hidden, and kick and ban are visible.
     */
    private void initUI(boolean showBtn){
        // Reset to visible because the same dialog instance may have hidden these on an earlier
        // call.
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.llBtn.setVisibility(View.VISIBLE);
        binding.view.setVisibility(View.VISIBLE);

        //听友上麦状态
        if(bossOpen){
            binding.tvChangeUserToAudience.setVisibility(View.VISIBLE);
        }else{
            binding.tvChangeUserToAudience.setVisibility(View.GONE);
        }
        // The text changes only for roles 1 and 2. For role 0 it keeps the layout text or whatever
        // an earlier call set.
        if(userRole==BROADCAST_SEAT){//仅限广播座
            binding.tvChangeUserToAudience.setText("下麦");
        }
        if(userRole==CHAT_AREA){//仅限聊天区
            binding.tvChangeUserToAudience.setText("上麦");
        }

        //房主操作区
        if(permission==HOUSE_OWNER_SEAT){
            binding.tvSetAdministrator.setVisibility(View.VISIBLE);
            binding.tvKickOut.setVisibility(View.VISIBLE);
            binding.tvBannedToPost.setVisibility(View.VISIBLE);
        }else if(permission==BROADCAST_SEAT){//广播座
            binding.tvSetAdministrator.setVisibility(View.GONE);
            binding.tvKickOut.setVisibility(View.VISIBLE);
            binding.tvBannedToPost.setVisibility(View.VISIBLE);
        }else if(permission==CHAT_AREA){
            //听友没有操作区
            binding.tvSetAdministrator.setVisibility(View.GONE);
            binding.tvKickOut.setVisibility(View.GONE);
            binding.tvBannedToPost.setVisibility(View.GONE);
            binding.tvChangeUserToAudience.setVisibility(View.GONE);
        }

        //如果是自己点击自己的外显，主要的几个不操作
        if(userId==loginInfo.getId()){
            binding.llBottom.setVisibility(View.GONE);
            binding.tvSetAdministrator.setVisibility(View.GONE);
            binding.tvKickOut.setVisibility(View.GONE);
            binding.tvBannedToPost.setVisibility(View.GONE);
            if(userRole==BROADCAST_SEAT){
                binding.tvChangeUserToAudience.setVisibility(View.VISIBLE);
            }else{
               binding.tvChangeUserToAudience.setVisibility(View.GONE);
            }
            binding.view.setVisibility(View.INVISIBLE);
        }

        // A target in the owner seat gets no button row at all, whatever the earlier layers
        // decided.
        if(userRole==HOUSE_OWNER_SEAT){
            binding.llBtn.setVisibility(View.GONE);
        }

        binding.tvUserId.setText(String.format("ID:%s", userInfo.getInfo().getUni_id()));
        //设置昵称
        binding.tvUserName.setText(userInfo.getInfo().getUser_nicename());
        Glide.with(activity)
                .load(userInfo.getInfo().getAvatar())
                .error(R.mipmap.icon_take_photo_bg)
                .placeholder(R.mipmap.icon_take_photo_bg)
                .into(binding.ivUserAvatar);
        // Sex 0 shows the boy icon; any other value shows the girl icon.
        if (userInfo.getInfo().getSex()==0){
            binding.ivSex.setImageResource(R.mipmap.icon_room_independent_boy);
        }else {
            binding.ivSex.setImageResource(R.mipmap.icon_room_independent_girll);
        }

        binding.tvFansNum.setText(String.format("粉丝:%s",userInfo.getFans()));
        binding.tvAttentionNum.setText(String.format("关注:%s",userInfo.getFavs()));
        if (TextUtils.isEmpty(userInfo.getInfo().getMemo())){
            binding.tvMemo.setText("本宝宝的个性签名还没有想好呀…");
        }else {
            binding.tvMemo.setText(String.valueOf(userInfo.getInfo().getMemo()));
        }
        if (userInfo.isIs_friend()){
            binding.tvAddFriend.setVisibility(View.GONE);
        }else {
            binding.tvAddFriend.setVisibility(View.VISIBLE);
        }
        if (userInfo.isIs_fav()){
            binding.tvAttention.setText("已关注");
        }else {
            binding.tvAttention.setText("关注");
        }
        // Literal 0 equals HOUSE_OWNER_SEAT. The label reflects is_admin the same way the click
        // handler chooses between promote and revoke.
        if(permission==0){
            if(userInfo.getIs_admin()==0){
                binding.tvSetAdministrator.setText(activity.getResources().getString(R.string.set_administrators));
            }else{
                binding.tvSetAdministrator.setText(activity.getResources().getString(R.string.un_administrators));
            }
        }
        // Shows the dialog only once per showDialog, and only after the content above has been
        // filled.
        if (isShow){
            dialog.show();
            isShow = false;
        }

        // Clears any headwear animation left from a previous user. With no equips, the frame stays
        // blank.
        binding.svgaHead.stopAnimation();
        binding.svgaHead.setImageDrawable(null);
        if (userInfo.getEquips() == null) {
            return;
        }
        // Only type-0 equips are loaded. Each one starts its own asynchronous load into the same
        // view, so whichever completes last is displayed.
        for (BroadcastUserDetailsBean.Equip equip : userInfo.getEquips()) {
            if (equip.getType() == 0) {
                SVGAParser mParser = SVGAParser.Companion.shareParser();
                mParser.init(activity);
                // A bundled asset named after the equip title is preferred over downloading the
                // effect URL.
                String fileName = String.format("%s.svga", equip.getTitle());
                boolean assetsExist = AssetsUtil.isAssetsExist(activity, fileName);
                if (assetsExist){
                    mParser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Log.d("SVGA","complete");
                            binding.svgaHead.setVideoItem(svgaVideoEntity);
                            binding.svgaHead.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            Log.d("SVGA","error");
                        }
                    });
                }else {
                    try {
                        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                binding.svgaHead.setImageDrawable(drawable);
                                binding.svgaHead.stepToFrame(0, true);
                            }

                            @Override
                            public void onError() {
                                LogUtils.e("播放svga动画失败");
                            }
                        };
                        // The cache file name is derived from the effect URL through
                        // SVGAUtil.buildCacheKey. An existing file is decoded by that key,
                        // otherwise the URL is downloaded. A malformed URL throws inside this try
                        // and is only printed.
                        File targetFile = new File(SVGAUtil.getCacheAbsoluteDest(activity) + "/svga/" + SVGAUtil.buildCacheKey(equip.getEffect()) + ".svga");
                        if (targetFile.exists()){
                            Log.i("dev","已找到缓存");
                            mParser._decodeFromCacheKey(SVGAUtil.buildCacheKey(equip.getEffect()), parseCompletion);
                        }else {
                            Log.i("dev","未找到缓存");
                            mParser.decodeFromURL(new URL(equip.getEffect()), parseCompletion);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    private void initEvent(){
        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other actions, a missing listener leaves the click ignored and the
                // dialog open.
                if (onBroadcastUserListener!=null){
                    onBroadcastUserListener.onChat(userId,userInfo.getInfo().getUser_nicename());
                    dismiss();
                }
            }
        });
        binding.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    onBroadcastUserListener.onAddFriend(userId);
                    dismiss();
                }
            }
        });
        binding.tvGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    onBroadcastUserListener.onGiveGift(userId,userInfo.getInfo().getUser_nicename());
                    dismiss();
                }
            }
        });
        // Passes the current state: 1 when already followed, 0 otherwise. The listener decides
        // what the toggle means.
        binding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    if (userInfo.isIs_fav()){
                        onBroadcastUserListener.onChangeFavSate(userId,1);
                    }else {
                        onBroadcastUserListener.onChangeFavSate(userId,0);
                    }
                    dismiss();
                }
            }
        });
        // Only logged-in viewers can open the profile; guests' taps do nothing. Request code 150
        // comes back to the host activity's onActivityResult.
        binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()){
                    Intent intent=new Intent(activity,PersonalInfoDetailActivity.class);
                    intent.putExtra("id",userId);
                    activity.startActivityForResult(intent,150);
                    dismiss();
                }
            }
        });
        binding.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    onBroadcastUserListener.onReport(userId);
                    dismiss();
                }
            }
        });
        // Sends 1 to promote a non-admin and 0 to revoke an existing admin.
        binding.tvSetAdministrator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener != null) {
                    if (userInfo.getIs_admin() == 0) {
                        onBroadcastUserListener.onChangeAdministrator(userId,1);
                    } else {
                        onBroadcastUserListener.onChangeAdministrator(userId,0);
                    }
                    dismiss();
                }
            }
        });
        binding.tvBannedToPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    onBroadcastUserListener.onBannedToPost(userId);
                    dismiss();
                }
            }
        });
        binding.tvKickOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    onBroadcastUserListener.onKickOut(userId);
                    dismiss();
                }
            }
        });
        // Role 1 sends type 1 (leave the mic) and role 2 sends type 0 (take the mic). Any other
        // role sends nothing but still dismisses.
        binding.tvChangeUserToAudience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener!=null){
                    if(userRole==BROADCAST_SEAT){//广播座
                        onBroadcastUserListener.onChangeUserToAudienceOrBroadcast(userInfo,1);
                    }
                    if(userRole==CHAT_AREA){//聊天区
                        onBroadcastUserListener.onChangeUserToAudienceOrBroadcast(userInfo,0);
                    }
                    dismiss();
                }
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Guarded, so calling it while hidden is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    public void close() {
        dismiss();
    }

    /**
     * Public, so it can also refresh an already-open card. The result arrives on the listener
     * callback, not on return.
     */
    public void getUserInfo(boolean showBtn) {
        BroadcastModel.getInstance().getUserInfo(userId,roomId, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {

            @Override
            public void onSuccessResponse(BroadcastUserDetailsBean response) {
                // Skips all view work once the host activity is finishing or destroyed, since the
                // dialog belongs to that activity.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A response with ret=false leaves userInfo unchanged and the dialog unshown, and
                // only toasts the server message.
                if (response.isRet()){
                    userInfo = response;
                    // Set here rather than in initUI, so the colour depends on the rights of the
                    // response being applied.
                    if (MemberRightsUtil.hasMemberName(response.getRights())){
                        binding.tvUserName.setTextColor(ContextCompat.getColor(activity,R.color.color_member_name));
                    }else {
                        binding.tvUserName.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
                    }
                    initUI(showBtn);
                }else {
                    ToastKit.showShort(activity, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String err, int code) {
                ToastKit.showShort(activity, err);
            }
        });
    }

    /**
     * Without a listener, every action button except close and avatar does nothing.
     */
    public void setOnBroadcastUserListener(OnBroadcastUserListener onBroadcastUserListener) {
        this.onBroadcastUserListener = onBroadcastUserListener;
    }
    /**
     * Each action passes the target's userId; only the mic callback receives the whole details
     * bean.
     */
    public interface OnBroadcastUserListener {
        //进入聊天页面
        void onChat( int userId, String toName);
        //添加好友
        void onAddFriend( int userId);
        //送礼物
        void onGiveGift( int userId, String nickname);
        //改变关注状态
        void onChangeFavSate( int userId, int isFav);
        //举报某人
        void onReport( int userId);
        //改变管理员状态
        void onChangeAdministrator( int userId, int isAdministrator);
        //禁言
        void onBannedToPost( int userId);
        //踢出房间
        void onKickOut( int userId);
        //上麦下麦
        void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean userInfo,int type);
    }

}
