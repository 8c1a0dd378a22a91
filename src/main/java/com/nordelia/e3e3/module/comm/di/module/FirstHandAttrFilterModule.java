/*
 * Binds the first-hand attribute filter screen's contract types for Dagger. The View is the
 * constructor argument and the Model is an injected FirstHandAttrFilterModel, both under
 * FragmentScope.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;
import com.nordelia.e3e3.module.comm.model.FirstHandAttrFilterModel;

import dagger.Provides;

@dagger.Module
public class FirstHandAttrFilterModule {
    private FirstHandAttrFilterContract.View view;

    /**
     * 构建FirstHandAttrFilterModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public FirstHandAttrFilterModule(FirstHandAttrFilterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FirstHandAttrFilterContract.View provideProductAttrFilterView() {
        return this.view;
    }

    /**
     * Exposes the concrete model only as the contract interface, so consumers depend on
     * FirstHandAttrFilterContract.Model alone.
     */
    @FragmentScope
    @Provides
    FirstHandAttrFilterContract.Model provideProductAttrFilterModel(FirstHandAttrFilterModel model) {
        return model;
    }
}
