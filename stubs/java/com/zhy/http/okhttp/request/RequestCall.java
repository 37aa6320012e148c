// Stand-in for RequestCall of the okhttputils library (not served by any registry here): only the members this app calls.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Downloads in the background; the callback hears of the progress and the end on the main thread. */
    public void execute(final FileCallBack callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Unlike okhttputils, which first reports a canceled call to onError as an
                    // IOException "Canceled!", this stub does not check for cancellation here.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is: " + response.code());
                    }
                    final File file = callback.saveFile(response);
                    OkHttpUtils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(final Call call, final Exception e, final FileCallBack callback) {
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
