/*
 * Callbacks for the app's entry flow: an update check result, a permission request prompt, and
 * successful responses for the pop-up advert, broker list, privacy check and config requests. Each
 * success callback receives the whole HttpResult wrapper rather than the unwrapped data. Failures
 * arrive through onError, and onEnd marks that a request has finished.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.AdvPopUp;
import com.fenbenex.stockstarnews.bean.Config;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.bean.Privacy;
import com.fenbenex.stockstarnews.bean.PrivacyCheck;
import com.fenbenex.stockstarnews.bean.UpdateInfo;

public interface OnEntryListener extends IListener {
    void showUpdateDialog(boolean isUpdate, boolean isForce, UpdateInfo info);

    void onRequestPermission();

    void onGetAdvPopUpSuccess(HttpResult<AdvPopUp> httpResult);

    void onGetBrokerListSuccess(HttpResult<OpenHuInfo> httpResult);

    void onGetPrivacyCheckSuccess(HttpResult<Privacy<PrivacyCheck>> httpResult);

    void onGetConfigInfoSuccess(HttpResult<Config> httpResult);

    /**
     * The code is a boxed Integer, so implementations have to allow it to be null.
     */
    void onError(Integer code, String msg, Throwable throwable);

    void onEnd();
}
