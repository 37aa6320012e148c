/*
 * A dialog in a transparent style that shows one ad image, loaded by Picasso, plus a close button.
 * Call setImg before the dialog is first shown, because onCreate reads imgUrl once to start the
 * load. Tapping close cancels the dialog, and any other click is passed to the subclass's
 * onClickAd.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.R;

/**
 * 广告弹窗
 *
 */
public abstract class AdDialog extends AlertDialog implements View.OnClickListener {

    private String imgUrl;
    private ImageView mImgClose;
    private ImageView mImgAd;

    public AdDialog(Context context) {
        super(context, R.style.transparent_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_dialog);
        mImgClose = (ImageView) findViewById(R.id.img_close);
        mImgAd = (ImageView) findViewById(R.id.img_ad);
        mImgClose.setOnClickListener(this);
        mImgAd.setOnClickListener(this);
        //加载广告图片
        Picasso.with(getContext()).load(PicassoHelper.parseUrl(imgUrl)).tag(getContext()).into(mImgAd);
    }


    @Override
    public void onClick(View v) {
        if (v == mImgClose) {
            cancel();
        } else {
            // Only the two image views have this listener, so this branch is the ad image. The
            // dialog stays open unless onClickAd closes it.
            onClickAd();
        }
    }

    public abstract void onClickAd();

    public void setImg(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
