/*
 * Fetches the latest B2 messages for a fragment-scoped screen by getting the SellerCommonService
 * Retrofit interface from the repository manager and returning its observable unchanged. Gson and
 * Application are field-injected after construction and cleared in onDestroy.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.http.HttpResult2;
import com.nordelia.e3e3.http.service.SellerCommonService;
import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class LastMessageB2Model extends BaseModel implements LastMessageB2Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LastMessageB2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on both injected fields are null, so nothing may read them once the model is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult2<List<Message>>> getB2LastMessage() {
        // Arguments are fixed to page 1 and type "last"; no request is made until the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(SellerCommonService.class).getB2LastMessage(1,"last");
    }
}
