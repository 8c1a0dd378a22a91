/*
 * OkGo callback that reads the whole response body as a string and parses it with fastjson into a
 * JSONObject. Subclasses only supply the success handling.
 */
package com.go2.http.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 返回 JSON 的请求回调：把响应体转成 fastjson 的 JSONObject，子类只需实现 onSuccess
 */
public abstract class JSONCallBack extends AbsCallback<JSONObject> {

    /**
     * 在子线程执行；响应体为空时返回 null
     */
    @Override
    public JSONObject convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // Reads the whole body into memory. The response is closed only after the text has been
        // read.
        String json = body.string();
        response.close();
        // A parse exception propagates out of convertResponse.
        return JSON.parseObject(json);
    }
}
