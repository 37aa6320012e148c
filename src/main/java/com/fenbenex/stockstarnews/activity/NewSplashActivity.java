/*
 * Shows the launch splash while it asks for the "Open_Adv" advertisement. A 1.5-second fallback
 * timer opens EntryActivity if nothing else happens. When ads arrive, the first image is
 * prefetched and the timer is replaced by one that opens NewFullAdActivity with that ad's image
 * and link. An error replaces the timer with a fresh 1.5-second one to EntryActivity. isDestroyed
 * stops either callback from scheduling a move after the screen is gone.
 */
package com.fenbenex.stockstarnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.model.impl.SplashModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnSplashSuccessListener;
import com.fenbenex.stockstarnews.utils.PicassoHelper;

import java.util.List;

public class NewSplashActivity extends BaseActivity implements OnSplashSuccessListener {
    private boolean isDestroyed;
    private Handler mHandler = new Handler();
    private SplashModelImpl model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedTitle(false);
        setContentView(R.layout.activity_new_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        model = new SplashModelImpl(this);
        model.getAdv("Open_Adv");
        // Fallback navigation; an ad or error callback later removes it and posts its own timer.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMainActivity();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.onDestroy();
        // Set after model.onDestroy, so callbacks arriving later skip scheduling navigation.
        isDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void goToMainActivity() {
        startActivity(new Intent(NewSplashActivity.this, EntryActivity.class));
        this.finish();
    }

    @Override
    public void onGetAdv(List<Advertisement> result) {
        try {
            // An empty or null list throws here, and the catch leaves the earlier timer in place,
            // so startup still reaches EntryActivity.
            final Advertisement item = result.get(0);
            Picasso.with(this)
                    .load(PicassoHelper.parseUrl(item.getImage()))
                    .tag(this)
                    .fetch();
            if (!isDestroyed) {
                // Removes the pending timer first so only one navigation runs; the new 1.5-second
                // delay is counted from this callback.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(NewSplashActivity.this,
                                NewFullAdActivity.class);
                        intent.putExtra("img", item.getImage());
                        intent.putExtra("link", item.getLink());
                        startActivity(intent);
                        finish();
                    }
                }, 1500);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError() {
        if (!isDestroyed) {
            // The delay restarts from the error, so the wait can be longer than 1.5 seconds from
            // launch.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, 1500);
        }
    }
}
