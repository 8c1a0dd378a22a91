/*
 * A Dagger module that exposes the fragment's view from its constructor and binds the model
 * interface to MyB1Model, both in FragmentScope.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b1.contract.MyB1Contract;
import com.nordelia.e3e3.module.b1.model.MyB1Model;

import dagger.Module;
import dagger.Provides;

@Module
public class MyB1Module {
    /**
     * Returned unchanged by the view binding, so a null view fails at the view factory's check.
     */
    private MyB1Contract.View view;

    /**
     * 构建MyB1Module时,将MyB1Contract.View传入,以供MyB1Module提供给其他的方法使用
     *
     * @param view
     */
    public MyB1Module(MyB1Contract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MyB1Contract.View provideMyB1View() {
        return this.view;
    }


    @FragmentScope
    @Provides
    MyB1Contract.Model provideMyB1Model(MyB1Model model) {
        return model;
    }
}
