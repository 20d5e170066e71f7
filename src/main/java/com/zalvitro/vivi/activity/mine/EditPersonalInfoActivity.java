/*
 * Shows and edits the logged-in user's profile: avatar, nickname, signature, age, weight, height,
 * location and a recorded voice clip. Setup fills the screen from the locally stored login info.
 * Click handlers then open other screens, dialogs or the photo picker, or send a change to the
 * server. Each successful reply is written back through UserInfoHelper, so later reads see the new
 * values. Edits made on other screens return as EventBus events and are re-read from stored info.
 * The voice clip is fetched, downloaded to a file and played by a shared AudioHelper, whose
 * callbacks set two flags that decide whether a tap starts, pauses or resumes playback.
 */
package com.zalvitro.vivi.activity.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityPersonalInfoBinding;
import com.zalvitro.vivi.dialog.ListDialog;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.event.ModifyAvatorEvent;
import com.zalvitro.vivi.event.ModifyEvent;
import com.zalvitro.vivi.event.SignatureEvent;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LocationBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.ConstantApp;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * takeSuccess and takeCancel below override TakePhotoActivity callbacks, which receive the result
 * of the camera or gallery pick started from the avatar window.
 */
public class EditPersonalInfoActivity extends TakePhotoActivity {
    /**
     * Created in initView by setContentView. Every handler and callback reaches the views through
     * it, so none of them may run before initView.
     */
    private ActivityPersonalInfoBinding mBinding;
    private ListDialog mListDialog;
    private MenuDialog menuDialog;
    /**
     * This is the same list object handed to MenuDialog in initView. initMenuDialog clears and
     * refills it, and the item click reads it by position, so the order of the added items decides
     * which action a position triggers.
     */
    private List<String> menuList;
    /**
     * Holds the decoded photo only long enough to encode it; takeSuccess recycles it right after.
     */
    Bitmap bitmap;
    /**
     * Built lazily on an avatar click and set to null by its dismiss listener, so each later click
     * creates a new window.
     */
    ChooseCameraWindow mChooseCameraWindow;
    AudioHelper audioHelper;
    /**
     * Both start true, meaning nothing is playing, so the first tap starts a fresh playback.
     * AudioHelper callbacks write them, and the worker thread started by the play button reads
     * them.
     */
    volatile Boolean isFinish=true,isPause=true;
    /**
     * Local path of the downloaded voice clip. It stays null until the download in getAudio
     * succeeds, and the play button does nothing while it is null or empty.
     */
    private String sound_path;
    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });

        // The nickname editor opens only when stored login info exists, but the click is logged
        // either way.
        mBinding.rlNickname.setOnClickListener(view1 -> {
            if(UserInfoHelper.getLoginUserInfo(this)!=null)
            {
                ArouteHelper.editNickName(1).navigation();
            }
            log();
        });

        mBinding.circleView.setOnClickListener(view1 -> {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            if (mChooseCameraWindow == null) {
                // The navigation bar height from SystemBarTintManager is passed to the window's
                // constructor.
                mChooseCameraWindow = new ChooseCameraWindow(this, tintManager.getConfig().getNavigationBarHeight());
            }
            mChooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChooseCameraWindow.toBright();
                    mChooseCameraWindow =null;
                }
            });
            // The camera item calls openCamera with true and the gallery item calls openPick;
            // either result arrives in takeSuccess.
            mChooseCameraWindow.setOnPopItemClick(v -> {
                switch (v.getId()) {
                    case R.id.camera_tv:
                        //照相
                        openCamera(getTakePhoto(),true);
                        break;
                    case R.id.photo_tv:
                        //相册
                        openPick(getTakePhoto());
                        break;
                }
            });
            mChooseCameraWindow.showAtLocation(mBinding.circleView,Gravity.NO_GRAVITY,0,0);
            log();
        });
        mBinding.rlSignature.setOnClickListener(view -> {
            // The same editor route is used with 2, 3 and 4 for signature, weight and height.
            // These are the values getSignatureEvent checks when those edits come back.
            ArouteHelper.editNickName(2).navigation();
            log();
        });
        mBinding.rlAge.setOnClickListener(view -> {
            mListDialog.show();
            log();
        });
        mBinding.rlWeight.setOnClickListener(view -> {
            //修改体重
            ArouteHelper.editNickName(3).navigation();
            log();
        });
        mBinding.rlHeight.setOnClickListener(view -> {
            //修改身高
            ArouteHelper.editNickName(4).navigation();
            log();
        });
        // When the age list closes with a choice, that text is sent to the server. The label
        // changes only after sendAge succeeds.
        mListDialog.setDialogDismissClick(new ListDialog.DialogDismissClick() {
            @Override
            public void dissmiss(String s) {
                sendAge(s);
                mListDialog.dismiss();
            }
        });

        mBinding.rlLocation.setOnClickListener(v->{
            initMenuDialog();
        });

        mBinding.rlYlSetting.setOnClickListener(view -> {
            // Without audio permission, a request is sent and the recorder opens from
            // onRequestPermissionsResult once it is granted; with permission, the recorder opens
            // at once.
            if(!checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO))
            {
                requestPermission(ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO,Manifest.permission.RECORD_AUDIO);
            }else{
                ArouteHelper.yuyin().navigation();
                log();
            }
        });

        mBinding.rlPlay.setOnClickListener(view -> {
            // Playback runs only on Lollipop and later, and only once a clip path exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(sound_path!=null  && !sound_path.equals("")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on a new thread, synchronized on the activity so quick taps act
                            // one at a time. Trace: flags true/true start a new playback; onPlay
                            // sets both false, so the next tap pauses; onPause sets isPause true,
                            // so the next tap resumes; onFinish sets both true again.
                            synchronized (EditPersonalInfoActivity.this) {
                                if (isFinish) {
                                    audioHelper.initPlayAudio();
                                    audioHelper.playAudio();
                                } else if (!isPause) {
                                    audioHelper.pause();
                                } else {
                                    audioHelper.resume();
                                }
                            }
                        }
                    }).start();
                }
            }
        });

        // Copies the user's uni_id, which initData shows as the invitation code, to the clipboard
        // as plain text and shows a toast.
        mBinding.ivCopy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, UserInfoHelper.getLoginUserInfo(this).getUni_id()));
            ToastKit.showShort(this, "复制成功");
        });

        mBinding.ivCopy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, UserInfoHelper.getLoginUserInfo(this).getUni_id()));
            ToastKit.showShort(this, "复制成功");
        });
    }

    /**
     * The loading dialog shows until the reply arrives. On success, the returned info and member
     * level are saved, then the age label is set to the text that was sent, not to a value from
     * the reply. On failure, the server message is shown and the label is left unchanged.
     */
    private void sendAge(String text) {
        showLoadingDialog();
        UserModel.getInstance().age(text, new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean response) {
                hideLoadingDialog();
                UserInfoHelper.saveLoginUserInfo(EditPersonalInfoActivity.this,response.getInfo());
                UserInfoHelper.saveMemberLevel(EditPersonalInfoActivity.this,response.getLevel());
                mBinding.tvAge.setText(text);
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(EditPersonalInfoActivity.this,msg);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed image file is decoded, Base64-encoded and prefixed as a PNG data URL,
        // which is the string upLoad sends. The preview is loaded separately from the same file.
        bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        String avatar = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        mBinding.circleView.setImageBitmap(
                FileUtil.getLoacalBitmap(result.getImage().getCompressPath()));
        bitmap.recycle();
        upLoad(avatar);
    }

    /**
     * On success, posts a ModifyAvatorEvent with the new avatar URL, saves the info and level, and
     * refreshes RongIM's user cache with id, nickname and avatar so chat views pick up the new
     * picture.
     */
    private void upLoad(String path)
    {
        showLoadingDialog();
        UserModel.getInstance().updateAvatar(path, new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean bean) {
                hideLoadingDialog();
                EventBus.getDefault().post(new ModifyAvatorEvent(bean.getInfo().getAvatar()));
                UserInfoHelper.saveLoginUserInfo(EditPersonalInfoActivity.this,bean.getInfo());
                UserInfoHelper.saveMemberLevel(EditPersonalInfoActivity.this,bean.getLevel());

                UserInfo userInfo = new UserInfo(bean.getInfo().getId()+"",bean.getInfo().getUser_nicename(),
                        Uri.parse(bean.getInfo().getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(EditPersonalInfoActivity.this,msg);
            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    protected void initData() {
        // Everything shown comes from the stored login info. If there is none, the fields keep
        // their layout defaults and no clip is fetched, but the audio helper is still set up.
        LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(this);
        if(infoBean!=null)
        {
            GlideUtil.getInstance().load(this,mBinding.circleView,infoBean.getAvatar());
            mBinding.tvName.setText(infoBean.getUser_nicename());
            mBinding.tvInvitationCode.setText(infoBean.getUni_id());
            // String.valueOf turns a null memo into the text "null", which is not empty, so the
            // null test is what catches a missing signature. Either way, placeholder text is
            // shown.
            if(TextUtils.isEmpty(String.valueOf(infoBean.getMemo())) || infoBean.getMemo() == null)
                mBinding.edit.setText("本宝宝的个性签名还没有想好呀…");
            else mBinding.edit.setText(String.valueOf(infoBean.getMemo()));
            // A sex value of 0 shows the male label; any other value shows the female one.
            if(infoBean.getSex()==0){
                mBinding.tvSex.setText("男");
            }else{
                mBinding.tvSex.setText("女");
            }
            mBinding.tvAge.setText(String.valueOf(infoBean.getAge()));
            // An empty or null height or weight shows a "not filled in" placeholder instead.
            mBinding.tvHeightRight.setText(TextUtils.isEmpty(infoBean.getHeight()) ? "未填写" : String.valueOf(infoBean.getHeight()));
            mBinding.tvWeightRight.setText(TextUtils.isEmpty(infoBean.getWeight()) ? "未填写" : String.valueOf(infoBean.getWeight()));
            mBinding.tvLocationRight.setText(infoBean.getCity());

        }
        initAudioHelper();

        if(infoBean!=null) {
            getAudio(infoBean.getId());
        }
    }

    /**
     * Takes the shared AudioHelper instance and replaces its listener. It is called from initData
     * and again on every onStart. Icon changes are posted with runOnUiThread, so they run on the
     * main thread whichever thread the helper calls from.
     */
    private void initAudioHelper(){
        audioHelper =AudioHelper.getInstance();
        audioHelper.setAudioListener(new AudioHelper.OnAudioListener() {
            @Override
            public void onPlay() {
                // onPlay and onResume mark the clip as playing, with both flags false, and show
                // the playing icon. onPause and onFinish show the paused icon.
                isPause=isFinish=false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_yuyinjs_bofang);
                    }
                });
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onResume() {
                isFinish=isPause=false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_yuyinjs_bofang);
                    }
                });
            }

            @Override
            public void onPause() {
                isFinish=false;
                isPause=true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_yuyinjs_zanting);
                    }
                });
            }

            @Override
            public void onFinish() {
                // Setting both flags back to true makes the next tap rebuild and restart the clip
                // rather than resume it.
                isFinish=isPause=true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ivPlay.setImageResource(R.mipmap.icon_yuyinjs_zanting);
                    }
                });
            }

            @Override
            public void onDuration(int duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The duration is shown as received, followed by a ″ mark; no unit
                        // conversion happens here.
                        mBinding.tvMediaDuration.setText(duration+" ″");
                    }
                });
            }
        });
    }

    private void getAudio(int client_uid) {
        // Runs only on Lollipop and later. It asks the server for the user's info by id. A
        // non-null sound shows the play row and starts a download; a null sound hides the row. A
        // failed request or download changes nothing on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            UserModel.getInstance().getInfo(client_uid, new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
                @Override
                public void onSuccessResponse(PersonalInfoBean response) {
                    if(response.isRet()){
                        if(response.getInfo().getSound()!=null){
                            mBinding.rlPlay.setVisibility(View.VISIBLE);
                            FileUtil.downloadFile(response.getInfo().getSound(), new FileUtil.OnDownloadListener() {
                                @Override
                                public void onSuccess(String path) {
                                    // Keeps the path for onStart and the play button, then
                                    // prepares the player so the first tap can play.
                                    sound_path=path;
                                    audioHelper.setFileName(sound_path);
                                    audioHelper.initPlayAudio();
                                }

                                @Override
                                public void onFailed(Exception e) {
                                }
                            });
                        }else{
                            //没有值隐藏
                            mBinding.rlPlay.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The binding must exist before anything else here touches views. EventBus is registered
        // here and unregistered in onDestroy.
        mBinding=DataBindingUtil.setContentView(this,R.layout.activity_personal_info);
        mBinding.head.tvCenter.setText("编辑个人资料");
        mListDialog = new ListDialog(this);
        menuList=new ArrayList<>();
        menuDialog=new MenuDialog(this,menuList);
        // The client is configured for a single high-accuracy fix with a 20000 ms HTTP timeout.
        // The option is applied to the client only just before each startLocation call.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setHttpTimeOut(20000);
        EventBus.getDefault().register(EditPersonalInfoActivity.this);
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 means a fix was obtained. City, province, latitude and longitude
            // are then packed into a LocationBean and sent. Any other code hides the loading
            // dialog and shows a location-failed toast.
            if (aMapLocation.getErrorCode() == 0) {
                hideLoadingDialog();
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                LocationBean locationBean = new LocationBean();
                locationBean.setCity(city);
                locationBean.setLat(lat);
                locationBean.setLng(lng);
                locationBean.setProvince(province);
                sendLocation(locationBean,aMapLocation.getCity());
            }else {
                hideLoadingDialog();
                ToastKit.showShort(EditPersonalInfoActivity.this,"定位失败");
            }
        }
    };

    /**
     * The bean is sent as a Gson JSON string. The city argument is what the label shows on
     * success: either the real city or the secret marker. The label and stored info change only
     * when the reply's ret is true, and stopLocation is called on both success and failure.
     */
    private void sendLocation(final LocationBean locationBean, final String city) {
        showLoadingDialog();
        UserModel.getInstance().location(new Gson().toJson(locationBean), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    mBinding.tvLocationRight.setText(String.valueOf(city));
                    mLocationClient.stopLocation();
                    UserInfoHelper.saveLoginUserInfo(EditPersonalInfoActivity.this, response.getInfo());
                    UserInfoHelper.saveMemberLevel(EditPersonalInfoActivity.this, response.getLevel());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(EditPersonalInfoActivity.this, msg);
                mLocationClient.stopLocation();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the location permission asked for in initMenuDialog; granting it
        // starts the one-shot fix.
        if(requestCode==1&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }else if(requestCode==ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            ArouteHelper.yuyin().navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyEvent(ModifyEvent event)
    {
        // The nickname is re-read from stored info rather than taken from the event, so the new
        // value shows only if it was saved before the event was posted.
        mBinding.tvName.setText(UserInfoHelper.getLoginUserInfo(this).getUser_nicename());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignatureEvent(SignatureEvent event) {
        // Types 2, 3 and 4 match the editor route numbers used in initEvent; any other type is
        // ignored.
        if (event.getType() == 2) {
            mBinding.edit.setText(UserInfoHelper.getLoginUserInfo(this).getMemo());
        } else if (event.getType() == 3) {
            mBinding.tvWeightRight.setText(UserInfoHelper.getLoginUserInfo(this).getWeight());
        } else if (event.getType() == 4) {
            mBinding.tvHeightRight.setText(UserInfoHelper.getLoginUserInfo(this).getHeight());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped and the player released whenever the screen leaves view; onStart
        // rebuilds it.
        audioHelper.stop();
        audioHelper.releaseAudio();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(EditPersonalInfoActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-attaches this screen's listener and, if a clip was already downloaded, prepares it
        // again so the play button works after returning to the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initAudioHelper();
            if(sound_path!=null) {
                audioHelper.setFileName(sound_path);
                audioHelper.initPlayAudio();
            }
        }
    }

    private void log(){
        // Records a modify-info entry on the server after most profile actions. The reply is
        // ignored in both cases.
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_MODIFY_INFO, 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
            }
            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    private void initMenuDialog(){
        // The three items are rebuilt on every open. "Relocate" either starts a fix, with a
        // loading dialog that the location listener hides, or asks for fine location permission
        // with code 1. "Secret" sends the secret marker for both city and province with 0,0
        // coordinates. Every choice, including cancel, closes the dialog.
        menuList.clear();
        menuList.add("重新定位");
        menuList.add("保密");
        menuList.add("取消");
        menuDialog.setList(menuList);
        menuDialog.setOnClickItemListener(new SimpleRecycleAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                if (menuList.get(position).equals("重新定位")) {
                    if(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.startLocation();
                        showLoadingDialog();
                        log();
                    }else{
                        requestPermission(1,Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                } else if (menuList.get(position).equals("保密")) {
                    LocationBean locationBean=new LocationBean();
                    locationBean.setCity("保密");
                    locationBean.setProvince("保密");
                    locationBean.setLat(0);
                    locationBean.setLng(0);
                    sendLocation(locationBean,"保密");
                }
                menuDialog.cancel();
            }
        });
        menuDialog.show();
    }
}
