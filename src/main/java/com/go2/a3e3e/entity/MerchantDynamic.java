/*
 * One merchant news entry: HTML content and its update time, both kept as Strings as received, so
 * the content needs rendering as HTML rather than as plain text.
 */
package com.go2.a3e3e.entity;

/**
 * 商家动态
 */
public class MerchantDynamic {

    /**HTML*/
    private String content;
    private String update_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
