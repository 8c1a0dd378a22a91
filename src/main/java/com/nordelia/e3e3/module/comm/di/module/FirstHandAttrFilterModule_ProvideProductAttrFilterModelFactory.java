/*
 * Produces the attribute-filter Model. get() asks modelProvider for a FirstHandAttrFilterModel,
 * hands it to the module's provideProductAttrFilterModel and null-checks what comes back. create
 * builds a factory around a module and a provider, while the static provideInstance and proxy
 * methods do the same work without a factory instance.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;
import com.nordelia.e3e3.module.comm.model.FirstHandAttrFilterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstHandAttrFilterModule_ProvideProductAttrFilterModelFactory implements Factory<FirstHandAttrFilterContract.Model> {
  private final FirstHandAttrFilterModule module;

  private final Provider<FirstHandAttrFilterModel> modelProvider;

  public FirstHandAttrFilterModule_ProvideProductAttrFilterModelFactory(
      FirstHandAttrFilterModule module, Provider<FirstHandAttrFilterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FirstHandAttrFilterContract.Model get() {
    // Each call fetches from modelProvider anew; whether that yields a fresh model depends on the
    // provider's binding.
    return provideInstance(module, modelProvider);
  }

  public static FirstHandAttrFilterContract.Model provideInstance(
      FirstHandAttrFilterModule module, Provider<FirstHandAttrFilterModel> modelProvider) {
    return proxyProvideProductAttrFilterModel(module, modelProvider.get());
  }

  public static FirstHandAttrFilterModule_ProvideProductAttrFilterModelFactory create(
      FirstHandAttrFilterModule module, Provider<FirstHandAttrFilterModel> modelProvider) {
    return new FirstHandAttrFilterModule_ProvideProductAttrFilterModelFactory(module, modelProvider);
  }

  public static FirstHandAttrFilterContract.Model proxyProvideProductAttrFilterModel(
      FirstHandAttrFilterModule instance, FirstHandAttrFilterModel model) {
    // A null return from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideProductAttrFilterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
