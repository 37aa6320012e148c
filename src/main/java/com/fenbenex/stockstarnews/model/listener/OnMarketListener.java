/*
 * Begin, success, error and end callbacks for market data; both the index list and the rank list
 * arrive as lists of IndexNumber.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.IndexNumber;

import java.util.List;

public interface OnMarketListener extends IListener {
    /**
     * 请求开始
     */
    void onBegin();

    /**
     * The code is boxed, so it may be null when there is no server code to report.
     */
    void onError(Integer code, String msg, Throwable throwable);

    void onGetIndexNumberListSuccess(List<IndexNumber> beanList);

    void onGetRankListSuccess(List<IndexNumber> beanList);

    void onEnd();
}
