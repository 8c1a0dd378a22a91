/*
 * Wraps SupplierListModule.provideMerchantListModel in a Dagger Factory for
 * SupplierListContract.Model. get() passes the module and modelProvider to provideInstance, which
 * fetches a SupplierListModel. The proxy method then lets the module narrow it to the interface
 * and throws a NullPointerException with a fixed message if the result is null. Only the module
 * and the provider are stored, so every get() repeats this path.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SupplierListContract;
import com.nordelia.e3e3.module.comm.model.SupplierListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupplierListModule_ProvideMerchantListModelFactory implements Factory<SupplierListContract.Model> {
  private final SupplierListModule module;

  private final Provider<SupplierListModel> modelProvider;

  public SupplierListModule_ProvideMerchantListModelFactory(
      SupplierListModule module, Provider<SupplierListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SupplierListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SupplierListContract.Model provideInstance(
      SupplierListModule module, Provider<SupplierListModel> modelProvider) {
    // The provider is asked first, and its model is what the module returns unchanged.
    return proxyProvideMerchantListModel(module, modelProvider.get());
  }

  public static SupplierListModule_ProvideMerchantListModelFactory create(
      SupplierListModule module, Provider<SupplierListModel> modelProvider) {
    return new SupplierListModule_ProvideMerchantListModelFactory(module, modelProvider);
  }

  public static SupplierListContract.Model proxyProvideMerchantListModel(
      SupplierListModule instance, SupplierListModel model) {
    return Preconditions.checkNotNull(
        instance.provideMerchantListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
