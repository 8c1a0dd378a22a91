/*
 * Shows a screen whose only action posts a tagged event and then finishes. It takes nothing from
 * dependency injection and turns the immersion bar off.
 */
package com.nordelia.e3e3.module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;

import org.simple.eventbus.EventBus;

/**
 * 注册成功后的过渡页：点击“去首页”通知首页切回第一个 tab，然后关闭
 */
public class InterimActivity extends AbsActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_interim;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Returning false leaves the status bar untouched on this screen.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.tvGoHome).setOnClickListener(v -> {
            // MainActivity 订阅了 tag_new_user
            EventBus.getDefault().post(new Object(), "tag_new_user");
            // Runs after the post, so the event is already sent when this screen closes.
            finish();
        });
    }
}
