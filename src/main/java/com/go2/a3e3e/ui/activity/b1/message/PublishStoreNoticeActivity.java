/*
 * Lets the user write a store notice and posts it to the server. The input field, the counter view
 * and the limit 500 are handed to MyTextWatcher. pushNotice sends the text as the "content"
 * parameter. A progress dialog covers the request until it finishes. Success closes the screen,
 * and an error only shows a toast, so the text stays for another try.
 */
package com.go2.a3e3e.ui.activity.b1.message;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.MyTextWatcher;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class PublishStoreNoticeActivity extends BaseActivity {

    @BindView(R.id.et_service_promise)
    EditText etServicePromise;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_store_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("发布公告");
        etServicePromise.addTextChangedListener(new MyTextWatcher(etServicePromise,tvCount,500,this));
    }

    @OnClick(R.id.tvPush)
    public void pushNotice(){
        // The keyboard is hidden before the progress dialog appears, so it does not stay open over
        // the dialog.
        KeyboardUtils.hideSoftInput(etServicePromise);
        showProgressDialog();
        String path = "/app/supplier/message/add-recent";
        String url = CommonUtils.getUrl(path);
        HttpParams params = new HttpParams();
        // The text is sent as typed, without trimming, and an empty field is not checked here.
        params.put("content",etServicePromise.getText().toString());
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(null,"发布公告成功");
                // The screen closes only on success.
                PublishStoreNoticeActivity.this.finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // The response body is passed to the toast together with the fallback text.
                CommonUtils.toast(response.body(),"发布公告失败");
            }

            @Override
            public void onFinish() {
                // Runs after either success or error, so each showProgressDialog in pushNotice is
                // matched by a close.
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }
}
