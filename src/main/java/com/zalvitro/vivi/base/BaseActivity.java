/*
 * Adds shared helpers to the lifecycle wiring. These cover keyboard hiding, chained permission
 * requests, a loading dialog, accessors for the worker thread's RTC and RTM objects, a repeating
 * ping, and an SVGA effect cache filler. The cache filler keeps a queue of entries in the list
 * field and handles one entry at a time on a single-thread pool. Each finished entry calls
 * checkFinish, which queues the next entry, so files are handled in list order. onDestroy stops
 * the ping loop and shuts the pool, which ends the chain.
 */
package com.zalvitro.vivi.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.EffectBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.receiver.NetBroadcastReceiver;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.MD5Util;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.agutil.ConstantApp;
import com.zalvitro.vivi.util.agutil.EngineConfig;
import com.zalvitro.vivi.util.agutil.MyEngineEventHandler;
import com.zalvitro.vivi.util.agutil.WorkerThread;
import com.zalrelia.common.ZALRELIA;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base for the app's screens. onCreate applies the status bar style and keyboard resize mode,
 * registers the activity with ActivityUtil, injects ARouter fields, then calls initView, initData
 * and initEvent in that order. Every lifecycle step is also forwarded to ZALRELIA.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    /**
     * 按钮双击
     */
    private long lastClickTime = 0;
    //判断是否沉浸式
    private boolean isImmersion = true;
    //网络变化广播
    public static NetBroadcastReceiver.NetChangeListener netEvent;
    /**
     * Created on first show and then reused. Both show variants and both hide variants act on this
     * one instance.
     */
    protected Dialog loadingDialog;
    /**
     * Created by the first sendPing call. A non-null runnable means the ping loop was started, so
     * later sendPing calls post nothing more. destroySenPing only removes pending posts and does
     * not clear the runnable, so a later sendPing on the same instance does not restart the loop.
     */
    private Handler mHandler;
    private Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("lhy", toString());
        // isImmersion is read here, before initView runs. A subclass must call setImmersion before
        // calling super.onCreate for the change to apply.
        initImmersionStyle();
        //软键盘弹起时contentview自适应调整大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The activity is added to the ActivityUtil registry here and removed in both
        // onBackPressed and onDestroy.
        ActivityUtil.getInstance().addActivity(this);
        // Injection happens before initView and initData, so routed extras are already in the
        // annotated fields when those methods run.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initEvent();
        // Static, so it holds the most recently created activity, and that instance's onDestroy
        // sets it back to null.
        netEvent = this;
        ZALRELIA.onCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZALRELIA.onActivityResult(this, requestCode, resultCode, data);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();


    private void initImmersionStyle() {
        // Both style calls get the same flag, so immersion and the light status bar are switched
        // on or off together.
        StyleConfig.immersion(this, isImmersion);
        StyleConfig.setAndroidNativeLightStatusBar(this, isImmersion);
    }

    public boolean isImmersion() {
        return isImmersion;
    }

    public void setImmersion(boolean immersion) {
        isImmersion = immersion;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZALRELIA.onStart(this);
    }

    /**
     * 若最后一个Activity在单实例列表中且不是当前Activity，将其移出列表并重新打开
     */
    private void checkActivityJump() {
        // The jump happens only if the last registered activity differs from this one by class
        // name and the single-instance list is not empty. The first entry of the same class as the
        // last activity is removed, and a fresh instance of that class is started. Example: the
        // last activity is A, this is B, and the list holds an A. That A is removed from the list
        // and a new A is started from B.
        if (ActivityUtil.getInstance().getLastActivity() != null && !ActivityUtil.getInstance().getLastActivity().getClass().getName().equals(getClass().getName())
                && ActivityUtil.getInstance().getSingleInstanceActivityArray().size() > 0) {
            for (Activity activity : ActivityUtil.getInstance().getSingleInstanceActivityArray()) {
                if (activity.getClass().getName().equals(ActivityUtil.getInstance().getLastActivity().getClass().getName())) {
                    ActivityUtil.getInstance().removeSingleInstanceActivity(activity);
                    // The intent carries no extras, so the reopened screen starts without the data
                    // its earlier instance had.
                    startActivity(new Intent(this, ActivityUtil.getInstance().getLastActivity().getClass()));
                    return;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The jump check runs on every resume, not only the first one.
        checkActivityJump();
        ZALRELIA.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if this instance is the one holding it. Destroying an older
        // activity therefore leaves a newer activity's registration in place.
        if (netEvent == this) {
            netEvent = null;
        }
        destroySenPing();
        // After shutdown, startDownload sees isShutdown and queues nothing more. A task already
        // handed to the pool still runs to completion.
        fixedThreadPool.shutdown();
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
        ZALRELIA.onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZALRELIA.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ZALRELIA.onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZALRELIA.onStop(this);
    }

    /**
     * 将Activity的LaunchMode设置为singleTop模式，调用该方法
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the other forwarded calls, this one passes only the intent and not the activity.
        ZALRELIA.onNewIntent(intent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs once per gesture, when the finger lifts.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            // HideKeyboard returns true only for a non-null focused EditText, so v is non-null
            // when its window token is read.
            if (HideKeyboard(v, ev))
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }


    private boolean HideKeyboard(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: an EditText at (40,200) sized 300x100 spans x 40–340 and y 200–300. A touch
            // at (100,250) returns false and keeps the keyboard open. A touch at (100,320) returns
            // true and hides it.
            return !((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom));
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        View currentFocus = getCurrentFocus();
        // With nothing focused there is no window token to use, so the method does nothing.
        if (currentFocus == null) {
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开输入法
     *
     * @param editText
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus must be on the field before the soft input state is set. Otherwise the keyboard
        // that appears has no target.
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The registry removal and finish call follow the default back handling, so the activity
        // leaves the ActivityUtil list right away rather than waiting for onDestroy.
        super.onBackPressed();
        ActivityUtil.getInstance().removeActivity(this);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to onBackPressed. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Left empty by default. Subclasses override it to react to network changes, and the static
     * netEvent points at the most recently created instance.
     */
    @Override
    public void onNetChange(boolean netBoolean) {

    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Stops at the first permission that is not granted. An empty argument list returns true.
     */
    public boolean hasPermission(String... perms) {
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(this, perms, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each grant triggers the next request in a chain: phone state, then record audio, then
        // external storage. Example: phone state granted leads to a record-audio check. If that is
        // missing, a request goes out, and when it is granted the storage check follows. Only
        // grantResults[0] is read, and a denial ends the chain.
        switch (requestCode) {
            case ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE", ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
                }
                break;
            case ConstantApp.PERMISSION_REQ_ID_PHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission("android.permission.RECORD_AUDIO", ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);
                }
                break;
            default:
                break;
        }
    }

    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {

    }


    /**
     * 开启进度条
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        // isFinishing is checked so the dialog is not shown over an activity that is already
        // closing.
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 在service内开启dialog
     */
    public void showLoadingDialogNoActivity() {
        // The instance is shared, so whichever show method builds it first decides whether back
        // can cancel it. This variant leaves it cancelable; showLoadingDialog does not.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }


    /**
     * 结束进度条
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 在service内结束dialog
     */
    public void hideLoadingDialogNoAcitivity() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private boolean checkSelfPermissions() {
        //必须验证读取手机状态这个权限，应为声网抓取手机设备信息
        return checkSelfPermission("android.permission.READ_PHONE_STATE", ConstantApp.PERMISSION_REQ_ID_PHONE)
                && checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO)
                && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE", ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns true if the permission is already granted. Otherwise it starts a request and returns
     * false at once, without waiting for the user's answer.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * There is one thread per activity instance, so effect downloads run one at a time. The pool
     * is created with the activity and shut down in onDestroy.
     */
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    /**
     * The list is consumed by poll. sum is the total from setSvgaCacheHandler, and the three
     * counters add up to sum once every entry has been handled.
     */
    private LinkedList<EffectBean.InfoBean> list;
    private int sum;
    private int fail = 0;
    private int success = 0;
    private int hasCached = 0;

    protected RtcEngine rtcEngine() {
        // Nothing is cached. Each call goes back through worker() to fetch the engine object
        // again.
        return worker().getRtcEngine();
    }

    protected RtmClient rtmClient() {
        return worker().getRtmClient();
    }

    protected RtmChannel rtmChannel() {
        return worker().getRtmChannel();
    }

    protected final WorkerThread worker() {
        // The worker thread is shared through AppClient's singleton rather than owned by the
        // activity.
        return AppClient.getInstance().getWorkerThread();
    }

    protected final EngineConfig config() {
        return worker().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return worker().eventHandler();
    }

    public void sendPing() {
        if (mHandler == null) {
            // new Handler() binds to the calling thread's looper, so the first call must come from
            // a looper thread such as the main thread.
            mHandler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Both callbacks are empty, so a ping's outcome has no effect on the loop.
                    HttpAPIModel.HttpAPIListener<BaseResponseBean> listener = new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean bean) {

                        }

                        @Override
                        public void onFailResponse(String errMsg, int errCode) {

                        }
                    };
                    BroadcastModel.getInstance().senPing(listener);
                    // The reschedule happens after each send, so pings go out every 15000 ms until
                    // destroySenPing removes the posted runnable.
                    mHandler.postDelayed(this, 15000);
                }
            };
            // The first ping is posted without delay.
            mHandler.post(runnable);
        }
    }

    public void destroySenPing() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    class DownloadEffectRunnable implements Runnable {
        String url;
        String md5;
        Context context;

        public DownloadEffectRunnable(Context context, String url, String md5) {
            this.url = url;
            // The server hash is uppercased here so that run() compares it with the local file
            // hash in that form.
            this.md5 = md5.toUpperCase();
            this.context = context;
        }

        @Override
        public void run() {

            // The cache path is built the same way as in download, so a file saved there is found
            // by this check on the next pass.
            File file = new File(SVGAUtil.getCacheAbsoluteDest(context) + "/svga", SVGAUtil.buildCacheKey(url) + ".svga");
            if (!file.exists()) {
                download(0);
            } else {
                // A hash match counts the entry as cached and skips the download. A missing file
                // or a mismatched hash leads to a fresh download.
                if (md5 != null && md5.equals(MD5Util.getFileMD5(file))) {
                    hasCached++;
                    checkFinish();
                    return;
                } else {
                    Log.i("lhy", "验证MD5不成功，正准备重新下载, 服务器：" + md5 + "  本地：" + MD5Util.getFileMD5(file));
                    download(0);
                }
            }

        }

        private void download(int repeat) {
            // Attempts run with repeat 0 to 3, so there are at most four tries. Example: the tries
            // at 0, 1, 2 and 3 all fail, then download(4) counts one failure and moves to the next
            // entry.
            if (repeat > 3) {
                fail++;
                checkFinish();
                return;
            }
            Log.i("lhy", url);
            Log.i("lhy", SVGAUtil.buildCacheKey(url));
            Log.i("lhy", SVGAUtil.getCacheAbsoluteDest(context) + "/svga");
            FileUtil.downloadFile(url, SVGAUtil.getCacheAbsoluteDest(context) + "/svga", SVGAUtil.buildCacheKey(url) + ".svga", new FileUtil.OnDownloadListener() {
                @Override
                public void onSuccess(String msg) {
                    Log.i("lhy", "下载成功:" + msg);
                    Log.i("lhy", SVGAUtil.getCacheAbsoluteDest(context) + "/svga/" + SVGAUtil.buildCacheKey(url) + ".svga");
                    Log.i("lhy", new File(SVGAUtil.getCacheAbsoluteDest(context) + "/svga/" + SVGAUtil.buildCacheKey(url) + ".svga").exists() + "");
                    success++;
                    checkFinish();
                }

                @Override
                public void onFailed(Exception e) {
                    Log.i("lhy", "下载失败" + e.toString());
                    // The partial file is deleted so that a later MD5 check or retry does not
                    // treat a broken file as cached.
                    File file = new File(SVGAUtil.getCacheAbsoluteDest(context) + "/svga", SVGAUtil.buildCacheKey(url) + ".svga");
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // The retry happens after a 100 ms pause, passing the incremented counter.
                    download(repeat + 1);
                }

            });
        }

        private void checkFinish() {
            Log.i("lhy", "共" + sum + "个文件， 其中" + hasCached + "个已缓存,成功" + success + "个，失败" + fail + "个");
            // Completion is only logged. Whatever the counts, the method then calls startDownload,
            // which does nothing once the list is empty.
            if (sum == hasCached + success + fail) {
                Log.i("lhy", "已完成下载， 其中" + hasCached + "个已缓存,成功" + success + "个，失败" + fail + "个");
            }
            startDownload(list, context);
        }
    }

    /**
     * Resets all counters and stores the caller's LinkedList itself. The list is emptied as
     * entries are polled.
     */
    public void setSvgaCacheHandler(LinkedList<EffectBean.InfoBean> infoBeans, Context context) {
        sum = infoBeans.size();
        fail = 0;
        success = 0;
        hasCached = 0;
        list = infoBeans;
        startDownload(list, context);
    }

    private void startDownload(LinkedList<EffectBean.InfoBean> list, Context context) {
        // Each call queues at most one entry, and the next one is queued from checkFinish.
        if (list.size() > 0 && !fixedThreadPool.isShutdown()) {
            EffectBean.InfoBean infoBean = list.poll();
            // A null or empty effect URL or hash becomes an empty string. This keeps toUpperCase
            // in the runnable from receiving null.
            String url = TextUtils.isEmpty(infoBean.getEffect()) ? "" : infoBean.getEffect();
            String md5 = TextUtils.isEmpty(infoBean.getEffect_md5()) ? "" : infoBean.getEffect_md5();
            fixedThreadPool.execute(new DownloadEffectRunnable(context, url, md5));
        }
    }

}
