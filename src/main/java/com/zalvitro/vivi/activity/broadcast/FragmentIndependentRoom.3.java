package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.HttpResponseCache;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lzy.okgo.utils.HttpUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Room fragment: sends gifts, expressions and room or peer messages over the RTM channel, switches
 * between broadcaster and audience roles, and plays the queued gift animations one after another.
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler,
        KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;
    private ActivityIndependentRoomBinding mBinding;
    private LoginInfoBean.InfoBean loginInfoBean;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);

    private boolean isBannedMyMicrophone = false;//禁麦
    private BroadcastMessageBean target;
    private List<EquipsBean> userEquipsList = new ArrayList<>();
    private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();

    /**
     * 送礼物
     *
     * @param target_id
     * @param goodsBean
     * @param count
     * @param peopling
     */
    private void giveGift(String target_id, String target_name, GiftListBean.InfoBean.GiftsBean goodsBean, int count, int peopling) {
        showLoadingDialog();
        // The loading dialog is hidden on both success and failure.
        BroadcastModel.getInstance().giveGift(target_id, goodsBean.getId(), count, peopling, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {

            @Override
            public void onSuccessResponse(GiveGiftBean bean) {
                hideLoadingDialog();
                // Only a successful result broadcasts GIVE_GIFT with the server's gift info and
                // refreshes the ranking. A rejected gift shows the server's error text.
                if (bean.isRet()) {
                    sendRoomGiftMessage("GIVE_GIFT", bean.getInfo(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), count, target_name, target_id);
                    getRankingData();
                } else {
                    ToastKit.showShort(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Guard for the animation chain. It is true only while no chain is running, so a new message
     * starts playback only when the queue was idle. Each chain sets it back to true once it finds
     * the queue empty.
     */
    private boolean isStartGiftAnim = true;

    /**
     * The bean is queued on the caller's thread, but the idle check and the start run on the UI
     * thread. This is because the animation views below must be created there.
     */
    private void setGiftAnimListData(BroadcastMessageBean bean) {
        getBroadcast();
        giftAnimList.offer(bean);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStartGiftAnim) {
                    if (giftAnimList.size() > 0) {
                        isStartGiftAnim = false;
                        startGiftAnim();
                    }
                }
            }
        });
    }

    /**
     * Plays the head of the queue. Every branch must end in another call here (on finish, on error
     * or via post) or the queue stalls with the guard still false.
     */
    private void startGiftAnim() {
        if (giftAnimList.size() > 0) {
            BroadcastMessageBean broadcastMessageBean = giftAnimList.poll();
            GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
            // A non-empty details list whose first title differs from the gift's own title is
            // shown as a box of separate items. Anything else plays the gift's own SVGA effect.
            if (giftsBean.getDetails() != null && giftsBean.getDetails().size() > 0 &&
                    !giftsBean.getTitle().equals(giftsBean.getDetails().get(0).getTitle())) {
                setBoxAnimator(broadcastMessageBean);
            } else {
                try {
                    // Installs a 128 * 1024 * 1024 = 134,217,728 byte HTTP cache under the app
                    // cache dir "svga" before each URL decode.
                    HttpResponseCache.install(new File(mContext.getApplicationContext().getCacheDir(), "svga"), 128 * 1024 * 1024);
                    setSvgaAnimator(broadcastMessageBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            isStartGiftAnim = true;
        }
    }

    private void setBoxAnimator(BroadcastMessageBean broadcastMessageBean) {
        GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        String name = broadcastMessageBean.getUser_name();
        int number = broadcastMessageBean.getNumber();
        String target_name = broadcastMessageBean.getTarget_name();
        // target_id and target_name are parallel comma lists. Name i belongs to id i, so both must
        // have the same order and at least as many names as ids.
        String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        String[] selectNameList = target_name.split(",");
        List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();
        for (GiveGiftBean.InfoBean detailsBean : giftsBean.getDetails()) {
            String uid = String.valueOf(detailsBean.getTarget_id());
            // Stays empty when a detail's target id is not among the selected ids.
            String targetName = "";
            for (int i = 0; i < selectUidList.length; i++) {
                String uid2 = selectUidList[i];
                if (uid.equals(uid2)) {
                    targetName = selectNameList[i];
                    break;
                }
            }
            BroadcastMessageGiftBean broadcastMessageGiftBean = setGiftList(name, broadcastMessageBean.getUser_avatar(), targetName, detailsBean.getIcon(), detailsBean.getTitle(), number);
            broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
            // One 200px icon per detail, centred in cl_animation by constraining all four sides to
            // it.
            ImageView iv_svga = new ImageView(mContext);
            Glide.with(mContext)
                    .load(detailsBean.getIcon())
                    .into(iv_svga);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.topToTop = R.id.cl_animation;
            layoutParams.bottomToBottom = R.id.cl_animation;
            layoutParams.leftToLeft = R.id.cl_animation;
            layoutParams.rightToRight = R.id.cl_animation;
            mBinding.clAnimation.addView(iv_svga, layoutParams);
            // Runs on a later UI pass. It starts the next queued item, then removes this icon.
            iv_svga.post(new Runnable() {
                @Override
                public void run() {
                    startGiftAnim();
                    mBinding.clAnimation.removeView(iv_svga);

                }
            });
        }
        // All items of one box are added to the danmu in a single call.
        mBinding.giftDanmu.add(broadcastMessageGiftBeanList);
    }

    /**
     * Two stacked full-size views share one layout. svga_rank_special plays the gift effect once,
     * and its onFinished clears both views and advances the queue. svga_special shows the optional
     * count overlay and lives only as long as the first one.
     */
    private void setSvgaAnimator(BroadcastMessageBean broadcastMessageBean) throws MalformedURLException {
        GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        String name = broadcastMessageBean.getUser_name();
        int number = broadcastMessageBean.getNumber();
        String target_name = broadcastMessageBean.getTarget_name();
        // Same parallel-list rule as in setBoxAnimator: names are read by the index of the id.
        String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        String[] selectNameList = target_name.split(",");
        List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();
        SVGAImageView svga_rank_special = new SVGAImageView(mContext);
        svga_rank_special.setLoops(1);
        svga_rank_special.setClearsAfterStop(false);
        SVGAImageView svga_special = new SVGAImageView(mContext);
        svga_special.setLoops(-1);
        svga_special.setClearsAfterStop(false);
        List<SVGAImageView> svgaImageViews = new ArrayList<>();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.topToTop = R.id.cl_animation;
        layoutParams.bottomToBottom = R.id.cl_animation;
        layoutParams.leftToLeft = R.id.cl_animation;
        layoutParams.rightToRight = R.id.cl_animation;
        mBinding.clAnimation.addView(svga_rank_special, layoutParams);
        // Added second, so the count overlay is drawn above the gift effect.
        mBinding.clAnimation.addView(svga_special, layoutParams);
        SVGAParser parser = new SVGAParser(mContext);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                // The overlay asset is named after the count, e.g. number 10 gives "10个.svga". It
                // plays only if that file sits at the root of assets.
                if (isFileExists(String.format("%s个.svga", number))) {
                    new SVGAParser(mContext).decodeFromAssets(String.format("%s个.svga", number), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            svga_special.setImageDrawable(svgaDrawable);
                            svga_special.startAnimation();
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    });
                }
                String nameList = "";
                // Joins the selected names with commas, e.g. ["A", "B"] gives "A,B" with no
                // trailing comma.
                for (int i = 0; i < selectUidList.length; i++) {
                    String uid2 = selectUidList[i];
                    nameList = nameList + selectNameList[i];
                    if (i < selectUidList.length - 1) {
                        nameList = nameList + ",";
                    }
                    SVGAImageView svgaImageView = new SVGAImageView(mContext);
                    svgaImageView.setLoops(1);
                    svgaImageView.setClearsAfterStop(false);
                    svgaImageView.setImageDrawable(svgaDrawable);
                    svgaImageViews.add(svgaImageView);
                }
                BroadcastMessageGiftBean broadcastMessageGiftBean = setGiftList(name, broadcastMessageBean.getUser_avatar(), nameList, giftsBean.getIcon(), giftsBean.getTitle(), number);
                broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
                mBinding.giftDanmu.add(broadcastMessageGiftBeanList);
                svga_rank_special.setImageDrawable(svgaDrawable);
                svga_rank_special.startAnimation();
            }

            @Override
            public void onError() {
                // A failed decode skips straight to the next queued item.
                startGiftAnim();
                LogUtils.e("播放svga动画失败");
            }
        };
        String dirPath = SVGAUtil.getCacheAbsoluteDest(mContext);
        // The cached file is <cache dir>/svga/<key>.svga, where the key is built from the effect
        // URL. A hit decodes from the cache key, and a miss downloads from the URL.
        File cacheKeyFile = new File(dirPath + "/svga/" + SVGAUtil.buildCacheKey(giftsBean.getEffect()) + ".svga");
        if (cacheKeyFile.exists()) {
            Log.i("lhy", "已找到缓存");
            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(giftsBean.getEffect()), parseCompletion);
        } else {
            Log.i("lhy", "未找到缓存");
            // An effect string that is not a valid URL throws MalformedURLException to the caller.
            parser.decodeFromURL(new URL(giftsBean.getEffect()), parseCompletion);
        }

        // The callback is attached after decoding has started. It is still in place before
        // playback, because startAnimation is only called from onComplete.
        svga_rank_special.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onPause() {
            }
            @Override
            public void onRepeat() {
            }

            @Override
            public void onFinished() {
                svga_rank_special.clear();
                svga_special.clear();
                mBinding.clAnimation.removeView(svga_rank_special);
                mBinding.clAnimation.removeView(svga_special);
                startGiftAnim();
            }
        });
    }

    private BroadcastMessageGiftBean setGiftList(String name, String avatar, String target, String gift_effect, String gift_title, int number) {
        BroadcastMessageGiftBean broadcastMessageGiftBean = new BroadcastMessageGiftBean();
        broadcastMessageGiftBean.setName(name);
        broadcastMessageGiftBean.setAvatar(avatar);
        broadcastMessageGiftBean.setTarget(target);
        broadcastMessageGiftBean.setGift_effect(gift_effect);
        broadcastMessageGiftBean.setGift_title(gift_title);
        broadcastMessageGiftBean.setNumber(number);
        return broadcastMessageGiftBean;
    }

    private SpannableString spannableString(String text, String key, String key2) {
        SpannableString str = new SpannableString(text);
        // Both keys must occur in text. indexOf returns -1 for a missing key, and setSpan then
        // throws. Only the first occurrence of each key is coloured.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), text.indexOf(key), text.indexOf(key) + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), text.indexOf(key2), text.indexOf(key2) + key2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Looks only at the top level of assets and compares against the trimmed name. A listing
     * failure counts as "not found".
     */
    private boolean isFileExists(String name) {
        AssetManager assetManager = mContext.getAssets();
        try {
            String[] names = assetManager.list("");//""表示获取assets下所有文件，也可以是自己创建的文件夹名字
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name.trim())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送魔法表情
     */
    private void sendExpression(GiftListBean.InfoBean.GiftsBean goodsBean, String expressionType, String selectId) {
        // These four game expressions carry a random result in position. All other expressions
        // send their effect with position "-1".
        if (goodsBean.getTitle().equals("摇麦") || goodsBean.getTitle().equals("猜麦位") || goodsBean.getTitle().equals("猜拳") || goodsBean.getTitle().equals("摇骰子")) {
            int key = -1;
            String finger = "";
            Random rand = new Random();
            if (goodsBean.getTitle().equals("猜麦位")) {
                // nextInt(key) is exclusive of key, so this gives 0-7.
                key = 8;//猜麦位范围
            } else if (goodsBean.getTitle().equals("摇骰子")) {
                key = 6;//0-5
            } else if (goodsBean.getTitle().equals("猜拳")) {
                key = 3;//0-2
            } else if (goodsBean.getTitle().equals("摇麦")) {
                key = 10;//0-9
            }
            if (goodsBean.getTitle().equals("摇麦")) {
                // Three draws, each followed by a comma, e.g. "3,0,7,".
                for (int i = 0; i < 3; i++) {
                    finger = finger + (rand.nextInt(key)) + ",";
                }
            } else if (!(key == -1)) {
                finger = String.valueOf(rand.nextInt(key));
            }
            // SEND_EXPRESSION also posts a type-7 statement with the same title and result before
            // the room message itself.
            if (expressionType.equals("SEND_EXPRESSION")) {
                sendRoomMessage(7, "STATEMENT", goodsBean.getTitle(), finger);
            }
            sendRoomMessage(expressionType, goodsBean.getTitle(), finger, selectId);
        } else {
            if (expressionType.equals("SEND_EXPRESSION")) {
                sendRoomMessage(7, "STATEMENT", goodsBean.getEffect(), "-1");
            }
            sendRoomMessage(expressionType, goodsBean.getEffect(), "-1", selectId);
        }
    }

    /**
     * 切换广播
     */
    private void changeBroadcast() {
        mBinding.tvChangeVoice.setVisibility(View.VISIBLE);
        mBinding.tvInvite.setVisibility(View.VISIBLE);
        mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        mBinding.ivRoomVoiced.setVisibility(View.GONE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);
        // Engine role 1 is set before the stored ban flag is reapplied to the microphone.
        worker().configEngine(1);//主播角色
        changedMicrophoneState(isBannedMyMicrophone, false);
        setTalkTimerStartAndStop(true);
    }

    /**
     * 切换观众
     */
    private void changeAudience() {
        mBinding.tvChangeVoice.setVisibility(View.GONE);
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivMicrophone.setVisibility(View.GONE);
        mBinding.ivRoomVoiced.setVisibility(View.VISIBLE);
        mBinding.ivRoomExpression.setVisibility(View.VISIBLE);
        // Engine role 2. The talk timer stops along with the microphone controls being hidden.
        worker().configEngine(2);//观众角色
        setTalkTimerStartAndStop(false);
    }

    /**
     * seat_no is used only by changeRole on confirm. Cancel leaves the role unchanged.
     */
    private void inviteBroadcast(int seat_no) {
        String msg = String.format("您被邀请上连麦位，是否上麦？", seat_no);
        BroadcastYesNoDialog yesNoDialog = new BroadcastYesNoDialog();
        yesNoDialog.setPositiveBtnString("同意");
        yesNoDialog.setCancelBtnString("不同意");
        yesNoDialog.show(ActivityUtil.getInstance().getLastActivity(), "", msg, new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                changeRole(true, config().mChannel, loginInfoBean.getId(), seat_no, 0);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private Drawable getImgDrawable(int resId) {
        Drawable left = getResources().getDrawable(resId);
        // Bounds are required for a drawable passed to TextView.setCompoundDrawables, which does
        // not size it.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        return left;
    }

    /**
     * 发送点对点消息
     *
     * @param uid
     * @param type
     * @param seat_no
     */
    private void sendUserMessage(int uid, String type, int seat_no) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(uid);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setSeat_no(seat_no);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            // The peer id is the numeric uid as a string.
            rtmClient().sendMessageToPeer(String.valueOf(uid), rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广场消息
     *
     * @param type
     * @param data
     */
    private void sendRoomMessage(String type, String data) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Only expression messages carry the sender's uid.
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送魔法表情
     *
     * @param type
     * @param data
     * @param position
     */
    private void sendRoomMessage(String type, String data, String position, String selectId) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setSelectId(selectId);//选中发送表情的用户
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        if (type.equals("SEND_EXPRESSION") || type.equals("SEND_MAGIC_EXPRESSION")) {
            broadcastMessageBean.setUid(loginInfoBean.getId());
        }
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广场消息
     *
     * @param statement_type
     * @param type
     * @param data
     */
    private void sendRoomMessage(int statement_type, String type, String data, String position) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setUid(loginInfoBean.getId());
        broadcastMessageBean.setUser_name(loginInfoBean.getUser_nicename());
        broadcastMessageBean.setUser_avatar(loginInfoBean.getAvatar());
        broadcastMessageBean.setSeat_no(-1);
        broadcastMessageBean.setIs_danmu(false);
        broadcastMessageBean.setStatement_type(statement_type);
        broadcastMessageBean.setType(type);
        broadcastMessageBean.setData(data);
        broadcastMessageBean.setPosition(position);
        broadcastMessageBean.setTarget(target);
        broadcastMessageBean.setRights(MemberRightsUtil.getMyMemberRights(mContext));
        broadcastMessageBean.setMember_level_icon(loginInfoBean.getIcon());
        // Only the first matching equip is attached: type 0 for STATEMENT, type 1 for
        // VEHICLE_JOIN_ROOM. Other types carry none.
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
        // Statement types 3, 0, 4 and 7 are logged before sending, whether or not serialization
        // later succeeds.
        if (statement_type == 3 || statement_type == 0 || statement_type == 4 || statement_type == 7) {
            sendStatementLog();
        }
        try {
            JacksonObjectMapper objectMapper = JacksonObjectMapper.getInstance();
            String outMsg = objectMapper.writeValueAsString(broadcastMessageBean);
            RtmMessage rtmMessage = rtmClient().createMessage();
            rtmMessage.setText(outMsg);
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableOfflineMessaging = true;
            rtmChannel().sendMessage(rtmMessage, sendMessageOptions, event().mResultCallback);
            // The local view is updated right after the send call, without waiting for the send
            // result.
            if (type.equals("STATEMENT"))
                refreshStatement(broadcastMessageBean);
            if (type.equals("VEHICLE_JOIN_ROOM"))
                startVehicleAnimation(broadcastMessageBean);
            // The target applies to one message only. It is cleared after a send, but kept when
            // serialization fails.
            target = null;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

}
