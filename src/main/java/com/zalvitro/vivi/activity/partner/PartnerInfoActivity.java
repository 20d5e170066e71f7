/*
 * Shows one partner's skill detail and lets the user chat, order, follow or unfollow, play a voice
 * sample and open recommended partners. The fields id, userId and title come from the launching
 * route. initView builds the binding, the recommendation adapter and the order dialog, and
 * initData then requests the detail by id. The success callback fills the views and stores the
 * sound url, price, nickname and follow state that the click handlers set in initEvent read later.
 * Tapping a recommendation finishes this screen and opens the same screen for the other partner.
 */
package com.zalvitro.vivi.activity.partner;

import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talent.AnchorsAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityPartnerInfoBinding;
import com.zalvitro.vivi.dialog.OrderDialog;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.PartnerInfoBean;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.rongcloud.util.RongIMUtil;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImagePreViewUtil;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PartnerInfoActivity extends BaseActivity {
    /**
     * id picks the detail to fetch and is handed to the order dialog. userId identifies the
     * partner for chat, follow, avatar and the own-profile check. title fills the header and game
     * name.
     */
    int id;
    int userId;
    String title;
    private ActivityPartnerInfoBinding mBinding;
    /**
     * This is the list anchorsAdapter was built with. getData refills it in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<SkillsBean.InfoBean> playPartners;
    private AnchorsAdapter anchorsAdapter;
    private OrderDialog orderDialog;
    /**
     * url, userName, demond and costType are set only by a successful getData; until then userName
     * stays empty and the chat button does nothing.
     */
    private String url = "";
    private String userName = "";
    private int demond;
    private String costType;
    private AudioHelper audioHelper;
    /**
     * Decides whether a tap on tvFav calls delFav or addFav; it is set from the detail and then
     * flipped only by successful follow responses.
     */
    private boolean isFav = false;
    /**
     * Null until the first successful detail load; the photo click handler checks this before
     * reading shows.
     */
    private PartnerInfoBean partnerInfoBean;

    @Override
    protected void initView() {

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_partner_info);

        mBinding.head.tvCenter.setText(title);

        playPartners = new ArrayList<>();
        anchorsAdapter = new AnchorsAdapter(this, playPartners);
        // The same AudioHelper object is set on the adapter, so the recommendation rows and this
        // screen's voice sample use one player.
        audioHelper = AudioHelper.getInstance();
        audioHelper.setAudioListener(getAudioListener());
        anchorsAdapter.setAudioHelper(audioHelper);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvRecommend, this, 1, anchorsAdapter);

        //日期格式为yyyy-MM-dd HH:mm
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        // demond and costType still hold their initial values (0 and null) at this point. The price
        // and cost type are pushed into the dialog later, once the detail loads. The date is fixed
        // when the view is created, not when the dialog opens.
        orderDialog = new OrderDialog(this, title, demond, costType, date, 1, UserInfoHelper.getDemond(this), id, userId);
    }

    @Override
    protected void initData() {


        getData();
    }

    private void getData() {
        PaidanModel.getInstance().getPartnerDetailInfo(id, new HttpAPIModel.HttpAPIListener<PartnerInfoBean>() {
            @Override
            public void onSuccessResponse(PartnerInfoBean object) {
                // When ret is false nothing changes on screen and no message is shown.
                if (object.isRet()) {
                    fillView(object);
                    // fillView reads the response directly, so it does not depend on the fields
                    // assigned after it.
                    partnerInfoBean = object;
                    isFav = object.getInfo().isHas_faved();
                    url = object.getInfo().getSound();
                    demond = object.getInfo().getDemond();
                    userName = object.getInfo().getUser_nicename();
                    // Builds the price label, for example demond 30 gives "30/" followed by the
                    // label PriceTypeUtil returns for the price type.
                    costType = object.getInfo().getDemond() + "/" + PriceTypeUtil.getType(PartnerInfoActivity.this, object.getInfo().getPrice_type());
                    orderDialog.setCostType(costType);
                    orderDialog.setCost(demond);
                    // Clear then addAll replaces the recommendations instead of appending them on
                    // a repeat load.
                    playPartners.clear();
                    playPartners.addAll(object.getInfo().getRecommends());
                    anchorsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(PartnerInfoActivity.this, msg);
            }
        });
    }

    private void fillView(PartnerInfoBean object) {
        GlideUtil.getInstance().load(this, mBinding.ivAvatar, object.getInfo().getAvatar());
        mBinding.tvGameName.setText(title);
        // Compares the logged-in id with the route's userId, not a field of the detail, to hide
        // following oneself.
        if (UserInfoHelper.getLoginUserInfo(this).getId() == userId) {
            mBinding.tvFav.setVisibility(View.GONE);
        }
        mBinding.tvFav.setText(object.getInfo().isHas_faved() ? "已关注" : "关注");
        mBinding.tvName.setText(object.getInfo().getUser_nicename());
        mBinding.tvScore.setText("评分  " + object.getInfo().getRate());
        mBinding.tvOrderNum.setText("接单数  " + object.getInfo().getOrders());
        // Unlike costType this uses fixed labels: price_type 0 gives "局", any other value gives
        // "半小时", e.g. demond 30 with type 1 shows "30/半小时".
        mBinding.tvCost.setText(object.getInfo().getDemond() + "/" + (object.getInfo().getPrice_type() == 0 ? "局" : "半小时"));
        // Concatenating with "" turns a null memo into the text "null" rather than passing null to
        // setText.
        mBinding.tvSummary.setText(object.getInfo().getMemo() + "");
        mBinding.tvDuration.setText(object.getInfo().getSound_length() + "s");

        // The photo shows the first show entry; with none it keeps the layout's image.
        if (object.getInfo().getShows().size() > 0) {
            GlideUtil.getInstance().load(this, mBinding.ivPhoto, object.getInfo().getShows().get(0).getUrl());
        }
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });

        mBinding.btnChat.setOnClickListener(view -> {
            // Opens a conversation with the partner, passing the nickname and userId as a string,
            // only once the detail has supplied a nickname.
            if (!userName.equals("")) {
                RongIMUtil.goConversationView(this, userName, userId + "");
            }
        });
        mBinding.btnOrder.setOnClickListener(view -> {
            orderDialog.show();
        });
        mBinding.llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio();
            }
        });
        anchorsAdapter.setListener(new AnchorsAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Finishing first keeps repeated hops through recommendations from stacking
                // screens; the new screen gets the clicked item's id, user id and title.
                finish();
                ArouteHelper.goPartnerDetail(playPartners.get(position).getId(), playPartners.get(position).getUser_id(), playPartners.get(position).getTitle()).navigation();
            }
        });
        mBinding.tvFav.setOnClickListener(view -> {
            if (isFav) {
                delFav();
            } else {
                addFav();
            }
        });
        mBinding.ivAvatar.setOnClickListener(view -> {
            ArouteHelper.personalInfoDetail(userId).navigation();
        });
        mBinding.ivPhoto.setOnClickListener(view -> {
            // Nothing to preview until a detail with a show entry has loaded.
            if (partnerInfoBean == null || partnerInfoBean.getInfo().getShows().size() == 0) {
                return;
            }
            List<String> list = new ArrayList<>();
            list.add(partnerInfoBean.getInfo().getShows().get(0).getUrl());
            ImagePreViewUtil.checkBigImg(this, false, false, list, 0);
        });

    }

    private void playAudio() {
        // Playback only runs on Lollipop or later; on older devices the tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // A failed download reaches onFailed, which does nothing. Only an exception thrown
                // directly by downloadFile reaches the catch and shows the error toast.
                FileUtil.downloadFile(url, new FileUtil.OnDownloadListener() {
                    @Override
                    public void onSuccess(String file) {
                        // Pausing, stopping and releasing before setFileName tears down any sample
                        // already playing, so the player is initialised fresh for the downloaded
                        // file.
                        audioHelper.pause();
                        audioHelper.stop();
                        audioHelper.releaseAudio();
                        audioHelper.setFileName(file);
                        audioHelper.initPlayAudio();
                        audioHelper.playAudio();
                    }

                    @Override
                    public void onFailed(Exception e) {

                    }
                });
            } catch (Exception e) {
                ToastKit.showShort(this, "播放音频错误");
            }
        }
    }

    private void addFav() {
        // The loading dialog is hidden in both callbacks. isFav and the label change only when ret
        // is true, so a rejected request leaves the follow state unchanged.
        showLoadingDialog();
        FriendModel.getInstance().addFav(userId + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean object) {
                hideLoadingDialog();
                if (object.isRet()) {
                    isFav = true;
                    mBinding.tvFav.setText("已关注");
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(PartnerInfoActivity.this, msg);
            }
        });
    }

    private void delFav() {
        // Mirrors addFav: the state and label go back to unfollowed only on a response with ret
        // true.
        showLoadingDialog();
        FriendModel.getInstance().delFav(userId + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean object) {
                hideLoadingDialog();
                if (object.isRet()) {
                    isFav = false;
                    mBinding.tvFav.setText("关注");
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(PartnerInfoActivity.this, msg);
            }
        });
    }

    /**
     * Every callback is empty, so player events cause no view changes on this screen.
     */
    private AudioHelper.OnAudioListener getAudioListener() {
        return new AudioHelper.OnAudioListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onDuration(int duration) {

            }
        };
    }
}
