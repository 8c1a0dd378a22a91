/*
 * One user message row in the local LitePal database holding only its content text; saving and
 * querying come from LitePalSupport.
 */
package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 用户消息，登录后保存在本地
 */
public class MessageData extends LitePalSupport {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
