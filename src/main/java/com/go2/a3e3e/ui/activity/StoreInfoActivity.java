/*
 * Shows the store's promise and introduction texts and lets the user edit each one in a separate
 * screen. loadData posts to the store-info endpoint, and the cached or network response fills both
 * labels. Tapping a label opens its editor with the current text. The result the editor returns
 * replaces the label and field. The promise and introduce fields hold the text that is passed back
 * and forth.
 */
package com.go2.a3e3e.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class StoreInfoActivity extends BaseActivity {

    /**
     * The request codes tell onActivityResult which editor returned.
     */
    public static final int RC_MODIFY_PROMISE = 90;
    public static final int RC_MODIFY_INTRODUCE = 91;

    @BindView(R.id.tvPromise)
    TextView tvPromise;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;

    /**
     * The latest known texts; each is null until it is loaded or edited.
     */
    String promise;
    String introduce;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("店铺资料");

        loadData();
    }

    @OnClick({R.id.tvPromise, R.id.tvIntroduce})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvPromise:
                intent = new Intent(this, ModifyPromiseActivity.class);
                // The current text goes to the editor under key_result, and the result is read
                // back under the same key.
                intent.putExtra("key_result", promise);
                startActivityForResult(intent, RC_MODIFY_PROMISE);
                break;
            case R.id.tvIntroduce:
                intent = new Intent(this, ModifyIntroduceActivity.class);
                intent.putExtra("key_result", introduce);
                startActivityForResult(intent, RC_MODIFY_INTRODUCE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other result code leaves both texts unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == RC_MODIFY_PROMISE) {
                promise = data.getStringExtra("key_result");
                tvPromise.setText(promise);
            } else if (requestCode == RC_MODIFY_INTRODUCE) {
                introduce = data.getStringExtra("key_result");
                tvIntroduce.setText(introduce);
            }
        }
    }

    /**
     * Posts with no parameters and lets the request fetch the auth token on its own.
     */
    private void loadData() {
        String url = CommonUtils.getUrl("/app/supplier/store/store-info");
        HttpParams params = new HttpParams();
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                // Without a data object nothing changes; each section is optional, so a missing
                // promise still lets the introduction load.
                JSONObject data = response.body().getJSONObject("data");
                if (data == null) {
                    return;
                }
                JSONObject promiseObject = data.getJSONObject("promise");
                if (promiseObject != null) {
                    promise = promiseObject.getString("content");
                    tvPromise.setText(promise);
                }

                JSONObject introduceObject = data.getJSONObject("introduce");
                if (introduceObject != null) {
                    introduce = introduceObject.getString("content");
                    tvIntroduce.setText(introduce);
                }
            }

            @Override
            public void onError(Response<com.alibaba.fastjson.JSONObject> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.exeAsyncPost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info;
    }
}
