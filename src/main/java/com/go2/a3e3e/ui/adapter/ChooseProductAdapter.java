/*
 * Binds chosen-product rows: image, shop name, price, size and colour lists, and status labels for
 * deleted, delisted or leftover items. The add button is shown only when the product is neither
 * deleted nor delisted and not flagged as leftover. Taps on delete, content and add go to the
 * adapter's child click listener.
 */
package com.go2.a3e3e.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.ChooseProduct;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;

import java.util.List;

public class ChooseProductAdapter extends BaseQuickAdapter<ChooseProduct, BaseViewHolder> {
    private Activity mActivity;

    public ChooseProductAdapter(Activity activity) {
        super(R.layout.item_choose_product);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseProduct item) {
        ImageView imageView = holder.getView(R.id.ivImage);
        GlideImageLoader.loadDrawable(mActivity, item.getIndex_image(), imageView);
        holder.setText(R.id.tvBrand, item.getShopName());
        RoundTextView tvStatus = holder.getView(R.id.tvStatus);

        // canAdd turns false for state "-1" or "0", and canLeft turns false for is_leftover "1";
        // both must stay true for tvAdd to stay visible.
        boolean canAdd = true;
        boolean canLeft = true;


        // Any state other than "-1" or "0" hides the status label, so a recycled row never keeps
        // an old label.
        if ("-1".equals(item.getState())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已删除");
            canAdd = false;
        } else if ("0".equals(item.getState())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已下架");
            canAdd = false;
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        if ("1".equals(item.getIs_leftover())) {
            holder.setGone(R.id.tvLeftover, true);
            canLeft = false;
        } else {
            holder.setGone(R.id.tvLeftover, false);
        }

        if ((canAdd) && (canLeft)) {
            holder.setGone(R.id.tvAdd, true);
        } else {
            holder.setGone(R.id.tvAdd, false);
        }


        List<String> sizes = item.getSize();
        if (sizes != null && !sizes.isEmpty()) {
            // Joins the sizes with commas after the prefix, then drops the final comma, so ["S",
            // "M"] gives "尺码：S,M". The list is known to be non-empty here, so there is always a
            // comma to delete.
            StringBuffer sb=new StringBuffer();
            sb.append("尺码：");
            for(String str:sizes){
                sb.append(str);
                sb.append(",");
            }
            sb.delete(sb.length()-1,sb.length());
            holder.setText(R.id.tvSize, sb.toString());
        } else {
            holder.setText(R.id.tvSize, "");
        }

        // Built the same way as the sizes line; a null or empty list clears the text.
        List<String> colors = item.getColor();
        if (colors != null && !colors.isEmpty()) {
            StringBuffer sb=new StringBuffer();
            sb.append("颜色：");
            for(String str:colors){
                sb.append(str);
                sb.append(",");
            }
            sb.delete(sb.length()-1,sb.length());
            holder.setText(R.id.tvColor, sb.toString());
        } else {
            holder.setText(R.id.tvColor, "");
        }

        PriceTextView tvPrice = holder.getView(R.id.tvPrice);
        tvPrice.setPrice(item.getPrice());
        holder.addOnClickListener(R.id.tvDelete);
        holder.addOnClickListener(R.id.rl_content);
        holder.addOnClickListener(R.id.tvAdd);
    }
}
