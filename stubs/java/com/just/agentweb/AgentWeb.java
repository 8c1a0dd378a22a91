// Stand-in for AgentWeb 4.x (com.just.agentweb.AgentWeb): the same WebView host as the AgentWeb 3.x
// stand-in (com.just.library.AgentWeb), under the 4.x names. A JavaScript-enabled WebView placed in the
// parent given to the builder loads the URL given to go(); getJsAccessEntrace() calls JavaScript
// functions in the page, getIEventHandler().back() goes back in the page history.
//   AgentWeb.with(activity).setAgentWebParent(parent, layoutParams)
//       [.setWebViewClient(c)][.setWebChromeClient(c)].createAgentWeb().ready().go(url)
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final com.just.library.AgentWeb mWeb;

    private AgentWeb(com.just.library.AgentWeb web) {
        mWeb = web;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public com.just.library.AgentWeb.JsEntraceAccess getJsAccessEntrace() {
        return mWeb.getJsEntraceAccess();
    }

    public com.just.library.AgentWeb.IEventHandler getIEventHandler() {
        return mWeb.getIEventHandler();
    }

    public com.just.library.AgentWeb.WebCreator getWebCreator() {
        return mWeb.getWebCreator();
    }

    public static class AgentBuilder {
        private final com.just.library.AgentWeb.AgentBuilder mBuilder;

        AgentBuilder(Activity activity) {
            mBuilder = com.just.library.AgentWeb.with(activity);
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mBuilder.setAgentWebParent(parent, lp);
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            mBuilder.setWebViewClient(webViewClient);
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mBuilder.setWebChromeClient(webChromeClient);
            return this;
        }

        public AgentBuilder createAgentWeb() {
            mBuilder.createAgentWeb();
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        /** Loads the URL (none when null) and hands the AgentWeb over. */
        public AgentWeb go(String url) {
            return new AgentWeb(mBuilder.go(url));
        }
    }
}
