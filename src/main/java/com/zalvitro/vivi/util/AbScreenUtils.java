package com.zalvitro.vivi.util;

import android.content.Context;

/**
 * Screen unit conversion (see DensityUtils).
 */
public class AbScreenUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
