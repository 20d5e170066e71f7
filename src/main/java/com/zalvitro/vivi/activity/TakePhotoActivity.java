/*
 * Base screen for taking or picking photos through the TakePhoto library. Lifecycle callbacks and
 * activity results are forwarded to a lazily created TakePhoto instance. That instance is wrapped
 * so that each call first passes a permission check in invoke. When permission must be requested,
 * invoke keeps the pending call, and onRequestPermissionsResult hands it back to
 * PermissionManager. openCamera and openPick set compression and options, then start a capture or
 * a gallery pick with a file URI. Results are only logged.
 */
package com.zalvitro.vivi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.util.FileStorage;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 功能: 安卓拍照
 */
public class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * The tag uses the library's own TakePhotoActivity class name, not this class.
     */
    private static final String TAG = org.devio.takephoto.app.TakePhotoActivity.class.getName();

    private TakePhoto takePhoto;
    /**
     * Holds the call that waits for permission. It is set only when invoke gets WAIT, and it is
     * used by onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;


    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the TakePhoto instance and restores its state before the base class onCreate
        // runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the camera, gallery and crop results so that TakePhoto can finish and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Hands the stored invokeParam back with the permission outcome, so a granted request can
        // continue.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped by the invocation handler, so each TakePhoto call first
            // goes through invoke on this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is still open. The call is kept so it can be retried
        // when the result arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    protected void openCamera(TakePhoto takePhoto, boolean isCrop) {
        File file = new FileStorage(this).createIconFile();

        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        if (isCrop) {//裁剪
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }


    protected void openPick(TakePhoto takePhoto) {

        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        Uri imageUri = null;
        File file = new FileStorage(this).createIconFile();
        // The gallery pick uses a plain file URI on every API level, unlike openCamera.
        imageUri = Uri.fromFile(file);
        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());//选择并裁剪
    }

    private void configCompress(TakePhoto takePhoto) {
        // Limits the output to 100 × 1024 = 102400 bytes and 800 px on the longer side, since the
        // larger of 800 and 800 is used. The raw image is kept.
        int maxSize = 100 * 1024;
        int width = 800;
        int height = 800;
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width > height ? width : height)
                .enableReserveRaw(true) //保留原图
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 裁剪配置
     */
    private CropOptions getCropOptions() {
        int height = 1000;
        int width = 1000;

        CropOptions.Builder builder = new CropOptions.Builder();

        // An aspect of 1000:1000 gives a square 1:1 crop.
        builder.setAspectX(width).setAspectY(height);
        // false selects the system crop rather than the library's own crop screen.
        builder.setWithOwnCrop(false);
        return builder.create();
    }


}
