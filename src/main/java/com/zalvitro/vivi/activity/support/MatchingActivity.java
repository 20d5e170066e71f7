/*
 * Runs the voice-call matching screen: it loads the per-minute call cost, lets the user start a
 * match, and when the server returns a partner it shows their avatar, reports the match and opens
 * an audio call three seconds later. initData fetches the cost into chatCostBean, which the match
 * button reads to decide whether the balance is enough. Until that fetch succeeds, users who are
 * not type 2 get no response from the button. startMatch hides the controls and locks the back
 * area, and resetMatchView restores them when matching fails.
 */
package com.zalvitro.vivi.activity.support;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMatchingBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.ChatModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.chat.ChatCostBean;
import com.zalvitro.vivi.model.bean.chat.MatterUserBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MatchingActivity extends BaseActivity {
    private ActivityMatchingBinding mBinding;
    /**
     * Cost info from getData; it stays null until the cost request succeeds with info, and while
     * it is null the match button does nothing for non-type-2 users.
     */
    private ChatCostBean chatCostBean;
    private BroadcastYesNoDialog broadcastYesNoDialog;

    @Override
    protected void initView() {
        StyleConfig.setAndroidNativeLightStatusBar(MatchingActivity.this, false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_matching);
        //播放svga动画
        new SVGAParser(this).decodeFromAssets("line.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // Decoding is asynchronous, so the animation starts only once the asset is parsed;
                // on failure the view stays empty and only an error is logged.
                SVGADrawable drawable = new SVGADrawable(videoItem);
                mBinding.svgaLine.setImageDrawable(drawable);
                mBinding.svgaLine.startAnimation();
            }

            @Override
            public void onError() {
                LogUtils.e("播放svga动画失败");
            }
        });
        // Shows the logged-in user's own avatar; the partner avatar is filled in later by
        // startMatch.
        LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(this);
        GlideUtil.getInstance().load(this, mBinding.ivOwnAvatar, infoBean.getAvatar());
        broadcastYesNoDialog = new BroadcastYesNoDialog();
        //设置同意不同意协议显示
        SpannableString spannableString = new SpannableString("开始匹配即同意《通话协议》");
        // The span covers indices 7 to 13: the first seven characters are the prefix, and the six
        // characters at indices 7 through 12 are the bracketed agreement title, so only the title
        // is clickable and opens the agreement page in the in-app web view.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ArouteHelper.h5("http://api.app-host.example/web/chat_agreement").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look with a custom color and no underline.
                ds.setColor(Color.parseColor("#FF97B8"));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text still
        // renders but the link never fires.
        mBinding.textHint.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.textHint.setText(spannableString);
        mBinding.textBg.setBackgroundResource(R.mipmap.icon_matching_title);

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initEvent() {
        mBinding.btnMatch.setOnClickListener(view -> {
            // Users of type 2 skip the balance check and match straight away; everyone else is
            // checked against the fetched cost.
            if (UserInfoHelper.getLoginUserInfo(this).getType() == 2) {
                startMatch();
            } else {
                if (chatCostBean != null && chatCostBean.getInfo() != null) {
                    // Matching is blocked when the remaining diamonds are below one minute's cost:
                    // 30 left against 50 per minute shows the recharge prompt, while 50 against 50
                    // goes ahead.
                    if (chatCostBean.getInfo().getReset_demonds() < chatCostBean.getInfo().getDemonds()) {
                        broadcastYesNoDialog.show(this,
                                "提示",
                                "余额不足，是否现在前往充值？",
                                new BroadcastYesNoDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirm opens the recharge page; cancel only closes the
                                        // dialog and leaves the screen idle.
                                        ArouteHelper.resource(1).navigation();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        startMatch();
                    }
                }
            }
        });
        mBinding.rlLeft.setOnClickListener(v -> finish());
    }

    /**
     * 获取通话费用
     */
    private void getData() {
        // Success with info fills the cost label, keeps the bean for the balance check and stores
        // the per-minute cost under chat_cost. Missing info or a failed request shows the message
        // and closes the screen, since the match cannot be priced.
        UserModel.getInstance().getChatCost(new HttpAPIModel.HttpAPIListener<ChatCostBean>() {
            @Override
            public void onSuccessResponse(ChatCostBean bean) {
                if (bean.isRet()) {
                    if (bean.getInfo() != null) {
                        mBinding.textCost.setText("匹配语音通话" + bean.getInfo().getDemonds() + "钻石/分钟");
                        chatCostBean = bean;
                        SharedPreferencesUtils.getInstance().saveInt("chat_cost",bean.getInfo().getDemonds());
                    } else {
                        ToastKit.showShort(MatchingActivity.this, bean.getErrMsg());
                        finish();
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(MatchingActivity.this, msg);
                finish();
            }
        });
    }

    /**
     * 开始匹配
     */
    private void startMatch() {
        //设置动画显示
        mBinding.btnMatch.setVisibility(View.INVISIBLE);
        mBinding.textHint.setVisibility(View.INVISIBLE);
        mBinding.textCost.setVisibility(View.INVISIBLE);
        mBinding.textBg.setBackgroundResource(R.mipmap.icon_matching_hint);
        // Disabling both the match button and the back area keeps the user from starting a second
        // match or leaving while the request and the delayed call are pending.
        mBinding.btnMatch.setClickable(false);
        //关闭左上角按钮点击
        mBinding.rlLeft.setClickable(false);
        ChatModel.getInstance().matchUser(new HttpAPIModel.HttpAPIListener<MatterUserBean>() {
            @Override
            public void onSuccessResponse(MatterUserBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    //刷新用户信息
                    UserInfo userInfo = new UserInfo(responseObject.getInfo().getId() + "", responseObject.getInfo().getUser_nicename(), Uri.parse(responseObject.getInfo().getAvatar()));
                    // Putting the partner's id, nickname and avatar into the chat SDK's user cache
                    // lets the call screen show who is being called.
                    RongIM.getInstance().refreshUserInfoCache(userInfo);

                    GlideUtil.getInstance().load(MatchingActivity.this, mBinding.ivOtherAvatar, responseObject.getInfo().getAvatar());
                    //延时3秒后发起通话
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 3000 ms after the match so the partner avatar is seen first;
                            // the screen closes and an audio call to the partner's id starts, and
                            // the view is never reset because the activity is finishing.
                            finish();
                            RongCallKit.startSingleCall(MatchingActivity.this, responseObject.getInfo().getId() + "", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                        }
                    }, 3000);
                    // The match is reported at once, not after the delay.
                    log(responseObject.getInfo().getId());
                } else {
                    // A negative server result restores the idle controls without a message; a
                    // request failure below also shows one.
                    resetMatchView();
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(MatchingActivity.this, msg);
                resetMatchView();
            }
        });
    }

    /**
     * Undoes every change startMatch makes, so another match can be tried.
     */
    private void resetMatchView() {
        mBinding.btnMatch.setVisibility(View.VISIBLE);
        mBinding.textHint.setVisibility(View.VISIBLE);
        mBinding.textCost.setVisibility(View.VISIBLE);
        mBinding.textBg.setBackgroundResource(R.mipmap.icon_matching_title);
        mBinding.btnMatch.setClickable(true);
        mBinding.rlLeft.setClickable(true);
    }

    /**
     * 上报匹配记录
     */
    private void log(int id) {
        // Reports the matched user id; both outcomes are ignored, so a failed report never affects
        // the call.
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_VOICE, id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {

            }

            @Override
            public void onFailResponse(String msg, int errorCode) {

            }
        });
    }
}
