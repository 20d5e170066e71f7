/*
 * Base fragment that inflates its layout once in onCreateView and runs the subclass hooks in a
 * fixed order: bind, then initEvent, then initData. lazyLoad is deferred to the first onResume of
 * the instance and is guarded by isFirstLoad so it runs once. A single loading dialog is built on
 * demand, then dismissed and dropped in onDestroy. The remaining helpers cast the Application to
 * AppClient and return pieces of its worker thread: the RTC engine, the RTM client and channel,
 * the engine config and the event handler.
 */
package com.zalvitro.vivi.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.agutil.EngineConfig;
import com.zalvitro.vivi.util.agutil.MyEngineEventHandler;
import com.zalvitro.vivi.util.agutil.WorkerThread;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

public abstract class BaseLazyXFragment extends Fragment {

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void bind(View contentView);

    protected abstract void lazyLoad();

    /**
     * This flag belongs to the instance, not to the view. If the view is destroyed and recreated
     * on the same fragment, for example from the back stack, the flag stays false and lazyLoad
     * does not run again.
     */
    private boolean isFirstLoad = true;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewId(), container, false);
        // bind runs before initEvent and initData so that listeners and data loading can use the
        // views it found in rootView.
        bind(rootView);
        initEvent();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            // lazyLoad runs before the flag is cleared, so if lazyLoad throws, the flag is still
            // true on the next onResume.
            lazyLoad();
            isFirstLoad = false;
        }
    }

    private Dialog loadingDialog;

    /**
     * Builds the dialog on first use and reuses it afterwards. The isShowing check keeps a
     * repeated call from showing it twice. The fragment must be attached, because getContext
     * supplies the dialog's context.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext(), R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void initAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        // After dismissal the field is set to null so the dialog and its context are not held past
        // the fragment's life. A later showLoadingDialog would build a new dialog.
        loadingDialog = null;
    }

    //获取RtcEngine实例（声网）
    protected RtcEngine rtcEngine() {
        // Each accessor goes through getActivity().getApplication(), so it needs an attached
        // activity whose application is an AppClient.
        return ((AppClient) getActivity().getApplication()).getWorkerThread().getRtcEngine();
    }

    //获声网登录实例
    protected RtmClient rtmClient() {
        return ((AppClient) getActivity().getApplication()).getWorkerThread().getRtmClient();
    }

    //获声网RtmChannel实例
    protected RtmChannel rtmChannel() {
        return ((AppClient) getActivity().getApplication()).getWorkerThread().getRtmChannel();
    }

    protected final WorkerThread worker() {
        return ((AppClient) getActivity().getApplication()).getWorkerThread();
    }

    protected final EngineConfig config() {
        return ((AppClient) getActivity().getApplication()).getWorkerThread().getEngineConfig();
    }

    //获取声网RTC事件回调实例
    protected final MyEngineEventHandler event() {
        return ((AppClient) getActivity().getApplication()).getWorkerThread().eventHandler();
    }
}
