/*
 * Reports a view of one content item: it posts contentId to the content-view endpoint
 * asynchronously, without an automatic token, and passes the caller's JSONCallBack through
 * unchanged, so the caller handles every response stage itself.
 */
package com.go2.a3e3e.model;

import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;

public class BusinessCircleModel {
    public void contentLookNum(Object tag, String contentId,JSONCallBack callBack) {

        String apiUrl = CommonUtils.getUrl("/app/common/content/view");
        HttpParams httpParams = new HttpParams();
        httpParams.put("contentId",contentId);
        HttpRequest httpRequest = new HttpRequest(tag,apiUrl,httpParams);
        httpRequest.setAutoGetToken(false);
        httpRequest.setCallback(callBack);
        httpRequest.exeAsyncPost();
    }
}
