/*
 * Retrofit GET endpoints for the home feed, one for news items and one for adverts. Both use
 * relative paths, send map entries as query parameters and return their lists wrapped in
 * HttpResult.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.NewsListItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeService {
    @GET("news/list")
    Observable<HttpResult<List<NewsListItem>>> getNews(@QueryMap Map<String, String> paramsMap);

    @GET("adv/list")
    Observable<HttpResult<List<Advertisement>>> getAdv(@QueryMap Map<String, String> paramsMap);
}
