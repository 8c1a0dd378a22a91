/*
 * Carries a published product between Android components as a Parcelable: writeToParcel writes the
 * ten fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR is the hook Android uses to rebuild single instances and arrays. The no-argument
 * constructor and the setters serve normal creation.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 发布过的产品
 */
public class PublishProduct implements Parcelable {

    private String product_id;
    private String product_state;
    private String indexImage;
    private String create_time;
    private String title;
    private String articleNumber;
    private double nowPrice;
    /**-1 表示没有原价*/
    private double oldPrice;
    /**
     * A stored value, not computed from any list in this class.
     */
    private int platform_count;
    private List<String> tags;

    public PublishProduct() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method but not the other shifts every later value and yields a corrupted
     * object.
     */
    protected PublishProduct(Parcel in) {
        product_id = in.readString();
        product_state = in.readString();
        indexImage = in.readString();
        create_time = in.readString();
        title = in.readString();
        articleNumber = in.readString();
        nowPrice = in.readDouble();
        oldPrice = in.readDouble();
        platform_count = in.readInt();
        // createStringArrayList gives back null when a null list was written, so a null tags list
        // survives the round trip as null.
        tags = in.createStringArrayList();
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_state() {
        return product_state;
    }

    public void setProduct_state(String product_state) {
        this.product_state = product_state;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getPlatform_count() {
        return platform_count;
    }

    public void setPlatform_count(int platform_count) {
        this.platform_count = platform_count;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(product_state);
        dest.writeString(indexImage);
        dest.writeString(create_time);
        dest.writeString(title);
        dest.writeString(articleNumber);
        dest.writeDouble(nowPrice);
        // Written as a plain double even when it holds -1, so the no-old-price marker survives the
        // round trip.
        dest.writeDouble(oldPrice);
        dest.writeInt(platform_count);
        dest.writeStringList(tags);
    }

    /**
     * Android looks this static field up by name when unparcelling, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<PublishProduct> CREATOR = new Creator<PublishProduct>() {
        @Override
        public PublishProduct createFromParcel(Parcel in) {
            return new PublishProduct(in);
        }

        @Override
        public PublishProduct[] newArray(int size) {
            return new PublishProduct[size];
        }
    };
}
