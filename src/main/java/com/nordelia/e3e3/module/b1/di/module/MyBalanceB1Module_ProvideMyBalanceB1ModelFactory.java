/*
 * Supplies MyBalanceB1Contract.Model on request. get takes a MyBalanceB1Model from the provider
 * and passes it through the module's provide method. The result is null-checked and returned. No
 * caching happens here, so each get goes through the chain again.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;
import com.nordelia.e3e3.module.b1.model.MyBalanceB1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBalanceB1Module_ProvideMyBalanceB1ModelFactory implements Factory<MyBalanceB1Contract.Model> {
  private final MyBalanceB1Module module;

  private final Provider<MyBalanceB1Model> modelProvider;

  public MyBalanceB1Module_ProvideMyBalanceB1ModelFactory(MyBalanceB1Module module,
      Provider<MyBalanceB1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyBalanceB1Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyBalanceB1Contract.Model provideInstance(MyBalanceB1Module module,
      Provider<MyBalanceB1Model> modelProvider) {
    // The provider is read on every call, so sharing one model depends on its own scoping.
    return proxyProvideMyBalanceB1Model(module, modelProvider.get());
  }

  public static MyBalanceB1Module_ProvideMyBalanceB1ModelFactory create(
      MyBalanceB1Module module, Provider<MyBalanceB1Model> modelProvider) {
    return new MyBalanceB1Module_ProvideMyBalanceB1ModelFactory(module, modelProvider);
  }

  public static MyBalanceB1Contract.Model proxyProvideMyBalanceB1Model(MyBalanceB1Module instance,
      MyBalanceB1Model model) {
    // Throws NullPointerException with this message when the module method returns null, as the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideMyBalanceB1Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
