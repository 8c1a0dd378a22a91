/*
 * Dagger Factory that yields the MessageListB2Contract.View stored in the module. get goes through
 * provideInstance to proxyProvideMessageDetailView, which null-checks what
 * provideMessageDetailView returns.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListB2Module_ProvideMessageDetailViewFactory
        implements Factory<MessageListB2Contract.View> {
    private final MessageListB2Module module;

    public MessageListB2Module_ProvideMessageDetailViewFactory(MessageListB2Module module) {
        this.module = module;
    }

    @Override
    public MessageListB2Contract.View get() {
        return provideInstance(module);
    }

    public static MessageListB2Contract.View provideInstance(MessageListB2Module module) {
        return proxyProvideMessageDetailView(module);
    }

    public static MessageListB2Module_ProvideMessageDetailViewFactory create(
            MessageListB2Module module) {
        return new MessageListB2Module_ProvideMessageDetailViewFactory(module);
    }

    public static MessageListB2Contract.View proxyProvideMessageDetailView(
            MessageListB2Module instance) {
        // A module built with a null View makes this throw NullPointerException when the View is
        // requested, instead of letting null reach a consumer.
        return Preconditions.checkNotNull(
                instance.provideMessageDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
