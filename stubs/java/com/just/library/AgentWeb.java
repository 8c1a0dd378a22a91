// Stand-in for AgentWeb 3.x (com.just.library.AgentWeb): a WebView (JavaScript on) placed in the
// parent given to the builder, or in an IWebLayout's layout there, that loads the URL given to go();
// getJsEntraceAccess() calls JavaScript functions in the page, getIEventHandler().back() goes back
// in the page history.
//   AgentWeb.with(activity).setAgentWebParent(parent, layoutParams)[.setWebLayout(l)]
//       [.setWebViewClient(c)][.setWebChromeClient(c)].createAgentWeb().ready().go(url)
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return new JsEntraceAccess();
    }

    public IEventHandler getIEventHandler() {
        return new IEventHandler();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public ILoader getLoader() {
        return new ILoader();
    }

    public class JsEntraceAccess {
        /** Runs method('param1','param2',...) in the page. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                String p = params[i] == null ? "" : params[i];
                js.append('\'').append(p.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")).append('\'');
            }
            mWebView.evaluateJavascript(js.append(')').toString(), null);
        }
    }

    public class IEventHandler {
        /** Goes back one page; false when there is no page to go back to. */
        public boolean back() {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        }
    }

    public class WebCreator {
        public WebView get() {
            return mWebView;
        }
    }

    public class ILoader {
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private IWebLayout mWebLayout;
        private WebViewClient mWebViewClient = new WebViewClient();
        private WebChromeClient mWebChromeClient = new WebChromeClient();
        private AgentWeb mAgentWeb;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        /** Makes the WebView and puts it in the parent. */
        public AgentBuilder createAgentWeb() {
            WebView webView = mWebLayout != null ? mWebLayout.getWeb() : null;
            if (webView == null) {
                webView = new WebView(mActivity);
                if (mWebLayout != null) {
                    mWebLayout.getLayout().addView(webView, new ViewGroup.LayoutParams(-1, -1));
                }
            }
            // Only JavaScript and DOM storage are switched on here, while AgentWeb applies a
            // larger default set of WebView settings.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(mWebViewClient);
            webView.setWebChromeClient(mWebChromeClient);
            mParent.addView(mWebLayout != null ? mWebLayout.getLayout() : webView,
                    mLayoutParams != null ? mLayoutParams : new ViewGroup.LayoutParams(-1, -1));
            mAgentWeb = new AgentWeb(webView);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        /** Loads the URL (none when null) and hands the AgentWeb over. */
        public AgentWeb go(String url) {
            if (url != null) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}
