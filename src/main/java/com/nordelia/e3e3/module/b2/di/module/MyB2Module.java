/*
 * Dagger module that feeds the fragment's View into the fragment-scoped graph and binds the Model
 * interface to MyB2Model.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b2.contract.MyB2Contract;
import com.nordelia.e3e3.module.b2.model.MyB2Model;

import dagger.Provides;

@dagger.Module
public class MyB2Module {
    /**
     * Returned as is by every provideMyB2View call; a null value makes the View factory throw.
     */
    private MyB2Contract.View view;

    /**
     * 构建MyB2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public MyB2Module(MyB2Contract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MyB2Contract.View provideMyB2View() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MyB2Contract.Model provideMyB2Model(MyB2Model model) {
        return model;
    }
}
