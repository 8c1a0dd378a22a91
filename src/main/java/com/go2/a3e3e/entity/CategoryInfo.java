/*
 * Holds one classified listing, such as a rental or job post: category ids and names, title,
 * image, district, creation time, contact person and phone, money, rental mode, area, transfer
 * fee, expiry and address. Every field is a String, money, area and transfer fee included, so
 * values keep the server's text and any arithmetic or number formatting is left to the caller.
 * Parcelable copies all sixteen fields in a fixed order, and the parcel constructor must read them
 * in the same order that writeToParcel writes them.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类信息(出租、招聘等)
 */
public class CategoryInfo implements Parcelable {

    private String id;
    private String pid;
    private String pname;
    private String name;
    private String title;
    private String index_image;
    private String district;
    private String create_time;
    private String mobile;
    private String linkman;
    /**
     * Kept as text, so a caller must parse it before doing arithmetic, and parsing can fail on
     * text that is not a number.
     */
    private String money;
    private String rental_mode;
    private String area;
    private String transfer_fee;
    private String expire;
    private String address;

    /**
     * Leaves every field null until the setters fill them.
     */
    public CategoryInfo() {
    }

    /**
     * Sixteen reads in the same order as writeToParcel; a new field must be added at the same
     * position on both sides, or every field after it gets the wrong value.
     */
    protected CategoryInfo(Parcel in) {
        id = in.readString();
        pid = in.readString();
        pname = in.readString();
        name = in.readString();
        title = in.readString();
        index_image = in.readString();
        district = in.readString();
        create_time = in.readString();
        mobile = in.readString();
        linkman = in.readString();
        money = in.readString();
        rental_mode = in.readString();
        area = in.readString();
        transfer_fee = in.readString();
        expire = in.readString();
        address = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRental_mode() {
        return rental_mode;
    }

    public void setRental_mode(String rental_mode) {
        this.rental_mode = rental_mode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTransfer_fee() {
        return transfer_fee;
    }

    public void setTransfer_fee(String transfer_fee) {
        this.transfer_fee = transfer_fee;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order mirrors the parcel constructor field for field.
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(pname);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(index_image);
        dest.writeString(district);
        dest.writeString(create_time);
        dest.writeString(mobile);
        dest.writeString(linkman);
        dest.writeString(money);
        dest.writeString(rental_mode);
        dest.writeString(area);
        dest.writeString(transfer_fee);
        dest.writeString(expire);
        dest.writeString(address);
    }

    /**
     * Android uses this to rebuild listings passed through an Intent or Bundle.
     */
    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            return new CategoryInfo(in);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };
}
