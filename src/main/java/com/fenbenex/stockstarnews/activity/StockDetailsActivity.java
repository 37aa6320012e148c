/*
 * Shows the web quote page of one stock under the toolbar, titled with the name extra. The URL is
 * the stock detail address with the code, market type and market flag from the intent appended as
 * query parameters. The page loads in a WebView with JavaScript on, and a progress bar follows the
 * load until it reaches 100.
 */
package com.fenbenex.stockstarnews.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaeger.library.StatusBarUtil;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.constants.IntentName;
import com.fenbenex.stockstarnews.databinding.ActivityStockDetailsBinding;
import com.fenbenex.stockstarnews.utils.UrlHelper;

/**
 * Quote page of one stock or index, titled with its name.
 */
public class StockDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With needTitle left at true, this builds the toolbar and sets it as the support action
        // bar, so getSupportActionBar below depends on this call coming first.
        final ActivityStockDetailsBinding binding = bindContentView(R.layout.activity_stock_details);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_4293ee), 0);
        getSupportActionBar().setTitle(getIntent().getStringExtra(IntentName.STOCK_NAME));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressbar.setProgress(newProgress);
                // Hidden at 100 and shown at any lower value, so a new load inside the page brings
                // the bar back.
                binding.progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Missing extras fall back to "0" for the market type and "false" for the flag; for
        // example code 600000, type 1 and flag false append the three pairs with those values,
        // URL-encoded.
        String url = Uri.parse(UrlHelper.getStock_Detail_Url()).buildUpon()
                .appendQueryParameter(IntentName.STOCK_CODE, getIntent().getStringExtra(IntentName.STOCK_CODE))
                .appendQueryParameter(IntentName.MARKET_TYPE, String.valueOf(getIntent().getIntExtra(IntentName.MARKET_TYPE, 0)))
                .appendQueryParameter(IntentName.IS_MARKET, String.valueOf(getIntent().getBooleanExtra(IntentName.IS_MARKET, false)))
                .build().toString();
        binding.webView.loadUrl(url);
    }
}
