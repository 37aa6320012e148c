/*
 * RxJava Subscriber that turns HttpResult responses into success or failure callbacks by checking
 * the server code. onRequestEnd runs both when the stream completes and when it errors.
 */
package com.fenbenex.stockstarnews.net;

import com.fenbenex.stockstarnews.bean.HttpResult;

import rx.Subscriber;

public abstract class RequestCallback<T> extends Subscriber<HttpResult<T>> {

    public abstract void onRequestStart();

    public abstract void onRequestEnd();

    public abstract void onSuccess(HttpResult<T> httpResult);

    public abstract void onFailure(int code, String msg, Throwable e);

    @Override
    public void onCompleted() {
        onRequestEnd();
    }

    @Override
    public void onError(Throwable e) {
        // Transport or parsing errors carry no server code, so -1 and a null message are passed;
        // onRequestEnd runs here because RxJava sends no onCompleted after onError.
        onFailure(-1, null, e);
        onRequestEnd();
    }

    @Override
    public void onNext(HttpResult<T> t) {
        int code = t.getRet();
        // Only ret 0 counts as success; for example, ret 1 goes to onFailure with the server
        // message and a null throwable, and onRequestEnd still follows later through onCompleted.
        if (code == 0) {
            onSuccess(t);
        } else {
            onFailure(code, t.getMsg(), null);
        }
    }
}
