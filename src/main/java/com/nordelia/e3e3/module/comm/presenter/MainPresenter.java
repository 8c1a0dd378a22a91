/*
 * Presenter for the main container screen. It keeps the Model and View given to its constructor,
 * plus four services injected into fields afterwards, and releases those four references when
 * destroyed.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.nordelia.e3e3.module.comm.contract.MainContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页容器的 Presenter：MainContract 没有声明任何数据接口，initData 没有要加载的内容
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Package-visible so the members injector in this package can assign it; null between
     * construction and injection.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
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
        // Cleared only after the base cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
