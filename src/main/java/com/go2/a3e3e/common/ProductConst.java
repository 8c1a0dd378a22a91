/*
 * String keys for product lists in several groups: type filters, a general and a merchant set of
 * channel tabs, sort keys, and property name/value pairs for changing a product's flags. Each flag
 * property is set with "1" and cleared with "0". The state property adds "-1" for delete. Some
 * values appear in more than one group, such as "treasure", "down", "showcase" and "vip", so a
 * value alone does not tell which group it came from.
 */
package com.go2.a3e3e.common;

public interface ProductConst {
    /************** 商品类型 *****************/
    // 新品
    String TYPE_NEWSTYLE = "newstyle";
    // 售空
    String TYPE_LEFTOVER = "leftover";
    // 出厂
    String TYPE_FACTORY = "factory";
    // 精品
    String TYPE_TREASURE = "treasure";
    // 审核中
    String TYPE_APPROVAL = "approval";
    // 人气
    String TYPE_POPULARITY = "popularity";
    // 周边
    String TYPE_PERIPHERAL = "peripheral";
    // 爆款
    String TYPE_GOLD = "gold";

    /************** 商品渠道 *****************/
    // 在售
    String CHANNEL_ALL = "all";
    // 下架
    String CHANNEL_DOWN = "down";
    // 回收站
    String CHANNEL_DEL = "del";
    // 审核中
    String CHANNEL_VIOLATIONS = "violations";
    // 会员专享
    String CHANNEL_VIP = "vip";
    // 陈列商品
    String CHANNEL_SHOWCASE = "showcase";
    // 高亮
    String CHANNEL_HIGHLIGHT = "highlight";
    // 一件代发
    String CHANNEL_DIRECT_SALE = "direct_sale";
    // 臻品
    String CHANNEL_TREASURE = "treasure";
    // 即将售空
    String CHANNEL_LEFTOVER = "leftover";

    /************** 商家商品渠道 *****************/
    // 新品
    String CHANNEL_MERCHANT_NEW = "season";
    // 臻品
    String CHANNEL_MERCHANT_TREASURE = "treasure";
    // 即将售空
    String CHANNEL_MERCHANT_STOCK = "stock";
    // 会员专享
    String CHANNEL_MERCHANT_MEMBER = "member";
    // 下架商品
    String CHANNEL_MERCHANT_DOWN = "down";
    // 一件代发
    String CHANNEL_MERCHANT_SUPPLY = "supply";


    /************** 商品排序 *****************/
    String PRODUCT_SORT_DEFAULT = "defaultSort";
    String PRODUCT_SORT_HOT = "hotSort";
    /**
     * The "new" idea uses a different string in each group: "newstyle" for the type, "season" for
     * the merchant channel and "newestSort" here.
     */
    String PRODUCT_SORT_NEW = "newestSort";
    /**
     * Unlike the other sort keys, this value has no "Sort" suffix, so code that builds or parses
     * sort keys must not assume one.
     */
    String PRODUCT_SORT_PRICE = "price";
    String PRODUCT_SORT_PROFIT = "profitSort";
    String PRODUCT_SORT_COMP = "compSort";


    /************** 商品属性名称 *****************/
    // 商家上下架
    String PROPERTY_NAME_STATE = "state";
    // 进入陈列商品
    String PROPERTY_NAME_SHOWCASE = "showcase";
    // 一件代发
    String PROPERTY_NAME_IS_DIRECT_SALE = "is_direct_sale";
    // 精品臻选
    String PROPERTY_NAME_TREASURE = "treasure";
    // 热卖/非热卖
    String PROPERTY_NAME_POPULARITY = "popularity";
    // 进入会员专享
    String PROPERTY_NAME_VIP = "vip";
    // 唯一（仓库）商品
    String PROPERTY_NAME_IS_UNIQUE = "unique";
    // 是否高亮循环
    String PROPERTY_NAME_IS_HIGHLIGHT = "is_highlight";


    /************* 商品属性值 **************/
    // 进入陈列商品：取消
    String PROPERTY_VALUE_SHOWCASE_CANCEL = "0";
    // 进入陈列商品：设置
    String PROPERTY_VALUE_SHOWCASE_SETTING = "1";
    // 高亮：取消
    String PROPERTY_VALUE_IS_HIGHLIGHT_CANCEL = "0";
    // 高亮：设置
    String PROPERTY_VALUE_IS_HIGHLIGHT_SETTING = "1";
    // 一件代发：取消
    String PROPERTY_VALUE_IS_DIRECT_SALE_CANCEL = "0";
    // 一件代发：设置
    String PROPERTY_VALUE_IS_DIRECT_SALE_SETTING = "1";
    // 精品：取消
    String PROPERTY_VALUE_TREASURE_CANCEL = "0";
    // 精品：设置
    String PROPERTY_VALUE_TREASURE_SETTING = "1";
    // 唯一（仓库）商品：取消
    String PROPERTY_VALUE_IS_UNIQUE_CANCEL = "0";
    // 唯一（仓库）商品：设置
    String PROPERTY_VALUE_IS_UNIQUE_SETTING = "1";
    // 人气：隐藏
    String PROPERTY_VALUE_POPULARITY_HIDE = "0";
    // 人气：显示
    String PROPERTY_VALUE_POPULARITY_SHOW = "1";
    // 会员专享：取消
    String PROPERTY_VALUE_VIP_CANCEL = "0";
    // 会员专享：设置
    String PROPERTY_VALUE_VIP_SETTING = "1";
    // 商品状态：删除
    String PROPERTY_VALUE_STATE_DELETE = "-1";
    // 商品状态：下架
    String PROPERTY_VALUE_STATE_DOWN = "0";
    // 商品状态：上架
    String PROPERTY_VALUE_STATE_UP = "1";

}
