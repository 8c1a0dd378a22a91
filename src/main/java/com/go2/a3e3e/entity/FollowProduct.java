package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 关注的产品；id 为 "in_1month"/"out_1month" 时是分组标题
 */
public class FollowProduct {

    /**
     * Holds either a record id or one of the two header ids from the class comment, so a row must
     * be tested for a header before it is treated as a product.
     */
    private String id;
    private String shopName;
    private String product_id;
    private String state;
    private String index_image;
    /**
     * The counts are ints and the price is a double, so unset values read as 0 rather than null.
     */
    private int publish_num;
    private int download_num;
    private double product_price;
    /**
     * May be null; the getter returns the stored list itself.
     */
    private List<String> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public int getPublish_num() {
        return publish_num;
    }

    public void setPublish_num(int publish_num) {
        this.publish_num = publish_num;
    }

    public int getDownload_num() {
        return download_num;
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
