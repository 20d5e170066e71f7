// Stand-in for ShanYan's com.chuanglan.shanyan_sdk.listener.ActionListener: user actions on the auth page (none happen here).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
