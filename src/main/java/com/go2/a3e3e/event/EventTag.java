/*
 * Declares string constants that name event actions, as interface fields, so each is implicitly
 * public static final; every value is the lower-case form of its constant's name, so no two
 * constants share a value.
 */
package com.go2.a3e3e.event;

/**
 * 事件TAG
 */
public interface EventTag {

    String TAG_STORE_CHANGE = "tag_store_change"; //店铺切换
    String TAG_SHOP_AUTH_SUCCESS = "tag_shop_auth_success";//店铺授权成功

    String TAG_MSG_BUSINESS_ARTICLE = "tag_msg_business_article";//业务文章消息
    String TAG_CANCEL_BUSINESS_MSG = "tag_cancel_business_msg";//取消

    String TAG_DOWN_PRODUCT_FILTER = "tag_down_product_filter";//商品搜索的搜索过滤
    String TAG_PUBLISH_PRODUCT_FILTER = "tag_publish_product_filter";//商品搜索的刊登过滤
    String TAG_SELECT_CATEGORY = "tag_select_category";//选择类目的页面

    String TAG_REFRESH_LOOK_NUM = "tag_refresh_look_num";//刷新查看数量
    String TAG_SELECT_CATEGORY_FIND_PRODUCT = "tag_select_category_find_product";//选择类目跳转 找商品页面
    String TAG_OPEN_FIND_PRODUCT = "tag_open_find_product";//跳转 找商品页面
    String TAG_SEARCH_SWITCH = "tag_search_switch";//搜索切换
    String TAG_SEARCH_TYPE_CHANGE = "tag_search_type_change";//搜索切换(显示)
    String TAG_CHECK_CATEGORY = "tag_check_category";//检查类目

    String TAG_SETTING_AD_PRODUCT = "tag_setting_ad_product";//设置广告商品
}
