/*
 * Reuses WebActivity to show the registration agreement page under its own title.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;

import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.UrlConst;

/**
 * 用户协议
 */
public class UserProtocolActivity extends WebActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCustomTitle("用户协议");
        // Replaces the key_url value that super.initView just read.
        mUrl = CommonUtils.getUrl(UrlConst.REGISTER_PROTOCOL);
    }
}
