/*
 * Reads the display width in pixels from the context's resource display metrics.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;

public class DensityUtil {

    //屏幕宽度（像素）
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
