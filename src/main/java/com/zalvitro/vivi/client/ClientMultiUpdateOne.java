/*
 * Runs the app update in steps that pass control back and forth between threads. StartUpdate shows
 * the prompt, and its positive button calls download, which streams the apk on OkHttp's thread
 * into the app's downloads directory (or its cache directory) while posting percent progress to
 * the main thread. After the optional MD5 check, the main thread stores mApkFile and calls
 * requestInstallApk, which either asks for the install permission or starts the installer.
 * mForceUpdate is set by StartUpdate and passed to the listener callbacks, and mApkFile with
 * mPermissionAsked lets the screen call requestInstallApk again after the permission screen
 * returns.
 */
package com.zalvitro.vivi.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zalvitro.vivi.dialog.CustomProgressDialog;
import com.zalvitro.vivi.util.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app update: asks the user, downloads the new apk with progress, checks its MD5 and hands it
 * to the system installer. Results go to the UpdateSoftwareListener.
 */
public class ClientMultiUpdateOne {
    private static final String TAG = "ClientMultiUpdateOne";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Activity mActivity;
    private final UpdateSoftwareListener mListener;
    /**
     * OkHttp calls its Callback on its own threads, so dialog updates and listener calls made from
     * there are posted through this main-thread handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient();
    private CustomProgressDialog mProgressDialog;
    private File mApkFile;
    private boolean mForceUpdate;
    /**
     * Set once and never reset, so each instance asks for the install permission at most once.
     */
    private boolean mPermissionAsked;

    public ClientMultiUpdateOne(Activity activity, UpdateSoftwareListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /**
     * Shows the update prompt for newVersion (the app runs currentVersion). With isForceUpdate the
     * prompt can only be answered, not dismissed.
     */
    public void StartUpdate(String currentVersion, String newVersion, String url, String md5, boolean isForceUpdate) {
        // Stored before the finishing check, so it is set even when no prompt is shown.
        mForceUpdate = isForceUpdate;
        if (mActivity.isFinishing()) {
            return;
        }
        // Because the dialog is not cancelable, neither the back key nor an outside touch closes
        // it; only one of the two buttons does.
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本")
                .setMessage(String.format("当前版本：v%s\n最新版本：v%s\n是否立即更新？", currentVersion, newVersion))
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> download(url, md5, newVersion))
                .setNegativeButton(isForceUpdate ? "退出" : "以后再说",
                        (dialog, which) -> mListener.cancelUpdateVersion(isForceUpdate))
                .show();
    }

    private void download(String url, String md5, String version) {
        if (TextUtils.isEmpty(url)) {
            mListener.downloadError(mForceUpdate);
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // cache directory is used then.
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mActivity.getCacheDir();
        }
        dir.mkdirs();
        // For example, version "2.3.1" gives vivi_2.3.1.apk; downloading the same version again
        // overwrites that file.
        final File file = new File(dir, "vivi_" + version + ".apk");
        mProgressDialog = new CustomProgressDialog(mActivity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        Request request;
        try {
            // The builder throws IllegalArgumentException for a malformed or non-http(s) URL; the
            // progress dialog is already showing, so onDownloadFailed has to dismiss it.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            onDownloadFailed("bad url " + url);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadFailed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closes the body on every path, including the early return for a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        onDownloadFailed("http " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server gives no length; total > 0 is then false
                    // and the bar stays at 0 until the file is done.
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // A post is made only when the whole percent changes, so there are at
                            // most about 101 posts whatever the file size; for example, total
                            // 2,000,000 and done 30,000 gives 1. done * 100 is computed as a long.
                            if (total > 0 && (int) (done * 100 / total) != shown) {
                                shown = (int) (done * 100 / total);
                                final int progress = shown;
                                mHandler.post(() -> mProgressDialog.setProgress(progress));
                            }
                        }
                    }
                    // A null or empty md5 skips the check; case is ignored because fileMd5 returns
                    // lowercase hex.
                    if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5(file))) {
                        file.delete();
                        onDownloadFailed("md5 mismatch");
                        return;
                    }
                    mHandler.post(() -> {
                        dismissProgress();
                        mApkFile = file;
                        requestInstallApk();
                    });
                } catch (IOException e) {
                    onDownloadFailed(e.toString());
                }
            }
        });
    }

    private void onDownloadFailed(String reason) {
        LogHelper.e(TAG, "download failed: " + reason);
        mHandler.post(() -> {
            dismissProgress();
            mListener.downloadError(mForceUpdate);
        });
    }

    private void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private static String fileMd5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 digits; a
            // digest that starts with 0x0f would otherwise come out as 31 digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /**
     * Opens the installer for the downloaded apk. Without the install permission the screen is
     * asked to request it once; still without it on the next call, the update counts as declined.
     */
    public void requestInstallApk() {
        // Covers a call from the screen before any download has finished, or after the file was
        // deleted.
        if (mApkFile == null || !mApkFile.exists()) {
            return;
        }
        // From Android 8.0 on, installing an apk needs the per-app permission to install unknown
        // apps, and canRequestPackageInstalls reports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !mActivity.getPackageManager().canRequestPackageInstalls()) {
            // On the first call the listener is expected to open the permission screen and call
            // again; a second call still without the permission counts as declining.
            if (!mPermissionAsked) {
                mPermissionAsked = true;
                mListener.requestInstallPermission();
            } else {
                mListener.cancelUpdateVersion(mForceUpdate);
            }
            return;
        }
        // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
        // covers the apk's directory.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".FileProvider", mApkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // Without the read grant, the installer could not open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.e(TAG, "no installer: " + e);
            mListener.downloadError(mForceUpdate);
            return;
        }
        // For a forced update the app is closed once the installer starts.
        if (mForceUpdate) {
            mListener.closeApp();
        }
    }
}
