/*
 * Fragment base class that joins the MVPArms BaseFragment with a Fragmentation
 * SupportFragmentDelegate. Each lifecycle and visibility callback is forwarded to the delegate so
 * it can track when the fragment is really visible to the user. Every time the fragment becomes
 * visible, the status-bar hook runs if enabled. The attaching Context is kept for subclasses.
 */
package com.nordelia.commonsdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * Fragment 基类：MVPArms 的 BaseFragment + Fragmentation（可见性、懒加载、子 Fragment）+ 沉浸式状态栏。
 * 第一次对用户可见时回调 onLazyInitView，每次可见时设置状态栏
 */
public abstract class AbsFragment<P extends IPresenter> extends BaseFragment<P> implements ISupportFragment {
    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    /**
     * Set in onAttach. It is null before the fragment is attached.
     */
    protected Context mContext;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The delegate is given the host activity, not the context parameter.
        mDelegate.onAttach(getActivity());
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarding hidden and user-visible changes lets the delegate report real visibility for
        // fragments in show/hide and pager setups.
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // The delegate is released before super tears down the view.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    /**
     * 第一次对用户可见时调用，适合加载数据
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
        // Runs on every return to visibility, not only the first, so the status-bar style is
        // applied again after other screens changed it.
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false, so by default this fragment does not consume the back key.
        return false;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * 设置状态栏
     */
    public void initImmersionBar() {
    }

    protected Context getAppContext() {
        // Returns null before onAttach.
        return mContext != null ? mContext.getApplicationContext() : null;
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches only this fragment's child fragment manager.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }
}
