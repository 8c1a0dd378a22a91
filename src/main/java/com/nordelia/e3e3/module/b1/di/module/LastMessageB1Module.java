/*
 * A Dagger module that hands the fragment's view, given at construction, to the graph. It also
 * binds the model interface to LastMessageB1Model, with both bindings in FragmentScope.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;
import com.nordelia.e3e3.module.b1.model.LastMessageB1Model;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 *
 * 当角色为 B1 时， 其他中心-最新消息的 Module
 * ================================================
 */

@Module
public class LastMessageB1Module {
    /**
     * Kept for the module's life and returned unchanged; a null here fails later at the null
     * check.
     */
    private LastMessageB1Contract.View view;

    /**
     * 构建LastMessageB1Module时,将LastMessageB1Contract.View传入,以供LastMessageB1Module提供给其他的方法使用
     *
     * @param view
     */
    public LastMessageB1Module(LastMessageB1Contract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LastMessageB1Contract.View provideLastMessageB1View() {
        return this.view;
    }


    @FragmentScope
    @Provides
    LastMessageB1Contract.Model provideLastMessageB1Model(LastMessageB1Model model) {
        return model;
    }
}
