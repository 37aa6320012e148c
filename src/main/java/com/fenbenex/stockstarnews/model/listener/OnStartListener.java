/*
 * Two hooks with no arguments; neither of them reports whether the request succeeded or failed.
 */
package com.fenbenex.stockstarnews.model.listener;

public interface OnStartListener extends IListener {
    //请求开始
    void onRequestStart();

    //请求结束
    void onRequestEnd();
}
