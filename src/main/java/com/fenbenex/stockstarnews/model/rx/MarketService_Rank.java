/*
 * Retrofit GET for the stock rank list; its items reuse the IndexNumber type, just as the index
 * ranking endpoint does.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.IndexNumber;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MarketService_Rank {
    @GET("stock/rank")
    Observable<HttpResult<List<IndexNumber>>> getRankList(@QueryMap Map<String, String> paramsMap);
}
