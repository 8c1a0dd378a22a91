/*
 * Broadcast action names shared across the app; each value is the lowercase form of its constant's
 * name, so every value here is distinct.
 */
package com.go2.a3e3e.tools;

public interface Actions {
    // 选择颜色分类的样式action
    String ACTION_SELECT_CHANNEL = "action_select_channel";
    String ACTION_CONFIRM_SELECT_CHANNEL = "action_confirm_select_channel";
    // 修改货源分类分类
    String ACTION_SWITCH_CATEGORY = "action_switch_category";
    // 所有分类, 刷新首页
    String ACTION_ALL_CATEGORY = "action_all_category";
    /**
     * 登录成功广播
     */
    String ACTION_LOGIN_SUCCESS = "action_login_success";
    /**
     * 实名认证成功广播
     */
    String ACTION_AUTH_SUCCESS = "action_auth_success";
    // 修改设置， 保存成功
    String ACTION_SET_PROPERTY_SUCCESS = "action_set_property_success";
}
