/*
 * Callback for a request that yields plain text: onSuccess gets the content, and onError gets a
 * code, a message and a cause.
 */
package com.fenbenex.stockstarnews.model.listener;

public interface OnGetStringListener extends IListener {
    void onSuccess(String content);

    void onError(int code, String msg, Throwable tx);
}
