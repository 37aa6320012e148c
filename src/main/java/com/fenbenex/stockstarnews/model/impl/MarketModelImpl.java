/*
 * Loads market index figures and pages of a ranking list for an OnMarketListener. The index
 * request uses the single-slot subscribe, so a new call cancels an unfinished one. Rank pages use
 * the composite and can overlap. Both forward onEnd from onRequestEnd and pass failures to
 * onError.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.IndexNumber;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnMarketListener;
import com.fenbenex.stockstarnews.model.rx.MarketService_IndexNumber;
import com.fenbenex.stockstarnews.model.rx.MarketService_Rank;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.List;

public class MarketModelImpl extends BaseViewModel<OnMarketListener> {
    public MarketModelImpl(OnMarketListener listener) {
        super(listener);
    }

    public void getIndexNumberList() {
        ParamMap paramMap = new ParamMap();
        paramMap.addIp().addSource();
        subscribe(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(MarketService_IndexNumber.class)
                        .getIndexNumberList(paramMap),
                new RequestCallback<List<IndexNumber>>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {
                        if (getListener() != null) {
                            getListener().onEnd();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<List<IndexNumber>> data) {
                        List<IndexNumber> list = data.getData();
                        // Unlike rank pages, a null or empty index list produces no success
                        // callback.
                        if (list != null && list.size() > 0 && getListener() != null) {
                            getListener().onGetIndexNumberListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        if (getListener() != null) {
                            getListener().onError(code, reason, throwable);
                        }
                    }
                });
    }

    public void getRankList(int page, int size) {
        ParamMap paramMap = new ParamMap();
        // page is zero-based: page 0 with size 20 gives skip 0, and page 2 with size 20 gives skip
        // 40. The product is computed in int arithmetic, so very large values overflow before
        // conversion to text.
        paramMap.add("skip", String.valueOf(page * size))
                .add("size", String.valueOf(size))
                .addIp().addSource();

        // Because pages go into the composite, requests for several pages can be in flight
        // together. Each delivers its own success callback, in whatever order they finish.
        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(MarketService_Rank.class)
                        .getRankList(paramMap),
                new RequestCallback<List<IndexNumber>>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {
                        // onEnd does not say which request ended, since both methods send the same
                        // call.
                        if (getListener() != null) {
                            getListener().onEnd();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<List<IndexNumber>> data) {
                        List<IndexNumber> list = data.getData();
                        // An empty page is passed on too: MarketFragment shows its empty state.
                        if (getListener() != null) {
                            // A null data field is forwarded as null, so the listener receives
                            // null as well as empty lists.
                            getListener().onGetRankListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        if (getListener() != null) {
                            getListener().onError(code, reason, throwable);
                        }
                    }
                });
    }

}
