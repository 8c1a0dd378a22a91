/*
 * A region row read from the local LitePal database, exposing only its name and unique id, which
 * LitePal fills in when it loads the row.
 */
package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 地区，保存在本地
 */
public class DistrictBean extends LitePalSupport {

    private String name;
    private String uniqueId;

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
