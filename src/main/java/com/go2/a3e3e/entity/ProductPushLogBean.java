/*
 * Wraps a page of publish records; total is stored on its own rather than computed from pushLogs,
 * which stays null until set.
 */
package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 产品发布记录
 */
public class ProductPushLogBean {

    private int total;
    private List<ProductPushLog> pushLogs;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductPushLog> getPushLogs() {
        return pushLogs;
    }

    public void setPushLogs(List<ProductPushLog> pushLogs) {
        this.pushLogs = pushLogs;
    }
}
