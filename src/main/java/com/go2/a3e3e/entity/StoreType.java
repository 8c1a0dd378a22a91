/*
 * Groups authorized shops of one type: the list starts empty and is filled in place through
 * getList, while equality and hash depend only on the type string, so groups can be deduplicated
 * or looked up by type alone.
 */
package com.go2.a3e3e.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 同一类型的店铺
 */
public class StoreType {

    private String type;
    private List<StoreInfo> list = new ArrayList<>();

    public StoreType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List<StoreInfo> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StoreType that = (StoreType) o;
        return TextUtils.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }
}
