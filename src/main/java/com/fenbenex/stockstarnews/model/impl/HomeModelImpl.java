/*
 * Fills the home screen from six concurrent requests started by refresh: three news categories and
 * three advert slots. Adverts go to the listener as each arrives. News is stored per category and
 * merged and delivered only in onEnd, once a shared counter shows six requests have ended. The
 * counter and lists are fields shared by every callback, which run on the main thread.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.constants.Flag.NewsCategory;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnHomeSuccessListener;
import com.fenbenex.stockstarnews.model.rx.HomeService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ErrorUtils;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.ArrayList;
import java.util.List;

public class HomeModelImpl extends BaseViewModel<OnHomeSuccessListener> {
    /**
     * Matches the number of requests refresh starts: three getNews and three getAdv calls. If the
     * two differ, onEnd fires early or never.
     */
    private static final int REQUEST_TIMES = 6;

    private int count;

    private List<NewsListItem> mList = new ArrayList<>();
    /**
     * Per-category buffers that keep their contents across refreshes until a non-empty response
     * replaces them.
     */
    private List<NewsListItem> stockList = new ArrayList<>();
    private List<NewsListItem> financeList = new ArrayList<>();
    private List<NewsListItem> goldList = new ArrayList<>();

    public HomeModelImpl(OnHomeSuccessListener listener) {
        super(listener);
    }


    /**
     * Cancels requests still running from a previous refresh and resets count before the six new
     * requests start.
     */
    public void refresh(){
        count = 0;

        clear();

        getNews(NewsCategory.STOCK);
        getNews(NewsCategory.FINANCE);
        getNews(NewsCategory.GOLD);

        getAdv("Home_TextLink");
        getAdv("Home_Banner");
        getAdv("Focus_291");


    }

    public void getNews(final String category) {
        ParamMap paramMap = new ParamMap();
        // skip 0 and size 5 ask for the first page of five items in each category.
        paramMap.add("category", category)
                .add("skip", "0")
                .add("size", "5")
                .addIp().addSource();
        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(HomeService.class)
                        .getNews(paramMap),
                new RequestCallback<List<NewsListItem>>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {
                        // Example: the six ends can arrive in any order, and the one that moves
                        // count from 5 to 6 calls onEnd. A seventh end, from a getNews or getAdv
                        // call outside refresh, moves count to 7 and triggers nothing.
                        count++;
                        if (count == REQUEST_TIMES) {
                            onEnd();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<List<NewsListItem>> data) {
                        List<NewsListItem> list = data.getData();
                        // A null or empty result leaves that category's previous items in place,
                        // so the merged list may mix items from different refreshes.
                        if (list != null && list.size() > 0) {
                            if (NewsCategory.STOCK.equals(category)) {
                                stockList.clear();
                                stockList.addAll(list);
                            } else if (NewsCategory.FINANCE.equals(category)) {
                                financeList.clear();
                                financeList.addAll(list);
                            } else if (NewsCategory.GOLD.equals(category)) {
                                goldList.clear();
                                goldList.addAll(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        // News failures are shown through ErrorUtils, and the category keeps its
                        // previous items.
                        ErrorUtils.onError(MyApplication.getInstance(), code, reason, throwable);
                    }
                });
    }

    public void getAdv(final String type) {
        ParamMap paramMap = new ParamMap();
        paramMap.add("category_type", type)
                .addIp().addSource();
        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(HomeService.class)
                        .getAdv(paramMap),
                new RequestCallback<List<Advertisement>>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {
                        count++;
                        if (count == REQUEST_TIMES) {
                            onEnd();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<List<Advertisement>> data) {
                        List<Advertisement> list = data.getData();
                        // Each advert slot is delivered at once, independent of the counter. An
                        // empty slot sends no callback.
                        if (list != null && list.size() > 0) {
                            if ("Home_Banner".equals(type)) {
                                getListener().onGetBannerList(list);
                            } else if ("Home_TextLink".equals(type)) {
                                getListener().onGetTextList(list);
                            } else if("Focus_291".equals(type)){
                                getListener().onGetFocusList(list);
                            }
                        }
                    }

                    // Advert failures are not shown, unlike news failures.
                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {

                    }
                });
    }

    /**
     * Merges in the fixed order stock, finance, gold, whatever order the responses came in. The
     * same mList instance is passed every time, so the listener's reference is cleared and
     * refilled by the next onEnd.
     */
    private void onEnd(){
        mList.clear();
        mList.addAll(stockList);
        mList.addAll(financeList);
        mList.addAll(goldList);

        if (getListener() != null) {
            getListener().onGetListSuccess(mList);
            getListener().onEnd();
        }

    }

}
