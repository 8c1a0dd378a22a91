/*
 * Holds one supplier in the user's supplier list: ids, phone, avatar, title, activity counts, and
 * VIP, collected and followed flags. Every field is a String, counts and flags included, so
 * callers compare the flags as text and parse the counts before doing arithmetic. There is no
 * equality or parcel support.
 */
package com.go2.a3e3e.entity;

/**
 * 我的供应商
 */
public class MySupplier {

    private String supplier_user_id;
    private String mobile;
    private String avatar;
    private String title;
    /**
     * Like publishNum and downloadNum this is text, so it must be parsed before numeric sorting;
     * compared as strings, "10" sorts before "9".
     */
    private String sevendaycount;
    private String publishNum;
    private String downloadNum;
    /**
     * Flags stored as text; an equals check against a literal value is false when the field is
     * null.
     */
    private String is_vip;
    private String is_collected;
    private String is_followed;

    public String getSupplier_user_id() {
        return supplier_user_id;
    }

    public void setSupplier_user_id(String supplier_user_id) {
        this.supplier_user_id = supplier_user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSevendaycount() {
        return sevendaycount;
    }

    public void setSevendaycount(String sevendaycount) {
        this.sevendaycount = sevendaycount;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }
}
