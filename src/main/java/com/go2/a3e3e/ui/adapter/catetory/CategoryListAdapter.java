/*
 * Binds each Category to a list row that shows its name and an arrow. The arrow is INVISIBLE,
 * which keeps its space, when the category has a null or empty child list, and VISIBLE otherwise.
 */
package com.go2.a3e3e.ui.adapter.catetory;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Category;

public class CategoryListAdapter extends BaseQuickAdapter<Category,BaseViewHolder> {

    public CategoryListAdapter() {
        super(R.layout.layout_category_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        holder.setText(R.id.tvName,item.getName());
        if(item.getChilds() == null || item.getChilds().isEmpty()){
            holder.getView(R.id.ivArr).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.ivArr).setVisibility(View.VISIBLE);
        }
    }
}
