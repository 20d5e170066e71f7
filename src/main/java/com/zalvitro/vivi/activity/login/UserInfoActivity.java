/*
 * Collects a new user's profile (sex, nickname, age, invite code, avatar photo and city) and
 * submits it as one JSON request, then saves the returned login data and opens the main screen.
 * initView builds the binding, the list dialog and a one-shot location client, and pre-fills
 * nickname, sex and avatar from intent extras that ARouter injects. initEvent then wires the
 * controls to these objects. Photos arrive in takeSuccess, which uploads the image and keeps the
 * server's reply in img. Location fixes arrive in mLocationListener and fill lat, lng, province
 * and city, and the confirm button reads all of this shared state in sendUserInfo.
 */
package com.zalvitro.vivi.activity.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.idl.face.platform.utils.DeviceUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityUserInfoBinding;
import com.zalvitro.vivi.dialog.ListDialog;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.MonitorModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.UserInfoJsonBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import org.devio.takephoto.model.TResult;

public class UserInfoActivity extends TakePhotoActivity {
    private ActivityUserInfoBinding mBinding;

    /**
     * Selected sex: -1 means nothing is chosen yet and blocks confirmation. chooseSex sets it to 0
     * or 1.
     */
    private int type = -1;
    private ListDialog mListDialog;

