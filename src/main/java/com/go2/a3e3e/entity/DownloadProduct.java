/*
 * Holds one entry of the download history: the record id, the downloaded product's id, image,
 * display name, time, price, state and leftover flag. id and product_id are separate fields, one
 * for the record and one for the product. state and is_leftover are Strings matched as text, and
 * the class has no equality or parcel support.
 */
package com.go2.a3e3e.entity;

/**
 * 下载过的产品
 */
public class DownloadProduct {

    /**
     * Not the product id; product_id below holds that.
     */
    private String id;
    private String product_id;
    private String index_image;
    private String showName;
    private String create_time;
    private double price;
    private String state;
    private String is_leftover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIs_leftover() {
        return is_leftover;
    }

    public void setIs_leftover(String is_leftover) {
        this.is_leftover = is_leftover;
    }
}
