/*
 * Binds the first-hand product list screen's contract types for Dagger. The View comes from the
 * constructor argument and the Model from an injected FirstHandProductModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;
import com.nordelia.e3e3.module.comm.model.FirstHandProductModel;

import dagger.Provides;

@dagger.Module
public class FirstHandProductModule {
    private FirstHandProductContract.View view;

    /**
     * 构建FirstHandProductModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public FirstHandProductModule(FirstHandProductContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FirstHandProductContract.View provideProductListView() {
        return this.view;
    }

    /**
     * Exposes the concrete model as the contract type. FragmentScope keeps one instance per
     * component.
     */
    @FragmentScope
    @Provides
    FirstHandProductContract.Model provideProductListModel(FirstHandProductModel model) {
        return model;
    }
}
