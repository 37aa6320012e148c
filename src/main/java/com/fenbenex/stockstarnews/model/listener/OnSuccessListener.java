/*
 * Generic result callback: onSuccess gets a value of type T, and onError gets a code, a message
 * and a cause.
 */
package com.fenbenex.stockstarnews.model.listener;

public interface OnSuccessListener<T> extends IListener {
    void onSuccess(T result);

    void onError(int code, String error, Throwable throwable);
}
