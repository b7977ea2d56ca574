/*
 * Opens a full-screen web view with JavaScript on and points it at the device management address
 * read from the global settings model. With no model, or a null or empty address, nothing is
 * loaded and the page stays blank.
 */
package com.torvatro.android.screens.setup;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

import unnamed.AppPreferences;
import unnamed.DeviceManagementModel;

/**
 * Shows the account's device management page, at the address the device management model gives.
 */
public class DeviceManagementActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        DeviceManagementModel model = AppPreferences.getGlobalSettingsModel().getDeviceManagementModel();
        String url = model == null ? null : model.getDeviceManagementURL();
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
