/*
 * Presenter for a fragment screen that keeps the usual injected helpers but does no work: initData
 * is empty and there are no loading methods. onDestroy runs the parent cleanup first and then
 * clears the four injected references.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.nordelia.e3e3.module.b1.contract.MyB1Contract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MyB1Presenter extends BasePresenter<MyB1Contract.Model, MyB1Contract.View> {
    /**
     * These fields are assigned by field injection after construction, so the constructor cannot
     * read them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyB1Presenter(MyB1Contract.Model model, MyB1Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * 初始化
     */
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
