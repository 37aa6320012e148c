/*
 * Splash callbacks: a list of adverts on success, or an onError that takes no arguments and passes
 * no details.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.Advertisement;

import java.util.List;

public interface OnSplashSuccessListener extends IListener {
    void onGetAdv(List<Advertisement> beanList);

    void onError();
}
