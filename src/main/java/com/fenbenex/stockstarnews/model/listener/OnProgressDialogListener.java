/*
 * Start, success and error callbacks around a request, with the error carrying a code, message and
 * cause.
 */
package com.fenbenex.stockstarnews.model.listener;

public interface OnProgressDialogListener extends IListener {
    void onRequestStart();

    void onRequestSuccess();

    void onRequestError(int code, String msg, Throwable throwable);
}
