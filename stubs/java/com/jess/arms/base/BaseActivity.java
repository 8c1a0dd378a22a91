// Stand-in for MVPArms' com.jess.arms.base.BaseActivity (2.4.x behaviour, with the work of its
// ActivityDelegate done here): in onCreate it hands the AppComponent of the Application (an
// com.jess.arms.base.App) to setupActivityComponent, registers with AndroidEventBus when
// useEventBus() is true, sets the layout that initView returns as the content view and binds
// ButterKnife, then calls initData. onDestroy undoes all of it and destroys the presenter.
// It is one of trello's RxAppCompatActivity, so RxLifecycleUtils can bind to it.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.InflateException;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        try {
            int layoutResID = initView(savedInstanceState);
            if (layoutResID != 0) {
                setContentView(layoutResID);
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    public boolean useEventBus() {
        return true;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** Returns the layout to show, or 0 when the activity sets its content itself. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);
}
