package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 厂商功能菜单项，按用户保存在本地
 */
public class AppFun extends LitePalSupport {

    private String userId;
    private String name;
    /**图标名，也是功能代码，如 util_sx*/
    private String iconName;
    private int oderId;
    /**"status_add" 未添加，"status_delete" 已添加*/
    private String status;

    public AppFun(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setOderId(int oderId) {
        this.oderId = oderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
