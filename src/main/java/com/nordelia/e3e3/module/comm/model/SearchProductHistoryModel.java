/*
 * Supplies data for the product search history screen. Recent searches and stored hot searches are
 * read from the local LitePal database, while hot search terms and keyword suggestions come from
 * CommonService through Retrofit as RxJava Observables. The Gson and Application fields are
 * injected after construction and cleared in onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.HotSearch;
import com.nordelia.e3e3.entity.SearchKeyWord;
import com.nordelia.e3e3.entity.local.SearchProductHistory;
import com.nordelia.e3e3.entity.wapper.HotTopWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

@ActivityScope
public class SearchProductHistoryModel extends BaseModel implements SearchProductHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchProductHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<SearchProductHistory> getHistorySearch() {
        // Returns at most the 4 newest rows, sorted by the time column in descending order, so
        // older entries past the fourth are left out.
        return LitePal.limit(4).order("time desc").find(SearchProductHistory.class);
    }

    @Override
    public List<HotSearch> getHotSearchDB() {
        // Takes up to 8 stored hot searches; with no order clause, the database decides which rows
        // come back and in what order.
        return LitePal.limit(8).find(HotSearch.class);
    }

    @Override
    public Observable<HttpResult1<HotTopWapper>> getHotSearch() {
        // Only builds the Observable for the hot search request; nothing is sent until a
        // subscriber attaches.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHotTop();
    }

    @Override
    public Observable<HttpResult1<List<SearchKeyWord>>> getSearchKeyWords() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchKeyWords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
