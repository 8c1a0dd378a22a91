/*
 * Forms the second level shown when a SourceMerchant expands: counts, registration days, a
 * hide-stats flag, tags and a list of hot products, each HotProduct being just a product id and an
 * index image. getItemType returns 1, the value that separates these rows from parent rows of type
 * 0.
 */
package com.go2.a3e3e.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 源头厂商的详情(展开的二级)
 */
public class SourceMerchantChild implements MultiItemEntity {

    /**
     * Carries a user id as SourceMerchant does; this class does not check that the two match.
     */
    private String userId;
    /**
     * Counts arrive as strings, so they can be shown directly but need parsing before any
     * arithmetic.
     */
    private String productCount;
    private String userCount;
    private String regDay;
    /**"1" 隐藏分销数*/
    private String isHideStats;
    private List<String> tags;
    private List<HotProduct> hotProducts;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getRegDay() {
        return regDay;
    }

    public void setRegDay(String regDay) {
        this.regDay = regDay;
    }

    public String getIsHideStats() {
        return isHideStats;
    }

    public void setIsHideStats(String isHideStats) {
        this.isHideStats = isHideStats;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<HotProduct> getHotProducts() {
        return hotProducts;
    }

    public void setHotProducts(List<HotProduct> hotProducts) {
        this.hotProducts = hotProducts;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * 热销产品
     */
    public static class HotProduct {

        /**
         * Only an id to look the product up and an image to show it.
         */
        private String productId;
        private String indexImage;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getIndexImage() {
            return indexImage;
        }

        public void setIndexImage(String indexImage) {
            this.indexImage = indexImage;
        }
    }
}
