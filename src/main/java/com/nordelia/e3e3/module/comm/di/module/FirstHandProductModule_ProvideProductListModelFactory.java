/*
 * Produces the first-hand product list Model. get() takes a FirstHandProductModel from
 * modelProvider, passes it through the module's provideProductListModel and null-checks the
 * result. The static create, provideInstance and proxy methods allow building the factory, or
 * calling the module without a factory instance.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;
import com.nordelia.e3e3.module.comm.model.FirstHandProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstHandProductModule_ProvideProductListModelFactory implements Factory<FirstHandProductContract.Model> {
  private final FirstHandProductModule module;

  private final Provider<FirstHandProductModel> modelProvider;

  public FirstHandProductModule_ProvideProductListModelFactory(FirstHandProductModule module,
      Provider<FirstHandProductModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FirstHandProductContract.Model get() {
    // The provider is queried on each call, so instance reuse rests on how that provider is
    // scoped.
    return provideInstance(module, modelProvider);
  }

  public static FirstHandProductContract.Model provideInstance(FirstHandProductModule module,
      Provider<FirstHandProductModel> modelProvider) {
    return proxyProvideProductListModel(module, modelProvider.get());
  }

  public static FirstHandProductModule_ProvideProductListModelFactory create(
      FirstHandProductModule module, Provider<FirstHandProductModel> modelProvider) {
    return new FirstHandProductModule_ProvideProductListModelFactory(module, modelProvider);
  }

  public static FirstHandProductContract.Model proxyProvideProductListModel(
      FirstHandProductModule instance, FirstHandProductModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideProductListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
