package com.zalvitro.vivi.activity.broadcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    //虚拟直播间Bean
    private BroadcastBean.InfoBean broadcastBean;

    //登录用户信息
    private LoginInfoBean.InfoBean loginInfoBean;

    private ActivityLiveRoomBinding mBinding;

    private Context mContext;

    //消息目标
    private BroadcastMessageBean target;

    //RtmChannel属性
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);


    //麦位信息
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();

    //我是否被禁麦
    private boolean isBannedMyMicrophone = false;

    //我拥有的物品Bean集合
    private List<EquipsBean> userEquipsList = new ArrayList<>();







    /*发送普通/魔法表情*/
    private void sendExpression(GiftListBean.InfoBean.GiftsBean giftBean, String statementNotice, String selectId) {
        // Only these four titles get a random result in position; every other expression sends its
        // effect with position "-1".
        if (giftBean.getTitle().equals("\u6447\u9ea6") || giftBean.getTitle().equals("\u731c\u9ea6\u4f4d") || giftBean.getTitle().equals("\u731c\u62f3") || giftBean.getTitle().equals("\u6447\u9ab0\u5b50")) {
            // count stays -1 only if no title below matches; the check before the single draw
            // keeps Random.nextInt from getting a bound it rejects.
            int count = -1;
            String position = "";
            Random r = new Random();
            if (giftBean.getTitle().equals("\u731c\u9ea6\u4f4d")) {
                count = 8;
            } else if (giftBean.getTitle().equals("\u6447\u9ab0\u5b50")) {
                count = 6;
            } else if (giftBean.getTitle().equals("\u731c\u62f3")) {
                count = 3;
            } else if (giftBean.getTitle().equals("\u6447\u9ea6")) {
                count = 10;
            }
            if (giftBean.getTitle().equals("\u6447\u9ea6")) {
                // Three draws, each in [0, count), each followed by a comma. With count 10 this
                // gives e.g. "3,7,0,", so readers must allow the trailing comma.
                for (int i = 0; i < 3; i++) {
                    position += (r.nextInt(count) + ",");
                }
            } else if (count != -1) {
                // A single draw in [0, count - 1]. With count 6 it is one of "0" to "5".
                position = String.valueOf(r.nextInt(count));
            }
            // Any notice other than "SEND_EXPRESSION" is handled as a magic expression, so
            // selectId must then hold comma-separated user ids.
            switch (statementNotice) {
                case "SEND_EXPRESSION"://普通
                    // The same position string is played locally and broadcast below, so every
                    // client shows the same result.
                    sendExpression(loginInfoBean.getId(), giftBean.getTitle(), position);
                    // Statement type 7 also makes that overload call sendStatementLog.
                    sendRoomMessage(7, "STATEMENT", giftBean.getTitle(), position);
                    break;
                default://魔法
                    sendMagicExpression(loginInfoBean.getId(), giftBean.getTitle(), position, selectId);
                    break;
            }

            // The room broadcast goes out after local playback and carries position and selectId
            // for other clients.
            sendRoomMessage(statementNotice, giftBean.getTitle(), position, selectId);
        } else {
            switch (statementNotice) {
                case "SEND_EXPRESSION"://普通
                    sendExpression(loginInfoBean.getId(), giftBean.getEffect(), "-1");
                    sendRoomMessage(7, "STATEMENT", giftBean.getEffect(), "-1");
                    break;
                default://魔法
                    sendMagicExpression(loginInfoBean.getId(), giftBean.getEffect(), "-1", selectId);
                    break;
            }

            sendRoomMessage(statementNotice, giftBean.getEffect(), "-1", selectId);
        }


    }

    /*发送普通表情动画*/
    private void sendExpression(int uid, String svgaName, String position) {
        // Touches views, so it runs on the UI thread. Any exception is printed and otherwise
        // dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The owner is matched by broadcastBean's user id, not by seat list.
                    if (uid == broadcastBean.getUser_id()) {//播放房主表情动画
                        mBinding.seatHouseOwner.setSvga(svgaName, position);
                    } else {
                        for (int i = 0; i < broadcastSeatList.size(); i++) {
                            if (broadcastSeatList.get(i).getUser_id() == uid) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*发送魔法表情动画*/
    private void sendMagicExpression(int operater, String svgaName, String position, String selectUid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // String.split drops trailing empty entries, so "12,34," gives two ids. An empty
                // or non-numeric entry makes Integer.parseInt throw inside this Runnable.
                String[] split = selectUid.split(",");
                int operaterVisibility = -2;//动画执行角色位置(-1:房主，其余为麦位下标，-2:不在麦上)
                if (operater == broadcastBean.getUser_id()) {
                    operaterVisibility = -1;
                } else {
                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                        if (broadcastSeatList.get(i).getUser_id() == operater) {
                            operaterVisibility = i;
                            break;
                        }
                    }
                }
                // One flight per target, all starting from the same operator position.
                for (int i = 0; i < split.length; i++) {
                    String targetString = split[i];
                    int targetVisibility = -2;//动画目标角色位置(-1:房主，其余为麦位下标，-2:不在麦上)
                    if (broadcastBean.getUser_id() == Integer.parseInt(targetString)) {
                        targetVisibility = -1;
                    } else {
                        for (int t = 0; t < broadcastSeatList.size(); t++) {
                            if (broadcastSeatList.get(t).getUser_id() == Integer.parseInt(targetString)) {
                                targetVisibility = t;
                                break;
                            }
                        }
                    }
                    setMagicExpressionAnimator(operaterVisibility, svgaName, position, targetVisibility);
                }
            }
        });
    }

    /*设置魔法表情动画*/
    private void setMagicExpressionAnimator(int startVisibility, String svgaName, String position, int endVisibility) {
        try {
            View startView;
            if (startVisibility == -1) {//房主
                startView = mBinding.seatHouseOwner;
            } else {//同意上麦用户
                startView = mBinding.seatHouseOwner;
            }
            int[] startLocation = new int[2];
            startView.getLocationOnScreen(startLocation);
            // Subtracting qb_px_75 centres the qb_px_150 overlay on the seat horizontally. E.g.
            // seat x 300, width 200: 300 + 100 - 75 = 325, with both dimens in equal px.
            int startX = (int) (startLocation[0] + startView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
            // The overlay is centred on a point one fifth down the seat, not on its middle.
            int startY = (int) (startLocation[1] + startView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

            boolean isLocality = false;
            int endX;
            int endY;
            layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_150);
            layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_150);
            layoutParams.topToTop = R.id.cl_animation;

            // A negative left margin cannot place the view, so it is anchored to the right edge
            // instead. E.g. parent 1080, width 150, startX -20: rightMargin 950, which puts the
            // left edge at 1080 - 950 - 150 = -20.
            if (startX < 0) {//超出左边界时使用rightToRight定位
                layoutParams.rightToRight = R.id.cl_animation;
                layoutParams.rightMargin = mBinding.clAnimation.getWidth() - layoutParams.width - startX;
            } else {
                layoutParams.leftToLeft = R.id.cl_animation;
                layoutParams.leftMargin = startX;
            }
            // startY is used as is, so it is expected to be non-negative.
            layoutParams.topMargin = startY;

            View endView;
            if (endVisibility == -1) {//房主
                endView = mBinding.seatHouseOwner;
            } else {//同意上麦用户
                endView = mBinding.seatHouseOwner;
            }
            int[] endLocation = new int[2];
            endView.getLocationOnScreen(endLocation);

            endX = (int) (endLocation[0] + endView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
            endY = (int) (endLocation[1] + endView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));


            // One loop only. The last frame is kept until onFinished clears the view and removes
            // it.
            SVGAImageView imageView = new SVGAImageView(mContext);
            imageView.setLoops(1);
            imageView.setClearsAfterStop(false);
            // Translation runs from 0 to the start-to-end offset, so the overlay flies from the
            // operator's seat to the target's.
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX - startX);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY - startY);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(2000);
            // Names with "http" or ".svga" go through the cache or network. Any other name is
            // treated as an asset with ".svga" appended.
            if (svgaName.contains("http") || svgaName.contains(".svga")) {
                SVGAParser parser = new SVGAParser(mContext);
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        imageView.setImageDrawable(drawable);
                        imageView.stepToFrame(0, true);
                        // The move starts only after decoding succeeds. On error nothing moves or
                        // plays.
                        animatorSet.play(xAnimator).with(yAnimator);
                        animatorSet.start();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("\u64ad\u653esvga\u52a8\u753b\u5931\u8d25");
                    }
                };
                // The cache file name and the decode key both come from SVGAUtil.buildCacheKey, so
                // they must stay in step.
                if (new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(svgaName) + ".svga").exists()) {//已找到缓存
                    Log.i("lhy", "\u5df2\u627e\u5230\u7f13\u5b58");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaName), parseCompletion);
                } else {
                    Log.i("lhy", "\u672a\u627e\u5230\u7f13\u5b58");
                    // A name with ".svga" but no URL scheme makes new URL throw. The catch below
                    // then skips addView, so no overlay is added.
                    parser.decodeFromURL(new URL(svgaName), parseCompletion);
                }
            } else {
                isLocality = true;
                // If the asset is missing, nothing is decoded and the animator never starts.
                if (AssetsUtil.isAssetsExist(mContext, String.format("%s.svga", svgaName))) {
                    SVGAParser parser = new SVGAParser(mContext);
                    parser.decodeFromAssets(String.format("%s.svga", svgaName), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.stepToFrame(0, true);
                            animatorSet.play(xAnimator).with(yAnimator);
                            animatorSet.start();
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("\u64ad\u653esvga\u52a8\u753b\u5931\u8d25");
                        }
                    });
                }
            }
            // A final copy, so the anonymous listener can read it.
            boolean finalIsLocality = isLocality;
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Assets start playing only when the move ends. Remote ones rely on
                    // stepToFrame(0, true) in their completion.
                    if (finalIsLocality) {//本地svga在位移结束后开始播放
                        imageView.startAnimation();
                    }

                    super.onAnimationEnd(animation);
                }
            });
            imageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    // Each overlay lives for a single playback and then leaves clAnimation.
                    imageView.clear();
                    mBinding.clAnimation.removeView(imageView);
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
            // The view is added last, with margins taken from locations measured at call time.
            mBinding.clAnimation.addView(imageView, layoutParams);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /*切换为主播*/
    private void changeBroadcast() {
        mBinding.tvChangeVoice.setVisibility(View.VISIBLE);
        mBinding.tvInvite.setVisibility(View.VISIBLE);
        mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);
        // The engine is reconfigured before the microphone state is applied again from
        // isBannedMyMicrophone.
        worker().configEngine(1);
        changedMicrophoneState(isBannedMyMicrophone, false);


        // The talk timer runs only while this user is a broadcaster. changeAudience stops it.
        setTalkTimerStartAndStop(true);
    }

    /*切换为观众*/
    private void changeAudience() {
        mBinding.tvChangeVoice.setVisibility(View.GONE);
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomExpression.setVisibility(View.GONE);
        worker().configEngine(2);
        setTalkTimerStartAndStop(false);
    }

    /*邀请上麦*/
    private void inviteBroadcast(int toUserSeatNumber) {
        // The seat number is inserted as given, with no offset.
        String inviteContent = String.format("\u60a8\u88ab\u9080\u8bf7\u4e0a%s\u53f7\u9ea6\uff0c\u662f\u5426\u4e0a\u9ea6\uff1f", toUserSeatNumber);
        BroadcastYesNoDialog brushMagicDialog = new BroadcastYesNoDialog();
        brushMagicDialog.setPositiveBtnString("\u540c\u610f");
        brushMagicDialog.setCancelBtnString("\u4e0d\u540c\u610f");
        // The dialog shows on ActivityUtil's last activity, which need not be this one.
        brushMagicDialog.show(ActivityUtil.getInstance().getLastActivity(), "", inviteContent, new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming asks to join at toUserSeatNumber in the current channel as the
                // logged-in user.
                changeRole(true, config().mChannel, loginInfoBean.getId(), toUserSeatNumber, 0);
            }

            @Override
            public void onCancel() {

            }
        });
    }



    private Drawable getImgDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // 按图片原始尺寸设置drawable的边界
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }



    //私聊消息
    private void sendUserMessage(int to_user_id, String type, int toUserSeatNumber) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(to_user_id);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setSeat_no(toUserSeatNumber);
        // Rights and level icon always come from the logged-in user, whoever the message is for.
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);

            SendMessageOptions option = new SendMessageOptions();
            // Offline messaging is set, so the peer message can be kept for an offline recipient.
            option.enableOfflineMessaging = true;
            rtmClient().sendMessageToPeer(String.valueOf(to_user_id), message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(String type, String data) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Only the two expression types carry the sender uid. Other types leave uid unset.
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(String type, String data, String position, String selectId) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        // selectId carries the comma-separated target ids that receivers split for magic
        // expressions.
        broadcastMessageBean.setSelectId(selectId);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;
            rtmChannel().sendMessage(message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(int statement_type, String type, String data, String position) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        // Statements from this overload never carry a seat number and are never danmu.
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(false);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Attaches the first owned equip of type 0 to a STATEMENT, or of type 1 to
        // VEHICLE_JOIN_ROOM. Later matches are ignored, and other types attach nothing.
        for (EquipsBean equipsListBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsListBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {//座驾
                if (equipsListBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            }
        }
        // Statement types 0, 3, 4 and 7 are logged before sending, even if serialisation then
        // fails.
        if (statement_type == 3
                || statement_type == 0
                || statement_type == 4
                || statement_type == 7) {
            sendStatementLog();
        }
        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;

            rtmChannel().sendMessage(message, option, event().mResultCallback);

            // The sender shows its own statement or vehicle entry here, right after sending.
            if (type.equals("STATEMENT")) {
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(broadcastMessageBean);
            }
            // A target applies to one message only. If serialisation fails, it stays set for the
            // next send.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(boolean is_danmu, int statement_type, String type, String data) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(is_danmu);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Unlike the four-argument overload, this one also sends user type and VIP flag.
        broadcastMessageBean.setUser_type(loginInfoBean.getType());
        broadcastMessageBean.setIs_vip(loginInfoBean.getIs_vip());
        for (EquipsBean equipsListBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsListBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {//座驾
                if (equipsListBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            }
        }
        if (statement_type == 3
                || statement_type == 0
                || statement_type == 4
                || statement_type == 7) {
            sendStatementLog();
        }

        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;

            rtmChannel().sendMessage(message, option, event().mResultCallback);

            if (type.equals("STATEMENT")) {
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(broadcastMessageBean);
            }
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    //发送房间消息(全员广播)
    private void sendRoomMessage(int uid, String user_nicename, String user_avatar,
                                 int wealth_level, int charm_level, int online_level, String type,
                                 String data, int userType, int is_vip) {
        // Identity and levels come from the arguments, but rights and icon come from the logged-in
        // user. No statement log is sent from here.
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(uid);
        broadcastMessageBean.setUser_name(user_nicename);
        broadcastMessageBean.setUser_avatar(user_avatar);
        broadcastMessageBean.setWealth_level(wealth_level);
        broadcastMessageBean.setCharm_level(charm_level);
        broadcastMessageBean.setOnline_level(online_level);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        broadcastMessageBean.setUser_type(userType);
        broadcastMessageBean.setIs_vip(is_vip);
        for (EquipsBean equipsListBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsListBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {//座驾
                if (equipsListBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsListBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsListBean.getTitle());
                    break;
                }
            }
        }

        try {
            String json = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(json);
            SendMessageOptions option = new SendMessageOptions();
            option.enableOfflineMessaging = true;

            rtmChannel().sendMessage(message, option, event().mResultCallback);

            if (type.equals("STATEMENT")) {
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                startVehicleAnimation(broadcastMessageBean);
            }
            // target is cleared here too, so it never carries over after a successful send.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

}
