/*
 * Fetches the latest notices for a fragment-scoped screen. The constructor stores the repository
 * manager in the base class, and Gson and Application are set as fields after construction.
 * getLastNotice asks the repository manager for the SupplierCommonService Retrofit interface and
 * returns that service's call unchanged as an Observable. onDestroy clears the injected fields.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.SupplierCommonService;
import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class LastMessageB1Model extends BaseModel implements LastMessageB1Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LastMessageB1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected fields are nulled after the base teardown, so any use of mGson or
        // mApplication after onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is looked up through the repository manager on every call, and nothing is
     * subscribed here: the caller chooses threads, subscribes and handles errors on the returned
     * Observable.
     */
    @Override
    public Observable<HttpResult1<List<Message>>> getLastNotice() {
        return mRepositoryManager.obtainRetrofitService(SupplierCommonService.class).getLastNotice();
    }
}
