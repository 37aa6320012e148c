/*
 * Shows a short toast from either a string or a string resource id, always using the application
 * context.
 */
package com.fenbenex.stockstarnews.utils;

import android.widget.Toast;

import com.fenbenex.stockstarnews.MyApplication;

public class ToastUtils {

    public static void showText(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }


    public static void showText(int textId) {
        Toast.makeText(MyApplication.getInstance(), textId, Toast.LENGTH_SHORT).show();
    }
}
