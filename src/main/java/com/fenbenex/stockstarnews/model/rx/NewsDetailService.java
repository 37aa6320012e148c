/*
 * Retrofit GET endpoints for content pages: the news detail, agreement, privacy and statement
 * pages all decode into the same NewsDetail type, while related news returns a list of
 * NewsListItem. Each call sends its map as query parameters to a path relative to the base URL and
 * emits an HttpResult through an Observable.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.NewsDetail;
import com.fenbenex.stockstarnews.bean.NewsListItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NewsDetailService {
    @GET("news/detail")
    Observable<HttpResult<NewsDetail>> getDetail(@QueryMap Map<String, String> paramsMap);

    @GET("agreement/detail")
    Observable<HttpResult<NewsDetail>> getAgreement(@QueryMap Map<String, String> paramsMap);

    @GET("privacy/detail")
    Observable<HttpResult<NewsDetail>> getPrivacy(@QueryMap Map<String, String> paramsMap);

    @GET("statement/detail")
    Observable<HttpResult<NewsDetail>> getStatement(@QueryMap Map<String, String> paramsMap);

    @GET("news/related")
    Observable<HttpResult<List<NewsListItem>>> getRelated(@QueryMap Map<String, String> paramsMap);
}
