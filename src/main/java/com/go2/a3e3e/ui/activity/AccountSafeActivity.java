/*
 * Account security screen. It shows the cached user's phone number and opens the password change
 * screen. It starts phone binding for a result, so a new number shows at once without reloading
 * user data.
 */
package com.go2.a3e3e.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.ui.base.BaseActivity;

/**
 * 账号安全：修改密码、绑定手机号
 */
public class AccountSafeActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult to pick out the phone binding result.
     */
    private static final int RC_BIND_PHONE = 100;

    TextView tvMobile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("账号安全");
        tvMobile = findViewById(R.id.tvMobile);
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // With no cached user, the number field keeps its layout text.
        if (userInfo != null) {
            tvMobile.setText(userInfo.getMobile());
        }
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.tvChangePwd).setOnClickListener(v -> startActivity(ChangePasswordActivity.class));
        // 绑定成功后 BindNewPhoneActivity 返回新手机号
        findViewById(R.id.llBindPhone).setOnClickListener(v ->
                startActivityForResult(new Intent(this, BindNewPhoneActivity.class), RC_BIND_PHONE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a missing intent keeps the old number. The extra is read under the key
        // "mobile".
        if (requestCode == RC_BIND_PHONE && resultCode == RESULT_OK && data != null) {
            tvMobile.setText(data.getStringExtra("mobile"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }
}
