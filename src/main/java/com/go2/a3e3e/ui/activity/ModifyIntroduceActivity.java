/*
 * Edits the merchant introduction. The current text arrives in KEY_RESULT, tvCount is tied to the
 * field through a text watcher, and save posts the text to the update-introduce endpoint. On
 * success the saved text goes back to the caller under the same KEY_RESULT key with RESULT_OK and
 * the screen closes; on failure it stays open with a toast.
 */
package com.go2.a3e3e.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.MyTextWatcher;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ModifyIntroduceActivity extends BaseActivity {

    public static final String KEY_RESULT = "key_result";

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("商家介绍");

        String introduce = getIntent().getStringExtra(KEY_RESULT);
        et_account.setText(introduce);
        // The cursor goes to the end so typing continues the existing text; a missing extra leaves
        // the field empty.
        et_account.setSelection(et_account.length());
    }

    @Override
    protected void registerListener() {
        et_account.addTextChangedListener(new MyTextWatcher(et_account, tvCount, 500, this));
    }

    @OnClick(R.id.tvSave)
    public void save() {
        final String content = et_account.getText().toString();
        // Empty text is refused locally and no request is sent; whitespace-only text is not empty
        // here and is posted.
        if (TextUtils.isEmpty(content)) {
            App.toast(R.string.tip_introduce_is_null);
            return;
        }

        String url = CommonUtils.getUrl("/app/supplier/store/update-introduce");
        HttpParams params = new HttpParams();
        params.put("introduce", content);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(null, "保存成功");
                Intent intent = new Intent();
                // content is final so the callback returns exactly the text that was posted.
                intent.putExtra(KEY_RESULT, content);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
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
