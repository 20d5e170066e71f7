package com.zalvitro.vivi.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line indicator that the app's own indicators extend: they draw it themselves from
 * getLineRect(), getPaint() and getRoundRadius().
 */
public class LinePagerIndicatorEx extends LinePagerIndicator {

    public LinePagerIndicatorEx(Context context) {
        super(context);
    }
}
