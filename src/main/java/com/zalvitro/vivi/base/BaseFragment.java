/*
 * Inflates the layout once and keeps it. The first onCreateView call builds the view and runs
 * bind, initAction, the lazy-load ready flag, initData and initEvent in that order. Later calls
 * return the same view after detaching it from its old parent. Also offers startActivity overloads
 * for explicit or action intents, a lazily built loading dialog that is dropped in onDestroy,
 * accessors for the shared worker thread's engine objects, and permission helpers that go through
 * the host activity.
 */
package com.zalvitro.vivi.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.agutil.EngineConfig;
import com.zalvitro.vivi.util.agutil.MyEngineEventHandler;
import com.zalvitro.vivi.util.agutil.WorkerThread;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

public abstract class BaseFragment extends BaseLazyLoadFragment {

    private Dialog loadingDialog;

    /**
     * Kept across view recreation, so views bound in bind stay tied to this one root and the init
     * methods run only once.
     */
    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewId(), container, false);
            bind(rootView);
            initAction();
            //初始化view完毕
            isViewPrepare = true;

            // isViewPrepare is already true here, so initData and initEvent see the view as
            // prepared.
            initData();
            initEvent();
        }
        //复用已创建的rootView，先从原父布局中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so on reuse it is removed from its earlier container.
        // Adding it again while still attached would throw IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    protected abstract int getContentViewId();


    protected abstract void bind(View view);

    protected void initAction() {

    }

    protected abstract void initData();

    protected abstract void initEvent();


    protected void startActivity(Class<?> clazz) {
        // The null resolves to the Bundle overload, so the activity starts with no extras.
        startActivity(clazz, null);
    }

    protected void startActivity(Class<?> clazz, String key, String value) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        // The extra is added only when both the key and the value are non-empty; otherwise the
        // intent is sent without it. The long and int overloads add their extra unconditionally.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            intent.putExtra(key, value);
        }
        startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, String key, long value) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, String key, int value) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, Bundle data) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    protected void startActivity(Intent intent, String action) {
        // The caller's intent object is modified in place.
        intent.setAction(action);
        startActivity(intent);
    }

    protected void startActivity(String action, Bundle data) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    /**
     * 开启进度条
     */
    protected void showLoadingDialog() {
        // When the fragment has no context, no dialog is built and nothing is shown.
        if (loadingDialog == null && getContext() != null) {
            loadingDialog = new Dialog(getContext(), R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 开启进度条
     */
    protected void showLoadingDialog(Context context) {
        // Uses the given context only when building the dialog. If a dialog already exists, it is
        // reused with the context it was built with.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * 结束进度条
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped, so a showing window is not left
        // attached.
        hideLoadingDialog();
        loadingDialog = null;
    }

    protected RtcEngine rtcEngine() {
        return worker().getRtcEngine();
    }

    protected RtmClient rtmClient() {
        return worker().getRtmClient();
    }

    protected RtmChannel rtmChannel() {
        return worker().getRtmChannel();
    }

    protected final WorkerThread worker() {
        // Each call looks up the shared worker thread again, so these accessors follow whatever
        // AppClient currently holds.
        return AppClient.getInstance().getWorkerThread();
    }

    protected final EngineConfig config() {
        return worker().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return worker().eventHandler();
    }

    public boolean hasPermission(String... perms) {
        for (String perm : perms) {
            // Uses getContext, so it should be called only while the fragment is attached.
            boolean hasPerm = (ContextCompat.checkSelfPermission(getContext(), perm) == PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode, String... perms) {
        // The request goes through the host activity, so the result arrives in the activity's
        // onRequestPermissionsResult, not the fragment's.
        ActivityCompat.requestPermissions(getActivity(), perms, requestCode);
    }

    /**
     * Returns false right after starting a request for a missing permission, and true when it is
     * already granted.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getContext(),
                permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }
}
