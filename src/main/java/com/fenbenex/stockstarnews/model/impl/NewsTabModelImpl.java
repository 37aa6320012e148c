/*
 * Loads one page of a news tab's list, plus that tab's focus ads, and passes the results to the
 * listener. Paging is by offset: page is zero-based and turned into skip and size. List errors go
 * to the listener's onError, while ad errors are ignored.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnNewsTabSuccessListener;
import com.fenbenex.stockstarnews.model.rx.HomeService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.List;

public class NewsTabModelImpl extends BaseViewModel<OnNewsTabSuccessListener> {
    public NewsTabModelImpl(OnNewsTabSuccessListener listener) {
        super(listener);
    }

    /**
     * skip = page * pageSize. For example, page 2 with pageSize 20 sends skip 40 and size 20; page
     * 0 starts at the first item.
     */
    public void getNews(String category, int page, int pageSize) {
        ParamMap map = new ParamMap();
        map.add("category", category)
                .add("skip", String.valueOf(page*pageSize))
                .add("size", String.valueOf(pageSize))
                .addIp()
                .addSource();
        subscribe(RetrofitClient.getInstance().gsonRequest().create(HomeService.class).getNews(map),
                new RequestCallback<List<NewsListItem>>() {
            @Override
            public void onSuccess(HttpResult<List<NewsListItem>> data) {
                // The list is forwarded as is, which may be null.
                List<NewsListItem> resultData = data.getData();
                // An empty page is passed on too: the tab shows its empty state and stops paging.
                if (getListener() != null) {
                    getListener().onSuccess(resultData);
                }
            }

            @Override
            public void onFailure(int ret, String msg, Throwable e) {
                if (getListener() != null) {
                    getListener().onError(ret, msg, e);
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }
        });
    }

    /**
     * Only a non-empty list reaches onGetFocusList. An empty result or a failure leaves the
     * listener uncalled, so the tab keeps whatever focus list it had.
     */
    public void getAdv(final String category) {
        ParamMap map = new ParamMap();
        map.add("category_type", category).addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(HomeService.class).getAdv(map),
                new RequestCallback<List<Advertisement>>() {
                    @Override
                    public void onSuccess(HttpResult<List<Advertisement>> data) {
                        List<Advertisement> resultData = data.getData();
                        if (resultData != null && resultData.size() > 0) {
                            getListener().onGetFocusList(resultData);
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
