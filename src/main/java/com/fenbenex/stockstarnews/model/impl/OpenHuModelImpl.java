/*
 * Fetches the broker list with only the common ip and source parameters. The whole HttpResult
 * wrapper, not just its data, goes to the listener's onGetBrokerListSuccess. A failed request
 * calls nothing, so the listener hears only about success.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnOpenHuListener;
import com.fenbenex.stockstarnews.model.rx.OpenHuService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;

public class OpenHuModelImpl extends BaseViewModel<OnOpenHuListener> {
    public OpenHuModelImpl(OnOpenHuListener listener) {
        super(listener);
    }

    public void getBrokerList() {
        ParamMap map = new ParamMap();
        map.addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(OpenHuService.class).getBrokerList(map),
                new RequestCallback<OpenHuInfo>() {
                    @Override
                    public void onSuccess(HttpResult<OpenHuInfo> data) {
                        if (getListener() != null) {
                            // Passing the wrapper leaves it to the listener to read the status and
                            // data fields.
                            getListener().onGetBrokerListSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int ret, String msg, Throwable e) {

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
