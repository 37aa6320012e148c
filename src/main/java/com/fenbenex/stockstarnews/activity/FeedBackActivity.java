/*
 * Shows the feedback form bound to FeedBackViewModelImpl, with the activity as the layout's
 * handler object. The commit button calls the model, which reports back through
 * OnProgressDialogListener: a wait dialog opens at request start, then success closes it, shows a
 * toast and finishes the screen, while an error closes it and goes to ErrorUtils.
 */
package com.fenbenex.stockstarnews.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.databinding.ActivityFeedbackBinding;
import com.fenbenex.stockstarnews.model.impl.FeedBackViewModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnProgressDialogListener;
import com.fenbenex.stockstarnews.utils.AlertDialogUtils;
import com.fenbenex.stockstarnews.utils.ErrorUtils;
import com.fenbenex.stockstarnews.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity implements OnProgressDialogListener {
    private AlertDialog progress;
    private FeedBackViewModelImpl model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackBinding binding=bindContentView(R.layout.activity_feedback);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_4293ee), 0);
        getSupportActionBar().setTitle("意见反馈");
        binding.setItem(model=new FeedBackViewModelImpl(this));
        binding.setHandlers(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    /**
     * Bound from the layout through setHandlers(this); the model performs the submission and
     * reports through the callbacks below.
     */
    public void onCommit(View view){
        model.commit();
    }

    @Override
    public void onRequestStart() {
        progress= AlertDialogUtils.showProgress(this,"请稍等...",false);
    }

    @Override
    public void onRequestSuccess() {
        // The null check covers a success reported without a prior onRequestStart; the activity
        // finishes after the toast, closing the form.
        if (progress!=null){
            progress.cancel();
        }
        ToastUtils.showText("提交成功");
        finish();
    }

    @Override
    public void onRequestError(int ret, String msg, Throwable e) {
        if (progress!=null){
            progress.cancel();
        }
        ErrorUtils.onError(this,ret,msg,e);
    }
}
