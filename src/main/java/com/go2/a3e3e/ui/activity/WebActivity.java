/*
 * Hosts an AgentWeb page inside llRoot, with a SmartRefreshWebLayout for pull-to-refresh. initView
 * takes the URL from KEY_URL, and subclasses may replace mUrl there. fillData then builds the web
 * view, creates the Go2Interface bridge and loads the page. CommonUtils.showJsInterface runs at
 * every page start to expose or withdraw the bridge. Subclasses can supply a WebViewClient, whose
 * start and finish callbacks are forwarded, and can use page titles as the screen title. Back
 * steps through page history first, and onDestroy tears down both the WebView and the bridge.
 */
package com.go2.a3e3e.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.go2.a3e3e.R;
import com.go2.a3e3e.jsbridge.Go2Interface;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.app.SmartRefreshWebLayout;
import com.just.library.AgentWeb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 网页：打开 key_url 的地址，下拉刷新；本站的页面里 JS 通过 go2 对象调用 Go2Interface，别的网站的页面没有 go2
 */
public class WebActivity extends BaseActivity {

    public static final String KEY_URL = "key_url";

    protected String mUrl;
    protected AgentWeb mAgentWeb;
    private Go2Interface mGo2;

    @Override
    protected int getLayoutId() {
        // 只要标题栏，网页加到 llRoot 里
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra(KEY_URL);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        SmartRefreshWebLayout webLayout = new SmartRefreshWebLayout(this);
        // The subclass client is wrapped rather than installed, so the go2 check always runs
        // before its onPageStarted.
        WebViewClient client = getWebViewClient();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.llRoot),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setWebLayout(webLayout)
                .setWebViewClient(new WebViewClient() {
                    // 每个页面开始加载时按它的地址给上或收回 go2
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        CommonUtils.showJsInterface(view, url, mGo2);
                        // Only onPageStarted and onPageFinished reach the subclass client; its
                        // other callbacks are not forwarded.
                        client.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        client.onPageFinished(view, url);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        WebActivity.this.onReceivedTitle(view, title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        // The bridge needs mAgentWeb, so it is created after the build. showJsInterface then runs
        // once for mUrl before the first load.
        WebView webView = mAgentWeb.getWebCreator().get();
        mGo2 = new Go2Interface(this, mAgentWeb);
        CommonUtils.showJsInterface(webView, mUrl, mGo2);

        // 下拉刷新重新加载当前页
        ((SmartRefreshLayout) webLayout.getLayout()).setOnRefreshListener(refreshLayout -> {
            webView.reload();
            // finishRefresh is called right after reload, so the spinner closes without waiting
            // for the page to finish.
            refreshLayout.finishRefresh();
        });
        // Loading starts only after the bridge and the refresh listener are in place.
        mAgentWeb.getLoader().loadUrl(mUrl);
    }

    /**
     * 是否用网页标题做页面标题
     */
    protected boolean isReceivedTitle() {
        // Subclasses return true to show each page's title as the screen title.
        return false;
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    public void onReceivedTitle(WebView view, String title) {
        if (isReceivedTitle()) {
            setCustomTitle(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页能后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb != null && mAgentWeb.getIEventHandler().back()) {
            // Returning true consumes the back key, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // mAgentWeb is still null if the activity is destroyed before fillData ran.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().get().destroy();
        }
        if (mGo2 != null) {
            mGo2.onDestroy();
        }
        super.onDestroy();
    }
}
