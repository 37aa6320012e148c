/*
 * Callbacks for a news detail page: the article body as an HTML string, banner adverts and top
 * banner adverts as separate lists, another advert list, related news items, and a single onError
 * shared by all of these loads.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;

import java.util.List;

public interface OnNewsDetailListener extends IListener {
    void onGetString(String htmlDes);
    void onGetBanner(List<Advertisement> beanList);
    void onGetBannerTop(List<Advertisement> beanList);
    void onGetAdv(List<Advertisement> beanList);
    void onGetNews(List<NewsListItem> beanList);
    void onError(int code, String msg, Throwable e);
}
