/*
 * Shows a user profile looked up by the id field, and lets the viewer call, message, follow,
 * befriend or report that user and play their voice intro. initView creates the binding, registers
 * for EventBus and picks the own-profile or other-profile layout. initData loads the level icon
 * tables and calls getData, whose callback fills every view and sets isFav and sound_path;
 * ModifyEvent reruns getData. initEvent wires the buttons, which read the state that getData
 * leaves behind. The audio helper is obtained in onStart and stopped and released in onStop, and
 * its listener keeps isPause and isFinish current for the play button.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityPersonalInfoDetailBinding;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.ImgEvent;
import com.zalvitro.vivi.event.ModifyAvatorEvent;
import com.zalvitro.vivi.event.ModifyEvent;
import com.zalvitro.vivi.help.PersonalInfoHelp.PersonalInfoHelp;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.StrikeUpSpeedBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.chat.ChatCostBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StrikeUpUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.zalvitro.vivi.window.ChooseCameraWindow;
import com.zhihu.matisse.Matisse;

import io.rong.callkit.RongCallKit;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoDetailActivity extends BaseActivity {
    /**
     * Assigned in initView; every other method dereferences it, so none of them may run before
     * initView.
     */
    ActivityPersonalInfoDetailBinding mBinding;
    /**
     * The profile owner's user id, set by the generated ARouter injector. It is sent with every
     * request on this page and compared with the logged-in user's id to pick the own-profile
     * layout.
     */
    @Autowired
    int id;
    private String nickName;
    /**
     * Local path of the downloaded voice intro. It stays null until the download succeeds, and the
     * play button does nothing until then.
     */
    private String sound_path;
    // whether the viewer follows this user; set from the profile, flipped by follow/unfollow
    private boolean isFav;
    @Override

    protected void initEvent() {

        // Only logs the app bar height on each offset change; no state is touched.
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.e(TAG, "onOffsetChanged:高度 " + mBinding.appbar.getHeight());
            }
        });
        mBinding.llLeft.setOnClickListener(v -> {
            onBackPressed();
        });

        // Logged-in users of type 2 start the audio call right away. Other users first fetch the
        // per-minute cost and choose from a two-item menu, with a balance check before the call.
        mBinding.tvAudio.setOnClickListener(v -> {
            LoginInfoBean.InfoBean userBean = UserInfoHelper.getLoginUserInfo(PersonalInfoDetailActivity.this);
           // Created lazily and reused across taps.
           if (menus == null) {
                menus = new ArrayList<>();

           }
            if (userBean.getType() == 2) {
                RongCallKit.startSingleCall(PersonalInfoDetailActivity.this, id + "", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);

            } else {

              showLoadingDialog();
                UserModel.getInstance().getChatCost(new HttpAPIModel.HttpAPIListener<ChatCostBean>() {
                    @Override
                    public void onSuccessResponse(ChatCostBean bean) {
                        hideLoadingDialog();

                        // When ret is false the flow ends silently; the loading dialog has already
                        // been hidden.
                        if (bean.isRet()) {
                            // Kept in a field so the item click handler can rebuild the exact
                            // voice label and compare against it. It is also saved to preferences
                            // under "chat_cost".
                            cost = bean.getInfo().getDemonds();
                            SharedPreferencesUtils.getInstance().saveInt("chat_cost", bean.getInfo().getDemonds());

                           // Cleared first so repeated taps do not append duplicate items.
                           menus.clear();
                            menus.add("语音" + "（" + cost + "钻石/分钟" + "）");
                            menus.add(getResources().getString(R.string.str_cancel));

                            // A new dialog is built on every successful fetch and replaces the
                            // field.
                            menuDialog = new MenuDialog(PersonalInfoDetailActivity.this, menus);


                            menuDialog.setOnClickItemListener(new SimpleRecycleAdapter.OnClickItemListener() {
                                @Override
                                public void onClick(int position) {
                                    // Items are identified by their label text, not by position.
                                    // The voice branch rebuilds the same string from cost, so the
                                    // two must be built the same way.
                                    if (menus.get(position).equals(getResources().getString(R.string.str_cancel))) {
                                        menuDialog.dismiss();
                                    } else if (menus.get(position).equals("语音" + "（" + cost + "钻石/分钟" + "）")) {
                                        menuDialog.dismiss();
                                        // Compares the balance with the per-minute cost. With
                                        // reset_demonds 5 and demonds 10 the recharge prompt
                                        // opens; with both at 10 the call starts.
                                        if (bean.getInfo().getReset_demonds() < bean.getInfo().getDemonds()) {
                                            broadcastYesNoDialog.show(PersonalInfoDetailActivity.this, "提示", "余额不足，是否现在前往充值？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Confirming navigates through
                                                    // ArouteHelper.resource(1); cancelling does nothing.
                                                    ArouteHelper.resource(1).navigation();
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });

                                        } else {
                                            hideLoadingDialog();
                                            RongCallKit.startSingleCall(PersonalInfoDetailActivity.this, id + "", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                                        }
                                    }
                                }
                            });
                            menuDialog.show();
                        }
                    }

                    @Override
                    public void onFailResponse(String error, int code) {
                        hideLoadingDialog();
                        ToastKit.showShort(PersonalInfoDetailActivity.this, error);
                    }
                });
            }
        });
        mBinding.ivEdit.setOnClickListener(v -> {
            ArouteHelper.editPersonalInfo().navigation();

        });
        // Sends a friend request; the result is shown only as a toast. The button stays visible
        // until a later getData sees is_friend and hides it.
        mBinding.tvAddFriend.setOnClickListener(v -> {

            FriendModel.getInstance().addFriend(id + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    if (bean.isRet()) {
                        ToastKit.showShort(PersonalInfoDetailActivity.this, "申请成功");

                    } else {
                        ToastKit.showShort(PersonalInfoDetailActivity.this, "申请失败");

                    }

                }

                @Override
                public void onFailResponse(String error, int code) {
                    ToastKit.showShort(PersonalInfoDetailActivity.this, "申请失败：" + error);

                }
            });
        });
        mBinding.tvSendMessage.setOnClickListener(v -> {
            // Passes the profile id as a string, which shadows the field inside strikeUp.
            strikeUp(String.valueOf(id));
        });
        mBinding.tvAttention.setOnClickListener(v -> {
            // isFav decides whether this tap follows or unfollows.
            if (!isFav) {
                FriendModel.getInstance().addFav(id + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        if (bean.isRet()) {
                            // The flag and label flip only when ret is true, so a failed request
                            // leaves both unchanged.
                            isFav = !isFav;
                            ToastKit.showShort(PersonalInfoDetailActivity.this, "关注成功");
                            mBinding.tvAttention.setText("已关注");
                        } else {
                            ToastKit.showShort(PersonalInfoDetailActivity.this, "关注失败");

                        }
                    }

                    @Override
                    public void onFailResponse(String error, int code) {
                        ToastKit.showShort(PersonalInfoDetailActivity.this, "关注失败");

                    }
                });
            } else {
                FriendModel.getInstance().delFav(id + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        if (bean.isRet()) {
                            isFav = !isFav;
                            ToastKit.showShort(PersonalInfoDetailActivity.this, "取关成功");
                            mBinding.tvAttention.setText("关注");
                        } else {
                            ToastKit.showShort(PersonalInfoDetailActivity.this, "取关失败");

                        }
                    }

                    @Override
                    public void onFailResponse(String error, int code) {
                        ToastKit.showShort(PersonalInfoDetailActivity.this, "取关失败");

                    }
                });
            }
        });
        mBinding.rlPlay.setOnClickListener(v -> {
            // Below Lollipop, onStart never creates audioHelper, so this guard makes the button
            // inert there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Returns while the voice file has not finished downloading.
                if (sound_path == null || sound_path.equals(""))
                    return;
                // Runs on a worker thread. When isFinish is true, playback starts from the
                // beginning; when playing (isPause false), it pauses; otherwise it resumes. The
                // flags come from the listener callbacks, so the action follows the last reported
                // state.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinish) {
                            audioHelper.initPlayAudio();
                            audioHelper.playAudio();
                        } else if (!isPause) {
                            audioHelper.pause();
                        } else {
                            audioHelper.resume();
                        }
                    }
                }).start();
            }
        });
        mBinding.ivMore.setOnClickListener(v -> {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // The window is reused until it is dismissed.
            if (chooseCameraWindow == null) {
                chooseCameraWindow = new ChooseCameraWindow(this, tintManager.getConfig().getNavigationBarHeight());
            }

            // The window's second entry is relabelled as a report item for this page.
            chooseCameraWindow.setItemName2("举报");
            chooseCameraWindow.setGone(0);
            chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    chooseCameraWindow.toBright();
                    // Dropped on dismiss so the next tap builds a fresh window.
                    chooseCameraWindow = null;
                }
            });
            chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
                @Override
                public void onPopItemClick(View v) {
                    // Only the photo_tv entry acts; it opens the report page with type 0 and this
                    // profile's id.
                    if (v.getId() == R.id.photo_tv) {
                        ArouteHelper.report(0,id).navigation();
                    }
                }
            });
            chooseCameraWindow.showAtLocation(mBinding.ivMore, 0, 0, 0);
        });

    }

    /**
     * Fetches strike-up quota with an empty argument, then sends the strike-up directly when free
     * attempts remain. When they are used up, it first asks the viewer to pay diamonds. The
     * listeners passed to strikeAllUp are empty, so results are not reported on this page.
     */
    private void strikeUp(String id) {
        showLoadingDialog();
        SupportModel.getInstance().getStrikeUpEx("", new HttpAPIModel.HttpAPIListener<StrikeUpSpeedBean>() {
            @Override
            public void onSuccessResponse(StrikeUpSpeedBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Example: with free_count 0 and need_demonds 20, the prompt asks about
                    // spending 20 diamonds. With free_count 3 the strike-up is sent with no
                    // prompt.
                    if (bean.getFree_count() <= 0) {
                        // These labels are set on the shared dialog instance and stay set for
                        // later prompts that reuse it, such as the recharge prompt in the call
                        // flow.
                        broadcastYesNoDialog.setPositiveBtnString("确定");
                        broadcastYesNoDialog.setCancelBtnString("取消");
                        String message = String.format("免费次数用完啦，是否使用%s钻石搭讪一次？", bean.getNeed_demonds());
                        broadcastYesNoDialog.show(PersonalInfoDetailActivity.this, "", message, new BroadcastYesNoDialog.OnClickConfirmListener() {
                            @Override
                            public void onConfirm() {
                                StrikeUpUtil.strikeAllUp(PersonalInfoDetailActivity.this, id, new StrikeUpUtil.OnStrikeUpListener() {
                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    }

                                    @Override
                                    public void onSuccess() {

                                    }
                                });

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {

                        StrikeUpUtil.strikeAllUp(PersonalInfoDetailActivity.this, id, new StrikeUpUtil.OnStrikeUpListener() {
                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    }

                } else {
                    // A ret-false response shows the server's message and sends nothing.
                    ToastKit.showShort(PersonalInfoDetailActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String error, int code) {
                hideLoadingDialog();
                ToastKit.showShort(PersonalInfoDetailActivity.this, error);
            }
        });
    }


    private static final String TAG = "TAG";
    /**
     * Milliseconds from decode completion until the profile SVGA animation is stopped.
     */
    private final int DURATION_TIME = 5000;
    /**
     * The shared parser, initialised with this context in initView; showAnimation needs it.
     */
    private SVGAParser svgaParser;


    /**
     * Level icon tables read in initData. When they are null, getData skips the wealth, online and
     * charm icons.
     */
    private ExpBean.InfoBean explist;


    @Override
    protected void initData() {
        // On the viewer's own profile, the relation area and follow button are hidden.
        if (id == UserInfoHelper.getLoginUserInfo(this).getId()) {
            mBinding.llRelation.setVisibility(View.GONE);
            mBinding.tvAttention.setVisibility(View.GONE);
       } else {
            mBinding.llRelation.setVisibility(View.VISIBLE);
            mBinding.tvAttention.setVisibility(View.VISIBLE);
        }
        // Loaded before getData, because getData's callback reads explist.
        explist = UserInfoHelper.getExpInfo(this);
        getData();
    }

    /**
     * Delivered on the main thread; refetches the whole profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyEvent(ModifyEvent event) {
        getData();
    }

    /**
     * Loads the new avatar URL into both the round avatar and the background without refetching
     * the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyAvatorEvent(ModifyAvatorEvent event) {
        GlideUtil.getInstance().load(this, mBinding.circleView, event.getUrl());
        GlideUtil.getInstance().load(this, mBinding.ivBg, event.getUrl());
    }

    /**
     * An empty effect string means no animation.
     */
    private void showAnimation(String effect) {
        if (!effect.equals("")) {
            try {
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        Log.d("SVGA", "complete");
                        mBinding.svgaImageview.setVideoItem(svgaVideoEntity);
                        // Starts from frame 0 and plays; the posted runnable stops it
                        // DURATION_TIME later, so it runs about five seconds regardless of its own
                        // length.
                        mBinding.svgaImageview.stepToFrame(0, true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.svgaImageview.stopAnimation();
                            }
                        }, DURATION_TIME);
                    }

                    @Override
                    public void onError() {
                        Log.d("SVGA", "error");
                    }
                };
                StringBuilder stringBuilder = new StringBuilder();
                // Cache file path is the SVGA cache directory plus "/svga/" + cache key + ".svga".
                stringBuilder.append("/svga/").append(SVGAUtil.buildCacheKey(effect)).append(".svga");
                File svgaFile = new File(SVGAUtil.getCacheAbsoluteDest(this) + stringBuilder.toString());
                // When the cached file exists it is decoded by key; otherwise the effect is
                // downloaded from its URL.
                if (svgaFile.exists()) {
                    Log.i("dev", "已找到缓存");
                    svgaParser._decodeFromCacheKey(SVGAUtil.buildCacheKey(effect), parseCompletion);
                } else {
                    Log.i("dev", "未找到缓存");

                    //第二个参数为SVGA动画回调
                    svgaParser.decodeFromURL(new URL(effect), parseCompletion);
                }
            } catch (MalformedURLException e) {
                // A malformed effect URL is only logged, and no animation is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the icon of the first entry whose level equals the given level, or null when no level matches.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> exps, int level) {
        for (ExpBean.InfoBean.IconBean exp : exps) {
            if (exp.getLevel() == level) {
                return exp.getIcon();
            }
        }
        return null;
    }

    private void getData() {
        // A response with ret false leaves every view unchanged; a failed request closes the page.
        UserModel.getInstance().getInfo(id, new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                if (bean.isRet()) {
                    // Each equip of type 3 starts its own animation decode. Each completion
                    // replaces the video item, so the decode that finishes last is the one left
                    // showing.
                    if (bean.getEquips() != null && bean.getEquips().size() > 0) {
                        for (EquipsBean equips : bean.getEquips()) {
                            if (equips.getType() == 3) {
                                showAnimation(equips.getEffect());
                            }
                        }
                    }
                    if (bean.getInfo().isIs_beautiful_num()) {
                        mBinding.ivBeauty.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivBeauty.setVisibility(View.GONE);
                    }
                    if (explist != null) {
                        GlideUtil.getInstance().load(PersonalInfoDetailActivity.this, mBinding.ivWealth, getExpIconUrl(explist.getWealths(), bean.getInfo().getWealth_level()));
                        GlideUtil.getInstance().load(PersonalInfoDetailActivity.this, mBinding.ivOnline, getExpIconUrl(explist.getOnlines(), bean.getInfo().getOnline_level()));
                        GlideUtil.getInstance().load(PersonalInfoDetailActivity.this, mBinding.ivCharm, getExpIconUrl(explist.getCharms(), bean.getInfo().getCharm_level()));
                    }

                    GlideUtil.getInstance().load(PersonalInfoDetailActivity.this, mBinding.ivBg, bean.getInfo().getAvatar());
                    GlideUtil.getInstance().load(PersonalInfoDetailActivity.this, mBinding.circleView, bean.getInfo().getAvatar());
                    // room_id 0 hides the room entry. Any other value shows it, and a tap opens
                    // that room; the listener is reset on every refresh.
                    if (bean.getRoom_id() == 0) {
                        mBinding.tvRoom.setVisibility(View.GONE);
                    } else {
                        mBinding.tvRoom.setVisibility(View.VISIBLE);
                        mBinding.tvRoom.setOnClickListener(v -> {
                            BroadcastUtil.getInstance().getRoomInfo(PersonalInfoDetailActivity.this, bean.getRoom_id());
                        });
                    }
                    mBinding.tvAuthor.setText(String.valueOf(bean.getInfo().getUser_nicename()));
                    if (MemberRightsUtil.hasMemberName(bean.getRights())) {
                        mBinding.tvAuthor.setTextColor(ContextCompat.getColor(PersonalInfoDetailActivity.this, R.color.color_member_name));
                    }
                    if (MemberRightsUtil.hasMemberTag(bean.getRights())) {
                        mBinding.ivMember.setVisibility(View.VISIBLE);
                        GlideUtil.getInstance().load(PersonalInfoDetailActivity.this, mBinding.ivMember, bean.getIcon());
                    } else {
                        mBinding.ivMember.setVisibility(View.GONE);
                    }


                    mBinding.tvId.setText(String.format("ID:%s", bean.getInfo().getUni_id()));
                    // Sex 0 shows the boy icon; any other value shows the girl icon.
                    if (bean.getInfo().getSex() == 0) {
                        mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
                    } else {
                        mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
                    }
                    // A null age, or one equal to the secrecy string, gets the secrecy background;
                    // a null age also shows the secrecy text.
                    if (bean.getInfo().getAge() == null || bean.getInfo().getAge().equals(getResources().getString(R.string.secrecy))) {
                        mBinding.llAge.setBackground(ContextCompat.getDrawable(PersonalInfoDetailActivity.this, R.drawable.bg_select_age_secrecy));
                    } else {
                        mBinding.llAge.setBackground(ContextCompat.getDrawable(PersonalInfoDetailActivity.this, R.drawable.bg_select_age));
                    }
                    mBinding.tvAge.setText(bean.getInfo().getAge() == null ? getResources().getString(R.string.secrecy) : String.valueOf(bean.getInfo().getAge()));
                    mBinding.tvMasonry.setText(String.valueOf(bean.getInfo().getWallet().getDemond()));
                    if (bean.getInfo().getIs_online()) {
                        mBinding.tvOnline.setText("在线");
                        mBinding.tvOnline.setTextColor(ContextCompat.getColor(PersonalInfoDetailActivity.this, R.color.color_40EB6A));
                    } else {
                        mBinding.tvOnline.setText("离线");
                        mBinding.tvOnline.setTextColor(ContextCompat.getColor(PersonalInfoDetailActivity.this, R.color.color_9B999C));
                    }
                    mBinding.tvFans.setText(bean.getFans() + "粉丝");
                    // String.valueOf(null) yields "null", which is not empty, so the null test is
                    // what catches a missing city; an empty city also shows "未填写".
                    mBinding.tvLocation.setText(TextUtils.isEmpty(String.valueOf(bean.getInfo().getCity())) || bean.getInfo().getCity() == null ? "未填写" : String.valueOf(bean.getInfo().getCity()));
                    mBinding.tvAttention.setText(bean.isIs_fav() ? "已关注" : "关注");
                    mBinding.tvAddFriend.setVisibility(bean.isIs_friend() ? View.GONE : View.VISIBLE);

                   nickName = bean.getInfo().getUser_nicename();
                    // Synced from the server so the follow button sends the matching request on
                    // its next tap.
                    isFav = bean.isIs_fav();

                    // Each empty value is replaced by the secrecy string. For example, height
                    // "170" with an empty weight shows "170/" followed by that string.
                    mBinding.tvCk.setText(String.format("%s/%s", TextUtils.isEmpty(bean.getInfo().getHeight()) ? getResources().getString(R.string.secrecy) : bean.getInfo().getHeight(), TextUtils.isEmpty(bean.getInfo().getWeight()) ? getResources().getString(R.string.secrecy) : bean.getInfo().getWeight()));

                    // A non-null sound URL shows the play button and starts a download. On failure
                    // sound_path stays null, and the button stays inert.
                    if (bean.getInfo().getSound() != null) {
                        mBinding.rlPlay.setVisibility(View.VISIBLE);
                        FileUtil.downloadFile(bean.getInfo().getSound(), new FileUtil.OnDownloadListener() {
                            @Override
                            public void onSuccess(String path) {
                                sound_path=path;

                                // Points the helper at the downloaded file and prepares it, so the
                                // first tap can play.
                                audioHelper.setFileName(sound_path);
                                audioHelper.initPlayAudio();
                            }

                            @Override
                            public void onFailed(Exception e) {

                            }
                        });

                    } else {
                        mBinding.rlPlay.setVisibility(View.GONE);

                    }

                    // is_vip 0 hides the badge; 1, 2 and 3 pick matching icons. Any other nonzero
                    // value shows the badge without setting a new background.
                    if (bean.getInfo().getIs_vip() == 0) {
                        mBinding.ivVipLevel.setVisibility(View.GONE);
                    } else {
                        mBinding.ivVipLevel.setVisibility(View.VISIBLE);
                        if (bean.getInfo().getIs_vip() == 1)
                            mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
                        else if (bean.getInfo().getIs_vip() == 2)
                            mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
                        else if (bean.getInfo().getIs_vip() == 3)
                            mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
                    }

                    // Type 2 shows the ivAnchor badge; other types hide it.
                    if (bean.getInfo().getType() == 2) {
                        mBinding.ivAnchor.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivAnchor.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailResponse(String error, int code) {
                ToastKit.showShort(PersonalInfoDetailActivity.this, error);
                // The page closes when the profile cannot be fetched.
                finish();

            }
        });
    }

    /**
     * A single instance shared by the recharge prompt and the strike-up prompt; created in
     * initView.
     */
    BroadcastYesNoDialog broadcastYesNoDialog;
    @Override
    protected void initView() {
        // Must come first, since every later line here and in the other methods uses mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info_detail);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (broadcastYesNoDialog == null) {
            broadcastYesNoDialog = new BroadcastYesNoDialog();
        }

        // Gives the indicator, pager and relation layout to PersonalInfoHelp for this profile id.
        PersonalInfoHelp personalInfoHelp = new PersonalInfoHelp(id);
        personalInfoHelp.getPersonalInfo(this, getSupportFragmentManager(), mBinding.magic, mBinding.viewPager, mBinding.llRelation);
        // On another user's profile the edit button is hidden and the more button is shown; on the
        // viewer's own profile the more button is hidden.
        if (id != UserInfoHelper.getLoginUserInfo(this).getId()) {
            mBinding.ivEdit.setVisibility(View.GONE);
            mBinding.tvMasonry.setVisibility(View.GONE);
            mBinding.ivMore.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvMasonry.setVisibility(View.GONE);
            mBinding.ivMore.setVisibility(View.GONE);
        }
        svgaParser = SVGAParser.Companion.shareParser();
        svgaParser.init(this);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
        // Looks up the platform status_bar_height dimension. Its pixel value pads the header top
        // and bottom, with 15dp on each side.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelOffset(resId);
        mBinding.llHead.setPadding(DensityUtils.dp2px(this, 15), statusBarHeight, DensityUtils.dp2px(this, 15), statusBarHeight);
    }
    ChooseCameraWindow chooseCameraWindow;

    List<String> menus;
  /**
   * Per-minute call cost from the last chat-cost fetch, used to build and match the menu label.
   */
  int cost;

    MenuDialog menuDialog;
   /**
    * Stops and releases playback whenever the page leaves the screen; onStart obtains the helper
    * again.
    */
   @Override
    protected void onStop() {
       super.onStop();
      audioHelper.stop();
       audioHelper.releaseAudio();

    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, so the listener below is installed again each time.
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initAudioHelper();
        }
    }
    /**
     * Both start true, so the first tap plays from the start. The listener callbacks write them,
     * and the play click's worker thread reads them.
     */
    Boolean isPause = true, isFinish = true;
    AudioHelper audioHelper;

    private void initAudioHelper() {
        audioHelper = AudioHelper.getInstance();
        // Each callback updates the flags immediately and posts the icon change with
        // runOnUiThread, so the view is touched on the main thread whichever thread calls back.
        audioHelper.setAudioListener(new AudioHelper.OnAudioListener() {
            @Override
            public void onPlay() {
                isPause = false;
                isFinish = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_room_music_stop);
                    }
                });

            }

            @Override
            public void onResume() {
                isFinish = false;
                isPause = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_room_music_stop);
                    }
                });
            }

            @Override
            public void onPause() {
                isFinish = false;
                isPause = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_room_music_paly);

                    }
                });
            }

            // Stop and finish both mark playback as finished, so the next tap restarts from the
            // beginning instead of resuming.
            @Override
            public void onStop() {
                isFinish = true;
                isPause = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_room_music_paly);

                    }
                });
            }

            @Override
            public void onFinish() {
                isFinish = true;
                isPause = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_room_music_paly);

                    }
                });
            }

            @Override
            public void onDuration(int duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the reported duration with a ″ suffix.
                        mBinding.tvMediaDuration.setText(duration + " ″");
                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 3 with a Matisse result: each selected path is posted as an
        // ImgEvent, and an empty selection posts nothing.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (Matisse.obtainPathResult(data).size() == 0) {
                    return;
                }
                for (String path : Matisse.obtainPathResult(data)) {
                    EventBus.getDefault().post(new ImgEvent(path));
                    Log.e(TAG, "onActivityResult:eventbus " + path);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
