/*
 * Binds the category-product screen's contract types for Dagger. The View is the instance passed
 * to the constructor, and the Model is an injected CategoryProductModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;
import com.nordelia.e3e3.module.comm.model.CategoryProductModel;

import dagger.Provides;

@dagger.Module
public class CategoryProductModule {
    private CategoryProductContract.View view;

    /**
     * 构建CategoryProductModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public CategoryProductModule(CategoryProductContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CategoryProductContract.View provideCategoryProductView() {
        return this.view;
    }

    /**
     * Exposes the concrete model only as the contract interface. FragmentScope makes the component
     * reuse one instance of it.
     */
    @FragmentScope
    @Provides
    CategoryProductContract.Model provideCategoryProductModel(CategoryProductModel model) {
        return model;
    }
}
