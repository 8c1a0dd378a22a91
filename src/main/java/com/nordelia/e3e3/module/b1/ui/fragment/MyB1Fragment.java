/*
 * Hosts a screen that acts as the view of MyB1Contract: it inflates a fixed layout, gets its
 * presenter injected and starts the presenter when data setup begins. It binds no views and keeps
 * no state of its own. The loading callbacks and setData do nothing, so only toasts and activity
 * launches have any visible effect.
 */
package com.nordelia.e3e3.module.b1.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.b1.contract.MyB1Contract;
import com.nordelia.e3e3.module.b1.di.component.DaggerMyB1Component;
import com.nordelia.e3e3.module.b1.di.module.MyB1Module;
import com.nordelia.e3e3.module.b1.presenter.MyB1Presenter;

/**
 * ================================================
 * Description:
 * 我的
 * <p>
 * ================================================
 */
public class MyB1Fragment extends AbsFragment<MyB1Presenter> implements MyB1Contract.View {

    public static MyB1Fragment newInstance() {
        return new MyB1Fragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // mPresenter is set only by this injection, and initData dereferences it.
        DaggerMyB1Component
                .builder()
                .appComponent(appComponent)
                .myB1Module(new MyB1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_b1, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // All loading is left to the presenter, and the fragment itself fetches nothing.
        mPresenter.initData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty text is ignored, so callers can pass a possibly empty message without
        // causing a blank toast.
        if (TextUtils.isEmpty(message))
            return;
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws NullPointerException for a null intent before starting anything.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
