/*
 * Login entry point that, for any arguments, only shows a short toast with the UNAVAILABLE text;
 * arguments are ignored, and no dialog, token or callback is produced.
 */
package com.nordelia.e3e3.e3e3_b2.onekey;

import android.app.Activity;
import android.widget.Toast;

/**
 * 一键登录(运营商取号登录)的替身：这里没有一键登录SDK，只提示不可用，请用其他方式登录。
 * 不显示授权页，也不返回token。
 */
public class OneKeyLogin {
    public static final String UNAVAILABLE = "一键登录不可用，请使用其他方式登录";
    private final Activity activity;

    public OneKeyLogin(Activity activity) {
        this.activity = activity;
    }

    public void oneKeyLogin(String arguments) {
        Toast.makeText(activity, UNAVAILABLE, Toast.LENGTH_SHORT).show();
    }

    //没有显示加载框，无需关闭
    public void hideLoadingDialog() {
    }
}
