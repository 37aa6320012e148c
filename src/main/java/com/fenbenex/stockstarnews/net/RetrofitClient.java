package com.fenbenex.stockstarnews.net;

import com.fenbenex.stockstarnews.utils.UrlHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on UrlHelper.getBaseUrl() with Gson and RxJava.
 * When the system property stockstarnews.server is set (e.g. http://127.0.0.1:8080), every
 * request of this client goes to that server instead, path and query kept.
 */
public class RetrofitClient {
    public static final String SERVER_PROPERTY = "stockstarnews.server";

    private static final RetrofitClient INSTANCE = new RetrofitClient();
    private final Retrofit mRetrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on every request, so a server started later is still used.
                        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
                        if (server != null) {
                            HttpUrl url = request.url().newBuilder().scheme(server.scheme())
                                    .host(server.host()).port(server.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlHelper.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public Retrofit gsonRequest() {
        return mRetrofit;
    }
}
