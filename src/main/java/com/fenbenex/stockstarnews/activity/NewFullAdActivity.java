/*
 * Shows a full-screen ad image with a countdown "skip" label, then opens EntryActivity. A Handler
 * drives the countdown one tick per second. Tapping the label ends it at once. Tapping the image,
 * when a link exists, stops the countdown, opens the link in an outside viewer and sets isClick,
 * so returning to this screen goes on to EntryActivity. The Handler's pending ticks are cleared on
 * destroy.
 */
package com.fenbenex.stockstarnews.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.utils.PicassoHelper;

public class NewFullAdActivity extends BaseActivity {
    private String link;
    private ImageView mImg;
    private TextView mTxt;
    /**
     * Trace: the first tick shows "3 跳过" and drops to 2, the next ticks show 2 and then 1, and the
     * fourth tick, about 3 seconds in, finds 0 and calls goEntry.
     */
    private int secondsLeft = 3;
    private String img;
    /**
     * Set only after a link has been opened; onResume reads it to leave once the user comes back.
     */
    private boolean isClick;

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedTitle(false);
        // A window feature has to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_full_ad);
        link =
                getIntent().getStringExtra("link");
        img =
                getIntent().getStringExtra("img");
        mImg = (ImageView) findViewById(R.id.container);
        mTxt = (TextView) findViewById(R.id.text);
        mTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the pending tick so the countdown cannot call goEntry a second time.
                mHandler.removeCallbacksAndMessages(null);
                goEntry();
            }
        });
        // The first tick runs at once, so the label shows the full count straight away.
        mHandler.post(mRunnable);
        onReadyFullAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the opened link goes straight on, because the countdown was stopped when
        // the link opened.
        if (isClick) {
            goEntry();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued ticks so a finished screen does not start EntryActivity.
        mHandler.removeCallbacksAndMessages(null);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                mTxt.setText(secondsLeft + " 跳过");
                secondsLeft--;
                mHandler.postDelayed(mRunnable, 1000);
            } else {
                goEntry();
            }
        }
    };

    /**
     * Returns true only when a link was opened. An empty url changes nothing and returns false.
     */
    public boolean onClickFullAd(String url) {
        // Stops the countdown so the ad does not close while the link is open; without a link the
        // countdown goes on.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        mHandler.removeCallbacksAndMessages(null);
        isClick = true;
        goBrowser(url);
        return true;
    }

    public void onReadyFullAd() {
        // The image is fitted and centre-cropped into the view; the tag groups the load under this
        // activity.
        Picasso.with(this)
                .load(PicassoHelper.parseUrl(img))
                .fit()
                .centerCrop()
                .tag(this)
                .into(mImg);
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickFullAd(link);
            }
        });
    }

    private void goBrowser(String link) {
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(link));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }

    private void goEntry() {
        // Finishing keeps Back from returning to the ad.
        startActivity(new Intent(this, EntryActivity.class));
        finish();
    }
}
