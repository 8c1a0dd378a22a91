/*
 * Shows the supplier ad ordering notice as a web page titled "订购须知". After the base web setup it
 * posts to the notice endpoint with automatic token retrieval. It loads the HTML string from the
 * response's data field into the embedded web view. It also returns false from isReceivedTitle and
 * 12 from getFontSize for the base activity.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseWebActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class AdNoticeActivity extends BaseWebActivity {
    @Override
    protected boolean isReceivedTitle() {
        return false;
    }

    @Override
    protected int getFontSize() {
        return 12;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Base setup runs before the request because onSuccess loads into mAgentWeb.
        super.initView(savedInstanceState);
        setCustomTitle("订购须知");
        getAdOrderNotice();
    }

    public void getAdOrderNotice() {
        String httpUrl = CommonUtils.getUrl("/app/supplier/ad/notice");
        HttpRequest httpRequest = new HttpRequest(this, httpUrl);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                String html = response.body().getString("data");
                // A missing or empty data field leaves the page blank; errors are likewise
                // ignored.
                if(TextUtils.isEmpty(html))
                    return;
                // With no base URL, the HTML string is loaded as text/html decoded as UTF-8.
                mAgentWeb.getLoader().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }

            @Override
            public void onError(Response<JSONObject> response) {

            }

            @Override
            public void onFinish() {

            }
        });
        httpRequest.exeAsyncPost();
    }
}
