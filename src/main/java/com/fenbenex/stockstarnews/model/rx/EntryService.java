/*
 * Retrofit endpoints used at app entry, each emitting its response through an RxJava Observable,
 * with map entries sent as query parameters. update takes a full URL at call time and returns a
 * bare UpdateInfo. The other three use fixed relative paths resolved against the Retrofit base URL
 * and wrap their data in HttpResult.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.AdvPopUp;
import com.fenbenex.stockstarnews.bean.Config;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.Privacy;
import com.fenbenex.stockstarnews.bean.PrivacyCheck;
import com.fenbenex.stockstarnews.bean.UpdateInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface EntryService {
    /**
     * Not wrapped in HttpResult, so it fits RequestObjectCallback rather than RequestCallback,
     * which reads getRet from the wrapper.
     */
    @GET
    Observable<UpdateInfo> update(@Url String url, @QueryMap Map<String, String> paramsMap);

    @GET("adv/popup")
    Observable<HttpResult<AdvPopUp>> getAdvPopUp(@QueryMap Map<String, String> paramsMap);

    @GET("privacy/check")
    Observable<HttpResult<Privacy<PrivacyCheck>>> getPrivacyCheck(@QueryMap Map<String, String> paramsMap);

    @GET("config/info")
    Observable<HttpResult<Config>> getConfigInfo(@QueryMap Map<String, String> paramsMap);
}
