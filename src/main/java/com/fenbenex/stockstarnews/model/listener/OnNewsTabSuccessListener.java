/*
 * Callbacks for a news tab: the page of news items, the focus adverts shown with it, and an error
 * callback taking a code, a message and a cause.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;

import java.util.List;

public interface OnNewsTabSuccessListener extends IListener {
    void onSuccess(List<NewsListItem> beanList);
    void onGetFocusList(List<Advertisement> beanList);
    void onError(int code, String msg, Throwable throwable);
}
