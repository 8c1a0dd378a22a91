/*
 * A Dagger module that passes the activity's view, given at construction, into the graph. It binds
 * the model interface to MessageListB1Model, with both bindings in ActivityScope.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;
import com.nordelia.e3e3.module.b1.model.MessageListB1Model;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 当角色为 B1 时， 其他中心-消息 Tab的 Module
 * ================================================
 */

@Module
public class MessageListB1Module {
    /**
     * Returned as is by the view binding; if it is null, the view factory's null check throws.
     */
    private MessageListB1Contract.View view;

    /**
     * 构建MessageListB1Module时,将MessageListB1Contract.View传入,以供MessageListB1Module提供给其他的方法使用
     *
     * @param view
     */
    public MessageListB1Module(MessageListB1Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageListB1Contract.View provideMessageListB1View() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MessageListB1Contract.Model provideMessageListB1Model(MessageListB1Model model) {
        return model;
    }
}
