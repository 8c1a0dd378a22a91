/*
 * Shows one ad order passed in as JSON and lets the user pick a product to attach to that ad slot.
 * fillData reads the order, onClick opens a product list for a result, and onActivityResult stores
 * the chosen AdProduct and shows its details. btnSettingProduct then posts the order id, subcode
 * and product id, and closes the screen on success. Submitting needs both the order JSON and a
 * selected product, so it only succeeds after the intent carried valid ad info and a product was
 * returned.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.NetworkUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.AdProduct;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nordelia.commonsdk.utils.Utils;

public class SettingAdProductOrderDetailActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the product list's reply.
     */
    public static final int RC_SELECT_PRODUCT = 100;
    public static final String KEY_AD_INFO = "key_ad_info";

    @BindView(R.id.tvAdTime)
    SuperTextView tvAdTime;
    @BindView(R.id.tvOrderTime)
    SuperTextView tvOrderTime;
    @BindView(R.id.tvAdLocation)
    SuperTextView tvAdLocation;
    @BindView(R.id.tvAdPrice)
    SuperTextView tvAdPrice;
    @BindView(R.id.tvProductId)
    TextView tvProductId;
    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @BindView(R.id.tvProductPriceLab)
    TextView tvProductPriceLab;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    /**
     * Parsed ad order from the intent, or null when the extra was empty or unparseable.
     */
    JSONObject mJSONObject;
    /**
     * First entry of adOrderItems. It is the only item shown and submitted, and null means
     * submission is refused.
     */
    JSONObject productJson;
    /**
     * Product picked on the list screen. It stays null until a RESULT_OK reply arrives.
     */
    AdProduct mAdProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_ad_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("设置广告产品");
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // An absent or empty extra leaves every field null, so the confirm button later reports an
        // ad information error.
        String adInfo = getIntent().getStringExtra(KEY_AD_INFO);
        if(TextUtils.isEmpty(adInfo)){
            return;
        }
        mJSONObject = JSON.parseObject(adInfo);
        if(mJSONObject == null){
            return;
        }
        // Only index 0 is read. Further items in the array are ignored, and an empty array leaves
        // productJson null.
        JSONArray products = mJSONObject.getJSONArray("adOrderItems");
        if(products != null && products.size()>0){
            productJson = products.getJSONObject(0);
            // The start and end dates are joined by a single space. For example, minDate 2 and
            // maxDate 9 would display "2 9".
            tvAdTime.setRightString(String.format("%s %s",productJson.getString("minDate"),productJson.getString("maxDate")));
            tvOrderTime.setRightString(productJson.getString("orderTime"));
            tvAdLocation.setRightString(productJson.getString("adCodeName"));
            // The amount is shown per 7 days. An amount of 50 displays "50元/7天".
            tvAdPrice.setRightString(String.format("%s元/7天",productJson.getString("amount")));
            GlideImageLoader.loadDrawable(this,productJson.getString("index_image"),iv_add);
            tvProductId.setText(String.format("产品货号: %s",productJson.getString("targetName")));
            // The target price is rendered with two decimals through formatDecimal2 and prefixed
            // with the currency sign.
            tvProductPrice.setText(String.format("￥%s", Utils.formatDecimal2(productJson.getFloatValue("targetPrice"))));
        }
    }

    @OnClick({
            R.id.iv_add
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // The selection comes back through onActivityResult under RC_SELECT_PRODUCT.
            startActivityForResult(new Intent(this, AdProductListActivity.class),RC_SELECT_PRODUCT);
        }
    }

    /**
     *  设置广告位产品
     */
    @OnClick(R.id.tvConfirm)
    public void btnSettingProduct() {
        // Checks run in order: network, then ad info, then product. Only the first failing check
        // is toasted, and nothing is sent.
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        if(productJson == null){
            App.toast("广告信息错误");
            return;
        }
        if (mAdProduct == null) {
            App.toast("未选择产品");
            return;
        }
        // The dialog opened here is closed in onFinish, which runs whichever outcome the request
        // has.
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/supplier/ad/set");
        HttpParams params = new HttpParams();
        // The order id and subcode come from the displayed order item, and product_id from the
        // user's selection.
        params.put("id",productJson.getString("orderId"));
        params.put("subcode",productJson.getString("subcode"));
        params.put("product_id",mAdProduct.getId());
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "设置广告产品成功");
                // The hook runs before finish(), so an override still sees the activity while it
                // is finishing.
                onAdProductSet();
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "设置广告产品失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }

    /** 设置成功、关闭页面之前调用；本页什么也不做 */
    protected void onAdProductSet() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, keeping any earlier selection.
        if (Activity.RESULT_OK == resultCode && requestCode == RC_SELECT_PRODUCT) {
            mAdProduct = data.getParcelableExtra("key_ad_product_info");
            // The product detail views are revealed only once a product has been chosen. The
            // selection then overwrites the image and text that fillData set.
            tvLook.setVisibility(View.VISIBLE);
            tvProductId.setVisibility(View.VISIBLE);
            tvProductPriceLab.setVisibility(View.VISIBLE);
            tvProductPrice.setVisibility(View.VISIBLE);

            GlideImageLoader.loadDrawable(this,mAdProduct.getIndex_image(),iv_add);
            tvProductId.setText(String.format("产品货号: %s",mAdProduct.getArticle_number()));
            tvProductPrice.setText(String.format("￥%s",Utils.formatDecimal2(mAdProduct.getPrice())));
        }
    }
}
