/*
 * Binds the search-history screen's contract types for Dagger. The View comes from the constructor
 * argument and the Model from an injected SearchProductHistoryModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;
import com.nordelia.e3e3.module.comm.model.SearchProductHistoryModel;

import dagger.Provides;

@dagger.Module
public class SearchProductHistoryModule {
    private SearchProductHistoryContract.View view;

    /**
     * 构建SearchProductHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public SearchProductHistoryModule(SearchProductHistoryContract.View view) {
        this.view = view;
    }

    /**
     * Uses ActivityScope, unlike the fragment-scoped modules in this package, so these bindings
     * belong to an activity-scoped component.
     */
    @ActivityScope
    @Provides
    SearchProductHistoryContract.View provideSearchHistoryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchProductHistoryContract.Model provideSearchHistoryModel(SearchProductHistoryModel model) {
        return model;
    }
}
