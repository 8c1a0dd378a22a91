/*
 * Holds relative server paths, one string constant per endpoint, grouped under block comments.
 * Every value starts with a slash and carries no host, so callers resolve it before use, as
 * VipModel does by passing VIP_LIST, VIP_DELETE and VIP_DOWNLOAD_LOG to CommonUtils.getUrl. Most
 * paths sit under /app/common, /app/supplier, /app/seller or /app/base; the rest start at /api,
 * /v2 or the bare root. The four URL_AUTH_ constants end in an open query and need a value
 * appended. The three /api paths are the only ones marked @Deprecated.
 */
package com.go2.a3e3e.tools;

public interface UrlConst {
    /**
     * LOGIN
     */
    String UPLOAD_IMAGE = "/uploadCustomV2";
    /**
     * CHECK_APP_UPDATE, PAHT_APP_CFG_VERSION, PAHT_APP_CFG and REGISTER_PROTOCOL are the only
     * paths under /app/base.
     */
    String CHECK_APP_UPDATE = "/app/base/app-upgrade";
    String PAHT_APP_CFG_VERSION = "/app/base/app-cfg-ver";
    String PAHT_APP_CFG = "/app/base/app-cfg";
    String GET_REGISTER_CODE = "/app/common/register/verify-code";
    String REGISTER_ACCOUNT = "/app/common/register/register";
    String GET_FORGET_PWD_CODE = "/app/common/register/verify-code-forget";
    String IS_TRADE_ONLINE = "/app/supplier/supplier/is-trade-online";
    String SET_TRADE_ONLINE = "/app/supplier/supplier/set-trade-online";
    String USER_ACTIVE = "/app/supplier/supplier/active-data";
    String GET_HOME_MENU = "/app/common/content/index";
    String REGISTER_PROTOCOL = "/app/base/protocol";
    /**
     * LOGIN and LOGIN_PATH are separate paths on different roots, /app/common/login and
     * /v2/user/ajax; changing one does not change the other.
     */
    String LOGIN = "/app/common/login/login";
    String LOGIN_PATH = "/v2/user/ajax/signIn";
    String PATH_LAUNCH_STATISTICS = "/app/common/public/launch";
    String RESET_PWD = "/app/common/register/reset-password";
    String MODIFY_PWD = "/app/common/account/password";
    String ARTICLE_DETAIL = "/app/common/content/show";
    String SEARCH_GLOBAL = "/app/common/product/search";
    String SEARCH_GLOBAL_THINK = "/app/common/product/think-word";
    String USER_PUBLIC_INFO = "/app/common/public/baseinfo";
    String BUSINESS_CIRCLE_LOOK_NUM = "/app/common/content/view";
    String SOURCE_MERCHANT_LIST = "/app/common/public/supplier-list";
    String GET_USER_INFO = "/app/common/public/avatar";
    String BUSINESS_CIRCLE_LIST = "/app/common/content/content";
    /**
     * COMMON_PRODUCT_LIST ends in products, as do PRODUCT_SELF_PRODUCT_LIST, AD_PRODUCT and
     * ACTIVE_PRODUCT; only the middle segments tell them apart.
     */
    String COMMON_PRODUCT_LIST = "/app/common/product/products";
    String COMMON_PRODUCT_SHARE_IMAGE = "/app/common/product/product-image";
    String FIRST_THAND = "/app/common/product/firsthand";
    String NEWS_RECOMMEND = "/app/common/product/recommend";
    String YOU_LIKES_PRODUCT = "/app/common/product/likes";
    String MERCHANT_INFO = "/app/common/public/supplier-info";
    String MERCHANT_DYNAMIC = "/app/common/public/dynamic";
    String PRODUCT_DETAIL = "/app/common/product/appshow";

    /**
     * 经销分类
     */
    String CATEGORY_ALL = "/app/supplier/resale/categories";
    String CATEGORY_GET_DISTRICT = "/app/supplier/resale/district";
    String CATEGORY_INFO_LIST = "/app/supplier/resale/category-list";
    String CATEGORY_GET_SUB_CATEGORY = "/app/supplier/resale/category";
    String CATEGORY_DETAIL_INFO = "/app/supplier/resale/resale-details";
    String CATEGORY_EDIT_INFO = "/app/supplier/resale/edit-resale";
    String CATEGORY_UPDATE_INFO = "/app/supplier/resale/category-update";

