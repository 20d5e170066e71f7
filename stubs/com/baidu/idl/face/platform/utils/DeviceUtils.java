// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.utils.DeviceUtils: no IMEI can be read here, so the answer is empty.
package com.baidu.idl.face.platform.utils;

import android.content.Context;

public class DeviceUtils {
    public static String getImei(Context context) {
        return "";
    }
}
