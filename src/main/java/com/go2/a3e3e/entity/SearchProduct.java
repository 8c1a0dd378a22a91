/*
 * Holds one product from search results: display fields (image, title, article number, price,
 * tags), download, publish and sales counts, a hide-stats flag and a show flag for display state.
 * It defines no equals or hashCode, so instances compare by identity in collections.
 */
package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 搜索结果中的产品
 */
public class SearchProduct {

    private String id;
    private String indexImage;
    private String title;
    private String articleNumber;
    private int downloadCount;
    private int publishCount;
    /**
     * Counts are plain ints that default to 0 when not set.
     */
    private int sales;
    /**
     * A string flag compared as text, not a boolean; it is null when unset.
     */
    private String isHideStats;
    private double price;
    /**
     * Stays null until set; no empty list is created here.
     */
    private List<String> tags;
    /**是否展开操作按钮*/
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Defaults to false, so every item starts collapsed until setShow(true).
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
