/*
 * Retrofit endpoint that posts feedback as form-encoded fields to a path relative to the base URL
 * and emits the HttpResult reply.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedBackService {
    @FormUrlEncoded
    @POST("user/mobile_feed_back")
    Observable<HttpResult<Object>> feedback(@FieldMap Map<String, String> paramsMap);
}
