/*
 * Supplies the network calls used to set a payment password. Each method fetches the
 * AccountService Retrofit interface from the repository manager inherited from BaseModel and
 * returns that service's Observable unchanged, so no request is sent until a caller subscribes.
 * Gson and Application are set into fields after construction and released in onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.AccountService;
import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The ActivityScope annotation ties one instance to the activity-level component that requests it.
 */
@ActivityScope
public class SettingPayPwdModel extends BaseModel implements SettingPayPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult1> getSmsCode() {
        return mRepositoryManager.obtainRetrofitService(AccountService.class).getSmsCode();
    }

    @Override
    public Observable<HttpResult1> modifyPayPwd(String mobileNo, String payPassword, String verifyCode) {
        return mRepositoryManager.obtainRetrofitService(AccountService.class).modifyPayPwd(mobileNo, payPassword, verifyCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references after the base cleanup lets them be released with the
        // model; neither shown request method reads them.
        this.mGson = null;
        this.mApplication = null;
    }
}
