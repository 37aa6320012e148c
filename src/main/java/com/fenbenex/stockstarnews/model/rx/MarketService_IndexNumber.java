/*
 * Retrofit GET for the stock index ranking, emitting a list of IndexNumber items inside
 * HttpResult, with query parameters taken from the map.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.IndexNumber;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MarketService_IndexNumber {
    @GET("stock/index_rank")
    Observable<HttpResult<List<IndexNumber>>> getIndexNumberList(@QueryMap Map<String, String> paramsMap);
}
