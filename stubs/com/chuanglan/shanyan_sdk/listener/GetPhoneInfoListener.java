// Stand-in for ShanYan's com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
