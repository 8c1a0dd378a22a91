/*
 * Loads one page of notices, filtered by keywords, for an activity-scoped screen. The constructor
 * hands the repository manager to the base class, and Gson and Application arrive later as fields.
 * getNotices forwards its arguments to the SupplierCommonService Retrofit interface and returns
 * that call as an Observable. onDestroy clears the two injected fields.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.wapper.NoticeB1Wapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.SupplierCommonService;
import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MessageListB1Model extends BaseModel implements MessageListB1Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageListB1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling happens after super.onDestroy(). The model must not use mGson or mApplication
        // after destroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<NoticeB1Wapper>> getNotices(int page, String keyWords) {
        return mRepositoryManager.obtainRetrofitService(SupplierCommonService.class).getNotices(page, keyWords);
    }
}