    /**
     * 店铺材料相关
     */
    String ADDRESS_LIST = "/app/common/public/markets";
    String ENQUIRY_UPLOAD_URL = "/app/seller/seller/enquiry-upload-url";
    String BANNERS = "/app/common/welcome/banners";
    String APP_BANNER = "/app/common/content/banner";
    /**
     * Rebinding paths form matching sets for mail and phone: GET_OLD_MAILBOX_CODE and
     * GET_OLD_PHONE_CODE, SUBMIT_OLD_MAILBOX_CODE and SUBMIT_OLD_PHONE_CODE, GET_BIND_EMAIL_CODE
     * and GET_NEW_PHONE_CODE, and BIND_NEW_MAIL and BIND_NEW_PHONE; all sit under
     * /app/common/account.
     */
    String BIND_NEW_MAIL = "/app/common/account/bind-email";
    String BIND_NEW_PHONE = "/app/common/account/bind-mobile";
    String SUBMIT_OLD_MAILBOX_CODE = "/app/common/account/check-email-verify-code";
    String SUBMIT_OLD_PHONE_CODE = "/app/common/account/check-verify-code";
    String GET_BIND_EMAIL_CODE = "/app/common/account/bind-email-verify-code";
    String GET_NEW_PHONE_CODE = "/app/common/account/bind-mobile-verify-code";
    String GET_OLD_MAILBOX_CODE = "/app/common/account/email-verify-code";
    String GET_OLD_PHONE_CODE = "/app/common/account/mobile-verify-code";
    String PUBLIC_MODIFY_QQ = "/app/common/account/updateqq";
    /**
     * 广告
     */
    String AD_PACKAGE = "/app/supplier/ad/package";
    String AD_PRODUCT = "/app/supplier/ad/products";
    String AD_SCORE_RANKING = "/app/supplier/ad/top";
    String AD_ORDER_AD = "/app/supplier/ad/order";
    String AD_MY_AD_ORDER_LIST = "/app/supplier/ad/order-list";
    String AD_LIST = "/app/supplier/ad/list";
    String AD_MY_AD = "/app/supplier/ad/my-ad";
    String AD_DETAIL = "/app/supplier/ad/detail";
    String AD_CANCEL_AD_ORDER = "/app/supplier/ad/cancel-order";
    String AD_SET_AD = "/app/supplier/ad/set";
    String AD_NOTICE = "/app/supplier/ad/notice";

    /**
     * 专题活动
     */
    String ACTIVE_LIST = "/app/supplier/special/list";
    String ACTIVE_ENROLL = "/app/supplier/special/enroll";
    String ACTIVE_ENROLL_QUIT = "/app/supplier/special/quit";
    String ACTIVE_ENROLL_DETAIL = "/app/supplier/special/enroll-details";
    String ACTIVE_PRODUCT = "/app/supplier/special/products";

    /**
     * 上架，下架，删除，重新上架
     * 推送商品，发布日志
     * 发布商品的详情
     */
    String PUSH_PRODUCT = "/app/seller/publish/publish-log";
    String UNSHELVE_PUBLISH_PRODUCT = "/app/seller/publish/shelf";
    String PUSH_PRODUCT_ONSALE = "/app/seller/publish/onsale";
    String PUBLISH_PRODUCT_DETAIL = "/app/seller/publish/publish-details";
    String B2_DELETE_DOWNLOAD_GOODS = "/app/seller/publish/remove-download-log";

    /**
     * 选品记录，选品管理
     * 商家聊天对象,下载货源,商品收藏,关注商家,分享相关链接
     */
    String B2_MSG_LIST = "/app/seller/seller/message-list";
    String SELECT_GOODS_LIST = "/app/seller/selected/selected-list";
    String PRODUCT_REMOVE_SELECTED = "/app/seller/selected/remove-selected";
    String PRODUCT_JOIN_SELECTED = "/app/seller/selected/selected";
    String PRODUCT_DOWNLOAD = "/app/seller/publish/downloads";
    String PRODUCT_COLLECT = "/app/seller/collection/add-product-collection";
    String PRODUCT_CANCEL_COLLECT = "/app/seller/collection/cancel-product-collection";
    String FOLLOW_SUPPLIER = "/app/seller/collection/add-shop-follow";
    String CANCEL_FOLLOW_SUPPLIER = "/app/seller/collection/cancel-shop-follow";
    String COLLECT_OR_FOLLOW_LIST = "/app/seller/collection/collection";
    /**
     * These four end in "?user_id=", so the id is appended straight onto the string: URL_AUTH_JD
     * plus 42 gives /app/seller/publish/jd?user_id=42. Any further parameters need & rather than
     * another ?.
     */
    String URL_AUTH_TAOBAO = "/app/seller/publish/apptaobaoauth?user_id=";
    String URL_AUTH_ALIBABA = "/app/seller/publish/appalioauth?user_id=";
    String URL_AUTH_WEDIAN = "/app/seller/publish/appvdianoauth?user_id=";
    String URL_AUTH_JD = "/app/seller/publish/jd?user_id=";
    String GET_AUTH_STORE_LIST = "/app/seller/store/auth-store";
    String CANCEL_STORE_AUTH = "/app/seller/store/cancel-auth";
    String STATISTICS_PUBLISH_WEXIN_SNS = "/app/seller/publish/weixin-sns";
    String ENQUIRY_GET_ENQUIRY_REPLY_LIST = "/app/seller/enquiry/enquiry-reply-list";
    String ENQUIRY_GET_ENQUIRY_PUBLISH_LIST = "/app/seller/enquiry/enquiry-list";
    String ENQUIRY_PUBLISH_ENQUIRY = "/app/seller/enquiry/add-enquiry";
    String ENQUIRY_STATUS_FINISH = "/app/seller/enquiry/enquiry-finish";
    @Deprecated
    String PRODUCT_TIDE = "/api/product/tide";


