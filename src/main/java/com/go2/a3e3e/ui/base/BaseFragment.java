/*
 * Base class for the app's fragments. onCreateView inflates getLayoutId once and binds ButterKnife
 * to that view. The first time only, onViewCreated runs initView, registerListener and fillData in
 * that order. EventBus registration follows the view: it is added in onViewCreated when
 * useEventBus is true and removed in onDestroyView. The unbinder is released in onDestroy, because
 * the cached views outlive each onDestroyView. The helpers pass titles and progress dialogs to the
 * host when the host is a BaseActivity.
 */
package com.go2.a3e3e.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.go2.a3e3e.App;
import com.nordelia.commonres.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：加载布局、绑定 ButterKnife，依次调用 initView、registerListener、fillData
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onAttach when the context is an Activity, and never cleared afterwards.
     */
    protected Activity mActivity;
    private Unbinder mUnbinder;
    /** 视图只建一次：ViewPager、回退栈再次创建视图时沿用它，initView 等只运行一次 */
    private View mRootView;
    private boolean mInitialised;

    public BaseFragment() {
        // 子类会直接读取 getArguments()，保证不为 null
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets any subclass add options menu items without enabling the menu itself.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When the view is created again, for example on return from the back stack, only the
        // EventBus step runs, and the views keep the state set the first time.
        if (mInitialised) {
            return;
        }
        mInitialised = true;
        initView();
        registerListener();
        fillData();
    }

    @Override
    public void onDestroyView() {
        // Unregisters whenever the fragment is registered, even if useEventBus returns false.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Skips ButterKnife's EMPTY unbinder, which it returns when the class has no bindings.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 获取布局文件id
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 注册事件
     */
    protected void registerListener() {
    }

    /**
     * 填充数据
     */
    protected void fillData() {
    }

    /**
     * 是否注册 EventBus（greenrobot）
     */
    public boolean useEventBus() {
        // Subclasses return true to be registered in onViewCreated; they need at least one
        // @Subscribe method, or EventBus rejects the registration.
        return false;
    }

    /**
     * 返回键，返回 true 表示已处理
     */
    public boolean onBackPressed() {
        // The default false means the fragment did not handle the back press.
        return false;
    }

    /**
     * 宿主 Activity（日期选择器等要挂在它的窗口上），未附加时为 Application
     */
    protected Context getAppContext() {
        return mActivity != null ? mActivity : App.getApp();
    }

    /**
     * 设置宿主页面标题栏的标题
     */
    protected void setCustomTitle(String title) {
        // If the host is not a BaseActivity, or the fragment is detached, the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setCustomTitle(title);
        }
    }

    protected String getStringExt(@StringRes int resId) {
        // Reads the string through the application's resources, not the fragment's own getString.
        return App.getApp().getString(resId);
    }

    public void startActivity(Class clazz) {
        // getActivity is null when the fragment is detached, so call these only while attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // putExtras copies the bundle's entries into the intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        } else {
            // Hosts that are not a BaseActivity get LoadingDialog directly, and
            // closeProgressDialog uses the matching dismiss.
            LoadingDialog.show(getActivity());
        }
    }

    public void closeProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeProgressDialog();
        } else {
            LoadingDialog.dismiss();
        }
    }
}
