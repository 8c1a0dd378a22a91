/*
 * Loads the balance figures in initData(). The model's request runs on an io thread, and results
 * arrive on the main thread bound to the view's lifecycle. A successful reply that carries data is
 * written to the local user record before the view shows it, and other outcomes show a message
 * instead. The four @Inject fields are set after construction and cleared in onDestroy.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.entity.Balance;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的余额：从服务端获取余额、结算中、保证金，显示并存到本地
 */
@ActivityScope
public class MyBalanceB1Presenter extends BasePresenter<MyBalanceB1Contract.Model, MyBalanceB1Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * The model and view go straight to BasePresenter, and the injected fields are still null
     * inside this constructor.
     */
    @Inject
    public MyBalanceB1Presenter(MyBalanceB1Contract.Model model, MyBalanceB1Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * 初始化
     */
    public void initData() {
        // Must run after field injection and before onDestroy, because mErrorHandler is read when
        // the error consumer is built.
        mModel.getBalances()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    Balance balance = result.getData();
                    // A success flag alone is not enough: success with no data, or any
                    // unsuccessful reply, shows result.getMsg() instead.
                    if (result.isSuccess() && balance != null) {
                        // The three amounts are written to the local record and saved before the
                        // view is filled, so the stored values match what is displayed.
                        UserDataDao.getUserDataDB()
                                .setBalance(balance.getBalance())
                                .setSettlementing(balance.getSettlementing())
                                .setDeposit(balance.getDeposit())
                                .save();
                        mRootView.fillBalances(balance);
                    } else {
                        mRootView.showMessage(result.getMsg());
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("获取余额失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy() has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
