/*
 * Shows a static registration-success screen titled with the register_success string and built
 * from its own layout.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.register_success);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }
}
