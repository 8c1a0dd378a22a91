/*
 * Category keys for messages in two groups, a general set and a B2_ set that adds an "all" key.
 * Matching categories use different strings in each group.
 */
package com.go2.a3e3e.common;

public interface MsgConst {
    /**
     * 系统消息
     */
    String MSG_TYPE_SYSTEM = "system";
    /**
     * 公告消息
     */
    String MSG_TYPE_NOTICE = "notice";
    /**
     * 订单消息
     */
    String MSG_TYPE_ORDER = "order";
    /**
     * 留言消息
     */
    String MSG_TYPE_ENQUIRY = "enquiry";
    /**
     * 日志/消息
     */
    String MSG_TYPE_LOGS = "logs";
    /**
     * 寻源
     */
    String MSG_TYPE_WEBSITE = "website";
    /**
     * 最近联系人
     */
    String MSG_TYPE_RECENT = "recent";

    /*
     * b2消息分类
     * */
    public static final String B2_MSG_TYPE_ALL = "all";//全部消息
    /**
     * The value is "official", not "system" as in MSG_TYPE_SYSTEM, so the two groups' keys cannot
     * be swapped.
     */
    public static final String B2_MSG_TYPE_SYSTEM = "official";//系统消息
    public static final String B2_MSG_TYPE_MERCHANT = "corpnews";//商家消息
    public static final String B2_MSG_TYPE_PRODUCT_SOURCE = "corplog";//商家发货/商品
    /**
     * The value "last" plays the role MSG_TYPE_RECENT covers with "recent".
     */
    public static final String B2_MSG_TYPE_LAST = "last";//最近联系人


}
