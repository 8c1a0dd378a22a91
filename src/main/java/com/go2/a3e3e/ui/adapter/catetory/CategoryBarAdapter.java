/*
 * Shows each Category as a bar item that holds only its name, with no selection state or click
 * wiring of its own.
 */
package com.go2.a3e3e.ui.adapter.catetory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Category;

public class CategoryBarAdapter extends BaseQuickAdapter<Category,BaseViewHolder> {

    public CategoryBarAdapter() {
        super(R.layout.layout_category_bar_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        holder.setText(R.id.tvBarName,item.getName());
    }
}
