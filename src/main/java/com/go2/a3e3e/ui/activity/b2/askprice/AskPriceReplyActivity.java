/*
 * Shows one enquiry that arrives as a JSON string and lets the supplier post a price and a note in
 * reply. initView parses the intent extra into mJSONObject and fills the header views from it. The
 * call button and the submit button both read that same object, so each one returns early when
 * parsing left it null. Submitting checks both inputs and then sends an asynchronous POST. Its
 * callbacks show and close a progress dialog and toast the outcome.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonsdk.utils.Utils;

/**
 * 供应商对询单进行报价回复
 */
public class AskPriceReplyActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be the enquiry as JSON text; the fields read from it are
     * img, created_time, enquiry_state, quantity, expect_price, mobile and id.
     */
    public static final String KEY_ENQUIRY_INFO = "key_enquiry_info";

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tv_expect_price)
    TextView tv_expect_price;
    @BindView(R.id.etInputPrice)
    EditText etInputPrice;
    @BindView(R.id.etDes)
    EditText etDes;

    /**
     * Parsed enquiry, or null when the extra was missing, empty or unparsable; while it is null
     * both click handlers do nothing.
     */
    JSONObject mJSONObject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_inquiry;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu,menu);
        MenuItem menuItem = menu.findItem(R.id.menuItem);
        // The shared menu has a single item, which gets a phone icon here; onOptionsItemSelected
        // sends taps on it to customer service.
        menuItem.setIcon(R.drawable.ic_call_custom_service_phone);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuItem) {
            CommonUtils.callCustomerService(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("询单回复");
        String jsonString = getIntent().getStringExtra(KEY_ENQUIRY_INFO);
        // With no extra the views keep their layout defaults and mJSONObject stays null.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        mJSONObject = JSON.parseObject(jsonString);
        if (mJSONObject == null) {
            return;
        }

        GlideImageLoader.loadDrawable(this, mJSONObject.getString("img"), ivImage);
        tvDate.setText(mJSONObject.getString("created_time"));
        // Only the exact string "0" counts as unfinished, so a missing or unexpected state is
        // shown as finished.
        tvState.setText("0".equals(mJSONObject.getString("enquiry_state"))?"未完成":"已完成");
        // SpanUtils colours the span appended last, so "数量  " is drawn transparent and only pads
        // the label, and the quantity gets the highlight colour; getIntValue yields 0 when
        // quantity is absent.
        tvNumber.setText(new SpanUtils().append("采购数量").append("数量  ").setForegroundColor(Color.TRANSPARENT)
                .append(String.valueOf(mJSONObject.getIntValue("quantity"))).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).create());
        // A missing expect_price reads as 0 through getDoubleValue before it is formatted and
        // prefixed with ￥.
        tv_expect_price.setText(new SpanUtils().append("期望成交价格  ").append(String.format("￥%s", Utils.formatDecimal2(mJSONObject.getDoubleValue("expect_price"))))
                .setForegroundColor(getResources().getColor(R.color.importance_txt_color)).create());

    }

    @OnClick(R.id.ivCall)
    public void btnCallMobile() {
        if (mJSONObject == null) {
            return;
        }
        CommonUtils.callPhone(this, mJSONObject.getString("mobile"));
    }


    /**
     * 提交报价和说明
     */
    @OnClick(R.id.tvConfirm)
    public void btnAskPriceConfirm() {
        if (mJSONObject == null) {
            return;
        }
        String inputPrice = etInputPrice.getText().toString();
        String des = etDes.getText().toString();
        // The price is checked before the note, so at most one toast shows; whitespace-only input
        // fails the check, but the values sent are the untrimmed text.
        if (TextUtils.isEmpty(inputPrice.trim())) {
            App.toast(R.string.tip_price_is_null);
            return;
        }
        if (TextUtils.isEmpty(des.trim())) {
            App.toast(R.string.tip_des_is_null);
            return;
        }
        KeyboardUtils.hideSoftInput(etInputPrice);

        String url = CommonUtils.getUrl("/app/supplier/message/enquiry-reply");
        HttpParams params = new HttpParams();
        params.put("enquiry_id", mJSONObject.getString("id"));
        params.put("price", inputPrice);
        params.put("message", des);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Success only shows a toast; the inputs keep their text and the screen stays
                // open.
                App.toast("询单回复成功");
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "询单回复失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();


    }





}
