/*
 * Holds one product attribute that can act as a parent of other attributes; the children list
 * starts empty and callers fill it in place through getChilds. Equality and hash depend only on id
 * and pid, so name, parent flag and children never affect lookups.
 */
package com.go2.a3e3e.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品属性，父属性的 pid 为 "root_id"
 */
public class ProductAttr {

    private String id;
    private String pid;
    private String name;
    private boolean parent;
    private List<ProductAttr> childs = new ArrayList<>();

    public ProductAttr(String id, String pid) {
        this.id = id;
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public List<ProductAttr> getChilds() {
        return childs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductAttr that = (ProductAttr) o;
        // TextUtils.equals counts two nulls as equal, so attributes with null ids but the same pid
        // match.
        return TextUtils.equals(id, that.id) && TextUtils.equals(pid, that.pid);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, with a null field adding 0; e.g. a null id with pid "a" hashes
        // to "a".hashCode().
        return 31 * (id == null ? 0 : id.hashCode()) + (pid == null ? 0 : pid.hashCode());
    }
}
