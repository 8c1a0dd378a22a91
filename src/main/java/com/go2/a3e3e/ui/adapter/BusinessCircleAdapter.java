/*
 * Renders article feed rows in four layouts, chosen by each article's item type: text only, one
 * image, a fixed grid of images, or a row of images built on the fly. convert fills the image area
 * for the row's type, then sets the title, summary and read count that every layout shares. Images
 * load through GlideImageLoader, with the activity as context for the single image and the adapter
 * context elsewhere.
 */
package com.go2.a3e3e.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.Article;
import com.nordelia.commonres.view.SquareGridLayout;
import com.lzy.imagepicker.util.Utils;

import java.util.List;

public class BusinessCircleAdapter extends BaseMultiItemQuickAdapter<Article, BaseViewHolder> {
    Activity mActivity;

    public BusinessCircleAdapter(Activity activity) {
        // Starts with no data; items arrive through the base adapter's data methods. Each item's
        // type must be one of the four registered here, and the layout for that number must
        // contain the views convert looks up.
        super(null);
        mActivity = activity;
        addItemType(1, R.layout.item_business_circle_text);
        addItemType(2, R.layout.item_business_circle_single_img);
        addItemType(3, R.layout.item_business_circle_third_img);
        addItemType(4, R.layout.item_business_circle_six_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        switch (helper.getItemViewType()) {
            case 2:
                ImageView imageView = helper.getView(R.id.ivImage);
                GlideImageLoader.loadDrawable(mActivity, item.getImages().get(0), imageView);
                break;
            case 3:
                SquareGridLayout gridLayout = helper.getView(R.id.gridLayout);
                List<String> images = item.getImages();
                // Binds image i to child i of the grid. The grid layout must already hold at least
                // as many ImageViews as the article has images; the children left over are cleared.
                for (int i = 0; i < images.size(); i++) {
                    ImageView iv = (ImageView) gridLayout.getChildAt(i);
                    GlideImageLoader.loadDrawable(mContext, images.get(i), iv);
                }
                for (int i = images.size(); i < gridLayout.getChildCount(); i++) {
                    ImageView iv = (ImageView) gridLayout.getChildAt(i);
                    Glide.with(mContext).clear(iv);
                    iv.setImageDrawable(null);
                }
                break;
            case 4:
                // Each thumbnail is a square a quarter of the screen width less 50dp; on a 1080px
                // screen at density 3 that is (1080 - 150) / 4 = 232px.
                int width = Utils.getScreenPix(mActivity).widthPixels;
                int imgWidth = (width - SizeUtils.dp2px(50)) / 4;
                LinearLayout llImages = helper.getView(R.id.llImages);
                List<String> data = item.getImages();
                for (int i = 0; i < data.size(); i++) {
                    View view = llImages.getChildAt(i);
                    ImageView iv = null;
                    // Children are reused across binds. A missing child is created at the computed
                    // size, while a reused one keeps its size and only has its end margin reset,
                    // so only the last image lacks the 10dp gap.
                    if (view == null) {
                        iv = new ImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                        if (i != data.size() - 1) {
                            params.setMarginEnd(SizeUtils.dp2px(10));
                        }
                        iv.setLayoutParams(params);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        llImages.addView(iv);
                    } else {
                        iv = (ImageView) view;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                        params.setMarginEnd(i != data.size() - 1 ? SizeUtils.dp2px(10) : 0);
                        iv.setLayoutParams(params);
                    }
                    GlideImageLoader.loadDrawable(mContext, data.get(i), iv);
                }
                // Drops children left over from a recycled row that held more images; for example,
                // four children bound to a two-image article lose the last two.
                if (llImages.getChildCount() > data.size()) {
                    llImages.removeViews(data.size(), llImages.getChildCount() - data.size());
                }
                helper.addOnClickListener(R.id.llImages);
                break;
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getShortX());
        helper.setText(R.id.tvLookNum, "阅读 " + item.getViewCount());
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
