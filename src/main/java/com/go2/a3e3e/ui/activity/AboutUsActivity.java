/*
 * Shows the About Us screen and fills the version line with this app's version name after the
 * prefix 版本.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tvVersion);
        // AppUtils reads the version name of the app's own installed package.
        tvVersion.setText("版本 " + AppUtils.getAppVersionName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
