/*
 * Lists product categories in one vertical column and highlights the one whose id matches the
 * checked category held by the adapter.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.ProductCategory;

import javax.inject.Inject;

@FragmentScope
public class ProductCategoryAdapter extends BaseRecyclerAdapter<ProductCategory, BaseViewHolder> {
    /**
     * Null means no row is highlighted; set through setCheckCategory.
     */
    private ProductCategory checkCategory;

    @Inject
    public ProductCategoryAdapter() {
    }

    public ProductCategory getCheckCategory() {
        return checkCategory;
    }

    /**
     * Only stores the value; rows already on screen keep their old color until they are bound
     * again.
     */
    public void setCheckCategory(ProductCategory checkCategory) {
        this.checkCategory = checkCategory;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_category_product_category);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, ProductCategory data, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(data.getName());
        // Matches by category id rather than by object, so a separate instance with the same id
        // still highlights.
        if (checkCategory != null && checkCategory.getCategoryId().equals(data.getCategoryId())) {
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
