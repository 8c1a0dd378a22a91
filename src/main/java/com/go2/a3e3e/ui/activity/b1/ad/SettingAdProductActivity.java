package com.go2.a3e3e.ui.activity.b1.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.NetworkUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.AdProduct;
import com.go2.a3e3e.entity.OrderAdFinish;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nordelia.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置已订购广告的产品：广告信息来自 key_ad_info（OrderAdFinish），选好产品后提交，
 * 成功后发 tag_setting_ad_product 通知列表
 */
public class SettingAdProductActivity extends BaseActivity {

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

    OrderAdFinish mOrderAdFinish;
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
        mOrderAdFinish = getIntent().getParcelableExtra(KEY_AD_INFO);
        if (mOrderAdFinish == null) {
            return;
        }
        tvAdTime.setRightString(String.format("%s %s", mOrderAdFinish.getMinDate(), mOrderAdFinish.getMaxDate()));
        tvOrderTime.setRightString(mOrderAdFinish.getOrderTime());
        tvAdLocation.setRightString("e3e3_u".equals(mOrderAdFinish.getAdCode()) ? "用户中心" : "一手货源");
        tvAdPrice.setRightString(String.format("%s元/7天", mOrderAdFinish.getUnitPrice()));
        GlideImageLoader.loadDrawable(this, mOrderAdFinish.getIndex_image(), iv_add);
        tvProductId.setText(String.format("产品货号: %s", mOrderAdFinish.getTargetName()));
    }

    @OnClick({
            R.id.iv_add
    })
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            startActivityForResult(new Intent(this, AdProductListActivity.class), RC_SELECT_PRODUCT);
        }
    }

    /**
     * 设置广告位产品
     */
    @OnClick(R.id.tvConfirm)
    public void btnSettingProduct() {
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        if (mOrderAdFinish == null) {
            App.toast("广告信息错误");
            return;
        }
        if (mAdProduct == null) {
            App.toast("未选择产品");
            return;
        }
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/supplier/ad/set");
        HttpParams params = new HttpParams();
        params.put("id", mOrderAdFinish.getOrderId());
        params.put("subcode", mOrderAdFinish.getSubcode());
        params.put("product_id", mAdProduct.getId());
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "设置广告产品成功");
                EventBus.getDefault().post(new EventObject("tag_setting_ad_product").setObject(mOrderAdFinish));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == RC_SELECT_PRODUCT) {
            mAdProduct = data.getParcelableExtra("key_ad_product_info");
            tvLook.setVisibility(View.VISIBLE);
            tvProductId.setVisibility(View.VISIBLE);
            tvProductPriceLab.setVisibility(View.VISIBLE);
            tvProductPrice.setVisibility(View.VISIBLE);

            GlideImageLoader.loadDrawable(this, mAdProduct.getIndex_image(), iv_add);
            tvProductId.setText(String.format("产品货号: %s", mAdProduct.getArticle_number()));
            tvProductPrice.setText(String.format("￥%s", Utils.formatDecimal2(mAdProduct.getPrice())));
        }
    }
}
