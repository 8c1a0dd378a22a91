/*
 * Dagger Factory that yields the LastMessageB2Contract.Model binding. It asks modelProvider for a
 * LastMessageB2Model and passes it through the module's provide method. get calls provideInstance,
 * which calls proxyProvideLastMessageB2Model, so every path ends in the same null check. The
 * factory keeps no instance of its own, and each get call asks the provider again.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;
import com.nordelia.e3e3.module.b2.model.LastMessageB2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastMessageB2Module_ProvideLastMessageB2ModelFactory implements Factory<LastMessageB2Contract.Model> {
    private final LastMessageB2Module module;

    private final Provider<LastMessageB2Model> modelProvider;

    public LastMessageB2Module_ProvideLastMessageB2ModelFactory(LastMessageB2Module module,
                                                                Provider<LastMessageB2Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LastMessageB2Contract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static LastMessageB2Contract.Model provideInstance(LastMessageB2Module module,
                                                              Provider<LastMessageB2Model> modelProvider) {
        // modelProvider.get() runs before the module is called, so a failure while building the
        // model surfaces here.
        return proxyProvideLastMessageB2Model(module, modelProvider.get());
    }

    public static LastMessageB2Module_ProvideLastMessageB2ModelFactory create(
            LastMessageB2Module module, Provider<LastMessageB2Model> modelProvider) {
        return new LastMessageB2Module_ProvideLastMessageB2ModelFactory(module, modelProvider);
    }

    public static LastMessageB2Contract.Model proxyProvideLastMessageB2Model(
            LastMessageB2Module instance, LastMessageB2Model model) {
        // Throws NullPointerException with this message if the module returns null; because the
        // provide method returns its argument unchanged, that happens only when the provider hands
        // back null.
        return Preconditions.checkNotNull(
                instance.provideLastMessageB2Model(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
