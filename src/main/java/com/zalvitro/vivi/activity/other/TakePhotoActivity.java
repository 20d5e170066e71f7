/*
 * Base screen for taking or picking photos with the TakePhoto library; it forwards lifecycle,
 * activity-result and permission callbacks into one lazily created TakePhoto instance. openCamera
 * and openPick apply the compression settings and photo options, then start capture or gallery
 * selection, with or without crop. Permission checks go through invoke. When the library must wait
 * for the user, the request is kept in invokeParam so onRequestPermissionsResult can resume it.
 * The result callbacks here only log.
 */
package com.zalvitro.vivi.activity.other;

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

public class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = org.devio.takephoto.app.TakePhotoActivity.class.getName();
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved state before super.onCreate.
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
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        // Resumes or drops the call saved by invoke, using the type derived from the user's
        // answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initEvent() {

    }


    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once and wrapped by TakePhotoInvocationHandler, so its calls go through
            // invoke's permission check; later calls reuse the same proxy.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed file path is logged.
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
        // The request is kept only when the check must wait for the user, for use later in
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public void openCamera(TakePhoto takePhoto, boolean crop) {
        FileStorage fileStorage = new FileStorage(TakePhotoActivity.this);
        File file = fileStorage.createIconFile();
        Uri imageUri;
        //判断系统为7.0
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the camera target is a content URI. Its authority is the package name
            // plus ".FileProvider", which has to match the provider declared for the app.
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);

        } else {
            imageUri = Uri.fromFile(file);
        }
        // Compression and options are set on the instance before capture starts, so they apply to
        // this result.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        if (crop) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }


    /*从相册选取并裁剪*/
    protected void openPick(TakePhoto takePhoto) {
        // Defaults to picking with crop.
        openPick(takePhoto, true);
    }

    public void openPick(TakePhoto takePhoto, boolean isCrop) {
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        FileStorage fileStorage = new FileStorage(TakePhotoActivity.this);
        File file = fileStorage.createIconFile();
        // A file URI is used as the crop output on every API level; gallery picking without crop
        // doesn't use it.
        Uri imageUri = Uri.fromFile(file);
        if (isCrop) {
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
        } else {
            takePhoto.onPickFromGallery();
        }
    }


    /**
     * 压缩配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // Caps output at 100 * 1024 = 102400 bytes and 800 pixels, keeps the uncompressed
        // original, and passes true as the second flag.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(100 * 1024)
                .setMaxPixel(800).enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * 图片选取参数
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // A builder with no settings, so the library's default options apply.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        TakePhotoOptions options = builder.create();
        takePhoto.setTakePhotoOptions(options);
    }

    /**
     * 裁剪配置
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal 1000:1000 aspect values give a square crop, done by the system cropper instead of
        // the library's own.
        builder.setAspectX(1000).setAspectY(1000);
        builder.setWithOwnCrop(false);

        return builder.create();
    }

}
