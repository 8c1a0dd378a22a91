/*
 * Holds one product in the purchase list, with its shop, image, price and the colors and sizes on
 * offer. state and is_leftover are String flags compared as text. There is no equals or hashCode,
 * so two instances compare by identity even when their ids match.
 */
package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 进货单中的产品
 */
public class ChooseProduct {

    private String id;
    /**"0" 下架，"-1" 已删除*/
    private String state;
    private String index_image;
    private String shopName;
    /**"1" 尾货*/
    private String is_leftover;
    private double price;
    /**
     * Lists of option labels; they are null unless set, and the getters return the stored lists
     * themselves, so edits made through them change this object.
     */
    private List<String> color;
    private List<String> size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIs_leftover() {
        return is_leftover;
    }

    public void setIs_leftover(String is_leftover) {
        this.is_leftover = is_leftover;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getColor() {
        return color;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public List<String> getSize() {
        return size;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }
}
