/*
 * Retrofit GET for the broker path, emitting an HttpResult of OpenHuInfo; the map entries become
 * query parameters.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OpenHuService {
    @GET("broker")
    Observable<HttpResult<OpenHuInfo>> getBrokerList(@QueryMap Map<String, String> paramsMap);
}
