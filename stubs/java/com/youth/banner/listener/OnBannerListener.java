// Stand-in for youth Banner (com.youth.banner.listener.OnBannerListener): told which page was
// tapped, counted from 0 in the list given to Banner.setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
