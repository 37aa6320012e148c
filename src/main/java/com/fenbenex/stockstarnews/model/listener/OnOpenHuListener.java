/*
 * Single callback receiving the broker list still wrapped in HttpResult, the same type that
 * OpenHuService.getBrokerList emits.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;

public interface OnOpenHuListener extends IListener {

    void onGetBrokerListSuccess(HttpResult<OpenHuInfo> httpResult);
}
