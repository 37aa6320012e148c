/*
 * Single completion hook with no payload and no error callback.
 */
package com.fenbenex.stockstarnews.model.listener;

public interface OnStockCodeSuccessListener extends IListener {
    void onEnd();
}
