/*
 * Holds one of the manufacturer's own products: state, several "is_" flags, description, image,
 * brand, article number, four counters, a flag for hiding stats, price and tags. Equality and
 * hashing use only id, so a fresh copy from the server equals the old instance and can replace it
 * in lists or sets. The flags are Strings matched as text.
 */
package com.go2.a3e3e.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 厂商自己的产品
 */
public class Product {

    private String id;
    /**"0" 下架，"1" 上架，"-1" 已删除*/
    private String state;
    /**
     * These four flags are text; an equals check against a literal value is false when the field
     * is null.
     */
    private String is_treasure;
    private String is_showcase;
    private String is_unique;
    private String is_hide;
    private String description;
    private String index_image;
    private String brand;
    private String article_number;
    /**
     * The counters are ints that read as 0 when unset, and nothing here rejects negative values.
     */
    private int download_num;
    private int collect_num;
    private int publish_num;
    private int sales;
    /**"1" 隐藏统计数*/
    private String isHideStats;
    /**
     * A binary double, so sums can drift (0.1 + 0.2 is not exactly 0.3); the value needs
     * formatting before display.
     */
    private double price;
    /**
     * May be null; the getter returns the stored list itself, so edits made through it change this
     * product.
     */
    private List<String> tags;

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

    public String getIs_treasure() {
        return is_treasure;
    }

    public void setIs_treasure(String is_treasure) {
        this.is_treasure = is_treasure;
    }

    public String getIs_showcase() {
        return is_showcase;
    }

    public void setIs_showcase(String is_showcase) {
        this.is_showcase = is_showcase;
    }

    public String getIs_unique() {
        return is_unique;
    }

    public void setIs_unique(String is_unique) {
        this.is_unique = is_unique;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getArticle_number() {
        return article_number;
    }

    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public int getDownload_num() {
        return download_num;
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getPublish_num() {
        return publish_num;
    }

    public void setPublish_num(int publish_num) {
        this.publish_num = publish_num;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Product that = (Product) o;
        // TextUtils.equals makes two products without ids compare equal.
        return TextUtils.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, and equal ids give equal hashes.
        return id == null ? 0 : id.hashCode();
    }
}
