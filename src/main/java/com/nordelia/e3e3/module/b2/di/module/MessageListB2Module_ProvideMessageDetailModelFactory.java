/*
 * Dagger Factory for the MessageListB2Contract.Model binding. get calls provideInstance, which
 * fetches a MessageListB2Model from modelProvider and passes it to proxyProvideMessageDetailModel.
 * That method calls the module's provideMessageDetailModel and null-checks the result. The factory
 * caches nothing, so each get call asks the provider again.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;
import com.nordelia.e3e3.module.b2.model.MessageListB2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageListB2Module_ProvideMessageDetailModelFactory implements Factory<MessageListB2Contract.Model> {
    private final MessageListB2Module module;

    private final Provider<MessageListB2Model> modelProvider;

    public MessageListB2Module_ProvideMessageDetailModelFactory(MessageListB2Module module,
                                                                Provider<MessageListB2Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MessageListB2Contract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MessageListB2Contract.Model provideInstance(MessageListB2Module module,
                                                              Provider<MessageListB2Model> modelProvider) {
        // The provider runs first, so errors in building the model appear before the module is
        // called.
        return proxyProvideMessageDetailModel(module, modelProvider.get());
    }

    public static MessageListB2Module_ProvideMessageDetailModelFactory create(
            MessageListB2Module module, Provider<MessageListB2Model> modelProvider) {
        return new MessageListB2Module_ProvideMessageDetailModelFactory(module, modelProvider);
    }

    public static MessageListB2Contract.Model proxyProvideMessageDetailModel(
            MessageListB2Module instance, MessageListB2Model model) {
        // NullPointerException with this message is thrown only if the returned model is null,
        // which, since the module passes its argument through, means the provider gave null.
        return Preconditions.checkNotNull(
                instance.provideMessageDetailModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
