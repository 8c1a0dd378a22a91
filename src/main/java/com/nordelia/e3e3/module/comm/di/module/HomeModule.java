package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.contract.HomeContract;
import com.nordelia.e3e3.module.comm.model.HomeModel;

import dagger.Provides;

/**
 * Binds one fragment's View and Model; a module instance serves only the view passed to its
 * constructor.
 */
@dagger.Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
