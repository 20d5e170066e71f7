/*
 * Base fragment without a layout that hosts the TakePhoto library for shooting or picking images.
 * It forwards creation, state saving, activity results and permission results to a TakePhoto
 * instance built on first use, and acts as that instance's permission gate through invoke.
 * Subclasses call openCamera or openPick, which first set compression and options. Results arrive
 * in takeSuccess, takeFail or takeCancel, which only log them here.
 */
package com.zalvitro.vivi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sdk.base.framework.utils.app.AppUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.util.FileStorage;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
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

public class TakePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = TakePhotoActivity.class.getName();
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Override
    protected void bind(View rootView) {

    }

    @Override
    protected int getContentViewId() {
        // No layout id is supplied, and bind does nothing with rootView.
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library gets savedInstanceState before the super call, so its own saved state is
        // restored during creation.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 回调方法 **/
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /*以下代码为处理 Android6.0 以上设备的动态权限适配逻辑**/
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        // Resumes or drops the call held in invokeParam, depending on the permission outcome.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, TakePhotoFragment.this);
    }

    /**
     * Built on first use, which can be from onCreate. TakePhotoInvocationHandler wraps it with
     * this fragment as the InvokeListener, so calls that need permissions pass through invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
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
    protected void onLazyLoad() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // While the permission request is still pending, the call is kept so
        // onRequestPermissionsResult can run it after the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //拍照，可选裁剪
    protected void openCamera(TakePhoto takePhoto, boolean isCrop) {
        Uri imageUri;
        File file = new FileStorage(getContext()).createIconFile();
        //通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getContext(), AppUtils.getPackageName() + ".FileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        if (isCrop) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }


    }

    //从相册中选择  支持裁剪
    protected void openPick(TakePhoto takePhoto) {
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // Cropped output goes to a fresh file given as a plain file URI, and a gallery pick here
        // always crops.
        Uri destinationUri = Uri.fromFile(new FileStorage(getContext()).createIconFile());

        takePhoto.onPickFromGalleryWithCrop(destinationUri, getCropOptions());

    }


    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // The size cap is 100 * 1024 = 102400 bytes and the pixel cap is 800.
        // enableReserveRaw(true) keeps the uncompressed original next to the compressed copy.
        int maxSize = 100 * 1024;
        int width = 800;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 默认拍照选项
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Default options from an unchanged builder, set again before each capture or pick.
        takePhoto.setTakePhotoOptions(builder.create());


    }


    /**
     * 裁剪尺寸
     */
    private CropOptions getCropOptions() {


        CropOptions.Builder builder = new CropOptions.Builder();
        // 1000 by 1000 gives a 1:1 square crop. setWithOwnCrop(false) picks a crop tool other than
        // the library's own.
        builder.setAspectX(1000).setAspectY(1000);
        builder.setWithOwnCrop(false);
        return builder.create();
    }
}
