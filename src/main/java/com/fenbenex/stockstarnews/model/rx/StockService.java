/*
 * Retrofit GET of stock/stock_code_list against the base URL; the map becomes query parameters,
 * and an Observable emits the parsed HttpResult.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.StockCode;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface StockService {
    @GET("stock/stock_code_list")
    Observable<HttpResult<List<StockCode>>> getStockCodeList(@QueryMap Map<String, String> paramsMap);
}
