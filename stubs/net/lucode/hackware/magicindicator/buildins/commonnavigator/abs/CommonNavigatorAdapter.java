package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by a registry): gives
 * a CommonNavigator its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width a title gets in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
