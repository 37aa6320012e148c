/*
 * Subscriber for responses that are not wrapped in HttpResult: each emitted value goes straight to
 * onSuccess, errors go to onFailure, and onRequestEnd runs after either completion or an error.
 */
package com.fenbenex.stockstarnews.net;

import rx.Subscriber;

public abstract class RequestObjectCallback<T> extends Subscriber<T> {

    public abstract void onRequestStart();

    public abstract void onRequestEnd();

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onCompleted() {
        onRequestEnd();
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        // Called after onFailure because RxJava does not call onCompleted once onError has fired.
        onRequestEnd();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
