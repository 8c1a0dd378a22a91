/*
 * Loads one page of B2 messages for an activity-scoped screen through SellerCommonService's
 * getB2LastMessage call, passing the caller's page and type through unchanged. Gson and
 * Application are field-injected after construction and set to null in onDestroy.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.http.HttpResult2;
import com.nordelia.e3e3.http.service.SellerCommonService;
import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MessageListB2Model extends BaseModel implements MessageListB2Contract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageListB2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction both fields are null and must not be read.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HttpResult2<List<Message>>> getMessageList(int page, String type) {
        // This is the same endpoint LastMessageB2Model calls with page 1 and "last"; here any page
        // number and type string reach the service as given.
        return mRepositoryManager.obtainRetrofitService(SellerCommonService.class).getB2LastMessage(page, type);
    }
}
