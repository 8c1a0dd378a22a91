/*
 * Fills one push log row from a ProductPushLog with its cover image, article number, the
 * authorizing user's nick, the publish way with a fixed suffix and the creation time, and then
 * sets the level widget.
 */
package com.go2.a3e3e.ui.adapter.product;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.ProductPushLog;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;
import com.nordelia.commonsdk.utils.Utils;

public class ProductPushLogAdapter extends BaseQuickAdapter<ProductPushLog, BaseViewHolder> {

  public ProductPushLogAdapter() {
    super(R.layout.layout_product_pushlog_item_1b);
  }

  @Override
  protected void convert(BaseViewHolder holder, ProductPushLog item) {
    GlideImageLoader.loadDrawable(mContext, item.getIndex_image(), holder.<ImageView>getView(R.id
        .ivHead));
    holder.setText(R.id.tvArticleNumber, item.getArticleNumber());
    holder.setText(R.id.tvVipId, item.getAuthUserNick());
    holder.setText(R.id.tvPushWay, item.getPublishWay() + "用户");
    holder.setText(R.id.tvPushTime, item.getCreateTime());
    ((LevelFlowLayout) holder.getView(R.id.flLevel)).setLevel(Utils.parseInt(item.getTaobaoLevel
        ()));
  }
}
