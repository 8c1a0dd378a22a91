/*
 * Loads a paged, filterable list of suppliers and the supplier types used to filter it. Both
 * requests go through CommonService, which each call obtains from the inherited repository
 * manager. Each call returns the resulting Observable without subscribing, scheduling or mapping
 * errors. Gson and Application are injected into fields after construction and nulled in
 * onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.SupplierType;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.module.comm.contract.SupplierListContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * ActivityScope shares one instance within the activity-level component that provides it.
 */
@ActivityScope
public class SupplierListModel extends BaseModel implements SupplierListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SupplierListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup so the model keeps no hold on them; the two request
        // methods do not use them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<SupplierWapper>> getSupplierList(int page, int pageSize, String keyword, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getSupplierList(page, pageSize, keyword, type, null);
    }

    @Override
    public Observable<HttpResult1<List<SupplierType>>> getSupplierTypes() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSupplierTypes();
    }
}
