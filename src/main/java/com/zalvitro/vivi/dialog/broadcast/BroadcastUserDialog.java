/*
 * Shows a bottom sheet with a user's profile in a voice room, plus the actions the viewer may take
 * on that user. A caller opens it with showDialog, which stores the seat context and the current
 * account and then requests the user's details. On success the response is kept in userInfo, and
 * initUI rebuilds the action grid and profile fields, shows the dialog and starts the head-frame
 * animation. The grid is driven by two parallel lists shared with the adapter: string resource ids
 * for labels and KEY_ codes for actions. Taps are forwarded to an OnBroadcastUserListener, after
 * which the dialog closes.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserBtnAdapter;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.DialogBroadcastUserBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 播客-点击用户
 */
public class BroadcastUserDialog {

    /**
     * Values for userRole, which tells where the tapped user sits and picks the switch branch in
     * initUI; a role other than 0, 1 or 3 adds no action buttons.
     */
    public static final int HOUSE_OWNER_SEAT = 0;  //房主
    public static final int BROADCAST_SEAT = 1;  //广播
    public static final int CHAT_AREA = 3;  //聊天区

    /**
     * Action codes stored in valueList beside each label and matched in the item-click switch; a
     * code's place in the grid depends on the order initUI adds it, not on its number.
     */
    private static final int KEY_LIKE_TA = 0;  //喜欢他
    private static final int KEY_CHANGE_USER_TO_AUDIENCE = 1;  //变为听众
    private static final int KEY_CHANGE_USER_TO_BROADCAST = 2;  //变为广播
    private static final int KEY_BANNED_TO_POST = 3;  //禁言
    private static final int KEY_KICK_OUT = 4;  //踢出房间
    private static final int KEY_SEAT_LOCK = 5;  //座位上锁
    private static final int KEY_SEAT_UNLOCK = 6;  //座位解锁
    private static final int KEY_SET_ADMINISTRATORS = 7; //设为管理员
    private static final int KEY_UN_ADMINISTRATORS = 8; //取消管理员
    private static final int KEY_CLEAR_HEART = 9; //清除爱心值

    /**
     * Host activity, used for inflation, resources, Glide, starting the profile screen and
     * checking whether callbacks arrive after it has finished.
     */
    private Activity activity;
    private Dialog dialog;
    private DialogBroadcastUserBinding binding;
    private BroadcastUserBtnAdapter adapter;
    /**
     * Label resource ids and their KEY_ codes, kept in lockstep. The adapter is built over these
     * same list objects, so initUI clears and refills them in place rather than replacing them,
     * then notifies the adapter.
     */
    private List<Integer> stringList = new ArrayList<>();
    private List<Integer> valueList = new ArrayList<>();
    /**
     * Latest successful details response; null until the first request succeeds, and every click
     * handler reading it is only reachable once the dialog has been shown after such a response.
     */
    private BroadcastUserDetailsBean userInfo;
    private int userId;
    private int seatNo;
    private int userRole;
    /**
     * Viewer's room permission: 0 and 1 both unlock moderation actions, while only 0 can also
     * grant or remove administrator status.
     */
    private int permission;
    private int roomId;
    private boolean isLock;
    private boolean isShowHeart;
    private LoginInfoBean.InfoBean loginInfo;
    private OnBroadcastUserListener onBroadcastUserListener;
    /**
     * Set by showDialog and cleared by initUI right after dialog.show(). A response that arrives
     * without a preceding showDialog refreshes the content but does not reopen the sheet, and a
     * failed request leaves it set so the next successful load shows the dialog.
     */
    private boolean isShow = false;


