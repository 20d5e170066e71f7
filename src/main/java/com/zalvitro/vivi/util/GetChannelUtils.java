package com.zalvitro.vivi.util;

import android.content.Context;

/**
 * The market channel of the build (see AppUtil.getChannelName).
 */
public class GetChannelUtils {

    public static String getChannelName(Context context) {
        return AppUtil.getChannelName(context);
    }
}
