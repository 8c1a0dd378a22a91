/*
 * App-wide constants; the countdown evaluates to 60000, and the two request codes, 123 and 124,
 * differ so their results can be told apart.
 */
package com.go2.a3e3e.tools;

public interface Const {
    // 客户端类型
    String CLIENT_TYPE = "android";
    /**
     * 验证码倒计时
     */
    int COUNT_DOWN_TIMER = 60 * 1000;
    /**
     * B2B端资讯详情的文章类型
     */
    String TYPE_MESSAGE_BUSINESS_ARTICLE = "content";

    String WEXIN_PACKAGE_NAME = "com.tencent.mm";
    String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    int RC_TAKE_PICTURE = 123;
    int RC_CUT_PICTURE = 124;
}
