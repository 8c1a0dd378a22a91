/*
 * Binds each PublishProduct into a list row: its index image, the title and article number joined
 * by "&", the current price, the number of channels it was published to and its creation time. A
 * struck-through old price appears only when the item has one and it differs from the current
 * price. A tag strip shows up to four fixed status badges, each matched by exact tag text. The
 * context passed to the constructor is used only for image loading.
 */
package com.go2.a3e3e.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.PublishProduct;
import com.go2.a3e3e.tools.SpanUtils;
import com.nordelia.commonsdk.utils.Utils;

import java.util.List;

public class PublishProductAdapter extends BaseQuickAdapter<PublishProduct, BaseViewHolder> {

    private Context context;

    public PublishProductAdapter(Context context) {
        super(R.layout.item_publish_product);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishProduct item) {
        GlideImageLoader.loadDrawable(context, item.getIndexImage(), (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvName, String.format("%s&%s", item.getTitle(), item.getArticleNumber()));
        helper.setText(R.id.tvNowPrice, String.format("￥%s", Utils.formatDecimal2(item.getNowPrice())));
        helper.setText(R.id.tvPlatformCount, String.format("已发布到%s个渠道", item.getPlatform_count()));
        helper.setText(R.id.tvDate, item.getCreate_time());
        // An old price of -1 means there is none. For example, with old 120 and now 99 the old
        // price is shown struck through, while old 99 and now 99 hides it. In this library
        // setGone(id, true) makes the view visible and false makes it GONE.
        if (item.getOldPrice() != -1 && item.getNowPrice() != item.getOldPrice()) {
            helper.setGone(R.id.tvOldPrice, true);
            helper.setText(R.id.tvOldPrice, new SpanUtils().append(String.format("￥%s", Utils.formatDecimal2(item.getOldPrice()))).setStrikethrough().create());
        } else {
            helper.setGone(R.id.tvOldPrice, false);
        }
        List<String> tags = item.getTags();
        // Rows are recycled, so the empty and null case must hide the strip explicitly, or a
        // previous item's badges would stay visible.
        if (tags == null || tags.isEmpty()) {
            helper.setGone(R.id.llTags, false);
        } else {
            helper.setGone(R.id.llTags, true);
            // Each badge is hidden before the loop so only tags present on this item show. Unknown
            // tags are skipped, so a list holding only unknown tags shows an empty strip. A
            // repeated tag just sets the same badge again.
            helper.setGone(R.id.tvDelete, false);
            helper.setGone(R.id.tvDown, false);
            helper.setGone(R.id.tvPriceStatus, false);
            helper.setGone(R.id.tvProductStatus, false);
            for (String tag: tags) {
                if ("货源已删除".equals(tag)) {
                    helper.setGone(R.id.tvDelete, true);
                    helper.setText(R.id.tvDelete, tag);
                } else if ("货源已下架".equals(tag)) {
                    helper.setGone(R.id.tvDown, true);
                    helper.setText(R.id.tvDown, tag);
                }  else if ("价格变动".equals(tag)) {
                    helper.setGone(R.id.tvPriceStatus, true);
                    helper.setText(R.id.tvPriceStatus, tag);
                }  else if ("货源尾货".equals(tag)) {
                    helper.setGone(R.id.tvProductStatus, true);
                    helper.setText(R.id.tvProductStatus, tag);
                }
            }
        }
    }
}