    /**
     * 我是物料商相关的
     */
    String STORE_MATERIAL_APPLY_LIST = "/app/supplier/store/apply-list";
    String STORE_MATERIAL_APPLY_DETAIL = "/app/supplier/store/apply-detail";
    String STORE_MATERIAL_APPLY_LOG = "/app/supplier/store/records";
    String STORE_APPLY_ADD_DOORPLATE = "/app/supplier/store/add-doorplate";
    String STORE_APPLY_ADD_LOGO = "/app/supplier/store/add-mark";

    /**
     * VIP
     */
    String VIP_ADD = "/app/supplier/seller/vip-add";
    String VIP_LIST = "/app/supplier/seller/vip-list";//获取vip列表
    String VIP_APPLY_LIST = "/app/supplier/seller/apply-list";
    String VIP_DELETE = "/app/supplier/seller/vip-delete";
    String VIP_DEAL_VIP_APPLY = "/app/supplier/seller/vip-apply-deal";
    String VIP_COLLECT_LIST = "/app/supplier/seller/collection-list";
    String VIP_FOLLOW_LIST = "/app/supplier/seller/follow-list";
    String VIP_PRODUCT_DOWNLOAD_LOG = "/app/supplier/seller/logs";
    String VIP_PRODUCT_PUBLISH_LOG = "/app/supplier/seller/item";
    String VIP_DOWNLOAD_LOG = "/app/supplier/seller/statistics";

    /**
     * B2B产品URL，以/app/supplier为头
     */
    String MSG_LAST_MESSAGE = "/app/supplier/message/last-message";
    String MSG_ADD_STORE_NOTICE = "/app/supplier/message/add-recent";
    String MSG_DELETE_STORE_NOTICE = "/app/supplier/message/delete-recent";
    String MSG_LAST_NOTICE = "/app/supplier/message/last-notice";
    String MSG_LIST = "/app/supplier/message/list";
    String MSG_ENQUIRY_LIST = "/app/supplier/message/enquiry-message";
    String MSG_REPLY_ENQUIRY = "/app/supplier/message/enquiry-reply";

    /**
     * The SERVICE_ paths from here do not follow the /app/supplier heading above: three use
     * /app/common/service and two use /api.
     */
    String SERVICE_DAIFA_EXPLAIN = "/app/common/service/daifa-text";
    String SERVICE_TAKE_PHOTO = "/app/common/service/cameraman";
    String SERVICE_DAIFA_LIST = "/app/common/service/daifa";
    @Deprecated
    String SERVICE_EXPRESS_LIST = "/api/service/express";
    @Deprecated
    String SERVICE_ZHIJIAN_LIST = "/api/service/zhijian";
    /**
     * From here on, each path sits under /app/supplier/product or /app/supplier/store.
     */
    String PRODUCT_STOCK = "/app/supplier/product/product-stock";//商品列表
    String PRODUCT_SETTING_PROPERTY = "/app/supplier/product/update-product";//上架，下架
    String PRODUCT_SETTING_STOCK = "/app/supplier/product/add-stock-detail";//库存设置,批量设置,统一设置
    String PRODUCT_PUBLISH_LOG = "/app/supplier/product/publish-log";//发布日志
    /**
     * Distinct from VIP_PRODUCT_DOWNLOAD_LOG and B2_DELETE_DOWNLOAD_GOODS; each of the three lives
     * under a different sub-tree.
     */
    String PRODUCT_DOWN_LOG = "/app/supplier/product/download-log";//下载日志
    String PRODUCT_QUICK_PUBLISH = "/app/supplier/product/quick-publish";//一键铺货
    String PRODUCT_USED_CATEGORY = "/app/supplier/product/popular-used";//常用分类
    String PRODUCT_REFRESH_RANK = "/app/supplier/product/update-rank";//刷新排名,加入热卖
    String PRODUCT_SELF_PRODUCT_LIST = "/app/supplier/product/products";
    String GET_STORE_INFO = "/app/supplier/store/store-info";
    String STORE_MERCHANT_AUTH_INFO = "/app/supplier/store/cert-info";
    String STORE_MERCHANT_AUTH_APPLY = "/app/supplier/store/add-cert-info";
    String SAVE_MERCHANT_INTRODUCE = "/app/supplier/store/update-introduce";
    String STORE_SERVICE_PROMISE = "/app/supplier/store/update-promise";
}
