/*
 * Lists supplier types in one vertical column, reusing the product-category row layout. It
 * highlights every type whose title equals the title of the checked type.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.SupplierType;

import javax.inject.Inject;

@ActivityScope
public class SupplierTypeAdapter extends BaseRecyclerAdapter<SupplierType, BaseViewHolder> {
    /**
     * Null means no row is highlighted; the adapter only reads it while binding.
     */
    private SupplierType checkSupplierType;

    @Inject
    public SupplierTypeAdapter() {
    }

    public SupplierType getCheckSupplierType() {
        return checkSupplierType;
    }

    /**
     * Stores the value without refreshing, so visible rows change color only when they are bound
     * again.
     */
    public void setCheckSupplierType(SupplierType checkSupplierType) {
        this.checkSupplierType = checkSupplierType;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_category_product_category);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, SupplierType data, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(data.getTitle());
        // Compares titles rather than objects, so every type sharing the checked title is
        // highlighted. For example, two entries both titled "Wholesale" would both turn the
        // highlight color.
        if (checkSupplierType != null && checkSupplierType.getTitle().equals(data.getTitle())) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
