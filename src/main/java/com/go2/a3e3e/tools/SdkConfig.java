/*
 * App keys and identifiers for third-party SDKs, kept as string constants in one place.
 */
package com.go2.a3e3e.tools;

public interface SdkConfig {

    String WEXIN_APPKEY = "WEXIN_APPKEY_PLACEHOLDER";
    String WEXIN_SECRET = "WEXIN_SECRET_PLACEHOLDER";

    String UMENG_APPKEY = "UMENG_APPKEY_PLACEHOLDER";
    String TENCENT_BUGLY_APPID = "TENCENT_BUGLY_APPID_PLACEHOLDER";
}
