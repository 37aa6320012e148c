package com.fenbenex.stockstarnews.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarTextUtil {

    /**
     * Makes the status bar text dark. Returns 0 when the system cannot, non-zero when done.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }
}
