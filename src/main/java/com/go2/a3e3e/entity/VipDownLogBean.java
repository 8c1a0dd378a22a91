/*
 * Wraps a page of member download tallies; total is stored on its own rather than computed from
 * vipDownLogs, which stays null until set.
 */
package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 会员下载统计
 */
public class VipDownLogBean {

    private int total;
    private List<VipDownLog> vipDownLogs;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VipDownLog> getVipDownLogs() {
        return vipDownLogs;
    }

    public void setVipDownLogs(List<VipDownLog> vipDownLogs) {
        this.vipDownLogs = vipDownLogs;
    }
}
