// Stand-in for AgentWeb 4.x's com.just.agentweb.AgentWebConfig: puts a cookie into the WebViews'
// shared cookie store for a URL.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {

    /** cookie is "name=value[; attributes]". */
    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
