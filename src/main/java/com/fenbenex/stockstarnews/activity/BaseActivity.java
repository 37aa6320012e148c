package com.fenbenex.stockstarnews.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.R;

/**
 * Base of every screen. Unless setNeedTitle(false) is called before the content is set, the
 * content goes under a toolbar that serves as the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolbar;
    private boolean needTitle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
    }

    public void setNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (needTitle) {
            getLayoutInflater().inflate(layoutResID, initTitle(), true);
        } else {
            super.setContentView(layoutResID);
        }
    }

    public <T extends ViewDataBinding> T bindContentView(int layoutId) {
        ViewGroup parent = needTitle ? initTitle() : null;
        T binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, parent, false);
        if (needTitle) {
            parent.addView(binding.getRoot());
        } else {
            super.setContentView(binding.getRoot());
        }
        return binding;
    }

    /**
     * Sets the base layout with the toolbar and returns the container for the content.
     */
    private ViewGroup initTitle() {
        super.setContentView(R.layout.activity_base);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        return (ViewGroup) findViewById(R.id.base_container);
    }
}
