/*
 * Bottom sheet of actions for one Product, laid out as two horizontal rows whose items TabFactory
 * builds from that product. Tapping an item in either row dismisses the sheet and, for most items,
 * sends the item's key and value through ProductModel.updateProductProperty. On success the
 * matching flag on the local Product is flipped, and the product is posted on the greenrobot
 * EventBus as "action_set_property_success". ButterKnife binds the views in onCreateView, and
 * setUiBeforShow fills both rows, so it relies on that binding. A loading dialog covers each
 * request until it finishes.
 */
package com.go2.a3e3e.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.model.ProductModel;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonres.dialog.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProductSettingMenuDialog extends BottomBaseDialog<ProductSettingMenuDialog> implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Top-row adapter; each item shows its title and its selected-state icon, and this dialog
     * itself handles its clicks.
     */
    BaseQuickAdapter<TabEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_product_setting_menu) {
        @Override
        protected void convert(BaseViewHolder holder, TabEntity tabEntity) {
            holder.setText(R.id.tvTitle, tabEntity.getTabTitle());
            holder.setImageResource(R.id.iv_icon, tabEntity.getTabSelectedIcon());
        }
    };
    /**
     * Second-row adapter with the same item layout; its clicks go straight to settingProperty,
     * skipping the title checks of the top row.
     */
    BaseQuickAdapter<TabEntity, BaseViewHolder> mAdapter2 = new BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_product_setting_menu) {
        @Override
        protected void convert(BaseViewHolder holder, TabEntity tabEntity) {
            holder.setText(R.id.tvTitle, tabEntity.getTabTitle());
            holder.setImageResource(R.id.iv_icon, tabEntity.getTabSelectedIcon());
        }
    };
    /**
     * The product being edited; its flags are changed in place after a successful update, so any
     * holder of this same object sees the new values.
     */
    Product mProduct;
    /**
     * Created in setUiBeforShow; settingProperty calls it, so item clicks work only after the
     * sheet has been shown.
     */
    ProductModel mProductModel;

    public ProductSettingMenuDialog(Context context, Product product) {
        super(context);
        this.mProduct = product;
    }

    /**
     * Bound to the cancel view through the binding class; the switch handles only tvCancel.
     */
    @OnClick({R.id.tvCancel})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_setting_menu, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mProductModel = new ProductModel(mContext);
        // Both rows scroll horizontally; items are added to each adapter's data before
        // bindToRecyclerView attaches it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        mAdapter.setOnItemClickListener(this);

        ArrayList<TabEntity> tabEntities = TabFactory.genProductPropertyItem(mProduct);
        mAdapter.getData().addAll(tabEntities);
        mAdapter.bindToRecyclerView(mRecyclerView);


        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();

                TabEntity tabEntity = mAdapter2.getItem(position);
                settingProperty(tabEntity);
            }
        });
        ArrayList<TabEntity> tabEntities2 = TabFactory.genProductPropertyItem2(mProduct);
        mAdapter2.getData().addAll(tabEntities2);
        mAdapter2.bindToRecyclerView(mRecyclerView2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The title picks the case: the stock item does nothing, the leftover item only toasts
        // that it must be set on the PC side, and every other item sends its update.
        dismiss();

        TabEntity tabEntity = mAdapter.getItem(position);
        if (mContext.getString(R.string.item_setting_stock).equals(tabEntity.getTabTitle())) {
            // nothing to do for the stock item
        } else if (mContext.getString(R.string.item_setting_leftover).equals(tabEntity.getTabTitle())) {
            App.toast("请到PC端设置");

        } else {
            settingProperty(tabEntity);
        }
    }

    private void settingProperty(TabEntity tabEntity) {
        // onStart casts mContext to Activity for LoadingDialog, so this dialog must be built with
        // an Activity context.
        JSONCallBack callBack = new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                LoadingDialog.show((Activity) mContext);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Each known key toggles its string flag between "0" and "1". For example, key
                // "treasure" with is_treasure "1" becomes "0". Any other flag value or unknown key
                // is left as is, and the event is still posted.
                if ("treasure".equals(tabEntity.getKey())) {
                    if ("1".equals(mProduct.getIs_treasure())) {
                        mProduct.setIs_treasure("0");
                    } else if ("0".equals(mProduct.getIs_treasure())) {
                        mProduct.setIs_treasure("1");
                    }
                } else if ("showcase".equals(tabEntity.getKey())) {
                    if ("1".equals(mProduct.getIs_showcase())) {
                        mProduct.setIs_showcase("0");
                    } else if ("0".equals(mProduct.getIs_showcase())) {
                        mProduct.setIs_showcase("1");
                    }
                } else if ("unique".equals(tabEntity.getKey())) {
                    if ("1".equals(mProduct.getIs_unique())) {
                        mProduct.setIs_unique("0");
                    } else if ("0".equals(mProduct.getIs_unique())) {
                        mProduct.setIs_unique("1");
                    }
                } else if ("state".equals(tabEntity.getKey())) {
                    if ("0".equals(mProduct.getState())) {
                        mProduct.setState("1");
                    } else if ("1".equals(mProduct.getState())) {
                        mProduct.setState("0");
                    }
                }

                EventObject object = new EventObject("action_set_property_success");
                object.setObject(mProduct);
                EventBus.getDefault().post(object);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            // Errors get no handling here; onFinish still closes the loading dialog.
            @Override
            public void onError(Response<JSONObject> response) {

            }
        };
        // Sends the product id with the item's key and value; the callback above applies the local
        // toggle only after the server replies with success.
        mProductModel.updateProductProperty(mProduct.getId(), tabEntity.getKey(), tabEntity.getValue(), callBack);
    }
}
