/*
 * Shows one article, or a privacy, agreement or statement page, as HTML in a WebView. The
 * "is_privacy_or_agreement" extra chooses which model request loads the page. Related news and
 * three ad positions are also requested. The model answers through the OnNewsDetailListener
 * callbacks: HTML goes into the WebView, text ads and related items are inflated into containers,
 * and banners are shown only when they have data. Page JavaScript reaches the activity through the
 * "news" bridge to set the WebView height. When is_only_show_content is set, every section except
 * the page itself stays hidden.
 */
package com.fenbenex.stockstarnews.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.databinding.ActivityNewsDetailBinding;
import com.fenbenex.stockstarnews.model.impl.NewsDetailModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnNewsDetailListener;
import com.fenbenex.stockstarnews.utils.DensityUtil;
import com.fenbenex.stockstarnews.utils.ErrorUtils;
import com.fenbenex.stockstarnews.utils.PicassoHelper;
import com.fenbenex.stockstarnews.utils.StatusBarCompat;
import com.fenbenex.stockstarnews.utils.StatusBarTextUtil;
import com.fenbenex.stockstarnews.views.TextSizeDialog;

import java.util.List;

public class NewsDetailActivity extends BaseActivity implements OnNewsDetailListener {
    private ActivityNewsDetailBinding binding;
    private NewsDetailModelImpl model;
    private WebSettings settings;
    private String share_url;
    private String newsId;
    private String is_privacy_or_agreement;
    /**
     * Read from the intent after the requests are sent; the callbacks check it, so they still hide
     * their sections.
     */
    boolean is_only_show_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindContentView(R.layout.activity_news_detail);
        binding.setHandlers(this);
        if (StatusBarTextUtil.StatusBarLightMode(this) != 0) {
            StatusBarCompat.setStatusBarColor(this,
                    getResources().getColor(R.color.color_f8f8f8), 0);
        }
        newsId = getIntent().getStringExtra("news_id");
        share_url = getIntent().getStringExtra("share_url");
        is_privacy_or_agreement = getIntent().getStringExtra("is_privacy_or_agreement");
        // Page script can call this activity as "news"; only methods marked @JavascriptInterface,
        // here resize, can be called.
        binding.web.addJavascriptInterface(this, "news");
        settings = binding.web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport this scales the page to the screen width.
        settings.setLoadWithOverviewMode(true);
        // set text zoom
        SharedPreferences preferences =
                MyApplication.getInstance().getSharedPreferences("settings", MODE_PRIVATE);
        // Falls back to TextSizeDialog.MEDIUM when no "zoom" value is saved.
        int textZoom = preferences.getInt("zoom", TextSizeDialog.MEDIUM);
        settings.setTextZoom(textZoom);
        model = new NewsDetailModelImpl(this);

