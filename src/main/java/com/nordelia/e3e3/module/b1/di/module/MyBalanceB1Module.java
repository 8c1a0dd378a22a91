/*
 * A Dagger module that gives the graph the balance activity's view from its constructor and binds
 * the model interface to MyBalanceB1Model, both in ActivityScope.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;
import com.nordelia.e3e3.module.b1.model.MyBalanceB1Model;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 当角色为 B1 时， 用户余额、余额记录（充值、提现、消费）的 Module
 * ================================================
 */

@Module
public class MyBalanceB1Module {
    /**
     * Returned as is; a null stored here surfaces as NullPointerException in the view factory.
     */
    private MyBalanceB1Contract.View view;

    /**
     * 构建MyBalanceB1Module时,将MyBalanceB1Contract.View传入,以供MyBalanceB1Module提供给其他的方法使用
     *
     * @param view
     */
    public MyBalanceB1Module(MyBalanceB1Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyBalanceB1Contract.View provideMyBalanceB1View() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyBalanceB1Contract.Model provideMyBalanceB1Model(MyBalanceB1Model model) {
        return model;
    }
}
