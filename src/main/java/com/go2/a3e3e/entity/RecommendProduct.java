/*
 * Represents one row of the home recommendation list, which mixes menu entries, dividers and
 * products in one adapter through MultiItemEntity. itemType picks the row layout and defaults to
 * 3, a product, for the no-argument constructor; the int-only constructor builds rows such as
 * dividers, and the four-argument one builds menu rows with a title and icon. Equality uses only
 * itemType and id.
 */
package com.go2.a3e3e.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页推荐：菜单(1)、分割线(2)和产品(3)
 */
public class RecommendProduct implements MultiItemEntity {

    private int id;
    private int itemType = 3;
    private String menuTitle;
    private int menuIcon;
    private String indexImage;
    private String supplierName;
    private String articleNumber;
    private int downloadCount;
    private int publishCount;
    private int sales;
    private String isHideStats;
    private double price;
    private List<String> tags;
    /**
     * Mutable display state outside equality, so toggling it leaves the item equal to any item
     * with the same type and id.
     */
    private boolean showMore;

    public RecommendProduct() {
    }

    public RecommendProduct(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Menu rows set no product fields, so price, counts and tags keep their defaults.
     */
    public RecommendProduct(int id, int itemType, String menuTitle, int menuIcon) {
        this.id = id;
        this.itemType = itemType;
        this.menuTitle = menuTitle;
        this.menuIcon = menuIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getIsHideStats() {
        return isHideStats;
    }

    public void setIsHideStats(String isHideStats) {
        this.isHideStats = isHideStats;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecommendProduct that = (RecommendProduct) o;
        // Product rows built with the no-argument constructor all have itemType 3 and id 0 until
        // setId is called, so they compare equal to each other.
        return itemType == that.itemType && id == that.id;
    }

    @Override
    public int hashCode() {
        // Matches equals; e.g. itemType 1 and id 5 give 31*1+5 = 36. Different pairs can collide,
        // such as (1,5) and (0,36), which costs only hash speed, not correctness.
        return 31 * itemType + id;
    }
}
