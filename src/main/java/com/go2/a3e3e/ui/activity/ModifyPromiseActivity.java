/*
 * Edits the store's service promise. The current text arrives in KEY_RESULT, and MyTextWatcher
 * gets the field, the counter view and 500. save posts the text to the promise endpoint. On
 * success the saved text goes back in the same extra with RESULT_OK and the screen closes.
 */
package com.go2.a3e3e.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.UrlConst;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.MyTextWatcher;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 修改服务承诺，保存成功后把新内容放在 KEY_RESULT 里返回 RESULT_OK
 */
public class ModifyPromiseActivity extends BaseActivity {

    /**
     * One key for both directions: the caller passes the current promise in and reads the saved
     * one back.
     */
    public static final String KEY_RESULT = "key_result";

    EditText et_account;
    TextView tvCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("服务承诺");
        et_account = findViewById(R.id.et_account);
        tvCount = findViewById(R.id.tvCount);

        // A missing extra gives null, which setText shows as an empty field.
        String promise = getIntent().getStringExtra(KEY_RESULT);
        et_account.setText(promise);
        // Puts the cursor after the loaded text.
        et_account.setSelection(et_account.length());
    }

    @Override
    protected void registerListener() {
        et_account.addTextChangedListener(new MyTextWatcher(et_account, tvCount, 500, this));
        findViewById(R.id.tvSave).setOnClickListener(v -> save());
    }

    private void save() {
        // final because the success callback returns this exact text as the result.
        final String content = et_account.getText().toString();
        // Only zero-length text is stopped before the request; text of only spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            App.toast("服务承诺不能为空");
            return;
        }

        String url = CommonUtils.getUrl(UrlConst.STORE_SERVICE_PROMISE);
        HttpParams params = new HttpParams();
        params.put("promise", content);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(null, "保存成功");
                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT, content);
                // The result is set before finish, so the caller's onActivityResult receives
                // RESULT_OK and the new text.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On error the screen stays open with the typed text kept.
                CommonUtils.toast(response.body(), "保存失败");
            }
        });
        request.exeAsyncPost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_primise;
    }
}
