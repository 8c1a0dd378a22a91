/*
 * LitePal model for one search history entry: the keyword text and a long timestamp set through
 * setDate, with no getter for the date.
 */
package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索历史
 */
public class SearchKeyword extends LitePalSupport {

    private String keyword;
    private long date;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
