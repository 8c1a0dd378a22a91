/*
 * Supplies MyB1Contract.Model on request by taking a MyB1Model from the provider, running it
 * through the module's provide method and null-checking the result. Each get repeats this chain
 * with no caching here.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.MyB1Contract;
import com.nordelia.e3e3.module.b1.model.MyB1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyB1Module_ProvideMyB1ModelFactory implements Factory<MyB1Contract.Model> {
  private final MyB1Module module;

  private final Provider<MyB1Model> modelProvider;

  public MyB1Module_ProvideMyB1ModelFactory(MyB1Module module, Provider<MyB1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyB1Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyB1Contract.Model provideInstance(MyB1Module module,
      Provider<MyB1Model> modelProvider) {
    // A fresh provider read per call; instance reuse depends on how that provider is scoped.
    return proxyProvideMyB1Model(module, modelProvider.get());
  }

  public static MyB1Module_ProvideMyB1ModelFactory create(MyB1Module module,
      Provider<MyB1Model> modelProvider) {
    return new MyB1Module_ProvideMyB1ModelFactory(module, modelProvider);
  }

  public static MyB1Contract.Model proxyProvideMyB1Model(MyB1Module instance, MyB1Model model) {
    // A null from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMyB1Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
