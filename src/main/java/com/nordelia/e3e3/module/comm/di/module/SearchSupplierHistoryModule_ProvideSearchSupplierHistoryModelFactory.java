/*
 * Produces the SearchSupplierHistoryContract.Model for Dagger by running
 * SearchSupplierHistoryModule.provideSearchSupplierHistoryModel. On each get(), provideInstance
 * first pulls a SearchSupplierHistoryModel from modelProvider. The proxy method then hands that
 * model to the module and checks that the result is not null. No instance is kept between calls,
 * so whether the same model comes back depends on modelProvider.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;
import com.nordelia.e3e3.module.comm.model.SearchSupplierHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSupplierHistoryModule_ProvideSearchSupplierHistoryModelFactory implements Factory<SearchSupplierHistoryContract.Model> {
  private final SearchSupplierHistoryModule module;

  /**
   * Asked once per get() for the concrete model that the module narrows to the interface.
   */
  private final Provider<SearchSupplierHistoryModel> modelProvider;

  public SearchSupplierHistoryModule_ProvideSearchSupplierHistoryModelFactory(
      SearchSupplierHistoryModule module, Provider<SearchSupplierHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchSupplierHistoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchSupplierHistoryContract.Model provideInstance(
      SearchSupplierHistoryModule module, Provider<SearchSupplierHistoryModel> modelProvider) {
    // The model is fetched before the module method runs, so a failure inside modelProvider
    // surfaces before the null check.
    return proxyProvideSearchSupplierHistoryModel(module, modelProvider.get());
  }

  public static SearchSupplierHistoryModule_ProvideSearchSupplierHistoryModelFactory create(
      SearchSupplierHistoryModule module, Provider<SearchSupplierHistoryModel> modelProvider) {
    return new SearchSupplierHistoryModule_ProvideSearchSupplierHistoryModelFactory(module, modelProvider);
  }

  public static SearchSupplierHistoryContract.Model proxyProvideSearchSupplierHistoryModel(
      SearchSupplierHistoryModule instance, SearchSupplierHistoryModel model) {
    return Preconditions.checkNotNull(
        instance.provideSearchSupplierHistoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
