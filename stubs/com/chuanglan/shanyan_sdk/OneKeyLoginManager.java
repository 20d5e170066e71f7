// Stand-in for ShanYan's com.chuanglan.shanyan_sdk.OneKeyLoginManager: carrier one-key login needs a SIM and the carrier's network, which this machine has not, so pre-fetching the number fails (1023) and the auth page does not open (1014); the app then takes its code login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static final String UNAVAILABLE = "{\"innerCode\":-1,\"innerDesc\":\"one-key login is not available on this device\"}";

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Init itself succeeds (1022); only the carrier steps fail. */
    public void init(Context context, String appId, final InitListener listener) {
        if (listener != null) post(() -> listener.getInitStatus(1022, "{}"));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener != null) post(() -> listener.getPhoneInfoStatus(1023, UNAVAILABLE));
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) post(() -> openListener.getOpenLoginAuthStatus(1014, UNAVAILABLE));
    }

    public String getOperatorType(Context context) {
        return "UNKNOWN_OPERATOR";
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void setActionListener(ActionListener listener) {
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
    }
}
