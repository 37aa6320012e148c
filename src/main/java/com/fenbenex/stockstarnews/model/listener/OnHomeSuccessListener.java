/*
 * Callbacks for the home screen: three separate advert lists for text items, banners and focus
 * items, the news list, and onEnd when loading finishes. There is no error callback here.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;

import java.util.List;

public interface OnHomeSuccessListener extends IListener {
    void onEnd();
    void onGetTextList(List<Advertisement> pics);
    void onGetBannerList(List<Advertisement> pics);
    void onGetFocusList(List<Advertisement> beanList);
    void onGetListSuccess(List<NewsListItem> beanList);
}
