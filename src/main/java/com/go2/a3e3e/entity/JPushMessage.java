/*
 * A local LitePal row holding the unread count for one push message type; the count reads as 0
 * until LitePal loads a stored value.
 */
package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 推送消息的未读数，按 type 保存在本地
 */
public class JPushMessage extends LitePalSupport {

    private String type;
    private int mUnreadCount;

    public int getUnreadCount() {
        return mUnreadCount;
    }
}
