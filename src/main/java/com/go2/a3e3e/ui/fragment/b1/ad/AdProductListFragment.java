/*
 * Shows the supplier's advertisable products in a three-column grid and lets the user pick one as
 * the ad product. fillData calls getAdProductList, and its callback fills mAdapter from the
 * response's data array, so initView must already have bound mAdapter to the RecyclerView. Tapping
 * a cell opens a confirm dialog. Confirming puts the chosen AdProduct in the result intent under
 * KEY_AD_PRODUCT_INFO, sets RESULT_OK and finishes the activity. The close button finishes the
 * activity without setting a result.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.AdProduct;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;
import com.nordelia.commonsdk.utils.Utils;

import java.util.List;

public class AdProductListFragment extends BaseListFragment {
    /**
     * Intent extra key under which the confirmed product is placed in the result intent.
     */
    public static final String KEY_AD_PRODUCT_INFO="key_ad_product_info";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is created with the field, so it exists before initView binds it. Each cell
     * shows the product's index image and a caption such as "A12 ￥" followed by the raw price; the
     * dialog instead formats the price with Utils.formatDecimal2.
     */
    BaseQuickAdapter<AdProduct,BaseViewHolder> mAdapter=new BaseQuickAdapter<AdProduct,BaseViewHolder>(R.layout.item_ad_product) {
        @Override
        protected void convert(BaseViewHolder helper, AdProduct item) {
            GlideImageLoader.loadDrawable(getAppContext(),item.getIndex_image(),(ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvTitle,item.getArticle_number()+" ￥"+item.getPrice());

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_product_list;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(),3));
        // Starts from the app-wide grid spacing decoration and turns off its edge and last-row
        // offsets for this list only.
        GridOffsetsItemDecoration gridOffsetItemDecoration= CommonUtils.getGridOffsetItemDecoration();
        gridOffsetItemDecoration.setOffsetEdge(false);
        gridOffsetItemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(gridOffsetItemDecoration);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        registerAdapterDataObserver(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adProduct is final so both the dialog message and the confirm listener below can
                // use it.
                final AdProduct adProduct=mAdapter.getItem(position);
                StringBuffer sb=new StringBuffer("确定使用产品")
                        .append(" 货号: ").append(adProduct.getArticle_number()).append(" ￥").append(Utils.formatDecimal2(adProduct.getPrice()))
                        .append("\n作为广告产品？");

                final NormalDialog dialog = new NormalDialog(getActivity());

                dialog.isTitleShow(false)
                        .content(sb.toString())
                        .contentGravity(Gravity.CENTER)
                        .style( 1)
                        .btnTextColor(getResources().getColor(R.color.blue_2b),getResources().getColor(R.color.blue_2b))
                        .btnText("取消", "确定");
                // Sets the button colours again after the builder chain, so the cancel button ends
                // up in the importance text colour and only the confirm button stays blue.
                dialog.btnTextColor(getResources().getColor(R.color.importance_txt_color), getResources().getColor(R.color.blue_2b));

                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The dialog is dismissed before the activity finishes, so it is
                                // not left attached to a closing window.
                                dialog.dismiss();
                                Intent intent=new Intent();
                                intent.putExtra(KEY_AD_PRODUCT_INFO,adProduct);
                                getActivity().setResult(Activity.RESULT_OK,intent);
                                getActivity().finish();
                            }
                        });
                dialog.show();

            }
        });
    }

    @Override
    protected void fillData() {
        getAdProductList();
    }


    private void getAdProductList(){
        String url= CommonUtils.getUrl("/app/supplier/ad/products");
        HttpRequest request=new HttpRequest(this,url);
        request.setAutoGetToken(true);
        // The callback must be set before exeAsyncPost starts the asynchronous POST.
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached responses take the same path as fresh ones, so the grid can be filled
                // twice: first from the cache, then from the network.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray jsonArray=response.body().getJSONArray("data");
                // A missing or empty data array clears the grid rather than leaving stale products
                // on screen.
                if (jsonArray==null||jsonArray.size()==0){
                    mAdapter.setNewData(null);
                    return;
                }
                // Re-parses the array text into AdProduct objects through fastjson's field
                // mapping.
                List<AdProduct> data=JSON.parseArray(jsonArray.toJSONString(),AdProduct.class);
                mAdapter.replaceData(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed request also empties the grid.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.exeAsyncPost();
    }

    @OnClick({R.id.tvClose})
    public void onClick(View view) {
        // Only tvClose is routed here by the binding.
        switch (view.getId()) {
            case R.id.tvClose:
                getActivity().finish();
                break;
        }
    }
}
