/*
 * Shows an expandable list of source merchants with two row kinds. Level-0 rows (SourceMerchant)
 * show a header: a colored letter avatar, name, phones, address, district and merchant level.
 * Level-1 rows (SourceMerchantChild) show product, distributor and registration-day counts, a grid
 * of hot-product thumbnails and tag labels. Each item's getItemType must match its class, because
 * convert casts by type. The grid cells and tag labels live inside recycled rows and are reused:
 * all are hidden first, then as many as the current item needs are shown, and new ones are created
 * only when too few exist.
 */
package com.go2.a3e3e.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.SourceMerchant;
import com.go2.a3e3e.entity.SourceMerchantChild;
import com.go2.a3e3e.tools.CommonUtils;
import com.nordelia.commonres.view.SquareGridLayout;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;
import com.nordelia.e3e3.common.EUtils;

import java.util.List;

public class SourceMerchantAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Built once in the constructor with 20sp bold white text, then reused for every avatar so
     * each bind does not configure a new builder.
     */
    TextDrawable.IShapeBuilder build;

    public SourceMerchantAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item type maps to its own layout. An item whose getItemType returns a value that is
        // not registered here has no layout to inflate.
        addItemType(TYPE_LEVEL_0, R.layout.item_sourcemarchaunt_expand_1);
        addItemType(TYPE_LEVEL_1, R.layout.item_sourcemarchaunt_expand_2);
        build = TextDrawable.builder().beginConfig().fontSize(SizeUtils.sp2px(20)).useFont(Typeface.DEFAULT_BOLD).textColor(Color.WHITE).endConfig();
    }

    /**
     * These must equal the values SourceMerchant and SourceMerchantChild return from getItemType,
     * or the casts in convert fail.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                final SourceMerchant sourceMerchant = (SourceMerchant) item;
                // The color is keyed by adapter position, not by merchant. The same merchant can
                // therefore get a different avatar color when rows shift, for example after a
                // group is expanded or collapsed above it.
                int color = ColorGenerator.MATERIAL.getColor(helper.getAdapterPosition());
                TextDrawable drawable = build.buildRound(sourceMerchant.getCapital(), color);
                helper.setImageDrawable(R.id.ivHead, drawable);
                helper.setText(R.id.tvName, sourceMerchant.getTitle());
                List<String> phones = sourceMerchant.getPhoneList();
                if (phones != null && !phones.isEmpty()) {
                    // Phones are joined with a trailing space that is then removed, so ["a","b"]
                    // gives "a b " and then "a b". The non-empty check makes sure there is at
                    // least one character to delete.
                    StringBuffer sb = new StringBuffer();
                    for (String phone : phones) {
                        sb.append(phone).append(" ");
                    }
                    sb.delete(sb.length() - 1, sb.length());
                    helper.setText(R.id.tvPhone, sb.toString());
                } else {
                    // The text is cleared rather than left alone, so a recycled row does not show
                    // another merchant's phones.
                    helper.setText(R.id.tvPhone, "");
                }
                helper.setText(R.id.tvAddress, sourceMerchant.getAddress());
                helper.setText(R.id.tvTagDistrict, sourceMerchant.getDistrict());
                ((LevelFlowLayout) helper.getView(R.id.flLevel)).setLevel(sourceMerchant.getMerchantLevel());
                // Each of these icons and areas reports a child click carrying the row position.
                // The hosting screen decides what service, QQ, WangWang, call, avatar and name
                // taps do.
                helper.addOnClickListener(R.id.ivService);
                helper.addOnClickListener(R.id.ivQQ);
                helper.addOnClickListener(R.id.ivWangWang);
                helper.addOnClickListener(R.id.ivCall);
                helper.addOnClickListener(R.id.ivHead);
                helper.addOnClickListener(R.id.llName);
                break;
            case TYPE_LEVEL_1:
                SourceMerchantChild merchantChild = (SourceMerchantChild) item;
                TextView tvProductCount = helper.getView(R.id.tvProductCount);
                StringBuffer allProudctCount = new StringBuffer();
                // The count is wrapped in an HTML font tag whose color attribute holds the value
                // of the price_color_2b resource, and the text is rendered through Html.fromHtml.
                allProudctCount.append("共计").append("<font color='")
                        .append(mContext.getResources().getColor(R.color.price_color_2b))
                        .append("'>").append(merchantChild.getProductCount()).append("</font>").append("款商品");
                tvProductCount.setText(Html.fromHtml(allProudctCount.toString()));

                // A hide-stats value of "1" makes the distributor count INVISIBLE, so it keeps its
                // space. Any other value sets the text and makes it visible again, which undoes
                // the hidden state on a recycled row.
                if ("1".equals(merchantChild.getIsHideStats())) {
                    helper.getView(R.id.tvFenXiaoCount).setVisibility(View.INVISIBLE);
                } else {
                    StringBuffer sbDistributorCount = new StringBuffer();
                    sbDistributorCount.append("<font color='")
                            .append(mContext.getResources().getColor(R.color.price_color_2b))
                            .append("'>").append(merchantChild.getUserCount()).append("</font>").append("个分销");
                    helper.setText(R.id.tvFenXiaoCount, Html.fromHtml(sbDistributorCount.toString()));
                    helper.setGone(R.id.tvFenXiaoCount, true);
                }

                StringBuffer allRegisterTime = new StringBuffer();
                allRegisterTime.append("注册").append("<font color='")
                        .append(mContext.getResources().getColor(R.color.price_color_2b))
                        .append("'>").append(merchantChild.getRegDay()).append("</font>").append("天");
                helper.setText(R.id.tvRegisterTime, Html.fromHtml(allRegisterTime.toString()));

                SquareGridLayout llHotProduct = helper.getView(R.id.llHotProduct);
                List<SourceMerchantChild.HotProduct> hotProducts = merchantChild.getHotProducts();
                if (hotProducts != null && hotProducts.size() > 0) {
                    llHotProduct.setVisibility(View.VISIBLE);
                    // Every existing cell is hidden first. A row that showed five products and now
                    // has three leaves cells 3 and 4 hidden.
                    for (int i = 0; i < llHotProduct.getChildCount(); i++) {
                        View childView = llHotProduct.getChildAt(i);
                        if (childView != null) {
                            childView.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < hotProducts.size(); i++) {
                        SourceMerchantChild.HotProduct hotProduct = hotProducts.get(i);
                        // Cell i is reused if it exists. Otherwise a FrameLayout is built with the
                        // product image at index 0 and a placeholder overlay at index 1, and
                        // appended to the grid.
                        View childView = llHotProduct.getChildAt(i);
                        if (childView == null) {
                            ViewGroup flayout = new FrameLayout(mContext);
                            childView = flayout;
                            flayout.setLayoutParams(new SquareGridLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            ImageView ivImage = new ImageView(mContext);
                            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            flayout.addView(ivImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            ImageView ivMore = new ImageView(mContext);
                            ivMore.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            flayout.addView(ivMore, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            ivMore.setImageResource(R.drawable.ic_place_source_mechant);
                            llHotProduct.addView(childView);
                        }
                        childView.setVisibility(View.VISIBLE);
                        // IDs are stored as view tags, so the click handlers read them from the
                        // clicked view at click time instead of using values fixed when the row
                        // was bound.
                        childView.setTag(R.id.id_productid, hotProduct.getProductId());
                        childView.setTag(R.id.id_userid, merchantChild.getUserId());
                        // Cells created above are always FrameLayouts. The check and the
                        // child-count guards also cover cells that come from the layout and may
                        // have a different structure.
                        if (childView instanceof ViewGroup) {
                            ViewGroup sGroup = (ViewGroup) childView;
                            if (sGroup.getChildCount() > 0) {
                                GlideImageLoader.loadDrawable(mContext, hotProduct.getIndexImage(), (ImageView) sGroup.getChildAt(0));
                            }
                            // The last cell acts as "see more": it opens the store home for the
                            // merchant's user id and shows the overlay. Earlier cells open product
                            // info and hide it. With three products, cells 0 and 1 open products
                            // and cell 2 opens the store. With one product, its only cell is the
                            // "more" cell.
                            if (i == hotProducts.size() - 1) {//查看更多
                                childView.setOnClickListener((view) -> {
                                    String userId = (String) view.getTag(R.id.id_userid);
                                    EUtils.startStoreHome(view.getContext(), userId);
                                });
                                if (sGroup.getChildCount() > 1) {
                                    sGroup.getChildAt(1).setVisibility(View.VISIBLE);
                                }
                            } else {
                                childView.setOnClickListener((view) -> {
                                    String pId = (String) view.getTag(R.id.id_productid);

                                    CommonUtils.startProductInfo(view.getContext(), pId);
                                });
                                if (sGroup.getChildCount() > 1) {
                                    sGroup.getChildAt(1).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    llHotProduct.setVisibility(View.GONE);
                }
                //设置店铺标签
                LinearLayout llTags = helper.getView(R.id.llTags);
                List<String> bgTags = merchantChild.getTags();
                // Tags follow the same hide-then-reuse pattern as the grid. The separator line
                // shows and hides together with the tag row.
                if (bgTags != null && !bgTags.isEmpty()) {
                    llTags.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.line, true);
                    for (int i = 0; i < llTags.getChildCount(); i++) {
                        View childView = llTags.getChildAt(i);
                        if (childView != null) {
                            childView.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < bgTags.size(); i++) {
                        TextView childTextView;
                        View childView = llTags.getChildAt(i);
                        if (childView != null) {
                            // This assumes every child of llTags is a TextView. Any other child
                            // type would fail the cast.
                            childTextView = (TextView) childView;
                        } else {
                            // The label is inflated with a null parent, so the layout_* attributes
                            // on its root are not applied, and addView gives it the row's default
                            // layout params.
                            childTextView = (TextView) mLayoutInflater.inflate(R.layout.layout_source_merchant_tag, null);
                            llTags.addView(childTextView);
                        }
                        childTextView.setVisibility(View.VISIBLE);
                        childTextView.setText(bgTags.get(i));
                    }
                } else {
                    llTags.setVisibility(View.GONE);
                    helper.setGone(R.id.line,false);
                }
                break;
        }
    }

}
