/*
 * Binds each Category to a row showing its name, and taps on the name are reported as child
 * clicks. The row whose id equals the chosen category's id gets the highlight color and the other
 * rows get the normal color.
 */
package com.go2.a3e3e.ui.adapter.catetory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Category;

public class CategoryAdapter extends BaseQuickAdapter<Category,BaseViewHolder> {
     /**
      * Chosen category. Setting it does not redraw anything, so rows change color only after the
      * adapter is refreshed.
      */
     private Category curCategory;

    public CategoryAdapter() {
        super(R.layout.layout_category_item);
    }

    public Category getCurCategory() {
        return curCategory;
    }

    public void setCurCategory(Category curCategory) {
        this.curCategory = curCategory;
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        holder.setText(R.id.tvCategory,item.getName());
        holder.addOnClickListener(R.id.tvCategory);
        if(curCategory != null){
            if(item.getId().equals(curCategory.getId())){
                holder.setTextColor(R.id.tvCategory,mContext.getResources().getColor(R.color.price_color_2b));
            }else{
                holder.setTextColor(R.id.tvCategory,mContext.getResources().getColor(R.color.importance_txt_color));
            }
        }
    }

}
