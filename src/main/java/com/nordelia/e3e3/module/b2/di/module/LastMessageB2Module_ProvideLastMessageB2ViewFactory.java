/*
 * Dagger Factory that yields the LastMessageB2Contract.View held by the module. get goes through
 * provideInstance to proxyProvideLastMessageB2View, which null-checks the result of
 * provideLastMessageB2View.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LastMessageB2Module_ProvideLastMessageB2ViewFactory
        implements Factory<LastMessageB2Contract.View> {
    private final LastMessageB2Module module;

    public LastMessageB2Module_ProvideLastMessageB2ViewFactory(LastMessageB2Module module) {
        this.module = module;
    }

    @Override
    public LastMessageB2Contract.View get() {
        return provideInstance(module);
    }

    public static LastMessageB2Contract.View provideInstance(LastMessageB2Module module) {
        return proxyProvideLastMessageB2View(module);
    }

    public static LastMessageB2Module_ProvideLastMessageB2ViewFactory create(
            LastMessageB2Module module) {
        return new LastMessageB2Module_ProvideLastMessageB2ViewFactory(module);
    }

    public static LastMessageB2Contract.View proxyProvideLastMessageB2View(
            LastMessageB2Module instance) {
        // If the module was built with a null View, this throws NullPointerException at injection
        // time instead of handing null to a consumer.
        return Preconditions.checkNotNull(
                instance.provideLastMessageB2View(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
