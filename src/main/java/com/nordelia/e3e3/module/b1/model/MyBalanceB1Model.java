/*
 * Retrieves balance data for an activity-scoped screen. The repository manager comes in through
 * the constructor, and Gson and Application are set as fields afterwards. getBalances obtains the
 * SupplierCommonService Retrofit interface from the repository manager and returns its balance
 * call as an Observable. onDestroy releases the injected fields.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.Balance;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.SupplierCommonService;
import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyBalanceB1Model extends BaseModel implements MyBalanceB1Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyBalanceB1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are nulled after the base teardown, so they must not be used once onDestroy
        // has run.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<Balance>> getBalances() {
        return mRepositoryManager.obtainRetrofitService(SupplierCommonService.class).getBalances();
    }

}
