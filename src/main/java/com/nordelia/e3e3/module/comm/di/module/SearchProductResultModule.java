/*
 * Binds the search-result screen's contract types for Dagger. The View comes from the constructor
 * argument and the Model from an injected SearchProductResultModel, both under FragmentScope.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;
import com.nordelia.e3e3.module.comm.model.SearchProductResultModel;

import dagger.Provides;

@dagger.Module
public class SearchProductResultModule {
    private SearchProductResultContract.View view;

    /**
     * 构建SearchProductResultModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public SearchProductResultModule(SearchProductResultContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchProductResultContract.View provideSearchProductDetailView() {
        return this.view;
    }

    /**
     * Exposes the concrete model only as the contract interface, so consumers depend on
     * SearchProductResultContract.Model alone.
     */
    @FragmentScope
    @Provides
    SearchProductResultContract.Model provideSearchProductDetailModel(SearchProductResultModel model) {
        return model;
    }
}
