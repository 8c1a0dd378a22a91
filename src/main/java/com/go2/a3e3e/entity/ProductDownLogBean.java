/*
 * Wraps a page of download records; total is stored on its own, not derived from the size of
 * downLogs, and downLogs stays null until set.
 */
package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 产品下载记录
 */
public class ProductDownLogBean {

    private int total;
    private List<ProductDownLog> downLogs;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductDownLog> getDownLogs() {
        return downLogs;
    }

    public void setDownLogs(List<ProductDownLog> downLogs) {
        this.downLogs = downLogs;
    }
}
