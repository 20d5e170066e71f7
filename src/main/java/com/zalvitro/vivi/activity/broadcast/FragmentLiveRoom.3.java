package com.zalvitro.vivi.activity.broadcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lzy.okgo.utils.HttpUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveAllGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private ActivityLiveRoomBinding mBinding;

    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    BroadcastBean.InfoBean          broadcastBean;

    /**
     * True while the gift queue is idle. It is cleared before a run starts and set back only by
     * startGiftAnim once the queue is empty, so a new gift never starts a second chain while one
     * is playing.
     */
    private boolean                           isStartGiftAnim = true;//是否开始礼物动画队列
    private LinkedList<BroadcastMessageBean> giftAnimList    = new LinkedList<>();//礼物列表

    private void giveAllGift(String target_id, String selectName) {
        showLoadingDialog();
        BroadcastModel.getInstance().giveGiftAll(target_id, new HttpAPIModel.HttpAPIListener<GiveAllGiftBean>() {
            @Override
            public void onSuccessResponse(GiveAllGiftBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    // The all-gift call returns one entry per gift sent. Each entry is announced
                    // with its own count and value.
                    for (GiveGiftBean.InfoBean giveGiftBean : response.getInfo()) {
                        sendRoomGiftMessage("GIVE_GIFT", giveGiftBean, loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), giveGiftBean.getCount(), selectName,
                                target_id, giveGiftBean.getDemond());
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    private void giveGift(String target_id, String target_name, GiftListBean.InfoBean.GiftsBean info, int number, int height, BroadcastGiftDialog.OnGiveSuccessListener onGiveSuccessListener) {
        showLoadingDialog();
        BroadcastModel.getInstance().giveGift(target_id, info.getId(), number, height, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
            @Override
            public void onSuccessResponse(GiveGiftBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    ToastKit.showShort(getContext(), "礼物已送出");
                    sendRoomGiftMessage("GIVE_GIFT", response.getInfo(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), number, target_name,
                            target_id, info.getDemond());
                    // After a successful gift, the ranking is refreshed and the dialog is told it
                    // succeeded. A refused gift only shows the server message.
                    getRankingData();
                    onGiveSuccessListener.onGiveSuccess();
                } else {
                    // The request went through but the server refused the gift, so its message is
                    // shown and the dialog is not notified.
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    private void setGiftAnimListData(BroadcastMessageBean liveDetailsInfoBean) {
        giftAnimList.offer(liveDetailsInfoBean);//队列尾部添加
        // The gift is queued on the caller's thread, but the idle check and view changes run on
        // the UI thread, where the animation callbacks also run.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //列表有数据并且当前没有播放
                if (isStartGiftAnim && giftAnimList.size() > 0) {
                    mBinding.llGiftNotice.setVisibility(View.VISIBLE);
                    mBinding.ivGiftNotice.setVisibility(View.GONE);
                    // The notice bar is shown but disabled while gifts play, and the notice icon
                    // is hidden.
                    mBinding.llGiftNotice.setEnabled(false);//禁用view
                    isStartGiftAnim = false;
                    startGiftAnim();
                }
            }
        });
    }

    /**
     * Plays the head of the queue. Every finished, skipped or failed animation calls back here, so
     * the queue drains one gift at a time until it is empty.
     */
    private void startGiftAnim() {
        if (giftAnimList.size() > 0) {
            // 开始播放礼物动画
            final BroadcastMessageBean broadcastMessageBean = giftAnimList.poll();//移除头部位置元素，返回该位置元素
            final GiveGiftBean.InfoBean infoBean = broadcastMessageBean.getGiftsBean();
            // A gift is treated as a box only when it has details and the first detail's title
            // differs from the box title. Otherwise its own effect file is played.
            if (infoBean.getDetails() != null && infoBean.getDetails().size() > 0 && !infoBean.getTitle().equals(infoBean.getDetails().get(0).getTitle())) {
                // 播放盒子礼物动画
                setBoxAnimator(broadcastMessageBean);
            } else {
                try {
                    // Installs a 128 MiB (134,217,728 bytes) HTTP response cache in the "svga"
                    // folder of the app cache. This is done before each effect plays.
                    HttpResponseCache.install(new File(mContext.getApplicationContext().getCacheDir(), "svga"), 1024 * 1024 * 128);
                    // 播放svga礼物动画
                    setSvgaAnimator(broadcastMessageBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The queue is empty, so the next setGiftAnimListData call starts a fresh chain.
            isStartGiftAnim = true;
        }
    }

    private void setBoxAnimator(final BroadcastMessageBean broadcastMessageBean) {
        final GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        final String user_name = broadcastMessageBean.getUser_name();//送礼人名称
        final int number = broadcastMessageBean.getNumber();//连击数量
        final String target_name = broadcastMessageBean.getTarget_name();//收礼人名称
        // target_id and target_name are parallel comma lists. The k-th name belongs to the k-th
        // uid, so an uid with no match leaves the name empty.
        final String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        final String[] selectNameList = target_name.split(",");

        final List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();

        for (GiveGiftBean.InfoBean giftBean : giftsBean.getDetails()) {
            // 收礼人UID
            String gid = String.valueOf(giftBean.getTarget_id());
            String giftName = "";
            // 查找收礼人名称
            for (int k = 0; k < selectUidList.length; k++) {
                if (gid.equals(selectUidList[k])) {
                    giftName = selectNameList[k];
                    break;
                }
            }
            BroadcastMessageGiftBean broadcastMessageGiftBean = setGiftList(user_name, broadcastMessageBean.getUser_avatar(), giftName, giftBean.getIcon(), giftBean.getTitle(), number);
            broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
            final int index;
            // The index is -1 for the room owner, -2 for a receiver with no seat, or the
            // receiver's position in broadcastSeatList. That position is also used as the child
            // index in llRoomSeats, so the two must stay in the same order.
            if (broadcastBean.getUser_id() == Integer.parseInt(gid)) {
                index = -1;
            } else {
                int seatIndex = -2;
                for (int i = 0; i < broadcastSeatList.size(); i++) {
                    if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(gid)) {
                        seatIndex = i;
                        break;
                    }
                }
                index = seatIndex;
            }
            if (selectUidList.length > 1) {
                // With several receivers the notice shows their count, not a name. With one
                // receiver the matched name is highlighted.
                mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s", user_name, selectUidList.length, giftsBean.getTitle(), number), user_name, ""));
            } else {
                mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", user_name, giftName, giftBean.getTitle(), number), user_name, giftName));
            }
            final ImageView imageView = new ImageView(mContext);
            Glide.with(mContext).load(giftBean.getIcon()).into(imageView);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // The icon is a fixed 200px square centred in cl_animation, so the flight starts from
            // the middle of that area.
            layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_200);
            layoutParams.topToTop = R.id.cl_animation;
            layoutParams.bottomToBottom = R.id.cl_animation;
            layoutParams.leftToLeft = R.id.cl_animation;
            layoutParams.rightToRight = R.id.cl_animation;
            mBinding.clAnimation.addView(imageView, layoutParams);
            {
                final View targetView;
                if (index == -1) {
                    targetView = mBinding.seatHouseOwner;
                } else if (index == -2) {
                    targetView = mBinding.roomDanmu;
                } else {
                    targetView = mBinding.llRoomSeats.getChildAt(index);
                }
                int[] locations = new int[2];

                targetView.getLocationOnScreen(locations);
                // The flight ends at the centre of the target. For example, a seat at (500, 300)
                // that is 100x80 gives (550, 340). An icon centred at (360, 640) then translates
                // by (190, -300).
                int endX = locations[0] + targetView.getWidth() / 2;
                int endY = locations[1] + targetView.getHeight() / 2;
                //收礼人在麦上时飞向对应座位
                if (index != -2) {
                    // Posted so the new view has been laid out before its size and screen position
                    // are read. Before layout, both would be zero.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] locations = new int[2];
                            imageView.getLocationOnScreen(locations);
                            int startX = locations[0] + imageView.getWidth() / 2;
                            int startY = locations[1] + imageView.getHeight() / 2;
                            //原地停留1秒
                            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 1);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(1 * 1000);
                            animatorSet.play(animator);
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    ObjectAnimator translation_x = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX - startX);//x轴的移动
                                    ObjectAnimator translation_y = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY - startY);//y轴的移动
                                    // The icon shrinks to 30% while it flies, and both run for the
                                    // same second.
                                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.3f);
                                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.3f);

                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.setDuration(1 * 1000);
                                    animatorSet.play(translation_x).with(translation_y).with(scaleX).with(scaleY);
                                    animatorSet.start();
                                    animatorSet.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            mBinding.clAnimation.removeView(imageView);
                                            startGiftAnim();
                                            super.onAnimationEnd(animation);
                                        }
                                    });
                                    super.onAnimationEnd(animation);
                                }
                            });
                        }
                    });
                } else {
                    // A receiver with no seat has no flight, so the icon is dropped and the queue
                    // moves on once the view is posted.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            startGiftAnim();
                            mBinding.clAnimation.removeView(imageView);
                        }
                    });

                }
            }
        }
        // One danmu entry per box detail, added after all details are handled.
        mBinding.giftDanmu.add(broadcastMessageGiftBeanList);

    }

    private void setSvgaAnimator(final BroadcastMessageBean broadcastMessageBean) throws MalformedURLException {
        final GiveGiftBean.InfoBean giftsBean = broadcastMessageBean.getGiftsBean();
        final String user_name = broadcastMessageBean.getUser_name();//送礼人名称
        final int number = broadcastMessageBean.getNumber();//连击数量
        final String target_name = broadcastMessageBean.getTarget_name();//收礼人名称
        final String[] selectUidList = broadcastMessageBean.getTarget_id().split(",");
        final String[] selectNameList = target_name.split(",");

        final List<BroadcastMessageGiftBean> broadcastMessageGiftBeanList = new ArrayList<>();

        final SVGAImageView svgaImageView = new SVGAImageView(mContext);
        // The main effect plays once. Its onFinished starts the per-receiver part.
        svgaImageView.setLoops(1);
        // Keeps the last frame on screen after the effect stops, until clear() is called.
        svgaImageView.setClearsAfterStop(false);
        final SVGAImageView svgaSpecialView = new SVGAImageView(mContext);
        svgaSpecialView.setLoops(-1);
        svgaSpecialView.setClearsAfterStop(false);
        final List<SVGAImageView> imageViews = new ArrayList<>();

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.topToTop = R.id.cl_animation;
        params.bottomToBottom = R.id.cl_animation;
        params.leftToLeft = R.id.cl_animation;
        params.rightToRight = R.id.cl_animation;
        // Both effect views fill cl_animation, and the count overlay is added after the main
        // effect so it draws on top.
        mBinding.clAnimation.addView(svgaImageView, params);
        mBinding.clAnimation.addView(svgaSpecialView, params);

        //new parser
        SVGAParser parser = new SVGAParser(mContext);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                // The count overlay plays only when an asset named after the count exists. For
                // example, number 10 looks for "10个.svga".
                if (isFileExists(String.format("%s个.svga", number))) {
                    new SVGAParser(mContext).decodeFromAssets(String.format("%s个.svga", number), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaSpecialView.setImageDrawable(drawable);
                            svgaSpecialView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    });
                }
                String giftNames = "";
                // Every split yields at least one element, so this loop runs at least once and
                // giftNames always ends with a comma.
                for (int k = 0; k < selectUidList.length; k++) {
                    String gid = selectUidList[k];
                    String giftName = selectNameList[k];
                    giftNames = giftNames + giftName + ",";
                    // 判断是否是房主
                    final int index;
                    if (broadcastBean.getUser_id() == Integer.parseInt(gid)) {
                        index = -1;
                    } else {
                        // 判断是否在麦上
                        int seatIndex = -2;
                        for (int i = 0; i < broadcastSeatList.size(); i++) {
                            if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(gid)) {
                                seatIndex = i;
                                break;
                            }
                        }
                        //-2表示不在麦上
                        index = seatIndex;
                    }
                    // Only receivers on a seat or the owner get a small copy of the effect. The
                    // seat index is kept in the tag, so onFinished below only ever sees -1 or a
                    // seat index.
                    if (index != -2) {
                        SVGAImageView smallSvgaImageView = new SVGAImageView(mContext);
                        smallSvgaImageView.setLoops(1);
                        smallSvgaImageView.setClearsAfterStop(false);
                        smallSvgaImageView.setTag(index);
                        smallSvgaImageView.setImageDrawable(drawable);
                        imageViews.add(smallSvgaImageView);
                    }
                    if (selectUidList.length > 1) {
                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s", user_name, selectUidList.length, giftsBean.getTitle(), number), user_name, ""));
                    } else {
                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", user_name, giftName, giftsBean.getTitle(), number), user_name, giftName));
                    }
                }
                // Drops the trailing comma, so "Ann,Bob," becomes "Ann,Bob".
                String giftname = giftNames.substring(0, giftNames.length() - 1);
                BroadcastMessageGiftBean broadcastMessageGiftBean = setGiftList(user_name, broadcastMessageBean.getUser_avatar(), giftname, giftsBean.getIcon(), giftsBean.getTitle(), number);
                broadcastMessageGiftBeanList.add(broadcastMessageGiftBean);
                mBinding.giftDanmu.add(broadcastMessageGiftBeanList);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                // A failed decode still advances the queue, so one bad effect does not stop later
                // gifts.
                startGiftAnim();
                LogUtils.e("播放svga动画失败");
            }
        };

        String cacheAbsoluteDest = SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/";

        // The cached file name is built from the same key passed to _decodeFromCacheKey, so the
        // existence check and the decode look at the same entry.
        File cacheFile = new File(cacheAbsoluteDest + SVGAUtil.buildCacheKey(giftsBean.getEffect()) + ".svga");

        if (cacheFile.exists()) {
            Log.i("FragmentLiveRoom", "已找到缓存");
            // 如果文件存在的话就加载缓存文件
            parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(giftsBean.getEffect()), parseCompletion);
        } else {
            Log.i("FragmentLiveRoom", "未找到缓存");
            // 如果不存在的话就用url从网络加载
            parser.decodeFromURL(new URL(giftsBean.getEffect()), parseCompletion);
        }

        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // When the main effect ends, each seated receiver's copy is added and flown to its
                // seat. The main and count views stay until such a copy finishes its own playback.
                if (imageViews.size() > 0) {
                    for (SVGAImageView imageView : imageViews) {
                        final int index = (int) imageView.getTag();
                        final View targetView;
                        if (index == -1) {
                            targetView = mBinding.seatHouseOwner;
                        } else {
                            targetView = mBinding.llRoomSeats.getChildAt(index);
                        }
                        int[] endLocationLet = new int[2];
                        targetView.getLocationOnScreen(endLocationLet);
                        final int endX = endLocationLet[0] + targetView.getWidth() / 2;
                        final int endY = endLocationLet[1] + targetView.getHeight() / 2;

                        imageView.stepToPercentage(1, true);
                        mBinding.clAnimation.addView(imageView, params);
                        imageView.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                int[] locations = new int[2];
                                imageView.getLocationOnScreen(locations);
                                int startX = locations[0] + imageView.getWidth() / 2;
                                int startY = locations[1] + imageView.getHeight() / 2;

                                ObjectAnimator translation_x = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX - startX);
                                ObjectAnimator translation_y = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY - startY);
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.3f);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.3f);

                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.setDuration(1 * 1000);
                                animatorSet.play(translation_x).with(translation_y).with(scaleX).with(scaleY);
                                animatorSet.start();

                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Each copy that has landed is cleared and removed before
                                        // the queue advances.
                                        imageView.clear();
                                        mBinding.clAnimation.removeView(imageView);
                                        startGiftAnim();
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                // The shared effect views are removed only after a small copy has
                                // finished, so the full-screen effect stays visible until then.
                                svgaImageView.clear();
                                svgaSpecialView.clear();
                                mBinding.clAnimation.removeView(svgaImageView);
                                mBinding.clAnimation.removeView(svgaSpecialView);
                            }

                            @Override
                            public void onRepeat() {
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }
                        });
                    }
                } else {
                    // No receiver is seated, so nothing flies. The views are cleared and the next
                    // gift starts at once.
                    svgaImageView.clear();
                    svgaSpecialView.clear();
                    mBinding.clAnimation.removeView(svgaImageView);
                    mBinding.clAnimation.removeView(svgaSpecialView);
                    startGiftAnim();
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }
}
