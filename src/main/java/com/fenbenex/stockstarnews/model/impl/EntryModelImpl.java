/*
 * Startup requests for the entry screen: broker list, update check, privacy check, pop-up advert
 * and configuration, each passing its result to an OnEntryListener. All five use the composite
 * helpers, so they can run at the same time and none cancels another. The update check reads a
 * bare UpdateInfo rather than an HttpResult envelope. It works out whether an update is optional
 * or forced and asks the listener to show a dialog. A failed privacy check falls back to running
 * the update check; the other failures are ignored without notifying the listener.
 */
package com.fenbenex.stockstarnews.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.bean.AdvPopUp;
import com.fenbenex.stockstarnews.bean.Config;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.bean.Privacy;
import com.fenbenex.stockstarnews.bean.PrivacyCheck;
import com.fenbenex.stockstarnews.bean.UpdateInfo;
import com.fenbenex.stockstarnews.bean.VersionConfig;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnEntryListener;
import com.fenbenex.stockstarnews.model.rx.EntryService;
import com.fenbenex.stockstarnews.model.rx.OpenHuService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RequestObjectCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;
import com.fenbenex.stockstarnews.utils.VersionUtil;

import java.util.Locale;

public class EntryModelImpl extends BaseViewModel<OnEntryListener> {
    public EntryModelImpl(OnEntryListener listener) {
        super(listener);
    }


    /*获取券商开户信息*/
    public void getBrokerList() {
        // Only the shared ip and source fields are sent; no endpoint URL is passed here.
        ParamMap paramMap = new ParamMap();
        paramMap.addIp().addSource();

        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(OpenHuService.class)
                        .getBrokerList(paramMap),
                new RequestCallback<OpenHuInfo>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<OpenHuInfo> data) {
                        // The whole HttpResult is forwarded, so the listener sees the envelope
                        // rather than just its data.
                        if (getListener() != null) {
                            getListener().onGetBrokerListSuccess(data);
                        }
                    }

                    // A failure is swallowed, and no callback reaches the listener for it.
                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {

                    }
                });
    }

    /*获取更新信息*/
    public void update() {
        ParamMap paramMap = new ParamMap();
        // Only app and plat are sent; the ip and source fields used by the other requests are not
        // added here.
        paramMap
                .add("app", "ZQZXWApp")
                .add("plat", "1");

        // The Object variants are used because this body is parsed straight into UpdateInfo with
        // no HttpResult wrapper.
        addSubscriptionObject(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(EntryService.class)
                        .update("https://update.newsapp.example/update", paramMap),
                new RequestObjectCallback<UpdateInfo>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(UpdateInfo updateInfo) {
                        // A null body ends here, so the listener gets no dialog call.
                        if (updateInfo == null) {
                            return;
                        }
                        Integer version = updateInfo.getVersion();
                        VersionConfig versionConfig = null;
                        // version_config arrives as a JSON string inside the body and is parsed
                        // separately. When it is null or empty, min_version stays null and no
                        // forced update is possible.
                        if (!TextUtils.isEmpty(updateInfo.getVersion_config())) {
                            versionConfig = new Gson().fromJson(updateInfo.getVersion_config(), VersionConfig.class);
                        }
                        Integer min_version = null;
                        if (versionConfig != null) {
                            min_version = versionConfig.getMin_version();
                        }

                        // Both checks compare against the installed version code. Example:
                        // installed 118, version 120 and min_version 119 make both normal and
                        // forced true. A min_version of 118 leaves only normal true, since 118 is
                        // not greater than 118.
                        boolean normalUpdate = version != null && version > VersionUtil.getVersionCode(MyApplication.getInstance());

                        boolean forceUpdate = min_version != null && min_version > VersionUtil.getVersionCode(MyApplication.getInstance());
                        // Called even when both flags are false, so the listener decides whether a
                        // dialog appears.
                        if(getListener() != null) getListener().showUpdateDialog(normalUpdate,forceUpdate,updateInfo);
                    }

                    // On failure no dialog call is made.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /*获取是否需要展示隐私弹窗*/
    public void privacyCheck(String version) {
        ParamMap paramMap = new ParamMap();
        paramMap
                .add("version", version)
                .add("news_id", MyApplication.getInstance().getChannelName().toLowerCase(Locale.ROOT).equals("huawei") ? "SS2023062700010784" : "")
                .addIp().addSource();

        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(EntryService.class)
                        .getPrivacyCheck(paramMap),
                new RequestCallback<Privacy<PrivacyCheck>>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<Privacy<PrivacyCheck>> data) {
                        if (getListener() != null) {
                            getListener().onGetPrivacyCheckSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        // A failed privacy check still leads to the update check. On success, this
                        // callback does not call update.
                        update();
                    }
                });

    }

    /*获取广告弹窗*/
    public void getAdvPopUp() {
        ParamMap paramMap = new ParamMap();
        paramMap.addIp().addSource();

        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(EntryService.class)
                        .getAdvPopUp(paramMap),
                new RequestCallback<AdvPopUp>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<AdvPopUp> data) {
                        if (getListener() != null) {
                            getListener().onGetAdvPopUpSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {

                    }
                });
    }

    /*获取配置信息*/
    public void configInfo() {

        ParamMap paramMap = new ParamMap();
        paramMap.addIp().addSource();

        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(EntryService.class)
                        .getConfigInfo(paramMap),
                new RequestCallback<Config>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<Config> data) {
                        if(getListener()!=null){
                            getListener().onGetConfigInfoSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {

                    }
                });

    }

}
