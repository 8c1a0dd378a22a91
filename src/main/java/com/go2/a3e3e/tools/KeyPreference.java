/*
 * Names of stored preference values, each a lowercase copy of its constant name; the SP_ keys and
 * the KEY_ keys use different prefixes in both name and value.
 */
package com.go2.a3e3e.tools;

public interface KeyPreference {
    // 配置文件名字
    String SP_ACCOUNT = "sp_account";
    // user_id
    String SP_USER_ID = "sp_user_id";
    /**
     * 第一次注册登录
     */
    String SP_FIRST_REGISTER_LOGIN = "sp_first_register_login";
    /**
     * 极光推送registrationId
     */
    String SP_JPUSH_REGISTRATION_ID = "sp_jpush_registration_id";
    String SP_SELECT_DISTRICT_ID = "sp_select_district_id";
    String SP_SELECT_DISTRICT_NAME = "sp_select_district_name";
    //是否在线key
    String KEY_ONLINE = "key_online";
    // 文案版本
    String KEY_TEXT_CONFIG_VERSION = "key_text_config_version";
}
