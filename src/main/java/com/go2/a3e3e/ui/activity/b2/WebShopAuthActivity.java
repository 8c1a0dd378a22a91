/*
 * Web screen for shop connection that reuses WebActivity but supplies a WebViewClient whose
 * page-finished callback does nothing.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.go2.a3e3e.ui.activity.WebActivity;

public class WebShopAuthActivity extends WebActivity {
    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        };
    }
}
