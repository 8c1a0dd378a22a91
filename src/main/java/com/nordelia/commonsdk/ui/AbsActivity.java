/*
 * Activity base class that joins the MVPArms BaseActivity with a Fragmentation
 * SupportActivityDelegate and an optional ImmersionBar. The delegate is given the lifecycle and
 * back-key calls. initData is sealed so the status bar is set up before the subclass's initDataExt
 * runs.
 */
package com.nordelia.commonsdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * Activity 基类：MVPArms 的 BaseActivity + Fragmentation（管理 Fragment、返回键）+ 沉浸式状态栏。
 * 子类在 initDataExt 里初始化数据
 */
public abstract class AbsActivity<P extends IPresenter> extends BaseActivity<P> implements ISupportActivity, SupportFragmentFinder {
    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);
    protected ImmersionBar immersionBar;

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The delegate is set up before super.onCreate, which is where MVPArms lays out the view
        // and calls initData.
        mDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate and the ImmersionBar are released before the base class's own cleanup.
        mDelegate.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }

    /**
     * 布局已加载，先初始化状态栏，再交给子类
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        if (immersionBarEnabled()) {
            // Created only when immersionBarEnabled() returns true; otherwise the field stays null
            // and initImmersionBar is not called.
            immersionBar = ImmersionBar.with(this);
            initImmersionBar();
        }
        initDataExt(savedInstanceState);
    }

    public abstract void initDataExt(@Nullable Bundle savedInstanceState);

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * 设置状态栏，immersionBar 已创建
     */
    public void initImmersionBar() {
    }

    @Override
    public void onBackPressed() {
        // Sends the back key to the delegate instead of super, so fragments get the first chance
        // to handle it.
        mDelegate.onBackPressed();
    }

    /**
     * 没有 Fragment 处理返回键时调用：默认出栈，只剩根 Fragment 时关闭页面
     */
    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // Loads the first fragment into a container through the delegate.
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }
}
