/*
 * Produces the search-result Model. get() asks modelProvider for a SearchProductResultModel, hands
 * it to the module's provideSearchProductDetailModel and null-checks what comes back. create
 * builds a factory around a module and a provider, while the static provideInstance and proxy
 * methods do the same work without a factory instance.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;
import com.nordelia.e3e3.module.comm.model.SearchProductResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchProductResultModule_ProvideSearchProductDetailModelFactory implements Factory<SearchProductResultContract.Model> {
  private final SearchProductResultModule module;

  private final Provider<SearchProductResultModel> modelProvider;

  public SearchProductResultModule_ProvideSearchProductDetailModelFactory(
      SearchProductResultModule module, Provider<SearchProductResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchProductResultContract.Model get() {
    // Each call fetches from modelProvider anew; whether that yields a fresh model depends on the
    // provider's binding.
    return provideInstance(module, modelProvider);
  }

  public static SearchProductResultContract.Model provideInstance(
      SearchProductResultModule module, Provider<SearchProductResultModel> modelProvider) {
    return proxyProvideSearchProductDetailModel(module, modelProvider.get());
  }

  public static SearchProductResultModule_ProvideSearchProductDetailModelFactory create(
      SearchProductResultModule module, Provider<SearchProductResultModel> modelProvider) {
    return new SearchProductResultModule_ProvideSearchProductDetailModelFactory(module, modelProvider);
  }

  public static SearchProductResultContract.Model proxyProvideSearchProductDetailModel(
      SearchProductResultModule instance, SearchProductResultModel model) {
    // A null return from the module is turned into a NullPointerException carrying this message,
    // so callers never see a null Model.
    return Preconditions.checkNotNull(instance.provideSearchProductDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
