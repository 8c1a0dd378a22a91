/*
 * Plain data holder for one product download record, with the item's index image, article number,
 * creation time and the downloading user's name, each read and written through a getter and
 * setter.
 */
package com.go2.a3e3e.entity;

/**
 * 一条产品下载记录
 */
public class ProductDownLog {

    private String index_image;
    private String articleNumber;
    /**
     * The time stays as received text; nothing here parses or formats it.
     */
    private String createTime;
    private String userName;

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
