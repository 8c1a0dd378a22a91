/*
 * Dagger module that holds the View given to its constructor and binds it, and binds the Model
 * interface to an injected SearchSupplierHistoryModel, both in activity scope.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;
import com.nordelia.e3e3.module.comm.model.SearchSupplierHistoryModel;

import dagger.Provides;

@dagger.Module
public class SearchSupplierHistoryModule {
    private SearchSupplierHistoryContract.View view;

    /**
     * 构建SearchSupplierHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SearchSupplierHistoryModule(SearchSupplierHistoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchSupplierHistoryContract.View provideSearchSupplierHistoryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchSupplierHistoryContract.Model provideSearchSupplierHistoryModel(SearchSupplierHistoryModel model) {
        // The concrete model arrives already built by Dagger, and this method only narrows it to
        // the contract interface.
        return model;
    }
}
