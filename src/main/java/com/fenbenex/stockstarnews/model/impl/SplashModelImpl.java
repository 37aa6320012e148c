/*
 * Loads the splash screen ad for a given category and reports it to the listener. A non-empty list
 * goes to onGetAdv and a failure goes to onError. A successful but empty or null list triggers
 * neither callback, so the splash screen must move on by itself in that case.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnSplashSuccessListener;
import com.fenbenex.stockstarnews.model.rx.HomeService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.List;

public class SplashModelImpl extends BaseViewModel<OnSplashSuccessListener> {
    public SplashModelImpl(OnSplashSuccessListener listener) {
        super(listener);
    }

    public void getAdv(final String category) {
        ParamMap map = new ParamMap();
        map.add("category_type", category).addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(HomeService.class).getAdv(map),
                new RequestCallback<List<Advertisement>>() {
                    @Override
                    public void onSuccess(HttpResult<List<Advertisement>> data) {
                        List<Advertisement> resultData = data.getData();
                        // Null and empty lists are treated alike: nothing is delivered.
                        if (resultData != null && resultData.size() > 0) {
                            getListener().onGetAdv(resultData);
                        }
                    }

                    @Override
                    public void onFailure(int ret, String msg, Throwable e) {
                        // onError carries no code or message; the listener learns only that the ad
                        // request failed.
                        getListener().onError();
                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }
                });
    }
}
