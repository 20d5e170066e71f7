/*
 * Base activity that wraps runtime permission requests behind a CallBack. requestPermission stores
 * the callback and the description. It answers at once if everything is already granted or the
 * device is below Android 6.0, and otherwise asks the system using its own request code.
 * onRequestPermissionsResult then calls hasPermission or lossPermission, or shows a dialog that
 * leads to the app's settings page. Only one request is tracked at a time, because each call
 * overwrites mCallBack and mPermissionDes.
 */
package com.zalvitro.vivi.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public abstract class PermissionRequestActivity extends BaseActivity {

    /**
     * 申请权限的请求码
     */
    private static final int PERMISSION_REQUEST_CODE = 1088;

    /**
     * Set by requestPermission and read later by the result handler and the dialog buttons. It is
     * never cleared.
     */
    private CallBack mCallBack;
    private String mPermissionDes;


    /**
     * @param permissionDes:权限描述，在申请失败时会显示 例：相机权限和录音权限
     * @param callBack:回调
     * @param permissions:需要申请的权限
     */
    protected void requestPermission(String permissionDes,CallBack callBack, String... permissions) {
        mCallBack=callBack;
        mPermissionDes=permissionDes;
        //走到这先判断是不是6.0，是否处于已获取权限的状态
        if (checkPermission(permissions)) {
            callBack.hasPermission();
            return;
        }
        //执行到这则说明6.0并且有未被授权的权限，掉起权限请求
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * Below API 23 permissions are granted at install time, so it returns true without checking.
     */
    protected boolean checkPermission(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermissions(permissions);
        } else {
            return true;
        }
    }


    /**
     * 判断权限是否已经授予
     */
    private boolean checkSelfPermissions(String... permissions) {
        // Returns false at the first permission that is not granted. An empty list counts as
        // granted.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with other request codes are passed to the superclass unchanged, so subclasses
        // and fragments still receive their own results.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        boolean hasAllPermission = grantResults.length > 0;
        // Stops at the first denial; only that permission decides between the settings prompt and
        // lossPermission. An empty grantResults reports lossPermission.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllPermission = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //用户选择了不再提示时此方法返回false，提示去设置页开启
                    showDialogPrompt();
                } else {
                    mCallBack.lossPermission();
                }
                break;
            }
        }
        //权限加载完毕回调
        if (hasAllPermission) {
            mCallBack.hasPermission();

        } else if (grantResults.length == 0) {
            mCallBack.lossPermission();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 提示对话框
     */
    private void showDialogPrompt() {
        // The dialog cannot be cancelled by the back key or an outside touch, so one of its two
        // buttons decides. Only "cancel" reports lossPermission; the settings button opens
        // settings and calls neither callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("权限申请").setMessage(mPermissionDes).setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getAppSetting();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mCallBack.lossPermission();
            }
        }).show();
    }

    private Intent getAppSetting() {

        Intent intent = null;
        // The two conditions together cover every API level. From API 9 up, the app details page
        // is opened, addressed by a package URI built from getPackageName.
        if (Build.VERSION.SDK_INT >= 9) {
            intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);intent.setData(Uri.fromParts("package", getPackageName(), null));
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than on
            // this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setAction(Intent.ACTION_VIEW);

            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        return intent;
    }

    /**
     * Implemented by callers. hasPermission follows a full grant. lossPermission follows a denial
     * where the system may still show a rationale, an empty result, or the dialog's cancel button.
     */
    public interface CallBack {
        void hasPermission();

        void lossPermission();
    }
}
