/*
 * Loads the complaint categories and submits a complaint about a news item, reporting results to
 * an OnComplainSuccessListener. Both requests go through addSubscription, so they can run at the
 * same time and neither cancels the other. Errors are shown through ErrorUtils with the
 * application instance rather than sent to the listener.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.bean.Complaint;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnComplainSuccessListener;
import com.fenbenex.stockstarnews.model.rx.ComplaintService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ErrorUtils;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.List;

public class ComplaintModelImpl extends BaseViewModel<OnComplainSuccessListener> {
    public ComplaintModelImpl(OnComplainSuccessListener listener) {
        super(listener);
    }

    /**
     * Runs alongside other requests. A null or empty list gives no callback; a failure shows the
     * server's message or the network error.
     */
    public void getList() {
        // Only the shared ip and source parameters are sent; the full endpoint URL is passed
        // directly to the service.
        ParamMap paramMap = new ParamMap();
        paramMap.addIp().addSource();

        addSubscription(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(ComplaintService.class)
                        .getList("https://api.newsapp.example/api/complaints/category_list", paramMap),
                new RequestCallback<List<Complaint>>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<List<Complaint>> data) {
                        List<Complaint> list = data.getData();
                        if (list != null && list.size() > 0 && getListener() != null) {
                            getListener().onGetListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        ErrorUtils.onError(MyApplication.getInstance(), code, reason, throwable);
                    }
                });
    }

    /**
     * Sends the user's contact, the chosen category and the news id, plus a fixed app_source of
     * "4" and the shared ip and source fields. Each call starts its own request, so pressing
     * submit twice sends two complaints. The empty onRequestStart and onRequestEnd mean no
     * progress is reported.
     */
    public void submit(String usercontact, String category, String newsId) {
        ParamMap paramMap = new ParamMap();
        paramMap.add("user_contact", usercontact)
                .add("app_source", "4")
                .add("category", category)
                .add("news_id", newsId)
                .addIp().addSource();
        // The response type is Object because only success or failure is used.
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(ComplaintService.class)
                        .submit("https://api.newsapp.example/api/complaints/submit", paramMap),
                new RequestCallback<Object>() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<Object> data) {
                        // The response body is ignored: any success, whatever its data, triggers
                        // onReportSuccess.
                        if (getListener() != null) {
                            getListener().onReportSuccess();
                        }
                    }

                    // A failed submission shows the server's message or the network error.
                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        ErrorUtils.onError(MyApplication.getInstance(), code, reason, throwable);
                    }
                });

    }
}
