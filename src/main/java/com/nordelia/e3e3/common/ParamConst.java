/*
 * String values sent as request parameters or matched against server data: banner type, product
 * and supplier sort orders, product types, store home columns, store channels for one's own and
 * others' stores, and message types.
 */
package com.nordelia.e3e3.common;

/**
 * 数据参数
 */
public interface ParamConst {
    //banner
    String BANNER_TYPE_URL = "url";


    /**
     * Product sort values, which TabUtils turns into the search sort tabs and their pop-up list.
     */
    String PRODUCT_SORT_DEFAULT = "defaultSort";
    String PRODUCT_SORT_NEW = "newestSort";

    /**
     * Hot and the two price orders appear only in the pop-up sort list that TabUtils builds.
     */
    String PRODUCT_SORT_HOT = "hotSort";
    String PRODUCT_SORT_PRICE = "price";
    String PRODUCT_SORT_PRICE_LOW = "priceLow";





    // 新款
    String PRODUCT_TYPE_NEWSTYLE = "newstyle";
    // 人气
    String PRODUCT_TYPE_POPULARITY = "popularity";
    // 金牌商品
    String PRODUCT_TYPE_GOLD = "gold";








    // 排序：默认
    String SUPPLIER_SORT_DEFAULT = "";
    // 排序：商品数
    String SUPPLIER_SORT_PRODUCT_NUM = "2";
    // 排序：销量
    String SUPPLIER_SORT_SALES = "3";
    // 排序：人气
    String SUPPLIER_SORT_POPULARITY = "4";
    // 排序：注册时间
    String SUPPLIER_SORT_REGTIME_ASC = "5";


    // 商家首页栏目：
    String SUPPLIER_HOME_PRODUCT_SORT_ALL = "all";
    /**
     * Store home column values. Several strings repeat across groups: "all" also names a channel,
     * and "treasure" and "down" appear in both own-store and other-store channels, so a value
     * alone does not show which group it came from.
     */
    String SUPPLIER_HOME_PRODUCT_SORT_NEWEST = "newest";
    String SUPPLIER_HOME_PRODUCT_SORT_POP = "pop";
    String SUPPLIER_HOME_PRODUCT_SORT_PROFIT = "profit";
    String SUPPLIER_HOME_PRODUCT_SORT_COMP = "comp";
    String SUPPLIER_HOME_PRODUCT_SORT_WEIGHT = "weight";


    // 商家渠道：所有商品
    String SUPPLIER_CHANNEL_ALL = "all";
    // 商家渠道：橱窗推荐
    String SUPPLIER_CHANNEL_SHOWCASE = "showcase";
    // 商家渠道：会员专供
    String SUPPLIER_CHANNEL_VIP = "vip";
    // 商家渠道：镇店之宝
    String SUPPLIER_CHANNEL_TREASURE = "treasure";
    // 商家渠道：关联商品
    String SUPPLIER_CHANNEL_HIGHLIGHT = "highlight";
    // 商家渠道：自产销
    String SUPPLIER_CHANNEL_DIRECT_SALE = "direct_sale";
    // 商家渠道：店铺尾货
    String SUPPLIER_CHANNEL_LEFTOVER = "leftover";
    // 商家渠道：下架商品
    String SUPPLIER_CHANNEL_DOWN = "down";
    // 商家渠道：违规商品
    String SUPPLIER_CHANNEL_VIOLATIONS = "violations";
    // 商家渠道：回收站
    String SUPPLIER_CHANNEL_DEL = "del";


    // 他人商家渠道：商家首页
    String SUPPLIER_CHANNEL_OTHER_SUPPLY = "supply";
    // 他人商家渠道：当季新品
    String SUPPLIER_CHANNEL_OTHER_NEW = "season";
    // 他人商家渠道：会员专供
    String SUPPLIER_CHANNEL_OTHER_MEMBER = "member";
    // 他人商家渠道：镇店之宝
    String SUPPLIER_CHANNEL_OTHER_TREASURE = "treasure";
    // 他人商家渠道：库存或尾货
    String SUPPLIER_CHANNEL_OTHER_STOCK = "stock";
    // 他人商家渠道：下架商品
    String SUPPLIER_CHANNEL_OTHER_DOWN = "down";


    // 消息类型
    String MSG_TYPE_OFFICIAL = "official";
    /**
     * Message type values, sent or compared as plain strings.
     */
    String MSG_TYPE_CORPNEWS = "corpnews";
    String MSG_TYPE_CORPLOG = "corplog";
}
