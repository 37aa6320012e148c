/*
 * Turns a failed request into a short toast that shows the server's message if there is one,
 * otherwise a network-error or timeout string.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenbenex.stockstarnews.R;

public class ErrorUtils {

    public static void onError(Context context, Integer errcode, String errmsg, Throwable throwable) {
        if (context == null) {
            return;
        }
        // When errmsg is null or empty, no connection gives network_error and a live connection
        // gives network_timeout.
        if (!TextUtils.isEmpty(errmsg)) {
            ToastUtils.showText(errmsg);
        } else {
            if (!NetUtil.isNetworkConnected()) {
                ToastUtils.showText(R.string.network_error);
            } else {
                ToastUtils.showText(R.string.network_timeout);
            }
        }
    }

    private static void clearUserInfo(Context context) {
    }
}
