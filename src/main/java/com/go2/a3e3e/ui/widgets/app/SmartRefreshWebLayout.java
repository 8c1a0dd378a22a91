/*
 * Supplies the web library's IWebLayout with a pull-to-refresh container that holds the web view.
 * Both are inflated once in the constructor from the activity's inflater, and the getters return
 * those same instances on every call, so the refresh layout is the outer view and the WebView sits
 * inside it.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.go2.a3e3e.R;
import com.just.library.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshWebLayout implements IWebLayout{
    private final SmartRefreshLayout mSmartRefreshLayout;
    private final WebView mWebView;

    public SmartRefreshWebLayout(Activity activity) {
        mSmartRefreshLayout = (SmartRefreshLayout) activity.getLayoutInflater().inflate(R.layout.layout_refresh_webview, null);
        mWebView = mSmartRefreshLayout.findViewById(R.id.mWebView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mSmartRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWeb() {
        return mWebView;
    }
}
