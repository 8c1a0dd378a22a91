/*
 * Shows a single home-page row holding an auto-playing image carousel. Callers fill the list
 * returned by getBannerInfos and set a click listener before the row binds. Binding hands that
 * list to the Banner widget, together with a loader that fetches each image through the injected
 * ImageLoader. The row count is fixed at one whatever data the base adapter holds.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.BannerInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class BannerAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    /**
     * Live list that callers change directly through getBannerInfos. It starts empty, so the row
     * binds nothing until it is filled.
     */
    private List<BannerInfo> bannerInfos;
    @Inject
    ImageLoader imageLoader;
    private OnBannerListener mOnBannerListener;

    @Inject
    public BannerAdapter() {
        bannerInfos = new ArrayList<>();
    }

    public void setOnBannerListener(OnBannerListener mOnBannerListener) {
        this.mOnBannerListener = mOnBannerListener;
    }

    public List<BannerInfo> getBannerInfos() {
        return bannerInfos;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.home_item_top_banner);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object o, int position) {
        // With no banner data the method returns before touching the Banner view.
        if (bannerInfos == null || bannerInfos.isEmpty()) return;
        Banner bannerLayout = holder.getView(R.id.bannerLayout);
        bannerLayout.setImages(bannerInfos)
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setOnBannerListener(mOnBannerListener)
                .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        BannerInfo bannerInfo = (BannerInfo) path;
                        BannerAdapter.this.imageLoader.loadImage(BannerAdapter.this.mContext,
                                ImageConfigImpl.builder()
                                        .url(bannerInfo.getImage())
                                        .imageView(imageView)
                                        .placeholder(R.drawable.banner_place_holder)
                                        .build());
                    }
                })
                .start();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, because the carousel is a single item whatever the base adapter's data
        // holds.
        return 1;
    }
}
