/*
 * Shows the about page in an in-app web view, with a loading dialog that closes when the web view
 * reports full progress. Links followed from the page load in the same web view.
 */
package com.torvatro.android.screens;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvatro.android.buckeye.R;

import unnamed.ProgressDialogFragment;
import unnamed.ConnectionUtil;

/**
 *         Activity which hosts a web view of the about page.
 */
public class AboutWebViewActivity extends BaseScreenActivity {

    private ProgressDialogFragment progressDialog;

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_ABOUT_WEBVIEW);
    }

    /**
     * Covers the deprecated calls below: setProgress and the String form of
     * shouldOverrideUrlLoading.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops setup when finish() has already been called, so no dialog or page load starts for
        // a closing activity.
        if (isFinishing()) {
            return;
        }

        WebView webView = (WebView) findViewById(R.id.webView);

        progressDialog = ProgressDialogFragment.newInstance(0, R.string.LOADING, 0, false, false);

        progressDialog.showDialog(getSupportFragmentManager(), "loading");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // WebView progress runs from 0 to 100, while window progress runs from 0 to 10000,
                // so 100 maps to 10000.
                AboutWebViewActivity.this.setProgress(progress * 100);

                if (progress == 100) {
                    progressDialog.dismissDialog();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links load in this web view rather than in another app. The link is loaded
                // here, so true tells the web view not to load it a second time.
                view.loadUrl(url);
                return true;
            }
        });
        // Loading starts only after both clients are set, so progress tracking and link handling
        // apply from the first request.
        webView.loadUrl(ConnectionUtil.getAboutUrl(this));
    }

    @Override
    protected void onSetupScreen() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_activity;
    }
}
