/*
 * Holds one member's download tally: the user name, the count as a string, and follow and collect
 * flags read through getIsFollow and getIsCollect.
 */
package com.go2.a3e3e.entity;

/**
 * 一个会员的下载统计
 */
public class VipDownLog {

    private String userName;
    /**
     * The count is text, so compare or sum it only after parsing.
     */
    private String num;
    private boolean isFollow;
    private boolean isCollect;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
