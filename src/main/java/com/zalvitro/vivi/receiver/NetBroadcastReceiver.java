/*
 * Answers each connectivity broadcast by asking ConnectivityManager for the active network and
 * passing the result to whatever listener BaseActivity.netEvent holds at that moment; it keeps no
 * state of its own.
 */
package com.zalvitro.vivi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvitro.vivi.base.BaseActivity;

/**
 * Connectivity changes (ConnectivityManager.CONNECTIVITY_ACTION, registered at runtime): tells the
 * screen in front (BaseActivity.netEvent) whether the device is online now.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(boolean netBoolean);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Read once into a local, so the null check and the call see the same listener even if the
        // static field changes in between.
        NetChangeListener listener = BaseActivity.netEvent;
        if (listener != null) {
            listener.onNetChange(isConnected(context));
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network when this is null, and that counts as offline.
        return info != null && info.isConnected();
    }
}
