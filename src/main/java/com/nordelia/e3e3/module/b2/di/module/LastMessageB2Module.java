/*
 * Dagger module that feeds the caller's own View object into the graph and binds the Model
 * interface to LastMessageB2Model, both under FragmentScope.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;
import com.nordelia.e3e3.module.b2.model.LastMessageB2Model;

import dagger.Provides;

@dagger.Module
public class LastMessageB2Module {
    /**
     * Set once in the constructor and returned by every provideLastMessageB2View call; if null is
     * passed in, the View factory's null check throws when the View is requested.
     */
    private LastMessageB2Contract.View view;

    /**
     * 构建LastMessageB2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public LastMessageB2Module(LastMessageB2Contract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LastMessageB2Contract.View provideLastMessageB2View() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LastMessageB2Contract.Model provideLastMessageB2Model(LastMessageB2Model model) {
        return model;
    }
}
