package com.go2.a3e3e.common;

public interface PlatformConst {
    //    taobao : 淘宝
    //    weixin_sns : 微盟
    //    vdian : 微店
    //    mogujie : 蘑菇街
    //    weixin : 微信
    //    jd : 京东
    //    ali : 阿里巴巴

    public static final String PLATFORM_TAOBAO = "taobao";
    /**
     * Each value must match its platform key in the list above exactly.
     */
    public static final String PLATFORM_WEIXIN_SNS = "weixin_sns";
    public static final String PLATFORM_VDIAN = "vdian";
    public static final String PLATFORM_MOGUJIE = "mogujie";
    public static final String PLATFORM_WEIXIN = "weixin";
    public static final String PLATFORM_JD = "jd";
    public static final String PLATFORM_ALI = "ali";


}
