/*
 * Dagger Factory that yields the MyB2Contract.View stored in the module. Its get, provideInstance
 * and proxyProvideMyB2View all lead to the same null-checked call to provideMyB2View.
 */
package com.nordelia.e3e3.module.b2.di.module;

import com.nordelia.e3e3.module.b2.contract.MyB2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyB2Module_ProvideMyB2ViewFactory
        implements Factory<MyB2Contract.View> {
    private final MyB2Module module;

    public MyB2Module_ProvideMyB2ViewFactory(MyB2Module module) {
        this.module = module;
    }

    @Override
    public MyB2Contract.View get() {
        return provideInstance(module);
    }

    public static MyB2Contract.View provideInstance(MyB2Module module) {
        return proxyProvideMyB2View(module);
    }

    public static MyB2Module_ProvideMyB2ViewFactory create(
            MyB2Module module) {
        return new MyB2Module_ProvideMyB2ViewFactory(module);
    }

    public static MyB2Contract.View proxyProvideMyB2View(
            MyB2Module instance) {
        // A module built with a null View makes this throw at injection time.
        return Preconditions.checkNotNull(
                instance.provideMyB2View(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
