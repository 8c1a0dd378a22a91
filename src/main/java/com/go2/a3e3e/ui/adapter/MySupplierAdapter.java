/*
 * Binds the user's supplier list: a round avatar loaded through the app component's image loader,
 * the supplier title, a coloured summary of new, published and downloaded counts, and tags for
 * VIP, collected and followed suppliers. Chat, QQ, call and content taps go to the adapter's child
 * click listener.
 */
package com.go2.a3e3e.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.MySupplier;
import com.go2.a3e3e.tools.SpanUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class MySupplierAdapter extends BaseQuickAdapter<MySupplier, BaseViewHolder> {
    private ImageLoader mImageLoader;

    public MySupplierAdapter(Context context) {
        super(R.layout.item_mysupplier);
        // The loader is fetched once from the app component and reused for every bind.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, MySupplier item) {
        ImageView imageView = helper.getView(R.id.ivHead);
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(item.getAvatar()).isCircle(true).imageView(imageView).placeholder(R.mipmap.ic_placeholder_person_head).build());
        helper.setText(R.id.tvName, item.getTitle());
        // Each count is followed by a colour call so it stands out from its label; a null publish
        // or download count shows as "0".
        helper.setText(R.id.tvDes, new SpanUtils().append("新品 ").append(item.getSevendaycount()).setForegroundColor(mContext.getResources().getColor(R.color.price_color_2b))
                .append("  我发布过的 ").append(item.getPublishNum() == null ? "0" : item.getPublishNum()).setForegroundColor(mContext.getResources().getColor(R.color.price_color_2b))
                .append("  我下载过的 ").append(item.getDownloadNum() == null ? "0" : item.getDownloadNum()).setForegroundColor(mContext.getResources().getColor(R.color.price_color_2b)).create());

        // Each flag shows its tag only for the value "1"; any other value, null included, removes
        // the tag.
        if ("1".equals(item.getIs_vip())) {
            helper.setGone(R.id.tvVip, true);
        } else {
            helper.setGone(R.id.tvVip, false);
        }
        if ("1".equals(item.getIs_collected())) {
            helper.setGone(R.id.tvCollect, true);
        } else {
            helper.setGone(R.id.tvCollect, false);
        }
        if ("1".equals(item.getIs_followed())) {
            helper.setGone(R.id.tvFollow, true);
        } else {
            helper.setGone(R.id.tvFollow, false);
        }

        helper.addOnClickListener(R.id.flChatRong);
        helper.addOnClickListener(R.id.flChatQQ);
        helper.addOnClickListener(R.id.ivCall);
        helper.addOnClickListener(R.id.rl_content);
    }
}
