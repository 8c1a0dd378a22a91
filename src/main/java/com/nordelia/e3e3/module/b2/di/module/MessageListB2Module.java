/*
 * Dagger module that feeds the caller's View object into the activity-scoped graph and binds the
 * Model interface to MessageListB2Model. The provide methods carry MessageDetail names, and the
 * factory classes call them by those names.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;
import com.nordelia.e3e3.module.b2.model.MessageListB2Model;

import dagger.Provides;

@dagger.Module
public class MessageListB2Module {
    /**
     * Returned as is by provideMessageDetailView; a null here trips the factory's null check.
     */
    private MessageListB2Contract.View view;

    /**
     * 构建MessageListB2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public MessageListB2Module(MessageListB2Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageListB2Contract.View provideMessageDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageListB2Contract.Model provideMessageDetailModel(MessageListB2Model model) {
        return model;
    }
}
