/*
 * Holds one product that can be picked for an ad slot: its id, image, article number and price. It
 * implements Parcelable so it can travel between Android components in an Intent or Bundle, and
 * the parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可设置为广告的产品
 */
public class AdProduct implements Parcelable {

    private String id;
    private String index_image;
    private String article_number;
    private double price;

    public AdProduct() {
    }

    /**
     * The read order id, index_image, article_number, price must match writeToParcel; changing
     * only one side shifts every later field.
     */
    protected AdProduct(Parcel in) {
        id = in.readString();
        index_image = in.readString();
        article_number = in.readString();
        price = in.readDouble();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getArticle_number() {
        return article_number;
    }

    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(index_image);
        dest.writeString(article_number);
        dest.writeDouble(price);
    }

    /**
     * Android finds this static field by its fixed name when it rebuilds instances from a Parcel.
     */
    public static final Creator<AdProduct> CREATOR = new Creator<AdProduct>() {
        @Override
        public AdProduct createFromParcel(Parcel in) {
            return new AdProduct(in);
        }

        @Override
        public AdProduct[] newArray(int size) {
            return new AdProduct[size];
        }
    };
}
