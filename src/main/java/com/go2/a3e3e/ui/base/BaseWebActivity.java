/*
 * Hosts an AgentWeb view inside the llRoot container and wires its page title and Back handling to
 * the activity. initView builds the web view with the subclass's WebViewClient and a
 * WebChromeClient that forwards each received title to onReceivedTitle, which sets the screen
 * title only when isReceivedTitle allows it. The font size from getFontSize is applied after
 * creation, and subclasses load their content through mAgentWeb.
 */
package com.go2.a3e3e.ui.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.go2.a3e3e.R;
import com.just.library.AgentWeb;

/**
 * 网页基类：页面内容区放一个 AgentWeb，子类加载地址或 HTML；
 * isReceivedTitle 为 true 时标题栏显示网页标题，getFontSize 为网页默认字号
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;

    /**
     * 网页直接放在标题栏下方的内容区
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.llRoot),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        BaseWebActivity.this.onReceivedTitle(view, title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        // Runs only after createAgentWeb, because the WebView whose settings it changes exists
        // from that point.
        mAgentWeb.getWebCreator().get().getSettings().setDefaultFontSize(getFontSize());
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    /**
     * 是否用网页标题做页面标题
     */
    protected boolean isReceivedTitle() {
        return true;
    }

    /**
     * 网页默认字号
     */
    protected int getFontSize() {
        return 16;
    }

    public void onReceivedTitle(WebView view, String title) {
        if (isReceivedTitle()) {
            setCustomTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        // back() returning true means the web view consumed the key, so the activity stays open;
        // false, or no AgentWeb yet, falls through to the normal close.
        if (mAgentWeb != null && mAgentWeb.getIEventHandler().back()) {
            return;
        }
        super.onBackPressed();
    }
}
