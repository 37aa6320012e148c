/*
 * Collects feedback text and a contact from data-binding fields and checks them locally. Only if
 * every check passes does it send one request, whose start and outcome go to an
 * OnProgressDialogListener. A rejected input shows a toast and sends nothing.
 */
package com.fenbenex.stockstarnews.model.impl;

import android.databinding.ObservableField;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnProgressDialogListener;
import com.fenbenex.stockstarnews.model.rx.FeedBackService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;
import com.fenbenex.stockstarnews.utils.ToastUtils;
import com.fenbenex.stockstarnews.utils.Validator;

public class FeedBackViewModelImpl extends BaseViewModel<OnProgressDialogListener> {

    /**
     * Data-binding fields read with get() only when commit runs.
     */
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> contact = new ObservableField<>();

    public FeedBackViewModelImpl(OnProgressDialogListener listener) {
        super(listener);
    }

    public void commit(){
        // Length counts UTF-16 chars and both bounds are inclusive: 9 characters are rejected, 10
        // and 200 pass, 201 is rejected.
        if(content.get() == null||content.get().length()<10){
            ToastUtils.showText("您输入的内容未超过10字");
            return;
        }
        if(content.get().length()>200){
            ToastUtils.showText("您输入的内容超过200字");
            return;
        }
        // The contact is checked only after the content passes, so at most one toast appears per
        // commit.
        if(!Validator.isMobileOrEmail(contact.get())){
            ToastUtils.showText("邮箱或手机号填写错误");
            return;
        }

        ParamMap paramMap = new ParamMap();
        paramMap.add("content", content.get());
        paramMap.add("contact", contact.get());
        paramMap.addIp().addSource();
        // The single-slot subscribe cancels a previous commit still in flight, so repeated taps
        // leave only the newest request running.
        subscribe(RetrofitClient.getInstance()
                        .gsonRequest()
                        .create(FeedBackService.class)
                        .feedback(paramMap),
                new RequestCallback<Object>() {
                    @Override
                    public void onRequestStart() {
                        if (getListener() != null) {
                            getListener().onRequestStart();
                        }
                    }

                    // Empty, so the listener hears only start, success or error, never a separate
                    // end.
                    @Override
                    public void onRequestEnd() {

                    }

                    @Override
                    public void onSuccess(HttpResult<Object> data) {
                        if (getListener() != null) {
                            getListener().onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason, Throwable throwable) {
                        if (getListener() != null) {
                            getListener().onRequestError(code, reason, throwable);
                        }
                    }
                });
    }
}
