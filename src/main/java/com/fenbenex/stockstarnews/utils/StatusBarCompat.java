package com.fenbenex.stockstarnews.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

public class StatusBarCompat {

    /**
     * Sets the status bar colour, darkened by alpha (0 keeps the colour as it is).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float a = 1 - alpha / 255f;
            activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a),
                    (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
        }
    }
}
