/*
 * Dagger module, in fragment scope, that binds the View given to its constructor, builds a
 * SupplierAdapter around the injected ImageLoader, and binds the Model interface to
 * SearchSupplierResultModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;
import com.nordelia.e3e3.module.comm.model.SearchSupplierResultModel;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import dagger.Provides;

@dagger.Module
public class SearchSupplierResultModule {
    private SearchSupplierResultContract.View view;

    /**
     * 构建SearchSupplierResultModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SearchSupplierResultModule(SearchSupplierResultContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchSupplierResultContract.View provideSearchSupplierResultView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SupplierAdapter provideSupplierAdapter(ImageLoader imageLoader) {
        // A new adapter is constructed on each call of this method, and the ImageLoader comes from
        // the surrounding graph.
        return new SupplierAdapter(imageLoader);
    }

    @FragmentScope
    @Provides
    SearchSupplierResultContract.Model provideSearchSupplierResultModel(SearchSupplierResultModel model) {
        return model;
    }
}
