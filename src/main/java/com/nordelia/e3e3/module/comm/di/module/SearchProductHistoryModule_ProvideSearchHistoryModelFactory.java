package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;
import com.nordelia.e3e3.module.comm.model.SearchProductHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the search-history Model. get() asks modelProvider for a SearchProductHistoryModel,
 * hands it to the module's provideSearchHistoryModel and null-checks the result. create builds a
 * factory around a module and a provider, while the static provideInstance and proxy methods do
 * the same work without a factory instance.
 */
public final class SearchProductHistoryModule_ProvideSearchHistoryModelFactory implements Factory<SearchProductHistoryContract.Model> {
  private final SearchProductHistoryModule module;

  private final Provider<SearchProductHistoryModel> modelProvider;

  public SearchProductHistoryModule_ProvideSearchHistoryModelFactory(
      SearchProductHistoryModule module, Provider<SearchProductHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchProductHistoryContract.Model get() {
    // Each call fetches from modelProvider anew; whether that yields a fresh model depends on the
    // provider's binding.
    return provideInstance(module, modelProvider);
  }

  public static SearchProductHistoryContract.Model provideInstance(
      SearchProductHistoryModule module, Provider<SearchProductHistoryModel> modelProvider) {
    return proxyProvideSearchHistoryModel(module, modelProvider.get());
  }

  public static SearchProductHistoryModule_ProvideSearchHistoryModelFactory create(
      SearchProductHistoryModule module, Provider<SearchProductHistoryModel> modelProvider) {
    return new SearchProductHistoryModule_ProvideSearchHistoryModelFactory(module, modelProvider);
  }

  public static SearchProductHistoryContract.Model proxyProvideSearchHistoryModel(
      SearchProductHistoryModule instance, SearchProductHistoryModel model) {
    // A null return from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSearchHistoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
