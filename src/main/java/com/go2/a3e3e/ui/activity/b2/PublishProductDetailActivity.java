/*
 * Shows the publish details of one product that the caller passes in as a parcelable extra. The
 * screen has a header with the product's image, name, prices, channel count and status tags,
 * followed by a list of the channels it was published to. initView reads the product first,
 * because the header methods and loadData all dereference it. The header is filled from that
 * object alone, while loadData posts the product id and fills the rows from the response's publish
 * array. Tapping a row's toggle button asks ProductModel to list or delist the product on that
 * channel. On success it flips the row's publish_state locally and redraws that row only.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.PublishPlatformInfo;
import com.go2.a3e3e.entity.PublishProduct;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.adapter.PublishProductDetailAdapter;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonsdk.utils.Utils;

import java.util.List;

/**
 * Also handles child clicks from the channel rows. KEY_PUBLISH_PRODUCT is the extra under which
 * callers, such as the publish list screen, put the PublishProduct.
 */
public class PublishProductDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final String KEY_PUBLISH_PRODUCT = "key_publish_product";
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    PublishProductDetailAdapter mAdapter = new PublishProductDetailAdapter();
    ImageView ivImage;
    TextView tvName;
    TextView tvNowPrice;
    TextView tvPlatformCount;
    TextView tvOldPrice;
    LinearLayout llTags;
    TextView tvDelete;
    TextView tvDown;
    TextView tvPriceStatus;
    TextView tvProductStatus;
    TextView tvLook;
    TextView tvDate;
    /**
     * Set once in initView and never reassigned; every header method, click handler and loadData
     * reads it, so the launching intent must carry it.
     */
    PublishProduct mPublishProduct;

    @Override
    public int getLayoutId() {
        return R.layout.public_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPublishProduct = getIntent().getParcelableExtra(KEY_PUBLISH_PRODUCT);
        setCustomTitle("发布详情");
        // The header is built and filled before the adapter is bound, so it is in place before any
        // row data arrives.
        initHeaderView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        loadData();
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter takes ownership of the view through
        // addHeaderView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_publish_product_detail,null);
        View rlHeader = headerView.findViewById(R.id.rl_header);
        ivImage = ButterKnife.findById(headerView, R.id.ivImage);
        tvName = ButterKnife.findById(headerView, R.id.tvName);
        tvNowPrice = ButterKnife.findById(headerView, R.id.tvNowPrice);
        tvPlatformCount = ButterKnife.findById(headerView, R.id.tvPlatformCount);
        tvOldPrice = ButterKnife.findById(headerView, R.id.tvOldPrice);
        tvDelete = ButterKnife.findById(headerView, R.id.tvDelete);
        tvDown = ButterKnife.findById(headerView, R.id.tvDown);
        tvPriceStatus = ButterKnife.findById(headerView, R.id.tvPriceStatus);
        tvProductStatus = ButterKnife.findById(headerView, R.id.tvProductStatus);
        tvLook = ButterKnife.findById(headerView, R.id.tvLook);
        llTags = ButterKnife.findById(headerView, R.id.llTags);
        tvDate = ButterKnife.findById(headerView, R.id.tvDate);
        // Both the Look link and the whole header row open the product page, except that a
        // product_state of "-1" only shows the deleted-product tip.
        tvLook.setOnClickListener(v -> {
            if ("-1".equals(mPublishProduct.getProduct_state())) {
                App.toast(R.string.tip_product_deleted);
            } else {
                CommonUtils.startProductInfo(getApplicationContext(), mPublishProduct.getProduct_id());
            }
        });
        rlHeader.setOnClickListener(v -> {
            if ("-1".equals(mPublishProduct.getProduct_state())) {
                App.toast(R.string.tip_product_deleted);
            } else {
                CommonUtils.startProductInfo(getApplicationContext(), mPublishProduct.getProduct_id());
            }
        });
        fillHeaderData();
        mAdapter.addHeaderView(headerView);
    }

    private void fillHeaderData() {
        GlideImageLoader.loadDrawable(this, mPublishProduct.getIndexImage(), ivImage);
        tvDate.setText(mPublishProduct.getCreate_time());
        // Joins the name and article number with an ampersand; for example, title "Shirt" with
        // article number "A12" shows "Shirt&A12".
        tvName.setText(String.format("%s&%s", mPublishProduct.getTitle(), mPublishProduct.getArticleNumber()));
        tvNowPrice.setText(String.format("￥%s", Utils.formatDecimal2(mPublishProduct.getNowPrice())));
        tvPlatformCount.setText(String.format("已发布到%s个渠道", mPublishProduct.getPlatform_count()));
        // The old price is drawn with a strikethrough span so it reads as the previous price next
        // to the current one.
        tvOldPrice.setText(new SpanUtils().append(String.format("￥%s", Utils.formatDecimal2(mPublishProduct.getOldPrice()))).setStrikethrough().create());
        List<String> tags = mPublishProduct.getTags();
        // With no tags the row is INVISIBLE rather than GONE, so its space stays in the header
        // layout.
        if (tags == null || tags.isEmpty()) {
            llTags.setVisibility(View.INVISIBLE);
        } else {
            llTags.setVisibility(View.VISIBLE);
            // All four tag views are hidden first, so a view shows only when its tag is in this
            // product's list.
            tvDelete.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
            tvPriceStatus.setVisibility(View.GONE);
            tvProductStatus.setVisibility(View.GONE);
            // Each of the four known tag texts (source deleted, source delisted, price changed,
            // source leftover stock) has its own view, which takes the tag as its text. Unknown
            // tags are skipped, and a repeated tag just sets the same view again.
            for (String tag : tags) {
                if ("货源已删除".equals(tag)) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setText(tag);
                } else if ("货源已下架".equals(tag)) {
                    tvDown.setVisibility(View.VISIBLE);
                    tvDown.setText(tag);
                } else if ("价格变动".equals(tag)) {
                    tvPriceStatus.setVisibility(View.VISIBLE);
                    tvPriceStatus.setText(tag);
                } else if ("货源尾货".equals(tag)) {
                    tvProductStatus.setVisibility(View.VISIBLE);
                    tvProductStatus.setText(tag);
                }
            }
        }
    }

    private void loadData() {
        // Posts product_id to the publish-details endpoint with automatic token fetching. The
        // channel rows come from data.publish.
        String url = CommonUtils.getUrl("/app/seller/publish/publish-details");
        HttpParams params = new HttpParams();
        params.put("product_id", mPublishProduct.getProduct_id());
        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject dataJSON = response.body().getJSONObject("data");
                // A missing data object or an empty publish array leaves the list as it was and
                // shows no error.
                if (dataJSON == null) {
                    return;
                }
                JSONArray array = dataJSON.getJSONArray("publish");
                if (array != null && array.size() != 0) {
                    List<PublishPlatformInfo> datas = JSON.parseArray(array.toJSONString(), PublishPlatformInfo.class);
                    mAdapter.setNewData(datas);
                    // All channels arrive in one response, so load-more is switched off when they
                    // do not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached response goes through the same parsing as a network one, so rows may
                // appear from cache first and then be replaced.
                onSuccess(response);
            }

            @Override
            public void onError(Response<JSONObject> response) {

            }


            @Override
            public void onFinish() {
            }
        });
        httpRequest.exeAsyncPost();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tvDownProduct button acts. Its action depends on the row's current
        // publish_state, and any value other than "0" or "1" does nothing.
        PublishPlatformInfo publishPlatformInfo = mAdapter.getItem(position);
        if (view.getId() == R.id.tvDownProduct) {
            if ("0".equals(publishPlatformInfo.getPublish_state())) {//下架
                onSaleProduct(publishPlatformInfo);
            } else if ("1".equals(publishPlatformInfo.getPublish_state())){//上架
                onShelfProduct(publishPlatformInfo);
            }
        }
    }

    /**
     * Used for a row whose publish_state is "0". It sends that row's platform name, platform user
     * id and third-party product id to ProductModel, and on success marks the row "1".
     */
    private void onSaleProduct(PublishPlatformInfo info) {
        final ProductModel model = new ProductModel();
        model.onSaleProduct(PublishProductDetailActivity.this, info.getPlat_form_name(), info.getPlat_form_user_id(), info.getThird_product_id(), new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opens here and closes in onFinish, which OkGo runs after
                // both success and error.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "商品上架成功");
                info.setPublish_state("1");
                // The row object came from getItem, so indexOf finds it unless the list has been
                // replaced since the tap. The header count is added because adapter positions
                // include the header; for example, data index 2 with one header is adapter
                // position 3. If the row is not found, the whole list is redrawn.
                int position = mAdapter.getData().indexOf(info);
                if (position >= 0) {
                    mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // publish_state is left unchanged here, so the button keeps its previous action.
                CommonUtils.toast(response.body(), "商品上架失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDialog();
            }
        });
    }

    /**
     * Mirrors onSaleProduct for a row whose publish_state is "1". It delists the product on that
     * channel and marks the row "0" on success.
     */
    private void onShelfProduct(PublishPlatformInfo info) {
        final ProductModel model = new ProductModel();
        model.onShelfProduct(PublishProductDetailActivity.this,  info.getPlat_form_name(), info.getPlat_form_user_id(), info.getThird_product_id(), new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "商品下架成功");
                // Only the local row object changes; the channel list is not reloaded from the
                // server.
                info.setPublish_state("0");
                int position = mAdapter.getData().indexOf(info);
                if (position >= 0) {
                    mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                CommonUtils.toast(response.body(), "商品下架失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDialog();
            }
        });
    }
}
