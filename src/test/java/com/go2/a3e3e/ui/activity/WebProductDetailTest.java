/*
 * Robolectric tests for the web pages. Each test starts a page through a CommonUtils helper, takes
 * the Intent it fired from TestHelper.nextStarted, and builds that Activity with open. The
 * assertions read the WebView shadow's last loaded URL, the toolbar's visibility and JsPage.go2,
 * which is a Go2Interface for the app's own pages and null for a page from another host. The last
 * test calls the WebViewClient and WebChromeClient callbacks by hand, so it can walk the page from
 * an outside URL back to a product page.
 */
package com.go2.a3e3e.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.go2.a3e3e.JsPage;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.jsbridge.Go2Interface;
import com.go2.a3e3e.tools.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 网页(WebActivity)：商品详情页和在线交易页；标题栏随网页地址显示或隐藏
 */
@RunWith(RobolectricTestRunner.class)
public class WebProductDetailTest {

    /**
     * Pops the next started Intent and checks that it targets cls. It then creates, starts and
     * resumes that Activity with the same Intent, so the extras set by the CommonUtils helper
     * reach the page.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = TestHelper.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void productInfoOpensTheAppshowPageWithoutToolbar() {
        // The last two arguments are joined with a hyphen into the from query value, as the
        // expected URL shows: home and new give from=home-new.
        CommonUtils.startProductInfo(RuntimeEnvironment.getApplication(), "5001", "home", "new");
        ProductDetailActivity activity = open(ProductDetailActivity.class);

        String url = CommonUtils.getUrl("/app/common/product/appshow") + "?product_id=5001&from=home-new";
        assertEquals(url, shadowOf(JsPage.webView(activity)).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.mToolbar).getVisibility());
        assertTrue(JsPage.go2(activity) instanceof Go2Interface);
    }

    @Test
    public void onlineTradePageOpens() {
        // StoreManagerFragment 的“在线交易”
        CommonUtils.startWebActivity(RuntimeEnvironment.getApplication(), CommonUtils.getUrl("/app/supplier/content/trade"));
        WebActivity activity = open(WebActivity.class);
        WebView web = JsPage.webView(activity);
        assertEquals(CommonUtils.getUrl("/app/supplier/content/trade"), shadowOf(web).getLastLoadedUrl());
        assertTrue(JsPage.go2(activity) instanceof Go2Interface);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mToolbar).getVisibility());

        // 别的网站的页面拿不到 go2
        CommonUtils.startWebActivity(RuntimeEnvironment.getApplication(), "https://fuwu.example.com/detail.html");
        // The second start queues a new Intent, so open builds a fresh WebActivity. Its go2 is
        // null because the loaded page is on another host.
        assertNull(JsPage.go2(open(WebActivity.class)));
    }

    @Test
    public void toolbarAndJdTipFollowThePage() {
        CommonUtils.startProductInfo(RuntimeEnvironment.getApplication(), "5001");
        ProductDetailActivity activity = open(ProductDetailActivity.class);
        WebView web = JsPage.webView(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View toolbar = activity.findViewById(R.id.mToolbar);

        String jd = "https://oauth.jd.com/oauth/authorize?client_id=1";
        // Robolectric does not load pages, so the client's callbacks are called directly.
        // onPageStarted alone already sets the toolbar and go2 for the new URL.
        client.onPageStarted(web, jd, null);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertNull(JsPage.go2(activity));
        // The tip is checked only after onPageFinished, the callback after which it is expected to
        // show.
        client.onPageFinished(web, jd);
        TextView tip = activity.mTipView;
        assertEquals(activity.getString(R.string.tip_jd_auth), tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());

        // 回到商品页：标题栏和提示都收起，网页标题不显示
        String appshow = CommonUtils.getUrl("/app/common/product/appshow") + "?product_id=5002";
        // Loading the product URL first keeps the WebView's own URL the same as the one passed to
        // the callbacks.
        web.loadUrl(appshow);
        client.onPageStarted(web, appshow, null);
        client.onPageFinished(web, appshow);
        // A title arrives after the page finishes, to check that it stays hidden while the toolbar
        // is hidden.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新款连衣裙");
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvTopTitle).getVisibility());
        assertTrue(JsPage.go2(activity) instanceof Go2Interface);
    }
}
