/*
 * Dagger Factory for the MyB2Contract.Model binding. get calls provideInstance, which takes a
 * MyB2Model from modelProvider and hands it to proxyProvideMyB2Model. That method calls the module
 * and null-checks the result. The factory caches nothing, so each get call asks the provider
 * again.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.nordelia.e3e3.module.b2.contract.MyB2Contract;
import com.nordelia.e3e3.module.b2.model.MyB2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyB2Module_ProvideMyB2ModelFactory implements Factory<MyB2Contract.Model> {
    private final MyB2Module module;

    private final Provider<MyB2Model> modelProvider;

    public MyB2Module_ProvideMyB2ModelFactory(MyB2Module module, Provider<MyB2Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyB2Contract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MyB2Contract.Model provideInstance(
            MyB2Module module, Provider<MyB2Model> modelProvider) {
        // The provider is called before the module, so a failure while building the model surfaces
        // here.
        return proxyProvideMyB2Model(module, modelProvider.get());
    }

    public static MyB2Module_ProvideMyB2ModelFactory create(
            MyB2Module module, Provider<MyB2Model> modelProvider) {
        return new MyB2Module_ProvideMyB2ModelFactory(module, modelProvider);
    }

    public static MyB2Contract.Model proxyProvideMyB2Model(
            MyB2Module instance, MyB2Model model) {
        // Throws NullPointerException with this message when the module returns null, which
        // happens only if the provider returned null.
        return Preconditions.checkNotNull(
                instance.provideMyB2Model(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
