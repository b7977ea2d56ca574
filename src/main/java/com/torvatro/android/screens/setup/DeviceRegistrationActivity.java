/*
 * Sets up the same JavaScript-enabled web view as the device management screen, but takes its
 * address from the launching intent, so each caller decides which page is shown.
 */
package com.torvatro.android.screens.setup;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

/**
 * Shows the streaming device registration page whose address comes in the extra
 * "deviceRegistrationUrl".
 */
public class DeviceRegistrationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra gives null when the intent carries no such extra, and the check below
        // turns that into a blank page.
        String url = getIntent().getStringExtra("deviceRegistrationUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