    /**
     * Builds the dialog once per instance; the same object is reused for every user shown.
     */
    public BroadcastUserDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_broadcast_user, null);
        // Cancelable by back press or an outside touch, with half-strength dimming behind it.
        dialog = new Dialog(activity, R.style.BottomAnimDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.5f);
        binding = DataBindingUtil.bind(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager wm = activity.getWindowManager();
            WindowManager.LayoutParams params;
            // Stretches the window to the full display width and pins it to the bottom so it
            // behaves as a bottom sheet.
            int width = wm.getDefaultDisplay().getWidth();
            params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        // Four-column grid; for example, six actions lay out as one full row of four and a second
        // row of two.
        adapter = new BroadcastUserBtnAdapter(activity, stringList, valueList);
        binding.rvUserBtn.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvUserBtn.setAdapter(adapter);
        initEvent();
    }

    /**
     * Full entry point from a seat or the chat area: records the seat and role context and loads
     * details with the action grid enabled.
     */
    public void showDialog(int userId, int seatNo, int userRole, int permission, int roomId, boolean isLock, boolean isShowHeart) {
        this.userId = userId;
        this.seatNo = seatNo;
        this.userRole = userRole;
        this.permission = permission;
        this.roomId = roomId;
        this.isLock = isLock;
        this.isShowHeart = isShowHeart;

        // Guests get a guest account so loginInfo is never left unset; initUI compares its id
        // against userId to detect when viewers look at themselves.
        if (AppClient.getInstance().isLogin()) {
            loginInfo = UserInfoHelper.getLoginUserInfo(activity);
        } else {
            loginInfo = UserInfoHelper.getGuestLoginUserInfo(activity);
        }

        // The request is only issued here; the dialog is shown later by initUI, once the response
        // has filled userInfo.
        getUserInfo(true);
        if (!isShow) {
            isShow = true;
        }
    }

    /**
     * Short entry point that shows the profile without any action buttons. It reuses seatNo,
     * roomId and the other context left by the previous full call, or zeros if there was none.
     */
    public void showDialog(int userId) {
        this.userId = userId;
        if (AppClient.getInstance().isLogin()) {
            loginInfo = UserInfoHelper.getLoginUserInfo(activity);
        } else {
            loginInfo = UserInfoHelper.getGuestLoginUserInfo(activity);
        }

        getUserInfo(false);
        if (!isShow) {
            isShow = true;
        }
    }


    /**
     * Rebuilds the whole sheet from userInfo. It resets every section to visible first, because a
     * reused dialog may still have sections hidden from the previous user.
     */
    private void initUI(boolean isShowBottom) {
        stringList.clear();
        valueList.clear();
        binding.rvUserBtn.setVisibility(View.VISIBLE);
        binding.tvUserBtnHint.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.tvAttention.setVisibility(View.VISIBLE);
        binding.ivUserMore.setVisibility(View.VISIBLE);

        // Guests fall to the else branch, which hides the action grid, the bottom bar, follow and
        // more; isShowBottom false hides only the grid.
        if (AppClient.getInstance().isLogin()) {
            if (isShowBottom) {
                switch (userRole) {
                    case HOUSE_OWNER_SEAT:  //房主
                        // The first button toggles its label between like and unlike, but both map
                        // to KEY_LIKE_TA; the listener receives userInfo and can read the current
                        // like state itself.
                        if (userInfo.isIs_like()) {
                            stringList.add(R.string.un_like_ta);
                        } else {
                            stringList.add(R.string.like_ta);
                        }
                        valueList.add(KEY_LIKE_TA);
                        if (permission == 0 || permission == 1) {
                            if (isShowHeart) {
                                stringList.add(R.string.clear_heart);
                                valueList.add(KEY_CLEAR_HEART);
                            }
                        }
                        break;
                    case BROADCAST_SEAT:  //广播座
                        // Example for a moderator with permission 1 viewing someone else on an
                        // unlocked seat, not liked, hearts shown: labels become audience, mute,
                        // kick, lock, like, clear heart, with keys 1, 3, 4, 5, 0, 9.
                        if (permission == 0 || permission == 1) {  //管理员以及VIVI管理员
                            stringList.add(R.string.change_user_to_audience);
                            valueList.add(KEY_CHANGE_USER_TO_AUDIENCE);
                            // Moderators never get mute or kick for themselves, but they can still
                            // move themselves to the audience or lock the seat.
                            if (userId != loginInfo.getId()) {
                                stringList.add(R.string.banned_to_post);
                                valueList.add(KEY_BANNED_TO_POST);
                                stringList.add(R.string.kick_out);
                                valueList.add(KEY_KICK_OUT);
                            }
                            if (isLock) {
                                stringList.add(R.string.seat_unlock);
                                valueList.add(KEY_SEAT_UNLOCK);
                            } else {
                                stringList.add(R.string.seat_lock);
                                valueList.add(KEY_SEAT_LOCK);
                            }
                        } else {
                            // A plain listener on a broadcast seat can only step down their own
                            // seat, which is decided by comparing account ids.
                            if (loginInfo.getId() == userInfo.getInfo().getId()) {
                                stringList.add(R.string.change_user_to_audience);
                                valueList.add(KEY_CHANGE_USER_TO_AUDIENCE);
                            }
                        }
                        if (userInfo.isIs_like()) {
                            stringList.add(R.string.un_like_ta);
                        } else {
                            stringList.add(R.string.like_ta);
                        }
                        valueList.add(KEY_LIKE_TA);
                        // The administrator toggle depends on the target's current flag: 0 offers
                        // "set", anything else offers "remove".
                        if (permission == 0) {  //管理员
                            if (userInfo.getIs_admin() == 0) {
                                stringList.add(R.string.set_administrators);
                                valueList.add(KEY_SET_ADMINISTRATORS);
                            } else {
                                stringList.add(R.string.un_administrators);
                                valueList.add(KEY_UN_ADMINISTRATORS);
                            }
                        }
                        if (permission == 0 || permission == 1) {  //管理员以及VIVI管理员
                            if (isShowHeart) {
                                stringList.add(R.string.clear_heart);
                                valueList.add(KEY_CLEAR_HEART);
                            }
                        }
                        break;
                    case CHAT_AREA:  //聊天区
                        if (permission == 0 || permission == 1) {
                            // Moving someone from the chat area onto a broadcast seat, muting and
                            // kicking are offered only for other users; tapping oneself hides the
                            // grid.
                            if (userId != loginInfo.getId()) {
                                stringList.add(R.string.change_user_to_broadcast);
                                valueList.add(KEY_CHANGE_USER_TO_BROADCAST);
                                stringList.add(R.string.banned_to_post);
                                valueList.add(KEY_BANNED_TO_POST);
                                stringList.add(R.string.kick_out);
                                valueList.add(KEY_KICK_OUT);
                            } else {
                                binding.rvUserBtn.setVisibility(View.GONE);
                                binding.tvUserBtnHint.setVisibility(View.GONE);
                            }
                        } else {
                            binding.rvUserBtn.setVisibility(View.GONE);
                            binding.tvUserBtnHint.setVisibility(View.GONE);
                        }
                        if (permission == 0) {
                            if (userInfo.getIs_admin() == 0) {
                                stringList.add(R.string.set_administrators);
                                valueList.add(KEY_SET_ADMINISTRATORS);
                            } else {
                                stringList.add(R.string.un_administrators);
                                valueList.add(KEY_UN_ADMINISTRATORS);
                            }
                        }
                        break;
                }
            } else {
                binding.rvUserBtn.setVisibility(View.GONE);
                binding.tvUserBtnHint.setVisibility(View.GONE);
            }
        } else {
            binding.rvUserBtn.setVisibility(View.GONE);
            binding.tvUserBtnHint.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.tvAttention.setVisibility(View.GONE);
            binding.ivUserMore.setVisibility(View.GONE);
        }

        // Notify after both lists are complete so the adapter never sees them with different
        // lengths.
        adapter.notifyDataSetChanged();
        // Applied after the role logic so it overrides it: users never see chat, gift, follow or
        // more for their own profile.
        if (userId == loginInfo.getId()) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvAttention.setVisibility(View.GONE);
            binding.ivUserMore.setVisibility(View.GONE);
        }
        binding.tvUserId.setText(String.format("ID:%s", userInfo.getInfo().getUni_id()));
        binding.tvUserName.setText(userInfo.getInfo().getUser_nicename());
        Glide.with(activity).load(userInfo.getInfo().getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(binding.ivUserAvatar);
        // A sex of 0 shows the boy icon; any other value, including unexpected ones, shows the
        // girl icon.
        if (userInfo.getInfo().getSex() == 0) {
            binding.ivSex.setImageResource(R.mipmap.icon_boy);
        } else {
            binding.ivSex.setImageResource(R.mipmap.icon_girl);
        }
        // An empty age is displayed as the "secrecy" text, and an age that already equals that
        // text gets the same muted background.
        binding.tvSex.setText(TextUtils.isEmpty(userInfo.getInfo().getAge()) ? activity.getResources().getString(R.string.secrecy) : userInfo.getInfo().getAge());
        if (TextUtils.isEmpty(userInfo.getInfo().getAge()) || userInfo.getInfo().getAge().equals(activity.getResources().getString(R.string.secrecy))) {
            binding.llSex.setBackgroundResource(R.drawable.bg_select_age_secrecy);
        } else {
            binding.llSex.setBackgroundResource(R.drawable.bg_select_age);
        }
        binding.tvCity.setText(userInfo.getInfo().getCity());
        binding.tvAttentionNum.setText(String.format("粉丝:%s", userInfo.getFans()));
        if (userInfo.isIs_friend()) {
            binding.tvAddFriend.setVisibility(View.GONE);
        } else {
            binding.tvAddFriend.setVisibility(View.VISIBLE);
        }
        if (userInfo.isIs_fav()) {
            binding.tvAttention.setText("已关注");
        } else {
            binding.tvAttention.setText("关注");
        }
        // Shown only after all fields are bound, so the sheet never opens with the previous user's
        // data.
        if (isShow) {
            dialog.show();
            isShow = false;
        }

        // Clears any head frame left from the previous user before loading a new one; if the user
        // has no type-0 equipment the frame stays empty.
        binding.svgaHead.stopAnimation();
        binding.svgaHead.setImageDrawable(null);
        if (userInfo.getEquips() != null) {
            for (BroadcastUserDetailsBean.Equip equip : userInfo.getEquips()) {
                // Only equipment of type 0 is treated as a head frame; each such entry starts its
                // own asynchronous load into the same view.
                if (equip.getType() == 0) {
                    //获取实例
                    final SVGAParser parser = SVGAParser.Companion.shareParser();
                    parser.init(activity);

                    //优先加载assets中的动画
                    String headName = String.format("%s.svga", equip.getTitle());
                    boolean isCustomGiftAvatar = AssetsUtil.isAssetsExist(activity, headName);

                    if (isCustomGiftAvatar) {
                        parser.decodeFromAssets(headName, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                Log.d("SVGA", "complete");
                                binding.svgaHead.setVideoItem(svgaVideoEntity);
                                // Jumps to frame 0 and starts playback once parsing completes,
                                // which happens off this call.
                                binding.svgaHead.stepToFrame(0, true);
                            }

                            @Override
                            public void onError() {
                                Log.d("SVGA", "error");
                            }
                        });
                    } else {

                        // The catch also covers a malformed effect URL thrown by new URL, in which
                        // case no frame is loaded.
                        try {
                            SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    binding.svgaHead.setImageDrawable(drawable);
                                    binding.svgaHead.stepToFrame(0, true);
                                }

                                @Override
                                public void onError() {
                                    LogUtils.e("播放svga动画失败");
                                }
                            };

                            //判断本地是否已有缓存
                            String dest = SVGAUtil.getCacheAbsoluteDest(activity);
                            File cache = new File(dest + "/svga/" + SVGAUtil.buildCacheKey(equip.getEffect()) + ".svga");
                            if (cache.exists()) {
                                Log.i("lhy", "已找到缓存");
                                parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(equip.getEffect()), completion);
                            } else {
                                Log.i("lhy", "未找到缓存");
                                parser.decodeFromURL(new URL(equip.getEffect()), completion);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires every tap once, in the constructor; the handlers read userId, seatNo and userInfo when
     * they fire, so they always act on the user currently shown.
     */
    private void initEvent() {
        adapter.setOnItemClickListener(new BroadcastUserBtnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a listener, a tap does nothing and the dialog stays open; with one, any
                // code, including one not matched below, closes the dialog.
                if (onBroadcastUserListener != null) {
                    switch (position) {
                        case KEY_LIKE_TA:
                            onBroadcastUserListener.onLikeTA(userInfo);
                            break;
                        case KEY_CHANGE_USER_TO_AUDIENCE:
                            // The third argument is 1 for moving to the audience and 0 for moving
                            // onto a broadcast seat.
                            onBroadcastUserListener.onChangeUserToAudienceOrBroadcast(userInfo, seatNo, 1);
                            break;
                        case KEY_CHANGE_USER_TO_BROADCAST:
                            onBroadcastUserListener.onChangeUserToAudienceOrBroadcast(userInfo, seatNo, 0);
                            break;
                        case KEY_BANNED_TO_POST:
                            onBroadcastUserListener.onBannedToPost(userId);
                            break;
                        case KEY_KICK_OUT:
                            onBroadcastUserListener.onKickOut(userId);
                            break;
                        case KEY_SEAT_LOCK:
                            // Lock state is passed as the literal strings "lock" and "unlock", not
                            // as a number.
                            onBroadcastUserListener.onChangeLock(seatNo, "lock");
                            break;
                        case KEY_SEAT_UNLOCK:
                            onBroadcastUserListener.onChangeLock(seatNo, "unlock");
                            break;
                        case KEY_SET_ADMINISTRATORS:
                            // 1 grants administrator status and 0 removes it.
                            onBroadcastUserListener.onChangeAdministrator(userId, 1);
                            break;
                        case KEY_UN_ADMINISTRATORS:
                            onBroadcastUserListener.onChangeAdministrator(userId, 0);
                            break;
                        case KEY_CLEAR_HEART: //清除爱心值
                            onBroadcastUserListener.onClearHeart(seatNo);
                            break;
                        default:
                            break;
                    }
                    dismiss();
                }
            }
        });

        binding.ivUserMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener != null) {
                    onBroadcastUserListener.onUserMore(userId);
                    dismiss();
                }
            }
        });

        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener != null) {
                    onBroadcastUserListener.onChat(userId, userInfo.getInfo().getUser_nicename());
                    dismiss();
                }
            }
        });

        binding.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener != null) {
                    onBroadcastUserListener.onAddFriend(userId);
                    dismiss();
                }
            }
        });

        binding.tvGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener != null) {
                    onBroadcastUserListener.onGiveGift(userId, userInfo.getInfo().getUser_nicename(), seatNo);
                    dismiss();
                }
            }
        });

        binding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastUserListener != null) {
                    // Passes the current follow state (1 when already followed, 0 when not), not
                    // the desired one; the listener decides what to toggle.
                    if (userInfo.isIs_fav()) {
                        onBroadcastUserListener.onChangeFavSate(userId, 1);
                    } else {
                        onBroadcastUserListener.onChangeFavSate(userId, 0);
                    }
                    dismiss();
                }
            }
        });

        binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests cannot open the profile screen; for logged-in users the result comes back
                // to the host activity's onActivityResult with request code 150.
                if (AppClient.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, PersonalInfoDetailActivity.class);
                    intent.putExtra("id", userId);
                    activity.startActivityForResult(intent, 150);
                    dismiss();
                }
            }
        });
    }

    /**
     * Closing when the dialog is not showing is a no-op, so the action handlers and close() can
     * call this freely.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }

    /**
     * Fetches the details for userId in roomId. On success it stores the response, colours the
     * name and rebuilds the UI; on failure or a false ret flag it only shows a toast and leaves
     * the previous userInfo in place.
     */
    public void getUserInfo(boolean isShowBottom) {
        BroadcastModel.getInstance().getUserInfo(userId, roomId, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserDetailsBean broadcastUserDetailsBean) {
                // Drops responses that arrive after the host activity is finishing or destroyed,
                // since binding views and showing the dialog would then target a dead window.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (broadcastUserDetailsBean.isRet()) {
                    userInfo = broadcastUserDetailsBean;
                    // Names with the member-name right get the member colour, and all others are
                    // reset to the default colour, because the view is reused between users.
                    if (MemberRightsUtil.hasMemberName(broadcastUserDetailsBean.getRights())) {
                        binding.tvUserName.setTextColor(ContextCompat.getColor(activity, R.color.color_member_name));
                    } else {
                        binding.tvUserName.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    }
                    initUI(isShowBottom);
                } else {
                    ToastKit.showShort(activity, broadcastUserDetailsBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errCode) {
                ToastKit.showShort(activity, failMsg);
            }
        });
    }

    /**
     * Must be set before the dialog is used, or every action and bottom button silently does
     * nothing.
     */
    public void setOnBroadcastUserListener(OnBroadcastUserListener onBroadcastUserListener) {
        this.onBroadcastUserListener = onBroadcastUserListener;
    }

    /**
     * Callbacks for every user action; the dialog only passes ids and flags and never performs the
     * requests itself.
     */
    public interface OnBroadcastUserListener {
        void onLikeTA(BroadcastUserDetailsBean userInfo);

        void onAddFriend(int userId);

        void onChat(int userId, String userName);

        void onGiveGift(int userId, String userName, int seatNo);

        /**
         * favState is 1 when the user is currently followed and 0 when not.
         */
        void onChangeFavSate(int userId, int favState);

        /**
         * state is 1 to move the user to the audience and 0 to move them onto a broadcast seat.
         */
        void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean userInfo, int seatNo, int state);

        void onBannedToPost(int userId);

        void onKickOut(int userId);

        /**
         * state is "lock" or "unlock".
         */
        void onChangeLock(int seatNo, String state);

        /**
         * isAdmin is 1 to grant and 0 to remove administrator status.
         */
        void onChangeAdministrator(int userId, int isAdmin);

        /**
         * Clears the heart value for the seat shown, not for a user id.
         */
        void onClearHeart(int seatNo);

        /**
         * Fired by the more icon, which is hidden for guests and for the viewer's own profile.
         */
        void onUserMore(int userId);
    }
}
