// Stand-in for OkHttpUtils of the okhttputils library (not served by any registry here): only the members this app calls, on okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sDelivery = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }

    /** Runs the callbacks on the main thread. */
    public static Handler getDelivery() {
        return sDelivery;
    }
}
