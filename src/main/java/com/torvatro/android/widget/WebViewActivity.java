package com.torvatro.android.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

/**
 * Shows one web page: its title comes in the "webViewTitle" extra and its address in the
 * "webViewUrl" extra. Links the page opens load in the same view.
 */
public class WebViewActivity extends FragmentActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        String title = getIntent().getStringExtra("webViewTitle");
        if (title != null) {
            setTitle(title);
        }
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("webViewUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
