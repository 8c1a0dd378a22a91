/*
 * Shows each Category as a sub-category row. The row whose id equals the chosen sub-category's id
 * gets the highlight color and the other rows get the normal color.
 */
package com.go2.a3e3e.ui.adapter.catetory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Category;

public class SubCategoryAdapter extends BaseQuickAdapter<Category,BaseViewHolder> {
    private Category mCurSubCategory;
    public SubCategoryAdapter() {
        super(R.layout.layout_subcategory_item);
    }

    /**
     * Only stores the choice. Rows pick up the new colors on their next bind, so the adapter must
     * be refreshed after this call.
     */
    public void setCurSubCategory(Category category){
        this.mCurSubCategory = category;
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        holder.setText(R.id.tvSubCategory,item.getName());
        if(mCurSubCategory != null){
            if(item.getId().equals(mCurSubCategory.getId())){
                holder.setTextColor(R.id.tvSubCategory,mContext.getResources().getColor(R.color.price_color_2b));
            }else{
                holder.setTextColor(R.id.tvSubCategory,mContext.getResources().getColor(R.color.importance_txt_color));
            }
        }
    }
}
