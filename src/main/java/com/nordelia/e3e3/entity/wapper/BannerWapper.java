/*
 * Holds a list of BannerInfo items behind one field; the list is stored and returned as the same
 * reference and stays null until set.
 */
package com.nordelia.e3e3.entity.wapper;

import com.nordelia.e3e3.entity.BannerInfo;

import java.util.List;

/**
 * 轮播图列表
 */
public class BannerWapper {

        private List<BannerInfo> banner;

        public List<BannerInfo> getBanner() {
                return banner;
        }

        public void setBanner(List<BannerInfo> banner) {
                this.banner = banner;
        }
}
