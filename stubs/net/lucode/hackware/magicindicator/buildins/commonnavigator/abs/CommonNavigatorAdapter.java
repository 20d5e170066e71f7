// Stand-in for MagicIndicator's CommonNavigatorAdapter: the tab count, title views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width that the title at index takes in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
