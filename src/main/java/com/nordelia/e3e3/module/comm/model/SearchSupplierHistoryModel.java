/*
 * Reads supplier search history from the local LitePal database. Apart from that query, it only
 * holds injected Gson and Application references, which onDestroy clears after the base cleanup.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.local.SearchSupplierHistory;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;

import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

@ActivityScope
public class SearchSupplierHistoryModel extends BaseModel implements SearchSupplierHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchSupplierHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public List<SearchSupplierHistory> getHistorySearch() {
        // Returns at most the 4 newest entries by the time column, newest first, so a fifth older
        // record never appears here.
        return LitePal.limit(4).order("time desc").find(SearchSupplierHistory.class);
    }
}
