/*
 * Retrofit interface for complaints whose calls return RxJava Observables. Both methods take the
 * full endpoint URL at call time through @Url instead of a fixed relative path.
 */
package com.fenbenex.stockstarnews.model.rx;

import com.fenbenex.stockstarnews.bean.Complaint;
import com.fenbenex.stockstarnews.bean.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ComplaintService {
    /**
     * Each map entry is sent as a form-encoded field in the POST body, and the reply's data is
     * typed only as Object.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> submit(@Url String url, @FieldMap Map<String, String> paramsMap);

    /**
     * Map entries become query parameters appended to the given URL.
     */
    @GET
    Observable<HttpResult<List<Complaint>>> getList(@Url String url, @QueryMap Map<String, String> paramsMap);
}
