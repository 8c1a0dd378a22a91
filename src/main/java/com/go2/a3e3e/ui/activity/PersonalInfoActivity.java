/*
 * Shows the logged-in user's avatar, nickname, account and phone number from UserManager's cached
 * user info. The data is read once, when the screen is built.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.ui.base.BaseActivity;

/**
 * 个人信息：头像、昵称、账号、手机号
 */
public class PersonalInfoActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("个人信息");
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // With no cached user, every field keeps its layout default.
        if (userInfo == null) {
            return;
        }
        // Glide loads the avatar URL asynchronously into ivHead and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(userInfo.getPhotoUrl()).into((ImageView) findViewById(R.id.ivHead));
        ((TextView) findViewById(R.id.tvNickName)).setText(userInfo.getNickName());
        ((TextView) findViewById(R.id.tvAccount)).setText(userInfo.getAccount());
        ((TextView) findViewById(R.id.tvMobile)).setText(userInfo.getMobile());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }
}
