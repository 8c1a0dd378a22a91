/*
 * Shows one of three service texts in a web page, chosen by the KEY_DAI_ID and KEY_DAI_TYPE
 * extras. The type sets the toolbar title, and both values are posted to the service-text endpoint
 * without a token. The HTML string in the response's "data" field is loaded into mAgentWeb. An
 * empty value leaves the page unloaded, and errors are ignored.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseWebActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class DaiFaContentActivity extends BaseWebActivity {

    public static final String KEY_DAI_ID = "key_dai_id";
    public static final String KEY_DAI_TYPE = "key_dai_type";

    public static final String TYPE_PROMISE = "promise";
    public static final String TYPE_TERMS = "terms";
    public static final String TYPE_RATE = "rate";

    String id;
    String type;

    @Override
    protected boolean isReceivedTitle() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        id = getIntent().getStringExtra(KEY_DAI_ID);
        type = getIntent().getStringExtra(KEY_DAI_TYPE);
        // An unknown or missing type sets no title, but the content request is still sent with
        // that type.
        if (TYPE_PROMISE.equals(type)) {
            setCustomTitle("代发服务承诺");
        } else if (TYPE_TERMS.equals(type)) {
            setCustomTitle("代发服务说明");
        } else if (TYPE_RATE.equals(type)) {
            setCustomTitle("快递资费");
        }

        getContent();
    }

    /**
     * The request is sent once from initView, using the id and type just read from the intent.
     */
    private void getContent() {
        String url = CommonUtils.getUrl("/app/common/service/daifa-text");
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("type", type);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(false);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body();
                String htmlData = data.getString("data");
                if (!TextUtils.isEmpty(htmlData)) {
                    // The HTML is loaded inline with a null base URL and UTF-8 encoding.
                    mAgentWeb.getLoader().loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<JSONObject> response) {

            }
        });
        request.exeAsyncPost();
    }

    @Override
    protected int getFontSize() {
        // Returns 12 to the base class hook, which has no other setting in this class.
        return 12;
    }
}
