package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.comm.contract.MainContract;
import com.nordelia.e3e3.module.comm.model.MainModel;

import dagger.Provides;

/**
 * Binds one activity's View and Model; a module instance serves only the view passed to its
 * constructor.
 */
@dagger.Module
public class MainModule {
    private MainContract.View view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
