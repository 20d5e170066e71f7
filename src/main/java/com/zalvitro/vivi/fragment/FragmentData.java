/*
 * Shows one user's profile data page as a four-column gift grid whose adapter carries two header
 * views: a photo grid with a signature line, and a rewards strip with the gift-wall title.
 * initData reads the id argument, fetches the profile through UserModel and refills the shared
 * lists mPhotosBeans, imgUrl, mGiftsBeans and mRewardsBeans before notifying their adapters.
 * Tapping a photo opens ImagePreview over imgUrl. Deleting from the preview or from its menu calls
 * the server and then removes the same index from mPhotosBeans and imgUrl, so those two lists must
 * stay index-aligned. New photos come in through getImgEvent via EventBus (registered in bind,
 * unregistered in onDestroy), are base64-encoded, uploaded, and appended to both lists.
 */
package com.zalvitro.vivi.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewAdapter;
import cc.shinichi.library.view.listener.OnDeleteClickListener;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.adapter.personal.AddImgAdapter;
import com.zalvitro.vivi.adapter.personal.GiftAdapter;
import com.zalvitro.vivi.adapter.personal.RewardsAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentDataBinding;
import com.zalvitro.vivi.databinding.ItemDataInfoBinding;
import com.zalvitro.vivi.databinding.ItemDataRewardsBinding;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.event.ImgEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.PhotoUpBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentData extends BaseFragment {


    /**
     * Profile user id, read from the "id" argument and left at 0 when there are no arguments;
     * comparing it with the logged-in user's id decides every owner-only feature below.
     */
    private int id;

    /**
     * Stores the id under the key "id", which initData reads back.
     */
    public static FragmentData newInstance(int id) {
        FragmentData fragment = new FragmentData();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentDataBinding mBinding;
    private ItemDataInfoBinding mInfoBinding;
    private ItemDataRewardsBinding mRewardsBinding;

    private GiftAdapter mGiftGridAdapter;
    private List<PersonalInfoBean.GiftsBean> mGiftsBeans;
    /**
     * Reward icon URLs, one per reward id listed in the profile; an entry is null when
     * getRewardUrl finds no matching reward.
     */
    private List<String> mRewardsBeans;
    /**
     * Holds the photo beans in the same order as imgUrl, so a preview index can address both
     * lists.
     */
    private List<PersonalInfoBean.PhotoBean> mPhotosBeans;
    private RewardsAdapter mRewardsAdapter;
    //图片
    private List<String> imgUrl;
    //menu
    private MenuDialog menuDialog;
    //菜单的文字
    private List<String> menuList;

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        EventBus.getDefault().register(this);
        mPhotosBeans = new ArrayList<>();
        mRewardsBeans = new ArrayList<>();
        mGiftsBeans = new ArrayList<>();
        imgUrl = new ArrayList<>();
        // The gift adapter must exist before addHeadLayout runs, because that method attaches both
        // headers to it.
        mGiftGridAdapter = new GiftAdapter(getContext(), mGiftsBeans);
        addHeadLayout();
        // Gift wall uses four columns; the headers scroll with it because they belong to this
        // adapter.
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvGift, getContext(), 4, mGiftGridAdapter);

        menuList = new ArrayList<>();
    }


    private AddImgAdapter mAddImgAdapter;

    /**
     * Inflates the info and rewards layouts, wires their inner lists to the shared photo and
     * reward lists, and adds both views as headers; initEvent relies on mAddImgAdapter created
     * here, so bind must run first.
     */
    private void addHeadLayout() {

        // Inflated without a parent because the view becomes an adapter header, not a child of
        // this layout.
        View infoHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_data_info, null);
        mInfoBinding = DataBindingUtil.bind(infoHeader);
        mAddImgAdapter = new AddImgAdapter(mPhotosBeans, getContext());
        // Photos show in a five-column grid backed by mPhotosBeans.
        RecycleViewMangerUtil.setRecycleViewGrid(mInfoBinding.rvPhoto, getContext(), 5, mAddImgAdapter);
        View rewardsHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_data_rewards, null);
        mRewardsBinding = DataBindingUtil.bind(rewardsHeader);
        mRewardsAdapter = new RewardsAdapter(getContext(), mRewardsBeans);
        RecycleViewMangerUtil.setRecycleViewLl(mRewardsBinding.rvRewards, getContext(), 0, mRewardsAdapter);


        // Header order sets screen order: the photo/signature block sits above the rewards block.
        mGiftGridAdapter.addHeaderView(infoHeader);
        mGiftGridAdapter.addHeaderView(rewardsHeader);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_data;
    }

    private PersonalInfoBean.InfoBean userInfo;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing key also yields 0.
            id = arguments.getInt("id", 0);
        }

        // The loading dialog is hidden in both the success and failure callbacks.
        showLoadingDialog();
        UserModel.getInstance().getInfo(id, new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean response) {
                hideLoadingDialog();
                // When the server reports failure, nothing on screen changes and no message is
                // shown.
                if (response.isRet()) {
                    userInfo = response.getInfo();
                    // Falls back to a default signature text when the memo is empty or null.
                    mInfoBinding.tvMemo.setText(!TextUtils.isEmpty(response.getInfo().getMemo()) && response.getInfo().getMemo() != null ? response.getInfo().getMemo() : "本宝宝的个性签名还没想好呢");
                    if (response.getPhotos() != null) {
                        mPhotosBeans.clear();
                        mPhotosBeans.addAll(response.getPhotos());

                        // The adapter is put in owner mode only when this profile is the logged-in
                        // user's own.
                        mAddImgAdapter.setMe(id == UserInfoHelper.getLoginUserInfo(getContext()).getId());
                        mAddImgAdapter.notifyDataSetChanged();
                        // Appends each photo URL in response order, so imgUrl index i matches
                        // mPhotosBeans index i.
                        for (int i = 0; i < response.getPhotos().size(); i++) {
                            imgUrl.add(response.getPhotos().get(i).getUrl());
                        }
                    }
                    // The photo section is hidden only for another user's profile with no photos;
                    // on one's own profile it stays visible even when empty, e.g. 0 photos and id
                    // equal to the login id shows it.
                    if ((response.getPhotos() == null || response.getPhotos().size() == 0) && id != UserInfoHelper.getLoginUserInfo(getContext()).getId()){

                        mInfoBinding.rvPhoto.setVisibility(View.GONE);
                        mInfoBinding.tvPhoto.setVisibility(View.GONE);
                    }else {
                        mInfoBinding.rvPhoto.setVisibility(View.VISIBLE);
                        mInfoBinding.tvPhoto.setVisibility(View.VISIBLE);
                    }
                    if (response.getGifts() != null) {
                        mGiftsBeans.clear();
                        mGiftsBeans.addAll(response.getGifts());
                        mGiftGridAdapter.notifyDataSetChanged();
                        // The title shows the server gift count, e.g. a count of 12 gives the wall
                        // label with (12).
                        mRewardsBinding.tvGift.setText("礼物墙(" + response.getGift_count() + ")");
                    }
                    // Same rule as photos: the gift title is hidden only for another user with no
                    // gifts.
                    if ((response.getGifts() == null || response.getGifts().size() == 0) && id != UserInfoHelper.getLoginUserInfo(getContext()).getId()){
                        mRewardsBinding.tvGift.setVisibility(View.GONE);
                        mRewardsBinding.tvGift.setVisibility(View.GONE);
                    }else {
                        mRewardsBinding.tvGift.setVisibility(View.VISIBLE);
                        mRewardsBinding.tvGift.setVisibility(View.VISIBLE);
                    }
                    if (response.getRewards() != null) {
                        mRewardsBeans.clear();

                        // The profile's reward field is a comma-separated id list; "3,7" yields
                        // two lookups in the rewards catalogue and adds their icons in that order.
                        if (!TextUtils.isEmpty(response.getInfo().getRewards())) {
                            //拿到勋章的Id，根据勋章的id去比较图片
                            String[] split = response.getInfo().getRewards().split("\\,");
                            for (int i = 0; i < split.length; i++) {

                                mRewardsBeans.add(getRewardUrl(split[i], response.getRewards()));
                            }
                        }
                        mRewardsAdapter.notifyDataSetChanged();

                    }

                }

            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });

    }

    /**
     * Linear search of the catalogue for the first entry whose id equals the parsed text; returns
     * its icon, or null when nothing matches. Integer.valueOf requires each piece to be plain
     * integer text.
     */
    private String getRewardUrl(String reward, List<PersonalInfoBean.RewardsBean> list) {
        for (PersonalInfoBean.RewardsBean item : list) {
            if (item.getId() == Integer.valueOf(reward)) {
                return item.getIcon();
            }
        }
        return null;
    }

    @Override
    protected void initEvent() {

        mRewardsBinding.tvRewardsMore.setOnClickListener(v -> {
            ArouteHelper.rewards(1, id).navigation();
        });


        //展示点击图片
        mAddImgAdapter.setOnSHowClickListener(new AddImgAdapter.OnSHowClickListener() {
            @Override
            public void onShowClickListener(int position) {


                // Owner status controls whether the preview offers a delete button.
                boolean isOwner;
                //是不是个人
                if (id == UserInfoHelper.getLoginUserInfo(getContext()).getId()) {
                    isOwner = true;
                } else {
                    isOwner = false;
                }
                // With no URLs there is nothing to preview, so the tap is ignored.
                if (imgUrl.size() == 0 || imgUrl == null) {
                    return;
                }
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setIndex(position)//当前位置
                        .setImageList(imgUrl)//图集
                        .setShowDownButton(true)
                        .setShowDelete(isOwner)
                        .setOnDeleteClickListener(new OnDeleteClickListener() {
                            @Override
                            public void deleteClickListener(int index) {

                                // Relies on the preview index matching the mPhotosBeans index,
                                // which the index-aligned lists guarantee.
                                UserModel.getInstance().deletePhoto(mPhotosBeans.get(index).getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                    @Override
                                    public void onSuccessResponse(BaseResponseBean response) {
                                        //删除成功没的话
                                        mPhotosBeans.remove(index);
                                        mAddImgAdapter.notifyDataSetChanged();
                                        // Removing the same index from imgUrl keeps it aligned
                                        // with mPhotosBeans.
                                        imgUrl.remove(index);
                                    }

                                    @Override
                                    public void onFailResponse(String msg, int code) {
                                        ToastKit.showShort(getContext(), msg);
                                    }
                                });


                            }
                        })
                        .setOnRlMoreClickListener(new ImagePreview.OnRlMoreClickListener() {
                            @Override
                            public void onClick(Activity activity, List<ImageInfo> imageInfoList, ImagePreviewAdapter imagePreviewAdapter, int index) {

                                // The preview's more button shows a menu whose actions can edit
                                // the preview's own list and adapter.
                                initMenuDialog(activity, index, imageInfoList, imagePreviewAdapter);

                            }
                        })
                        .start();

            }
        });


        //添加图片
        mAddImgAdapter.setOnUpImgClickListener(new AddImgAdapter.OnUpImgClickListener() {
            @Override
            public void upImgClickListener() {
                // Without storage read permission the request is made with code 1; this fragment's
                // permission callback only forwards to child fragments, so the picker opens only
                // on a later tap once permission is granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    if (mPhotosBeans == null) return;
                    // At most eight photos in total: the picker allows the remaining slots, e.g. 5
                    // existing photos allow 3 more.
                    int MaxLimit = 8;
                    Matisse.from(getActivity())
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(MaxLimit - (mPhotosBeans != null ? mPhotosBeans.size() : 0))
                            .theme(R.style.Matisse_Zhihu)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .forResult(REQUEST_CODE_CHOOSE);

                }
            }
        });


    }

    /**
     * Builds the menu from the viewer's role: another user's photo gets report and cancel, an own
     * photo with account type 1 gets delete and cancel, and type 2 also gets set-as-cover; any
     * other type leaves the list empty. Nothing appears when no login info is stored.
     */
    private void initMenuDialog(Context activity, int index, List<ImageInfo> imageInfoList, ImagePreviewAdapter imagePreviewAdapter) {

        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        if (loginUserInfo != null) {
            menuList.clear();

            //判断是不是自己
            if (id != loginUserInfo.getId()) {

                menuList.add("举报");
                menuList.add("取消");
            } else {
                if (loginUserInfo.getType() == 1) {
                    menuList.add("删除");
                    menuList.add("取消");
                } else if (loginUserInfo.getType() == 2) {
                    menuList.add("设置成为主播封面");
                    menuList.add("删除");
                    menuList.add("取消");
                }
            }

            // A new dialog is built on each call over the freshly filled menuList.
            menuDialog = new MenuDialog(activity, menuList);
            menuDialog.setOnClickItemListener(new SimpleRecycleAdapter.OnClickItemListener() {
                @Override
                public void onClick(int position) {
                    // Entries are matched by their label text, so these strings must equal the
                    // ones added above.
                    if (menuList.get(position).equals("取消")) {
                        menuDialog.dismiss();
                    } else if (menuList.get(position).equals("删除")) {
                        showLoadingDialog();
                        UserModel.getInstance().deletePhoto(mPhotosBeans.get(index).getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean response) {
                                hideLoadingDialog();
                                //删除成功没的话
                                mPhotosBeans.remove(index);
                                imgUrl.remove(index);
                                mAddImgAdapter.notifyDataSetChanged();
                                imageInfoList.remove(index);
                                // Deleting the last photo closes the preview activity.
                                if (imageInfoList.size() == 0) {
                                    ((Activity) activity).finish();
                                }
                                imagePreviewAdapter.notifyDataSetChanged();
                                menuDialog.dismiss();


                            }

                            @Override
                            public void onFailResponse(String msg, int code) {
                                hideLoadingDialog();
                                ToastKit.showShort(getContext(), msg);
                                menuDialog.dismiss();
                            }
                        });
                    } else if (menuList.get(position).equals("举报")) {
                        // The report screen takes 3 and the photo id; the menu dialog stays open.
                        ArouteHelper.report(3,
                                mPhotosBeans.get(index).getId()).navigation();

                    } else if (menuList.get(position).equals("设置成为主播封面")) {
                        // The dialog closes and the preview activity finishes before the request,
                        // so the loading dialog gets the application context rather than the
                        // finishing activity.
                        menuDialog.dismiss();


                        ((Activity) activity).finish();

                        showLoadingDialog(getContext().getApplicationContext());
                        UserModel.getInstance().setPhotoTop(mPhotosBeans.get(index).getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean response) {
                                hideLoadingDialog();
                                // The success toast appears only when the server confirms.
                                if (response.isRet()) {
                                    ToastKit.showShort(getContext(), "设置成功");
                                }
                            }

                            @Override
                            public void onFailResponse(String msg, int code) {
                                hideLoadingDialog();
                                ToastKit.showShort(getContext(), msg);
                            }
                        });

                    }
                }
            });
            menuDialog.show();

        }
    }

    /**
     * Request code passed to the image picker's forResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 3;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //解决fragment获得PermissionsResult()不触发问题
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    f.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }


    /**
     * Delivered on the main thread, so the file decode and base64 encoding below also run on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImgEvent(ImgEvent event) {

        // The new bean's URL is the local file path, which also goes into imgUrl after upload.
        PersonalInfoBean.PhotoBean photoBean = new PersonalInfoBean.PhotoBean();
        photoBean.setUrl(event.getUrl());
        Bitmap bitmap = BitmapFactory.decodeFile(event.getUrl());
        String s = ImgUtils.bitmap2Base64(bitmap);
        // Builds a data URI with a PNG prefix in front of the encoded bitmap.
        StringBuffer stringBuffer = new StringBuffer("data:image/png;base64,")
                .append(s);
        String base64 = stringBuffer.toString();
        Log.e("TAG", "getImgEvent: " + base64);
        sendbase64(base64, photoBean, event.getUrl());

    }

    /**
     * Uploads the encoded image; only a confirmed response appends the bean, now carrying the
     * server-assigned id, and the local path to the two aligned lists, so later deletes can send
     * that id. A failure only shows the message.
     */
    private void sendbase64(String base64, PersonalInfoBean.PhotoBean photoBean, String url) {
        UserModel.getInstance().updatePhoto(base64, new HttpAPIModel.HttpAPIListener<PhotoUpBean>() {
            @Override
            public void onSuccessResponse(PhotoUpBean response) {
                if (response.isRet()) {
                    //上传成功
                    mPhotosBeans.add(photoBean);
                    mPhotosBeans.get(mPhotosBeans.size() - 1).setId(response.getId());
                    imgUrl.add(url);
                    mAddImgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(getContext(), msg);
            }
        });
    }


    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in bind.
        EventBus.getDefault().unregister(this);
    }
}
