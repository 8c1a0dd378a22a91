// Stand-in for AgentWeb 3.x's com.just.library.IWebLayout: a layout to put in the AgentWeb parent,
// holding the WebView to use (getWeb() may be null: AgentWeb then makes one inside the layout).
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWeb();
}
