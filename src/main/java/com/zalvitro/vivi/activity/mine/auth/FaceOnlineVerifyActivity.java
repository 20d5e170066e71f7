/*
 * Runs an online identity check that pairs a typed name and ID number with a face image from a
 * liveness capture. Submit is enabled only while the agreement checkbox is ticked and both fields
 * hold text; tapping it requests storage and camera permissions, then starts
 * OfflineFaceLivenessActivity for a result. onActivityResult takes the returned image path,
 * policeVerify reads and Base64-encodes the file, and auth sends it with the current field values.
 * The image is deleted after any server reply, and a success saves the returned login data, posts
 * UPDATE_AUTH_STATE and a ModifyEvent, and closes the screen.
 */
package com.zalvitro.vivi.activity.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityFaceOnlineVerifyBinding;
import com.zalvitro.vivi.event.ModifyEvent;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.auth.online_verify.Base64RequestBody;
import com.zalvitro.vivi.util.permission.PermissionsManager;
import com.zalvitro.vivi.util.permission.PermissionsResultAction;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FaceOnlineVerifyActivity extends BaseActivity {
    private Context mContext;
    private ActivityFaceOnlineVerifyBinding mBinding;
    /**
     * Request code that ties the liveness activity's result back to onActivityResult.
     */
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    /**
     * Set in onActivityResult and read later by delete, so delete relies on a result having
     * arrived first.
     */
    private String filePath;
    @Override
    protected void initView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_face_online_verify);
    }
    @Override
    protected void initData() {
        mContext=this;
    }
    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvUserAgreement.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app.example/web/agreement").navigation();
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app.example/web/privacy").navigation();
        });
        mBinding.etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                changePostBtn();
            }
        });
        mBinding.etIdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                changePostBtn();
            }
        });
        // Ticking or unticking the agreement box re-runs the same enable rule as the two text
        // fields.
        mBinding.ivCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               changePostBtn();
            }
        });

        mBinding.tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liveness screen starts only from the permission callback, so a denial leaves
                // the user on this screen with a toast.
                choosePicture(new PermissionPassListener() {
                    @Override
                    public void permissionPass() {
                        Intent mIntent = new Intent(mContext, OfflineFaceLivenessActivity.class);
                        startActivityForResult(mIntent, OFFLINE_FACE_LIVENESS_REQUEST);
                    }
                });
            }
        });
    }
    /**
     * Enabled only when the box is ticked and both fields are non-empty; isEmpty does not trim, so
     * whitespace counts as text.
     */
    public void changePostBtn(){
        if (!mBinding.ivCheck.isChecked()||TextUtils.isEmpty(mBinding.etRealName.getText().toString())||TextUtils.isEmpty(mBinding.etIdCardNumber.getText().toString())){
            mBinding.tvAuth.setEnabled(false);
            mBinding.tvAuth.setBackgroundResource(R.drawable.layout_corner_24dp_purple_thin_bg);
        }else {
            mBinding.tvAuth.setEnabled(true);
            mBinding.tvAuth.setBackgroundResource(R.drawable.layout_corner_24dp_purple_bg);
        }
    }
    /**
     * Asks for read, write and camera permissions through PermissionsManager and calls the
     * listener only from onGranted. onDenied picks its toast by the refused permission's name,
     * checking storage before camera; any other name shows nothing.
     */
    public void choosePicture(PermissionPassListener permissionPassListener) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        permissionPassListener.permissionPass();
                    }
                    @Override
                    public void onDenied(String permission) {
                        if(permission.contains("android.permission.READ_EXTERNAL_STORAGE")||
                                permission.contains("android.permission.WRITE_EXTERNAL_STORAGE")){
                            ToastKit.showShort(FaceOnlineVerifyActivity.this,"请允许读写权限");
                        }else if(permission.contains("android.permission.CAMERA")){
                            ToastKit.showShort(FaceOnlineVerifyActivity.this,"请允许相机权限");
                        }
                    }
                });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any reply with this request code and non-null data is
        // handled, while null data leaves the screen unchanged. An empty path toasts and closes
        // the screen rather than asking for a new capture.
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST) {
            if (data != null) {
                filePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(filePath)) {
                    ToastKit.showShort(mContext,"离线活体图片没找到");
                    finish();
                }else {
                    policeVerify(filePath);
                }
            }
        }
    }
    private void policeVerify(String path) {
        // An empty path returns silently, with no toast and no request.
        if(TextUtils.isEmpty(path)){
            return;
        }
        File file = new File(path);
        String base64 = "";
        // A missing file sends the user back to start again and makes no request. A read error
        // does the same.
        if (file.exists()) {
            try {
                byte[] bytes = Base64RequestBody.readFile(file);
                // NO_WRAP keeps the encoded text on one line, and unlike the manual-upload screen
                // no data URI prefix is added.
                base64 = new String(Base64.encode(bytes, Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
                base64 = "";
                ToastKit.showShort(mContext,"请重新点击开始认证按钮进行生物认证！");
                return;
            }
            auth(base64);
        } else {
            ToastKit.showShort(mContext,"请重新点击开始认证按钮进行生物认证！");
        }
    }

    /**
     * The name and ID number are read at send time, not when submit was tapped. delete runs first
     * on both reply paths, so the captured image is removed whether the check passed or failed and
     * any retry needs a new capture.
     */
    private void auth(String base64) {
        showLoadingDialog();
        UserModel.getInstance().auth(base64,mBinding.etIdCardNumber.getText().toString(),
                mBinding.etRealName.getText().toString(),new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                    @Override
                    public void onSuccessResponse(LoginInfoBean response) {
                        hideLoadingDialog();
                        delete();
                        if (response.isRet()){
                            LoginInfoBean.InfoBean infoBean = response.getInfo();
                            // A passing reply with no info returns early: nothing is saved, no
                            // event is posted and the screen stays open.
                            if (infoBean == null) {
                                return;
                            }
                            UserInfoHelper.saveLoginUserInfo(mContext, infoBean);
                            UserInfoHelper.saveMemberLevel(mContext, response.getLevel());
                            // AuthMainActivity finishes on this tag, so after this screen closes
                            // the user lands behind the chooser rather than on it.
                            EventBus.getDefault().post(new BaseEventBusEvent<>("UPDATE_AUTH_STATE", true));
                            EventBus.getDefault().post(new ModifyEvent());
                            finish();
                        }else{
                            ToastKit.showShort(mContext, response.getErrMsg());
                        }
                    }
                    @Override
                    public void onFailResponse(String tip, int code) {
                        hideLoadingDialog();
                        delete();
                        ToastKit.showShort(mContext,tip);
                    }
                });
    }
    /**
     * Removes the captured face image; filePath is always set when auth is reached through
     * onActivityResult and policeVerify.
     */
    private void delete(){
        //删除活体检测返回的人脸图片
        File file = new File(filePath);
        if(file.exists()){
            file.delete();
        }
    }
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, FaceOnlineVerifyActivity.class));
    }
}
