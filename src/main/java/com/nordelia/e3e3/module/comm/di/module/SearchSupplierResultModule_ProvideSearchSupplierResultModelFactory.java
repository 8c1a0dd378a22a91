/*
 * Turns SearchSupplierResultModule.provideSearchSupplierResultModel into a Dagger Factory for
 * SearchSupplierResultContract.Model. get() passes the module and modelProvider to
 * provideInstance, which fetches a SearchSupplierResultModel and hands it to the proxy method. The
 * proxy calls the module and throws a NullPointerException with the message below if the result is
 * null. The static methods let callers follow the same path without holding a factory object.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;
import com.nordelia.e3e3.module.comm.model.SearchSupplierResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSupplierResultModule_ProvideSearchSupplierResultModelFactory implements Factory<SearchSupplierResultContract.Model> {
  private final SearchSupplierResultModule module;

  /**
   * Queried on every get(); this factory keeps no copy of the model it returns.
   */
  private final Provider<SearchSupplierResultModel> modelProvider;

  public SearchSupplierResultModule_ProvideSearchSupplierResultModelFactory(
      SearchSupplierResultModule module, Provider<SearchSupplierResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchSupplierResultContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchSupplierResultContract.Model provideInstance(
      SearchSupplierResultModule module, Provider<SearchSupplierResultModel> modelProvider) {
    return proxyProvideSearchSupplierResultModel(module, modelProvider.get());
  }

  public static SearchSupplierResultModule_ProvideSearchSupplierResultModelFactory create(
      SearchSupplierResultModule module, Provider<SearchSupplierResultModel> modelProvider) {
    return new SearchSupplierResultModule_ProvideSearchSupplierResultModelFactory(module, modelProvider);
  }

  public static SearchSupplierResultContract.Model proxyProvideSearchSupplierResultModel(
      SearchSupplierResultModule instance, SearchSupplierResultModel model) {
    return Preconditions.checkNotNull(
        instance.provideSearchSupplierResultModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