        // "privacy" and "agreement" ignore newsId, "statement" sends it, and any other value,
        // including none, loads the article detail.
        if ("privacy".equals(is_privacy_or_agreement)) {
            model.getPrivacy();
        }
        else if ("agreement".equals(is_privacy_or_agreement)) {
            model.getAgreement();
        }
        else if ("statement".equals(is_privacy_or_agreement)) {
            model.getStatement(newsId);
        }
        else {
            model.getDetail(newsId);
        }
        // Related news and ads are requested for every page type; is_only_show_content only hides
        // their results.
        model.getRelated(newsId);
        model.getAdv("News_TextLink");
        model.getAdv("Article_Banner1");
        model.getAdv("Article_Banner2");
        is_only_show_content = getIntent().getBooleanExtra("is_only_show_content",false);
        if (is_only_show_content){
            binding.newsContainer.setVisibility(View.GONE);
            binding.advContainer.setVisibility(View.GONE);
            binding.imgFont.setVisibility(View.GONE);
            binding.imgShare.setVisibility(View.GONE);
            binding.imgReport.setVisibility(View.GONE);
        }
        // Both banners start hidden; onGetBanner and onGetBannerTop show them only when a result
        // has at least one item.
        binding.bannerContainer.setVisibility(View.GONE);
        binding.bannerContainerTop.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so the toolbar shows no title.
        mToolbar.setTitle("");
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied before destroy(), because it must
        // leave the view tree before it is destroyed.
        if (binding.web != null) {
            ((ViewGroup) binding.web.getParent()).removeView(binding.web);
            binding.web.removeAllViews();
            binding.web.destroy();
        }
        super.onDestroy();
        model.onDestroy();
    }

    public void onSizeClick(View view) {
        TextSizeDialog dialog = new TextSizeDialog(NewsDetailActivity.this) {
            @Override
            public void onTextZoomChanged(int level) {
                // The zoom applies at once, then the script measures the page height in CSS pixels
                // times devicePixelRatio and passes it to resize. Example: 2000 × 3 gives a
                // 6000-pixel WebView.
                settings.setTextZoom(level);
                binding.web.loadUrl(
                        "javascript:news.resize((document.documentElement.offsetHeight) * window" +
                                ".devicePixelRatio)");
            }
        };
        dialog.show();
        // The window exists only after show(); it is then pinned to the bottom and stretched to
        // the screen width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = DensityUtil.getWidthInPx(NewsDetailActivity.this);
        window.setAttributes(lp);
    }

    public void onShareClick(View view) {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("share_url", share_url);
        intent.putExtra("share_text", model.getTitle());
        intent.putExtra("share_title", model.getTitle());
        startActivity(intent);
        overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

    public void onReportClick(View view) {
        Intent intent = new Intent(this, ComplaintActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("name", model.getTitle());
        intent.putExtra("time", model.getTime());
        startActivity(intent);
    }

    @JavascriptInterface
    public void resize(final float height) {
        // Bridge methods are called on a WebView thread, not the UI thread, so the layout change
        // is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Width is the full screen width in pixels; the float height is truncated by the
                // int cast, so 6000.7 becomes 6000.
                binding.web.setLayoutParams(new LinearLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels, (int) height));
            }
        });
    }

    @Override
    public void onGetString(String result) {
        // Root becomes visible once HTML arrives. A null base URL loads the markup with no base
        // address for relative links.
        binding.root.setVisibility(View.VISIBLE);
        binding.web.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
    }

    @Override
    public void onGetAdv(List<Advertisement> result) {
        if (is_only_show_content){
            binding.advContainer.setVisibility(View.GONE);
        }else {
            binding.advContainer.setVisibility(View.VISIBLE);
        }
        // Rows are appended without clearing the container, so each call adds its ads after any
        // already shown.
        for (final Advertisement item : result) {
            View linearLayout =
                    LayoutInflater.from(this).inflate(R.layout.item_news_detail_adv, null);
            TextView text = (TextView) linearLayout.findViewById(R.id.text_adv);
            text.setText(item.getTitle());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBrowser(item.getLink());
                }
            });
            binding.advContainer.addView(linearLayout);
        }
    }

    @Override
    public void onGetBanner(List<Advertisement> result) {
        if (is_only_show_content){
            return;
        }
        // Only the first ad is shown. It is stored as the container's tag, and onAdvClick reads it
        // back.
        if (result != null && result.size() > 0) {
            Advertisement item = result.get(0);
            Picasso.with(this).load(PicassoHelper.parseUrl(item.getImage()))
                            .tag(this).into(binding.imgAdv);
            Picasso.with(this).load(PicassoHelper.parseUrl(item.getAdmarkurl())).tag(this)
                    .into(binding.imgAdvLogo);
            binding.bannerContainer.setTag(item);
            binding.bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetBannerTop(List<Advertisement> result) {
        if (is_only_show_content){
            return;
        }
        if (result != null && result.size() > 0) {
            Advertisement item = result.get(0);
            Picasso.with(this).load(PicassoHelper.parseUrl(item.getImage()))
                    .tag(this).into(binding.imgAdvTop);
            Picasso.with(this).load(PicassoHelper.parseUrl(item.getAdmarkurl())).tag(this)
                    .into(binding.imgAdvLogoTop);
            binding.bannerContainerTop.setTag(item);
            binding.bannerContainerTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetNews(List<NewsListItem> result) {
        if (is_only_show_content){
            binding.newsContainer.setVisibility(View.GONE);
        }else {
            binding.newsContainer.setVisibility(View.VISIBLE);
        }
        // Each row opens a new detail screen for that item; the current screen stays in the back
        // stack.
        for (final NewsListItem item : result) {
            View linearLayout = LayoutInflater.from(this).inflate(R.layout.
                    item_news_detail_related, null);
            TextView text = (TextView) linearLayout.findViewById(R.id.text_title);
            text.setText(item.getTitle());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsDetailActivity.this, NewsDetailActivity.class);
                    intent.putExtra("news_id", item.getNews_id());
                    intent.putExtra("share_url", item.getShare_url());
                    startActivity(intent);
                }
            });
            View dashed = linearLayout.findViewById(R.id.dashed);
            // Identity check against the last element hides the divider under the final row; with
            // three items, only the third loses it.
            if (item == result.get(result.size() - 1)) {
                dashed.setVisibility(View.GONE);
            }
            binding.newsContainer.addView(linearLayout);
        }
    }

    @Override
    public void onError(int code, String msg, Throwable error) {
        ErrorUtils.onError(this, code, msg, error);
    }

    private void goBrowser(String link) {
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(link));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }

    public void onAdvClick(View view) {
        // The tag is set only in onGetBanner and onGetBannerTop, so this expects one of those
        // banner containers.
        Advertisement item = (Advertisement) view.getTag();
        goBrowser(item.getLink());
    }
}
