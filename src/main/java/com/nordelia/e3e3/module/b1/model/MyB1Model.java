/*
 * Fragment-scoped model with no data calls of its own. It keeps the repository manager in the base
 * class, receives Gson and Application as fields after construction, and drops both fields on
 * destroy.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.module.b1.contract.MyB1Contract;

import javax.inject.Inject;

@FragmentScope
public class MyB1Model extends BaseModel implements MyB1Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyB1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so any read of them after onDestroy
        // returns null.
        this.mGson = null;
        this.mApplication = null;
    }
}