    /**
     * Avatar value returned by a successful upload in sendUrl and sent as the avatar in
     * sendUserInfo. It stays null until an upload succeeds.
     */
    private String img;
    private int commit = 0;
    /**
     * Avatar shown on screen: the injected avatar URL at first, then a base64 data URI after a
     * photo is taken. While it is non-null, chooseSex leaves the picture alone instead of showing
     * the default boy or girl image.
     */
    private String url;
    private ChooseCameraWindow chooseCameraWindow;
    @Autowired
    String username;
    @Autowired
    int sex;
    @Autowired
    String avatar;
    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * lat, lng, province and city are filled only by a successful location fix. Without one they
     * are sent as 0.0 and null.
     */
    private double lat;
    private double lng;
    private String province;
    private String city;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //可在其中解析amapLocation获取相应内容。
            if (aMapLocation.getErrorCode() == 0) {
                hideLoadingDialog();
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                hideLoadingDialog();
                // Only the city is shown; the coordinates and province are kept for the
                // submission.
                mBinding.editLocation.setText(city);
            } else {
                hideLoadingDialog();
                ToastKit.showShort(UserInfoActivity.this, "定位失败");
            }
        }
    };

    @Override
    protected void initData() {
    }

    /**
     * Stops and releases the location client so that a pending one-shot request does not call the
     * listener after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Uses mListDialog and mLocationClient, so it needs the objects that initView creates.
     */
    @Override
    protected void initEvent() {
        mBinding.btnConfirm.setOnClickListener(v -> {
            String nickName = mBinding.editNickName.getText().toString().replaceAll(" ", "");
            // Only sex is checked. The nickname is sent with its spaces removed, age and invite
            // code as typed, even when empty.
            if (type == -1) {
                ToastKit.showShort(UserInfoActivity.this, "请选择性别");
                return;
            }
            sendUserInfo(nickName, type, mBinding.editAge.getText().toString(), mBinding.editCode.getText().toString());
        });
        mBinding.tvBoy.setOnClickListener(v -> {
            chooseSex(0);
        });
        mBinding.tvGirl.setOnClickListener(v -> {
            chooseSex(1);
        });
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.ivTakePhoto.setOnClickListener(v -> showUpLoadChoose());
        // The age and location fields cannot be focused, so no keyboard opens. Their values come
        // only from the list dialog and from location.
        mBinding.editAge.setFocusable(false);
        mBinding.editAge.setOnClickListener(v -> mListDialog.show());
        // The chosen age text is written into the field and the dialog closes.
        mListDialog.setDialogDismissClick(age -> {
            mBinding.editAge.setText(age);
            mListDialog.dismiss();
        });
        mBinding.editLocation.setFocusable(false);
        mBinding.editLocation.setOnClickListener(v -> {
            // With permission granted, location starts at once. Otherwise the request result comes
            // back in onRequestPermissionsResult under code 1.
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
                showLoadingDialog();
            } else {
                // 请求码 1：定位权限
                requestPermission(1, Manifest.permission.ACCESS_FINE_LOCATION);

            }

        });
    }

    /**
     * Sends a report and retries after a 1 second sleep while count is below 3. Starting at 0, it
     * makes at most four attempts (0, 1, 2, 3). Success needs no action.
     */
    private void monitorConfirm(int count) {
        String imei = DeviceUtils.getImei(this);
        MonitorModel.getInstance().report_qutoutiao(0, imei, "1", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseModel) {

            }

            @Override
            public void onFailResponse(String explain, int statusCode) {
                if (count < 3) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    monitorConfirm(count + 1);
                }
            }
        });
    }

    /**
     * The popup is built lazily and dropped on dismiss, so each call after a dismissal builds a
     * fresh window. Both options hand off to TakePhoto, whose result arrives in takeSuccess,
     * takeFail or takeCancel.
     */
    private void showUpLoadChoose() {
        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
        if (chooseCameraWindow == null) {
            chooseCameraWindow = new ChooseCameraWindow(this, systemBarTintManager.getConfig().getNavigationBarHeight());
        }
        chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // toBright is called before the reference is cleared.
                chooseCameraWindow.toBright();
                chooseCameraWindow = null;
            }
        });
        chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
            @Override
            public void onPopItemClick(View v) {
                switch (v.getId()) {
                    case R.id.camera_tv:
                        openCamera(getTakePhoto(), true);
                        break;
                    case R.id.photo_tv:
                        openPick(getTakePhoto());
                        break;
                }
            }
        });
        chooseCameraWindow.showAtLocation(mBinding.tvTake, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Highlights the chosen option and resets the other. Values other than 0 and 1 still set type
     * but change no view. For example, an injected sex of 2 leaves both options unselected, yet it
     * passes the confirm check.
     */
    private void chooseSex(int sexType) {
        type = sexType;
        switch (sexType) {
            case 0:
                mBinding.tvBoy.setSelected(true);
                mBinding.tvBoy.setBackgroundResource(R.drawable.bg_boy);
                mBinding.tvGirl.setSelected(false);
                mBinding.tvGirl.setBackgroundResource(R.drawable.layout_corner_4dp_gray_thin_bg);
                if (url == null) {
                    mBinding.ivTakePhoto.setImageResource(R.mipmap.boy);
                }
                break;
            case 1:
                mBinding.tvGirl.setSelected(true);
                mBinding.tvGirl.setBackgroundResource(R.drawable.bg_girl);
                mBinding.tvBoy.setSelected(false);
                mBinding.tvBoy.setBackgroundResource(R.drawable.layout_corner_4dp_gray_thin_bg);
                if (url == null) {
                    mBinding.ivTakePhoto.setImageResource(R.mipmap.girl);
                }
                break;
        }
    }

    /**
     * The request body is the Gson JSON of the bean. On success, isRet false only hides the
     * loading dialog and the user stays on this screen.
     */
    private void sendUserInfo(String nickName, int type, String age, String inviteCode) {


        UserInfoJsonBean userInfoJsonBean = new UserInfoJsonBean();
        userInfoJsonBean.setSex(type);
        userInfoJsonBean.setAge(age);
        userInfoJsonBean.setAvatar(img);
        userInfoJsonBean.setInvite_code(inviteCode);
        userInfoJsonBean.setUser_nicename(nickName);
        userInfoJsonBean.setLat(lat);
        userInfoJsonBean.setCity(city);
        userInfoJsonBean.setLng(lng);
        userInfoJsonBean.setProvince(province);

        Gson gson = new Gson();
        showLoadingDialog();
        UserModel.getInstance().userInfo(gson.toJson(userInfoJsonBean), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean baseModel) {
                hideLoadingDialog();
                if (baseModel.isRet()) {
                    // The returned user info, equips and member level are stored before
                    // navigation, so the main screen starts with them.
                    UserInfoHelper.saveLoginUserInfo(UserInfoActivity.this, baseModel.getInfo());
                    UserInfoHelper.saveLoginEquips(UserInfoActivity.this, baseModel.getEquips());
                    UserInfoHelper.saveMemberLevel(UserInfoActivity.this, baseModel.getLevel());

                    // Only equips with state 1 are saved: type 0 as the head frame effect and type
                    // 2 as the chat bubble title, both keyed by the returned user id.
                    if (baseModel.getEquips() != null && baseModel.getEquips().size() > 0) {
                        for (BroadcastUserDetailsBean.Equip equip : baseModel.getEquips()) {
                            if (equip.getType() == 0 && equip.getState() == 1) {
                                //保存当前账号佩戴的头像框
                                UserInfoHelper.saveSVGAHeadFrame(UserInfoActivity.this, String.valueOf(baseModel.getInfo().getId()), equip.getEffect());
                            }
                            if (equip.getType() == 2 && equip.getState() == 1) {
                                //保存当前账号佩戴的聊天气泡
                                UserInfoHelper.saveBubbleDrawableName(UserInfoActivity.this, String.valueOf(baseModel.getInfo().getId()), equip.getTitle());
                            }
                        }
                    }
                    //关闭已打开的主页，再重新进入主页
                    ActivityUtil.getInstance().finishActivity(MainActivity.class);
                    AppClient.getInstance().setLogin(true);
                    ArouteHelper.main().navigation();
                    finish();
                }
            }

            @Override
            public void onFailResponse(String modelJsonStr, int code) {
                hideLoadingDialog();
                // On failure the invite code field is cleared and the server's message is shown.
                mBinding.editCode.setText("");
                ToastKit.showShort(UserInfoActivity.this, modelJsonStr);
            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed image is decoded and base64-encoded with a fixed png data URI prefix,
        // whatever the file's format.
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        url = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        // The bitmap is recycled right after encoding, so the preview below loads a separate
        // bitmap from the same file.
        bitmap.recycle();
        mBinding.tvTake.setText("");
        mBinding.tvTake.setCompoundDrawables(null, null, null, null);
        mBinding.ivTakePhoto.setImageBitmap(FileUtil.getLoacalBitmap(result.getImage().getCompressPath()));
        // The upload runs right away. img changes only if it succeeds, so confirming before the
        // reply arrives sends the earlier img.
        sendUrl(url);
    }

    /**
     * Sends the data URI to the server. On isRet true it stores the returned value in img, and a
     * failure is ignored.
     */
    private void sendUrl(String encodeFile) {
        UserModel.getInstance().upImg(encodeFile, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean upImgBean) {
                if (upImgBean.isRet()) {
                    img = upImgBean.getInfo();
                }
            }

            @Override
            public void onFailResponse(String explain, int statusCode) {

            }
        });
    }

    /**
     * takeFail and takeCancel only delegate to the base class; the avatar state stays as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        MobclickAgent.onEvent(this, "ON_LOAD_REGIST");
        UserModel.getInstance().logAction("打开完善信息页", "");
        mBinding.head.tvCenter.setText("完善信息");
        // The nickname is limited to 10 characters. The prefilled username is cut to that limit
        // too, because filters apply to setText.
        mBinding.editNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mBinding.editNickName.setText(username);
        mListDialog = new ListDialog(this);
        // The application context keeps the location client from holding this activity. onDestroy
        // releases the client.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        mBinding.tvTake.setVisibility(View.GONE);
        // url must be set before chooseSex so that an injected avatar blocks the default image. An
        // empty avatar string is non-null, so it blocks the default and is not loaded either,
        // which leaves the picture unchanged.
        url = avatar;
        chooseSex(sex);
        if(url!=null&&!url.equals("")){
            GlideUtil.getInstance().load(this,mBinding.ivTakePhoto,url);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first grant result is checked. Location
        // then starts without showing the loading dialog.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mLocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mLocationClient.startLocation();
                    }
                }
                break;
        }
    }
}
