package com.zalvitro.vivi.activity.broadcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lzy.okgo.utils.HttpUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.widget.seatView.SeatView;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener{
    private Context mContext;
    private ActivityLiveRoomBinding mBinding;

    private LoginInfoBean.InfoBean loginInfoBean;
    BroadcastBean.InfoBean broadcastBean;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private boolean isBannedMyMicrophone = false;
    private List<EquipsBean> userEquipsList = new ArrayList<>();
    private boolean isOnSeat = false;
    private BroadcastMessageBean target;

    private BroadcastMessageGiftBean setGiftList(String name,String avatar,String target,String effect,String title,int number){
        BroadcastMessageGiftBean giftBean = new BroadcastMessageGiftBean();
        giftBean.setName(name);
        giftBean.setAvatar(avatar);
        giftBean.setTarget(target);
        giftBean.setGift_effect(effect);
        giftBean.setGift_title(title);
        giftBean.setNumber(number);
        return giftBean;
    }

    /**
     * Both car and spanText must occur in fullText. Only their first occurrences are coloured, and
     * indexOf returning -1 would make setSpan throw.
     */
    private SpannableString spannableString(String fullText, String car,String spanText) {
        SpannableString spanString = new SpannableString(fullText);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FA88F2"));
        spanString.setSpan(span, fullText.indexOf(car), fullText.indexOf(car) +car.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FA88F2"));
        spanString.setSpan(span2, fullText.indexOf(spanText), fullText.indexOf(spanText) +spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * 判断assets根目录中是否含有该文件
     */
    private boolean isFileExists(String fileName) {
        AssetManager assetManager = mContext.getAssets();
        String[] files;
        try {
            // Only the top level of assets is listed, so names inside subfolders never match.
            // fileName is trimmed before comparing, but the listed names are not. An IOException
            // yields false.
            files = assetManager.list("");
            for (int i = 0; i < files.length; i++) {
                if (files[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送表情
     * @param type              SEND_EXPRESSION:表情   SEND_MAGIC_EXPRESSION:魔法表情
     * @param selectId          接受表情的用户id
     */
    private void sendExpression(GiftListBean.InfoBean.GiftsBean statementInfoBean, String type, String selectId) {
        //处理猜拳、摇麦、摇骰子等随机数
        if (statementInfoBean.getTitle().equals("摇麦") || statementInfoBean.getTitle().equals("猜麦位") || statementInfoBean.getTitle().equals("猜拳") || statementInfoBean.getTitle().equals("摇骰子")) {
            String position = "";
            Random random = new Random();
            int count = -1;
            if (statementInfoBean.getTitle().equals("猜麦位")){
                // nextInt(count) gives 0..count-1: 0..7 for 猜麦位, 0..5 for 摇骰子 and 0..2 for 猜拳.
                count = 8;
            }else if (statementInfoBean.getTitle().equals("摇骰子")){
                count = 6;
            }else if (statementInfoBean.getTitle().equals("猜拳")){
                count = 3;
            }else if (statementInfoBean.getTitle().equals("摇麦")){
                count = 10;
            }
            if (statementInfoBean.getTitle().equals("摇麦")) {
                // 摇麦 draws three values in 0..9, each followed by a comma, e.g. "3,0,9,".
                for (int i = 0; i < 3; i++) {
                    position += random.nextInt(count) + ",";
                }
            } else {
                if (count != -1)
                    position = random.nextInt(count) + "";
            }
            // An ordinary expression plays on the sender's own seat and also posts a type-7
            // STATEMENT for the public screen. A magic expression only plays the flight animation.
            // In both cases the typed message at the end is sent as well.
            if (type.equals("SEND_EXPRESSION")) {
                //播放动效
                sendExpression(loginInfoBean.getId(), statementInfoBean.getTitle(), position);
                //发送表情消息
                sendRoomMessage(7, "STATEMENT", statementInfoBean.getTitle(), position);
            } else {
                //播放动效
                sendMagicExpression(loginInfoBean.getId(), statementInfoBean.getTitle(), position, selectId);
            }
            sendRoomMessage(type, statementInfoBean.getTitle(), position, selectId);
        } else {
            // Other expressions carry their effect address instead of the title, with position
            // fixed at "-1".
            if (type.equals("SEND_EXPRESSION")) {
                //播放动效
                sendExpression(loginInfoBean.getId(), statementInfoBean.getEffect(), "-1");
                //发送表情消息
                sendRoomMessage(7, "STATEMENT", statementInfoBean.getEffect(), "-1");
            } else {
                //播放动效
                sendMagicExpression(loginInfoBean.getId(), statementInfoBean.getEffect(), "-1", selectId);
            }
            //发送表情消息
            sendRoomMessage(type, statementInfoBean.getEffect(), "-1", selectId);
        }
    }

    /**
     * 播放表情
     */
    private void sendExpression(int uid, String imageUrl, String position){
        // View changes are posted to the UI thread so this can be called from any thread. Any
        // exception during the update is swallowed after printing.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The room owner is not in the seat list and has a dedicated view,
                    // seatHouseOwner.
                    if (uid != broadcastBean.getUser_id()) {
                        // Index i in broadcastSeatList is assumed to match child i of llRoomSeats.
                        // If uid is on no seat, nothing is shown.
                        for (int i = 0; i < broadcastSeatList.size(); i++) {
                            if (broadcastSeatList.get(i).getUser_id() == uid) {
                                SeatView view = (SeatView) mBinding.llRoomSeats.getChildAt(i);
                                view.setSvga(imageUrl,position);
                                break;
                            }
                        }
                    } else {
                        mBinding.seatHouseOwner.setSvga(imageUrl,position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 播放魔法表情
     * @param uid 发送表情的用户id
     * @param selectId 接受表情的用户id
     */
    private void sendMagicExpression(int uid, String svgaPath, String position, String selectId) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SVGAParser parser = new SVGAParser(mContext);
                    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion(){
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // -1 marks the room owner and -2 a sender not found on any seat.
                            // getChildAt(-2) returns null, so an unseated sender hits the break
                            // below and no target gets an animation.
                            int userPosition = -1;
                            if (uid != broadcastBean.getUser_id()) {
                                userPosition = -2;
                                for (int i = 0; i < broadcastSeatList.size(); i++) {
                                    if (broadcastSeatList.get(i).getUser_id() == uid) {
                                        userPosition = i;
                                        break;
                                    }
                                }
                            }
                            // selectId is a comma-separated list of user ids. Each entry goes
                            // through Integer.parseInt, so an empty or non-numeric entry throws
                            // NumberFormatException inside this callback.
                            String[] selectIds = selectId.split(",");
                            for (int i = 0; i < selectIds.length; i++) {
                                // Each target gets its own drawable and image view, so every copy
                                // plays and is removed independently.
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                int selectPosition = -1;
                                String currentSelectId = selectIds[i];
                                // The same -1/-2 convention applies to each target. A target that
                                // is not seated gets a null view and is skipped by the continue,
                                // while the other targets still play.
                                if (broadcastBean.getUser_id() != Integer.parseInt(currentSelectId)) {
                                    selectPosition = -2;
                                    for (int j = 0; j < broadcastSeatList.size(); j++) {
                                        if (broadcastSeatList.get(j).getUser_id() == Integer.parseInt(currentSelectId)) {
                                            selectPosition = j;
                                            break;
                                        }
                                    }
                                }
                                View userView = null;
                                if (userPosition == -1) {
                                    userView = mBinding.seatHouseOwner;
                                } else {
                                    userView = mBinding.llRoomSeats.getChildAt(userPosition);
                                }
                                int[] userPositionArray = new int[2];
                                if (userView == null) {
                                    break;
                                }
                                userView.getLocationOnScreen(userPositionArray);
                                // This centres a 150-unit box (qb_px_150) on the seat horizontally
                                // and places it a fifth of the way down. For example, a seat at x
                                // = 300 with width 200 gives 300 + 100 - 75 = 325.
                                int userX = (int) (userPositionArray[0] + userView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
                                int userY = (int) (userPositionArray[1] + userView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));
                                ConstraintLayout.LayoutParams params_user = new ConstraintLayout.LayoutParams(-1, -1);
                                params_user.width = (int) (getResources().getDimension(R.dimen.qb_px_150));
                                params_user.height = (int) (getResources().getDimension(R.dimen.qb_px_150));
                                params_user.topToTop = R.id.cl_animation;
                                // A layout margin cannot usefully be negative, so when the effect
                                // box would start left of the screen it is anchored to the right
                                // edge instead. For example, with a container 1080 wide, a box 150
                                // wide and userX = -20, rightMargin = 1080 - 150 + 20 = 950, which
                                // still puts the box's left edge at -20.
                                if (userX < 0) {
                                    params_user.rightToRight = R.id.cl_animation;
                                    params_user.rightMargin = mBinding.clAnimation.getWidth() - params_user.width - userX;
                                } else {
                                    params_user.leftToLeft = R.id.cl_animation;
                                    params_user.leftMargin = userX;
                                }
                                // Screen coordinates are used directly as margins inside
                                // cl_animation. The box lands over the seat only while
                                // cl_animation's origin coincides with the screen origin.
                                params_user.topMargin = userY;
                                View selectView = null;
                                if (selectPosition == -1) {
                                    selectView = mBinding.seatHouseOwner;
                                } else {
                                    selectView = mBinding.llRoomSeats.getChildAt(selectPosition);
                                }
                                // 接受表情的用户已不在麦位上
                                if (selectView == null) {
                                    continue;
                                }
                                int[] selectPositionArray = new int[2];
                                selectView.getLocationOnScreen(selectPositionArray);
                                int selectX = (int) (selectPositionArray[0] + selectView.getWidth() / 2 - getResources().getDimension(R.dimen.qb_px_75));
                                int selectY = (int) (selectPositionArray[1] + selectView.getHeight() / 5 - getResources().getDimension(R.dimen.qb_px_75));
                                SVGAImageView imageView = new SVGAImageView(mContext);
                                imageView.setLoops(1);
                                // The last frame stays visible after playback. The view is removed
                                // only in onFinished, so its lifetime follows the SVGA playback,
                                // not the 2000 ms move.
                                imageView.setClearsAfterStop(false);
                                // The translation runs from 0 to the offset between the target's
                                // and the sender's boxes. The image starts over the sender and
                                // travels to the receiver over 2000 ms.
                                ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "translationX", 0, selectX - userX);
                                ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "translationY", 0, selectY - userY);
                                AnimatorSet set = new AnimatorSet();
                                set.setDuration(2000);
                                set.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                imageView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        imageView.clear();
                                        mBinding.clAnimation.removeView(imageView);
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                                imageView.setImageDrawable(drawable);
                                imageView.startAnimation();
                                set.play(animatorX).with(animatorY);
                                set.start();
                                mBinding.clAnimation.addView(imageView, params_user);
                            }
                        }
                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    };
                    // The cached file is expected at <cache dir>/svga/<cache key>.svga. When it
                    // exists, it is decoded by key and no download happens. Otherwise svgaPath is
                    // fetched as a URL, and a malformed URL is caught below, so nothing plays.
                    File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/" + "svga" + "/" + SVGAUtil.buildCacheKey(svgaPath) + ".svga");
                    if (file.exists()) {
                        Log.i("SvgaCache", "已找到缓存");
                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaPath), parseCompletion);
                    } else {
                        Log.i("SvgaCache", "未找到缓存");
                        parser.decodeFromURL(new URL(svgaPath), parseCompletion);//最后传一个ParseCompletion对象即可
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上麦
     */
    private void changeBroadcast() {
        // Marks this user as seated, shows the seat-only controls and starts the talk timer.
        isOnSeat = true;

        mBinding.tvChangeVoice.setVisibility(View.VISIBLE);
        mBinding.tvInvite.setVisibility(View.VISIBLE);
        mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);

        // The engine is configured with 1 here and 2 in changeAudience. The saved mute flag is
        // then reapplied, so a banned microphone stays banned after taking a seat.
        worker().configEngine(1);
        changedMicrophoneState(isBannedMyMicrophone, false);
        setTalkTimerStartAndStop(true);
    }

    /**
     * 下麦
     */
    private void changeAudience() {
        // Reverses changeBroadcast's seat state, hides the seat controls and stops the talk timer.
        // ivRoomExpression is not touched here.
        isOnSeat = false;

        mBinding.tvChangeVoice.setVisibility(View.GONE);
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.tvMicrophone.setVisibility(View.VISIBLE);

        worker().configEngine(2);
        setTalkTimerStartAndStop(false);
    }

    /**
     * 邀请上麦
     */
    private void inviteBroadcast(final int seatNo) {
        // seatNo is formatted with %s, so the seat number appears exactly as passed.
        String content = String.format("您被邀请上%s号麦，是否上麦？", seatNo);
        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
        broadcastYesNoDialog.setPositiveBtnString("同意");
        broadcastYesNoDialog.setCancelBtnString("不同意");
        broadcastYesNoDialog.show(ActivityUtil.getInstance().getLastActivity(), "", content, new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                // Agreeing takes the offered seat as this user. Declining does nothing and sends
                // no reply.
                changeRole(true, config().mChannel, loginInfoBean.getId(), seatNo, 0);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private Drawable getImgDrawable(int iconId) {
        Drawable drawable = getResources().getDrawable(iconId);
        // Bounds are set to the minimum size so the drawable can be used where bounds are not set
        // by the caller, such as TextView.setCompoundDrawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 发送单人消息
     */
    private void sendUserMessage(int userId, String type, int positionId) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(userId);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setSeat_no(positionId);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            String messageBean = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage message = rtmClient().createMessage();
            message.setText(messageBean);
            SendMessageOptions option = new SendMessageOptions();
            // Offline and historical messaging are enabled, so a peer that is not online can still
            // receive this.
            option.enableOfflineMessaging = true;
            option.enableHistoricalMessaging = true;
            rtmClient().sendMessageToPeer(String.valueOf(userId), message, option, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    final void sendRoomMessage(String type, String data){
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // uid is filled only for expression messages, which lets receivers find the sender's seat
        // for the animation.
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")){
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    private void sendRoomMessage(String type, String data, String position, String selectId) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setSelectId(selectId);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // uid is filled only for expression messages, which lets receivers find the sender's seat
        // for the animation.
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送房间消息
     */
    private void sendRoomMessage(int statementType, String type, String data, String position) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setFrom_channel(loginInfoBean.isFrom_channel());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(false);
        broadcastMessageBean.setStatement_type(statementType);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Only the first equip of the matching type is attached: type 0 for STATEMENT and type 1
        // for VEHICLE_JOIN_ROOM. Any other message type carries no equip.
        for (EquipsBean equipsBean : userEquipsList) {
            if (type.equals("STATEMENT")) {
                if (equipsBean.getType() == 0) {
                    broadcastMessageBean.setEquips(equipsBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                    break;
                }
            } else if (type.equals("VEHICLE_JOIN_ROOM")) {
                if (equipsBean.getType() == 1) {
                    broadcastMessageBean.setEquips(equipsBean.getEffect());
                    broadcastMessageBean.setEquips_title(equipsBean.getTitle());
                    break;
                }
            }
        }
        // Statement types 3, 0, 4 and 7 are logged before sending. The log call happens even if
        // serialization below fails.
        if (statementType == 3 || statementType == 0 || statementType == 4 || statementType == 7) {
            //统计日志
            sendStatementLog();
        }
        try {
            String message = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(message);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            sendMessageOptions.enableHistoricalMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            // The sender's own public screen and entry animation are updated here directly, after
            // the channel send is issued.
            if (type.equals("STATEMENT")) {
                //刷新公屏
                refreshStatement(broadcastMessageBean);
            }
            if (type.equals("VEHICLE_JOIN_ROOM")) {
                //播放进场座驾
                startVehicleAnimation(broadcastMessageBean);
            }
            // target applies to one outgoing statement only. It is cleared after a send, but it
            // stays set if serialization throws.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

}
