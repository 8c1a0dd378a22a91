/*
 * Shared string constants for SDK setup, the JavaScript bridge name, platform and channel
 * identity, and list filter types.
 */
package com.nordelia.e3e3.common;

public interface Constant {

    interface SdkConfig {
        String TENCENT_WATERPROOF_APPID = "YOUR_TENCENT_WATERPROOF_APPID";
    }

    String JS_INTERFACE_NAME = "go2";

    /**
     * Both parts are compile-time constants, so this becomes "user_avatar/3e3e" even though
     * PLATFORM_TYPE is declared below.
     */
    String UPLOAD_HEAD_PATH = "user_avatar/" + Constant.PLATFORM_TYPE;

    String PLATFORM_TYPE = "3e3e";

    String CLIENT_APP_TYPE = "e3e3_app_main";

    String DEFAULT_CHANNEL = "3e3e";

    // 搜索
    String TYPE_FILTER_SEARCH = "type_filter_search";
    // new
    String TYPE_FILTER_NEW = "type_filter_new";
    // hot
    String TYPE_FILTER_HOT = "type_filter_hot";
    // 金牌
    String TYPE_FILTER_GOLD = "type_filter_gold";
    // 分类
    String TYPE_FILTER_CATEGORY = "type_filter_category";
}
