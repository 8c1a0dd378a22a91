/*
 * Wraps a page of members; total is stored on its own rather than computed from userVips, which
 * stays null until set.
 */
package com.go2.a3e3e.entity;

import java.util.List;

/**
 * 会员列表
 */
public class UserVipBean {

    private int total;
    private List<UserVip> userVips;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserVip> getUserVips() {
        return userVips;
    }

    public void setUserVips(List<UserVip> userVips) {
        this.userVips = userVips;
    }
}
