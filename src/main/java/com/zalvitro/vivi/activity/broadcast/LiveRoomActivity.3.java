package com.zalvitro.vivi.activity.broadcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.http.HttpResponseCache;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LiveRoomActivity extends TakePhotoActivity implements
    AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
  private ActivityLiveRoomBinding mBinding; //数据绑定
  private Context mContext;//上下文
  private LoginInfoBean.InfoBean loginInfoBean;//用户信息

  //广播信息
  private List<SeatsBean> broadcastSeatList = new ArrayList<>();
  private BroadcastBean.InfoBean broadcastBean;

  /**
   * Pending gift messages in FIFO order, polled one at a time by startGiftAnim.
   */
  private LinkedList<BroadcastMessageBean> giftAnimList = new LinkedList<>();
  /**
   * True means no gift animation is running.
   */
  private boolean isStartGiftAnim = true;

  //发送礼物
  private void giveGift(String target_ids, String target_name, GiftListBean.InfoBean.GiftsBean giftBean, int gift_number, int give_gift_state) {
    showLoadingDialog();
    BroadcastModel.getInstance().giveGift(target_ids, giftBean.getId(), gift_number, give_gift_state, new HttpAPIModel.HttpAPIListener<GiveGiftBean>() {
      @Override
      public void onSuccessResponse(GiveGiftBean broadcastInfoBean) {
        // The loading dialog is hidden on both the success and failure paths.
        hideLoadingDialog();
        // On success the room gift message is sent and the ranking refreshed. Otherwise the
        // server's error text is shown.
        if (broadcastInfoBean.isRet()) {
          sendRoomGiftMessage("GIVE_GIFT", broadcastInfoBean.getInfo(), loginInfoBean.getUser_nicename(),
              loginInfoBean.getAvatar(), gift_number, target_name, target_ids);
          getRankingData();
        } else {
          ToastKit.showShort(mContext, broadcastInfoBean.getErrMsg());
        }
      }

      @Override
      public void onFailResponse(String error_content, int check_result) {
        hideLoadingDialog();
        ToastKit.showShort(mContext, error_content);
      }
    });
  }

  //将消息加入礼物队列
  private void setGiftAnimListData(BroadcastMessageBean bean) {
    getBroadcast();
    // The message is queued on the calling thread. The idle check and the start run on the UI
    // thread because they touch views.
    giftAnimList.offer(bean);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The flag lets only one animation chain run at a time. Messages that arrive while it is
        // false stay queued and are drained by startGiftAnim when each animation ends.
        if (isStartGiftAnim && giftAnimList.size() > 0) {
          mBinding.llGiftNotice.setVisibility(View.VISIBLE);
          mBinding.ivGiftNotice.setVisibility(View.GONE);

          mBinding.llGiftNotice.setEnabled(false);
          isStartGiftAnim = false;

          startGiftAnim();
        }
      }
    });
  }

  //开始动画
  private void startGiftAnim() {
    if (giftAnimList.size() > 0) {
      BroadcastMessageBean bean = giftAnimList.poll();
      GiveGiftBean.InfoBean infoBean = bean.getGiftsBean();
      // A gift is handled as a box only when it has details and the first detail's title differs
      // from the gift's own title; anything else goes down the SVGA path.
      if (infoBean.getDetails() != null && infoBean.getDetails().size() > 0
          && !infoBean.getTitle().equals(infoBean.getDetails().get(0).getTitle())) {
        setBoxAnimator(bean);
      } else {
        try {
          // The response cache is 128 * 1024 * 1024 = 134,217,728 bytes under cacheDir/svga. Any
          // exception in this block is only printed.
          HttpResponseCache.install(new File(getApplicationContext().getCacheDir(), "svga"), 128 * 1024 * 1024);
          setSvgaAnimator(bean);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      // With the queue empty, the flag is reset so the next queued message starts a new chain.
      isStartGiftAnim = true;
    }
  }

  //礼包动画
  private void setBoxAnimator(BroadcastMessageBean bean) {
    GiveGiftBean.InfoBean giftsBean = bean.getGiftsBean();
    String user_name = bean.getUser_name();
    int number = bean.getNumber();
    String target_name = bean.getTarget_name();

    // target_id and target_name are parallel comma-separated lists: entry k of one belongs to
    // entry k of the other.
    String[] target_id_list = bean.getTarget_id().split(",");
    String[] target_name_list = target_name.split(",");

    List<BroadcastMessageGiftBean> messageGiftBeanList = new ArrayList<>();

    for (int j = 0; j < giftsBean.getDetails().size(); j++) {
      GiveGiftBean.InfoBean child = giftsBean.getDetails().get(j);
      String child_target_id = String.valueOf(child.getTarget_id());

      // Stays empty when the detail's target id is not in target_id_list.
      String target_name_ = "";

      for (int k = 0; k < target_id_list.length; k++) {//遍历target_id_list
        if (child_target_id.equals(target_id_list[k])) {//获取到target_id
          target_name_ = target_name_list[k];//保存target_name值
          break;
        }
      }

      BroadcastMessageGiftBean messageGiftBean = setGiftList(user_name, bean.getUser_avatar(), target_name_, child.getIcon(), child.getTitle(), number);
      messageGiftBeanList.add(messageGiftBean);

      //定位麦位
      int index;//-1房主，-2房间
      // Integer.parseInt throws NumberFormatException if the target id is not numeric. The index
      // is -1 for the room owner, -2 for a user on no seat, otherwise the seat position.
      if (broadcastBean.getUser_id() != Integer.parseInt(child_target_id)) {
        index = -2;
        for (int i = 0; i < broadcastSeatList.size(); i++) {
          if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(child_target_id)) {
            index = i;
            break;
          }
        }
      } else {
        index = -1;
      }

      //设置动画文字
      if (target_id_list.length > 1) {
        // Every detail rewrites the notice, so the text from the last detail is what remains. With
        // several targets it shows the target count, for example "A 送给 3人 box x1", and only the
        // sender is highlighted.
        mBinding.tvGiftNotice.setText(spannableString(String.format(
            "%s 送给 %s人 %s x%s", user_name, target_id_list.length, giftsBean.getTitle(), number), user_name, ""));
      } else {
        mBinding.tvGiftNotice.setText(spannableString(String.format(
            "%s 送给 %s %s x%s", user_name, target_name_, child.getTitle(), number), user_name, target_name_));
      }
      //获取麦位位置
      View locationBitmap;
      if (index == -1) {
        locationBitmap = mBinding.seatHouseOwner;
      } else if (index == -2) {
        locationBitmap = mBinding.roomDanmu;
      } else {
        locationBitmap = mBinding.seatHouseOwner;
      }
      int[] location = new int[2];
      locationBitmap.getLocationOnScreen(location);
      // This is the centre of the destination view: a location of (100, 400) and a width of 80
      // gives to_x = 140.
      final int to_x = location[0] + locationBitmap.getWidth() / 2;//获取麦位的中心点坐标x
      final int to_y = location[1] + locationBitmap.getHeight() / 2;//获取麦位的中心点坐标y

      ImageView imageView = new ImageView(mContext);
      Glide.with(mContext).load(child.getIcon()).into(imageView);

      /*建立布局*/
      ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
      params2.width = (int) getResources().getDimension(R.dimen.qb_px_200);
      params2.height = (int) getResources().getDimension(R.dimen.qb_px_200);
      params2.topToTop = R.id.cl_animation;
      params2.bottomToBottom = R.id.cl_animation;
      params2.leftToLeft = R.id.cl_animation;
      params2.rightToRight = R.id.cl_animation;
      mBinding.clAnimation.addView(imageView, params2);

      if (index != -2) {//礼物动画
        // Posting waits until the view is laid out, so getWidth and getLocationOnScreen return
        // real values instead of 0.
        imageView.post(new Runnable() {
          @Override
          public void run() {
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            int from_x = location[0] + imageView.getWidth() / 2;//控件中心点x坐标
            int from_y = location[1] + imageView.getHeight() / 2;//控件中心点y坐标
            // Scaling from 1.0 to 1.0 changes nothing visible. It only holds the icon in place for
            // 1000 ms before the flight.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.0f);//无动作效果用于延迟
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.play(animatorX);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                // The icon moves by the offset between its own centre and the target centre while
                // shrinking to 30%, all over 1000 ms.
                ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(imageView, "translationX", 0, to_x - from_x);
                ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(imageView, "translationY", 0, to_y - from_y);
                ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.3f);
                ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.3f);

                AnimatorSet set = new AnimatorSet();
                set.setDuration(1000);
                set.play(animatorTranslateX).with(animatorTranslateY).with(animatorScaleX).with(animatorScaleY);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    mBinding.clAnimation.removeView(imageView);
                    // The next queued message is started only after this icon has finished and
                    // been removed.
                    startGiftAnim();
                    super.onAnimationEnd(animation);
                  }
                });
                super.onAnimationEnd(animation);
              }
            });
          }
        });
      } else {//不在麦位上，不播放飞行动画
        // For a user on no seat the icon is removed on the next frame without any flight, and the
        // queue moves on.
        imageView.post(new Runnable() {
          @Override
          public void run() {
            startGiftAnim();
            mBinding.clAnimation.removeView(imageView);
          }
        });
      }
    }

    //添加弹幕信息
    mBinding.giftDanmu.add(messageGiftBeanList);
  }

  //svga动画
  private void setSvgaAnimator(BroadcastMessageBean svgaMessageBean) throws MalformedURLException {
    GiveGiftBean.InfoBean giftsBean = svgaMessageBean.getGiftsBean();
    String user_name = svgaMessageBean.getUser_name();
    int number = svgaMessageBean.getNumber();
    String target_name = svgaMessageBean.getTarget_name();

    String[] target_id_list = svgaMessageBean.getTarget_id().split(",");
    String[] target_name_list = target_name.split(",");

    List<BroadcastMessageGiftBean> messageGiftBeanList = new ArrayList<>();

    SVGAImageView svgaImageView = new SVGAImageView(mContext);
    // The main effect plays once and keeps its last frame until it is cleared.
    svgaImageView.setLoops(1);//设置动画循环播放的次数
    svgaImageView.setClearsAfterStop(false);//播放结束后保留最后一帧
    SVGAImageView specialView = new SVGAImageView(mContext);
    // The number overlay loops with -1 until it is cleared when the main effect's flight or
    // cleanup runs.
    specialView.setLoops(-1);//设置动画循环播放的次数
    specialView.setClearsAfterStop(false);//播放结束后保留最后一帧
    List<SVGAImageView> svgaImageList = new ArrayList<>();//飞向麦位的礼物效果

    /*建立布局*/
    ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
    // These values replace the constructor size, so both views fill cl_animation. The same params
    // object is reused for the fly views.
    params2.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
    params2.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
    params2.topToTop = R.id.cl_animation;
    params2.bottomToBottom = R.id.cl_animation;
    params2.leftToLeft = R.id.cl_animation;
    params2.rightToRight = R.id.cl_animation;
    mBinding.clAnimation.addView(svgaImageView, params2);
    mBinding.clAnimation.addView(specialView, params2);//设置第二个動畫效果

    SVGAParser parser = new SVGAParser(mContext);

    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(SVGAVideoEntity videoItem) {
        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);

        // 具体播放的效果
        if (isFileExists(String.format("%s个.svga", number))) {
          new SVGAParser(mContext).decodeFromAssets(String.format("%s个.svga", number), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
              SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
              specialView.setImageDrawable(svgaDrawable);
              specialView.startAnimation();
            }

            @Override
            public void onError() {
              LogUtils.e("播放svga动画失败");
            }
          });
        }

        for (int j = 0; j < target_id_list.length; j++) {//遍历target_id_list
          String child_target_id = target_id_list[j];
          // target_name must have at least as many comma-separated entries as target_id, otherwise
          // this index goes out of bounds.
          String child_target_name = target_name_list[j];

          //设置messageGiftBean
          BroadcastMessageGiftBean messageGiftBean = setGiftList(user_name, svgaMessageBean.getUser_avatar(), child_target_name, giftsBean.getIcon(), giftsBean.getTitle(), number);
          messageGiftBeanList.add(messageGiftBean);

          //找到mic_position对应的数据开始定位
          int index;//下标，-1房主，-2房间
          if (broadcastBean.getUser_id() != Integer.parseInt(child_target_id)) {
            index = -2;
            for (int i = 0; i < broadcastSeatList.size(); i++) {
              if (broadcastSeatList.get(i).getUser_id() == Integer.parseInt(child_target_id)) {
                index = i;
                break;
              }
            }
          } else {
            index = -1;
          }

          //加入附加动画组
          if (index != -2) {//index不为-2时
            SVGAImageView effectSvgaImageView = new SVGAImageView(mContext);
            effectSvgaImageView.setLoops(1);//设置动画循环播放的次数
            effectSvgaImageView.setClearsAfterStop(false);//播放结束后保留最后一帧
            effectSvgaImageView.setTag(index);
            // All fly views share the one drawable decoded for this gift.
            effectSvgaImageView.setImageDrawable(svgaDrawable);
            svgaImageList.add(effectSvgaImageView);
          }

          //设置动画文字
          if (target_id_list.length > 1) {
            mBinding.tvGiftNotice.setText(spannableString(String.format(
                "%s 送给 %s人 %s x%s", user_name, target_id_list.length, giftsBean.getTitle(), number), user_name, ""));
          } else {
            mBinding.tvGiftNotice.setText(spannableString(String.format(
                "%s 送给 %s %s x%s", user_name, child_target_name, giftsBean.getTitle(), number), user_name, child_target_name));
          }
        }

        //添加弹幕信息
        mBinding.giftDanmu.add(messageGiftBeanList);

        // 设置动画
        svgaImageView.setImageDrawable(svgaDrawable);
        svgaImageView.startAnimation();//开始动画
      }

      @Override
      public void onError() {
        // On a parse error the next message is started so the queue does not stall.
        startGiftAnim();
        LogUtils.e("播放svga动画失败");
      }
    };

    // A cached file at this path is decoded by its cache key. Otherwise the effect is fetched from
    // its URL, and new URL throws MalformedURLException for a bad address.
    File cacheDir = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(giftsBean.getEffect()) + ".svga");
    if (cacheDir.exists()) {
      Log.i("GiftAnim", "已找到缓存");
      parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(giftsBean.getEffect()), parseCompletion);
    } else {
      Log.i("GiftAnim", "未找到缓存");
      parser.decodeFromURL(new URL(giftsBean.getEffect()), parseCompletion);
    }

    svgaImageView.setCallback(new SVGACallback() {
      @Override
      public void onPause() {
      }

      @Override
      public void onFinished() {

        // With no fly views, the effect views are removed and the queue advances immediately.
        if (svgaImageList.size() > 0) {
          for (SVGAImageView svgaView : svgaImageList) {
            int index = (int) svgaView.getTag();

            //获取麦位位置
            View locationBitmap;
            if (index == -1) {
              locationBitmap = mBinding.seatHouseOwner;
            } else {
              locationBitmap = mBinding.seatHouseOwner;
            }

            int[] location = new int[2];
            locationBitmap.getLocationOnScreen(location);
            final int to_x = location[0] + locationBitmap.getWidth() / 2;//获取麦位的中心点坐标x
            final int to_y = location[1] + locationBitmap.getHeight() / 2;//获取麦位的中心点坐标y

            // Starting playback at the final frame makes onFinished fire almost at once, so the
            // flight below begins from the effect's last frame without replaying it.
            svgaView.stepToPercentage(1, true);

            mBinding.clAnimation.addView(svgaView, params2);

            svgaView.setCallback(new SVGACallback() {

              @Override
              public void onPause() {
              }

              @Override
              public void onFinished() {
                int[] location = new int[2];
                svgaView.getLocationOnScreen(location);
                int from_x = location[0] + svgaView.getWidth() / 2;//控件中心点x坐标
                int from_y = location[1] + svgaView.getHeight() / 2;//控件中心点y坐标

                ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(svgaView, "translationX", 0, to_x - from_x);
                ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(svgaView, "translationY", 0, to_y - from_y);
                ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(svgaView, "scaleX", 1.0f, 0.3f);
                ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(svgaView, "scaleY", 1.0f, 0.3f);

                AnimatorSet set = new AnimatorSet();
                set.setDuration(1000);
                set.play(animatorTranslateX).with(animatorTranslateY).with(animatorScaleX).with(animatorScaleY);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    svgaView.clear();
                    mBinding.clAnimation.removeView(svgaView);
                    // The next message starts once this fly view's flight has ended.
                    startGiftAnim();
                    super.onAnimationEnd(animation);
                  }
                });
                svgaImageView.clear();
                specialView.clear();
                mBinding.clAnimation.removeView(svgaImageView);
                mBinding.clAnimation.removeView(specialView);
              }

              @Override
              public void onRepeat() {
              }

              @Override
              public void onStep(int i, double v) {
              }
            });
          }
        } else {
          svgaImageView.clear();
          specialView.clear();
          mBinding.clAnimation.removeView(svgaImageView);
          mBinding.clAnimation.removeView(specialView);
          startGiftAnim();
        }
      }

      @Override
      public void onRepeat() {
      }

      @Override
      public void onStep(int i, double v) {
      }
    });
  }

  //设置弹幕礼物对象
  private BroadcastMessageGiftBean setGiftList(String name, String avatar, String target, String gift_effect, String gift_title, int number) {
    BroadcastMessageGiftBean bean = new BroadcastMessageGiftBean();
    bean.setName(name);
    bean.setAvatar(avatar);
    bean.setTarget(target);
    bean.setGift_effect(gift_effect);
    bean.setGift_title(gift_title);
    bean.setNumber(number);
    return bean;
  }

  //设置名字高亮的字符串
  private SpannableString spannableString(String name, String first, String second) {
    SpannableString spannableString = new SpannableString(name);
    // Both first and second must occur in name, otherwise indexOf returns -1 and setSpan throws.
    // Only the first occurrence of each is coloured.
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), name.indexOf(first), name.indexOf(first) + first.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA88F2")), name.indexOf(second), name.indexOf(second) + second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  //判断有无这个文件
  private boolean isFileExists(String fileName) {
    //获取assets资源管理器
    AssetManager assets = getAssets();
    try {
      //通过管理器获得assets中的所有文件，返回数组
      String[] fileNames = assets.list("");
      //遍历数组
      for (int i = 0; i < fileNames.length; i++) {
        // Only top-level asset names are compared. The requested name is trimmed but the listed
        // names are not.
        if (fileNames[i].equals(fileName.trim())) {
          return true;
        }
      }
      return false;
    } catch (IOException e) {//读取assets失败
      e.printStackTrace();
      return false;
    }
  }
}
