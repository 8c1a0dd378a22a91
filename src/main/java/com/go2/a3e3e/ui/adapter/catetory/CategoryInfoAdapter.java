/*
 * Fills a listing row from a CategoryInfo with a cover image, a title, up to three tag labels, a
 * price line and a transfer fee line. Each tag is set to GONE when its text is empty, so the
 * remaining tags close up.
 */
package com.go2.a3e3e.ui.adapter.catetory;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.CategoryInfo;
import com.nordelia.commonsdk.utils.Utils;

/**
 * 分类信息
 */
public class CategoryInfoAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

  public CategoryInfoAdapter() {
    super(R.layout.item_category_info);
  }

  @Override
  protected void convert(BaseViewHolder helper, CategoryInfo item) {
    GlideImageLoader.loadDrawable(mContext, item.getIndex_image(), helper.<ImageView>getView(R.id
        .ivHead));
    helper.setText(R.id.tvName, item.getTitle());

    if (TextUtils.isEmpty(item.getPname())) {
      helper.setGone(R.id.tvTagPname, false);
    } else {
      helper.setGone(R.id.tvTagPname, true);
      helper.setText(R.id.tvTagPname, item.getPname());
    }
    if (TextUtils.isEmpty(item.getName())) {
      helper.setGone(R.id.tvTagName, false);
    } else {
      helper.setGone(R.id.tvTagName, true);
      helper.setText(R.id.tvTagName, item.getName());
    }

    // 区
    if (TextUtils.isEmpty(item.getDistrict())) {
      helper.setGone(R.id.tvTagDistrict, false);
    } else {
      helper.setGone(R.id.tvTagDistrict, true);
      helper.setText(R.id.tvTagDistrict, item.getDistrict());
    }

    // An empty money value, "0" or "1" all show a fixed text instead of a price. Otherwise money
    // and rental mode are joined, so money 3000 with mode X gives ¥3000/X.
    if (TextUtils.isEmpty(item.getMoney()) || "0".equals(item.getMoney()) || "1".equals(item
        .getMoney())) {
      helper.setText(R.id.tvPrice, "面议");
    } else {
      helper.setText(R.id.tvPrice, "¥" + item.getMoney() + "/" + item.getRental_mode());
    }

    // The parsed fee only chooses the branch. When it is above zero, the original string is shown
    // rather than the parsed number.
    int fee = Utils.parseInt(item.getTransfer_fee());
    helper.setText(R.id.tvTransferPrice, fee <= 0 ? "无转让费" : item.getTransfer_fee());//无转让费
  }
}
