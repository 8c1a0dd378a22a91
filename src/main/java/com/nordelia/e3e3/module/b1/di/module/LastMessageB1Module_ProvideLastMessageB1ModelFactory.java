/*
 * Supplies LastMessageB1Contract.Model on request. get pulls a LastMessageB1Model from its
 * provider and passes it through the module's provide method. The result is then null-checked and
 * returned. No caching happens here, so each get repeats the whole chain.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;
import com.nordelia.e3e3.module.b1.model.LastMessageB1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastMessageB1Module_ProvideLastMessageB1ModelFactory implements Factory<LastMessageB1Contract.Model> {
  private final LastMessageB1Module module;

  private final Provider<LastMessageB1Model> modelProvider;

  public LastMessageB1Module_ProvideLastMessageB1ModelFactory(LastMessageB1Module module,
      Provider<LastMessageB1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LastMessageB1Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LastMessageB1Contract.Model provideInstance(LastMessageB1Module module,
      Provider<LastMessageB1Model> modelProvider) {
    // The provider is read on every call, so whether the same model comes back depends on the
    // provider's own scoping.
    return proxyProvideLastMessageB1Model(module, modelProvider.get());
  }

  public static LastMessageB1Module_ProvideLastMessageB1ModelFactory create(
      LastMessageB1Module module, Provider<LastMessageB1Model> modelProvider) {
    return new LastMessageB1Module_ProvideLastMessageB1ModelFactory(module, modelProvider);
  }

  public static LastMessageB1Contract.Model proxyProvideLastMessageB1Model(
      LastMessageB1Module instance, LastMessageB1Model model) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLastMessageB1Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
