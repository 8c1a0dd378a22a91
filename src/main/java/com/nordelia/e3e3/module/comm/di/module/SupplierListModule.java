/*
 * Dagger module, in activity scope, that binds the View given to its constructor, creates a
 * SupplierAdapter with the injected ImageLoader, and binds the Model interface to
 * SupplierListModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.nordelia.e3e3.module.comm.contract.SupplierListContract;
import com.nordelia.e3e3.module.comm.model.SupplierListModel;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import dagger.Provides;

@dagger.Module
public class SupplierListModule {
    private SupplierListContract.View view;

    /**
     * 构建SupplierListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SupplierListModule(SupplierListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SupplierListContract.View provideMerchantListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SupplierAdapter provideSupplierAdapter(ImageLoader imageLoader) {
        // Each call builds a new adapter, the same way SearchSupplierResultModule does, but here
        // in activity scope.
        return new SupplierAdapter(imageLoader);
    }

    @ActivityScope
    @Provides
    SupplierListContract.Model provideMerchantListModel(SupplierListModel model) {
        return model;
    }
}
