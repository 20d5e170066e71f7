// Stand-in for ShanYan's com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface: a click on a custom view of the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface ShanYanCustomInterface {
}
