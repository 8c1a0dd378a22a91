/*
 * Hosts product pages in a web view and switches the toolbar, and the title it carries, as the
 * browser moves between URLs. Three hooks share the same toolbar: fillData checks the first URL,
 * the client's onPageStarted runs when each load begins, and onReceivedTitle runs when a title
 * arrives. Whichever of them runs last decides whether the toolbar is shown. When an OAuth
 * authorize page finishes loading, the client shows a tip banner, and it hides the banner again on
 * any later page.
 */
package com.go2.a3e3e.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.R;
import com.go2.a3e3e.tools.CommonUtils;
import com.nordelia.e3e3.entity.TextInfo;
import com.nordelia.e3e3.util.TextConfig;

/**
 * Reuses WebActivity's loading and title handling and adds rules for URL prefixes and hosts.
 */
public class ProductDetailActivity extends WebActivity {

    /**
     * Stays null until the first authorize page finishes; after that the same view is only shown
     * or hidden, never built again.
     */
    TextView mTipView;

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);

        // mUrl is the starting URL set up by the superclass, so the toolbar is hidden before any
        // page loads when the app's own product page is opened directly.
        if (mUrl.startsWith(CommonUtils.getUrl("/app/common/product/appshow"))) {
            setCustomTitle(null);
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null or empty URL returns early, so the title and toolbar stay as they were.
        if (TextUtils.isEmpty(view.getUrl())) {
            return;
        }

        // The checks run in order and the first match wins; for example, a URL under the product
        // show path hides the toolbar even if it also contains the image host.
        if (view.getUrl().startsWith(CommonUtils.getUrl("/app/common/product/appshow"))) {
            setCustomTitle(null);
            mToolbar.setVisibility(View.GONE);
        } else if (view.getUrl().startsWith("https://oauth.mogujie.com") || view.getUrl().startsWith("https://h5.weidian.com")) {
            mToolbar.setVisibility(View.VISIBLE);
        } else if (view.getUrl().contains("papi.ximgs.net")) {
            setCustomTitle(null);
            mToolbar.setVisibility(View.GONE);
        } else {
            // Any other URL lets the superclass set the title from the page and shows the toolbar.
            super.onReceivedTitle(view, title);
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WebViewClient getWebViewClient() {
        // Only two callbacks are overridden; onPageStarted does not call super, and onPageFinished
        // does.
        return new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When a page starts, the toolbar is shown for any URL outside the product show
                // path; onReceivedTitle may hide it again once the title arrives.
                if (!TextUtils.isEmpty(url) && url.startsWith(CommonUtils.getUrl("/app/common/product/appshow"))) {
                    setCustomTitle(null);
                    mToolbar.setVisibility(View.GONE);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The tip is tied to the authorize URL prefix: it is built on the first match,
                // made visible on later matches, and hidden on every other finished page.
                if (!TextUtils.isEmpty(url) && url.startsWith("https://oauth.jd.com/oauth/authorize")) {
                    if (mTipView == null) {
                        genTipView();
                    } else {
                        mTipView.setVisibility(View.VISIBLE);
                    }
                } else if (mTipView != null) {
                    mTipView.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Builds a centred 12sp label with 10dp padding on both sides and adds it above the content,
     * full width and pinned 60dp from the bottom; addContentView places it on top of the existing
     * layout.
     */
    private void genTipView() {
        int p10 = SizeUtils.dp2px(10);
        mTipView = new TextView(this);
        mTipView.setText(getTipJDAuth());
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setTextSize(12);
        mTipView.setPadding(p10, 0, p10, 0);
        mTipView.setTextColor(getResources().getColor(R.color.price_color_2b));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = SizeUtils.dp2px(60);

        addContentView(mTipView, params);
    }

    /**
     * A remote text that is null or empty falls back to the bundled string resource.
     */
    private String getTipJDAuth() {
        TextInfo textInfo = TextConfig.getInstance(this).getTextInfo();
        if (textInfo != null && textInfo.getJD_alertshow() != null && !textInfo.getJD_alertshow().isEmpty()) {
            return textInfo.getJD_alertshow();
        }
        return getResources().getString(R.string.tip_jd_auth);
    }
}
