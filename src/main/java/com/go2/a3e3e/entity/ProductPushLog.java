/*
 * Plain data holder for one product publish record: the item (index image and article number), the
 * authorized account nickname, the publish way, the creation time and a level value, all kept as
 * strings.
 */
package com.go2.a3e3e.entity;

/**
 * 一条产品发布记录
 */
public class ProductPushLog {

    private String index_image;
    private String articleNumber;
    private String authUserNick;
    /**
     * The publish way is free text; this class checks it against no set of allowed values.
     */
    private String publishWay;
    private String createTime;
    /**
     * The level is kept as a string, so any numeric use needs parsing first.
     */
    private String taobaoLevel;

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

    public String getAuthUserNick() {
        return authUserNick;
    }

    public void setAuthUserNick(String authUserNick) {
        this.authUserNick = authUserNick;
    }

    public String getPublishWay() {
        return publishWay;
    }

    public void setPublishWay(String publishWay) {
        this.publishWay = publishWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaobaoLevel() {
        return taobaoLevel;
    }

    public void setTaobaoLevel(String taobaoLevel) {
        this.taobaoLevel = taobaoLevel;
    }
}
