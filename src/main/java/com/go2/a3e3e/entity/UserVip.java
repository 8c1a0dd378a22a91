/*
 * Holds one member entry: id, account, mobile, download and publish counts kept as strings, and
 * follow and collection flags. The flag getters reuse the field names as is_follow() and
 * is_collection().
 */
package com.go2.a3e3e.entity;

/**
 * 会员
 */
public class UserVip {

    private String id;
    private String account;
    private String mobile;
    /**
     * Counts are strings, so they need parsing before any arithmetic or sorting by value.
     */
    private String logdownloadNums;
    private String taobaoPublishNums;
    /**
     * Both flags default to false until set.
     */
    private boolean is_follow;
    private boolean is_collection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogdownloadNums() {
        return logdownloadNums;
    }

    public void setLogdownloadNums(String logdownloadNums) {
        this.logdownloadNums = logdownloadNums;
    }

    public String getTaobaoPublishNums() {
        return taobaoPublishNums;
    }

    public void setTaobaoPublishNums(String taobaoPublishNums) {
        this.taobaoPublishNums = taobaoPublishNums;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean is_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }
}
