/*
 * Shows one web page in an AgentWeb view, taking the address and two title switches from the
 * Intent extras. The toolbar is shown or hidden once at start, and page titles can replace its
 * text as they arrive. Each page start passes its address and the JsInterface to
 * CommonUtils.showJsInterface, and the starting address gets the same call once the bridge exists.
 * Back presses step through page history first, and the bridge is released in onDestroy.
 */
package com.nordelia.e3e3.module;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.js.JsInterface;

/**
 * 通用网页：key_url 为地址；key_is_show_title 为 false 时隐藏标题栏；
 * key_is_show_html_title 为 true 时标题栏显示网页的标题；本站的网页通过 window.go2 调用 JsInterface，别的网站的网页没有 go2
 */
public class EasyWebActivity extends AbsActivity {
    /**
     * Callers building the Intent must use these exact key strings.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_IS_SHOW_TITLE = "key_is_show_title";
    private static final String KEY_IS_SHOW_HTML_TITLE = "key_is_show_html_title";

    /**
     * Built in initDataExt; it stays null before that, which onBackPressedSupport checks.
     */
    private AgentWeb mAgentWeb;
    /**
     * Assigned only after the AgentWeb chain has run, so it is null while go(url) starts the first
     * load.
     */
    private JsInterface mJsInterface;

    /**
     * Left empty because this screen takes nothing from dependency injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_easy_web;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Passes the toolbar to the immersion bar helper before init(), so the layout must contain
        // R.id.public_toolbar.
        immersionBar.titleBar(R.id.public_toolbar).init();
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(KEY_URL);
        // With neither flag passed, the toolbar stays visible and its text is left unchanged.
        boolean isShowTitle = getIntent().getBooleanExtra(KEY_IS_SHOW_TITLE, true);
        // Final because the chrome client below reads it after this method has returned.
        final boolean isShowHtmlTitle = getIntent().getBooleanExtra(KEY_IS_SHOW_HTML_TITLE, false);

        findViewById(R.id.public_toolbar).setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        // Also final, since the title callback writes to it later.
        final TextView tvTitle = findViewById(R.id.public_toolbar_title);

        // The WebViewClient and WebChromeClient are set before createAgentWeb, and go(url) begins
        // loading at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.flWeb),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebViewClient(new WebViewClient() {
                    // 每个页面开始加载时按它的地址给上或收回 go2
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        CommonUtils.showJsInterface(view, url, mJsInterface);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Null or empty titles are skipped so the toolbar keeps its last text;
                        // with the flag off, this callback never touches the toolbar.
                        if (isShowHtmlTitle && !TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // Made after the AgentWeb exists because JsInterface takes it as an argument.
        mJsInterface = new JsInterface(this, mAgentWeb);
        // Applies the bridge to the starting address here too, since the field was still unset
        // when go(url) began the load.
        CommonUtils.showJsInterface(mAgentWeb.getWebCreator().get(), url, mJsInterface);
    }

    /**
     * 网页能后退时先后退
     */
    @Override
    public void onBackPressedSupport() {
        // back() returns true when the press was handled inside the page, for example by going
        // back a page; the null check covers a press before initDataExt built the view.
        if (mAgentWeb != null && mAgentWeb.getIEventHandler().back()) {
            return;
        }
        // Reached only when the page did not take the press, so the default back handling runs.
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before initDataExt ran; the bridge is released before
        // the base class tears down.
        if (mJsInterface != null) {
            mJsInterface.onDestroy();
        }
        super.onDestroy();
    }
}
